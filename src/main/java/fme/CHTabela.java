/*
 * Connects a CBTabela's rows of strings to a JTable. init builds a table model that reads and
 * writes tab.dados directly through vis, which maps view columns to the visible entries of
 * tab.cols. Typed values pass through CFLib.valida both in EditorTexto, which keeps the editor
 * open while the text is invalid, and in setValueAt, which then calls the table's on_update and
 * autocalc. The set_col methods must run after init, because they look up columns created by
 * setModel.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.DefaultListCellRenderer;

// Liga as linhas de uma CBTabela a uma JTable
class CHTabela {
	CBTabela tab;
	JTable j;
	int width = 600;
	/**
	 * The vis index is the JTable column, and its value is the index into tab.cols and each row
	 * array.
	 */
	Vector vis = new Vector();		// coluna da vista -> índice em tab.cols
	AbstractTableModel model;

	void init(CBTabela t, JTable _j) {
		tab = t;
		j = _j;
		for (int i = 0; i < tab.cols.length; i++)
			if (tab.cols[i].visible) vis.add(Integer.valueOf(i));
		model = new AbstractTableModel() {
			private static final long serialVersionUID = 1L;
			public int getRowCount() { return tab.dados.size(); }
			public int getColumnCount() { return vis.size(); }
			public String getColumnName(int c) { return titulo(tab.cols[col(c)].col_name); }
			public Class getColumnClass(int c) { return tab.cols[col(c)].is_check ? Boolean.class : String.class; }
			public boolean isCellEditable(int r, int c) { return editavel(r, col(c)); }
			public Object getValueAt(int r, int c) {
				String v = ((String[]) tab.dados.elementAt(r))[col(c)];
				// Check-box columns store "1" for ticked; every other string shows as unticked.
				return tab.cols[col(c)].is_check ? Boolean.valueOf(v.equals("1")) : v;
			}
			public void setValueAt(Object o, int r, int c) {
				String v = o instanceof Boolean ? (((Boolean) o).booleanValue() ? "1" : "") : (o == null ? "" : o.toString());
				// Check-box values skip validation; text is validated again here, so an invalid
				// value yields null and is dropped.
				if (!(o instanceof Boolean)) v = CFLib.valida(vld(r, col(c)), v);
				// Invalid values, rows that no longer exist and unchanged values return without
				// calling on_update or autocalc.
				if (v == null || r >= tab.dados.size() || v.equals(((String[]) tab.dados.elementAt(r))[col(c)])) return;
				((String[]) tab.dados.elementAt(r))[col(c)] = v;
				tab.on_update(tab.cols[col(c)].name, r, v);
				tab.autocalc();
				j.repaint();
			}
		};
		j.setModel(model);
		j.setFillsViewportHeight(true);	// um clique na área vazia dá o foco à tabela
		j.getTableHeader().setReorderingAllowed(false);
		// With this Swing client property, an edit ends when the table loses focus.
		j.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		j.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		j.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Fires once the selection settles, with -1 when no row is selected.
				if (!e.getValueIsAdjusting()) tab.on_row(j.getSelectedRow());
			}
		});
		for (int c = 0; c < vis.size(); c++) {
			// Every visible column first gets an equal share of width; subclasses then set their
			// own widths.
			set_col(col(c), 1.0 / vis.size(), null);
			j.getColumnModel().getColumn(c).setHeaderRenderer(j.getTableHeader().getDefaultRenderer());	// altura dos títulos com <br>
		}
	}

	int col(int viewCol) {
		return ((Integer) vis.elementAt(viewCol)).intValue();
	}

	boolean editavel(int row, int col) {
		// The row is not used here; only the column's editable flag decides.
		return tab.cols[col].editable;
	}

	String vld(int row, int col) {
		return tab.cols[col].vld;
	}

	static String titulo(String s) {
		// Swing renders the text as HTML, so <br> breaks the title and each line is centred.
		return s.indexOf("<br>") < 0 ? s : "<html><center>" + s + "</center></html>";
	}

	TableColumn coluna(int col, double share) {
		// col is a tab.cols index, converted to its view position; the width is share × width, so
		// 0.087 of 600 gives 52 pixels.
		TableColumn c = j.getColumnModel().getColumn(vis.indexOf(Integer.valueOf(col)));
		c.setPreferredWidth((int) (share * width));
		return c;
	}

	// texto não editável
	void set_col(int col, double share, String align) {
		coluna(col, share).setCellRenderer(renderer(align));
	}

	void set_col_text(int col, double share, String align) {
		TableColumn c = coluna(col, share);
		c.setCellRenderer(renderer(align));
		c.setCellEditor(new EditorTexto(col));
	}

	void set_col_check(int col, double share) {
		TableColumn c = coluna(col, share);
		c.setCellRenderer(j.getDefaultRenderer(Boolean.class));
		c.setCellEditor(new DefaultCellEditor(new JCheckBox()));
	}

	// lista da coluna dcol de t; a célula guarda o texto escolhido
	SteppedComboBox set_col_comboS(int col, double share, String align, CTabela t, int dcol, int popupWidth) {
		return combo(col, share, align, t, dcol, popupWidth, 'S');
	}

	// a célula guarda o código; a lista mostra código - descrição
	SteppedComboBox set_col_comboD(int col, double share, String align, CTabela t, int dcol, int popupWidth) {
		return combo(col, share, align, t, dcol, popupWidth, 'D');
	}

	// a tabela preenche a lista antes de editar (_filter_populate_tarefas)
	SteppedComboBox set_col_comboF(int col, double share, String align, CTabela t, int dcol, int popupWidth) {
		return combo(col, share, align, t, dcol, popupWidth, 'F');
	}

	// idem, com _filter_populate_estabs
	SteppedComboBox set_col_comboFD(int col, double share, String align, CTabela t, int dcol, int popupWidth) {
		return combo(col, share, align, t, dcol, popupWidth, 'E');
	}

	SteppedComboBox combo(int col, double share, String align, final CTabela t, final int dcol, int popupWidth, final char tipo) {
		final SteppedComboBox cbo = new SteppedComboBox();
		cbo.popupWidth = popupWidth;
		cbo.setFont(j.getFont());
		if (tipo == 'D')
			cbo.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 1L;
				public Component getListCellRendererComponent(JList l, Object v, int i, boolean s, boolean f) {
					String c = v == null ? "" : v.toString();
					// For example, code "A" is shown as "A - " followed by what t.lookup returns
					// for it; an empty code shows a single space.
					return super.getListCellRendererComponent(l, c.length() == 0 ? " " : c + " - " + t.lookup(dcol, c, t.dCol), i, s, f);
				}
			});
		TableColumn c = coluna(col, share);
		c.setCellRenderer(renderer(align));
		c.setCellEditor(new DefaultCellEditor(cbo) {
			private static final long serialVersionUID = 1L;
			public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int row, int column) {
				// The list is refilled before every edit, either from the table for the given row
				// (F and E) or from t: in full when dcol is t.dCol, otherwise by column dcol.
				if (tipo == 'F') tab._filter_populate_tarefas(cbo, row);
				else if (tipo == 'E') tab._filter_populate_estabs(cbo, row);
				else if (dcol == t.dCol) t._populateComboBox(cbo);
				else t._populateComboBox(cbo, dcol);
				return super.getTableCellEditorComponent(table, value, sel, row, column);
			}
		});
		return cbo;
	}

	DefaultTableCellRenderer renderer(String align) {
		DefaultTableCellRenderer r = new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;
			public Component getTableCellRendererComponent(JTable t, Object v, boolean s, boolean f, int row, int c) {
				super.getTableCellRendererComponent(t, v, s, f, row, c);
				// Unselected cells are white when editable and light grey otherwise, so locked
				// cells are easy to see; selected cells keep the selection colours.
				if (!s) setBackground(editavel(row, col(c)) ? Color.white : new Color(235, 235, 235));
				return this;
			}
		};
		if ("C".equals(align)) r.setHorizontalAlignment(SwingConstants.CENTER);
		if ("R".equals(align)) r.setHorizontalAlignment(SwingConstants.RIGHT);
		return r;
	}

	// editor de texto que recusa valores inválidos
	class EditorTexto extends DefaultCellEditor {
		private static final long serialVersionUID = 1L;
		int col, row;

		EditorTexto(int _col) {
			super(new JTextField());
			col = _col;
			setClickCountToStart(1);
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean sel, int r, int column) {
			// Keeps the row so that vld can be asked for this cell in stopCellEditing.
			row = r;
			getComponent().setFont(j.getFont());
			((JTextField) getComponent()).setBorder(BorderFactory.createLineBorder(Color.black));
			return super.getTableCellEditorComponent(table, value, sel, r, column);
		}

		public boolean stopCellEditing() {
			JTextField f = (JTextField) getComponent();
			String v = CFLib.valida(vld(row, col), f.getText());
			if (v == null) {
				f.setBorder(BorderFactory.createLineBorder(Color.red));
				f.setToolTipText(CFLib.erro(vld(row, col)));
				// Returning false keeps the editor open with a red border and the error as
				// tooltip, and the cell keeps its old value.
				return false;
			}
			// The normalised text is what super commits into setValueAt.
			f.setText(v);
			return super.stopCellEditing();
		}
	}

	void stop_editing() {
		// Commits a pending edit, so callers such as row operations and xmlPrint see the typed
		// value; an invalid edit stays open and is not saved.
		if (j.isEditing()) j.getCellEditor().stopCellEditing();
	}

	void repaint_col_names() {
		for (int c = 0; c < vis.size(); c++)
			j.getColumnModel().getColumn(c).setHeaderValue(titulo(tab.cols[col(c)].col_name));
		j.getTableHeader().repaint();
	}
}
