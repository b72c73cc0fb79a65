/*
 * Holds a code list as String[] rows, optionally narrowed to the rows whose filter_col equals
 * filter_v. Every lookup and combo fill works on those filtered rows.
 */
package fme;

import java.util.Vector;

import javax.swing.JComboBox;

// Lista de códigos e descrições (linhas String[]), com filtro opcional por uma coluna
class CTabela {
	String name = "";
	int cCol = 0, dCol = 1;
	Vector data_table = new Vector();
	int filter_col = -1;
	String filter_v = "";

	CTabela() {}

	CTabela(String _name, Vector _data) {
		name = _name;
		data_table = _data;
	}

	void refresh() {}

	void set_filter(int col, String v) {
		filter_col = col;
		filter_v = v;
	}

	// linhas visíveis com o filtro
	Vector rows() {
		// Without a filter, the backing Vector itself is returned.
		if (filter_col < 0) return data_table;
		Vector r = new Vector();
		for (int i = 0; i < data_table.size(); i++) {
			String[] d = (String[]) data_table.elementAt(i);
			// Rows too short to have the filter column are left out.
			if (d.length > filter_col && d[filter_col].equals(filter_v)) r.add(d);
		}
		return r;
	}

	String lookup(int fromCol, String v, int toCol) {
		Vector r = rows();
		for (int i = 0; i < r.size(); i++) {
			String[] d = (String[]) r.elementAt(i);
			// The first match wins, and no match gives "".
			if (d[fromCol].equals(v)) return d[toCol];
		}
		return "";
	}

	/**
	 * Returns a 0-based position, one less than the combo index that getColFromIndex expects.
	 */
	int getIndexFromCode(String code) {
		Vector r = rows();
		for (int i = 0; i < r.size(); i++)
			if (((String[]) r.elementAt(i))[cCol].equals(code)) return i;
		return -1;
	}

	// índice como na combo (0 = linha vazia)
	String getColFromIndex(int index, int col) {
		Vector r = rows();
		// Example: filtered rows A and B fill the combo with "", A, B, so index 2 gives B's column
		// and index 0 gives "".
		if (index < 1 || index > r.size()) return "";
		return ((String[]) r.elementAt(index - 1))[col];
	}

	public boolean _populateComboBox(JComboBox cbo) {
		return preencher(cbo, dCol);
	}

	public boolean _populateComboBox(JComboBox cbo, int col) {
		return preencher(cbo, col);
	}

	// sem passar pelas redefinições de _populateComboBox das subclasses
	private boolean preencher(JComboBox cbo, int col) {
		cbo.removeAllItems();
		// This leading empty item is why combo indices are one above row positions.
		cbo.addItem("");
		Vector r = rows();
		for (int i = 0; i < r.size(); i++) cbo.addItem(((String[]) r.elementAt(i))[col]);
		return true;
	}
}
