/*
 * Page of nine yes/no questions on rate increases, each with a Sim and a Não box, followed by one
 * justification text area. Rows are built by index from PERGUNTAS, from nine-slot arrays of
 * visible boxes and from nine public hidden boxes, so row r of each must describe the same
 * question. Each row's three boxes share a ButtonGroup: at most one is selected, and selecting the
 * hidden one blanks that row. Printing, clearing and validation act on CBData.MajorIDT2, and
 * print() needs print_page to have run first.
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

public class Frame_MajorIDT2 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_Major = null;
	/**
	 * Slot r holds the Sim or the Não box of question r, created on first request by caixa.
	 */
	private JCheckBox[] jCheckBox_Sim = new JCheckBox[9], jCheckBox_Nao = new JCheckBox[9];
	/**
	 * Hidden boxes, one per question in PERGUNTAS order, never added to the panel; they are built
	 * with the fields so they exist when the rows are grouped, and selecting one leaves its row
	 * unanswered.
	 */
	public JCheckBox jCheckBox_Major_1Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_1_1Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_1_2Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_1_3Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_2Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_2_1Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_2_2Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_3Clear = new JCheckBox();
	public JCheckBox jCheckBox_Major_3_1Clear = new JCheckBox();
	private JScrollPane jScrollPane_Fundamenta = null;
	private JTextArea jTextArea_Fundamenta = null;
	String tag = "";

	// perguntas: número e texto, uma por linha de opções Sim/Não
	private static final String[][] PERGUNTAS = {
		{"1", "O projecto é realizado em cooperação efectiva entre, pelo menos, duas empresas autónomas entre si?"},
		{"1.1", "Nenhuma das empresas suporta, isoladamente, mais de 70% das despesas elegíveis do projecto?"},
		{"1.2", "O consórcio integra, pelo menos, uma PME?"},
		{"1.3", "O projecto envolve a cooperação com, pelo menos, uma empresa de outro Estado-Membro da União Europeia?"},
		{"2", "O projecto é realizado em cooperação efectiva entre empresas e, pelo menos, uma entidade do Sistema Científico e Tecnológico Nacional (SCTN)?"},
		{"2.1", "A(s) entidade(s) do SCTN suporta(m), pelo menos, 10% das despesas elegíveis do projecto?"},
		{"2.2", "A(s) entidade(s) do SCTN têm o direito de publicar os resultados do projecto, na medida em que resultem de investigação por si realizada?"},
		{"3", "Os resultados do projecto serão amplamente divulgados através de conferências técnicas ou científicas, ou publicados em revistas científicas ou técnicas?"},
		{"3.1", "Os resultados serão disponibilizados em repositórios de acesso livre ou através de software gratuito ou de fonte aberta?"}
	};

	public Frame_MajorIDT2() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		// Reported size covers the title and the panel, which ends at y 50+735 = 785, not the
		// 670x1500 given to setSize.
		return new Dimension(630, 795);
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
			jLabel_Titulo.setText("   MAJORAÇÕES");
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
			jPanel_Major = new JPanel();
			jPanel_Major.setLayout(null);
			jPanel_Major.setBounds(new Rectangle(15, 50, 640, 735));
			jPanel_Major.setBorder(BorderFactory.createEtchedBorder());

			JLabel jLabel_Sim = new JLabel("Sim", SwingConstants.CENTER);
			jLabel_Sim.setBounds(new Rectangle(569, 10, 30, 17));
			jLabel_Sim.setFont(fmeFrame.letra);
			JLabel jLabel_Nao = new JLabel("Não", SwingConstants.CENTER);
			jLabel_Nao.setBounds(new Rectangle(599, 10, 30, 17));
			jLabel_Nao.setFont(fmeFrame.letra);
			jPanel_Major.add(jLabel_Sim, null);
			jPanel_Major.add(jLabel_Nao, null);

			for (int r = 0; r < PERGUNTAS.length; r++) {
				// A dot after the first character marks a sub-question, e.g. "1.1"; "1" has no
				// dot.
				boolean sub = PERGUNTAS[r][0].indexOf('.') > 0;
				// Top-level numbers get a trailing dot, so "1" shows as "1." while "1.1" stays as
				// it is.
				JLabel l = new JLabel("<html><b>" + PERGUNTAS[r][0] + (sub ? "" : ".") + "</b> " + PERGUNTAS[r][1] + "</html>");
				// Rows are 44 pixels apart; sub-questions move 18 pixels right and lose 18 of
				// width so both kinds end at x 564, clear of the boxes at 571. Row 8 ("3.1") spans
				// y 382 to 422, just above the justification label at 428.
				l.setBounds(new Rectangle(sub ? 32 : 14, 30 + r * 44, sub ? 532 : 550, 40));
				l.setFont(fmeFrame.letra);
				jPanel_Major.add(l, null);
			}
			// Order must match PERGUNTAS and the getter indices below; the loop runs over this
			// array's nine entries, which equal the nine question rows and the nine box slots.
			JCheckBox[] clear = {jCheckBox_Major_1Clear, jCheckBox_Major_1_1Clear, jCheckBox_Major_1_2Clear, jCheckBox_Major_1_3Clear, jCheckBox_Major_2Clear, jCheckBox_Major_2_1Clear, jCheckBox_Major_2_2Clear, jCheckBox_Major_3Clear, jCheckBox_Major_3_1Clear};
			for (int r = 0; r < clear.length; r++) {
				// caixa creates each box on first use, so the getters below later return these
				// same objects.
				jPanel_Major.add(caixa(jCheckBox_Sim, r), null);
				jPanel_Major.add(caixa(jCheckBox_Nao, r), null);
				// A new group per row keeps the answers to different questions independent of each
				// other.
				ButtonGroup g = new ButtonGroup();
				g.add(jCheckBox_Sim[r]);
				g.add(jCheckBox_Nao[r]);
				g.add(clear[r]);
			}

			JLabel jLabel_Fundamenta = new JLabel();
			// Starts at 428, just below the last question row, which ends at 422.
			jLabel_Fundamenta.setBounds(new Rectangle(14, 428, 610, 38));
			jLabel_Fundamenta.setText("<html><b>Fundamentação</b> (obrigatória quando alguma resposta for Sim: fundamente cada uma das majorações assinaladas)</html>");
			jLabel_Fundamenta.setFont(fmeFrame.letra);
			jPanel_Major.add(jLabel_Fundamenta, null);
			jPanel_Major.add(getJScrollPane_Fundamenta(), null);
		}
		return jPanel_Major;
	}

	/**
	 * Lazily creates the box for row r and picks the column by which array was passed: the Sim
	 * array gives x 571, the other gives x 601. Its y, 36 + r*44, sits 6 pixels below the row's
	 * label top, e.g. row 1 at y 80 against a label at 74.
	 */
	private JCheckBox caixa(JCheckBox[] a, int r) {
		if (a[r] == null) {
			a[r] = new JCheckBox();
			a[r].setBounds(new Rectangle(a == jCheckBox_Sim ? 571 : 601, 36 + r * 44, 26, 28));
			a[r].setHorizontalAlignment(SwingConstants.CENTER);
		}
		return a[r];
	}

	/**
	 * Named getters map question numbers to rows in PERGUNTAS order, e.g. 2_1 is row 5; each
	 * returns the same box the panel shows.
	 */
	public JCheckBox getJCheckBox_Major_1Sim() { return caixa(jCheckBox_Sim, 0); }
	public JCheckBox getJCheckBox_Major_1Nao() { return caixa(jCheckBox_Nao, 0); }
	public JCheckBox getJCheckBox_Major_1_1Sim() { return caixa(jCheckBox_Sim, 1); }
	public JCheckBox getJCheckBox_Major_1_1Nao() { return caixa(jCheckBox_Nao, 1); }
	public JCheckBox getJCheckBox_Major_1_2Sim() { return caixa(jCheckBox_Sim, 2); }
	public JCheckBox getJCheckBox_Major_1_2Nao() { return caixa(jCheckBox_Nao, 2); }
	public JCheckBox getJCheckBox_Major_1_3Sim() { return caixa(jCheckBox_Sim, 3); }
	public JCheckBox getJCheckBox_Major_1_3Nao() { return caixa(jCheckBox_Nao, 3); }
	public JCheckBox getJCheckBox_Major_2Sim() { return caixa(jCheckBox_Sim, 4); }
	public JCheckBox getJCheckBox_Major_2Nao() { return caixa(jCheckBox_Nao, 4); }
	public JCheckBox getJCheckBox_Major_2_1Sim() { return caixa(jCheckBox_Sim, 5); }
	public JCheckBox getJCheckBox_Major_2_1Nao() { return caixa(jCheckBox_Nao, 5); }
	public JCheckBox getJCheckBox_Major_2_2Sim() { return caixa(jCheckBox_Sim, 6); }
	public JCheckBox getJCheckBox_Major_2_2Nao() { return caixa(jCheckBox_Nao, 6); }
	public JCheckBox getJCheckBox_Major_3Sim() { return caixa(jCheckBox_Sim, 7); }
	public JCheckBox getJCheckBox_Major_3Nao() { return caixa(jCheckBox_Nao, 7); }
	public JCheckBox getJCheckBox_Major_3_1Sim() { return caixa(jCheckBox_Sim, 8); }
	public JCheckBox getJCheckBox_Major_3_1Nao() { return caixa(jCheckBox_Nao, 8); }

	private JScrollPane getJScrollPane_Fundamenta() {
		if (jScrollPane_Fundamenta == null) {
			jScrollPane_Fundamenta = new JScrollPane();
			// The area runs from y 470 to 720, inside the panel's 735-pixel height.
			jScrollPane_Fundamenta.setBounds(new Rectangle(14, 470, 610, 250));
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
		// Clears the data behind all nine answers and the justification at once.
		CBData.MajorIDT2.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Messages are gathered under a group named by the page caption.
		grp.add_grp(CBData.MajorIDT2.validar(null));
		return grp;
	}
}
