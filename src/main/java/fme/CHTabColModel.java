package fme;

// Coluna de uma tabela
class CHTabColModel {
	String name;
	String col_name;		// título (pode ter <br>)
	boolean xml, editable, visible;
	String vld;
	boolean is_check = false;
	boolean disable_row_calc = false;	// não entra nas fórmulas $soma

	CHTabColModel(String _name, String _col_name, boolean _xml, boolean _editable, boolean _visible, String _vld) {
		name = _name;
		col_name = _col_name == null ? "" : _col_name;
		xml = _xml;
		editable = _editable;
		visible = _visible;
		vld = _vld;
	}
}
