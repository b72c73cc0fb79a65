/*
 * Page listing co-promoters and partners in two tables stacked inside one bordered panel, with a
 * line of key hints below them. Printing, clearing and validation act on CBData.ListaCoProm and
 * CBData.ListaParceiros together, with co-promoters handled first. print_page builds the CHPrint
 * that print() later uses, so it must run first.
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

public class Frame_ListaCoProm extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Lista = null;
	private JLabel jLabel_CoProm = null;
	private JLabel jLabel_Parceiros = null;
	private JLabel jLabel_Teclas = null;
	private JScrollPane jScrollPane_ListaCoProm = null;
	private JTable jTable_ListaCoProm = null;
	private JScrollPane jScrollPane_ListaParceiros = null;
	private JTable jTable_ListaParceiros = null;
	String tag = "";

	public Frame_ListaCoProm() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Reported size covers the title and the panel, which ends at y 50+485 = 535; it differs from
	 * the 670x1500 given to setSize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 540);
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

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CO-PROMOTORES E PARCEIROS");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo sits right of the 555-pixel title, from x 578, so the two do not overlap.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Lista(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Lista() {
		if (jPanel_Lista == null) {
			jLabel_CoProm = new JLabel();
			jLabel_CoProm.setBounds(new Rectangle(14, 8, 609, 20));
			jLabel_CoProm.setText("Co-Promotores");
			jLabel_CoProm.setFont(fmeFrame.letra_bold);

			jLabel_Parceiros = new JLabel();
			jLabel_Parceiros.setBounds(new Rectangle(14, 228, 609, 20));
			jLabel_Parceiros.setText("Parceiros");
			jLabel_Parceiros.setFont(fmeFrame.letra_bold);

			jLabel_Teclas = new JLabel();
			jLabel_Teclas.setBounds(new Rectangle(14, 445, 609, 32));
			// HTML lets the hints wrap across the label's 32-pixel height; the texts come from
			// TableKeyListener, with TableKeyListener.COPIAR_SUBIR added for the partners table
			// only.
			jLabel_Teclas.setText("<html>Linhas das tabelas: " + TableKeyListener.TECLAS + "; nos Parceiros: " + TableKeyListener.COPIAR_SUBIR + "</html>");
			jLabel_Teclas.setFont(fmeFrame.letra);

			jPanel_Lista = new JPanel();
			jPanel_Lista.setLayout(null);
			// Rows inside the panel: co-promoter label at 8, its table from 32 to 217, partner
			// label at 228, its table from 252 to 437, hints from 445 to 477, all within the
			// 485-pixel height.
			jPanel_Lista.setBounds(new Rectangle(15, 50, 640, 485));
			jPanel_Lista.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Lista.add(jLabel_CoProm, null);
			jPanel_Lista.add(getJScrollPane_ListaCoProm(), null);
			jPanel_Lista.add(jLabel_Parceiros, null);
			jPanel_Lista.add(getJScrollPane_ListaParceiros(), null);
			jPanel_Lista.add(jLabel_Teclas, null);
		}
		return jPanel_Lista;
	}

	public JScrollPane getJScrollPane_ListaCoProm() {
		if (jScrollPane_ListaCoProm == null) {
			jScrollPane_ListaCoProm = new JScrollPane();
			jScrollPane_ListaCoProm.setBounds(new Rectangle(14, 32, 610, 185));
			// The black line border frames the table inside the etched panel.
			jScrollPane_ListaCoProm.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_ListaCoProm.setViewportView(getJTable_ListaCoProm());
		}
		return jScrollPane_ListaCoProm;
	}

	public JTable getJTable_ListaCoProm() {
		if (jTable_ListaCoProm == null) {
			// Starts without a model; the public getter lets other code attach one and its key
			// handling.
			jTable_ListaCoProm = new JTable();
			jTable_ListaCoProm.setFont(fmeFrame.letra);
		}
		return jTable_ListaCoProm;
	}

	public JScrollPane getJScrollPane_ListaParceiros() {
		if (jScrollPane_ListaParceiros == null) {
			jScrollPane_ListaParceiros = new JScrollPane();
			jScrollPane_ListaParceiros.setBounds(new Rectangle(14, 252, 610, 185));
			jScrollPane_ListaParceiros.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_ListaParceiros.setViewportView(getJTable_ListaParceiros());
		}
		return jScrollPane_ListaParceiros;
	}

	public JTable getJTable_ListaParceiros() {
		if (jTable_ListaParceiros == null) {
			// Same font as the co-promoter table, so both lists print alike.
			jTable_ListaParceiros = new JTable();
			jTable_ListaParceiros.setFont(fmeFrame.letra);
		}
		return jTable_ListaParceiros;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);

		print_handler.start();
		// Printed width is 640*1.05 = 672 pixels, 5% over the panel.
		print_handler.scaleToWidth((int) (getJPanel_Lista().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Footers use the application title, the page number from the caption and the promoter's
		// "nome" field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Needs print_page to have run first, since that is where print_handler is set.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Both lists are cleared together, as the page shows them together.
		CBData.ListaCoProm.Clear();
		CBData.ListaParceiros.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Co-promoter messages come before partner messages in the group named by the page
		// caption.
		grp.add_grp(CBData.ListaCoProm.validar(null));
		grp.add_grp(CBData.ListaParceiros.validar(null));
		return grp;
	}
}
