/*
 * Builds the table of workers by qualification level on IdProm_3: one fixed row per entry of
 * CTabelas.NiveisQual, plus a final total row. linhas_niveis can serve any table whose handler is
 * a CHTabQuadro with n + 1 rows. It writes each level's code and name into its row and gives the
 * last row a sum over all level rows.
 */
package fme;

import java.util.Vector;

// trabalhadores por nível de qualificação (quadro: um nível por linha e o total)
class CBTabela_NivQual extends CBTabela {
	public String getPagina() {
		return "IdProm_3";
	}

	Frame_IdProm_3 P;
	int tab_index = 0;

	CBTabela_NivQual() {
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if (P == null) return;
		initialize();
	}

	CBTabela_NivQual(Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "NivQual";
		started = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("nivel", "Nível", true, false, false, null);
		cols[1] = new CHTabColModel("nivel_d", "Nível de qualificação", false, false, true, null);
		cols[2] = new CHTabColModel("n_trab", "N.º de trabalhadores", true, true, true, CFLib.VLD_NUM_0);
		// One row more than the number of levels, to hold the total that linhas_niveis writes at
		// index n.
		init_dados(CTabelas.NiveisQual.data_table.size() + 1);
		init_handler(new CHTabQuadro(), P.getJTable_NivQual());
		P.getJTable_NivQual().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_NivQual().getWidth() - 2;
		handler.set_col(1, 0.65, null);
		handler.set_col_text(2, 0.35, "R");
		linhas_niveis(this);
	}

	// linhas fixas de um quadro por níveis (CTabelas.NiveisQual: código, designação) e a linha do total
	static void linhas_niveis(CBTabela t) {
		Vector niv = CTabelas.NiveisQual.data_table;
		int n = niv.size();
		CHTabQuadro q = (CHTabQuadro) t.handler;
		q.start_rows();
		String soma = "";
		for (int i = 0; i < n; i++) {
			String[] r = (String[]) t.dados.elementAt(i), l = (String[]) niv.elementAt(i);
			r[0] = l[0];
			r[1] = l[1];
			// With three levels the loop builds +0,+1,+2, so the total row gets $soma(+0,+1,+2).
			soma += (i > 0 ? ",+" : "+") + i;
		}
		String[] r = (String[]) t.dados.elementAt(n);
		r[0] = "T";
		r[1] = "Total";
		q.row_autocalc[n] = "$soma(" + soma + ")";
		t.keyCol = 0;
	}

	String on_xml(String name, int row, String v) {
		// For the nivel column this returns an extra nivel_d element holding the level's name;
		// every other column gets nothing.
		return name.equals("nivel") ? _lib.xml_encode("nivel_d", getColValue("nivel_d", row)) : "";
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Trabalhadores por Nível de Qualificação" + cp);
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("n_trab", "N.º de trabalhadores - %o"));
		return err_list;
	}
}
