/*
 * Builds the fixed-layout form page that describes one promoter: the SME-recommendation
 * declaration, partner and holdings tables, company size, staff by qualification level and
 * financial autonomy. getJContentPane stacks the sections from top to bottom through painel,
 * rotulo and nao_aplicavel. The lazy getters create each field once, so any caller that binds data
 * gets the same instance every time. The same class serves the lead promoter, with n_tab 0, and
 * each co-promoter tab in Frame_IdProm_3_N, which hides the title, sets n_tab and reads the four
 * "Não aplicável" labels. print_page must run before print, because print delegates to the handler
 * that print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_IdProm_3 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	CBRegisto_RecomPME cbd_recom_pme;
	int n_tab = 0;	// 0 = promotor líder; i = co-promotor n.º i

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_RecomPME = null;
	private JCheckBox jCheckBox_RecomPME = null;
	public JCheckBox jCheckBox_RecomPMEClear = new JCheckBox();
	private JScrollPane jScrollPane_Socios = null, jScrollPane_Part = null, jScrollPane_NivQual = null;
	private JTable jTable_Socios = null, jTable_Part = null, jTable_NivQual = null;
	private JTextField jTextField_Efectivo = null, jTextField_VolNegocios = null, jTextField_Balanco = null;
	private JCheckBox jCheckBox_Micro = null, jCheckBox_Pequena = null, jCheckBox_Media = null, jCheckBox_Grande = null;
	public JCheckBox jCheckBox_DimClear = new JCheckBox();
	private JTextField jTextField_CapProprio = null, jTextField_Activo = null, jTextField_AutFin = null;
	public JLabel jLabel_Socios_NA, jLabel_Part_NA, jLabel_Dimensao_NA, jLabel_AutFin_NA;
	String tag = "";

	public Frame_IdProm_3() {
		super();
		initialize();
	}

	/**
	 * Only the tag is kept; it is later used to look up the page caption for printing and
	 * validation, and params is ignored.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Reports a fixed page extent instead of the 670 x 1500 set in initialize; 920 is the bottom
	 * of the last section (810 + 100) plus a 10-pixel margin, and Frame_IdProm_3_N uses this value
	 * as each tab page's preferred size.
	 */
	public Dimension getSize() {
		return new Dimension(630, 920);
	}

	private void initialize() {
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Absolute positioning throughout: every child is placed by setBounds, so moving a section
		// means changing its y and the y of every section below it.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Used on pages embedded in Frame_IdProm_3_N, where the tab caption takes the place of the
	 * title.
	 */
	void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_RecomPME(), null);

			// Sections are chained with 10-pixel gaps: 135 + 175 = 310, so the next one starts at
			// 320; keep this chain when resizing any one section.
			JPanel p = painel("Sócios (detentores do capital social)", 135, 175);
			// Each cover is created right after painel and before the section's fields, so it
			// comes before them in the panel's child order.
			jLabel_Socios_NA = nao_aplicavel(p);
			p.add(getJScrollPane_Socios(), null);

			p = painel("Participações do promotor no capital de outras empresas", 320, 155);
			jLabel_Part_NA = nao_aplicavel(p);
			p.add(getJScrollPane_Part(), null);

			p = painel("Dimensão da empresa (último exercício encerrado)", 485, 120);
			jLabel_Dimensao_NA = nao_aplicavel(p);
			rotulo(p, "Efectivo (UTA)", 14, 35, 120);
			p.add(getJTextField_Efectivo(), null);
			rotulo(p, "Volume de negócios (€)", 225, 35, 140);
			p.add(getJTextField_VolNegocios(), null);
			rotulo(p, "Balanço total (€)", 435, 35, 120);
			p.add(getJTextField_Balanco(), null);
			rotulo(p, "Classe de dimensão", 14, 85, 120);
			p.add(getJCheckBox_Micro(), null);
			p.add(getJCheckBox_Pequena(), null);
			p.add(getJCheckBox_Media(), null);
			p.add(getJCheckBox_Grande(), null);

			// This section gets no "Não aplicável" cover, so Frame_IdProm_3_N always validates it.
			p = painel("Trabalhadores por nível de qualificação (último exercício encerrado)", 615, 185);
			p.add(getJScrollPane_NivQual(), null);

			p = painel("Autonomia financeira (último exercício encerrado)", 810, 100);
			jLabel_AutFin_NA = nao_aplicavel(p);
			rotulo(p, "Capitais próprios (€)", 14, 35, 180);
			p.add(getJTextField_CapProprio(), null);
			rotulo(p, "Activo líquido (€)", 225, 35, 180);
			p.add(getJTextField_Activo(), null);
			rotulo(p, "Autonomia financeira (%)", 435, 35, 180);
			p.add(getJTextField_AutFin(), null);
			rotulo(p, "Autonomia financeira = Capitais próprios / Activo líquido x 100", 14, 76, 500);
		}
		return jContentPane;
	}

	// secção: painel com título; os filhos podem sobrepor-se (rótulo "Não aplicável")
	private JPanel painel(String titulo, int y, int h) {
		// Returning false tells Swing that children may overlap, so the opaque cover label is
		// repainted correctly over the fields it hides.
		JPanel p = new JPanel() {
			private static final long serialVersionUID = 1L;
			public boolean isOptimizedDrawingEnabled() { return false; }
		};
		p.setLayout(null);
		p.setBounds(new Rectangle(15, y, 640, h));
		p.setBorder(BorderFactory.createEtchedBorder());
		rotulo(p, titulo, 14, 8, 610).setFont(fmeFrame.letra_bold);
		// Adds the new panel to jContentPane, so that pane must already exist; inside
		// getJContentPane it is created before the first painel call.
		jContentPane.add(p, null);
		return p;
	}

	private JLabel rotulo(JPanel p, String t, int x, int y, int w) {
		JLabel l = new JLabel(t);
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setFont(fmeFrame.letra);
		p.add(l, null);
		return l;
	}

	// cobre a secção por baixo do título; acrescentado primeiro, fica por cima
	private JLabel nao_aplicavel(JPanel p) {
		// Height is the panel height less 32: for the 175-pixel partners section the cover runs
		// from y 30 to 173, 143 pixels, and leaves the section title visible.
		JLabel l = new JLabel("Não aplicável", SwingConstants.CENTER);
		l.setBounds(new Rectangle(2, 30, 636, p.getHeight() - 32));
		l.setFont(fmeFrame.letra_bold);
		// Opaque, so the fields under it are hidden rather than overlaid with text.
		l.setOpaque(true);
		l.setVisible(false);
		// An empty listener still makes the label the target of mouse events in its area, so
		// clicks don't reach the fields beneath while it is shown.
		l.addMouseListener(new MouseAdapter() {});
		p.add(l, null);
		return l;
	}

	private JPanel getJPanel_RecomPME() {
		if (jPanel_RecomPME == null) {
			jPanel_RecomPME = new JPanel();
			jPanel_RecomPME.setLayout(null);
			jPanel_RecomPME.setBounds(new Rectangle(15, 50, 640, 75));
			jPanel_RecomPME.setBorder(BorderFactory.createEtchedBorder());
			JLabel l = rotulo(jPanel_RecomPME, "<html>Nos termos da Recomendação 2003/361/CE da Comissão Europeia, de 6 de Maio, declara-se que os sócios, "
					+ "as participações e a dimensão indicados nesta página têm em conta as empresas parceiras e associadas.</html>", 14, 8, 570);
			// The 18-pixel height from rotulo is too short for the wrapped HTML text, so the
			// bounds are reset to 60 and the text is top-aligned.
			l.setBounds(new Rectangle(14, 8, 570, 60));
			l.setVerticalAlignment(SwingConstants.TOP);
			jPanel_RecomPME.add(getJCheckBox_RecomPME(), null);
		}
		return jPanel_RecomPME;
	}

	public JCheckBox getJCheckBox_RecomPME() {
		// Sits at the right of the declaration text and has no caption of its own.
		if (jCheckBox_RecomPME == null) jCheckBox_RecomPME = caixa("", 596, 25, 30);
		return jCheckBox_RecomPME;
	}

	private JCheckBox caixa(String t, int x, int y, int w) {
		JCheckBox c = new JCheckBox(t);
		c.setBounds(new Rectangle(x, y, w, 22));
		c.setFont(fmeFrame.letra);
		return c;
	}

	public JCheckBox getJCheckBox_Micro() {
		if (jCheckBox_Micro == null) jCheckBox_Micro = caixa("Micro", 140, 83, 90);
		return jCheckBox_Micro;
	}

	public JCheckBox getJCheckBox_Pequena() {
		if (jCheckBox_Pequena == null) jCheckBox_Pequena = caixa("Pequena", 240, 83, 90);
		return jCheckBox_Pequena;
	}

	public JCheckBox getJCheckBox_Media() {
		if (jCheckBox_Media == null) jCheckBox_Media = caixa("Média", 340, 83, 90);
		return jCheckBox_Media;
	}

	public JCheckBox getJCheckBox_Grande() {
		if (jCheckBox_Grande == null) jCheckBox_Grande = caixa("Grande", 440, 83, 90);
		return jCheckBox_Grande;
	}

	private JTextField campo(int x, int y, int w) {
		JTextField f = fmeFrame.campo(x, y, w);
		// Numeric entry fields are right-aligned; everything else comes from fmeFrame.campo.
		f.setHorizontalAlignment(SwingConstants.RIGHT);
		return f;
	}

	public JTextField getJTextField_Efectivo() {
		if (jTextField_Efectivo == null) jTextField_Efectivo = campo(14, 55, 180);
		return jTextField_Efectivo;
	}

	public JTextField getJTextField_VolNegocios() {
		if (jTextField_VolNegocios == null) jTextField_VolNegocios = campo(225, 55, 180);
		return jTextField_VolNegocios;
	}

	public JTextField getJTextField_Balanco() {
		if (jTextField_Balanco == null) jTextField_Balanco = campo(435, 55, 180);
		return jTextField_Balanco;
	}

	public JTextField getJTextField_CapProprio() {
		if (jTextField_CapProprio == null) jTextField_CapProprio = campo(14, 55, 180);
		return jTextField_CapProprio;
	}

	public JTextField getJTextField_Activo() {
		if (jTextField_Activo == null) jTextField_Activo = campo(225, 55, 180);
		return jTextField_Activo;
	}

	public JTextField getJTextField_AutFin() {
		if (jTextField_AutFin == null) {
			jTextField_AutFin = campo(435, 55, 180);
			// Read-only: the value is the ratio given in the label below, e.g. 40 000 / 100 000 x
			// 100 = 40, and the user does not type it.
			jTextField_AutFin.setEditable(false);
		}
		return jTextField_AutFin;
	}

	/**
	 * All three tables sit at the same offset under their section title; only width and height
	 * vary.
	 */
	private JScrollPane scroll(JTable t, int w, int h) {
		JScrollPane s = new JScrollPane();
		s.setBounds(new Rectangle(14, 32, w, h));
		s.setBorder(BorderFactory.createLineBorder(Color.black));
		s.setViewportView(t);
		return s;
	}

	public JScrollPane getJScrollPane_Socios() {
		if (jScrollPane_Socios == null) jScrollPane_Socios = scroll(getJTable_Socios(), 610, 130);
		return jScrollPane_Socios;
	}

	public JTable getJTable_Socios() {
		if (jTable_Socios == null) jTable_Socios = new JTable();
		return jTable_Socios;
	}

	public JScrollPane getJScrollPane_Part() {
		if (jScrollPane_Part == null) jScrollPane_Part = scroll(getJTable_Part(), 610, 110);
		return jScrollPane_Part;
	}

	public JTable getJTable_Part() {
		if (jTable_Part == null) jTable_Part = new JTable();
		return jTable_Part;
	}

	public JScrollPane getJScrollPane_NivQual() {
		if (jScrollPane_NivQual == null) jScrollPane_NivQual = scroll(getJTable_NivQual(), 400, 140);
		return jScrollPane_NivQual;
	}

	public JTable getJTable_NivQual() {
		if (jTable_NivQual == null) jTable_NivQual = new JTable();
		return jTable_NivQual;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the page so the 640-pixel panel width, widened by 5% to 672, fits the print
		// width.
		print_handler.scaleToWidth((int) (getJPanel_RecomPME().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// n_tab 0 prints the lead promoter's name; otherwise it uses row n_tab - 1 of the
		// co-promoter list, e.g. tab 2 reads the design value of row 1.
		print_handler.footer_promotor = n_tab == 0 ? CBData.Promotor.getByName("nome").v : CBData.ListaCoProm.getColValue("design", n_tab - 1);
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler made by print_page, so print_page must have run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the global CBData records; co-promoter pages are cleared through
	 * Frame_IdProm_3_N.clear_page(i) instead.
	 */
	public void clear_page() {
		CBData.RecomPME.Clear();
		CBData.Socios.Clear();
		CBData.Part.Clear();
		CBData.Dimensao.Clear();
		CBData.NivQual.Clear();
		CBData.AutoFin.Clear();
	}

	/**
	 * Validates all six sections with an empty suffix, whether or not any "Não aplicável" cover is
	 * shown.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.RecomPME.validar(null, ""));
		grp.add_grp(CBData.Socios.validar(null, ""));
		grp.add_grp(CBData.Part.validar(null, ""));
		grp.add_grp(CBData.Dimensao.validar(null, ""));
		grp.add_grp(CBData.NivQual.validar(null, ""));
		grp.add_grp(CBData.AutoFin.validar(null, ""));
		return grp;
	}
}
