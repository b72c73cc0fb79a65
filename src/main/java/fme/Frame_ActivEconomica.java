/*
 * Builds the economic activity and markets page, laid out in a bordered panel under a title. It
 * has a large wrapped text area for the description and two right-aligned fields for last year's
 * turnover and exports. An opaque "Não aplicável" label, hidden by default, covers the whole panel
 * when shown, and Frame_ActivEconomica_N checks whether it is visible to skip validation. n_tab
 * decides whose name goes in the printed footer, and validation and clearing here work on
 * CBData.ActivEcon. print_page creates the CHPrint that print later draws through.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_ActivEconomica extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	int n_tab = 0;	// 0 = promotor líder; i = co-promotor n.º i

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_ActivEcon = null;
	private JScrollPane jScrollPane_Descricao = null;
	private JTextArea jTextArea_Descricao = null;
	private JTextField jTextField_VolNegocios = null;
	private JTextField jTextField_Exportacoes = null;
	/**
	 * Public so the tab container can show this label and test isVisible.
	 */
	public JLabel jLabel_ActivEcon_NA = null;
	String tag = "";

	public Frame_ActivEconomica() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Fixed size reported to callers, not the 670 by 1500 set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 470);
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

	void tirar_titulo() {
		// Only hides the label; the panel stays at y 50, unlike in Frame_ActTarefas2.
		jLabel_Titulo.setVisible(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_Titulo.setText("   ACTIVIDADE ECONÓMICA E MERCADOS");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_ActivEcon(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_ActivEcon() {
		if (jPanel_ActivEcon == null) {
			jLabel_ActivEcon_NA = new JLabel("Não aplicável", SwingConstants.CENTER);
			// Bounds of 2, 2 and 636 by 406 fill the 640 by 410 panel inside its 2-pixel etched
			// border.
			jLabel_ActivEcon_NA.setBounds(new Rectangle(2, 2, 636, 406));
			jLabel_ActivEcon_NA.setFont(fmeFrame.letra_bold);
			// Opaque so its background hides the fields beneath it instead of letting them show
			// through.
			jLabel_ActivEcon_NA.setOpaque(true);
			jLabel_ActivEcon_NA.setVisible(false);
			// Even an empty listener makes the label the target of mouse events over its area, so
			// clicks do not reach the text area or fields under it.
			jLabel_ActivEcon_NA.addMouseListener(new MouseAdapter() {});

			JLabel jLabel_Descricao = new JLabel();
			jLabel_Descricao.setBounds(new Rectangle(14, 8, 610, 20));
			jLabel_Descricao.setText("<html><b>Actividade económica e mercados</b> (produtos, clientes, mercados e posição concorrencial)</html>");
			jLabel_Descricao.setFont(fmeFrame.letra);
			JLabel jLabel_VolNegocios = new JLabel("Volume de negócios no último exercício (€)");
			jLabel_VolNegocios.setBounds(new Rectangle(14, 352, 240, 20));
			jLabel_VolNegocios.setFont(fmeFrame.letra);
			JLabel jLabel_Exportacoes = new JLabel("Exportações no último exercício (€)");
			jLabel_Exportacoes.setBounds(new Rectangle(270, 352, 240, 20));
			jLabel_Exportacoes.setFont(fmeFrame.letra);

			// Returning false tells Swing that children overlap, so it repaints them together and
			// the covering label paints correctly over its siblings.
			jPanel_ActivEcon = new JPanel() {
				private static final long serialVersionUID = 1L;
				public boolean isOptimizedDrawingEnabled() { return false; }
			};
			jPanel_ActivEcon.setLayout(null);
			jPanel_ActivEcon.setBounds(new Rectangle(15, 50, 640, 410));
			jPanel_ActivEcon.setBorder(BorderFactory.createEtchedBorder());
			// Added first, so it has the lowest index and is painted on top of the components
			// added after it.
			jPanel_ActivEcon.add(jLabel_ActivEcon_NA, null);
			jPanel_ActivEcon.add(jLabel_Descricao, null);
			jPanel_ActivEcon.add(getJScrollPane_Descricao(), null);
			jPanel_ActivEcon.add(jLabel_VolNegocios, null);
			jPanel_ActivEcon.add(jLabel_Exportacoes, null);
			jPanel_ActivEcon.add(getJTextField_VolNegocios(), null);
			jPanel_ActivEcon.add(getJTextField_Exportacoes(), null);
		}
		return jPanel_ActivEcon;
	}

	private JScrollPane getJScrollPane_Descricao() {
		if (jScrollPane_Descricao == null) {
			jScrollPane_Descricao = new JScrollPane();
			// Fills the space from y 32 to y 344, just above the amount captions at y 352.
			jScrollPane_Descricao.setBounds(new Rectangle(14, 32, 610, 312));
			jScrollPane_Descricao.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Descricao.setViewportView(getJTextArea_Descricao());
		}
		return jScrollPane_Descricao;
	}

	public JTextArea getJTextArea_Descricao() {
		if (jTextArea_Descricao == null) {
			jTextArea_Descricao = new JTextArea();
			jTextArea_Descricao.setFont(fmeFrame.letra);
			jTextArea_Descricao.setLineWrap(true);
			jTextArea_Descricao.setWrapStyleWord(true);
			jTextArea_Descricao.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Descricao;
	}

	/**
	 * Builds one amount field at column x on row y 375, 200 wide and right-aligned for numbers;
	 * the two callers use x 14 and x 270.
	 */
	private JTextField campo(int x) {
		JTextField f = new JTextField();
		f.setBounds(new Rectangle(x, 375, 200, 18));
		f.setBorder(BorderFactory.createLineBorder(Color.black));
		f.setFont(fmeFrame.letra);
		f.setHorizontalAlignment(SwingConstants.RIGHT);
		return f;
	}

	public JTextField getJTextField_VolNegocios() {
		if (jTextField_VolNegocios == null) jTextField_VolNegocios = campo(14);
		return jTextField_VolNegocios;
	}

	public JTextField getJTextField_Exportacoes() {
		if (jTextField_Exportacoes == null) jTextField_Exportacoes = campo(270);
		return jTextField_Exportacoes;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// A panel 640 wide becomes a print width of 672.
		print_handler.scaleToWidth((int) (getJPanel_ActivEcon().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// n_tab 0 prints the lead promoter's name, while n_tab 2 reads the "design" column of
		// CBData.ListaCoProm at row 1.
		print_handler.footer_promotor = n_tab == 0 ? CBData.Promotor.getByName("nome").v : CBData.ListaCoProm.getColValue("design", n_tab - 1);
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.ActivEcon.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The empty suffix means messages carry no co-promoter number here.
		grp.add_grp(CBData.ActivEcon.validar(null, ""));
		return grp;
	}
}
