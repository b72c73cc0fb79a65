/*
 * Builds the jobs-per-qualification-level grid: one row per entry of CTabelas.NiveisQual plus a
 * final total row, and five year columns whose titles follow the application year. The no-argument
 * constructor looks its frame up in fmeFrame.Paginas, while the two-argument one is given a frame
 * and a tab index. Both then run initialize, which creates the columns, binds the JTable through a
 * CHTabQuadro handler and calls CBData.Params.bind_ano_cand_update. on_external_update renames the
 * year columns, and validar reads the total row and the renamed title.
 */
package fme;

// postos de trabalho por nível de qualificação e ano (quadro: um nível por linha e o total)
class CBTabela_PTrabalho extends CBTabela {
	public String getPagina() {
		return "PTrabalho";
	}

	Frame_PTrabalho P;
	int tab_index = 0;

	CBTabela_PTrabalho() {
		P = (Frame_PTrabalho) fmeFrame.Paginas.getPage("PTrabalho");
		// If the page is not registered, initialize never runs, so cols and handler stay unset.
		if (P == null) return;
		initialize();
	}

	CBTabela_PTrabalho(Frame_PTrabalho p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "PTrabalho";
		started = true;
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel("nivel", "Nível", true, false, false, null);
		cols[1] = new CHTabColModel("nivel_d", "Nível de qualificação", false, false, true, null);
		cols[2] = new CHTabColModel("val_p1", "Ano -1", true, true, true, CFLib.VLD_NUM_0);
		cols[3] = new CHTabColModel("val_0", "Ano 0", true, true, true, CFLib.VLD_NUM_0);
		cols[4] = new CHTabColModel("val_1", "Ano 1", true, true, true, CFLib.VLD_NUM_0);
		cols[5] = new CHTabColModel("val_2", "Ano 2", true, true, true, CFLib.VLD_NUM_0);
		cols[6] = new CHTabColModel("val_3", "Ano 3", true, true, true, CFLib.VLD_NUM_0);
		// The grid has one row per qualification level plus one: with 8 levels it has 9 rows, and
		// the last is the total row that validar checks.
		init_dados(CTabelas.NiveisQual.data_table.size() + 1);
		init_handler(new CHTabQuadro(), P.getJTable_PTrabalho());
		P.getJTable_PTrabalho().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_PTrabalho().getWidth() - 2;
		handler.set_col(1, 0.3, null);
		for (int c = 2; c < 7; c++) handler.set_col_text(c, 0.14, "R");
		CBTabela_NivQual.linhas_niveis(this);
		CBData.Params.bind_ano_cand_update(this);
	}

	// títulos das colunas: do ano anterior ao da candidatura até três anos depois
	public void on_external_update(String what) {
		if (!what.equals("ano_cand")) return;
		int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
		// A missing or non-positive year leaves the current titles in place, e.g. the initial "Ano
		// -1" to "Ano 3".
		if (ano <= 0) return;
		// Column c gets ano + c - 3, so column 2 is the year before the application and column 6
		// is three years after; with ano_cand = A the titles read A-1 to A+3.
		for (int c = 2; c < 7; c++) cols[c].col_name = Integer.toString(ano + c - 3);
		handler.repaint_col_names();
	}

	String on_xml(String name, int row, String v) {
		// nivel_d is created with its xml flag false, so its text is written here as an extra
		// element next to each nivel value; other columns add nothing.
		return name.equals("nivel") ? _lib.xml_encode("nivel_d", getColValue("nivel_d", row)) : "";
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Postos de Trabalho" + cp);
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("ptrab", "Postos de trabalho - %o"));
		else {
			// Only the total row's first-year cell is required; the message uses cols[2].col_name,
			// which holds the real year once ano_cand is set.
			String t = getColValue("val_p1", dados.size() - 1);
			if (t.length() == 0) err_list.add_msg(new CHValid_Msg("val_p1", "Postos de trabalho no ano " + cols[2].col_name + " - %o"));
		}
		return err_list;
	}
}
