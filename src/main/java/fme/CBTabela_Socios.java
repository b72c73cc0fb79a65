/*
 * Holds the promoter's shareholders (name, tax number and share of capital) as a six-row table on
 * the IdProm_3 frame, next to CBTabela_Part. validar requires at least one shareholder, checks
 * each row for missing values and requires the percentages to add up to 100.
 */
package fme;

// sócios do promotor (detentores do capital social)
class CBTabela_Socios extends CBTabela {
	public String getPagina() {
		return "IdProm_3";
	}

	Frame_IdProm_3 P;
	int tab_index = 0;

	CBTabela_Socios() {
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if (P == null) return;
		initialize();
	}

	CBTabela_Socios(Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Socios";
		started = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("nome", "Nome / Designação Social", true, true, true, null);
		cols[1] = new CHTabColModel("nif", "NIF", true, true, true, null);
		cols[2] = new CHTabColModel("perc", "% do Capital", true, true, true, CFLib.VLD_PERC);
		init_dados(6);
		init_handler(P.getJTable_Socios());
		P.getJTable_Socios().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_Socios().getWidth() - 2;
		handler.set_col_text(0, 0.65, null);
		handler.set_col_text(1, 0.2, "C");
		handler.set_col_text(2, 0.15, "R");
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Sócios" + cp);
		if (isEmpty()) {
			err_list.add_msg(new CHValid_Msg("socios", "Sócios - %o"));
			// Returning here skips the row and sum checks, so an empty table yields a single
			// message.
			return err_list;
		}
		for (int i = 0; i < dados.size(); i++) {
			TabError[] e = isIncompletAll(i, "R-R");
			for (int j = 0; e != null && j < e.length; j++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[j].msg("Linha %L incompleta: %T - %o"), e[j].row, e[j].col));
		}
		// The sum of perc is rounded before the comparison, so 50 + 30 + 20 passes while 60 + 30 =
		// 90 is reported.
		if (_lib.round(getSum("perc")) != 100)
			err_list.add_msg(new CHValid_Msg("100%", "A soma das percentagens do capital social deve ser 100%"));
		return err_list;
	}
}
