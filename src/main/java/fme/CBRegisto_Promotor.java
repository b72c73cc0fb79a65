/*
 * Binds a promoter's identification (tax number, name, activity start date, address, locality,
 * postcode, municipality) to a record tagged Promotor. Tab index 0 is the lead on IdProm_1; any
 * other index is a co-promoter tab on IdProm_1_N. When the lead's name changes, on_update rewrites
 * every entidade cell starting with "0 - " in the technician, activity, investment and
 * per-activity tables. Clear restores a co-promoter's name and tax number from CBData.ListaCoProm.
 */
package fme;

import java.util.Vector;

// identificação do promotor (líder: página IdProm_1; co-promotores: separadores de IdProm_1_N)
class CBRegisto_Promotor extends CBRegisto {
	Frame_IdProm_1 P;

	int tab_index = 0;

	public String getPagina() {
		return tab_index == 0 ? "IdProm_1" : "IdProm_1_N";
	}

	CBRegisto_Promotor() {
		tag = "Promotor";
		P = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
		if (P == null) return;
		initialize();
	}

	CBRegisto_Promotor(Frame_IdProm_1 p, int idx) {
		tag = "Promotor";
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		started = true;
		Campos.add(new CHCampo_Text("nif", P.getJTextField_NIF(), CFLib.VLD_NIF));
		Campos.add(new CHCampo_Text("nome", P.getJTextField_Nome(), null, this));
		Campos.add(new CHCampo_Text("dt_inicio_act", P.getJTextField_DtInicio(), CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("morada", P.getJTextField_Morada(), null));
		Campos.add(new CHCampo_Text("localidade", P.getJTextField_Localidade(), null));
		Campos.add(new CHCampo_Text("cod_postal", P.getJTextField_CodPostal(), null));
		Campos.add(new CHCampo_Text("concelho", P.getJTextField_Concelho(), null));
	}

	// o nome do promotor líder aparece como "0 - nome" na lista de Empresas
	void on_update(String name) {
		// Co-promoter tabs and any other field do nothing; only the lead's name feeds the other
		// tables.
		if (tab_index > 0 || !name.equals("nome")) return;
		// Empresas is refreshed first so the lookup of key 0 below sees the new name.
		CTabelas.Empresas.refresh();
		String d = CTabelas.Empresas.lookup(0, "0", 1);
		Vector t = new Vector();
		t.add(CBData.Tecnicos);
		t.add(CBData.ActLista);
		t.add(CBData.QInv);
		// ActLista may be null, so its per-activity lists are added only when it exists. Null or
		// unstarted tables already in t are skipped by the loop.
		if (CBData.ActLista != null) {
			t.addAll(CBData.ActLista.Lista_TarefasCoProm);
			t.addAll(CBData.ActLista.Lista_RecursosInt);
			t.addAll(CBData.ActLista.Lista_RecursosExt);
		}
		for (int i = 0; i < t.size(); i++) {
			CBTabela tab = (CBTabela) t.elementAt(i);
			if (tab == null || !tab.started) continue;
			for (int j = 0; j < tab.dados.size(); j++)
				if (tab.getColValue("entidade", j).startsWith("0 - "))
					tab.setColValue("entidade", j, d);
			// Every visited table is repainted, even one with no matching row.
			tab.handler.j.repaint();
		}
	}

	// nos co-promotores, o nome e o NIF vêm da lista de co-promotores
	public void Clear() {
		super.Clear();
		if (tab_index > 0 && CBData.ListaCoProm != null) {
			// Tab index i maps to row i - 1 of ListaCoProm, so tab 1 takes row 0.
			getByName("nome").setStringValue(CBData.ListaCoProm.getColValue("design", tab_index - 1));
			getByName("nif").setStringValue(CBData.ListaCoProm.getColValue("nif", tab_index - 1));
		} else if (tab_index == 0 && started)
			on_update("nome");
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String t = "Dados de Identificação";
		if (cp.length() > 0) t += cp;
		if (err_list == null) err_list = new CHValid_Grp(this, t);

		extract();

		if (getByName("nif").isEmpty()) err_list.add_msg(new CHValid_Msg("nif", "NIF - %o"));
		if (getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome", "Nome - %o"));
		if (getByName("dt_inicio_act").isEmpty())
			err_list.add_msg(new CHValid_Msg("dt_inicio_act", "Data de Início de Actividade - %o"));
		if (getByName("morada").isEmpty()) err_list.add_msg(new CHValid_Msg("morada", "Morada - %o"));
		if (getByName("localidade").isEmpty()) err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
		if (getByName("cod_postal").isEmpty()) err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
		if (getByName("concelho").isEmpty()) err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));

		return err_list;
	}
}
