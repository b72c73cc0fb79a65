/*
 * Holds one validator message of type 'E' or 'W', with an optional cell position.
 */
package fme;

// Mensagem do validador: 'E' erro, 'W' aviso
class CHValid_Msg {
	String tag;
	char type = 'E';
	String text;
	/**
	 * -1 means the message points at no cell.
	 */
	int row = -1, col = -1;

	CHValid_Msg(String _tag, String _text) {
		tag = _tag;
		// %o is replaced once here, so callers write it in place of the required-field text.
		text = _text.replace("%o", "Preenchimento obrigatório");
	}

	CHValid_Msg(String _tag, char _type, String _text) {
		this(_tag, _text);
		type = _type;
	}

	CHValid_Msg(String _tag, String _text, int _row, int _col) {
		this(_tag, _text);
		row = _row;
		col = _col;
	}

	public String toString() {
		return (type == 'W' ? "Aviso: " : "") + text;
	}
}
