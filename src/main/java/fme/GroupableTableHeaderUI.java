/*
 * Paints a table header with several levels, where each registered cell spans a run of columns and
 * a number of levels. Callers set the level count and row height with `setH`, then register cells
 * with `add_col`. `paint` places every cell using the column model's current widths, and the
 * preferred height is levels times row height.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

// Cabeçalho em vários níveis: cada célula ocupa colunas (colspan) e níveis (rowspan)
class GroupableTableHeaderUI extends BasicTableHeaderUI {
	int niveis = 1;
	int altura = 16;
	Vector celulas = new Vector();	// {col, nivel, colspan, rowspan, texto}

	void setH(int _niveis, JTable j) {
		niveis = _niveis;
		// Row height is the header font's height plus 4 pixels of padding.
		altura = j.getFontMetrics(j.getTableHeader().getFont()).getHeight() + 4;
	}

	void add_col(int col, int nivel, int colspan, int rowspan, String texto) {
		celulas.add(new Object[] { new int[] { col, nivel, colspan, rowspan }, texto });
	}

	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(header.getColumnModel().getTotalColumnWidth(), niveis * altura);
	}

	public void paint(Graphics g, JComponent c) {
		TableColumnModel cm = header.getColumnModel();
		TableCellRenderer r = header.getDefaultRenderer();
		for (int i = 0; i < celulas.size(); i++) {
			int[] p = (int[]) ((Object[]) celulas.elementAt(i))[0];
			// Cells whose span runs past the last column are skipped, not clipped.
			if (p[0] + p[2] > cm.getColumnCount()) continue;
			int x = 0, w = 0;
			// x adds up the widths before the cell's first column, and w the widths it spans. With
			// widths 50, 60, 70 and col 1, colspan 2, that gives x = 50 and w = 130.
			for (int k = 0; k < p[0] + p[2]; k++) {
				if (k < p[0]) x += cm.getColumn(k).getWidth();
				else w += cm.getColumn(k).getWidth();
			}
			Component comp = r.getTableCellRendererComponent(header.getTable(), ((Object[]) celulas.elementAt(i))[1], false, false, -1, p[0]);
			// Vertical position is level × altura, and height is rowspan × altura.
			Rectangle rect = new Rectangle(x, p[1] * altura, w, p[3] * altura);
			rendererPane.paintComponent(g, comp, header, rect.x, rect.y, rect.width, rect.height, true);
		}
	}
}
