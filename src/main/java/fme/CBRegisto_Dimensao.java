/*
 * Binds company-size data on IdProm_3 (headcount, turnover, balance-sheet total and size class) to
 * a record tagged Dimensao. The size class is a choice over four boxes valued 1 to 4 in the order
 * they are added, with jCheckBox_DimClear as the hidden clearing box. validar requires all four
 * fields.
 */
package fme;

// dimensão da empresa no último exercício encerrado
class CBRegisto_Dimensao extends CBRegisto {
	public String getPagina() {
		return "IdProm_3";
	}

	Frame_IdProm_3 P;
	int tab_index = 0;

	CBRegisto_Dimensao() {
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if (P == null) return;
		initialize();
	}

	CBRegisto_Dimensao(Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Dimensao";
		started = true;
		Campos.add(new CHCampo_Text("efectivo", P.getJTextField_Efectivo(), CFLib.VLD_VALOR_0, this));
		Campos.add(new CHCampo_Text("vol_negocios", P.getJTextField_VolNegocios(), CFLib.VLD_VALOR_0, this));
		Campos.add(new CHCampo_Text("balanco", P.getJTextField_Balanco(), CFLib.VLD_VALOR_0, this));
		String opt_v[] = {"1", "2", "3", "4"};	// micro, pequena, média, grande
		// This is built inline instead of through opcao but does the same steps. The i-th added
		// box takes opt_v[i], so ticking the Media box stores 3.
		CHCampo_Opt opt = new CHCampo_Opt("classe", opt_v, this);
		opt.addComponent(P.getJCheckBox_Micro());
		opt.addComponent(P.getJCheckBox_Pequena());
		opt.addComponent(P.getJCheckBox_Media());
		opt.addComponent(P.getJCheckBox_Grande());
		opt.dummy = P.jCheckBox_DimClear;
		Campos.add(opt);
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Dimensão da Empresa" + cp);
		extract();
		if (getByName("efectivo").isEmpty()) err_list.add_msg(new CHValid_Msg("efectivo", "Efectivo - %o"));
		if (getByName("vol_negocios").isEmpty()) err_list.add_msg(new CHValid_Msg("vol_negocios", "Volume de negócios - %o"));
		if (getByName("balanco").isEmpty()) err_list.add_msg(new CHValid_Msg("balanco", "Balanço total - %o"));
		if (getByName("classe").isEmpty()) err_list.add_msg(new CHValid_Msg("classe", "Classe de dimensão - %o"));
		return err_list;
	}
}
