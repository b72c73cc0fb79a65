/*
 * Prints a page component scaled to the paper width and split across as many sheets as its height
 * needs, with a bold header and a footer line on each sheet. start must run first, because it
 * creates the job and page format that scaleToWidth and print_page use. The page component must
 * implement Printable. print has the same signature as Printable.print and draws the slice of the
 * content pane for the requested sheet.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;

// Imprime uma página à largura do papel, em tantas folhas quantas precisar, com cabeçalho e rodapés
class CHPrint {
	/**
	 * Static, so once set, every later print goes straight to this printer without the dialog.
	 */
	static PrintService impressora = null;	// escolhida uma vez quando se imprimem todas as páginas

	Component page;
	PrinterJob job;
	PageFormat formato;
	double escala = 1;
	int margem_y = 0;
	String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

	CHPrint(Component _page) {
		page = _page;
	}

	void start() {
		job = PrinterJob.getPrinterJob();
		formato = job.defaultPage();
	}

	void scaleToWidth(int w) {
		// Example: an imageable width of 500 and a page 1000 pixels wide give escala 0.5.
		escala = formato.getImageableWidth() / w;
	}

	void print_page() {
		try {
			if (impressora != null) job.setPrintService(impressora);
			job.setPrintable((Printable) page, formato);
			if (impressora == null && !job.printDialog()) return;
			job.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(null, e.toString(), "Imprimir", JOptionPane.ERROR_MESSAGE);
		}
	}

	int print(Graphics g, PageFormat pf, int pageIndex) {
		int topo = 20 + margem_y / 2, rodape = 30;
		// Example: imageable height 700, margem_y 0 and escala 0.5 give topo 20, rodape 30 and
		// folha (700 - 50) / 0.5 = 1300 page pixels per sheet. A page 2800 high then needs
		// ceil(2800 / 1300) = 3 sheets, and index 3 returns NO_SUCH_PAGE.
		double folha = (pf.getImageableHeight() - topo - rodape) / escala;	// altura da página em cada folha
		int altura = page.getSize().height;
		if (pageIndex * folha >= altura) return Printable.NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.black);
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setFont(new Font("SansSerif", Font.BOLD, 10));
		// The header and footers are drawn before scaling, so they keep paper size.
		g2.drawString(header, 0, 12);
		g2.setFont(new Font("SansSerif", Font.PLAIN, 8));
		int y = (int) pf.getImageableHeight() - 8;
		int n = (int) Math.ceil(altura / folha);
		g2.drawString(footer_medida, 0, y);
		g2.drawString(footer_promotor, (int) pf.getImageableWidth() / 3, y);
		String pag = footer_pag + " (" + (pageIndex + 1) + "/" + n + ")";
		g2.drawString(pag, (int) pf.getImageableWidth() - g2.getFontMetrics().stringWidth(pag), y);

		g2.translate(0, topo);
		g2.clipRect(0, 0, (int) pf.getImageableWidth(), (int) (folha * escala));
		g2.scale(escala, escala);
		// After scaling, this shift is in page pixels and brings the slice for sheet pageIndex
		// under the clip.
		g2.translate(0, -pageIndex * folha);
		Container c = ((RootPaneContainer) page).getContentPane();
		// A content pane that was never laid out has width 0, so it is given the page size first.
		if (c.getWidth() == 0) c.setSize(page.getSize());
		dispor(c);	// páginas que nunca estiveram à vista (separadores)
		c.printAll(g2);
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}

	static void dispor(Component c) {
		if (!(c instanceof Container)) return;
		((Container) c).doLayout();
		for (int i = 0; i < ((Container) c).getComponentCount(); i++) dispor(((Container) c).getComponent(i));
	}
}
