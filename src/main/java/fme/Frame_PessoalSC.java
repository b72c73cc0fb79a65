/*
 * Builds a fixed-layout page with two stacked tables: subcontracted entities and the technicians
 * of those entities. The table data lives in CBData.SubContrat and CBData.PessoalSC, and
 * clear_page and validar_pg act on both of them in that order. Printing follows the usual pattern:
 * print_page sets up a new CHPrint with header and footers, and print forwards the page callbacks
 * to it. The footer always names the lead promoter.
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

public class Frame_PessoalSC extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JPanel jPanel_PessoalSC = null;
	private JScrollPane jScrollPane_SubContrat = null;
	private JTable jTable_SubContrat = null;
	private JScrollPane jScrollPane_PessoalSC = null;
	private JTable jTable_PessoalSC = null;
	public CBTabela_PessoalSC CBData_PessoalSC;
	String tag = "";

	public Frame_PessoalSC() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * A nominal page size of 630x460, reported instead of the 670x1000 bounds set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 460);
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			JLabel jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   PESSOAL TÉCNICO SUB-CONTRATADO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_PessoalSC(), null);
		}
		return jContentPane;
	}

	/**
	 * Every section heading shares x 10, width 620, height 20 and the bold font; only the text and
	 * vertical position change.
	 */
	private JLabel rotulo(String s, int y) {
		JLabel l = new JLabel(s);
		l.setBounds(new Rectangle(10, y, 620, 20));
		l.setFont(fmeFrame.letra_bold);
		return l;
	}

	private JPanel getJPanel_PessoalSC() {
		if (jPanel_PessoalSC == null) {
			jPanel_PessoalSC = new JPanel();
			jPanel_PessoalSC.setLayout(null);
			// Vertical stack inside the 400-pixel panel: heading at 8, first table 32 to 152,
			// heading at 162, second table 186 to 386.
			jPanel_PessoalSC.setBounds(new Rectangle(15, 50, 640, 400));
			jPanel_PessoalSC.setBorder(BorderFactory.createEtchedBorder());
			// The headings and scroll panes are added in top-to-bottom order; with a null layout
			// only their bounds decide where they appear.
			jPanel_PessoalSC.add(rotulo("Entidades sub-contratadas (investigação por contrato, assistência técnica e consultoria)", 8), null);
			jPanel_PessoalSC.add(getJScrollPane_SubContrat(), null);
			jPanel_PessoalSC.add(rotulo("Técnicos das entidades sub-contratadas", 162), null);
			jPanel_PessoalSC.add(getJScrollPane_PessoalSC(), null);
		}
		return jPanel_PessoalSC;
	}

	public JScrollPane getJScrollPane_SubContrat() {
		if (jScrollPane_SubContrat == null) {
			jScrollPane_SubContrat = new JScrollPane();
			jScrollPane_SubContrat.setBounds(new Rectangle(10, 32, 620, 120));
			jScrollPane_SubContrat.setViewportView(getJTable_SubContrat());
		}
		return jScrollPane_SubContrat;
	}

	public JTable getJTable_SubContrat() {
		if (jTable_SubContrat == null) {
			jTable_SubContrat = new JTable();
			// Only the font is set on this table; its model and columns are not configured in this
			// class.
			jTable_SubContrat.setFont(fmeFrame.letra);
		}
		return jTable_SubContrat;
	}

	public JScrollPane getJScrollPane_PessoalSC() {
		if (jScrollPane_PessoalSC == null) {
			jScrollPane_PessoalSC = new JScrollPane();
			jScrollPane_PessoalSC.setBounds(new Rectangle(10, 186, 620, 200));
			jScrollPane_PessoalSC.setViewportView(getJTable_PessoalSC());
		}
		return jScrollPane_PessoalSC;
	}

	public JTable getJTable_PessoalSC() {
		if (jTable_PessoalSC == null) {
			jTable_PessoalSC = new JTable();
			jTable_PessoalSC.setFont(fmeFrame.letra);
		}
		return jTable_PessoalSC;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The printout is scaled to 5 percent wider than the 640-pixel panel, which is 672.
		print_handler.scaleToWidth((int) (getJPanel_PessoalSC().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Unlike the co-promoter pages, the footer here is always the lead promoter's name.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Forwards to the handler created by the latest print_page, so print_page must be called
		// first.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Empties the subcontracted entities first and then their technicians; no other part of
		// CBData is reset.
		CBData.SubContrat.Clear();
		CBData.PessoalSC.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Both groups of results go into one group under the page caption, entities before
		// technicians.
		grp.add_grp(CBData.SubContrat.validar(null));
		grp.add_grp(CBData.PessoalSC.validar(null));
		return grp;
	}
}
