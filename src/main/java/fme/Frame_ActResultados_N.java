/*
 * Keeps one Frame_ActResultados tab per activity and applies print, clear and validate to the tabs
 * that limites selects. That is the selected tab in the toolbar context, and otherwise every index
 * of CBData.ActLista.Lista_Resultados. nova_pagina creates the tabs at explicit positions and
 * pagina reads each frame back out of its tab, so tab i must correspond to element i of
 * Lista_Resultados. Selecting a tab reports the index to CBData.ActLista.on_row.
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
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

// Um separador (Frame_ActResultados) por actividade de CBData.ActLista
public class Frame_ActResultados_N extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	public JTabbedPane jTabbedPane = null;
	String tag = "";

	public Frame_ActResultados_N() {
		super();
		initialize();
	}

	public Dimension getSize() {
		return new Dimension(630, 325);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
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
			JLabel jLabel_Titulo = new JLabel("   ACTIVIDADES - MILESTONES");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			JLabel jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}

	/**
	 * Depends on the layout from nova_pagina: one JPanel per tab, whose component 0 is the page
	 * frame.
	 */
	Frame_ActResultados pagina(int i) {
		return (Frame_ActResultados) ((JPanel) getJTabbedPane().getComponentAt(i)).getComponent(0);
	}

	// primeiro e último+1 separadores abrangidos pelo comando (só o visível quando vem da barra)
	private int[] limites() {
		if (fmeFrame.contexto.equals("toolbar")) {
			int i = getJTabbedPane().getSelectedIndex();
			// No selection gives {-1, -1}, an empty range; selected tab 1 gives {1, 2}.
			return new int[] { i, i < 0 ? i : i + 1 };
		}
		// The loops reach tabs by list position, so the tab count must be at least the size of
		// Lista_Resultados.
		return new int[] { 0, CBData.ActLista.Lista_Resultados.size() };
	}

	public void print_page() {
		int[] l = limites();
		for (int i = l[0]; i < l[1]; i++) {
			Frame_ActResultados frame = pagina(i);
			frame.tag = this.tag;
			// Tab index 0 prints as activity 1.
			frame.n_tab = (i + 1) + "";
			frame.print_page();
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		int[] l = limites();
		for (int i = l[0]; i < l[1]; i++)
			clear_page(i);
	}

	/**
	 * Works on the data list by index, not on the tab's frame, so it needs only a valid index into
	 * Lista_Resultados.
	 */
	public void clear_page(int i) {
		((CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(i)).Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		int[] l = limites();
		for (int i = l[0]; i < l[1]; i++) {
			String na = "da actividade n.º " + (i + 1); // o título do bloco já acaba em espaço
			grp.add_grp(((CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(i)).validar(null, na));
		}
		return grp;
	}

	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// 670 wide (630 + 40) and 275 high (325 - 50), placed below the 50-pixel heading row.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 40, getSize().height - 50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					int sel = ((JTabbedPane) evt.getSource()).getSelectedIndex();
					try {
						// Exceptions from on_row are discarded, so switching tabs never raises an
						// error.
						CBData.ActLista.on_row(sel);
					} catch (Exception e) {}
				}
			});
		}
		return jTabbedPane;
	}

	public Frame_ActResultados nova_pagina(String s, int n) {
		Frame_ActResultados pg = new Frame_ActResultados();
		Dimension d = pg.getSize();
		pg.setPreferredSize(d);
		// Each tab is 680 wide and 330 high (280 + 50). The next call removes the title bar and
		// throws ClassCastException if the UI is not a BasicInternalFrameUI.
		pg.setBounds(new Rectangle(0, 0, 680, d.height + 50));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		pg.tirar_titulo();
		JPanel jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0, 680, d.height + 50));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		// Uses the field directly; it is not null, because the constructor built the tabbed pane.
		jTabbedPane.insertTab(s, null, jp, null, n);
		return pg;
	}
}
