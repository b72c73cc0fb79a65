/*
 * Builds the main window. On the left is a list of page captions; on the right, the page selected
 * there is shown alone on a scrollable desktop. Menus and a toolbar carry the file and page
 * commands. main calls iniciar first, because the constructor reads Paginas to fill the list.
 * iniciar registers every page with its tag, caption, frame and optional params, then creates
 * CTabelas and CBData. Each command sets the static contexto before executar runs, and pages read
 * contexto to decide whether to act on the visible page only ("toolbar") or on all pages. actual
 * holds the tag of the page on view.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultDesktopManager;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

// Janela principal: lista das páginas, a página escolhida e os comandos
public class fmeFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Shared fonts that the pages use for fields, labels and titles.
	 */
	static Font letra = new Font("Dialog", Font.PLAIN, 11);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
	/**
	 * A blank transparent image of 76 by 35, the size of the logo labels on the pages.
	 */
	static ImageIcon logoPagina = new ImageIcon(new BufferedImage(76, 35, BufferedImage.TYPE_INT_ARGB));	// sem logótipo
	static String title = "SI I&DT - Projectos em Co-Promoção";
	/**
	 * Set on every command by the listener made in comando; also read by Frame_Texto1B_1_N,
	 * validacao and imprimir.
	 */
	static String contexto = "";	// "toolbar": o comando é só para a página à vista
	static CPaginas Paginas;

	// rótulo acrescentado ao painel p, e campo de texto com contorno, das páginas
	static JLabel label(JPanel p, String t, int x, int y, int w, boolean bold) {
		// The height is fixed at 18 pixels; bold picks letra_bold over letra.
		JLabel l = new JLabel();
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setText(t);
		l.setFont(bold ? letra_bold : letra);
		p.add(l, null);
		return l;
	}

	/**
	 * The field is not added to any panel; the caller adds it.
	 */
	static JTextField campo(int x, int y, int w) {
		JTextField f = new JTextField();
		f.setBounds(new Rectangle(x, y, w, 18));
		f.setBorder(BorderFactory.createLineBorder(Color.black));
		f.setFont(letra);
		return f;
	}

	JList lista;
	JDesktopPane desktop = new JDesktopPane();
	JScrollPane scroll = new JScrollPane(desktop);
	/**
	 * Null until the constructor's setSelectedIndex(0) shows the first page through the list
	 * listener.
	 */
	String actual = null;
	/**
	 * The file last opened or saved; null means the next Guardar asks for a name.
	 */
	File ficheiro = null;

	public static void main(String[] args) {
		// Runs on the calling thread before the window exists; the window itself is created on the
		// event thread.
		iniciar();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new fmeFrame().setVisible(true);
			}
		});
	}

	// páginas, listas e blocos de dados (sem a janela)
	static void iniciar() {
		Paginas = new CPaginas();
		Paginas.add("ListaCoProm", "P01 - Promotor e Co-Promotores", new Frame_ListaCoProm(), null);
		Paginas.add("IdProm_1", "P02 - Identificação do Promotor Líder", new Frame_IdProm_1(), null);
		Paginas.add("IdProm_1_N", "P03 - Identificação dos Co-Promotores", new Frame_IdProm_1_N(), null);
		Paginas.add("IdProm_3", "P04 - Caracterização do Promotor Líder", new Frame_IdProm_3(), null);
		Paginas.add("IdProm_3_N", "P05 - Caracterização dos Co-Promotores", new Frame_IdProm_3_N(), null);
		Paginas.add("IdProm_SCT", "P06 - Entidade do SCT - Promotor Líder", new Frame_IdProm_SCT(), null);
		Paginas.add("IdProm_SCT_N", "P07 - Entidades do SCT - Co-Promotores", new Frame_IdProm_SCT_N(), null);
		// Frame_Texto1B_1 is registered three times (TxtEvolucao, TxtOutrasInfo,
		// TxtInvestigadores), each as a separate instance whose tag selects its data block.
		Paginas.add("TxtEvolucao", "P08 - Breve Descrição do Promotor Líder", new Frame_Texto1B_1(), null);
		Paginas.add("TxtEvolucao_N", "P09 - Breve Descrição dos Co-Promotores", new Frame_Texto1B_1_N(), null);
		Paginas.add("ActivEconomica", "P10 - Actividade Económica do Promotor Líder", new Frame_ActivEconomica(), null);
		Paginas.add("ActivEconomica_N", "P11 - Actividade Económica dos Co-Promotores", new Frame_ActivEconomica_N(), null);
		Paginas.add("Balanco", "P12 - Balanço do Promotor Líder", new Frame_Balanco(), null);
		Paginas.add("Balanco_N", "P13 - Balanço dos Co-Promotores", new Frame_Balanco_N(), null);
		Paginas.add("DR", "P14 - Demonstração de Resultados do Promotor Líder", new Frame_DR(), null);
		Paginas.add("DR_N", "P15 - Demonstração de Resultados dos Co-Promotores", new Frame_DR_N(), null);
		Paginas.add("PTrabalho", "P16 - Postos de Trabalho do Promotor Líder", new Frame_PTrabalho(), null);
		Paginas.add("PTrabalho_N", "P17 - Postos de Trabalho dos Co-Promotores", new Frame_PTrabalho_N(), null);
		Paginas.add("Proj_1", "P18 - Caracterização do Projecto", new Frame_Proj_1(), null);
		Paginas.add("ActLista", "P19 - Actividades do Projecto", new Frame_ActLista(), null);
		Paginas.add("ActTarefas_N", "P20 - Descrição e Tarefas das Actividades", new Frame_ActTarefas_N(), null);
		Paginas.add("ActTarefas2_N", "P21 - Participação nas Tarefas", new Frame_ActTarefas2_N(), null);
		Paginas.add("ActRecursos_N", "P22 - Recursos Humanos das Actividades", new Frame_ActRecursos_N(), null);
		Paginas.add("ActResultados_N", "P23 - Resultados das Actividades", new Frame_ActResultados_N(), null);
		Paginas.add("Tecnicos", "P24 - Pessoal Técnico", new Frame_Tecnicos(), null);
		Paginas.add("CurricInt_N", "P25 - Curricula do Pessoal Técnico", new Frame_CurricInt_N(), null);
		Paginas.add("PessoalSC", "P26 - Pessoal Técnico Sub-Contratado", new Frame_PessoalSC(), null);
		Paginas.add("CurricExt_N", "P27 - Curricula do Pessoal Sub-Contratado", new Frame_CurricExt_N(), null);
		Paginas.add("CurricIDT", "P28 - Curriculum de I&DT do Promotor Líder", new Frame_CurricIDT(), null);
		Paginas.add("MajorIDT", "P29 - Majoração: Entidades do SCT", new Frame_MajorIDT(), null);
		Paginas.add("MajorIDT2", "P30 - Majorações", new Frame_MajorIDT2(), null);
		Paginas.add("FundamTecn", "P31 - Fundamentação Técnica", new Frame_FundamTecn(), null);
		Paginas.add("TxtOutrasInfo", "P32 - Outras Informações Relevantes", new Frame_Texto1B_1(), null);
		Paginas.add("TxtInvestigadores", "P33 - Contratação de Investigadores", new Frame_Texto1B_1(), null);
		Paginas.add("TextoCriterios", "P34 - Fundamentação dos Critérios de Selecção", new Frame_TextoCriterios(), null);
		Paginas.add("Indic", "P35 - Indicadores", new Frame_Indic(), null);
		// Column switches registered with the QInv page, passed as that page's params.
		HashMap qinv = new HashMap();
		qinv.put("COLUNA_COOP", "S");
		qinv.put("COLUNA_ACTIV", "S");
		qinv.put("COLUNA_ACTIV_IDT", "N");
		Paginas.add("QInv", "P36 - Quadro de Investimentos", new Frame_QInv(), qinv);
		Paginas.add("Financ", "P37 - Financiamento do Promotor Líder", new Frame_Financ(), null);
		Paginas.add("Financ_N", "P38 - Financiamento dos Co-Promotores", new Frame_Financ_N(), null);
		Paginas.add("Docs", "P39 - Documentação a Apresentar", new Frame_Docs(), null);
		HashMap decl = new HashMap();
		decl.put("ELEG_ESPEC_1", "o art.º 5.º do Regulamento do SI I&DT");
		decl.put("ELEG_ESPEC_2", "os art.º 5.º e 6.º do Regulamento do SI I&DT");
		decl.put("OBRIG", "bem como do art.º 16.º do Regulamento do SI I&DT");
		Paginas.add("Decl", "P40 - Declarações", new Frame_Decl(), decl);
		// Tables and data blocks are created only after every page is registered.
		CTabelas.criar();
		CBData.criar();
	}

	fmeFrame() {
		setTitle(title);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		DefaultListModel m = new DefaultListModel();
		// List entries follow the order of Paginas.tags, and the listener maps list index i back
		// to element i of tags.
		for (int i = 0; i < Paginas.tags.size(); i++) m.addElement(Paginas.getCaption((String) Paginas.tags.elementAt(i)));
		lista = new JList(m);
		lista.setFont(letra);
		lista.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Ignores intermediate selection events and the -1 index of an empty selection.
				if (!e.getValueIsAdjusting() && lista.getSelectedIndex() >= 0) mostrar((String) Paginas.tags.elementAt(lista.getSelectedIndex()));
			}
		});
		desktop.setDesktopManager(new DefaultDesktopManager() {
			private static final long serialVersionUID = 1L;
			// só a página posta no desktop: as páginas dos separadores não lhe tiram a selecção (fecharia as listas)
			public void activateFrame(JInternalFrame f) {
				if (f.getParent() == desktop) super.activateFrame(f);
			}
		});
		// Each scroll-arrow step moves the page view 20 pixels.
		scroll.getVerticalScrollBar().setUnitIncrement(20);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(lista), scroll);
		split.setDividerLocation(300);
		getContentPane().add(split, BorderLayout.CENTER);

		JMenuBar mb = new JMenuBar();
		JMenu mf = new JMenu("Ficheiro"), mp = new JMenu("Página"), mt = new JMenu("Todas as páginas");
		JToolBar tb = new JToolBar();
		// "Nova", "Abrir..." and "Guardar" get toolbar buttons; "Guardar como..." and "Sair" pass
		// no toolbar, so they appear in the menu only.
		comando("Nova", "", mf, tb);
		comando("Abrir...", "", mf, tb);
		comando("Guardar", "", mf, tb);
		comando("Guardar como...", "", mf, null);
		comando("Sair", "", mf, null);
		// The same names appear twice: under "Página" with context "toolbar", acting on the
		// visible page, and under "Todas as páginas" with an empty context, acting on all pages.
		comando("Validar", "toolbar", mp, tb);
		comando("Imprimir", "toolbar", mp, tb);
		comando("Limpar", "toolbar", mp, tb);
		comando("Validar", "", mt, tb);
		comando("Imprimir", "", mt, tb);
		mb.add(mf);
		mb.add(mp);
		mb.add(mt);
		setJMenuBar(mb);
		getContentPane().add(tb, BorderLayout.NORTH);
		setSize(1100, 800);
		// Selecting index 0 fires the listener, which shows the first page and sets actual.
		lista.setSelectedIndex(0);
	}

	void comando(final String nome, final String ctx, JMenu menu, JToolBar tb) {
		ActionListener a = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The context is stored before executar, so the pages and validacao see it while
				// the command runs.
				contexto = ctx;
				executar(nome);
			}
		};
		JMenuItem mi = new JMenuItem(nome);
		mi.addActionListener(a);
		menu.add(mi);
		if (tb == null) return;
		// The button text is the plain name for toolbar-context commands and for Nova, Abrir...
		// and Guardar. The all-pages commands get a suffix, so "Validar" with an empty context
		// becomes "Validar tudo".
		JButton b = new JButton(ctx.equals("toolbar") || nome.equals("Nova") || nome.startsWith("Abrir") || nome.equals("Guardar") ? nome : nome + " tudo");
		b.setFont(letra);
		b.addActionListener(a);
		tb.add(b);
	}

	void mostrar(String tag) {
		JInternalFrame p = Paginas.getPage(tag);
		// Only one page is on the desktop at a time; the previous one is removed.
		desktop.removeAll();
		((BasicInternalFrameUI) p.getUI()).setNorthPane(null);
		p.setBorder(null);
		// The height is the page's reported height plus 60, with a minimum of 400; a page
		// reporting 540 gets 600.
		p.setBounds(0, 0, 680, Math.max(p.getSize().height + 60, 400));
		desktop.add(p);
		p.setVisible(true);
		try { p.setSelected(true); } catch (PropertyVetoException e) {}	// já vista: seleccionada agora, não no primeiro clique
		// The preferred size lets the scroll pane scroll over the whole height of the page.
		desktop.setPreferredSize(new Dimension(680, p.getHeight()));
		desktop.revalidate();
		desktop.repaint();
		// Each page is shown from its top.
		scroll.getViewport().setViewPosition(new java.awt.Point(0, 0));
		actual = tag;
	}

	void executar(String nome) {
		try {
			if (nome.equals("Nova")) {
				// Only on confirmation are the data cleared and the file name dropped.
				if (confirmar("Os dados não guardados serão perdidos. Pretende continuar?")) { CBData.Clear(); ficheiro = null; }
			} else if (nome.equals("Abrir...")) {
				JFileChooser fc = chooser();
				if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
				// Data and file name are reset before reading, so a failed read leaves no file
				// attached and the catch below shows the error.
				CBData.Clear();
				ficheiro = null;
				FileInputStream in = new FileInputStream(fc.getSelectedFile());
				// The stream is closed even if reading fails.
				try { CBData.xmlRead(in); } finally { in.close(); }
				ficheiro = fc.getSelectedFile();
				// Shows the current page again after loading.
				mostrar(actual);
			} else if (nome.startsWith("Guardar")) {
				// Asks for a name on the first save or on "Guardar como..."; plain Guardar reuses
				// ficheiro.
				if (ficheiro == null || nome.endsWith("...")) {
					JFileChooser fc = chooser();
					if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
					ficheiro = fc.getSelectedFile();
					// Adds the extension when it is missing, so "proposta" becomes "proposta.xml";
					// the test ignores case.
					if (!ficheiro.getName().toLowerCase().endsWith(".xml")) ficheiro = new File(ficheiro.getPath() + ".xml");
				}
				// Writes CBData.xmlPrint() as UTF-8, overwriting the file.
				Writer w = new OutputStreamWriter(new FileOutputStream(ficheiro), "UTF-8");
				try { w.write(CBData.xmlPrint()); } finally { w.close(); }
			} else if (nome.equals("Sair")) {
				if (confirmar("Os dados não guardados serão perdidos. Pretende sair?")) System.exit(0);
			} else if (nome.equals("Limpar")) {
				// Limpar is registered only with the toolbar context, so pages that honour
				// contexto clear only their visible tab.
				if (confirmar("Os dados desta página serão apagados. Pretende continuar?")) pagina(actual).clear_page();
			} else if (nome.equals("Validar")) {
				validar();
			} else if (nome.equals("Imprimir")) {
				imprimir();
			}
		} catch (Exception e) {
			// Any failure in a command is printed and then shown in a dialog titled with the
			// command name.
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.toString(), nome, JOptionPane.ERROR_MESSAGE);
		}
		// The title shows the file name; a cancelled file dialog returns before this line.
		setTitle(title + (ficheiro == null ? "" : " - " + ficheiro.getName()));
	}

	static Pagina_Base pagina(String tag) {
		// Every registered frame must implement Pagina_Base, or this cast throws.
		return (Pagina_Base) Paginas.getPage(tag);
	}

	boolean confirmar(String msg) {
		return JOptionPane.showConfirmDialog(this, msg, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	JFileChooser chooser() {
		JFileChooser fc = new JFileChooser(ficheiro);
		fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*.xml)", "xml"));
		return fc;
	}

	// valida a página tag (a que está à vista) ou todas
	static CHValid_Grp validacao(String tag) {
		// With "toolbar", only the given page's group is returned; otherwise the result is a
		// "Candidatura" group with one sub-group per page, in tag order.
		if (contexto.equals("toolbar")) return pagina(tag).validar_pg();
		CHValid_Grp g = new CHValid_Grp("Candidatura");
		for (int i = 0; i < Paginas.tags.size(); i++) g.add_grp(pagina((String) Paginas.tags.elementAt(i)).validar_pg());
		return g;
	}

	void validar() {
		CHValid_Grp g = validacao(actual);
		int e = g.count('E'), w = g.count('W');
		DefaultMutableTreeNode raiz = no(g);
		// With no errors or warnings, no() returns null, so the tree shows only the group title.
		if (raiz == null) raiz = new DefaultMutableTreeNode(g.title);
		JTree t = new JTree(raiz);
		// getRowCount grows as rows expand, so this loop also opens the nested groups.
		for (int i = 0; i < t.getRowCount(); i++) t.expandRow(i);
		t.setCellRenderer(new DefaultTreeCellRenderer() {
			private static final long serialVersionUID = 1L;
			public Component getTreeCellRendererComponent(JTree tr, Object v, boolean s, boolean x, boolean l, int r, boolean f) {
				super.getTreeCellRendererComponent(tr, v, s, x, l, r, f);
				Object o = ((DefaultMutableTreeNode) v).getUserObject();
				// Message nodes are coloured by type: 'W' is dark orange and any other type is
				// red; group titles keep the default colour.
				if (o instanceof CHValid_Msg) setForeground(((CHValid_Msg) o).type == 'W' ? new Color(180, 110, 0) : Color.red);
				return this;
			}
		});
		JScrollPane sp = new JScrollPane(t);
		sp.setPreferredSize(new Dimension(700, 450));
		// The dialog kind is error if there is any 'E', else warning if there is any 'W', else
		// information.
		JOptionPane.showMessageDialog(this, new Object[] { e + " erro(s), " + w + " aviso(s)", sp }, "Validação", 
			e > 0 ? JOptionPane.ERROR_MESSAGE : w > 0 ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}

	// nós dos grupos que têm mensagens
	static DefaultMutableTreeNode no(CHValid_Grp g) {
		// Groups with no 'E' or 'W' messages, as counted by count, are dropped, and the parent
		// leaves out null subtrees.
		if (g.count('E') + g.count('W') == 0) return null;
		DefaultMutableTreeNode n = new DefaultMutableTreeNode(g.title);
		for (int i = 0; i < g.msgs.size(); i++) n.add(new DefaultMutableTreeNode(g.msgs.elementAt(i)));
		for (int i = 0; i < g.grps.size(); i++) {
			DefaultMutableTreeNode s = no((CHValid_Grp) g.grps.elementAt(i));
			if (s != null) n.add(s);
		}
		return n;
	}

	void imprimir() {
		if (contexto.equals("toolbar")) {
			// Printing a single page resets the shared CHPrint.impressora to null before printing.
			CHPrint.impressora = null;
			pagina(actual).print_page();
			return;
		}
		java.awt.print.PrinterJob job = java.awt.print.PrinterJob.getPrinterJob();
		// Cancelling the print dialog prints nothing.
		if (!job.printDialog()) return;
		// The chosen print service is set once for all pages and cleared in finally, even if a
		// page fails.
		CHPrint.impressora = job.getPrintService();
		try {
			for (int i = 0; i < Paginas.tags.size(); i++) pagina((String) Paginas.tags.elementAt(i)).print_page();
		} finally {
			CHPrint.impressora = null;
		}
	}
}
