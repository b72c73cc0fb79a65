/*
 * Builds a fixed-layout internal frame page that lists the documents to send after submission,
 * with one checkbox beside each of five numbered items and a confirmation checkbox next to the
 * declaration text. The constructor runs initialize, which pulls in the content pane and, through
 * lazy getters, the inner panel, so each component is built once on first request. The tag passed
 * to set_params is the shared key that print_page and validar_pg use to look up this page's
 * caption. Printing has two phases: print_page configures a CHPrint handler, and print later
 * passes each page render to that same handler. Clearing and validation act on CBData.Docs rather
 * than on the widgets.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class Frame_Docs extends JInternalFrame implements Pagina_Base {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Set by print_page and read by print; it stays null until print_page has run at least once,
	 * so calling print first would throw a NullPointerException on the delegation.
	 */
	CHPrint print_handler;
	
	private JPanel jContentPane = null;
	private JLabel jLabel_P18 = null;
	private JPanel jPanel_Projecto = null;
	private JLabel jLabel_Projecto = null;
	private JLabel jLabel_Promotor_Frame2 = null;
	private JLabel jLabel_Frame1_1 = null;
	private JLabel jLabel_Texto1_1 = null;
	private JLabel jLabel_Frame1_2 = null;
	private JLabel jLabel_Texto1_2 = null;
	private JLabel jLabel_Frame1_3 = null;
	private JLabel jLabel_Texto1_3 = null;
	private JLabel jLabel_Frame1_4 = null;
	private JLabel jLabel_Texto1_4 = null;
	private JLabel jLabel_Frame1_5 = null;
	private JLabel jLabel_Texto1_5 = null;
	private JCheckBox jCheckBox_visto = null;
	private JCheckBox jCheckBox_visto_Clear = null;
	
	private JLabel jLabel_NaoCumpre = null;
	private JLabel jLabel_Morada = null;
	private JLabel jLabel_Docs = null;
	private JTextField jTextField_Empresa = null;
	private JLabel jLabel_Frame = null;
	private JLabel jLabel_11 = null;
	/**
	 * The five row checkboxes are public, so code outside the class can reach them directly; each
	 * visible one is positioned inside a row frame built in getJPanel_Projecto, while each
	 * matching _Clear box is built hidden by its own getter.
	 */
	public JCheckBox jCheckBox_1 = null;
	public JCheckBox jCheckBox_1_Clear = null;
	public JCheckBox jCheckBox_2 = null;
	public JCheckBox jCheckBox_2_Clear = null;
	public JCheckBox jCheckBox_3 = null;
	public JCheckBox jCheckBox_3_Clear = null;
	public JCheckBox jCheckBox_4 = null;
	public JCheckBox jCheckBox_4_Clear = null;
	public JCheckBox jCheckBox_5 = null;
	public JCheckBox jCheckBox_5_Clear = null;
	/**
	 * Key for this page's caption; starts empty and is replaced by set_params, so set_params must
	 * run before print_page or validar_pg for them to look up the right caption.
	 */
	String tag = "";
	
	public Frame_Docs() {
		super();
		initialize();
	}
	
	/**
	 * Only the tag is kept; the params map is accepted but not read here.
	 */
	public void set_params(String _tag, HashMap params){
		tag = _tag ;
	}
	
	/**
	 * Reports a constant 630 by 540 whatever size initialize set (670 by 1500), so any caller
	 * asking this frame for its size through getSize gets these numbers rather than the real
	 * bounds.
	 */
	public Dimension getSize() {
		return new Dimension(630,540);
	}
	
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
        // A height of 1500 leaves room below the 480-pixel panel, which ends at y 530, for the
        // hidden checkbox placed at y 1282 in getJCheckBox_visto_Clear.
        this.setSize(670, 1500);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // The layout stays null so each child keeps the absolute bounds set in the getters; a
        // layout manager would override those rectangles.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	
	
	private JPanel getJContentPane() {
		
		// Lazy build: the heading, inner panel and hidden clear checkbox are created only on the
		// first call, and later calls return the same pane.
		if (jContentPane == null) {
			        	
			jLabel_P18 = new JLabel();
			// The heading spans x 15 to 655 and y 10 to 40, and the inner panel below starts at y
			// 50, leaving a 10-pixel gap.
			jLabel_P18.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_P18.setText("   DOCUMENTAÇÃO A APRESENTAR");
			jLabel_P18.setFont(fmeFrame.letra_titulo);
			jLabel_P18.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P18, null);
			jContentPane.add(getJPanel_Projecto(), null);
			// This hidden checkbox sits at y 1282, far below every visible component, so it adds
			// nothing to the visible layout.
			jContentPane.add(getJCheckBox_visto_Clear(), null);
		
		}
		
		return jContentPane;
	
	}
	
	
	/**
	 * This method initializes jPanel_Projecto
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Projecto() {
		// Builds the whole checklist once; print_page also calls this getter to read the panel
		// width, and the constructor has already built the panel by then.
		if (jPanel_Projecto == null) {
			
			// Each row checkbox sits at x 581 inside the right-hand column frame (x 579, width 47)
			// and is sized to its row; for row 1 the frame spans y 223 to 287 and the box y 226 to
			// 282, leaving a 3-pixel inset at the top and 5 pixels at the bottom.
			jCheckBox_1 = new JCheckBox();
			jCheckBox_1.setBounds(new Rectangle(581, 226, 44, 56));
			jCheckBox_1.setText("");
			jCheckBox_1.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_2 = new JCheckBox();
			jCheckBox_2.setBounds(new Rectangle(581, 295, 44, 23));
			jCheckBox_2.setText("");
			jCheckBox_2.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_3 = new JCheckBox();
			jCheckBox_3.setBounds(new Rectangle(581, 329, 44, 42));
			jCheckBox_3.setText("");
			jCheckBox_3.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_4 = new JCheckBox();
			jCheckBox_4.setBounds(new Rectangle(581, 376, 44, 60));
			jCheckBox_4.setText("");
			jCheckBox_4.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_5 = new JCheckBox();
			jCheckBox_5.setBounds(new Rectangle(581, 441, 44, 20));
			jCheckBox_5.setText("");
			jCheckBox_5.setHorizontalAlignment(SwingConstants.CENTER);
			// Empty bordered label that serves only as a box around the declaration text and the
			// confirmation checkbox; it spans x 11 to 627 and y 11 to 69, enclosing the text at x
			// 19 to 589 and the checkbox from x 596.
			jLabel_Frame = new JLabel();
			jLabel_Frame.setBounds(new Rectangle(11, 11, 616, 58));
			jLabel_Frame.setText("");
			jLabel_Frame.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1));
			jLabel_NaoCumpre = new JLabel();
			jLabel_NaoCumpre.setBounds(new Rectangle(18, 80, 607, 16));
			// Wrapping the text in html tags makes the JLabel render it as HTML, which lets long
			// text wrap within the label's bounds.
			jLabel_NaoCumpre.setText("<html>O não cumprimento destes prazos implica a desistência da candidatura.</html>");
			jLabel_NaoCumpre.setFont(fmeFrame.letra_bold);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(18, 104, 605, 80));
			
			// Runs of &nbsp; indent the address lines, since HTML rendering collapses ordinary
			// repeated spaces; br tags break the lines inside the single label.
			String morada = "Por correio, os elementos, em suporte digital, devem ser enviados directamente para o Organismo Técnico:<br>";
			morada += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;OTX, S.A.<br>";
			morada += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Edifício Central, Piso 1<br>";
			morada += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Avenida Exemplo<br>";
			morada += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;0000-000 Cidade";			
			jLabel_Morada.setText("<html>"+morada+"</html>");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Docs = new JLabel();
			jLabel_Docs.setBounds(new Rectangle(18, 200, 607, 16));
			jLabel_Docs.setText("<html>Os documentos a apresentar na fase de candidatura são os seguintes:</html>");
			jLabel_Docs.setFont(fmeFrame.letra);
			// One border instance is reused for the right-hand column and all five row frames, so
			// every row draws the same 1-pixel line.
			Border border1 = BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1);
			jLabel_Projecto = new JLabel();
			jLabel_Projecto.setFont(fmeFrame.letra);
			jLabel_Projecto.setText("<html>Tomámos conhecimento e declaramos estar em condições de, após a submissão da candidatura para o Portal \"Incentivos QREN\", enviar os elementos assinalados para o endereço eletrónico candidaturas@otx.example, no prazo máximo de 24 horas (ou por correio aqueles que não possam ser enviados por esta via, no prazo máximo de 3 dias)</html>");
			jLabel_Projecto.setBounds(new Rectangle(19, 15, 570, 50));
			jLabel_Promotor_Frame2 = new JLabel();
			jLabel_Promotor_Frame2.setBorder(border1);
			jLabel_Promotor_Frame2.setText("");
			// The right-hand column spans y 223 to 466, from the top of row 1 to the bottom of row
			// 5 (437 plus 29), so it outlines the checkbox column of the whole list.
			jLabel_Promotor_Frame2.setBounds(new Rectangle(579, 223, 47, 243));
			jLabel_Frame1_1 = new JLabel();
			jLabel_Frame1_1.setBorder(border1);
			jLabel_Frame1_1.setText("");
			// Row frames overlap their neighbour by one pixel (row 1 ends at 223 plus 64 = 287,
			// row 2 starts at 286), so adjacent borders merge into one dividing line; rows 2 to 5
			// follow the same pattern.
			jLabel_Frame1_1.setBounds(new Rectangle(11, 223, 615, 64));
			jLabel_Texto1_1 = new JLabel();
			jLabel_Texto1_1.setText("<html><strong>1 - </strong>Contrato de consórcio assinado pelos co-promotores (excepcionalmente, para concurso aberto em 2007, pode ser enviado o contrato de consórcio acordado entre as partes sem estar assinado, devendo os promotores remeter à OTX este documento assinado pelos co-promotores até 50 dias após a data limite para apresentação de candidaturas ao concurso)</html>");
			// Each text label is inset 8 pixels from its frame's left edge and 2 from the top, and
			// is 558 wide, so it stops at x 577, just before the column frame at 579.
			jLabel_Texto1_1.setBounds(new Rectangle(19, 225, 558, 60));
			jLabel_Texto1_1.setFont(fmeFrame.letra);
			jLabel_Frame1_2 = new JLabel();
			jLabel_Frame1_2.setBorder(border1);
			jLabel_Frame1_2.setText("");
			jLabel_Frame1_2.setBounds(new Rectangle(11, 286, 615, 41));
			jLabel_Texto1_2 = new JLabel();
			jLabel_Texto1_2.setText("<html><strong>2 - </strong>Proposta de conteúdo de contrato, ou o contrato se este já existir, relativo a despesas com investigação contratada e patentes previstas na alínea b) do n.º 1 do artigo 11º do Regulamento do SI I&DT</html>");
			jLabel_Texto1_2.setBounds(new Rectangle(19, 288, 558, 37));
			jLabel_Texto1_2.setFont(fmeFrame.letra);
			jLabel_Frame1_3 = new JLabel();
			jLabel_Frame1_3.setBorder(border1);
			jLabel_Frame1_3.setText("");
			jLabel_Frame1_3.setBounds(new Rectangle(11, 326, 615, 48));
			jLabel_Texto1_3 = new JLabel();
			jLabel_Texto1_3.setText("<html><strong>3 - </strong>Protocolos que sustentem os investimentos em Assistência Técnica, Científica e Consultoria de valor superior a € 20 000,00, com excepção das situações em que tal não seja possível em virtude do cumprimento das regras da contratação pública</html>");
			jLabel_Texto1_3.setBounds(new Rectangle(19, 328, 558, 44));
			jLabel_Texto1_3.setFont(fmeFrame.letra);
			jLabel_Frame1_4 = new JLabel();
			jLabel_Frame1_4.setBorder(border1);
			jLabel_Frame1_4.setText("");
			jLabel_Frame1_4.setBounds(new Rectangle(11, 373, 615, 65));
			jLabel_Texto1_4 = new JLabel();
			jLabel_Texto1_4.setText("<html><strong>4 - </strong>Além dos documentos referidos em 2 e 3, elementos comprovativos da razoabilidade dos orçamentos dos investimentos relativos à aquisição de bens e serviços não standardizados de valor superios a € 20 000,00 (orçamentos, facturas pró-forma ou outros comprovativos que sustentem os investimentos), com excepção das situações em que tal não seja possível em virtude do cumprimento das regras da contratação pública</html>");
			jLabel_Texto1_4.setBounds(new Rectangle(19, 375, 558, 61));
			jLabel_Texto1_4.setFont(fmeFrame.letra);
			jLabel_Frame1_5 = new JLabel();
			jLabel_Frame1_5.setBorder(border1);
			jLabel_Frame1_5.setText("");
			jLabel_Frame1_5.setBounds(new Rectangle(11, 437, 615, 29));
			jLabel_Texto1_5 = new JLabel();
			jLabel_Texto1_5.setText("<html><strong>5 - </strong>Outros elementos adicionais, que entendam por necessário enviar (curricula, ...)</html>");
			jLabel_Texto1_5.setBounds(new Rectangle(19, 439, 558, 25));
			jLabel_Texto1_5.setFont(fmeFrame.letra);
			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			// The panel is 640 by 480 starting at y 50; print_page reads its width, 640, to set
			// the print scaling.
			jPanel_Projecto.setBounds(new Rectangle(15, 50, 640, 480));
			jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());
			
			// Swing paints earlier-added children above later ones, but the frame labels are empty
			// and JLabels are not opaque by default, so the overlapping texts and checkboxes stay
			// visible.
			jPanel_Projecto.add(jLabel_Projecto);
			jPanel_Projecto.add(jLabel_Promotor_Frame2);
			jPanel_Projecto.add(jLabel_Frame1_1);
			jPanel_Projecto.add(jLabel_Texto1_1);
			jPanel_Projecto.add(jLabel_Frame1_2);
			jPanel_Projecto.add(jLabel_Texto1_2);
			jPanel_Projecto.add(jLabel_Frame1_3);
			jPanel_Projecto.add(jLabel_Texto1_3);
			jPanel_Projecto.add(jLabel_Frame1_4);
			jPanel_Projecto.add(jLabel_Texto1_4);
			jPanel_Projecto.add(jLabel_Frame1_5);
			jPanel_Projecto.add(jLabel_Texto1_5);
			jPanel_Projecto.add(getJCheckBox_visto(), null);
			jPanel_Projecto.add(jLabel_NaoCumpre, null);
			jPanel_Projecto.add(jLabel_Morada, null);
			jPanel_Projecto.add(jLabel_Docs, null);
			jPanel_Projecto.add(jLabel_Frame, null);
			jPanel_Projecto.add(jCheckBox_1, null);
			jPanel_Projecto.add(jCheckBox_2, null);
			jPanel_Projecto.add(jCheckBox_3, null);
			jPanel_Projecto.add(jCheckBox_4, null);
			jPanel_Projecto.add(jCheckBox_5, null);
		}
		return jPanel_Projecto;
	}
	/**
	 * This method initializes jCheckBox_visto	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_visto() {
		// Lazily created confirmation checkbox placed inside the declaration box at x 596 to 611;
		// every call returns the same instance.
		if (jCheckBox_visto == null) {
			jCheckBox_visto = new JCheckBox();
			jCheckBox_visto.setBounds(new Rectangle(596, 25, 15, 27));
			jCheckBox_visto.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_visto.setDebugGraphicsOptions(0);
			jCheckBox_visto.setBorderPainted(false);
			jCheckBox_visto.setContentAreaFilled(true);
			jCheckBox_visto.setFocusPainted(false);
			jCheckBox_visto.setMargin(new Insets(0,0,0,0));
			jCheckBox_visto.setBorderPaintedFlat(true);
			jCheckBox_visto.setFont(fmeFrame.letra);
		}
		return jCheckBox_visto;
	}

	
	public JTextField getJTextField_Empresa() {
		// Created lazily with a black line border and centred text, placed at x 547 to 627 and y
		// 145 to 163; the getter returns one shared instance on every call.
		if (jTextField_Empresa == null) {
			jTextField_Empresa = new JTextField();
			jTextField_Empresa.setBounds(new Rectangle(547, 145, 80, 18));
			jTextField_Empresa.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Empresa.setFont(fmeFrame.letra);
			jTextField_Empresa.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jTextField_Empresa;
	}
	
	
	public void print_page() {
		// The caption feeds both the header title and the footer page number below, so a wrong tag
		// changes both.
		String caption = fmeFrame.Paginas.getCaption(tag);		
		
		// A new handler is made on each call and replaces the previous one; print reads this
		// field, so later print calls render with the newest settings.
		print_handler = new CHPrint(this);
		
		print_handler.start();
		// Scales to 5 percent wider than the panel: 640 times 1.05 is 672, truncated to an int by
		// the cast.
		print_handler.scaleToWidth((int)(getJPanel_Projecto().getWidth()*1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida  = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
	
		// Runs after the margin, header and footer fields are assigned, so they are already in
		// place when printing starts.
		print_handler.print_page();
	}
	
	/**
	 * Passes the graphics, page format and page index straight to the handler that print_page
	 * created, and returns its status unchanged.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}	
	
	public void clear_page(){
		// Clears the shared CBData.Docs store; the checkboxes themselves are not touched here.
		CBData.Docs.Clear();
	}
	
	public CHValid_Grp validar_pg(){
		// The group is titled with this page's caption so its results are labelled by page; the
		// Docs checks run with a null argument and their group is nested inside.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Docs.validar(null));
		
		return grp;
	}


	/**
	 * This method initializes jCheckBox_visto_Clear	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_visto_Clear() {
		// Hidden helper checkbox: invisible and placed at y 1282, it takes no visible space; the
		// getter creates it once and then reuses it.
		if (jCheckBox_visto_Clear == null) {
			jCheckBox_visto_Clear = new JCheckBox();
			jCheckBox_visto_Clear.setBounds(new Rectangle(33, 1282, 15, 15));
			jCheckBox_visto_Clear.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_visto_Clear.setDebugGraphicsOptions(0);
			jCheckBox_visto_Clear.setBorderPainted(false);
			jCheckBox_visto_Clear.setContentAreaFilled(true);
			jCheckBox_visto_Clear.setFocusPainted(false);
			jCheckBox_visto_Clear.setMargin(new Insets(0,0,0,0));
			jCheckBox_visto_Clear.setBorderPaintedFlat(true);
			jCheckBox_visto_Clear.setFont(fmeFrame.letra);
			jCheckBox_visto_Clear.setVisible(false);
		}
		return jCheckBox_visto_Clear;
	}
	/**
	 * This method initializes jCheckBox_1_Clear	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_1_Clear() {
		// Same hidden configuration and position as the visto clear box; it is created only when
		// this getter is first called.
		if (jCheckBox_1_Clear == null) {
			jCheckBox_1_Clear = new JCheckBox();
			jCheckBox_1_Clear.setBounds(new Rectangle(33, 1282, 15, 15));
			jCheckBox_1_Clear.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_1_Clear.setDebugGraphicsOptions(0);
			jCheckBox_1_Clear.setBorderPainted(false);
			jCheckBox_1_Clear.setContentAreaFilled(true);
			jCheckBox_1_Clear.setFocusPainted(false);
			jCheckBox_1_Clear.setMargin(new Insets(0,0,0,0));
			jCheckBox_1_Clear.setBorderPaintedFlat(true);
			jCheckBox_1_Clear.setFont(fmeFrame.letra);
			jCheckBox_1_Clear.setVisible(false);
		}
		return jCheckBox_1_Clear;
	}
	/**
	 * This method initializes jCheckBox_2_Clear	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_2_Clear() {
		// Mirrors getJCheckBox_1_Clear for row 2, with the same position and settings; only the
		// field it fills differs.
		if (jCheckBox_2_Clear == null) {
			jCheckBox_2_Clear = new JCheckBox();
			jCheckBox_2_Clear.setBounds(new Rectangle(33, 1282, 15, 15));
			jCheckBox_2_Clear.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_2_Clear.setDebugGraphicsOptions(0);
			jCheckBox_2_Clear.setBorderPainted(false);
			jCheckBox_2_Clear.setContentAreaFilled(true);
			jCheckBox_2_Clear.setFocusPainted(false);
			jCheckBox_2_Clear.setMargin(new Insets(0,0,0,0));
			jCheckBox_2_Clear.setBorderPaintedFlat(true);
			jCheckBox_2_Clear.setFont(fmeFrame.letra);
			jCheckBox_2_Clear.setVisible(false);
		}
		return jCheckBox_2_Clear;
	}
	/**
	 * This method initializes jCheckBox_3_Clear	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_3_Clear() {
		// Mirrors getJCheckBox_1_Clear for row 3, with the same hidden position at y 1282 and the
		// same flat, borderless look.
		if (jCheckBox_3_Clear == null) {
			jCheckBox_3_Clear = new JCheckBox();
			jCheckBox_3_Clear.setBounds(new Rectangle(33, 1282, 15, 15));
			jCheckBox_3_Clear.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_3_Clear.setDebugGraphicsOptions(0);
			jCheckBox_3_Clear.setBorderPainted(false);
			jCheckBox_3_Clear.setContentAreaFilled(true);
			jCheckBox_3_Clear.setFocusPainted(false);
			jCheckBox_3_Clear.setMargin(new Insets(0,0,0,0));
			jCheckBox_3_Clear.setBorderPaintedFlat(true);
			jCheckBox_3_Clear.setFont(fmeFrame.letra);
			jCheckBox_3_Clear.setVisible(false);
		}
		return jCheckBox_3_Clear;
	}
	/**
	 * This method initializes jCheckBox_4_Clear	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_4_Clear() {
		// Mirrors getJCheckBox_1_Clear for row 4; once created, the same instance is returned on
		// every later call.
		if (jCheckBox_4_Clear == null) {
			jCheckBox_4_Clear = new JCheckBox();
			jCheckBox_4_Clear.setBounds(new Rectangle(33, 1282, 15, 15));
			jCheckBox_4_Clear.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_4_Clear.setDebugGraphicsOptions(0);
			jCheckBox_4_Clear.setBorderPainted(false);
			jCheckBox_4_Clear.setContentAreaFilled(true);
			jCheckBox_4_Clear.setFocusPainted(false);
			jCheckBox_4_Clear.setMargin(new Insets(0,0,0,0));
			jCheckBox_4_Clear.setBorderPaintedFlat(true);
			jCheckBox_4_Clear.setFont(fmeFrame.letra);
			jCheckBox_4_Clear.setVisible(false);
		}
		return jCheckBox_4_Clear;
	}
	/**
	 * This method initializes jCheckBox_5_Clear	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_5_Clear() {
		// Mirrors getJCheckBox_1_Clear for row 5, the last row; like the others it stays invisible
		// unless some caller makes it visible.
		if (jCheckBox_5_Clear == null) {
			jCheckBox_5_Clear = new JCheckBox();
			jCheckBox_5_Clear.setBounds(new Rectangle(33, 1282, 15, 15));
			jCheckBox_5_Clear.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_5_Clear.setDebugGraphicsOptions(0);
			jCheckBox_5_Clear.setBorderPainted(false);
			jCheckBox_5_Clear.setContentAreaFilled(true);
			jCheckBox_5_Clear.setFocusPainted(false);
			jCheckBox_5_Clear.setMargin(new Insets(0,0,0,0));
			jCheckBox_5_Clear.setBorderPaintedFlat(true);
			jCheckBox_5_Clear.setFont(fmeFrame.letra);
			jCheckBox_5_Clear.setVisible(false);
		}
		return jCheckBox_5_Clear;
	}

}
