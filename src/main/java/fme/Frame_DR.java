/*
 * Builds the income-statement page as two tables side by side. Item names sit in a fixed left
 * table, and yearly values sit in a right table that scrolls sideways. Both panes share one
 * vertical scroll model, so rows stay aligned while the left pane shows no vertical bar of its
 * own. Clearing and validation act on CBData.DR, and validation is switched off by the red
 * not-applicable label. A container can hide the title and logo and set n_tab for the printed
 * header.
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

// Demonstração de Resultados: rubricas (CBTabela_DRFixed) à esquerda e valores por ano (CBTabela_DR) à direita
public class Frame_DR extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	public JLabel jLabel_DR_NA = null;
	private JScrollPane jScrollPane_DR = null;
	private JTable jTable_DR = null;
	private JScrollPane jScrollPane_DRFixed = null;
	private JTable jTable_DRFixed = null;
	public int n_anos = 6;	// anos com colunas na CBTabela_DR
	String tag = "";
	/**
	 * Empty unless a container sets it; once set, the print header names the co-promoter number.
	 */
	String n_tab = "";

	public Frame_DR() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		// The reported size is fixed and smaller than the 670 by 1500 frame set in initialize.
		return new Dimension(630, 1170);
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

	// página dentro de Frame_DR_N: o título é o do contentor
	void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		// Only the title and logo are hidden; unlike Frame_CurricTec, the tables stay where they
		// are.
		jLabel_QREN.setVisible(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   DEMONSTRAÇÃO DE RESULTADOS");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_DR_NA = new JLabel("Não aplicável");
			jLabel_DR_NA.setBounds(new Rectangle(15, 50, 640, 20));
			jLabel_DR_NA.setFont(fmeFrame.letra_titulo);
			jLabel_DR_NA.setForeground(Color.red);
			jLabel_DR_NA.setHorizontalAlignment(SwingConstants.CENTER);
			// Hidden by default; while it is shown, validar_pg skips CBData.DR.
			jLabel_DR_NA.setVisible(false);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(jLabel_DR_NA, null);
			// The fixed pane's getter also builds the values pane, because it borrows that pane's
			// scroll model; the next add then receives the same lazily made pane.
			jContentPane.add(getJScrollPane_DRFixed(), null);
			jContentPane.add(getJScrollPane_DR(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_DR() {
		if (jScrollPane_DR == null) {
			jScrollPane_DR = new JScrollPane(getJTable_DR());
			jScrollPane_DR.setBounds(new Rectangle(315, 75, 340, 1085));
			jScrollPane_DR.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_DR;
	}

	public JTable getJTable_DR() {
		if (jTable_DR == null) {
			jTable_DR = new JTable();
			// Columns keep their own widths instead of shrinking to fit 340 pixels, so extra year
			// columns overflow into the always-shown horizontal bar.
			jTable_DR.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_DR;
	}

	// rola na vertical com a tabela dos valores
	public JScrollPane getJScrollPane_DRFixed() {
		if (jScrollPane_DRFixed == null) {
			jScrollPane_DRFixed = new JScrollPane(getJTable_DRFixed());
			jScrollPane_DRFixed.setBounds(new Rectangle(15, 75, 300, 1068));
			jScrollPane_DRFixed.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			// The left pane adopts the right pane's vertical BoundedRangeModel, so a single scroll
			// position drives both views.
			jScrollPane_DRFixed.getVerticalScrollBar().setModel(getJScrollPane_DR().getVerticalScrollBar().getModel());
		}
		return jScrollPane_DRFixed;
	}

	public JTable getJTable_DRFixed() {
		if (jTable_DRFixed == null) jTable_DRFixed = new JTable();
		return jTable_DRFixed;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The two panes span x 15 to 655, which is 640 pixels; scaled by 1.05 this gives 672.
		print_handler.scaleToWidth((int) (640 * 1.05)); // largura das tabelas
		print_handler.margem_y = 50;
		// With n_tab "2", the header ends in " - Co-promotor n.º 2".
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Co-promotor n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.DR.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The label's visibility is the only switch here: while it is shown, the group stays
		// empty.
		if (!jLabel_DR_NA.isVisible()) grp.add_grp(CBData.DR.validar(null, ""));
		return grp;
	}
}
