/*
 * Builds the "Declarações de Compromisso" page as a fixed-size Swing internal frame. It shows
 * numbered declaration texts, each with a check box under "Sim" or "Não" columns, and a free-text
 * observations area below. The constructor builds the whole widget tree at once, through lazy
 * getters that initialize triggers. set_params then fills the placeholders in three texts and
 * stores the page tag, which print_page and validar_pg use to look up the page caption. Printing,
 * clearing and validation hand off to CHPrint and CBData.Decl, and public getters and Clear fields
 * expose the check boxes and the text area.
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

public class Frame_Decl extends JInternalFrame implements Pagina_Base
{
    private static final long serialVersionUID = 1L;
    /**
     * Replaced with a new CHPrint on every print_page call; print delegates to it, so print must
     * not run before print_page has run once.
     */
    CHPrint print_handler;
    /**
     * Each widget field stays null until its lazy getter runs; the constructor calls every getter,
     * so all are built once construction finishes.
     */
    private JPanel jContentPane = null;
    private JLabel jLabel_P16 = null;
    private JLabel jLabel_QREN = null;
    private JPanel jPanel_Declaracoes = null;
    private JPanel jPanel_Obs = null;
    private JLabel jLabel_Obs = null;
    private JScrollPane jScrollPane_Pos_Proj = null;
    private JTextArea jTextArea_Obs = null;
    private JLabel jLabel_Geral_1 = null;
    private JLabel jLabel_Geral_2 = null;
    private JLabel jLabel_Eleg_1 = null;
    private JLabel jLabel_Eleg_2 = null;
    private JLabel jLabel_Espec_1 = null;
    private JLabel jLabel_Espec_2 = null;
    private JLabel jLabel_Geral = null;
    private JLabel jLabel_Eleg = null;
    private JLabel jLabel_Espec = null;
    private JLabel jLabel_Obrig = null;
    private JLabel jLabel_Obrig_1 = null;
    private JLabel jLabel_Sim = null;
    private JLabel jLabel_Nao = null;
    private JCheckBox jCheckBox_Geral_1_Sim = null;
    private JCheckBox jCheckBox_Geral_1_Nao = null;
    /**
     * Created eagerly and never added to any panel, so it stays invisible; it shares a ButtonGroup
     * with the Sim and Não boxes of item 1, so selecting it leaves both visible boxes unselected.
     */
    public JCheckBox jCheckBox_Geral_1_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_Geral_1 = null;
    private JCheckBox jCheckBox_Geral_2_Sim = null;
    /**
     * Like the other public Clear boxes declared here, this one is created eagerly, but the shown
     * code neither places it on a panel nor puts it in a group.
     */
    public JCheckBox jCheckBox_Geral_2_Clear = new JCheckBox();
    private JCheckBox jCheckBox_Eleg_1_Sim = null;
    public JCheckBox jCheckBox_Eleg_1_Clear = new JCheckBox();
    private JCheckBox jCheckBox_Eleg_2_Sim = null;
    public JCheckBox jCheckBox_Eleg_2_Clear = new JCheckBox();
    private JCheckBox jCheckBox_Espec_1_Sim = null;
    public JCheckBox jCheckBox_Espec_1_Clear = new JCheckBox();
    private JCheckBox jCheckBox_Espec_2_Sim = null;
    public JCheckBox jCheckBox_Espec_2_Clear = new JCheckBox();
    private JCheckBox jCheckBox_Obrig_1_Sim = null;
    public JCheckBox jCheckBox_Obrig_1_Clear = new JCheckBox();
    public JCheckBox jCheckBox_MercPub_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_MercPub = null;
    /**
     * Stays empty until set_params runs; print_page and validar_pg pass it as the key for the page
     * caption.
     */
    String tag = "";
    /**
     * Holds the map exactly as set_params received it, with no copy; get_params returns that same
     * reference.
     */
    private HashMap _params;
    
    /**
     * This is the default constructor
     */
    public Frame_Decl()
    {
        super();
        // Builds the full layout here, so the labels that set_params edits already exist when it
        // is called.
        initialize();
    }

    public Dimension getSize() {
    	// Reports a fixed 630 by 925 whatever size initialize or later calls set on the frame.
    	return new Dimension(630,925);
    }
    
    /**
     * Each placeholder is replaced only when its key maps to a non-null value; otherwise the %...%
     * marker stays in the label text. A null map throws, and a non-String value throws
     * ClassCastException on the cast.
     */
    public void set_params(String _tag, HashMap params) {
    	tag = _tag;
		// Example: with ELEG_ESPEC_1 mapped to "X", the label's "...de acordo com %ELEG_ESPEC_1%."
		// becomes "...de acordo com X.". The marker is gone after that, so a later call cannot
		// change the text again.
		if (params.get("ELEG_ESPEC_1") != null) {
    		String t = jLabel_Espec_1.getText();
    		t = t.replace("%ELEG_ESPEC_1%", (String) params.get("ELEG_ESPEC_1"));
    		jLabel_Espec_1.setText(t);
    	}
		 
		if (params.get("ELEG_ESPEC_2") != null) {
    		String t = jLabel_Espec_2.getText();
    		t = t.replace("%ELEG_ESPEC_2%", (String) params.get("ELEG_ESPEC_2"));
    		jLabel_Espec_2.setText(t);
    	}

		 
		// The OBRIG value goes into the middle of the obligations sentence, between "Enquadramento
		// Nacional," and the clause that follows.
		if (params.get("OBRIG") != null) {
			String t = jLabel_Obrig_1.getText();
			t = t.replace("%OBRIG%", (String) params.get("OBRIG"));
			jLabel_Obrig_1.setText(t);
		}
    	

		// The map is stored after the labels are edited; the tag is stored first, even when no
		// placeholder key is present.
		_params = params;
    }
    
	public HashMap get_params() {
		return _params;
	}
    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize()
    {
        // The frame is 670 by 1000, slightly larger than the 640-wide panels placed at x 15, so
        // the etched borders fit with a margin.
        this.setSize(670, 1000);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // A null layout means every child keeps the exact bounds set below; changing the text or
        // font will not resize anything.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane()
    {
        // Lazy creation: the panel and its header labels are built on the first call, and later
        // calls return the same instance.
        if (jContentPane == null)
        {
            jLabel_QREN = new JLabel();
            // The logo label sits at x 578, just right of the 555-wide title label that starts at
            // x 15.
            jLabel_QREN.setIcon(fmeFrame.logoPagina);
            jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
            jLabel_P16 = new JLabel();
            jLabel_P16.setBounds(new Rectangle(15, 10, 555, 30));
               			        jLabel_P16.setText("   DECLARAÇÕES DE COMPROMISSO");
               			        jLabel_P16.setFont(fmeFrame.letra_titulo);
               			        jLabel_P16.setBorder(BorderFactory.createEtchedBorder());
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.add(jLabel_P16, null);
            jContentPane.add(jLabel_QREN, null);
            // The declarations panel (y 50 to 555) and the observations panel (y 565 to 915) are
            // stacked vertically inside the content pane.
            jContentPane.add(getJPanel_Declaracoes(), null);
            jContentPane.add(getJPanel_Obs(), null);

        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel_Declaracoes	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel_Declaracoes()
    {
        if (jPanel_Declaracoes == null)
        {
            // Bounds are relative to jPanel_Declaracoes, not the frame. The 57-pixel height leaves
            // room for the HTML text to wrap over several lines, including the OBRIG value
            // inserted later.
            jLabel_Obrig_1 = new JLabel();
            jLabel_Obrig_1.setBounds(new Rectangle(30, 432, 537, 57));
           		        jLabel_Obrig_1.setText("<html>Tomámos conhecimento e declaramos estar em condições de cumprir com as obrigações das entidades beneficiárias de acordo com o art.º 13º do Enquadramento Nacional, %OBRIG%, salientando de entre as restantes obrigações, o cumprimento, quando aplicável, dos normativos legais em matéria de contratação pública relativamente à execução dos projectos.</html>");
           		        jLabel_Obrig_1.setFont(fmeFrame.letra);
           				 
            jLabel_Obrig = new JLabel();
            jLabel_Obrig.setBounds(new Rectangle(14, 403, 552, 15));
           		        jLabel_Obrig.setText("4. Obrigações das Entidades Beneficiárias");
           		        jLabel_Obrig.setFont(fmeFrame.letra_bold);
           		        
           		        
            jLabel_Espec = new JLabel();
            jLabel_Espec.setBounds(new Rectangle(13, 260, 552, 13));
           		        jLabel_Espec.setText("3. Condições Específicas de Elegibilidade do Promotor e do Projecto");
           		        jLabel_Espec.setFont(fmeFrame.letra_bold);
            jLabel_Eleg = new JLabel();
            jLabel_Eleg.setBounds(new Rectangle(14, 131, 552, 13));
           		        jLabel_Eleg.setText("2. Condições Gerais de Elegibilidade do Promotor e do Projecto");
           		        jLabel_Eleg.setFont(fmeFrame.letra_bold);
            jLabel_Geral = new JLabel();
            jLabel_Geral.setBounds(new Rectangle(14, 15, 552, 17));
           		        jLabel_Geral.setText("1. Geral");
           		        jLabel_Geral.setFont(fmeFrame.letra_bold);
            jLabel_Sim = new JLabel();
            // The Sim and Não headers at x 569 and 599 line up over the check box columns at x
            // about 571 and 601.
            jLabel_Sim.setBounds(new Rectangle(569, 18, 30, 17));
           		        jLabel_Sim.setText("Sim");
           		        jLabel_Sim.setHorizontalAlignment(SwingConstants.CENTER);
           		        jLabel_Sim.setFont(fmeFrame.letra);
            jLabel_Nao = new JLabel();
            jLabel_Nao.setBounds(new Rectangle(599, 18, 30, 17));
           		        jLabel_Nao.setText("Não");
           		        jLabel_Nao.setHorizontalAlignment(SwingConstants.CENTER);
           		        jLabel_Nao.setFont(fmeFrame.letra);
            jLabel_Espec_2 = new JLabel();
            jLabel_Espec_2.setBounds(new Rectangle(32, 327, 537, 61));
           		        // The HTML wrapper lets JLabel wrap this long text within its 537-pixel
           		        // width; the %ELEG_ESPEC_2% marker is swapped out later by set_params.
           		        jLabel_Espec_2.setText("<html>Declaramos cumprir ou estar em condições de cumprir nos prazos fixados, as " +
           		        		"condições específicas de elegibilidade do promotor e do projecto de acordo com %ELEG_ESPEC_2% bem como " +
           		        		"estar em condições de comprovar o seu cumprimento, sob pena de se poder vir a operar a caducidade da " +
           		        		"decisão e consequente anulação dos apoios que venham a ser atribuídos ao projecto. </html>");
           		        jLabel_Espec_2.setFont(fmeFrame.letra);
            jLabel_Espec_1 = new JLabel();
            jLabel_Espec_1.setBounds(new Rectangle(32, 285, 537, 30));
           		        jLabel_Espec_1.setText("<html>Tomámos conhecimento das condições específicas de elegibilidade do promotor e " +
           		        		"do projecto de acordo com %ELEG_ESPEC_1%.</html>");
           		        jLabel_Espec_1.setFont(fmeFrame.letra);
            jLabel_Eleg_2 = new JLabel();
            jLabel_Eleg_2.setBounds(new Rectangle(33, 197, 537, 45));
           		        jLabel_Eleg_2.setText("<html>Declaramos cumprir ou estar em condições de cumprir as condições gerais de " +
           		        		"elegibilidade do promotor e do projecto de acordo com o art.º 11 e 12º do Enquadramento " +
           		        		"Nacional nos prazos fixados, sob pena de operar a caducidade e consequente anulação da " +
           		        		"candidatura.</html>");
           		        jLabel_Eleg_2.setFont(fmeFrame.letra);
            jLabel_Eleg_1 = new JLabel();
            jLabel_Eleg_1.setBounds(new Rectangle(33, 153, 537, 30));
           		        jLabel_Eleg_1.setText("<html>Tomámos conhecimento das condições gerais de elegibilidade do promotor e do " +
           		        		"projecto de acordo com o art.º 11 e 12º do Enquadramento Nacional. </html>");
           		        jLabel_Eleg_1.setFont(fmeFrame.letra);
            jLabel_Geral_2 = new JLabel();
            jLabel_Geral_2.setBounds(new Rectangle(32, 85, 537, 30));
           		        jLabel_Geral_2.setText("<html>Declaramos que todas as informações constantes neste formulário são " +
           		        		"verdadeiras, incluindo a veracidade dos<br>pressupostos utilizados na definição do projecto de " +
           		        		"investimento apresentado.</html>");
           		        jLabel_Geral_2.setFont(fmeFrame.letra);
            jLabel_Geral_1 = new JLabel();
            jLabel_Geral_1.setBounds(new Rectangle(32, 43, 537, 30));
           		        jLabel_Geral_1.setText("<html>Declaramos que autorizamos a utilização dos dados constantes desta candidatura " +
           		        		"para outros sistemas no âmbito do QREN, salvaguardando o sigilo para o exterior.</html>");
           		        jLabel_Geral_1.setFont(fmeFrame.letra);
            jPanel_Declaracoes = new JPanel();
            jPanel_Declaracoes.setLayout(null);
            // At 640 wide, this panel width is what print_page scales to when printing.
            jPanel_Declaracoes.setBounds(new Rectangle(15, 50, 640, 505));
            jPanel_Declaracoes.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Declaracoes.setName("");
            jPanel_Declaracoes.add(jLabel_Sim, null);
            jPanel_Declaracoes.add(jLabel_Nao, null);
            jPanel_Declaracoes.add(jLabel_Geral_1, null);
            jPanel_Declaracoes.add(jLabel_Geral_2, null);
            jPanel_Declaracoes.add(jLabel_Eleg_1, null);
            jPanel_Declaracoes.add(jLabel_Eleg_2, null);
            jPanel_Declaracoes.add(jLabel_Espec_1, null);
            jPanel_Declaracoes.add(jLabel_Espec_2, null);
            jPanel_Declaracoes.add(jLabel_Geral, null);
            jPanel_Declaracoes.add(jLabel_Eleg, null);
            jPanel_Declaracoes.add(jLabel_Espec, null);
            jPanel_Declaracoes.add(jLabel_Obrig, null);
            jPanel_Declaracoes.add(jLabel_Obrig_1, null);
            // The Sim and Não boxes for item 1 must exist before getJButtonGroup_Geral_1 runs,
            // because the group adds the fields directly. Called earlier, it would add nulls,
            // which ButtonGroup ignores, and the boxes would stay ungrouped.
            jPanel_Declaracoes.add(getjCheckBox_Geral_1_Sim(), null);
            jPanel_Declaracoes.add(getjCheckBox_Geral_1_Nao(), null);
            this.getJButtonGroup_Geral_1();
            // Only item 1 has a Não box and a group. Items 2 onward have a single independent Sim
            // box.
            jPanel_Declaracoes.add(getjCheckBox_Geral_2_Sim(), null);
            jPanel_Declaracoes.add(getjCheckBox_Eleg_1_Sim(), null);
            jPanel_Declaracoes.add(getjCheckBox_Eleg_2_Sim(), null);
            jPanel_Declaracoes.add(getjCheckBox_Espec_1_Sim(), null);
            jPanel_Declaracoes.add(getjCheckBox_Espec_2_Sim(), null);
            jPanel_Declaracoes.add(getjCheckBox_Obrig_1_Sim(), null);
        }
        return jPanel_Declaracoes;
    }

    /**
     * This method initializes jPanel_Obs	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel_Obs()
    {
        if (jPanel_Obs == null)
        {
            jLabel_Obs = new JLabel();
            jLabel_Obs.setBounds(new Rectangle(14, 8, 609, 20));
           		        jLabel_Obs.setText("Observações");
           		        jLabel_Obs.setFont(fmeFrame.letra_bold);
            jPanel_Obs = new JPanel();
            jPanel_Obs.setLayout(null);
            // Placed 10 pixels below the declarations panel, which ends at y 555.
            jPanel_Obs.setBounds(new Rectangle(15, 565, 640, 350));
            jPanel_Obs.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Obs.setName("cond_eleg_texto");
            jPanel_Obs.add(jLabel_Obs, null);
            // The scroll pane, with its text area as the viewport view, is the only editable
            // content of this panel.
            jPanel_Obs.add(getJScrollPane_Pos_Proj(), null);
        }
        return jPanel_Obs;
    }

    /**
     * This method initializes jScrollPane_Pos_Proj	
     * 	
     * @return javax.swing.JScrollPane	
     */
    public JScrollPane getJScrollPane_Pos_Proj()
    {
        if (jScrollPane_Pos_Proj == null)
        {
            jScrollPane_Pos_Proj = new JScrollPane();
            jScrollPane_Pos_Proj.setBounds(new Rectangle(15, 35, 609, 301));
            // Under the parent's null layout the bounds set above decide the on-screen size, and
            // this preferred size does not affect placement.
            jScrollPane_Pos_Proj.setPreferredSize(new Dimension(250, 250));
            jScrollPane_Pos_Proj.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane_Pos_Proj.setBorder(BorderFactory.createLineBorder(Color.black));
            jScrollPane_Pos_Proj.setViewportView(getJTextArea_Obs());
        }
        return jScrollPane_Pos_Proj;
    }

    /**
     * This method initializes jTextArea_Obs	
     * 	
     * @return javax.swing.JTextArea	
     */
    public JTextArea getJTextArea_Obs()
    {
        if (jTextArea_Obs == null)
        {
            jTextArea_Obs = new JTextArea();
            jTextArea_Obs.setFont(fmeFrame.letra);
            // Word wrapping keeps long observations within the 609-pixel width, so only vertical
            // scrolling is needed, as the policy above allows.
            jTextArea_Obs.setLineWrap(true);
            jTextArea_Obs.setWrapStyleWord(true);
            jTextArea_Obs.setMargin(new Insets(5, 5, 5, 5));
        }
        return jTextArea_Obs;
    }

    
    public void print_page() {
    	
		// The caption comes from the tag stored by set_params; with an empty tag, the lookup uses
		// "".
		String caption = fmeFrame.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
    	print_handler.start();
    	// Scales to 5% more than the declarations panel width, 1.05 × 640 = 672 pixels after the
    	// int cast, which is a little wider than the 670-pixel frame.
    	print_handler.scaleToWidth((int) (1.05 * jPanel_Declaracoes.getWidth()));
    	print_handler.margem_y = 50;
    	print_handler.header = _lib.get_titulo(caption);
    	print_handler.footer_medida = fmeFrame.title;
    	print_handler.footer_pag = _lib.get_pagina(caption);
    	// The footer shows the value of the "nome" field from CBData.Promotor.
    	print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    	// Header, footer and margin are all set before this call, since print_page is what uses
    	// them.
    	print_handler.print_page();
    	
    }
    
    public int print(Graphics g, PageFormat pf, int pageIndex) {
    	// Print-callback entry point: it passes the graphics, format and page index straight to
    	// the handler built by the latest print_page call.
    	return print_handler.print(g, pf, pageIndex);
    }
    
	public void clear_page() {
		 
		// Clearing works on CBData.Decl; no widget in this frame is reset directly here.
		CBData.Decl.Clear();
		 
	}
    
	public CHValid_Grp validar_pg() {

    	// The validation group is labelled with the same tag-based caption used in the print
    	// header.
    	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    	
    	// Whatever CBData.Decl.validar returns for a null argument is nested as a subgroup under
    	// this page's group.
    	grp.add_grp(CBData.Decl.validar(null));
    	
		return grp;

	}

	/**
	 * This method initializes jCheckBox_Geral_1_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Geral_1_Sim() {
		// Lazy getter: the box is created and positioned once and reused on later calls; its
		// selection state is handled elsewhere.
		if (jCheckBox_Geral_1_Sim == null) {
			jCheckBox_Geral_1_Sim = new JCheckBox();
			// Bounds are relative to jPanel_Declaracoes; y 43 and height 28 match the
			// jLabel_Geral_1 text row, with x 571 under the Sim header.
			jCheckBox_Geral_1_Sim.setBounds(new Rectangle(571, 43, 26, 28));
			jCheckBox_Geral_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Geral_1_Sim;
	}

	/**
	 * This method initializes jCheckBox_Geral_1_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Geral_1_Nao() {
		if (jCheckBox_Geral_1_Nao == null) {
			jCheckBox_Geral_1_Nao = new JCheckBox();
			// x 601 places this box under the Não header at x 599, in the same row as the Sim box.
			jCheckBox_Geral_1_Nao.setBounds(new Rectangle(601, 43, 26, 28));
			jCheckBox_Geral_1_Nao.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Geral_1_Nao;
	}

	/**
	 * This method initializes jButtonGroup_Geral_1	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Geral_1() {
		// Built once. Because the three boxes share one group, selecting any of them deselects the
		// other two.
		if (jButtonGroup_Geral_1 == null) {
			jButtonGroup_Geral_1 = new ButtonGroup();
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Sim);
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Nao);
			// Adding the hidden Clear box gives the group a member whose selection leaves neither
			// Sim nor Não shown as checked.
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Clear);
		}
		return jButtonGroup_Geral_1;
	}

	/**
	 * This method initializes jCheckBox_Geral_2_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Geral_2_Sim() {
		if (jCheckBox_Geral_2_Sim == null) {
			jCheckBox_Geral_2_Sim = new JCheckBox();
			// The row matches jLabel_Geral_2 at y 85.
			jCheckBox_Geral_2_Sim.setBounds(new Rectangle(571, 85, 26, 29));
			jCheckBox_Geral_2_Sim.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Geral_2_Sim;
	}

	/**
	 * This method initializes jCheckBox_Eleg_1_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Eleg_1_Sim() {
		if (jCheckBox_Eleg_1_Sim == null) {
			jCheckBox_Eleg_1_Sim = new JCheckBox();
			// The row matches jLabel_Eleg_1 at y 153.
			jCheckBox_Eleg_1_Sim.setBounds(new Rectangle(572, 153, 26, 30));
			jCheckBox_Eleg_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Eleg_1_Sim;
	}

	/**
	 * This method initializes jCheckBox_Eleg_2_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Eleg_2_Sim() {
		if (jCheckBox_Eleg_2_Sim == null) {
			jCheckBox_Eleg_2_Sim = new JCheckBox();
			// The height of 45 matches the taller jLabel_Eleg_2 row, so the box is centred on the
			// wrapped text.
			jCheckBox_Eleg_2_Sim.setBounds(new Rectangle(572, 197, 26, 45));
			jCheckBox_Eleg_2_Sim.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Eleg_2_Sim;
	}

	/**
	 * This method initializes jCheckBox_Espec_1_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Espec_1_Sim() {
		if (jCheckBox_Espec_1_Sim == null) {
			jCheckBox_Espec_1_Sim = new JCheckBox();
			// y 294 with height 21 places the box inside the jLabel_Espec_1 row, which spans y 285
			// to 315.
			jCheckBox_Espec_1_Sim.setBounds(new Rectangle(571, 294, 26, 21));
			jCheckBox_Espec_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Espec_1_Sim;
	}

	/**
	 * This method initializes jCheckBox_Espec_2_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Espec_2_Sim() {
		if (jCheckBox_Espec_2_Sim == null) {
			jCheckBox_Espec_2_Sim = new JCheckBox();
			// y 346 places the box near the middle of the jLabel_Espec_2 row, which spans y 327 to
			// 388.
			jCheckBox_Espec_2_Sim.setBounds(new Rectangle(571, 346, 26, 21));
			jCheckBox_Espec_2_Sim.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Espec_2_Sim;
	}

	/**
	 * This method initializes jCheckBox_Obrig_1_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getjCheckBox_Obrig_1_Sim() {
		if (jCheckBox_Obrig_1_Sim == null) {
			jCheckBox_Obrig_1_Sim = new JCheckBox();
			// y 450 with height 27 places the box inside the obligations text row, which spans y
			// 432 to 489, under the Sim column.
			jCheckBox_Obrig_1_Sim.setBounds(new Rectangle(569, 450, 26, 27));
			jCheckBox_Obrig_1_Sim.setHorizontalAlignment(SwingConstants.CENTER);

		}
		return jCheckBox_Obrig_1_Sim;
	}

	
}
