/*
 * Shows one wrapped text area under a title label and a logo label, and links the page to one text
 * block of CBData chosen by its tag. set_params must run before printing or validating. The tag
 * picks the caption, the data block and the validation rule, and it stays empty until set. The
 * same class serves standalone pages and also, through tirar_titulo and n_tab, the per-co-promoter
 * tabs built by Frame_Texto1B_1_N. print_page sets up a CHPrint for this frame and print forwards
 * each page request to it, so print must only follow print_page.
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

// página de texto (TxtEvolucao, TxtOutrasInfo, TxtInvestigadores; e separadores de TxtEvolucao_N)
public class Frame_Texto1B_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Txt = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;
	/**
	 * Set by set_params, or copied from the container by Frame_Texto1B_1_N just before it prints
	 * this page.
	 */
	String tag = "";
	/**
	 * Co-promoter number as text, and empty on a standalone page; a non-empty value such as "2"
	 * adds " - Co-promotor n.º 2" to the printed header.
	 */
	String n_tab = "";

	public Frame_Texto1B_1() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		jLabel_Titulo.setText("   " + _lib.get_titulo(fmeFrame.Paginas.getCaption(tag)));
	}

	/**
	 * Reports a fixed 630 by 540 instead of the real bounds; fmeFrame.mostrar sizes the desktop
	 * from this height (540 + 60 = 600), and Frame_Texto1B_1_N uses it as the tab page's preferred
	 * size.
	 */
	public Dimension getSize() {
		return new Dimension(630, 540);
	}

	private void initialize() {
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// The content pane is jContentPane, already null-layout, so every child keeps the absolute
		// bounds given in the getters.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	// página dentro de Frame_Texto1B_1_N: o título é o do contentor
	void tirar_titulo() {
		// The labels are hidden rather than removed, so set_params can still write the title text
		// without failing.
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Txt(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 480));
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	/**
	 * Created lazily once; later calls return the same scroll pane, which wraps the single text
	 * area from getJTextArea_Txt.
	 */
	public JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(15, 15, 609, 450));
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
		// Scales to 5% more than the text panel's width: 640 * 1.05 = 672 after the int cast.
		print_handler.scaleToWidth((int) (getJPanel_Txt().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Co-promotor n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer's promoter name is read from the "nome" field of CBData.Promotor at print
		// time, not when the page is built.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	// o bloco desta página (um por tag)
	CBRegisto_Texto1B_1 bloco() {
		// Any tag other than the two named, including "TxtEvolucao" and an empty tag, maps to
		// CBData.TxtEvolucao.
		if (tag.equals("TxtOutrasInfo")) return CBData.TxtOutrasInfo;
		if (tag.equals("TxtInvestigadores")) return CBData.TxtInvestigadores;
		return CBData.TxtEvolucao;
	}

	public void clear_page() {
		bloco().Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Each tag gets its own check: validar_vazio for TxtOutrasInfo, validar_qinv for
		// TxtInvestigadores, and validar for the rest. All of them receive null and an empty
		// suffix, unlike the per-tab calls in Frame_Texto1B_1_N, which pass " do co-promotor n.º
		// N".
		if (tag.equals("TxtOutrasInfo")) grp.add_grp(CBData.TxtOutrasInfo.validar_vazio(null, ""));
		else if (tag.equals("TxtInvestigadores")) grp.add_grp(CBData.TxtInvestigadores.validar_qinv(null, ""));
		else grp.add_grp(CBData.TxtEvolucao.validar(null, ""));
		return grp;
	}
}
