/*
 * Builds the page for the lead promoter's R&D curriculum. It has five yes/no questions, each
 * answered with a Sim and a Não checkbox and each followed by a table, plus a free-text area for
 * other R&D activities. Four of the tables have a row of five edit buttons, and the button handler
 * methods forward to the matching CBData table (ProjIDT2, ProjFinPubl, RegPropIDT, ProdIDT); the
 * InovaIDT table has no buttons. Components are created lazily by getters and placed at absolute
 * pixel positions inside one bordered panel. Clearing, validation and printing act on the CBData
 * structures and on that panel.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class Frame_CurricIDT extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JPanel jPanel_CurricIDT = null;
	/**
	 * These are the yes/no pairs, one per question; the y of each Sim box also positions its
	 * question label.
	 */
	private JCheckBox jCheckBox_ProjIDTSim, jCheckBox_ProjIDTNao, jCheckBox_ProjFinPublSim, jCheckBox_ProjFinPublNao,
			jCheckBox_RegPropIDTSim, jCheckBox_RegPropIDTNao, jCheckBox_ProdIDTSim, jCheckBox_ProdIDTNao,
			jCheckBox_InovaIDTSim, jCheckBox_InovaIDTNao;
	public JCheckBox jCheckBox_ProjIDTClear = new JCheckBox();
	public JCheckBox jCheckBox_ProjFinPublClear = new JCheckBox();
	public JCheckBox jCheckBox_RegPropIDTClear = new JCheckBox();
	public JCheckBox jCheckBox_ProdIDTClear = new JCheckBox();
	public JCheckBox jCheckBox_InovaIDTClear = new JCheckBox();
	private JScrollPane jScrollPane_ProjIDT2, jScrollPane_ProjFinPubl, jScrollPane_RegPropIDT, jScrollPane_ProdIDT,
			jScrollPane_InovaIDT;
	private JTable jTable_ProjIDT2, jTable_ProjFinPubl, jTable_RegPropIDT, jTable_ProdIDT, jTable_InovaIDT;
	private JTextArea jTextArea_OutrasIDT = null;
	String tag = "";

	/* perguntas pela ordem de CBRegisto_CurricIDT.CAMPOS */
	static final String[] PERGUNTAS = {
		"Participou em projectos de I&DT nos últimos três anos?",
		"Participou em projectos de outros programas com financiamento público?",
		"Fez registo de Propriedade Intelectual?",
		"Lançou novos produtos nos últimos três anos?",
		"Introduziu outras inovações nos últimos três anos?" };

	public Frame_CurricIDT() {
		super();
		initialize();
	}

	/**
	 * Only the tag is kept and params is ignored; the tag is the key for the caption used in
	 * printing and validation.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * The reported size is fixed at 630 by 1075, smaller than the 670 by 1200 set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 1075);
	}

	private void initialize() {
		this.setSize(670, 1200);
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
			jLabel_Titulo.setText("   CURRICULUM DE I&DT DO PROMOTOR LÍDER");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_CurricIDT(), null);
		}
		return jContentPane;
	}

	/**
	 * Adds a bold 480-pixel-wide label at x 10. jPanel_CurricIDT must already be assigned, which
	 * getJPanel_CurricIDT does before calling this.
	 */
	private void rotulo(String s, int y) {
		JLabel l = new JLabel(s);
		l.setBounds(new Rectangle(10, y, 480, 20));
		l.setFont(fmeFrame.letra_bold);
		jPanel_CurricIDT.add(l, null);
	}

	/**
	 * Adds one row of five buttons at height y. m must hold at least five adapters, and the k-th
	 * adapter goes to the k-th label, so callers pass them in the order Add, Insert, Delete, Copy,
	 * Up.
	 */
	private void botoes(int y, MouseAdapter... m) {
		String[] t = {"Adicionar", "Inserir", "Apagar", "Copiar", "Subir"};
		for (int k = 0; k < t.length; k++) {
			JButton b = new JButton(t[k]);
			// Buttons sit 62 pixels apart from x 320: at 320, 382, 444, 506 and 568. The last one
			// ends at 628, inside the 640-wide panel.
			b.setBounds(new Rectangle(320 + k * 62, y, 60, 20));
			b.setMargin(new Insets(0, 0, 0, 0));
			b.setFont(fmeFrame.letra);
			b.addMouseListener(m[k]);
			jPanel_CurricIDT.add(b, null);
		}
	}

	private JPanel getJPanel_CurricIDT() {
		if (jPanel_CurricIDT == null) {
			jPanel_CurricIDT = new JPanel();
			jPanel_CurricIDT.setLayout(null);
			jPanel_CurricIDT.setBounds(new Rectangle(15, 50, 640, 1015));
			jPanel_CurricIDT.setBorder(BorderFactory.createEtchedBorder());
			// Sim and Não boxes alternate in question order, so question i uses c[2i] for Sim and
			// c[2i+1] for Não. The getters create them with their bounds already set, so getY is
			// valid here.
			JCheckBox[] c = {getJCheckBox_ProjIDTSim(), getJCheckBox_ProjIDTNao(), getJCheckBox_ProjFinPublSim(),
					getJCheckBox_ProjFinPublNao(), getJCheckBox_RegPropIDTSim(), getJCheckBox_RegPropIDTNao(),
					getJCheckBox_ProdIDTSim(), getJCheckBox_ProdIDTNao(), getJCheckBox_InovaIDTSim(), getJCheckBox_InovaIDTNao()};
			for (int i = 0; i < PERGUNTAS.length; i++) {
				// Each question label takes the y of its Sim box; for example, question index 2
				// (intellectual property) lands at 322.
				rotulo(PERGUNTAS[i], c[2 * i].getY());
				jPanel_CurricIDT.add(c[2 * i], null);
				jPanel_CurricIDT.add(c[2 * i + 1], null);
			}
			// Each button row lies 24 pixels under its question: 10 to 34, 166 to 190, 322 to 346
			// and 498 to 522. The fifth question at 684 gets no row.
			botoes(34, new Frame_CurricIDT_jButton_ProjIDT2Add_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjIDT2Ins_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjIDT2Del_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjIDT2Copy_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjIDT2Up_mouseAdapter(this));
			botoes(190, new Frame_CurricIDT_jButton_ProjFinPublAdd_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjFinPublIns_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjFinPublDel_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjFinPublCopy_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProjFinPublUp_mouseAdapter(this));
			botoes(346, new Frame_CurricIDT_jButton_RegPropIDTAdd_mouseAdapter(this),
					new Frame_CurricIDT_jButton_RegPropIDTIns_mouseAdapter(this),
					new Frame_CurricIDT_jButton_RegPropIDTDel_mouseAdapter(this),
					new Frame_CurricIDT_jButton_RegPropIDTCopy_mouseAdapter(this),
					new Frame_CurricIDT_jButton_RegPropIDTUp_mouseAdapter(this));
			botoes(522, new Frame_CurricIDT_jButton_ProdIDTAdd_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProdIDTIns_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProdIDTDel_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProdIDTCopy_mouseAdapter(this),
					new Frame_CurricIDT_jButton_ProdIDTUp_mouseAdapter(this));
			// Tables sit 24 pixels below their button rows, at 58, 214, 370 and 546. The InovaIDT
			// table at 710 has no buttons and ends at 810, just above the label at 820.
			jPanel_CurricIDT.add(getJScrollPane_ProjIDT2(), null);
			jPanel_CurricIDT.add(getJScrollPane_ProjFinPubl(), null);
			jPanel_CurricIDT.add(getJScrollPane_RegPropIDT(), null);
			jPanel_CurricIDT.add(getJScrollPane_ProdIDT(), null);
			jPanel_CurricIDT.add(getJScrollPane_InovaIDT(), null);
			rotulo("Outras actividades de I&DT relevantes para o projecto", 820);
			JScrollPane s = new JScrollPane(getJTextArea_OutrasIDT());
			// The text box runs from y 842 to 1002, which fits inside the panel's 1015-pixel
			// height.
			s.setBounds(new Rectangle(10, 842, 620, 160));
			s.setBorder(BorderFactory.createLineBorder(Color.black));
			jPanel_CurricIDT.add(s, null);
		}
		return jPanel_CurricIDT;
	}

	/**
	 * Shared factory for the 55 by 20 Sim/Não boxes; only the text and position differ between
	 * them.
	 */
	private JCheckBox caixa(String s, int x, int y) {
		JCheckBox c = new JCheckBox(s);
		c.setBounds(new Rectangle(x, y, 55, 20));
		c.setFont(fmeFrame.letra);
		return c;
	}

	public JCheckBox getJCheckBox_ProjIDTSim() {
		if (jCheckBox_ProjIDTSim == null) jCheckBox_ProjIDTSim = caixa("Sim", 510, 10);
		return jCheckBox_ProjIDTSim;
	}

	public JCheckBox getJCheckBox_ProjIDTNao() {
		if (jCheckBox_ProjIDTNao == null) jCheckBox_ProjIDTNao = caixa("Não", 570, 10);
		return jCheckBox_ProjIDTNao;
	}

	public JCheckBox getJCheckBox_ProjFinPublSim() {
		if (jCheckBox_ProjFinPublSim == null) jCheckBox_ProjFinPublSim = caixa("Sim", 510, 166);
		return jCheckBox_ProjFinPublSim;
	}

	public JCheckBox getJCheckBox_ProjFinPublNao() {
		if (jCheckBox_ProjFinPublNao == null) jCheckBox_ProjFinPublNao = caixa("Não", 570, 166);
		return jCheckBox_ProjFinPublNao;
	}

	public JCheckBox getJCheckBox_RegPropIDTSim() {
		if (jCheckBox_RegPropIDTSim == null) jCheckBox_RegPropIDTSim = caixa("Sim", 510, 322);
		return jCheckBox_RegPropIDTSim;
	}

	public JCheckBox getJCheckBox_RegPropIDTNao() {
		if (jCheckBox_RegPropIDTNao == null) jCheckBox_RegPropIDTNao = caixa("Não", 570, 322);
		return jCheckBox_RegPropIDTNao;
	}

	public JCheckBox getJCheckBox_ProdIDTSim() {
		if (jCheckBox_ProdIDTSim == null) jCheckBox_ProdIDTSim = caixa("Sim", 510, 498);
		return jCheckBox_ProdIDTSim;
	}

	public JCheckBox getJCheckBox_ProdIDTNao() {
		if (jCheckBox_ProdIDTNao == null) jCheckBox_ProdIDTNao = caixa("Não", 570, 498);
		return jCheckBox_ProdIDTNao;
	}

	public JCheckBox getJCheckBox_InovaIDTSim() {
		if (jCheckBox_InovaIDTSim == null) jCheckBox_InovaIDTSim = caixa("Sim", 510, 684);
		return jCheckBox_InovaIDTSim;
	}

	public JCheckBox getJCheckBox_InovaIDTNao() {
		if (jCheckBox_InovaIDTNao == null) jCheckBox_InovaIDTNao = caixa("Não", 570, 684);
		return jCheckBox_InovaIDTNao;
	}

	/**
	 * Every table pane is 620 wide at x 10, leaving 10 pixels on each side within the 640-pixel
	 * panel.
	 */
	private JScrollPane scroll(JTable t, int y, int h) {
		JScrollPane s = new JScrollPane(t);
		s.setBounds(new Rectangle(10, y, 620, h));
		return s;
	}

	/**
	 * Only the font is set here; the model and columns are not set by this method.
	 */
	private JTable tabela() {
		JTable t = new JTable();
		t.setFont(fmeFrame.letra);
		return t;
	}

	public JScrollPane getJScrollPane_ProjIDT2() {
		// Table heights differ: 98, 98, 118, 128 and 100 pixels, in question order.
		if (jScrollPane_ProjIDT2 == null) jScrollPane_ProjIDT2 = scroll(getJTable_ProjIDT2(), 58, 98);
		return jScrollPane_ProjIDT2;
	}

	public JTable getJTable_ProjIDT2() {
		if (jTable_ProjIDT2 == null) jTable_ProjIDT2 = tabela();
		return jTable_ProjIDT2;
	}

	public JScrollPane getJScrollPane_ProjFinPubl() {
		if (jScrollPane_ProjFinPubl == null) jScrollPane_ProjFinPubl = scroll(getJTable_ProjFinPubl(), 214, 98);
		return jScrollPane_ProjFinPubl;
	}

	public JTable getJTable_ProjFinPubl() {
		if (jTable_ProjFinPubl == null) jTable_ProjFinPubl = tabela();
		return jTable_ProjFinPubl;
	}

	public JScrollPane getJScrollPane_RegPropIDT() {
		if (jScrollPane_RegPropIDT == null) jScrollPane_RegPropIDT = scroll(getJTable_RegPropIDT(), 370, 118);
		return jScrollPane_RegPropIDT;
	}

	public JTable getJTable_RegPropIDT() {
		if (jTable_RegPropIDT == null) jTable_RegPropIDT = tabela();
		return jTable_RegPropIDT;
	}

	public JScrollPane getJScrollPane_ProdIDT() {
		if (jScrollPane_ProdIDT == null) jScrollPane_ProdIDT = scroll(getJTable_ProdIDT(), 546, 128);
		return jScrollPane_ProdIDT;
	}

	public JTable getJTable_ProdIDT() {
		if (jTable_ProdIDT == null) jTable_ProdIDT = tabela();
		return jTable_ProdIDT;
	}

	public JScrollPane getJScrollPane_InovaIDT() {
		if (jScrollPane_InovaIDT == null) jScrollPane_InovaIDT = scroll(getJTable_InovaIDT(), 710, 100);
		return jScrollPane_InovaIDT;
	}

	public JTable getJTable_InovaIDT() {
		if (jTable_InovaIDT == null) jTable_InovaIDT = tabela();
		return jTable_InovaIDT;
	}

	public JTextArea getJTextArea_OutrasIDT() {
		if (jTextArea_OutrasIDT == null) {
			jTextArea_OutrasIDT = new JTextArea();
			// Long text wraps at word boundaries, so the area needs no horizontal scrolling.
			jTextArea_OutrasIDT.setLineWrap(true);
			jTextArea_OutrasIDT.setWrapStyleWord(true);
			jTextArea_OutrasIDT.setFont(fmeFrame.letra);
		}
		return jTextArea_OutrasIDT;
	}

	/**
	 * Each button handler forwards one row command to its CBData table; the mouse event itself is
	 * not used.
	 */
	void jButton_ProjIDT2Add_mouseClicked(MouseEvent e) { CBData.ProjIDT2.on_add_row(); }
	void jButton_ProjIDT2Ins_mouseClicked(MouseEvent e) { CBData.ProjIDT2.on_ins_row(); }
	void jButton_ProjIDT2Del_mouseClicked(MouseEvent e) { CBData.ProjIDT2.on_del_row(); }
	void jButton_ProjIDT2Copy_mouseClicked(MouseEvent e) { CBData.ProjIDT2.on_copy_row(); }
	void jButton_ProjIDT2Up_mouseClicked(MouseEvent e) { CBData.ProjIDT2.on_up_row(); }
	void jButton_ProjFinPublAdd_mouseClicked(MouseEvent e) { CBData.ProjFinPubl.on_add_row(); }
	void jButton_ProjFinPublIns_mouseClicked(MouseEvent e) { CBData.ProjFinPubl.on_ins_row(); }
	void jButton_ProjFinPublDel_mouseClicked(MouseEvent e) { CBData.ProjFinPubl.on_del_row(); }
	void jButton_ProjFinPublCopy_mouseClicked(MouseEvent e) { CBData.ProjFinPubl.on_copy_row(); }
	void jButton_ProjFinPublUp_mouseClicked(MouseEvent e) { CBData.ProjFinPubl.on_up_row(); }
	void jButton_RegPropIDTAdd_mouseClicked(MouseEvent e) { CBData.RegPropIDT.on_add_row(); }
	void jButton_RegPropIDTIns_mouseClicked(MouseEvent e) { CBData.RegPropIDT.on_ins_row(); }
	void jButton_RegPropIDTDel_mouseClicked(MouseEvent e) { CBData.RegPropIDT.on_del_row(); }
	void jButton_RegPropIDTCopy_mouseClicked(MouseEvent e) { CBData.RegPropIDT.on_copy_row(); }
	void jButton_RegPropIDTUp_mouseClicked(MouseEvent e) { CBData.RegPropIDT.on_up_row(); }
	void jButton_ProdIDTAdd_mouseClicked(MouseEvent e) { CBData.ProdIDT.on_add_row(); }
	void jButton_ProdIDTIns_mouseClicked(MouseEvent e) { CBData.ProdIDT.on_ins_row(); }
	void jButton_ProdIDTDel_mouseClicked(MouseEvent e) { CBData.ProdIDT.on_del_row(); }
	void jButton_ProdIDTCopy_mouseClicked(MouseEvent e) { CBData.ProdIDT.on_copy_row(); }
	void jButton_ProdIDTUp_mouseClicked(MouseEvent e) { CBData.ProdIDT.on_up_row(); }

	/**
	 * Each call builds a fresh CHPrint and starts it. It then sets the scale, margin, header and
	 * footers before print_page, so print below relies on the handler made here.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The print is scaled to 5% more than the panel width: 640 * 1.05 = 672.
		print_handler.scaleToWidth((int) (getJPanel_CurricIDT().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// Both the header and the page footer derive from the caption looked up by tag.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the promoter's name, read from the "nome" field of CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler made by print_page; before the first print_page the field is still
	 * null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the seven CBData structures behind this page, the same ones validar_pg checks.
	 */
	public void clear_page() {
		CBData.CurricIDT.Clear();
		CBData.ProjIDT2.Clear();
		CBData.ProjFinPubl.Clear();
		CBData.RegPropIDT.Clear();
		CBData.ProdIDT.Clear();
		CBData.InovaIDT.Clear();
		CBData.OutrasIDT.Clear();
	}

	public CHValid_Grp validar_pg() {
		// Collects each structure's messages under this page's caption; only RegPropIDT is called
		// with the two-argument form and an empty suffix.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.CurricIDT.validar(null));
		grp.add_grp(CBData.ProjIDT2.validar(null));
		grp.add_grp(CBData.ProjFinPubl.validar(null));
		grp.add_grp(CBData.RegPropIDT.validar(null, ""));
		grp.add_grp(CBData.ProdIDT.validar(null));
		grp.add_grp(CBData.InovaIDT.validar(null));
		grp.add_grp(CBData.OutrasIDT.validar(null));
		return grp;
	}
}
