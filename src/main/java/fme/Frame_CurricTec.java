/*
 * Shows one technician's curriculum: name, NIF, academic qualifications, and two wrapped text
 * areas for professional experience and role in the project. The record behind the page,
 * CBData_CurricTec, is assigned from outside. clear_page and validar_pg act on that record, so it
 * must be set before either is called. A container can hide the title with tirar_titulo, mark the
 * page not applicable with set_NA, and give a tab number in n_tab that print_page appends to the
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
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Frame_CurricTec extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_NA = null;
	private JPanel jPanel_CurricTec = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_NIF = null;
	private JTextField jTextField_Habilit = null;
	private JTextArea jTextArea_Experiencia = null;
	private JTextArea jTextArea_Funcoes = null;
	public CBRegisto_CurricTec CBData_CurricTec;
	/**
	 * validar_pg and Frame_CurricExt_N read this to skip the technician; change it through set_NA
	 * so the label and fields follow.
	 */
	public boolean NA = false;
	public String tag = "";
	/**
	 * Empty for a standalone page; once set, the printed header gains the technician number.
	 */
	public String n_tab = "";

	public Frame_CurricTec() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * The reported size is fixed and smaller than the 670 by 1000 frame set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 530);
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
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   CURRICULUM DO TÉCNICO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_CurricTec(), null);
		}
		return jContentPane;
	}

	/**
	 * Labels are 18 pixels high and share rows with the fields: 32 for name and NIF, 60 for
	 * qualifications.
	 */
	private JLabel rotulo(String s, int x, int y, int w) {
		JLabel l = new JLabel(s);
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setFont(fmeFrame.letra);
		return l;
	}

	private JScrollPane scroll(JTextArea a, int y, int h) {
		JScrollPane s = new JScrollPane(a);
		s.setBounds(new Rectangle(10, y, 620, h));
		s.setBorder(BorderFactory.createLineBorder(Color.black));
		return s;
	}

	private JPanel getJPanel_CurricTec() {
		if (jPanel_CurricTec == null) {
			jLabel_NA = new JLabel("Não aplicável");
			jLabel_NA.setBounds(new Rectangle(10, 8, 620, 18));
			jLabel_NA.setFont(fmeFrame.letra_bold);
			jLabel_NA.setForeground(Color.red);
			// Stays hidden until set_NA(true).
			jLabel_NA.setVisible(false);

			jPanel_CurricTec = new JPanel();
			jPanel_CurricTec.setLayout(null);
			// The panel starts at y 50 below the title; tirar_titulo moves it to y 10.
			jPanel_CurricTec.setBounds(new Rectangle(15, 50, 640, 470));
			jPanel_CurricTec.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CurricTec.add(jLabel_NA, null);
			jPanel_CurricTec.add(rotulo("Nome", 10, 32, 60), null);
			jPanel_CurricTec.add(getJTextField_Nome(), null);
			jPanel_CurricTec.add(rotulo("NIF", 485, 32, 35), null);
			jPanel_CurricTec.add(getJTextField_NIF(), null);
			jPanel_CurricTec.add(rotulo("Habilitações académicas", 10, 60, 160), null);
			jPanel_CurricTec.add(getJTextField_Habilit(), null);
			jPanel_CurricTec.add(rotulo("Experiência profissional", 10, 88, 300), null);
			// The experience area spans y 108 to 308 and the functions area spans 338 to 458,
			// inside the 470-pixel panel.
			jPanel_CurricTec.add(scroll(getJTextArea_Experiencia(), 108, 200), null);
			jPanel_CurricTec.add(rotulo("Funções no projecto", 10, 318, 300), null);
			jPanel_CurricTec.add(scroll(getJTextArea_Funcoes(), 338, 120), null);
		}
		return jPanel_CurricTec;
	}

	public JTextField getJTextField_Nome() {
		// The name field runs from x 70 to 470. The NIF label follows at 485 and its field at 520,
		// ending at 630.
		if (jTextField_Nome == null) jTextField_Nome = fmeFrame.campo(70, 32, 400);
		return jTextField_Nome;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) jTextField_NIF = fmeFrame.campo(520, 32, 110);
		return jTextField_NIF;
	}

	public JTextField getJTextField_Habilit() {
		if (jTextField_Habilit == null) jTextField_Habilit = fmeFrame.campo(170, 60, 460);
		return jTextField_Habilit;
	}

	private JTextArea area() {
		JTextArea a = new JTextArea();
		a.setLineWrap(true);
		a.setWrapStyleWord(true);
		a.setFont(fmeFrame.letra);
		return a;
	}

	public JTextArea getJTextArea_Experiencia() {
		if (jTextArea_Experiencia == null) jTextArea_Experiencia = area();
		return jTextArea_Experiencia;
	}

	public JTextArea getJTextArea_Funcoes() {
		if (jTextArea_Funcoes == null) jTextArea_Funcoes = area();
		return jTextArea_Funcoes;
	}

	/* NA = true: curriculum não aplicável (nova contratação) */
	public void set_NA(boolean b) {
		NA = b;
		jLabel_NA.setVisible(b);
		// Name and NIF stay editable when the page is not applicable; only qualifications,
		// experience and functions are disabled.
		getJTextField_Habilit().setEnabled(!b);
		getJTextArea_Experiencia().setEnabled(!b);
		getJTextArea_Funcoes().setEnabled(!b);
	}

	/* dentro de um contentor (Frame_X_N) o título é o do contentor */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		// With the title hidden, the panel moves up 40 pixels, from y 50 to y 10.
		getJPanel_CurricTec().setLocation(15, 10);
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The 640-pixel panel is printed at a width of 672, which is 5% wider.
		print_handler.scaleToWidth((int) (getJPanel_CurricTec().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// With n_tab "3", the header reads the caption title followed by " - tec. n.º 3".
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - tec. n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Throws NullPointerException if CBData_CurricTec was never assigned.
		CBData_CurricTec.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// A not-applicable page adds no messages, leaving the group empty.
		if (!NA) grp.add_grp(CBData_CurricTec.validar(null, ""));
		return grp;
	}
}
