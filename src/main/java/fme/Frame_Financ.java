/*
 * Shows the financing table for one entity: a title, the logo and a JTable in a scroll pane.
 * Printing, clearing and validating act on CBData.Finan. When the page is a tab of Frame_Financ_N,
 * tirar_titulo hides the title and logo, and n_tab carries the co-promoter number into the print
 * header.
 */
package fme;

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

// Quadro de financiamento (CBTabela_Finan): investimento e fontes de financiamento por ano
public class Frame_Financ extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JScrollPane jScrollPane_Financ = null;
	private JTable jTable_Financ = null;
	String tag = "";
	/**
	 * Empty on the stand-alone page; Frame_Financ_N sets it before it prints a tab.
	 */
	String n_tab = "";

	public Frame_Financ() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Overrides the size reported to callers: 630 by 320. Frame_Financ_N's nova_pagina uses this
	 * as the preferred size, not the 670 by 1500 set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 320);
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

	// página dentro de Frame_Financ_N: o título é o do contentor
	void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
	}

	/**
	 * Built once; each later call returns the same panel.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   QUADRO DE FINANCIAMENTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			JLabel jLabel_Financ = new JLabel("Investimento e Fontes de Financiamento (euros)");
			jLabel_Financ.setBounds(new Rectangle(15, 50, 640, 20));
			jLabel_Financ.setFont(fmeFrame.letra_bold);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(jLabel_Financ, null);
			jContentPane.add(getJScrollPane_Financ(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_Financ() {
		if (jScrollPane_Financ == null) {
			jScrollPane_Financ = new JScrollPane(getJTable_Financ());
			jScrollPane_Financ.setBounds(new Rectangle(15, 75, 640, 235));
		}
		return jScrollPane_Financ;
	}

	public JTable getJTable_Financ() {
		if (jTable_Financ == null) jTable_Financ = new JTable();
		return jTable_Financ;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		// A new CHPrint on each call, so print renders what the latest print_page prepared.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 5% wider than the table area: 640 * 1.05 = 672.
		print_handler.scaleToWidth((int) (getJScrollPane_Financ().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// Appends " - Co-promotor n.º N" only when n_tab is not empty, for example " - Co-promotor
		// n.º 2" for the second tab.
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Co-promotor n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * print_handler is assigned only in print_page, so print_page must run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.Finan.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// An empty suffix, so messages name no co-promoter; Frame_Financ_N passes " do co-promotor
		// n.º N" here instead.
		grp.add_grp(CBData.Finan.validar(null, ""));
		return grp;
	}
}
