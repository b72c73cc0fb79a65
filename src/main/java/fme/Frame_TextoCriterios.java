/*
 * A single page with a fixed title holds one wrapped text area for CBData.TextoCriterios, with an
 * instruction label above it. set_params only stores the tag, which print_page and validar_pg use
 * to look up the caption; the title text is fixed in the code. print_page sets up a CHPrint for
 * this frame and print forwards page requests to it, so print must follow print_page.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_TextoCriterios extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Txt = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;
	String tag = "";

	public Frame_TextoCriterios() {
		super();
		initialize();
	}

	/**
	 * params is ignored, and unlike in Frame_Texto1B_1 the title label is not updated here.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Fixed size of 630 by 600; fmeFrame.mostrar reads this height and gives a 660-pixel page.
	 */
	public Dimension getSize() {
		return new Dimension(630, 600);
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
			// The label is 640 wide and spans the text panel, because this page has no logo label.
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   FUNDAMENTAÇÃO DOS CRITÉRIOS DE SELECÇÃO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Txt(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			JLabel jLabel_Txt = new JLabel();
			// The html wrapper lets the label text wrap within its 40-pixel height.
			jLabel_Txt.setBounds(new Rectangle(14, 6, 610, 40));
			jLabel_Txt.setText("<html>Fundamente o enquadramento do projecto em cada um dos critérios de selecção "
					+ "previstos no Aviso de Abertura (máximo de 32000 caracteres).</html>");
			jLabel_Txt.setFont(fmeFrame.letra_bold);

			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 540));
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.add(jLabel_Txt, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			// Starts at y 50, below the instruction label, which ends at y 46.
			jScrollPane_Txt.setBounds(new Rectangle(14, 50, 610, 478));
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}

	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale width is 640 * 1.05 = 672 after the int cast.
		print_handler.scaleToWidth((int) (getJPanel_Txt().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// Unlike in Frame_Texto1B_1, the header never gets a co-promoter suffix.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.TextoCriterios.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// validar is called with null as its only argument, one argument fewer than the calls on
		// the Frame_Texto1B_1 blocks.
		grp.add_grp(CBData.TextoCriterios.validar(null));
		return grp;
	}
}
