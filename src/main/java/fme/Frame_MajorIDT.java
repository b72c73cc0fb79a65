/*
 * Page asking whether SCT-entity promoters claim the higher incentive rate for wide dissemination
 * of results, with Sim and Não boxes and a justification text area. The two boxes and a third box
 * that is never shown share one ButtonGroup. At most one of the three is ticked, and selecting the
 * hidden box clears the visible pair. Printing, clearing and validation work on CBData.MajorIDT,
 * and print() needs print_page to have run first.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Frame_MajorIDT extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Major = null;
	private JCheckBox jCheckBox_DivulgarSim = null;
	private JCheckBox jCheckBox_DivulgarNao = null;
	/**
	 * Created with the field and never added to the panel, so it already exists when
	 * getJPanel_Major groups it; selecting it leaves both visible boxes unticked, which clicking
	 * alone cannot do in a ButtonGroup.
	 */
	public JCheckBox jCheckBox_DivulgarClear = new JCheckBox();
	private JScrollPane jScrollPane_Fundamenta = null;
	private JTextArea jTextArea_Fundamenta = null;
	String tag = "";

	public Frame_MajorIDT() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		// Reported size covers the title and the panel, which ends at y 50+420 = 470, not the
		// 670x1500 given to setSize.
		return new Dimension(630, 480);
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
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   TAXAS DE INCENTIVO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_Major(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Major() {
		if (jPanel_Major == null) {
			JLabel jLabel_Sim = new JLabel("Sim", SwingConstants.CENTER);
			// Column headers: each 30-pixel label centres over the 26-pixel box below it, e.g.
			// 569+15 = 571+13 = 584 for Sim and 599+15 = 601+13 = 614 for Não.
			jLabel_Sim.setBounds(new Rectangle(569, 10, 30, 17));
			jLabel_Sim.setFont(fmeFrame.letra);
			JLabel jLabel_Nao = new JLabel("Não", SwingConstants.CENTER);
			jLabel_Nao.setBounds(new Rectangle(599, 10, 30, 17));
			jLabel_Nao.setFont(fmeFrame.letra);
			JLabel jLabel_Divulgar = new JLabel();
			jLabel_Divulgar.setBounds(new Rectangle(14, 30, 550, 70));
			// HTML lets the long question wrap inside the 550x70 label, which ends at x 564 and so
			// leaves the Sim/Não columns from 569 free.
			jLabel_Divulgar.setText("<html>Os Promotores que sejam entidades do SCT candidatam-se à majoração da taxa de incentivo por "
					+ "ampla divulgação dos resultados do projecto (conferências, publicações científicas ou técnicas, "
					+ "repositórios de acesso livre)?</html>");
			jLabel_Divulgar.setFont(fmeFrame.letra);
			JLabel jLabel_Fundamenta = new JLabel();
			jLabel_Fundamenta.setBounds(new Rectangle(14, 106, 610, 38));
			// The bold part and the note share one HTML label so the note can wrap over two lines.
			jLabel_Fundamenta.setText("<html><b>Fundamentação</b> (obrigatória em caso afirmativo: forma e meios de divulgação dos resultados)</html>");
			jLabel_Fundamenta.setFont(fmeFrame.letra);

			jPanel_Major = new JPanel();
			jPanel_Major.setLayout(null);
			jPanel_Major.setBounds(new Rectangle(15, 50, 640, 420));
			jPanel_Major.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Major.add(jLabel_Sim, null);
			jPanel_Major.add(jLabel_Nao, null);
			jPanel_Major.add(jLabel_Divulgar, null);
			jPanel_Major.add(getJCheckBox_DivulgarSim(), null);
			jPanel_Major.add(getJCheckBox_DivulgarNao(), null);
			jPanel_Major.add(jLabel_Fundamenta, null);
			jPanel_Major.add(getJScrollPane_Fundamenta(), null);
			// One group over the two visible boxes and the hidden one, so selecting any of them
			// deselects the others.
			ButtonGroup g = new ButtonGroup();
			g.add(jCheckBox_DivulgarSim);
			g.add(jCheckBox_DivulgarNao);
			g.add(jCheckBox_DivulgarClear);
		}
		return jPanel_Major;
	}

	public JCheckBox getJCheckBox_DivulgarSim() {
		if (jCheckBox_DivulgarSim == null) {
			jCheckBox_DivulgarSim = new JCheckBox();
			// At y 51 the box sits level with the middle of the question label, which spans y 30
			// to 100.
			jCheckBox_DivulgarSim.setBounds(new Rectangle(571, 51, 26, 28));
			jCheckBox_DivulgarSim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_DivulgarSim;
	}

	public JCheckBox getJCheckBox_DivulgarNao() {
		if (jCheckBox_DivulgarNao == null) {
			jCheckBox_DivulgarNao = new JCheckBox();
			jCheckBox_DivulgarNao.setBounds(new Rectangle(601, 51, 26, 28));
			jCheckBox_DivulgarNao.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_DivulgarNao;
	}

	private JScrollPane getJScrollPane_Fundamenta() {
		if (jScrollPane_Fundamenta == null) {
			jScrollPane_Fundamenta = new JScrollPane();
			// The text area fills the rest of the panel: 146+259 = 405, leaving 15 pixels above
			// the panel's 420-pixel bottom.
			jScrollPane_Fundamenta.setBounds(new Rectangle(14, 146, 610, 259));
			jScrollPane_Fundamenta.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundamenta.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundamenta.setViewportView(getJTextArea_Fundamenta());
		}
		return jScrollPane_Fundamenta;
	}

	public JTextArea getJTextArea_Fundamenta() {
		if (jTextArea_Fundamenta == null) {
			jTextArea_Fundamenta = new JTextArea();
			jTextArea_Fundamenta.setFont(fmeFrame.letra);
			// Word wrap keeps lines within the 610-pixel width, so the text only ever scrolls
			// vertically.
			jTextArea_Fundamenta.setLineWrap(true);
			jTextArea_Fundamenta.setWrapStyleWord(true);
			jTextArea_Fundamenta.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundamenta;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Printed width is 640*1.05 = 672 pixels, 5% over the panel.
		print_handler.scaleToWidth((int) (getJPanel_Major().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Footers use the application title, the page number from the caption and the promoter's
		// "nome" field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler built by the most recent print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears the data behind the answers and the justification; the hidden box is what lets
		// both answers show blank.
		CBData.MajorIDT.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Messages are gathered under a group named by the page caption.
		grp.add_grp(CBData.MajorIDT.validar(null));
		return grp;
	}
}
