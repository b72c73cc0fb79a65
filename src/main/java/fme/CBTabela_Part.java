/*
 * Holds the promoter's holdings in other companies as a five-row table of company name, tax number
 * and percentage held, bound to the Part JTable of the IdProm_3 frame. validar checks each row
 * with isIncompletAll and turns every TabError into a message that carries that error's row and
 * column. An empty table adds no message of its own.
 */
package fme;

// participações do promotor no capital de outras empresas
class CBTabela_Part extends CBTabela {
	public String getPagina() {
		return "IdProm_3";
	}

	Frame_IdProm_3 P;
	int tab_index = 0;

	CBTabela_Part() {
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		// Without the page, initialize is skipped and the table is left without columns or
		// handler.
		if (P == null) return;
		initialize();
	}

	CBTabela_Part(Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Part";
		started = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("nome", "Empresa participada", true, true, true, null);
		cols[1] = new CHTabColModel("nif", "NIF", true, true, true, null);
		cols[2] = new CHTabColModel("perc", "% Detida", true, true, true, CFLib.VLD_PERC);
		init_dados(5);
		init_handler(P.getJTable_Part());
		P.getJTable_Part().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_Part().getWidth() - 2;
		// The width shares 0.65 + 0.2 + 0.15 add up to the whole usable width.
		handler.set_col_text(0, 0.65, null);
		handler.set_col_text(1, 0.2, "C");
		handler.set_col_text(2, 0.15, "R");
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Participações noutras empresas" + cp);
		for (int i = 0; i < dados.size(); i++) {
			TabError[] e = isIncompletAll(i, "R-R");
			for (int j = 0; e != null && j < e.length; j++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[j].msg("Linha %L incompleta: %T - %o"), e[j].row, e[j].col));
		}
		return err_list;
	}
}
