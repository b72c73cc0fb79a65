/*
 * Shows one activity's name, free-text description, start and end dates, duration in months and
 * task table. It is used alone or as a tab of Frame_ActTarefas_N, which hides the heading with
 * tirar_titulo and sets n_tab. The helpers label and campo build the fixed-position labels and
 * fields of jPanel_Actividade. Fields from campo are read-only, while the description area is not
 * made read-only. Two data objects, CBData_ActDescricao and CBData_ActTarefas, are assigned from
 * outside and checked for null before clear_page and validar_pg use them. print_page must run
 * before print, which forwards to the handler it creates.
 */
package fme;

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
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// Descrição e tarefas de uma actividade (página de Frame_ActTarefas_N)
public class Frame_ActTarefas extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	String tag = "";
	/**
	 * Activity number for the printed header; it stays empty unless a container sets it.
	 */
	String n_tab = "";

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Actividade = null;
	private JTextField jTextField_Actividade = null;
	private JScrollPane jScrollPane_Descricao = null;
	private JTextArea jTextArea_Descricao = null;
	private JTextField jTextField_DataIni = null;
	private JTextField jTextField_DataFim = null;
	private JTextField jTextField_Duracao = null;
	private JScrollPane jScrollPane_ActTarefas = null;
	private JTable jTable_ActTarefas = null;

	/**
	 * Public so the owner can attach data after construction; either one may be null.
	 */
	public CBRegisto_ActDescricao CBData_ActDescricao;
	public CBTabela_ActTarefas CBData_ActTarefas;

	public Frame_ActTarefas() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		return new Dimension(630, 475);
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

	// dentro de Frame_ActTarefas_N o título é o do contentor
	void tirar_titulo() {
		// Hiding the heading frees 40 pixels, and the panel moves from y=50 to y=10. The label
		// exists because initialize built the content pane.
		jLabel_Titulo.setVisible(false);
		getJPanel_Actividade().setLocation(15, 10);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel("   ACTIVIDADES - DESCRIÇÃO E TAREFAS");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Actividade(), null);
		}
		return jContentPane;
	}

	/**
	 * Adds the label to jPanel_Actividade, so calls must come after that field is assigned in
	 * getJPanel_Actividade.
	 */
	private void label(String text, int x, int y, int w, boolean bold) {
		JLabel l = new JLabel(text);
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setFont(bold ? fmeFrame.letra_bold : fmeFrame.letra);
		jPanel_Actividade.add(l, null);
	}

	/**
	 * Every field is 18 pixels high and read-only, so its value can only be set from code.
	 */
	private JTextField campo(int x, int y, int w) {
		JTextField f = new JTextField();
		f.setBounds(new Rectangle(x, y, w, 18));
		f.setFont(fmeFrame.letra);
		f.setEditable(false);
		return f;
	}

	private JPanel getJPanel_Actividade() {
		if (jPanel_Actividade == null) {
			jPanel_Actividade = new JPanel();
			jPanel_Actividade.setLayout(null);
			jPanel_Actividade.setBounds(new Rectangle(15, 50, 640, 418));
			jPanel_Actividade.setBorder(BorderFactory.createEtchedBorder());
			label("Actividade", 10, 10, 80, true);
			label("Descrição da actividade", 10, 38, 620, true);
			// Dates and duration share the row at y=188, each label followed by its field: start
			// at x 100, end at x 310 and duration at x 510.
			label("Data de Início", 10, 188, 90, false);
			label("Data de Conclusão", 200, 188, 110, false);
			label("Duração (meses)", 410, 188, 100, false);
			// The task list heading at y 218 sits just above the task table, which starts at y
			// 238.
			label("Lista de tarefas", 10, 218, 620, true);
			jPanel_Actividade.add(getJTextField_Actividade(), null);
			jPanel_Actividade.add(getJScrollPane_Descricao(), null);
			jPanel_Actividade.add(getJTextField_DataIni(), null);
			jPanel_Actividade.add(getJTextField_DataFim(), null);
			jPanel_Actividade.add(getJTextField_Duracao(), null);
			jPanel_Actividade.add(getJScrollPane_ActTarefas(), null);
		}
		return jPanel_Actividade;
	}

	public JTextField getJTextField_Actividade() {
		// The name field starts at x 90, right after the 80-pixel label, and runs to x 630.
		if (jTextField_Actividade == null) jTextField_Actividade = campo(90, 10, 540);
		return jTextField_Actividade;
	}

	private JScrollPane getJScrollPane_Descricao() {
		if (jScrollPane_Descricao == null) {
			jScrollPane_Descricao = new JScrollPane();
			jScrollPane_Descricao.setBounds(new Rectangle(10, 58, 620, 120));
			jScrollPane_Descricao.setViewportView(getJTextArea_Descricao());
		}
		return jScrollPane_Descricao;
	}

	public JTextArea getJTextArea_Descricao() {
		if (jTextArea_Descricao == null) {
			jTextArea_Descricao = new JTextArea();
			jTextArea_Descricao.setFont(fmeFrame.letra);
			// Word wrapping keeps long descriptions scrolling vertically inside the 120-pixel pane
			// rather than sideways.
			jTextArea_Descricao.setLineWrap(true);
			jTextArea_Descricao.setWrapStyleWord(true);
			jTextArea_Descricao.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Descricao;
	}

	public JTextField getJTextField_DataIni() {
		if (jTextField_DataIni == null) jTextField_DataIni = campo(100, 188, 80);
		return jTextField_DataIni;
	}

	public JTextField getJTextField_DataFim() {
		if (jTextField_DataFim == null) jTextField_DataFim = campo(310, 188, 80);
		return jTextField_DataFim;
	}

	public JTextField getJTextField_Duracao() {
		if (jTextField_Duracao == null) jTextField_Duracao = campo(510, 188, 50);
		return jTextField_Duracao;
	}

	public JScrollPane getJScrollPane_ActTarefas() {
		if (jScrollPane_ActTarefas == null) {
			jScrollPane_ActTarefas = new JScrollPane();
			// The task table spans y 238 to 408, ending 10 pixels above the bottom of the
			// 418-pixel panel.
			jScrollPane_ActTarefas.setBounds(new Rectangle(10, 238, 620, 170));
			jScrollPane_ActTarefas.setViewportView(getJTable_ActTarefas());
		}
		return jScrollPane_ActTarefas;
	}

	public JTable getJTable_ActTarefas() {
		if (jTable_ActTarefas == null) {
			jTable_ActTarefas = new JTable();
			jTable_ActTarefas.setName("ActTarefas");
			jTable_ActTarefas.setFont(fmeFrame.letra);
		}
		return jTable_ActTarefas;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The 640-pixel panel is fitted to a width of (int)(640 * 1.05) = 672.
		print_handler.scaleToWidth((int) (getJPanel_Actividade().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// n_tab "1" adds " - Actividade n.º 1" to the page title; an empty n_tab adds nothing.
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Actividade n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Each data object is cleared only if it has been attached.
		if (CBData_ActDescricao != null) CBData_ActDescricao.Clear();
		if (CBData_ActTarefas != null) CBData_ActTarefas.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The description is validated with an empty suffix and the task table with none. Each
		// group is added only when its data object is set, and add_grp ignores null results.
		if (CBData_ActDescricao != null) grp.add_grp(CBData_ActDescricao.validar(null, ""));
		if (CBData_ActTarefas != null) grp.add_grp(CBData_ActTarefas.validar(null));
		return grp;
	}
}
