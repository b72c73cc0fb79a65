package fme;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

// Tabela: linhas (String[]) ligadas a uma JTable através do handler
class CBTabela implements XMLDataHandler {
	String tag = "";
	boolean started = false;
	CHTabColModel[] cols = new CHTabColModel[0];
	Vector dados = new Vector();
	int df_nlines = 0;			// número de linhas por defeito (mínimo)
	boolean force_xml = false;	// escreve também as linhas vazias
	CHTabela handler;
	int keyCol = -1;			// coluna que identifica a linha ao ler o XML (quadros)
	GroupableTableHeaderUI ui;
	/**
	 * Row being filled while reading; -1 before the first Reg.
	 */
	int xml_row = -1;

	public String getPagina() {
		return "";
	}

	void init_dados(int n) {
		df_nlines = n;
		dados.clear();
		for (int i = 0; i < n; i++) dados.add(linha_vazia());
		// For example, n = 3 gives 1, 2 and 3 in column 0.
		if (numerada())
			for (int i = 0; i < n; i++) ((String[]) dados.elementAt(i))[0] = Integer.toString(i + 1);
	}

	String[] linha_vazia() {
		String[] d = new String[cols.length];
		for (int i = 0; i < d.length; i++) d[i] = "";
		return d;
	}

	// a primeira coluna é o número de ordem da linha
	boolean numerada() {
		// An editable n_ordem column is left to the user and not renumbered.
		return cols.length > 0 && cols[0].name.equals("n_ordem") && !cols[0].editable;
	}

	void init_handler(JTable j) {
		init_handler(new CHTabela(), j);
	}

	void init_handler(CHTabela h, JTable j) {
		handler = h;
		handler.init(this, j);
	}

	boolean quadro() {
		return handler instanceof CHTabQuadro;
	}

	int getColIndex(String name) {
		for (int i = 0; i < cols.length; i++)
			if (cols[i].name.equals(name)) return i;
		return -1;
	}

	String getColValue(String name, int row) {
		return ((String[]) dados.elementAt(row))[getColIndex(name)];
	}

	void setColValue(String name, int row, String v) {
		((String[]) dados.elementAt(row))[getColIndex(name)] = v == null ? "" : v;
		if (handler != null) handler.j.repaint();
	}

	// linha sem nada nas colunas editáveis
	boolean isRowEmpty(int row) {
		String[] d = (String[]) dados.elementAt(row);
		for (int i = 0; i < cols.length; i++)
			if (cols[i].editable && d[i].trim().length() > 0) return false;
		return true;
	}

	boolean isEmpty() {
		for (int i = 0; i < dados.size(); i++)
			if (!isRowEmpty(i)) return false;
		return true;
	}

	// células obrigatórias ('R' na máscara) vazias de uma linha; null se completa ou vazia
	TabError[] isIncompletAll(int row, String mask) {
		// A quadro row is checked even when empty, since its rows are fixed. mask has one
		// character per column index; columns past its end are not checked.
		if (!quadro() && isRowEmpty(row)) return null;
		String[] d = (String[]) dados.elementAt(row);
		Vector e = new Vector();
		for (int i = 0; i < mask.length() && i < cols.length; i++)
			if (mask.charAt(i) == 'R' && d[i].trim().length() == 0) e.add(new TabError(row, i, cols[i].col_name));
		return e.size() == 0 ? null : (TabError[]) e.toArray(new TabError[0]);
	}

	// a primeira célula obrigatória em falta na tabela
	TabError isIncomplet(String mask) {
		for (int i = 0; i < dados.size(); i++) {
			TabError[] e = isIncompletAll(i, mask);
			if (e != null) return e[0];
		}
		return null;
	}

	/**
	 * Values are compared trimmed and case-sensitive. Blank cells are ignored, so several empty
	 * rows still count as unique.
	 */
	boolean isUnique(String name) {
		Vector v = new Vector();
		for (int i = 0; i < dados.size(); i++) {
			String s = getColValue(name, i).trim();
			if (s.length() == 0) continue;
			if (v.contains(s)) return false;
			v.add(s);
		}
		return true;
	}

	double getSum(String name) {
		double s = 0;
		for (int i = 0; i < dados.size(); i++) s += _lib.to_double(getColValue(name, i));
		return s;
	}

	void autocalc() {
		if (quadro()) ((CHTabQuadro) handler).calc();
	}

	void numerar(int nCol) {
		for (int i = 0; i < dados.size(); i++) ((String[]) dados.elementAt(i))[nCol] = Integer.toString(i + 1);
	}

	// ---- eventos (a redefinir) ----
	void on_update(String name, int row, String v) {}

	String on_xml(String name, int row, String v) {
		return "";
	}

	String xmlPrintInternal(int row) {
		return "";
	}

	public void on_external_update(String what) {}

	void on_row(int n) {}

	// a subclasse pode recusar inserir/apagar a linha seleccionada
	boolean del_ins_ok(String option) {
		return true;
	}

	void _filter_populate_tarefas(SteppedComboBox cbo, int row) {}

	void _filter_populate_estabs(SteppedComboBox cbo, int row) {}

	// ---- operações sobre linhas ----
	void actualizar_vista(int sel) {
		if (numerada()) numerar(0);
		handler.model.fireTableDataChanged();
		// A sel outside the rows sets no selection.
		if (sel >= 0 && sel < dados.size()) handler.j.getSelectionModel().setSelectionInterval(sel, sel);
	}

	boolean on_add_row() {
		if (quadro()) return false;		// um quadro tem linhas fixas
		// Every row operation first stops the cell editor, so a pending edit lands on its own row
		// before rows shift.
		handler.stop_editing();
		dados.add(linha_vazia());
		actualizar_vista(-1);
		return true;
	}

	boolean on_ins_row() {
		return on_ins_row(false);
	}

	// insere uma linha vazia antes da seleccionada; ask: pede confirmação
	boolean on_ins_row(boolean ask) {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		// Nothing happens without a selected row, in a quadro, or when the subclass refuses.
		if (n < 0 || quadro() || !del_ins_ok("Inserir")) return false;
		if (ask && !confirmar("Pretende inserir uma linha antes da linha " + (n + 1) + "?", "Inserir Linha")) return false;
		dados.insertElementAt(linha_vazia(), n);
		actualizar_vista(n);
		return true;
	}

	boolean on_del_row() {
		return on_del_row(true);
	}

	// apaga a linha seleccionada, mantendo df_nlines linhas; ask: pede confirmação
	boolean on_del_row(boolean ask) {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		if (n < 0 || quadro() || !del_ins_ok("Apagar")) return false;
		if (ask && !confirmar("Pretende apagar a linha " + (n + 1) + "?", "Apagar Linha")) return false;
		del_row_at(n);
		return true;
	}

	void del_row_at(int n) {
		dados.removeElementAt(n);
		while (dados.size() < df_nlines) dados.add(linha_vazia());
		actualizar_vista(Math.min(n, dados.size() - 1));
	}

	// copia a linha seleccionada para a linha seguinte
	boolean on_copy_row() {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		if (n < 0 || quadro()) return false;
		// Cloning the String[] is enough because strings are immutable. The copy goes just below
		// the original and is selected.
		dados.insertElementAt(((String[]) dados.elementAt(n)).clone(), n + 1);
		actualizar_vista(n + 1);
		return true;
	}

	// troca a linha seleccionada com a anterior
	boolean on_up_row() {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		// The first row cannot move up.
		if (n < 1 || quadro()) return false;
		dados.insertElementAt(dados.remove(n), n - 1);
		actualizar_vista(n - 1);
		return true;
	}

	boolean confirmar(String msg, String titulo) {
		Object[] options = { "   Sim   ", "   Não   " };
		// showOptionDialog returns the index of the chosen option, and index 0 (Sim) equals
		// YES_OPTION. Não is the default, and closing the dialog counts as no.
		return JOptionPane.showOptionDialog(null, msg, titulo, JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, options, options[1]) == JOptionPane.YES_OPTION;
	}

	// limpa as células (num quadro, só as editáveis); as linhas ficam
	public void Clear() {
		if (handler != null) handler.stop_editing();
		// xml_row restarts, so a following read fills from row 0 again.
		xml_row = -1;
		for (int i = 0; i < dados.size(); i++) {
			String[] d = (String[]) dados.elementAt(i);
			for (int c = 0; c < cols.length; c++)
				if (!quadro() || handler.editavel(i, c)) d[c] = "";
		}
		if (numerada()) numerar(0);
		autocalc();
		if (handler != null) handler.model.fireTableDataChanged();
	}

	// ---- XML ----
	String xmlPrint() {
		if (handler != null) handler.stop_editing();
		String s = "";
		for (int i = 0; i < dados.size(); i++) {
			String r = "";
			for (int c = 0; c < cols.length; c++)
				if (cols[c].xml) r += ((String[]) dados.elementAt(i))[c];
			// Only columns marked xml count. A row blank in all of them is skipped unless
			// force_xml is set or the table is a quadro, whose fixed rows are always written.
			if (!force_xml && !quadro() && r.trim().length() == 0) continue;	// linha sem nada
			s += "<Reg>\n";
			for (int c = 0; c < cols.length; c++) {
				if (!cols[c].xml) continue;
				String v = ((String[]) dados.elementAt(i))[c];
				// on_xml lets a subclass add elements after each value, and xmlPrintInternal adds
				// nested ones at the end of the row.
				s += _lib.xml_encode(cols[c].name, v) + on_xml(cols[c].name, i, v);
			}
			s += xmlPrintInternal(i) + "</Reg>\n";
		}
		return s;
	}

	public void xmlBegin(String path) {
		// Only a Reg opens a row. Outside a quadro the table grows to hold it. A quadro never
		// gains rows, so a Reg past its rows is kept only if its key matches a row.
		if (!path.endsWith("/Reg")) return;
		xml_row++;
		while (!quadro() && dados.size() <= xml_row) dados.add(linha_vazia());
	}

	public void xmlValue(String path, String name, String v) {
		int c = getColIndex(name);
		if (xml_row < 0 || c < 0) return;
		// The key moves xml_row to the matching row, so it must come before the other values in
		// the Reg. Values before it land on the row counted by xmlBegin, and the next Reg counts
		// on from the row found.
		if (c == keyCol) {
			// num quadro a linha é a que tem esta chave
			for (int i = 0; i < dados.size(); i++)
				if (((String[]) dados.elementAt(i))[c].equals(v)) { xml_row = i; return; }
			xml_row = dados.size();	// chave desconhecida: o registo não é lido
			return;
		}
		// Rows past the end, left there by an unknown key, are skipped.
		if (xml_row >= dados.size()) return;
		((String[]) dados.elementAt(xml_row))[c] = v;
		// Each value read runs on_update and autocalc, as a user edit does.
		on_update(name, xml_row, v);
		autocalc();
		if (handler != null) handler.model.fireTableDataChanged();
	}

	public XMLDataHandler getHandler(String path) {
		return null;
	}
}
