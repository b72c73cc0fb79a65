/*
 * Shows the SCT-entity data of each co-promoter on its own tab. Each tab is a plain panel whose
 * first component is a Frame_IdProm_SCT created by nova_pagina. The print, clear and validation
 * methods all walk the index range given by primeiro() and ultimo(). That range is only the
 * visible tab when fmeFrame.contexto is "toolbar", and otherwise every row of CBData.ListaCoProm.
 * Tab index i is taken to match row i of the co-promoter list and element i of each of its
 * parallel per-promoter lists, and selecting a tab moves the list's current row to match.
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

// Entidades do SCT: um separador (Frame_IdProm_SCT) por co-promotor
public class Frame_IdProm_SCT_N extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	public JTabbedPane jTabbedPane = null;
	String tag = "";

	public Frame_IdProm_SCT_N() {
		super();
		initialize();
	}

	/**
	 * Fixed size reported for layout and printing, distinct from the 670x1500 given to setSize;
	 * getJTabbedPane sizes the tab area from this value.
	 */
	public Dimension getSize() {
		return new Dimension(630, 1290);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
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

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Titulo.setText("   IDENTIFICAÇÃO DOS CO-PROMOTORES - ENTIDADES DO SCT");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);

			jLabel_QREN = new JLabel();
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

	// separadores a tratar: todos, ou só o visível quando o comando é da barra de ferramentas
	private int primeiro() {
		// With no tab selected the index is -1, so max gives 0 while ultimo() also gives 0,
		// leaving every loop empty.
		return fmeFrame.contexto.equals("toolbar") ? Math.max(getJTabbedPane().getSelectedIndex(), 0) : 0;
	}

	private int ultimo() {
		// Exclusive upper bound: one past the selected tab in toolbar context, e.g. selected 2
		// gives the range 2 to 3, otherwise the co-promoter row count, so each row needs a
		// matching tab.
		return fmeFrame.contexto.equals("toolbar") ? getJTabbedPane().getSelectedIndex() + 1 : CBData.ListaCoProm.dados.size();
	}

	private Frame_IdProm_SCT pagina(int i) {
		// Relies on nova_pagina having made the page the only child of the tab's panel.
		return (Frame_IdProm_SCT) ((JPanel) getJTabbedPane().getComponentAt(i)).getComponent(0);
	}

	public void print_page() {
		for (int i = primeiro(); i < ultimo(); ++i) {
			Frame_IdProm_SCT frame = pagina(i);
			// Pages marked NA are skipped here and in validar_pg, but clear_page still clears
			// their data.
			if (frame.NA) continue;
			frame.tag = this.tag;
			// The tab number is 1-based text, e.g. index 0 prints as "1".
			frame.n_tab = (i + 1) + "";
			frame.print_page();
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		for (int i = primeiro(); i < ultimo(); ++i)
			clear_page(i);
	}

	public void clear_page(int i) {
		// Clears element i in each of the seven per-promoter lists, so every list must hold at
		// least i+1 entries.
		CBTabela_ListaCoProm l = CBData.ListaCoProm;
		((CBRegisto_UnidadeIDT) l.Lista_UnidadeIDT.elementAt(i)).Clear();
		((CBRegisto_IVA2) l.Lista_IVA2.elementAt(i)).Clear();
		((CBTabela_ProvDiferidos) l.Lista_ProvDiferidos.elementAt(i)).Clear();
		((CBTabela_RegPropIDT2) l.Lista_RegPropIDT2.elementAt(i)).Clear();
		((CBTabela_TecnolIDT) l.Lista_TecnolIDT.elementAt(i)).Clear();
		((CBTabela_ProjIDT3) l.Lista_ProjIDT3.elementAt(i)).Clear();
		((CBTabela_ProjFinPubl2) l.Lista_ProjFinPubl2.elementAt(i)).Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		CBTabela_ListaCoProm l = CBData.ListaCoProm;
		for (int i = primeiro(); i < ultimo(); ++i) {
			if (pagina(i).NA) continue;
			// Suffix naming the promoter in every message of this row, e.g. index 0 gives " do
			// co-promotor n.º 1".
			String na = " do co-promotor n.º " + (i + 1);
			CBRegisto_UnidadeIDT unid = (CBRegisto_UnidadeIDT) l.Lista_UnidadeIDT.elementAt(i);
			grp.add_grp(unid.validar(null, na));
			grp.add_grp(((CBRegisto_IVA2) l.Lista_IVA2.elementAt(i)).validar(null, na));
			grp.add_grp(((CBTabela_ProvDiferidos) l.Lista_ProvDiferidos.elementAt(i)).validar(null, na));
			// The unit record also runs the checks for the tables named at the end of each of
			// these lines.
			grp.add_grp(unid.validar_1(null, na));	// RegPropIDT2
			grp.add_grp(unid.validar_4(null, na));	// TecnolIDT
			grp.add_grp(unid.validar_2(null, na));	// ProjIDT3
			grp.add_grp(unid.validar_3(null, na));	// ProjFinPubl2
			grp.add_grp(unid.validar_5(null, na));	// outros aspectos
		}
		return grp;
	}

	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// Width 630+40 = 670 and height 1290-50 = 1240, placed just below the 50-pixel title
			// strip.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 40, getSize().height - 50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					int sel = ((JTabbedPane) evt.getSource()).getSelectedIndex();
					try {
						// Keeps the list's current row on the selected tab; any exception from
						// on_row is ignored, so a tab change never fails.
						CBData.ListaCoProm.on_row(sel);
					} catch (Exception e) {}
				}
			});
		}
		return jTabbedPane;
	}

	public Frame_IdProm_SCT nova_pagina(String s, int n) {
		Frame_IdProm_SCT pg = new Frame_IdProm_SCT();
		// The preferred size comes from the page's own getSize override.
		pg.setPreferredSize(pg.getSize());
		pg.setBounds(new Rectangle(0, 0, 680, 1400));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		pg.tirar_titulo();
		JPanel jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0, 680, 1400));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		// Uses the field directly, since the constructor has already built it through
		// getJContentPane; the panel goes in at position n, shifting later tabs to the right.
		jTabbedPane.insertTab(s, null, jp, null, n);
		return pg;
	}
}
