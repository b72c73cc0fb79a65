/*
 * Builds the balance sheet page as a single scroll pane. Its row header is a fixed table of line
 * items and its main view is a table of values, so the items stay in place while the values scroll
 * sideways. A red "Não aplicável" label above the tables is hidden by default, and while it is
 * visible validation adds nothing. print_page builds the CHPrint handler that print uses, and
 * numbers the header with n_tab when a container has set it. Clearing and validation work on
 * CBData.Balanco.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

// Balanço: rubricas (CBTabela_BalancoFixed) à esquerda, fixas, e valores por ano (CBTabela_Balanco) na mesma área
public class Frame_Balanco extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	/**
	 * Public so other code can show this label; while it is visible, validar_pg adds no checks.
	 */
	public JLabel jLabel_Balanco_NA = null;
	private JScrollPane jScrollPane_Balanco = null;
	private JTable jTable_Balanco = null;
	private JTable jTable_BalancoFixed = null;
	String tag = "";
	/**
	 * Co-promoter number as text; when it is empty the header suffix is left off.
	 */
	String n_tab = "";

	public Frame_Balanco() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		// Fixed size reported to callers, not the 670 by 1500 set in initialize.
		return new Dimension(630, 985);
	}

	private void initialize() {
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	// página dentro de Frame_Balanco_N: o título é o do contentor
	void tirar_titulo() {
		// Hides both the title and the logo, while the label and the table keep their positions.
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   BALANÇO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_Balanco_NA = new JLabel("Não aplicável");
			jLabel_Balanco_NA.setBounds(new Rectangle(15, 50, 640, 20));
			jLabel_Balanco_NA.setFont(fmeFrame.letra_titulo);
			jLabel_Balanco_NA.setForeground(Color.red);
			jLabel_Balanco_NA.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Balanco_NA.setVisible(false);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(jLabel_Balanco_NA, null);
			jContentPane.add(getJScrollPane_Balanco(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_Balanco() {
		if (jScrollPane_Balanco == null) {
			jScrollPane_Balanco = new JScrollPane(getJTable_Balanco());
			// Starts at y 75, just under the label's band from y 50 to y 70.
			jScrollPane_Balanco.setBounds(new Rectangle(15, 75, 640, 895));
			// The horizontal bar is always shown, which keeps the viewport height the same whether
			// or not the value columns overflow.
			jScrollPane_Balanco.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			// The row-header view scrolls vertically with the main view, so each line item stays
			// aligned with its row of values.
			jScrollPane_Balanco.setRowHeaderView(getJTable_BalancoFixed());
			// Puts the fixed table's column header in the top-left corner, above the row header
			// and beside the value table's header.
			jScrollPane_Balanco.setCorner(JScrollPane.UPPER_LEFT_CORNER, getJTable_BalancoFixed().getTableHeader());
		}
		return jScrollPane_Balanco;
	}

	public JTable getJTable_Balanco() {
		if (jTable_Balanco == null) {
			jTable_Balanco = new JTable();
			// With auto-resize off, each column keeps its own width, so a wide table overflows and
			// scrolls horizontally instead of being squeezed.
			jTable_Balanco.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_Balanco;
	}

	public JTable getJTable_BalancoFixed() {
		if (jTable_BalancoFixed == null) {
			jTable_BalancoFixed = new JTable();
			// The width of 300 sets how wide the row-header viewport is, and the height of 0
			// leaves the height to the scroll pane.
			jTable_BalancoFixed.setPreferredScrollableViewportSize(new Dimension(300, 0));
		}
		return jTable_BalancoFixed;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// A scroll pane 640 wide gives a print width of 672.
		print_handler.scaleToWidth((int) (getJScrollPane_Balanco().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// For example, n_tab "2" adds " - Co-promotor n.º 2" to the header.
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Co-promotor n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer names the lead promoter whatever n_tab holds.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.Balanco.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		if (!jLabel_Balanco_NA.isVisible()) grp.add_grp(CBData.Balanco.validar(null, ""));
		return grp;
	}
}
