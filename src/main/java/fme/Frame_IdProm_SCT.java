/*
 * Builds the form page that identifies a scientific and technological system entity: the R&D unit,
 * VAT regime, deferred-income projects, four yes/no sections that each have a list, and free text
 * on other relevant aspects. getJContentPane stacks fixed-position panels made by painel and
 * seccao and fills them through lazy getters, so each control is created once. set_NA switches a
 * page to "Não aplicável", which disables every control and makes validar_pg return an empty
 * group. print_page must come before print; clear_page and validar_pg act on the global CBData
 * records.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

// Identificação da entidade do SCT (Sistema Científico e Tecnológico): promotor líder e, em Frame_IdProm_SCT_N, cada co-promotor
public class Frame_IdProm_SCT extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	private JLabel jLabel_NA = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_Faculdade = null;
	private JTextField jTextField_Universidade = null;
	private JCheckBox jCheckBox_IVAGeral = null;
	private JCheckBox jCheckBox_IVAReal = null;
	private JCheckBox jCheckBox_IVAPro = null;
	private JCheckBox jCheckBox_IVAIsento = null;
	private JTextField jTextField_TaxaPro = null;
	private JScrollPane jScrollPane_ProvDiferidos = null;
	private JTable jTable_ProvDiferidos = null;
	private JCheckBox jCheckBox_RegPropIDTSim = null;
	private JCheckBox jCheckBox_RegPropIDTNao = null;
	private JScrollPane jScrollPane_RegPropIDT2 = null;
	private JTable jTable_RegPropIDT2 = null;
	private JCheckBox jCheckBox_TecnolIDTSim = null;
	private JCheckBox jCheckBox_TecnolIDTNao = null;
	private JScrollPane jScrollPane_TecnolIDT = null;
	private JTable jTable_TecnolIDT = null;
	private JCheckBox jCheckBox_ProjIDT2Sim = null;
	private JCheckBox jCheckBox_ProjIDT2Nao = null;
	private JScrollPane jScrollPane_ProjIDT2 = null;
	private JTable jTable_ProjIDT2 = null;
	private JCheckBox jCheckBox_ProjFinPubl2Sim = null;
	private JCheckBox jCheckBox_ProjFinPubl2Nao = null;
	private JScrollPane jScrollPane_ProjFinPubl2 = null;
	private JTable jTable_ProjFinPubl2 = null;
	private JScrollPane jScrollPane_OutrasIDT = null;
	private JTextArea jTextArea_OutrasIDT = null;

	public JCheckBox jCheckBox_IVAClear = new JCheckBox();
	public JCheckBox jCheckBox_RegPropIDTClear = new JCheckBox();
	public JCheckBox jCheckBox_TecnolIDTClear = new JCheckBox();
	public JCheckBox jCheckBox_ProjIDT2Clear = new JCheckBox();
	public JCheckBox jCheckBox_ProjFinPubl2Clear = new JCheckBox();

	public CBTabela_ProjFinPubl2 CBData_ProjFinPubl2;
	public CBTabela_ProjIDT3 CBData_ProjIDT3;
	public CBTabela_ProvDiferidos CBData_ProvDiferidos;
	public CBTabela_TecnolIDT CBData_TecnolIDT;

	/**
	 * Change it through set_NA, so that the label and the enabled state follow; validar_pg reads
	 * it.
	 */
	public boolean NA = false;
	String tag = "";
	/**
	 * Empty by default, which leaves the print header without a co-promoter suffix.
	 */
	String n_tab = "";

	public Frame_IdProm_SCT() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Fixed extent: the last panel ends at 1055 + 170 = 1225, plus a 10-pixel margin.
	 */
	public Dimension getSize() {
		return new Dimension(630, 1235);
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

	// página dentro de Frame_IdProm_SCT_N: o título é o do contentor
	void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
	}

	// NA = true: o co-promotor não é entidade do SCT; a página fica inactiva
	public void set_NA(boolean na) {
		NA = na;
		jLabel_NA.setVisible(na);
		// Passes !na, so a page marked not applicable has all its controls disabled, and clearing
		// the flag enables them all again.
		activar(getJContentPane(), !na);
	}

	private void activar(Container c, boolean b) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component x = c.getComponent(i);
			// The red label is skipped, so it keeps its normal enabled look while everything else
			// greys out.
			if (x == jLabel_NA) continue;
			x.setEnabled(b);
			// Recurses into panels, scroll panes and their viewports, so it reaches the tables and
			// the text area nested inside them.
			if (x instanceof Container) activar((Container) x, b);
		}
	}

	/**
	 * Every check box sits on the row at y 32 of its section; zero margins keep the box and its
	 * caption within the given width.
	 */
	private JCheckBox caixa(String t, int x, int w) {
		JCheckBox c = new JCheckBox(t);
		c.setBounds(new Rectangle(x, 32, w, 18));
		c.setFont(fmeFrame.letra);
		c.setMargin(new Insets(0, 0, 0, 0));
		return c;
	}

	/**
	 * Lists start at y 56, below a question row; sections without a question move their list up to
	 * y 32.
	 */
	private JScrollPane rolo(JComponent c, int h) {
		JScrollPane s = new JScrollPane(c);
		s.setBounds(new Rectangle(14, 56, 610, h));
		return s;
	}

	private JPanel painel(int y, int h, String titulo) {
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(new Rectangle(15, y, 640, h));
		p.setBorder(BorderFactory.createEtchedBorder());
		fmeFrame.label(p, titulo, 14, 8, 610, true);
		return p;
	}

	// secção com pergunta Sim/Não e a lista correspondente
	private JPanel seccao(int y, String titulo, String pergunta, JCheckBox sim, JCheckBox nao, JScrollPane s) {
		// All four sections are 162 high and start 169 apart (379, 548, 717, 886), which leaves a
		// 7-pixel gap; the question label ends at x 464, before the Sim box at 490.
		JPanel p = painel(y, 162, titulo);
		fmeFrame.label(p, pergunta, 14, 32, 450, false);
		p.add(sim, null);
		p.add(nao, null);
		p.add(s, null);
		return p;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   IDENTIFICAÇÃO DA ENTIDADE DO SCT");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			// no lugar do título (que dentro do contentor não se mostra), à direita
			jLabel_NA = new JLabel("Não aplicável");
			// Ends at x 560, clear of the logo that starts at x 578.
			jLabel_NA.setBounds(new Rectangle(15, 10, 545, 30));
			jLabel_NA.setFont(fmeFrame.letra_titulo);
			jLabel_NA.setForeground(Color.red);
			jLabel_NA.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NA.setVisible(false);

			// Panels are chained with 7-pixel gaps: 50 + 108 = 158, so the VAT panel starts at
			// 165; 165 + 60 = 225, so the deferred-income panel starts at 232.
			JPanel unid = painel(50, 108, "Unidade de I&D");
			fmeFrame.label(unid, "Nome", 14, 35, 110, false);
			unid.add(getJTextField_Nome(), null);
			fmeFrame.label(unid, "Faculdade / Escola", 14, 58, 110, false);
			unid.add(getJTextField_Faculdade(), null);
			fmeFrame.label(unid, "Universidade", 14, 81, 110, false);
			unid.add(getJTextField_Universidade(), null);

			JPanel iva = painel(165, 60, "Regime de IVA");
			iva.add(getJCheckBox_IVAGeral(), null);
			iva.add(getJCheckBox_IVAReal(), null);
			iva.add(getJCheckBox_IVAPro(), null);
			// The rate label and field sit between the Pro-Rata box, which ends at 355, and the
			// Isento box at 510.
			fmeFrame.label(iva, "Taxa (%)", 360, 32, 60, false);
			iva.add(getJTextField_TaxaPro(), null);
			iva.add(getJCheckBox_IVAIsento(), null);

			JPanel prov = painel(232, 140, "Projectos que concorrem para Proveitos Diferidos");
			prov.add(getJScrollPane_ProvDiferidos(), null);

			JPanel outras = painel(1055, 170, "Outros aspectos relevantes para o curriculum de valorização da equipa de I&DT");
			outras.add(getJScrollPane_OutrasIDT(), null);

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// Added first, so it takes the top position in the z-order over the title label it
			// overlaps.
			jContentPane.add(jLabel_NA, null);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(unid, null);
			jContentPane.add(iva, null);
			jContentPane.add(prov, null);
			jContentPane.add(seccao(379, "Registo de Propriedade Intelectual",
				"Fez registo de Propriedade Intelectual (patentes, modelos, marcas...)?",
				getJCheckBox_RegPropIDTSim(), getJCheckBox_RegPropIDTNao(), getJScrollPane_RegPropIDT2()), null);
			jContentPane.add(seccao(548, "Tecnologia", "Licenciou ou vendeu tecnologia?",
				getJCheckBox_TecnolIDTSim(), getJCheckBox_TecnolIDTNao(), getJScrollPane_TecnolIDT()), null);
			jContentPane.add(seccao(717, "Projectos de I&DT", "Participou em projectos de I&DT com empresas?",
				getJCheckBox_ProjIDT2Sim(), getJCheckBox_ProjIDT2Nao(), getJScrollPane_ProjIDT2()), null);
			jContentPane.add(seccao(886, "Outros Programas - Financiamento Público",
				"Participou em projectos com financiamento público?",
				getJCheckBox_ProjFinPubl2Sim(), getJCheckBox_ProjFinPubl2Nao(), getJScrollPane_ProjFinPubl2()), null);
			jContentPane.add(outras, null);
		}
		return jContentPane;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) jTextField_Nome = fmeFrame.campo(130, 35, 495);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Faculdade() {
		if (jTextField_Faculdade == null) jTextField_Faculdade = fmeFrame.campo(130, 58, 495);
		return jTextField_Faculdade;
	}

	public JTextField getJTextField_Universidade() {
		if (jTextField_Universidade == null) jTextField_Universidade = fmeFrame.campo(130, 81, 495);
		return jTextField_Universidade;
	}

	public JCheckBox getJCheckBox_IVAGeral() {
		if (jCheckBox_IVAGeral == null) jCheckBox_IVAGeral = caixa("Regime Geral", 14, 110);
		return jCheckBox_IVAGeral;
	}

	public JCheckBox getJCheckBox_IVAReal() {
		if (jCheckBox_IVAReal == null) jCheckBox_IVAReal = caixa("Afectação Real", 130, 125);
		return jCheckBox_IVAReal;
	}

	public JCheckBox getJCheckBox_IVAPro() {
		if (jCheckBox_IVAPro == null) jCheckBox_IVAPro = caixa("Pro-Rata", 265, 90);
		return jCheckBox_IVAPro;
	}

	public JTextField getJTextField_TaxaPro() {
		if (jTextField_TaxaPro == null) {
			jTextField_TaxaPro = fmeFrame.campo(420, 32, 60);
			jTextField_TaxaPro.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_TaxaPro;
	}

	public JCheckBox getJCheckBox_IVAIsento() {
		if (jCheckBox_IVAIsento == null) jCheckBox_IVAIsento = caixa("Isento", 510, 100);
		return jCheckBox_IVAIsento;
	}

	public JScrollPane getJScrollPane_ProvDiferidos() {
		if (jScrollPane_ProvDiferidos == null) {
			jScrollPane_ProvDiferidos = rolo(getJTable_ProvDiferidos(), 95);
			// This section has no question row, so the list moves up to just under the title.
			jScrollPane_ProvDiferidos.setLocation(14, 32);
		}
		return jScrollPane_ProvDiferidos;
	}

	public JTable getJTable_ProvDiferidos() {
		if (jTable_ProvDiferidos == null) jTable_ProvDiferidos = new JTable();
		return jTable_ProvDiferidos;
	}

	public JCheckBox getJCheckBox_RegPropIDTSim() {
		if (jCheckBox_RegPropIDTSim == null) jCheckBox_RegPropIDTSim = caixa("Sim", 490, 55);
		return jCheckBox_RegPropIDTSim;
	}

	public JCheckBox getJCheckBox_RegPropIDTNao() {
		if (jCheckBox_RegPropIDTNao == null) jCheckBox_RegPropIDTNao = caixa("Não", 555, 55);
		return jCheckBox_RegPropIDTNao;
	}

	public JScrollPane getJScrollPane_RegPropIDT2() {
		if (jScrollPane_RegPropIDT2 == null) jScrollPane_RegPropIDT2 = rolo(getJTable_RegPropIDT2(), 95);
		return jScrollPane_RegPropIDT2;
	}

	public JTable getJTable_RegPropIDT2() {
		if (jTable_RegPropIDT2 == null) jTable_RegPropIDT2 = new JTable();
		return jTable_RegPropIDT2;
	}

	public JCheckBox getJCheckBox_TecnolIDTSim() {
		if (jCheckBox_TecnolIDTSim == null) jCheckBox_TecnolIDTSim = caixa("Sim", 490, 55);
		return jCheckBox_TecnolIDTSim;
	}

	public JCheckBox getJCheckBox_TecnolIDTNao() {
		if (jCheckBox_TecnolIDTNao == null) jCheckBox_TecnolIDTNao = caixa("Não", 555, 55);
		return jCheckBox_TecnolIDTNao;
	}

	public JScrollPane getJScrollPane_TecnolIDT() {
		if (jScrollPane_TecnolIDT == null) jScrollPane_TecnolIDT = rolo(getJTable_TecnolIDT(), 95);
		return jScrollPane_TecnolIDT;
	}

	public JTable getJTable_TecnolIDT() {
		if (jTable_TecnolIDT == null) jTable_TecnolIDT = new JTable();
		return jTable_TecnolIDT;
	}

	public JCheckBox getJCheckBox_ProjIDT2Sim() {
		if (jCheckBox_ProjIDT2Sim == null) jCheckBox_ProjIDT2Sim = caixa("Sim", 490, 55);
		return jCheckBox_ProjIDT2Sim;
	}

	public JCheckBox getJCheckBox_ProjIDT2Nao() {
		if (jCheckBox_ProjIDT2Nao == null) jCheckBox_ProjIDT2Nao = caixa("Não", 555, 55);
		return jCheckBox_ProjIDT2Nao;
	}

	public JScrollPane getJScrollPane_ProjIDT2() {
		if (jScrollPane_ProjIDT2 == null) jScrollPane_ProjIDT2 = rolo(getJTable_ProjIDT2(), 95);
		return jScrollPane_ProjIDT2;
	}

	public JTable getJTable_ProjIDT2() {
		if (jTable_ProjIDT2 == null) jTable_ProjIDT2 = new JTable();
		return jTable_ProjIDT2;
	}

	public JCheckBox getJCheckBox_ProjFinPubl2Sim() {
		if (jCheckBox_ProjFinPubl2Sim == null) jCheckBox_ProjFinPubl2Sim = caixa("Sim", 490, 55);
		return jCheckBox_ProjFinPubl2Sim;
	}

	public JCheckBox getJCheckBox_ProjFinPubl2Nao() {
		if (jCheckBox_ProjFinPubl2Nao == null) jCheckBox_ProjFinPubl2Nao = caixa("Não", 555, 55);
		return jCheckBox_ProjFinPubl2Nao;
	}

	public JScrollPane getJScrollPane_ProjFinPubl2() {
		if (jScrollPane_ProjFinPubl2 == null) jScrollPane_ProjFinPubl2 = rolo(getJTable_ProjFinPubl2(), 95);
		return jScrollPane_ProjFinPubl2;
	}

	public JTable getJTable_ProjFinPubl2() {
		if (jTable_ProjFinPubl2 == null) jTable_ProjFinPubl2 = new JTable();
		return jTable_ProjFinPubl2;
	}

	public JScrollPane getJScrollPane_OutrasIDT() {
		if (jScrollPane_OutrasIDT == null) {
			// Taller than the lists at 125, and moved up to y 32 because this section has no
			// question; 32 + 125 = 157 fits inside the 170-pixel panel.
			jScrollPane_OutrasIDT = rolo(getJTextArea_OutrasIDT(), 125);
			jScrollPane_OutrasIDT.setLocation(14, 32);
			jScrollPane_OutrasIDT.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jScrollPane_OutrasIDT;
	}

	public JTextArea getJTextArea_OutrasIDT() {
		if (jTextArea_OutrasIDT == null) {
			jTextArea_OutrasIDT = new JTextArea();
			jTextArea_OutrasIDT.setFont(fmeFrame.letra);
			// Lines wrap at word boundaries, so long text needs only vertical scrolling.
			jTextArea_OutrasIDT.setLineWrap(true);
			jTextArea_OutrasIDT.setWrapStyleWord(true);
			jTextArea_OutrasIDT.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_OutrasIDT;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Pages are scaled to 672 pixels, the panel width plus 5%.
		print_handler.scaleToWidth((int) (640 * 1.05)); // largura dos painéis
		print_handler.margem_y = 50;
		// With n_tab "2" the header ends in " - Co-promotor n.º 2"; an empty n_tab leaves the
		// caption title unchanged.
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Co-promotor n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer names the lead promoter whichever page is printed.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the seven global records behind this page's sections.
	 */
	public void clear_page() {
		CBData.UnidadeIDT.Clear();
		CBData.IVA2.Clear();
		CBData.ProvDiferidos.Clear();
		CBData.RegPropIDT2.Clear();
		CBData.TecnolIDT.Clear();
		CBData.ProjIDT3.Clear();
		CBData.ProjFinPubl2.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// A page marked not applicable yields an empty group and so adds no errors.
		if (NA) return grp;
		grp.add_grp(CBData.UnidadeIDT.validar(null, ""));
		grp.add_grp(CBData.IVA2.validar(null, ""));
		grp.add_grp(CBData.ProvDiferidos.validar(null, ""));
		grp.add_grp(CBData.RegPropIDT2.validar(null, ""));
		// CBTabela_TecnolIDT, _ProjIDT3 e _ProjFinPubl2 (e UnidadeIDT.validar_1..4) comparam a lista com a resposta
		// da UnidadeIDT do co-promotor tab_index-1: no promotor líder (tab_index 0) não há essa UnidadeIDT
		return grp;
	}
}
