/*
 * Hosts one Frame_IdProm_3 page per co-promoter in a tabbed pane and runs printing, clearing and
 * validation over those pages. nova_pagina wraps each page in a panel and inserts it as a tab, and
 * pagina(i) unwraps it again. primeiro and ultimo give the half-open range of tabs to act on: only
 * the selected tab when fmeFrame.contexto is "toolbar", otherwise every row of CBData.ListaCoProm,
 * so the tab count must match that list. The data for tab i sits at index i of the parallel
 * Lista_* vectors in ListaCoProm.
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

public class Frame_IdProm_3_N extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;
	public JTabbedPane jTabbedPane = null;
	String tag = "";

	public Frame_IdProm_3_N() {
		super();
		initialize();
	}

	/**
	 * Fixed extent from which the tabbed pane is sized, 670 x 945.
	 */
	public Dimension getSize() {
		return new Dimension(630, 995);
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
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DOS CO-PROMOTORES");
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

	Frame_IdProm_3 pagina(int i) {
		// Each tab component is the wrapper panel from nova_pagina, and its child 0 is the page.
		return (Frame_IdProm_3) ((JPanel) getJTabbedPane().getComponentAt(i)).getComponent(0);
	}

	// separadores abrangidos: todos, ou o visível quando o comando é da barra de ferramentas
	int primeiro() {
		return fmeFrame.contexto.equals("toolbar") ? Math.max(getJTabbedPane().getSelectedIndex(), 0) : 0;
	}

	int ultimo() {
		// Exclusive end. From the toolbar with tab 2 selected the range is [2, 3); with no tab
		// selected getSelectedIndex is -1, which gives [0, 0) and no work.
		return fmeFrame.contexto.equals("toolbar") ? getJTabbedPane().getSelectedIndex() + 1 : CBData.ListaCoProm.dados.size();
	}

	public void print_page() {
		for (int i = primeiro(); i < ultimo(); i++) {
			Frame_IdProm_3 f = pagina(i);
			// The container's tag and n_tab = i + 1 make the page print this container's caption
			// and the name of co-promoter i.
			f.tag = tag;
			f.n_tab = i + 1;
			f.print_page();
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		for (int i = primeiro(); i < ultimo(); i++) clear_page(i);
	}

	public void clear_page(int i) {
		// Every Lista_* vector must hold an element at index i.
		CBTabela_ListaCoProm L = CBData.ListaCoProm;
		((CBRegisto_RecomPME) L.Lista_RecomPME.elementAt(i)).Clear();
		((CBTabela_Socios) L.Lista_Socios.elementAt(i)).Clear();
		((CBTabela_Part) L.Lista_Part.elementAt(i)).Clear();
		((CBRegisto_Dimensao) L.Lista_Dimensao.elementAt(i)).Clear();
		((CBTabela_NivQual) L.Lista_NivelQual.elementAt(i)).Clear();
		((CBRegisto_AutoFin) L.Lista_AutoFin.elementAt(i)).Clear();
	}

	// as secções marcadas "Não aplicável" não são validadas
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		CBTabela_ListaCoProm L = CBData.ListaCoProm;
		for (int i = primeiro(); i < ultimo(); i++) {
			Frame_IdProm_3 f = pagina(i);
			// The suffix names the co-promoter in messages, e.g. i = 2 gives " do co-promotor n.º
			// 3".
			String cp = " do co-promotor n.º " + (i + 1);
			// One cover governs two records: when the size section is marked not applicable,
			// neither the declaration nor the size record is validated.
			if (!f.jLabel_Dimensao_NA.isVisible()) {
				grp.add_grp(((CBRegisto_RecomPME) L.Lista_RecomPME.elementAt(i)).validar(null, cp));
				grp.add_grp(((CBRegisto_Dimensao) L.Lista_Dimensao.elementAt(i)).validar(null, cp));
			}
			if (!f.jLabel_Socios_NA.isVisible()) grp.add_grp(((CBTabela_Socios) L.Lista_Socios.elementAt(i)).validar(null, cp));
			if (!f.jLabel_Part_NA.isVisible()) grp.add_grp(((CBTabela_Part) L.Lista_Part.elementAt(i)).validar(null, cp));
			// Qualification levels have no cover and are always validated.
			grp.add_grp(((CBTabela_NivQual) L.Lista_NivelQual.elementAt(i)).validar(null, cp));
			if (!f.jLabel_AutFin_NA.isVisible()) grp.add_grp(((CBRegisto_AutoFin) L.Lista_AutoFin.elementAt(i)).validar(null, cp));
		}
		return grp;
	}

	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// Placed below the 50-pixel title strip: 630 + 40 = 670 wide and 995 - 50 = 945 high.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 40, getSize().height - 50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					int sel = ((JTabbedPane) evt.getSource()).getSelectedIndex();
					try {
						// Keeps the co-promoter list's current row in step with the selected tab;
						// any exception from on_row is ignored, so the tab switch still completes.
						CBData.ListaCoProm.on_row(sel);
					} catch (Exception e) {}
				}
			});
		}
		return jTabbedPane;
	}

	/**
	 * Uses jTabbedPane directly, so it must already exist; the constructor creates it through
	 * getJContentPane. n is the insertion index and s the tab caption.
	 */
	public Frame_IdProm_3 nova_pagina(String s, int n) {
		Frame_IdProm_3 pg = new Frame_IdProm_3();
		pg.setPreferredSize(pg.getSize());
		pg.setBounds(new Rectangle(0, 0, 680, 1400));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		// Internal frames start hidden, so the page has to be shown explicitly.
		pg.setVisible(true);
		pg.tirar_titulo();
		JPanel jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0, 680, 1400));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		jTabbedPane.insertTab(s, null, jp, null, n);
		return pg;
	}
}
