/*
 * Builds the technical-justification page: a bordered panel with a heading, one JTable in a scroll
 * pane and a label listing the row keys from TableKeyListener. Printing scales to that panel's
 * width and takes its header and footer from the page caption. Clearing and validation act on
 * CBData.CaracObjProd. There is no logo label, no tab number and no tirar_titulo here.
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

public class Frame_FundamTecn extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_CaracObjProd = null;
	private JScrollPane jScrollPane_CaracObjProd = null;
	private JTable jTable_CaracObjProd = null;
	String tag = "";

	public Frame_FundamTecn() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		// 630 by 410 covers the content, whose panel ends at y 50+350 = 400.
		return new Dimension(630, 410);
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
			// The title is 640 wide, as no logo sits beside it.
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   FUNDAMENTAÇÃO TÉCNICA");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_CaracObjProd(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_CaracObjProd() {
		if (jPanel_CaracObjProd == null) {
			JLabel jLabel_CaracObjProd = new JLabel();
			jLabel_CaracObjProd.setBounds(new Rectangle(14, 6, 610, 40));
			// HTML text lets the label wrap inside its 610 by 40 bounds.
			jLabel_CaracObjProd.setText("<html>Quantificação das características e objectivos do produto, processo ou serviço a desenvolver "
					+ "(o total da Importância Relativa deve ser 100%)</html>");
			jLabel_CaracObjProd.setFont(fmeFrame.letra_bold);
			JLabel jLabel_Teclas = new JLabel();
			// Placed just under the scroll pane, which ends at y 50+245 = 295 inside the panel.
			jLabel_Teclas.setBounds(new Rectangle(14, 300, 610, 40));
			// The key help is taken from TableKeyListener's constants, so it follows them if they
			// change.
			jLabel_Teclas.setText("<html>Teclas das linhas: " + TableKeyListener.TECLAS + "; " + TableKeyListener.COPIAR_SUBIR + "</html>");
			jLabel_Teclas.setFont(fmeFrame.letra);

			jPanel_CaracObjProd = new JPanel();
			jPanel_CaracObjProd.setLayout(null);
			jPanel_CaracObjProd.setBounds(new Rectangle(15, 50, 640, 350));
			jPanel_CaracObjProd.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CaracObjProd.add(jLabel_CaracObjProd, null);
			jPanel_CaracObjProd.add(getJScrollPane_CaracObjProd(), null);
			jPanel_CaracObjProd.add(jLabel_Teclas, null);
		}
		return jPanel_CaracObjProd;
	}

	public JScrollPane getJScrollPane_CaracObjProd() {
		if (jScrollPane_CaracObjProd == null) {
			// Built once and reused; the table is placed as its viewport view.
			jScrollPane_CaracObjProd = new JScrollPane();
			jScrollPane_CaracObjProd.setBounds(new Rectangle(14, 50, 610, 245));
			jScrollPane_CaracObjProd.setViewportView(getJTable_CaracObjProd());
		}
		return jScrollPane_CaracObjProd;
	}

	public JTable getJTable_CaracObjProd() {
		if (jTable_CaracObjProd == null) {
			jTable_CaracObjProd = new JTable();
		}
		return jTable_CaracObjProd;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 640 * 1.05 = 672, the panel width plus 5%.
		print_handler.scaleToWidth((int) (getJPanel_CaracObjProd().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// The header is the caption's title alone, since this page carries no co-promoter number.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Needs a prior print_page, the only place print_handler is assigned.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.CaracObjProd.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Calls validar with one argument, whereas the other pages pass a message suffix.
		grp.add_grp(CBData.CaracObjProd.validar(null));
		return grp;
	}
}
