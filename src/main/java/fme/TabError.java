package fme;

// Célula em falta numa tabela
class TabError {
	int row, col;
	String col_name;

	TabError(int _row, int _col, String _col_name) {
		row = _row;
		col = _col;
		col_name = _col_name;
	}

	// %L linha, %T título da coluna, %o obrigatório
	String msg(String fmt) {
		return fmt.replace("%L", Integer.toString(row + 1))
			.replace("%T", col_name.replaceAll("<br>", " "))
			.replace("%o", "Preenchimento obrigatório");
	}

	String msg(String fmt, String s) {
		return msg(fmt) + s;
	}
}
