/*
 * Builds the promoter identification page: entity data and contact person in text fields, and CAE
 * codes and establishments in two tables, each group in its own bordered panel stacked down the
 * page. Clearing and validation act on four CBData sets for the main promoter: Promotor, Contacto,
 * PromCae and PromLocal. When the page is a tab of Frame_IdProm_1_N, tirar_titulo hides the title
 * and logo, and n_tab adds the co-promoter number to the printed header. Components are built
 * lazily through getters, so each one exists only once.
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
import javax.swing.JTextField;

public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_Promotor = null;
	private JPanel jPanel_Contacto = null;
	private JPanel jPanel_CAE = null;
	private JPanel jPanel_PromLocal = null;
	private JTextField jTextField_NIF = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_DtInicio = null;
	private JTextField jTextField_Morada = null;
	private JTextField jTextField_Localidade = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_Concelho = null;
	private JTextField jTextField_ContNome = null;
	private JTextField jTextField_ContTelefone = null;
	private JTextField jTextField_ContEmail = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable jTable_CAE = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable jTable_PromLocal = null;
	String tag = "";
	/**
	 * Empty for the main promoter; Frame_IdProm_1_N sets it before it prints a tab.
	 */
	String n_tab = "";

	public Frame_IdProm_1() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		// Height 670 covers the last panel, which ends at y 485+180 = 665.
		return new Dimension(630, 670);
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

	// página dentro de Frame_IdProm_1_N: o título é o do contentor
	void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
	}

	/**
	 * A bordered, null-layout panel at x 15 and 640 wide. The caller gives y and height, and the
	 * children's coordinates are relative to this panel.
	 */
	private JPanel painel(int y, int h) {
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(new Rectangle(15, y, 640, h));
		p.setBorder(BorderFactory.createEtchedBorder());
		return p;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   IDENTIFICAÇÃO DO PROMOTOR");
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
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Contacto(), null);
			jContentPane.add(getJPanel_CAE(), null);
			jContentPane.add(getJPanel_PromLocal(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			// Sets the field and a short local alias together. The 165-high panel ends at y 215,
			// leaving a 10-pixel gap before the contact panel.
			JPanel p = jPanel_Promotor = painel(50, 165);
			fmeFrame.label(p, "Identificação da Entidade", 14, 8, 400, true);
			// Each label shares its field's y: label "NIF" at y 35 pairs with campo(80, 35, 100)
			// in getJTextField_NIF.
			fmeFrame.label(p, "NIF", 14, 35, 60, false);
			p.add(getJTextField_NIF(), null);
			// This label runs from x 250 to 520, just before the date field at 525.
			fmeFrame.label(p, "Data de Início de Actividade (aaaa-mm-dd)", 250, 35, 270, false);
			p.add(getJTextField_DtInicio(), null);
			fmeFrame.label(p, "Nome", 14, 60, 60, false);
			p.add(getJTextField_Nome(), null);
			fmeFrame.label(p, "Morada", 14, 85, 60, false);
			p.add(getJTextField_Morada(), null);
			fmeFrame.label(p, "Localidade", 14, 110, 60, false);
			p.add(getJTextField_Localidade(), null);
			fmeFrame.label(p, "Código Postal", 400, 110, 110, false);
			p.add(getJTextField_CodPostal(), null);
			fmeFrame.label(p, "Concelho", 14, 135, 60, false);
			p.add(getJTextField_Concelho(), null);
		}
		return jPanel_Promotor;
	}

	private JPanel getJPanel_Contacto() {
		if (jPanel_Contacto == null) {
			// y 225, height 90, ending at 315, 10 above the CAE panel.
			JPanel p = jPanel_Contacto = painel(225, 90);
			fmeFrame.label(p, "Pessoa de Contacto", 14, 8, 400, true);
			fmeFrame.label(p, "Nome", 14, 35, 60, false);
			p.add(getJTextField_ContNome(), null);
			fmeFrame.label(p, "Telefone", 14, 60, 60, false);
			p.add(getJTextField_ContTelefone(), null);
			fmeFrame.label(p, "E-mail", 240, 60, 50, false);
			p.add(getJTextField_ContEmail(), null);
		}
		return jPanel_Contacto;
	}

	private JPanel getJPanel_CAE() {
		if (jPanel_CAE == null) {
			// y 325, height 150, ending at 475.
			JPanel p = jPanel_CAE = painel(325, 150);
			fmeFrame.label(p, "Actividades Económicas (CAE), por ordem decrescente de %", 14, 8, 600, true);
			p.add(getJScrollPane_CAE(), null);
		}
		return jPanel_CAE;
	}

	private JPanel getJPanel_PromLocal() {
		if (jPanel_PromLocal == null) {
			// y 485, height 180, ending at 665, inside the reported height of 670.
			JPanel p = jPanel_PromLocal = painel(485, 180);
			fmeFrame.label(p, "Estabelecimentos", 14, 8, 600, true);
			p.add(getJScrollPane_PromLocal(), null);
		}
		return jPanel_PromLocal;
	}

	public JTextField getJTextField_NIF() {
		// Field x 80 starts just after the label at 14 with width 60, which ends at 74.
		if (jTextField_NIF == null) jTextField_NIF = fmeFrame.campo(80, 35, 100);
		return jTextField_NIF;
	}

	public JTextField getJTextField_DtInicio() {
		if (jTextField_DtInicio == null) jTextField_DtInicio = fmeFrame.campo(525, 35, 100);
		return jTextField_DtInicio;
	}

	public JTextField getJTextField_Nome() {
		// Starts at 80 and is 545 wide, so it ends at 625, inside the 640-wide panel.
		if (jTextField_Nome == null) jTextField_Nome = fmeFrame.campo(80, 60, 545);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) jTextField_Morada = fmeFrame.campo(80, 85, 545);
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) jTextField_Localidade = fmeFrame.campo(80, 110, 300);
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) jTextField_CodPostal = fmeFrame.campo(525, 110, 100);
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_Concelho() {
		if (jTextField_Concelho == null) jTextField_Concelho = fmeFrame.campo(80, 135, 300);
		return jTextField_Concelho;
	}

	public JTextField getJTextField_ContNome() {
		if (jTextField_ContNome == null) jTextField_ContNome = fmeFrame.campo(80, 35, 545);
		return jTextField_ContNome;
	}

	public JTextField getJTextField_ContTelefone() {
		if (jTextField_ContTelefone == null) jTextField_ContTelefone = fmeFrame.campo(80, 60, 140);
		return jTextField_ContTelefone;
	}

	public JTextField getJTextField_ContEmail() {
		if (jTextField_ContEmail == null) jTextField_ContEmail = fmeFrame.campo(290, 60, 335);
		// Starts at 290, where the "E-mail" label (240, width 50) ends.
		return jTextField_ContEmail;
	}

	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			// Starts at y 32 under the heading and is 106 high, ending at 138 in the 150-high
			// panel.
			jScrollPane_CAE.setBounds(new Rectangle(14, 32, 610, 106));
			jScrollPane_CAE.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
		}
		return jScrollPane_CAE;
	}

	public JTable getJTable_CAE() {
		if (jTable_CAE == null) {
			jTable_CAE = new JTable();
			jTable_CAE.setFont(fmeFrame.letra);
		}
		return jTable_CAE;
	}

	public JScrollPane getJScrollPane_PromLocal() {
		if (jScrollPane_PromLocal == null) {
			jScrollPane_PromLocal = new JScrollPane();
			// Starts at y 32 and is 136 high, ending at 168 in the 180-high panel.
			jScrollPane_PromLocal.setBounds(new Rectangle(14, 32, 610, 136));
			jScrollPane_PromLocal.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
		}
		return jScrollPane_PromLocal;
	}

	public JTable getJTable_PromLocal() {
		if (jTable_PromLocal == null) {
			jTable_PromLocal = new JTable();
			jTable_PromLocal.setFont(fmeFrame.letra);
		}
		return jTable_PromLocal;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);

		print_handler.start();
		// The width comes from the entity panel: 640 * 1.05 = 672.
		print_handler.scaleToWidth((int) (getJPanel_Promotor().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// Adds " - Co-promotor n.º N" only when a container has set n_tab.
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Co-promotor n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is set only by print_page, which must come first.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears the main promoter's data; Frame_IdProm_1_N clears the per-co-promoter entries
		// instead.
		CBData.Promotor.Clear();
		CBData.Contacto.Clear();
		CBData.PromCae.Clear();
		CBData.PromLocal.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Validates the same four sets in the same order as clear_page, with no suffix in the
		// messages.
		grp.add_grp(CBData.Promotor.validar(null, ""));
		grp.add_grp(CBData.Contacto.validar(null, ""));
		grp.add_grp(CBData.PromCae.validar(null, ""));
		grp.add_grp(CBData.PromLocal.validar(null, ""));
		return grp;
	}
}
