/*
 * Builds a fixed-layout Swing page that holds one table of jobs by qualification level and year,
 * plus a hidden opaque "Não aplicável" label that can cover it. The page keeps no data of its own:
 * clear_page and validar_pg work on CBData.PTrabalho. print_page makes a new CHPrint for this
 * frame, fills in its header and footers and starts printing; the print callback then forwards to
 * that same handler. The n_tab field decides which promoter's name goes in the print footer, so
 * Frame_PTrabalho_N sets it on each embedded copy before printing.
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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class Frame_PTrabalho extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	int n_tab = 0;	// 0 = promotor líder; i = co-promotor n.º i

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_PTrabalho = null;
	private JScrollPane jScrollPane_PTrabalho = null;
	private JTable jTable_PTrabalho = null;
	/**
	 * Public so Frame_PTrabalho_N can read its visibility and skip validation of a tab that shows
	 * "Não aplicável".
	 */
	public JLabel jLabel_PTrabalho_NA = null;
	String tag = "";

	public Frame_PTrabalho() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Reports a fixed nominal page size of 630x245, not the real bounds set in initialize;
	 * Frame_PTrabalho_N uses this value as the preferred size of each embedded copy.
	 */
	public Dimension getSize() {
		return new Dimension(630, 245);
	}

	private void initialize() {
		this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, every child is placed only by its own setBounds call.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Called when the page is embedded in a tab, where the tab label already names the page.
	 */
	void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   POSTOS DE TRABALHO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_PTrabalho(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_PTrabalho() {
		if (jPanel_PTrabalho == null) {
			jLabel_PTrabalho_NA = new JLabel("Não aplicável", SwingConstants.CENTER);
			// The label has the same area as the scroll pane (y 30 to 183 against 32 to 172), so
			// while it is visible it hides the whole table.
			jLabel_PTrabalho_NA.setBounds(new Rectangle(2, 30, 636, 153));
			jLabel_PTrabalho_NA.setFont(fmeFrame.letra_bold);
			jLabel_PTrabalho_NA.setOpaque(true);
			jLabel_PTrabalho_NA.setVisible(false);
			// An empty listener still lets the label receive mouse events, so clicks on it are not
			// passed to the table underneath.
			jLabel_PTrabalho_NA.addMouseListener(new MouseAdapter() {});

			JLabel jLabel_PTrab = new JLabel();
			jLabel_PTrab.setBounds(new Rectangle(14, 8, 610, 20));
			jLabel_PTrab.setText("Postos de trabalho por nível de qualificação e por ano");
			jLabel_PTrab.setFont(fmeFrame.letra_bold);

			jPanel_PTrabalho = new JPanel() {
				private static final long serialVersionUID = 1L;
				// Returning false tells Swing that children may overlap, so a repaint also paints
				// the "Não aplicável" label that lies over the scroll pane.
				public boolean isOptimizedDrawingEnabled() { return false; }
			};
			jPanel_PTrabalho.setLayout(null);
			jPanel_PTrabalho.setBounds(new Rectangle(15, 50, 640, 185));
			jPanel_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
			// Added first, so it has index 0 and Swing paints it last, on top of the table.
			jPanel_PTrabalho.add(jLabel_PTrabalho_NA, null);
			jPanel_PTrabalho.add(jLabel_PTrab, null);
			jPanel_PTrabalho.add(getJScrollPane_PTrabalho(), null);
		}
		return jPanel_PTrabalho;
	}

	public JScrollPane getJScrollPane_PTrabalho() {
		if (jScrollPane_PTrabalho == null) {
			jScrollPane_PTrabalho = new JScrollPane();
			jScrollPane_PTrabalho.setBounds(new Rectangle(14, 32, 610, 140));
			jScrollPane_PTrabalho.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_PTrabalho.setViewportView(getJTable_PTrabalho());
		}
		return jScrollPane_PTrabalho;
	}

	public JTable getJTable_PTrabalho() {
		// Created with a default empty model; the font and autoresize settings are left at their
		// defaults.
		if (jTable_PTrabalho == null) jTable_PTrabalho = new JTable();
		return jTable_PTrabalho;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the printout to the panel width plus 5 percent, for example 640 * 1.05 = 672.
		print_handler.scaleToWidth((int) (getJPanel_PTrabalho().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// With n_tab 0 the footer shows the promoter's "nome"; otherwise it reads the "design"
		// column of co-promoter row n_tab - 1, so n_tab 2 reads row 1.
		print_handler.footer_promotor = n_tab == 0 ? CBData.Promotor.getByName("nome").v : CBData.ListaCoProm.getColValue("design", n_tab - 1);
		print_handler.print_page();
	}

	/**
	 * Forwards to the handler built by the latest print_page, so print_page has to run first.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.PTrabalho.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The empty suffix means the messages name no co-promoter, unlike the tabbed page, which
		// appends the co-promoter number.
		grp.add_grp(CBData.PTrabalho.validar(null, ""));
		return grp;
	}
}
