/*
 * Shows one curriculum page (Frame_CurricTec) per subcontracted technician, each in its own tab
 * built by nova_pagina. Tab index i matches element i of CBData.PessoalSC.Lista_Curricula.
 * Printing, clearing and validation cover every record, or only the selected tab when
 * fmeFrame.contexto is "toolbar". Validation also skips pages marked NA and rows that PessoalSC
 * reports as empty. Selecting a tab moves PessoalSC to the matching row.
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

// curricula dos técnicos das entidades sub-contratadas (um separador por linha de CBData.PessoalSC)
public class Frame_CurricExt_N extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	public JTabbedPane jTabbedPane = null;
	String tag = "";

	public Frame_CurricExt_N() {
		super();
		initialize();
	}

	public Dimension getSize() {
		return new Dimension(630, 875);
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
			JLabel jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_Titulo.setText("   CURRICULA DO PESSOAL SUB-CONTRATADO");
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

	private Frame_CurricTec pagina(int i) {
		// The tab component is the JPanel from nova_pagina, and its first child is the curriculum
		// page.
		return (Frame_CurricTec) ((JPanel) getJTabbedPane().getComponentAt(i)).getComponent(0);
	}

	private CBRegisto_CurricTec registo(int i) {
		// Returns the record for tab i, taken from Lista_Curricula by the same index.
		return (CBRegisto_CurricTec) CBData.PessoalSC.Lista_Curricula.elementAt(i);
	}

	public void print_page() {
		// By default every record is printed, so there must be at least as many tabs as records.
		// Toolbar mode narrows the loop to the selected tab; for example, selection 1 gives i = 1
		// and n = 2.
		int i = 0, n = CBData.PessoalSC.Lista_Curricula.size();
		if (fmeFrame.contexto.equals("toolbar")) {
			i = getJTabbedPane().getSelectedIndex();
			n = i + 1;
		}
		for (; i < n; i++) {
			Frame_CurricTec frame = pagina(i);
			frame.tag = this.tag;
			// Frame_CurricTec appends this one-based number to its header, so index 0 prints as
			// "tec. n.º 1".
			frame.n_tab = (i + 1) + "";
			frame.print_page();
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears every record, or in toolbar mode only the record behind the selected tab.
		if (!fmeFrame.contexto.equals("toolbar")) {
			for (int i = 0; i < CBData.PessoalSC.Lista_Curricula.size(); ++i)
				registo(i).Clear();
		} else
			registo(getJTabbedPane().getSelectedIndex()).Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		int i = 0, n = CBData.PessoalSC.Lista_Curricula.size();
		if (fmeFrame.contexto.equals("toolbar")) {
			i = getJTabbedPane().getSelectedIndex();
			n = i + 1;
		}
		// A page is validated only when it is not NA and its PessoalSC row is not empty; messages
		// carry " n.º " with the one-based index.
		for (; i < n; i++)
			if (!pagina(i).NA && !CBData.PessoalSC.isRowEmpty(i))
				grp.add_grp(registo(i).validar(null, " n.º " + (i + 1)));
		return grp;
	}

	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// With getSize at 630 by 875, the tabs span 670 by 825 below the title strip.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 40, getSize().height - 50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent evt) {
					int sel = ((JTabbedPane) evt.getSource()).getSelectedIndex();
					try {
						// Exceptions from on_row are discarded; the index is -1 when no tab is
						// selected.
						CBData.PessoalSC.on_row(sel);
					} catch (Exception e) {}
				}
			});
		}
		return jTabbedPane;
	}

	public Frame_CurricTec nova_pagina(String s, int n) {
		Frame_CurricTec pg = new Frame_CurricTec();
		pg.setPreferredSize(pg.getSize());
		pg.setBounds(new Rectangle(0, 0, 680, 1400));
		((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		// tirar_titulo hides the page's own title and moves its panel up, since this container
		// shows the title.
		pg.tirar_titulo();
		JPanel jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0, 680, 1400));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		// n is the insert position, so pages must be added in record order for tab i to match
		// record i.
		jTabbedPane.insertTab(s, null, jp, null, n);
		return pg;
	}
}
