/*
 * Adds per-row rules to a table: a row can be locked, given its own validation, or given a
 * formula. start_rows sizes the arrays from the rows already present, so it must run after the
 * rows exist; until then every row follows the base rules.
 */
package fme;

import java.util.StringTokenizer;

// Tabela de linhas fixas: editabilidade e validação por linha, e fórmulas $soma(+a,-b,...)
class CHTabQuadro extends CHTabela {
	boolean row_editable[];
	String row_vld[];
	String row_autocalc[];

	void start_rows() {
		int n = tab.dados.size();
		row_editable = new boolean[n];
		row_vld = new String[n];
		row_autocalc = new String[n];
		for (int i = 0; i < n; i++) row_editable[i] = true;
	}

	boolean editavel(int row, int col) {
		// A row with a formula is never editable.
		return super.editavel(row, col) && (row_editable == null || (row_editable[row] && row_autocalc[row] == null));
	}

	String vld(int row, int col) {
		return row_vld != null && row_vld[row] != null ? row_vld[row] : super.vld(row, col);
	}

	// calcula as linhas com fórmula, em cada coluna de valores
	void calc() {
		if (row_autocalc == null) return;
		// Three passes let a formula that reads other formula rows settle, up to three levels
		// deep, whatever the row order.
		for (int passo = 0; passo < 3; passo++)
			for (int r = 0; r < row_autocalc.length; r++) {
				String f = row_autocalc[r];
				if (f == null || !f.startsWith("$soma(")) continue;
				for (int c = 0; c < tab.cols.length; c++) {
					// Check columns, read-only columns and columns marked disable_row_calc keep
					// their own values.
					if (tab.cols[c].disable_row_calc || tab.cols[c].is_check || !tab.cols[c].editable) continue;
					double s = 0;
					boolean algum = false;
					// "$soma(+1,-3)" yields the tokens "+1" and "-3"; each token needs a sign,
					// because its first character is dropped to get the 0-based row index.
					StringTokenizer st = new StringTokenizer(f.substring(6, f.indexOf(')')), ",");
					while (st.hasMoreTokens()) {
						String t = st.nextToken().trim();
						String v = ((String[]) tab.dados.elementAt(Integer.parseInt(t.substring(1))))[c];
						if (v.length() == 0) continue;
						algum = true;
						s += (t.startsWith("-") ? -1 : 1) * _lib.to_double(v);
					}
					((String[]) tab.dados.elementAt(r))[c] = algum ? _lib.to_string(_lib.round(s)) : "";
				}
			}
	}
}
