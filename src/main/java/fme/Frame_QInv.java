/*
 * Builds a page around one wide investments table, with a description above it and a line of key
 * shortcuts below. set_params reads three optional column flags from the page parameters into
 * public fields. clear_page empties CBData.QInv and then calls calc_dados_projecto to recompute
 * the project figures from the now-empty table. Printing and validation follow the same pattern as
 * the other pages.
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
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Frame_QInv extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_QInv = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable jTable_QInv = null;
	// colunas opcionais do quadro ("S" / "N"), lidas por CBTabela_QInv
	public String coluna_coop = "N", coluna_activ = "N", coluna_activ_idt = "N";
	String tag = "";

	public Frame_QInv() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		// A missing key keeps the default "N". Unlike the other pages, this one reads params, so a
		// null map would fail here, and a value that is not a String fails the cast.
		if (params.get("COLUNA_COOP") != null) coluna_coop = (String) params.get("COLUNA_COOP");
		if (params.get("COLUNA_ACTIV") != null) coluna_activ = (String) params.get("COLUNA_ACTIV");
		if (params.get("COLUNA_ACTIV_IDT") != null) coluna_activ_idt = (String) params.get("COLUNA_ACTIV_IDT");
	}

	public Dimension getSize() {
		return new Dimension(630, 520);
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
			jLabel_Titulo.setText("   QUADRO DE INVESTIMENTOS");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_QInv(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_QInv() {
		if (jPanel_QInv == null) {
			JLabel jLabel_QInv = new JLabel();
			jLabel_QInv.setBounds(new Rectangle(14, 6, 610, 40));
			jLabel_QInv.setText("<html>Investimentos do projecto por co-promotor e estabelecimento, com a sua calendarização (aaaa-mm), "
					+ "classificação das despesas e rubrica POC. Valores em euros.</html>");
			jLabel_QInv.setFont(fmeFrame.letra_bold);
			JLabel jLabel_Teclas = new JLabel();
			jLabel_Teclas.setBounds(new Rectangle(14, 410, 610, 40));
			// The shortcut text is built from TableKeyListener constants, so the label always
			// shows whatever those constants hold.
			jLabel_Teclas.setText("<html>Teclas das linhas: " + TableKeyListener.TECLAS + "; " + TableKeyListener.COPIAR_SUBIR + "</html>");
			jLabel_Teclas.setFont(fmeFrame.letra);

			jPanel_QInv = new JPanel();
			jPanel_QInv.setLayout(null);
			jPanel_QInv.setBounds(new Rectangle(15, 50, 640, 460));
			jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());
			jPanel_QInv.add(jLabel_QInv, null);
			jPanel_QInv.add(getJScrollPane_QInv(), null);
			jPanel_QInv.add(jLabel_Teclas, null);
		}
		return jPanel_QInv;
	}

	public JScrollPane getJScrollPane_QInv() {
		if (jScrollPane_QInv == null) {
			jScrollPane_QInv = new JScrollPane();
			// The table area runs from y 50 to 405, between the description and the shortcut label
			// at 410.
			jScrollPane_QInv.setBounds(new Rectangle(14, 50, 610, 355));
			// The bar is always shown because the table keeps its own column widths and can be
			// wider than the 610-pixel viewport.
			jScrollPane_QInv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInv.setViewportView(getJTable_QInv());
		}
		return jScrollPane_QInv;
	}

	public JTable getJTable_QInv() {
		if (jTable_QInv == null) {
			jTable_QInv = new JTable();
			// With auto-resize off, columns keep their set widths instead of being squeezed to fit
			// the viewport, which is what makes horizontal scrolling possible.
			jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_QInv;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The printout width is 640 * 1.05 = 672.
		print_handler.scaleToWidth((int) (getJPanel_QInv().getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer always names the lead promoter.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// The handler here is the one built by the latest print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.QInv.Clear();
		// The recalculation runs after clearing, so the figures it computes reflect the empty
		// table.
		CBData.QInv.calc_dados_projecto();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The investments table is the only data this page validates.
		grp.add_grp(CBData.QInv.validar(null));
		return grp;
	}
}
