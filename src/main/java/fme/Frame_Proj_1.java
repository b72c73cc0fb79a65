/*
 * Builds the project description page on one fixed-layout panel. It holds the project name and
 * dates, two read-only investment totals, the person in charge of the project, a table of economic
 * activity codes with percentages, a strategies table and a yes/no pair of checkboxes for
 * international R&D networks. Small helpers place labels, text fields and framed section titles at
 * absolute coordinates. Clearing resets four CBData groups. Validation checks the person in charge
 * in two separate steps, one right after the project data and one at the very end. Printing builds
 * a CHPrint on each call, and the print callback forwards to it.
 */
package fme;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	String tag = "";

	private JPanel jContentPane = null;
	private JPanel jPanel_Projecto = null;
	private JTextField jTextField_Design = null;
	private JTextField jTextField_DtInicio = null;
	private JTextField jTextField_DtFim = null;
	private JTextField jTextField_Investimento = null;
	private JTextField jTextField_Elegivel = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_Funcao = null;
	private JTextField jTextField_Telemovel = null;
	private JTextField jTextField_Email = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable jTable_CAE = null;
	private JScrollPane jScrollPane_Estrategias = null;
	private JTable jTable_Estrategias = null;
	private JCheckBox jCheckBox_RPIID_Sim = null;
	private JCheckBox jCheckBox_RPIID_Nao = null;
	public JCheckBox jCheckBox_RPIID_Clear = new JCheckBox();

	public CBTabela_Estrategias CBData_Estrategias;

	public Frame_Proj_1() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Reports a nominal page size of 630x680, while the frame bounds are 670x1000.
	 */
	public Dimension getSize() {
		return new Dimension(630, 680);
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
			JLabel jLabel_Titulo = new JLabel("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			JLabel jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Projecto(), null);
		}
		return jContentPane;
	}

	/**
	 * Adds the label to jPanel_Projecto itself, so it can only be called once that panel exists,
	 * inside getJPanel_Projecto; the returned label can then be adjusted further, as the Sim/Não
	 * headers are.
	 */
	private JLabel label(String text, int x, int y, int w, int h, Font f) {
		JLabel l = new JLabel(text);
		l.setBounds(new Rectangle(x, y, w, h));
		l.setFont(f);
		jPanel_Projecto.add(l, null);
		return l;
	}

	/**
	 * Makes a text field 18 pixels high in the standard font but does not add it; the caller adds
	 * it to the panel.
	 */
	private JTextField campo(int x, int y, int w) {
		JTextField f = new JTextField();
		f.setBounds(new Rectangle(x, y, w, 18));
		f.setFont(fmeFrame.letra);
		return f;
	}

	// secção com moldura e título
	private void seccao(String titulo, int y, int h) {
		// The empty, non-opaque label shows only its etched border. It is added after the
		// section's own fields and labels, so it sits behind them in paint order.
		JLabel l = label("", 10, y, 620, h, fmeFrame.letra);
		l.setBorder(BorderFactory.createEtchedBorder());
		// The section title sits 5 pixels inside the top of the frame, for example at y 15 for the
		// frame that starts at y 10.
		label(titulo, 20, y + 5, 600, 18, fmeFrame.letra_bold);
	}

	private JPanel getJPanel_Projecto() {
		if (jPanel_Projecto == null) {
			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 620));
			jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());

			// Projecto
			jPanel_Projecto.add(getJTextField_Design(), null);
			jPanel_Projecto.add(getJTextField_DtInicio(), null);
			jPanel_Projecto.add(getJTextField_DtFim(), null);
			jPanel_Projecto.add(getJTextField_Investimento(), null);
			jPanel_Projecto.add(getJTextField_Elegivel(), null);
			label("Designação do Projecto", 20, 35, 140, 18, fmeFrame.letra);
			label("Data de Início", 20, 60, 140, 18, fmeFrame.letra);
			label("Data de Conclusão", 290, 60, 150, 18, fmeFrame.letra);
			label("(aaaa-mm-dd)", 540, 60, 80, 18, fmeFrame.letra);
			label("Investimento Total (€)", 20, 85, 140, 18, fmeFrame.letra);
			label("Investimento Elegível (€)", 290, 85, 150, 18, fmeFrame.letra);
			// The frame runs from y 10 to 115 and encloses the rows at 35, 60 and 85.
			seccao("Projecto", 10, 105);

			// Responsável
			jPanel_Projecto.add(getJTextField_Nome(), null);
			jPanel_Projecto.add(getJTextField_Funcao(), null);
			jPanel_Projecto.add(getJTextField_Telemovel(), null);
			jPanel_Projecto.add(getJTextField_Email(), null);
			label("Nome", 20, 150, 140, 18, fmeFrame.letra);
			label("Função no promotor", 20, 175, 140, 18, fmeFrame.letra);
			label("Telemóvel", 20, 200, 140, 18, fmeFrame.letra);
			label("E-mail", 290, 200, 60, 18, fmeFrame.letra);
			// The frame spans y 125 to 230 and holds the rows at 150, 175 and 200.
			seccao("Responsável pelo Projecto", 125, 105);

			// CAE
			jPanel_Projecto.add(getJScrollPane_CAE(), null);
			// This note sits just under the CAE scroll pane, which ends at 270 + 95 = 365.
			label("(*) Percentagem da actividade do projecto correspondente a cada CAE (total = 100%)", 20, 368, 600, 16, fmeFrame.letra);
			// This frame runs from 240 to 390, enclosing both the table and the note at 368.
			seccao("Actividade(s) Económica(s) do Projecto", 240, 150);

			// Estratégias
			jPanel_Projecto.add(getJScrollPane_Estrategias(), null);
			// The frame runs 400 to 525 around the strategies scroll pane at 430 to 515.
			seccao("Principais Estratégias", 400, 125);

			// Redes internacionais
			jPanel_Projecto.add(getJCheckBox_RPIID_Sim(), null);
			jPanel_Projecto.add(getJCheckBox_RPIID_Nao(), null);
			label("O Projecto está inserido em Redes e Programas Internacionais de I&D?", 20, 580, 500, 18, fmeFrame.letra);
			// The header centres line up with the checkboxes: the label spans 535 to 565 and the
			// box 537 to 563, both centred on 550, and likewise on 590 for "Não".
			label("Sim", 535, 560, 30, 16, fmeFrame.letra).setHorizontalAlignment(SwingConstants.CENTER);
			label("Não", 575, 560, 30, 16, fmeFrame.letra).setHorizontalAlignment(SwingConstants.CENTER);
			// The last frame spans 535 to 610, inside the panel height of 620.
			seccao("Inserção em Redes e Programas Internacionais de I&D", 535, 75);
		}
		return jPanel_Projecto;
	}

	public JTextField getJTextField_Design() {
		// Each field getter creates its field lazily and always returns that same instance, so
		// adding it to the panel and any later access share one object.
		if (jTextField_Design == null) jTextField_Design = campo(160, 35, 460);
		return jTextField_Design;
	}

	public JTextField getJTextField_DtInicio() {
		if (jTextField_DtInicio == null) jTextField_DtInicio = campo(160, 60, 90);
		return jTextField_DtInicio;
	}

	public JTextField getJTextField_DtFim() {
		if (jTextField_DtFim == null) jTextField_DtFim = campo(440, 60, 90);
		return jTextField_DtFim;
	}

	public JTextField getJTextField_Investimento() {
		if (jTextField_Investimento == null) {
			jTextField_Investimento = campo(160, 85, 110);
			// Read-only and right-aligned, so the total is shown rather than typed in this field.
			jTextField_Investimento.setEditable(false);
			jTextField_Investimento.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Investimento;
	}

	public JTextField getJTextField_Elegivel() {
		if (jTextField_Elegivel == null) {
			jTextField_Elegivel = campo(440, 85, 110);
			// Same treatment as the total investment field: not editable and right-aligned.
			jTextField_Elegivel.setEditable(false);
			jTextField_Elegivel.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Elegivel;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) jTextField_Nome = campo(160, 150, 460);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) jTextField_Funcao = campo(160, 175, 460);
		return jTextField_Funcao;
	}

	public JTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel == null) jTextField_Telemovel = campo(160, 200, 110);
		return jTextField_Telemovel;
	}

	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) jTextField_Email = campo(350, 200, 270);
		return jTextField_Email;
	}

	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(20, 270, 600, 95));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
		}
		return jScrollPane_CAE;
	}

	public JTable getJTable_CAE() {
		if (jTable_CAE == null) {
			jTable_CAE = new JTable();
			jTable_CAE.setFont(fmeFrame.letra);
		}
		return jTable_CAE;
	}

	public JScrollPane getJScrollPane_Estrategias() {
		if (jScrollPane_Estrategias == null) {
			jScrollPane_Estrategias = new JScrollPane();
			jScrollPane_Estrategias.setBounds(new Rectangle(20, 430, 600, 85));
			jScrollPane_Estrategias.setViewportView(getJTable_Estrategias());
		}
		return jScrollPane_Estrategias;
	}

	public JTable getJTable_Estrategias() {
		if (jTable_Estrategias == null) {
			jTable_Estrategias = new JTable();
			jTable_Estrategias.setFont(fmeFrame.letra);
		}
		return jTable_Estrategias;
	}

	public JCheckBox getJCheckBox_RPIID_Sim() {
		if (jCheckBox_RPIID_Sim == null) {
			jCheckBox_RPIID_Sim = new JCheckBox();
			// The box spans 537 to 563 on the question row at 580, under the "Sim" header at 560.
			jCheckBox_RPIID_Sim.setBounds(new Rectangle(537, 577, 26, 24));
			jCheckBox_RPIID_Sim.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_RPIID_Sim;
	}

	public JCheckBox getJCheckBox_RPIID_Nao() {
		if (jCheckBox_RPIID_Nao == null) {
			jCheckBox_RPIID_Nao = new JCheckBox();
			jCheckBox_RPIID_Nao.setBounds(new Rectangle(577, 577, 26, 24));
			jCheckBox_RPIID_Nao.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_RPIID_Nao;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the printout to 5 percent more than the panel width, 640 * 1.05 = 672.
		print_handler.scaleToWidth((int) (getJPanel_Projecto().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer always shows the lead promoter's "nome".
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler from the most recent print_page, which therefore has to run before
		// printing calls this.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// The project data, the person in charge, the activity codes and the strategies are all
		// reset; the checkboxes are not handled here.
		CBData.DadosProjecto.Clear();
		CBData.Responsavel.Clear();
		CBData.ProjCae.Clear();
		CBData.Estrategias.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.DadosProjecto.validar(null));
		// Validation order sets the message order: project data, the first part of the
		// person-in-charge checks, activity codes, strategies, then the second part of the
		// person-in-charge checks.
		grp.add_grp(CBData.Responsavel.validar_1(null));
		grp.add_grp(CBData.ProjCae.validar(null));
		// The strategies check gets the section title as its label text.
		grp.add_grp(CBData.Estrategias.validar(null, "Principais Estratégias"));
		grp.add_grp(CBData.Responsavel.validar_2(null));
		return grp;
	}
}
