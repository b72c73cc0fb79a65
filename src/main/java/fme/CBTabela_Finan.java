/*
 * Builds the financing grid as a quadro with fixed rows. Each LINHAS entry gives a row its code,
 * label and optional sum formula. The code column is the XML key, so each saved record finds its
 * row by code rather than by position. The year headers follow the application year pushed by
 * Params, and validar checks, year by year, that total financing matches total investment and that
 * the incentive stays within the eligible investment.
 */
package fme;

////////////////////////////////////////////////////////////////////////  Prot / ListaCoProm / tag = Financ
// Quadro de financiamento: linhas identificadas pelo código da coluna 0, valores por ano (ano-1 .. ano+5) nas colunas 2..8.
// O investimento total (20) e o elegível (21) vêm do Quadro de Investimentos (CBTabela_QInv.calc_dados_projecto).
class CBTabela_Finan extends CBTabela {

	public String getPagina() {
		return "Financ";
	}

	// código, designação, fórmula (por índice de linha)
	static final String[][] LINHAS = {
		{ "20", " Investimento Total", null },
		{ "21", " Investimento Elegível", null },
		{ "10", " Capitais Próprios", "$soma(+3,+4,+5,+6)" },
		{ "11", "     Aumentos de Capital", null },
		{ "12", "     Prestações Suplementares", null },
		{ "13", "     Autofinanciamento", null },
		{ "14", "     Outros", null },
		{ "15", " Capitais Alheios", "$soma(+8,+9,+10)" },
		{ "16", "     Empréstimos Bancários", null },
		{ "17", "     Suprimentos (Sócios)", null },
		{ "18", "     Outros", null },
		{ "30", " Incentivo", null },
		{ "40", " Total do Financiamento", "$soma(+2,+7,+11)" } };

	int tab_index = 0;
	Frame_Financ P;

	/**
	 * When the Financ page is absent, the table keeps started false and an empty tag, so CBData
	 * neither writes it nor reads into it.
	 */
	CBTabela_Finan() {
		P = (Frame_Financ) fmeFrame.Paginas.getPage("Financ");
		if (P == null) return;
		initialize();
	}

	/**
	 * Builds on a given page and stores idx in tab_index.
	 */
	CBTabela_Finan(Frame_Financ p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Financ";
		started = true;

		// These seven value columns take headers "Ano -1" to "Ano 5" until on_external_update
		// replaces them with actual years.
		String[] val = { "val_p1", "val_0", "val_1", "val_2", "val_3", "val_4", "val_5" };
		cols = new CHTabColModel[9];
		// The code column is written to XML and cannot be edited; the label column is not written,
		// because LINHAS restores it.
		cols[0] = new CHTabColModel("linha", "Cód.", true, false, true, null);
		cols[1] = new CHTabColModel("linha_d", "Rubricas", false, false, true, null);
		for (int i = 0; i < val.length; i++)
			cols[i + 2] = new CHTabColModel(val[i], "Ano " + (i - 1), true, true, true, CFLib.VLD_VALOR_0);
		init_dados(LINHAS.length);
		init_handler(new CHTabQuadro(), P.getJTable_Financ());

		handler.width = P.getJScrollPane_Financ().getWidth() - 3;
		handler.set_col(0, 0.05, "C");
		handler.set_col(1, 0.34, null);
		// With the column width reduced by 3, the shares add up to 0.05 + 0.34 + 7 × 0.087 = 0.999
		// of it.
		for (int i = 2; i < cols.length; i++)
			handler.set_col_text(i, 0.087, "R");
		// Keeps the code and label columns out of the $soma row formulas.
		cols[0].disable_row_calc = cols[1].disable_row_calc = true;

		CHTabQuadro q = (CHTabQuadro) handler;
		q.start_rows();
		// While XML is read, the value of "linha" selects the row with that code, and a record
		// with an unknown code is skipped. This works because xmlPrint writes column 0 first in
		// each Reg.
		keyCol = 0;
		for (int i = 0; i < LINHAS.length; i++) {
			String[] d = (String[]) dados.elementAt(i);
			d[0] = LINHAS[i][0];
			d[1] = LINHAS[i][1];
			q.row_autocalc[i] = LINHAS[i][2];
		}
		// Investment rows are read-only in the grid.
		q.row_editable[linha(20)] = false;
		q.row_editable[linha(21)] = false;

		CBData.Params.bind_ano_cand_update(this);
	}

	// linha com o código
	int linha(int code) {
		// Returns -1 when no row has the code.
		String c = Integer.toString(code);
		for (int i = 0; i < dados.size(); i++)
			if (((String[]) dados.elementAt(i))[0].equals(c)) return i;
		return -1;
	}

	/**
	 * Any cell change, whether typed or read from XML, recomputes the $soma rows.
	 */
	void on_update(String colname, int nRow, String v) {
		autocalc();
		handler.j.repaint();
	}

	// reage a modificações em parâmetros
	public void on_external_update(String tag) {
		if (tag.equals("ano_cand")) {
			// The headers become ano-1 to ano+5; with a year of 2024, column 2 shows 2023, column
			// 3 shows 2024 and column 8 shows 2029.
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			for (int i = 2; i < cols.length; i++)
				cols[i].col_name = Integer.toString(ano + i - 3);
			handler.repaint_col_names();
		}
	}

	double valor(int code, int col) {
		// Both values pass through _lib.round before validar compares them with != and >.
		return _lib.round(_lib.to_double(((String[]) dados.elementAt(linha(code)))[col]));
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Quadro de Financiamento";
		if (cp.length() > 0) titulo += cp;
		// A list passed in by the caller is extended rather than replaced.
		if (err_list == null) err_list = new CHValid_Grp(this, titulo);
		if (!started) return err_list;

		for (int i = 2; i < cols.length; i++) {
			String ano = cols[i].col_name;
			// The message uses the current header, which is the actual year once Params has pushed
			// it.
			if (valor(40, i) != valor(20, i))
				err_list.add_msg(new CHValid_Msg("financ", "O Total do Financiamento tem de ser igual ao Investimento Total no ano " + ano));
			if (valor(30, i) > valor(21, i))
				err_list.add_msg(new CHValid_Msg("financ", "O Incentivo não pode ser superior ao Investimento Elegível no ano " + ano));
		}
		return err_list;
	}
}
