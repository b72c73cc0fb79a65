/*
 * Builds a fixed-layout page with one table of technical staff, a heading above it and a line of
 * row-key shortcuts below. The data belongs to CBData.Tecnicos, which clear_page empties and
 * validar_pg checks. print_page sets up a new CHPrint with header, footers and a 5 percent wider
 * scale, and the print callback forwards to it.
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

public class Frame_Tecnicos extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JPanel jPanel_Tecnicos = null;
	private JScrollPane jScrollPane_Tecnicos = null;
	private JTable jTable_Tecnicos = null;
	public CBTabela_Tecnicos CBData_Tecnicos;
	String tag = "";

	public Frame_Tecnicos() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Reports a nominal size of 630x350 instead of the real 670x1000 bounds.
	 */
	public Dimension getSize() {
		return new Dimension(630, 350);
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
			jLabel_Titulo.setText("   PESSOAL TÉCNICO A AFECTAR AO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Tecnicos(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Tecnicos() {
		if (jPanel_Tecnicos == null) {
			JLabel jLabel_Tecnicos = new JLabel();
			jLabel_Tecnicos.setBounds(new Rectangle(10, 8, 620, 20));
			jLabel_Tecnicos.setText("Pessoal técnico do promotor e dos co-promotores a afectar ao projecto");
			jLabel_Tecnicos.setFont(fmeFrame.letra_bold);
			JLabel jLabel_Teclas = new JLabel();
			jLabel_Teclas.setBounds(new Rectangle(10, 260, 620, 20));
			// The text comes from TableKeyListener.TECLAS, so it always matches that constant.
			jLabel_Teclas.setText("Linhas: " + TableKeyListener.TECLAS);
			jLabel_Teclas.setFont(fmeFrame.letra);

			jPanel_Tecnicos = new JPanel();
			jPanel_Tecnicos.setLayout(null);
			jPanel_Tecnicos.setBounds(new Rectangle(15, 50, 640, 290));
			jPanel_Tecnicos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Tecnicos.add(jLabel_Tecnicos, null);
			jPanel_Tecnicos.add(getJScrollPane_Tecnicos(), null);
			jPanel_Tecnicos.add(jLabel_Teclas, null);
		}
		return jPanel_Tecnicos;
	}

	public JScrollPane getJScrollPane_Tecnicos() {
		if (jScrollPane_Tecnicos == null) {
			jScrollPane_Tecnicos = new JScrollPane();
			jScrollPane_Tecnicos.setBounds(new Rectangle(10, 32, 620, 220));
			jScrollPane_Tecnicos.setViewportView(getJTable_Tecnicos());
		}
		return jScrollPane_Tecnicos;
	}

	public JTable getJTable_Tecnicos() {
		if (jTable_Tecnicos == null) {
			jTable_Tecnicos = new JTable();
			// Only the font is set here; the model and columns are not configured in this class.
			jTable_Tecnicos.setFont(fmeFrame.letra);
		}
		return jTable_Tecnicos;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// 640 * 1.05 = 672 pixels is the width the printout is scaled to.
		print_handler.scaleToWidth((int) (getJPanel_Tecnicos().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer uses the lead promoter's name even though the table covers co-promoters as
		// well.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_page has to run first, since this forwards to the handler it creates.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.Tecnicos.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// All messages are grouped under this page's caption taken from tag.
		grp.add_grp(CBData.Tecnicos.validar(null));
		return grp;
	}
}
