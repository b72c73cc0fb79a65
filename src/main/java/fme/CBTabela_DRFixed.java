package fme;

// Rubricas da Demonstração de Resultados (conta e designação), ao lado dos valores da CBTabela_DR; só mostra, não se grava
class CBTabela_DRFixed extends CBTabela {

	public String getPagina() {
		return "DR";
	}

	int tab_index = 0;
	Frame_DR P;

	CBTabela_DRFixed() {
		P = (Frame_DR) fmeFrame.Paginas.getPage("DR");
		if (P == null) return;
		initialize();
	}

	CBTabela_DRFixed(Frame_DR p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "DRFixed";
		started = true;

		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("conta", "Conta", false, false, true, null);
		cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false, true, null);

		// as linhas são as colunas 0 e 1 da CBTabela_DR, iguais em todas: copiam-se da do promotor líder (criada antes)
		CBTabela_DR dr = CBData.DR;
		init_dados(dr.dados.size());
		for (int i = 0; i < dados.size(); i++) {
			String[] d = (String[]) dados.elementAt(i);
			d[0] = ((String[]) dr.dados.elementAt(i))[0];
			d[1] = ((String[]) dr.dados.elementAt(i))[1];
		}
		init_handler(new CHTabQuadro(), P.getJTable_DRFixed());
		handler.width = P.getJScrollPane_DRFixed().getWidth() - 3;
		handler.set_col(0, 0.15, "C");
		handler.set_col(1, 0.85, null);
	}
}
