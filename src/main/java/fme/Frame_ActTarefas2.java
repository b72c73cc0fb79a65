/*
 * Builds the page where the tasks of one activity are assigned to co-promoters and to partners, as
 * two tables stacked in a bordered panel under a title. The tables start empty, and the
 * CBData_ActTarefas2CoProm and CBData_ActTarefas2Parc fields are assigned from outside. clear_page
 * and validar_pg act on those fields and skip each one while it is still null. print_page builds a
 * new CHPrint for this frame, and the print callback then draws through it, so print_page has to
 * run before print. A container can hide the title with tirar_titulo and set n_tab to number the
 * printed header.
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

// Participação dos co-promotores e dos parceiros nas tarefas de uma actividade (página de Frame_ActTarefas2_N)
public class Frame_ActTarefas2 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * print_page creates a new handler on each call and print uses it, so it stays null until the
	 * first print_page.
	 */
	CHPrint print_handler;
	/**
	 * Key passed to fmeFrame.Paginas.getCaption to get the caption for the printed header, the
	 * footer and the validation group name.
	 */
	String tag = "";
	/**
	 * Activity number as text; when it is empty the header is printed without the activity suffix.
	 */
	String n_tab = "";

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Tarefas2 = null;
	private JScrollPane jScrollPane_ActTarefas2CoProm = null;
	private JTable jTable_ActTarefas2CoProm = null;
	private JScrollPane jScrollPane_ActTarefas2Parc = null;
	private JTable jTable_ActTarefas2Parc = null;

	/**
	 * These data tables are owned elsewhere and stay null until assigned; while null, clearing and
	 * validation skip them.
	 */
	public CBTabela_ActTarefas2CoProm CBData_ActTarefas2CoProm;
	public CBTabela_ActTarefas2Parc CBData_ActTarefas2Parc;

	public Frame_ActTarefas2() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * This override replaces Component.getSize, so callers get this fixed size rather than the 670
	 * by 1000 set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 495);
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, each child is placed only by its own setBounds.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	// dentro de Frame_ActTarefas2_N o título é o do contentor
	void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		// Moves the panel up from y 50 to y 10 so it takes the hidden title's place and leaves no
		// gap above it.
		getJPanel_Tarefas2().setLocation(15, 10);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel("   ACTIVIDADES - PARTICIPAÇÃO NAS TAREFAS");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Tarefas2(), null);
		}
		return jContentPane;
	}

	/**
	 * Adds a bold caption across the panel width at height y. It needs jPanel_Tarefas2 to exist
	 * already, which getJPanel_Tarefas2 ensures by creating the panel before calling it.
	 */
	private void label(String text, int y) {
		JLabel l = new JLabel(text);
		l.setBounds(new Rectangle(10, y, 620, 18));
		l.setFont(fmeFrame.letra_bold);
		jPanel_Tarefas2.add(l, null);
	}

	private JPanel getJPanel_Tarefas2() {
		if (jPanel_Tarefas2 == null) {
			jPanel_Tarefas2 = new JPanel();
			jPanel_Tarefas2.setLayout(null);
			jPanel_Tarefas2.setBounds(new Rectangle(15, 50, 640, 440));
			jPanel_Tarefas2.setBorder(BorderFactory.createEtchedBorder());
			// The captions at y 10 and y 225 sit just above the two scroll panes, which start at y
			// 30 and y 245 and are 185 high each.
			label("Afectação das tarefas aos Co-Promotores", 10);
			label("Afectação das tarefas aos Parceiros", 225);
			jPanel_Tarefas2.add(getJScrollPane_ActTarefas2CoProm(), null);
			jPanel_Tarefas2.add(getJScrollPane_ActTarefas2Parc(), null);
		}
		return jPanel_Tarefas2;
	}

	public JScrollPane getJScrollPane_ActTarefas2CoProm() {
		if (jScrollPane_ActTarefas2CoProm == null) {
			jScrollPane_ActTarefas2CoProm = new JScrollPane();
			jScrollPane_ActTarefas2CoProm.setBounds(new Rectangle(10, 30, 620, 185));
			jScrollPane_ActTarefas2CoProm.setViewportView(getJTable_ActTarefas2CoProm());
		}
		return jScrollPane_ActTarefas2CoProm;
	}

	public JTable getJTable_ActTarefas2CoProm() {
		if (jTable_ActTarefas2CoProm == null) {
			jTable_ActTarefas2CoProm = new JTable();
			jTable_ActTarefas2CoProm.setName("ActTarefas2CoProm");
			jTable_ActTarefas2CoProm.setFont(fmeFrame.letra);
		}
		return jTable_ActTarefas2CoProm;
	}

	public JScrollPane getJScrollPane_ActTarefas2Parc() {
		if (jScrollPane_ActTarefas2Parc == null) {
			jScrollPane_ActTarefas2Parc = new JScrollPane();
			jScrollPane_ActTarefas2Parc.setBounds(new Rectangle(10, 245, 620, 185));
			jScrollPane_ActTarefas2Parc.setViewportView(getJTable_ActTarefas2Parc());
		}
		return jScrollPane_ActTarefas2Parc;
	}

	public JTable getJTable_ActTarefas2Parc() {
		if (jTable_ActTarefas2Parc == null) {
			jTable_ActTarefas2Parc = new JTable();
			jTable_ActTarefas2Parc.setName("ActTarefas2Parc");
			jTable_ActTarefas2Parc.setFont(fmeFrame.letra);
		}
		return jTable_ActTarefas2Parc;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The print width is 5 percent wider than the panel: a panel 640 wide gives (int) 672.0 =
		// 672.
		print_handler.scaleToWidth((int) (getJPanel_Tarefas2().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// For example, n_tab "3" appends " - Actividade n.º 3", while an empty n_tab leaves the
		// plain caption title.
		print_handler.header = _lib.get_titulo(caption) + (n_tab.length() > 0 ? " - Actividade n.º " + n_tab : "");
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer always names the lead promoter from CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to the handler made by the last print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		if (CBData_ActTarefas2CoProm != null) CBData_ActTarefas2CoProm.Clear();
		if (CBData_ActTarefas2Parc != null) CBData_ActTarefas2Parc.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// validar(null) adds no activity suffix to messages, unlike the per-tab validation in
		// Frame_ActTarefas2_N.
		if (CBData_ActTarefas2CoProm != null) grp.add_grp(CBData_ActTarefas2CoProm.validar(null));
		if (CBData_ActTarefas2Parc != null) grp.add_grp(CBData_ActTarefas2Parc.validar(null));
		return grp;
	}
}
