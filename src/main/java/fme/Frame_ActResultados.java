/*
 * Shows the milestone schedule of one activity as a single table under a bold heading. The frame
 * is either a page of its own or a tab of Frame_ActResultados_N, which hides the heading with
 * tirar_titulo and sets n_tab for the print header. The data object CBData_ActResultados is
 * assigned from outside and may be null, in which case clear_page and validar_pg skip it. print
 * works only after print_page has created print_handler.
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

// Calendarização dos milestones de uma actividade (página de Frame_ActResultados_N)
public class Frame_ActResultados extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	String tag = "";
	/**
	 * Activity number for the print header; it stays empty unless the tab container sets it.
	 */
	String n_tab = "";

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Resultados = null;
	private JScrollPane jScrollPane_ActResultados = null;
	private JTable jTable_ActResultados = null;

	public CBTabela_ActResultados CBData_ActResultados;

	public Frame_ActResultados() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Fixed 280 high; Frame_ActResultados_N uses this to make each tab's panel 280 + 50 = 330
	 * pixels high.
	 */
	public Dimension getSize() {
		return new Dimension(630, 280);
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

	// dentro de Frame_ActResultados_N o título é o do contentor
	void tirar_titulo() {
		// The panel moves up 40 pixels into the hidden heading's place. The label exists because
		// the constructor built the content pane.
		jLabel_Titulo.setVisible(false);
		getJPanel_Resultados().setLocation(15, 10);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel("   ACTIVIDADES - MILESTONES");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Resultados(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Resultados() {
		if (jPanel_Resultados == null) {
			JLabel l = new JLabel("Calendarização dos milestones das tarefas");
			l.setBounds(new Rectangle(10, 10, 620, 18));
			l.setFont(fmeFrame.letra_bold);
			jPanel_Resultados = new JPanel();
			jPanel_Resultados.setLayout(null);
			// The panel spans y 50 to 275, and the table's scroll pane sits at y 30 to 215 inside
			// it.
			jPanel_Resultados.setBounds(new Rectangle(15, 50, 640, 225));
			jPanel_Resultados.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Resultados.add(l, null);
			jPanel_Resultados.add(getJScrollPane_ActResultados(), null);
		}
		return jPanel_Resultados;
	}

	public JScrollPane getJScrollPane_ActResultados() {
		if (jScrollPane_ActResultados == null) {
			jScrollPane_ActResultados = new JScrollPane();
			jScrollPane_ActResultados.setBounds(new Rectangle(10, 30, 620, 185));
			jScrollPane_ActResultados.setViewportView(getJTable_ActResultados());
		}
		return jScrollPane_ActResultados;
	}

	public JTable getJTable_ActResultados() {
		if (jTable_ActResultados == null) {
			jTable_ActResultados = new JTable();
			jTable_ActResultados.setName("ActResultados");
			jTable_ActResultados.setFont(fmeFrame.letra);
		}
		return jTable_ActResultados;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Fits the print to a width of (int)(640 * 1.05) = 672 for the 640-pixel panel.
		print_handler.scaleToWidth((int) (getJPanel_Resultados().getWidth() * 1.05));
		print_handler.margem_y = 50;
		// With n_tab "4" the header ends in " - Actividade n.º 4"; an empty n_tab leaves only the
		// title.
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
		if (CBData_ActResultados != null) CBData_ActResultados.Clear();
	}

	/**
	 * Returns a group named after the page caption. The table's group is added only when the table
	 * is set and validar returns something other than null.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		if (CBData_ActResultados != null) grp.add_grp(CBData_ActResultados.validar(null));
		return grp;
	}
}
