/*
 * Shows the balance-sheet account codes and headings beside the CBTabela_Balanco values. It copies
 * columns 0 and 1 of CBTabela_Balanco.LINHAS into the same number of rows, so the two tables stay
 * row-aligned because both read that array.
 */
package fme;

// Rubricas do Balanço (conta e designação), ao lado dos valores da CBTabela_Balanco; só mostra, não se grava
class CBTabela_BalancoFixed extends CBTabela {

	public String getPagina() {
		return "Balanco";
	}

	int tab_index = 0;
	Frame_Balanco P;

	CBTabela_BalancoFixed() {
		P = (Frame_Balanco) fmeFrame.Paginas.getPage("Balanco");
		if (P == null) return;
		initialize();
	}

	CBTabela_BalancoFixed(Frame_Balanco p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "BalancoFixed";
		started = true;

		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("conta", "Conta", false, false, true, null);
		cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false, true, null);
		init_dados(CBTabela_Balanco.LINHAS.length);
		init_handler(new CHTabQuadro(), P.getJTable_BalancoFixed());
		// Its width is the fixed table's preferred viewport width, the same amount
		// CBTabela_Balanco subtracts from its own width.
		handler.width = P.getJTable_BalancoFixed().getPreferredScrollableViewportSize().width;
		handler.set_col(0, 0.15, "C");
		handler.set_col(1, 0.85, null);
		for (int i = 0; i < dados.size(); i++) {
			String[] d = (String[]) dados.elementAt(i);
			d[0] = CBTabela_Balanco.LINHAS[i][0];
			d[1] = CBTabela_Balanco.LINHAS[i][1];
		}
	}
}
