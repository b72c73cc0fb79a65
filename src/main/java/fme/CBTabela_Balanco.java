/*
 * Builds one promoter's balance-sheet table on the Balanco page: 53 fixed rows from LINHAS, three
 * label columns (account, heading, POC account) and ten yearly value columns. initialize writes
 * the labels, locks the title rows and gives summary rows their sum formulas. It also subscribes
 * the table to ano_cand, so on_external_update renames the value columns by year. validar requires
 * total assets to equal total equity plus liabilities in each year.
 */
package fme;

////////////////////////////////////////////////////////////////////////  Prot / ListaCoProm / tag = Balanco
// Balanço (POC): colunas de valores 3..12 (val_p3 .. val_6), uma à direita das da CBTabela_DR
class CBTabela_Balanco extends CBTabela {

	public String getPagina() {
		return "Balanco";
	}

	// conta, rubrica, conta POC, fórmula; conta "-" = linha de título
	static final String[][] LINHAS = {
		{ "-", "                              ACTIVO", "", null },
		{ "01", " Imobilizado", "", "$soma(+2,+3,+4)" },
		{ "0101", "     Imobilizações incorpóreas", "43", null },
		{ "0102", "     Imobilizações corpóreas", "42", null },
		{ "0103", "     Investimentos financeiros", "41", null },
		{ "02", " Existências", "", "$soma(+6,+7,+8,+9,+10)" },
		{ "0201", "     Matérias-primas, subsidiárias e de consumo", "36", null },
		{ "0202", "     Produtos e trabalhos em curso", "35", null },
		{ "0203", "     Subprodutos, desperdícios, resíduos e refugos", "34", null },
		{ "0204", "     Produtos acabados e intermédios", "33", null },
		{ "0205", "     Mercadorias", "32", null },
		{ "03", " Dívidas de terceiros - médio e longo prazo", "", null },
		{ "04", " Dívidas de terceiros - curto prazo", "", "$soma(+13,+14,+15,+16)" },
		{ "0401", "     Clientes", "21", null },
		{ "0402", "     Estado e outros entes públicos", "24", null },
		{ "0403", "     Accionistas (sócios)", "25", null },
		{ "0499", "     Outros devedores", "26", null },
		{ "05", " Títulos negociáveis", "15", null },
		{ "06", " Depósitos bancários e caixa", "11,12,13", null },
		{ "07", " Acréscimos e diferimentos", "27", null },
		{ "08", " TOTAL DO ACTIVO", "", "$soma(+1,+5,+11,+12,+17,+18,+19)" },
		{ "-", "             CAPITAL PRÓPRIO E PASSIVO", "", null },
		{ "-", " Capital Próprio", "", null },
		{ "0901", "     Capital", "51", null },
		{ "0902", "     Acções (quotas) próprias - valor nominal", "521", null },
		{ "0903", "     Acções (quotas) próprias - descontos e prémios", "522", null },
		{ "0904", "     Prestações suplementares", "53", null },
		{ "0905", "     Prémios de emissão de acções (quotas)", "54", null },
		{ "0906", "     Ajustamentos de partes de capital em filiais e associadas", "55", null },
		{ "0907", "     Reservas de reavaliação", "56", null },
		{ "0908", "     Reservas legais", "571", null },
		{ "0909", "     Reservas estatutárias", "572", null },
		{ "0910", "     Reservas contratuais", "573", null },
		{ "0911", "     Reservas livres", "574", null },
		{ "0912", "     Subsídios", "575", null },
		{ "0913", "     Doações", "576", null },
		{ "0914", "     Resultados transitados", "59", null },
		{ "09", "     Subtotal", "", "$soma(+23,+24,+25,+26,+27,+28,+29,+30,+31,+32,+33,+34,+35,+36)" },
		{ "10", " Resultado Líquido do Exercício", "88", null },
		{ "11", " Dividendos antecipados", "89", null },
		{ "12", " Total do Capital Próprio", "", "$soma(+37,+38,+39)" },
		{ "-", " Passivo", "", null },
		{ "13", "     Provisões para riscos e encargos", "29", null },
		{ "14", "     Dívidas a terceiros - médio e longo prazo", "", null },
		{ "15", "     Dívidas a terceiros - curto prazo", "", "$soma(+45,+46,+47,+48,+49)" },
		{ "1501", "          Empréstimos bancários", "23", null },
		{ "1502", "          Fornecedores", "22", null },
		{ "1503", "          Estado e outros entes públicos", "24", null },
		{ "1504", "          Accionistas (sócios)", "25", null },
		{ "1599", "          Outros credores", "26", null },
		{ "16", "     Acréscimos e diferimentos", "27", null },
		{ "17", " Total do Passivo", "", "$soma(+42,+43,+44,+50)" },
		{ "18", " TOTAL DO CAPITAL PRÓPRIO E DO PASSIVO", "", "$soma(+40,+51)" } };

	// linha 38: Resultado Líquido do Exercício (comparado pela CBTabela_DR.validar)
	static final int TOTAL_ACTIVO = 20, TOTAL_CP_PASSIVO = 52;

	int tab_index = 0;
	Frame_Balanco P;

	CBTabela_Balanco() {
		// Without the Balanco page nothing is built and started stays false, so validar returns
		// its group with no messages.
		P = (Frame_Balanco) fmeFrame.Paginas.getPage("Balanco");
		if (P == null) return;
		initialize();
	}

	CBTabela_Balanco(Frame_Balanco p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Balanco";
		started = true;

		// The ten value columns sit at positions 3 to 12. Until on_external_update sets real
		// years, val_p3 is headed Ano -3, val_0 at column 6 is headed Ano 0, and val_6 is headed
		// Ano 6.
		String[] val = { "val_p3", "val_p2", "val_p1", "val_0", "val_1", "val_2", "val_3", "val_4", "val_5", "val_6" };
		cols = new CHTabColModel[13];
		cols[0] = new CHTabColModel("conta", "Conta", true, false, false, null);
		cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false, false, null);
		cols[2] = new CHTabColModel("poc", "Conta POC", false, false, false, null);
		for (int i = 0; i < val.length; i++)
			cols[i + 3] = new CHTabColModel(val[i], "Ano " + (i - 3), true, true, true, CFLib.VLD_VALOR_S);
		init_dados(LINHAS.length);
		init_handler(new CHTabQuadro(), P.getJTable_Balanco());
		P.getJTable_Balanco().addKeyListener(new TableKeyListener(this));

		// a tabela das rubricas (CBTabela_BalancoFixed) ocupa o início da área
		handler.width = P.getJScrollPane_Balanco().getWidth() - P.getJTable_BalancoFixed().getPreferredScrollableViewportSize().width;
		for (int i = 3; i < cols.length; i++)
			handler.set_col_text(i, 0.25, "R");
		cols[0].disable_row_calc = cols[1].disable_row_calc = cols[2].disable_row_calc = true;

		CHTabQuadro q = (CHTabQuadro) handler;
		q.start_rows();
		keyCol = 0;
		// In the formulas, each +n is a 0-based row index into LINHAS. Imobilizado at row 1 sums
		// rows 2 to 4; TOTAL DO ACTIVO at row 20 sums rows 1, 5, 11, 12, 17, 18 and 19; row 52
		// adds rows 40 and 51. Inserting a row into LINHAS therefore means renumbering every
		// formula and both total constants.
		for (int i = 0; i < LINHAS.length; i++) {
			String[] d = (String[]) dados.elementAt(i);
			d[0] = LINHAS[i][0];
			d[1] = LINHAS[i][1];
			d[2] = LINHAS[i][2];
			// Title rows, whose account is "-", cannot be edited. Rows with a null formula get no
			// automatic sum.
			q.row_editable[i] = !d[0].equals("-");
			q.row_autocalc[i] = LINHAS[i][3];
		}

		// Registers the table for ano_cand changes, which then reach on_external_update with that
		// tag.
		CBData.Params.bind_ano_cand_update(this);
	}

	// reage a modificações em parâmetros
	public void on_external_update(String tag) {
		if (tag.equals("ano_cand")) {
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			// The year is truncated to int and column i is named ano + i - 6. With ano_cand A,
			// column 3 becomes A-3, column 6 becomes A and column 12 becomes A+6.
			for (int i = 3; i < cols.length; i++)
				cols[i].col_name = Integer.toString(ano + i - 6);
			handler.repaint_col_names();
		}
	}

	double valor(int row, int col) {
		// The cell is parsed and rounded, so validar compares rounded amounts rather than the raw
		// text.
		return _lib.round(_lib.to_double(((String[]) dados.elementAt(row))[col]));
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Balanço";
		if (cp.length() > 0) titulo += cp;
		if (err_list == null) err_list = new CHValid_Grp(this, titulo);
		if (!started) return err_list;

		// Compares rows 20 and 52 in every value column and adds one message per unbalanced year,
		// named by the column's current header.
		for (int i = 3; i < cols.length; i++)
			if (valor(TOTAL_ACTIVO, i) != valor(TOTAL_CP_PASSIVO, i))
				err_list.add_msg(new CHValid_Msg("balanco", "O Total do Activo tem de ser igual ao Total do Capital Próprio e do Passivo no ano " + cols[i].col_name));
		return err_list;
	}
}
