/*
 * Single page with a title and a bordered panel holding a table of general indicators, before and
 * after the project. print_page builds a fresh CHPrint and print() delegates to it, so print_page
 * must run before print. Clearing and validation act on CBData.IndicGerais.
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

public class Frame_Indic extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JPanel jPanel_IndicGerais = null;
	private JScrollPane jScrollPane_IndicGerais = null;
	private JTable jTable_IndicGerais = null;
	String tag = "";

	public Frame_Indic() {
		super();
		initialize();
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	public Dimension getSize() {
		// Size reported for layout and printing, smaller than the 670x1500 passed to setSize; it
		// covers the title and the panel, which ends at y 50+380 = 430.
		return new Dimension(630, 440);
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
			jLabel_Titulo.setText("   INDICADORES");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(getJPanel_IndicGerais(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_IndicGerais() {
		if (jPanel_IndicGerais == null) {
			JLabel jLabel_IndicGerais = new JLabel();
			jLabel_IndicGerais.setBounds(new Rectangle(14, 8, 610, 20));
			jLabel_IndicGerais.setText("Indicadores Gerais (situação pré-projecto e pós-projecto)");
			jLabel_IndicGerais.setFont(fmeFrame.letra_bold);

			jPanel_IndicGerais = new JPanel();
			jPanel_IndicGerais.setLayout(null);
			// Panel sits below the 30-pixel title, which starts at y 10.
			jPanel_IndicGerais.setBounds(new Rectangle(15, 50, 640, 380));
			jPanel_IndicGerais.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IndicGerais.add(jLabel_IndicGerais, null);
			jPanel_IndicGerais.add(getJScrollPane_IndicGerais(), null);
		}
		return jPanel_IndicGerais;
	}

	public JScrollPane getJScrollPane_IndicGerais() {
		if (jScrollPane_IndicGerais == null) {
			jScrollPane_IndicGerais = new JScrollPane();
			jScrollPane_IndicGerais.setBounds(new Rectangle(14, 35, 610, 330));
			jScrollPane_IndicGerais.setViewportView(getJTable_IndicGerais());
		}
		return jScrollPane_IndicGerais;
	}

	public JTable getJTable_IndicGerais() {
		if (jTable_IndicGerais == null) {
			// Created with no model; the public getter lets other code attach one.
			jTable_IndicGerais = new JTable();
		}
		return jTable_IndicGerais;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales output to 5% over the panel width: 640*1.05 = 672 pixels.
		print_handler.scaleToWidth((int) (getJPanel_IndicGerais().getWidth() * 1.05));
		// Leaves a 50-pixel top margin on the printed page.
		print_handler.margem_y = 50;
		// Header and page footer both come from the page caption; the other footers are the
		// application title and the promoter's "nome" field.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler set by the most recent print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Only the indicators are cleared; the table shows whatever that data holds.
		CBData.IndicGerais.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// The indicators' messages are gathered under a group named by the page caption.
		grp.add_grp(CBData.IndicGerais.validar(null));
		return grp;
	}
}
