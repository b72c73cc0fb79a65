/*
 * Shows the project's activity list in a fixed-layout internal frame and plugs it into the
 * Pagina_Base page calls. set_params stores the page tag, and print_page and validar_pg use it to
 * look up the page caption in fmeFrame.Paginas. The table is created empty; its model is attached
 * elsewhere through getJTable_ActLista. Printing takes two steps: print_page builds a CHPrint for
 * this frame and starts the job, then print forwards each page request to that handler. print
 * therefore cannot work before print_page has assigned print_handler.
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

public class Frame_ActLista extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	String tag = "";

	private JPanel jContentPane = null;
	private JPanel jPanel_ActLista = null;
	private JScrollPane jScrollPane_ActLista = null;
	private JTable jTable_ActLista = null;

	public Frame_ActLista() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Reports a fixed 630x415 rather than the 670x1000 set in initialize, so any caller that sizes
	 * or places this frame through getSize gets these numbers.
	 */
	public Dimension getSize() {
		return new Dimension(630, 415);
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Absolute positioning: each child carries its own Rectangle bounds, so moving or resizing
		// a component means editing those numbers by hand.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			JLabel jLabel_Titulo = new JLabel("   ACTIVIDADES DO PROJECTO");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			JLabel jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_ActLista(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_ActLista() {
		if (jPanel_ActLista == null) {
			JLabel jLabel_Lista = new JLabel("Lista das Actividades do Projecto");
			jLabel_Lista.setBounds(new Rectangle(10, 10, 620, 18));
			jLabel_Lista.setFont(fmeFrame.letra_bold);
			// The html wrapper lets the key help text from TableKeyListener.TECLAS wrap across the
			// label's 44-pixel height instead of being cut off on one line.
			JLabel jLabel_Teclas = new JLabel("<html>Teclas: " + TableKeyListener.TECLAS + "</html>");
			jLabel_Teclas.setBounds(new Rectangle(10, 308, 620, 44));
			jLabel_Teclas.setFont(fmeFrame.letra);

			jPanel_ActLista = new JPanel();
			jPanel_ActLista.setLayout(null);
			jPanel_ActLista.setBounds(new Rectangle(15, 50, 640, 360));
			jPanel_ActLista.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ActLista.add(jLabel_Lista, null);
			jPanel_ActLista.add(getJScrollPane_ActLista(), null);
			jPanel_ActLista.add(jLabel_Teclas, null);
		}
		return jPanel_ActLista;
	}

	public JScrollPane getJScrollPane_ActLista() {
		if (jScrollPane_ActLista == null) {
			jScrollPane_ActLista = new JScrollPane();
			jScrollPane_ActLista.setBounds(new Rectangle(10, 35, 620, 270));
			jScrollPane_ActLista.setViewportView(getJTable_ActLista());
		}
		return jScrollPane_ActLista;
	}

	public JTable getJTable_ActLista() {
		if (jTable_ActLista == null) {
			jTable_ActLista = new JTable();
			jTable_ActLista.setFont(fmeFrame.letra);
		}
		return jTable_ActLista;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Fits the print to 5% more than the panel's width: the 640-pixel list panel gives
		// (int)(640 * 1.05) = 672.
		print_handler.scaleToWidth((int) (getJPanel_ActLista().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Empties the shared activity list in CBData directly; nothing here touches the table
	 * component.
	 */
	public void clear_page() {
		CBData.ActLista.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The list's own validation group goes under a group titled with the page caption; if
		// validar returns null, add_grp skips it and the page group has no children.
		grp.add_grp(CBData.ActLista.validar(null));
		return grp;
	}
}
