/*
 * Binds the economic-activity page to a record tagged ActivEconomica that holds a description,
 * turnover and exports. The no-argument constructor looks the page up by name and, when it is
 * absent, leaves the record unstarted and with no fields. The other constructor takes the page and
 * a tab index directly. validar requires description and turnover and rejects exports above
 * turnover.
 */
package fme;

// actividade económica e mercados do promotor
class CBRegisto_ActivEcon extends CBRegisto {
	public String getPagina() {
		return "ActivEconomica";
	}

	Frame_ActivEconomica P;
	int tab_index = 0;

	CBRegisto_ActivEcon() {
		P = (Frame_ActivEconomica) fmeFrame.Paginas.getPage("ActivEconomica");
		if (P == null) return;
		initialize();
	}

	CBRegisto_ActivEcon(Frame_ActivEconomica p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "ActivEconomica";
		started = true;
		Campos.add(new CHCampo_TextArea("descricao", P.getJTextArea_Descricao(), this));
		Campos.add(new CHCampo_Text("vol_negocios", P.getJTextField_VolNegocios(), CFLib.VLD_VALOR_0, this));
		Campos.add(new CHCampo_Text("exportacoes", P.getJTextField_Exportacoes(), CFLib.VLD_VALOR_0, this));
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Actividade Económica e Mercados" + cp);
		extract();
		if (getByName("descricao").isEmpty()) err_list.add_msg(new CHValid_Msg("descricao", "Descrição - %o"));
		if (getByName("vol_negocios").isEmpty()) err_list.add_msg(new CHValid_Msg("vol_negocios", "Volume de negócios - %o"));
		// The values are compared as numbers: turnover 1000 with exports 1200 adds the message,
		// while equal values pass.
		if (getByName("exportacoes").valueAsDouble() > getByName("vol_negocios").valueAsDouble())
			err_list.add_msg(new CHValid_Msg("exportacoes", "As exportações não podem ser superiores ao volume de negócios"));
		return err_list;
	}
}
