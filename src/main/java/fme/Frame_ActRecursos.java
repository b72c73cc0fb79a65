/*
 * Shows the technical staff of one activity in two tables, the promoter's own staff above and
 * external entities' staff below. The frame can stand alone, or sit as a tab inside
 * Frame_ActRecursos_N, which calls tirar_titulo to drop the heading and sets n_tab so the printed
 * header names the activity. The data tables CBData_ActRecursosInt and CBData_ActRecursosExt are
 * public and assigned from outside. clear_page and validar_pg act only on the ones that are set.
 * print_page must run before print, because print forwards to the handler that print_page creates.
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

// Recursos humanos de uma actividade (página de Frame_ActRecursos_N)
public class Frame_ActRecursos extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	String tag = "";
	/**
	 * Activity number as text. It stays empty unless a container sets it, and when empty the
	 * printed header gets no activity suffix.
	 */
	String n_tab = "";

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Recursos = null;
	private JScrollPane jScrollPane_ActRecursosInt = null;
	private JTable jTable_ActRecursosInt = null;
	private JScrollPane jScrollPane_ActRecursosExt = null;
	private JTable jTable_ActRecursosExt = null;

	/**
	 * Both may stay null; every use below checks for that first.
	 */
	public CBTabela_ActRecursosInt CBData_ActRecursosInt;
	public CBTabela_ActRecursosExt CBData_ActRecursosExt;

	public Frame_ActRecursos() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Fixed 630x545; Frame_ActRecursos_N reads this to size each tab's panel to 545 + 50 = 595
	 * pixels high.
	 */
	public Dimension getSize() {
		return new Dimension(630, 545);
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

	// dentro de Frame_ActRecursos_N o título é o do contentor
	void tirar_titulo() {
		// The label is never null here, because the constructor already built the content pane.
		// The panel moves up from y=50 to y=10, into the space the hidden heading leaves.
		jLabel_Titulo.setVisible(false);
		getJPanel_Recursos().setLocation(15, 10);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel("   ACTIVIDADES - RECURSOS HUMANOS");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Recursos(), null);
		}
		return jContentPane;
	}

	/**
	 * Adds the heading to jPanel_Recursos, so this may only be called after getJPanel_Recursos has
	 * assigned that field.
	 */
	private void label(String text, int y) {
		JLabel l = new JLabel(text);
		l.setBounds(new Rectangle(10, y, 620, 18));
		l.setFont(fmeFrame.letra_bold);
		jPanel_Recursos.add(l, null);
	}

	private JPanel getJPanel_Recursos() {
		if (jPanel_Recursos == null) {
			jPanel_Recursos = new JPanel();
			jPanel_Recursos.setLayout(null);
			jPanel_Recursos.setBounds(new Rectangle(15, 50, 640, 490));
			jPanel_Recursos.setBorder(BorderFactory.createEtchedBorder());
			// Each heading sits just above its table. The internal table spans y 30 to 240, and
			// the external one spans 270 to 480, inside the 490-pixel panel.
			label("Pessoal técnico do promotor", 10);
			label("Pessoal técnico das entidades externas", 250);
			jPanel_Recursos.add(getJScrollPane_ActRecursosInt(), null);
			jPanel_Recursos.add(getJScrollPane_ActRecursosExt(), null);
		}
		return jPanel_Recursos;
	}

	public JScrollPane getJScrollPane_ActRecursosInt() {
		if (jScrollPane_ActRecursosInt == null) {
			jScrollPane_ActRecursosInt = new JScrollPane();
			jScrollPane_ActRecursosInt.setBounds(new Rectangle(10, 30, 620, 210));
			jScrollPane_ActRecursosInt.setViewportView(getJTable_ActRecursosInt());
		}
		return jScrollPane_ActRecursosInt;
	}

	public JTable getJTable_ActRecursosInt() {
		if (jTable_ActRecursosInt == null) {
			jTable_ActRecursosInt = new JTable();
			jTable_ActRecursosInt.setName("ActRecursosInt");
			jTable_ActRecursosInt.setFont(fmeFrame.letra);
		}
		return jTable_ActRecursosInt;
	}

	public JScrollPane getJScrollPane_ActRecursosExt() {
		if (jScrollPane_ActRecursosExt == null) {
			jScrollPane_ActRecursosExt = new JScrollPane();
			jScrollPane_ActRecursosExt.setBounds(new Rectangle(10, 270, 620, 210));
			jScrollPane_ActRecursosExt.setViewportView(getJTable_ActRecursosExt());
		}
		return jScrollPane_ActRecursosExt;
	}

	public JTable getJTable_ActRecursosExt() {
		if (jTable_ActRecursosExt == null) {
			jTable_ActRecursosExt = new JTable();
			jTable_ActRecursosExt.setName("ActRecursosExt");
			jTable_ActRecursosExt.setFont(fmeFrame.letra);
		}
		return jTable_ActRecursosExt;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The 640-pixel panel is fitted to a width of (int)(640 * 1.05) = 672.
		print_handler.scaleToWidth((int) (getJPanel_Recursos().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// With n_tab "2" the header is the page title followed by " - Actividade n.º 2"; with an
		// empty n_tab it is the title alone.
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
		if (CBData_ActRecursosInt != null) CBData_ActRecursosInt.Clear();
		if (CBData_ActRecursosExt != null) CBData_ActRecursosExt.Clear();
	}

	/**
	 * Both staff groups go under one group named after the page caption. A table that was never
	 * assigned adds nothing, and a null result from validar is skipped by add_grp.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		if (CBData_ActRecursosInt != null) grp.add_grp(CBData_ActRecursosInt.validar(null));
		if (CBData_ActRecursosExt != null) grp.add_grp(CBData_ActRecursosExt.validar(null));
		return grp;
	}
}
