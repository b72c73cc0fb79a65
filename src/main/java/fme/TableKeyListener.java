package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Operações sobre linhas pelo teclado: Insert insere, Shift+Insert acrescenta, Ctrl+Delete apaga,
// Ctrl+D copia, Ctrl+Cima sobe a linha
class TableKeyListener extends KeyAdapter {
	// texto de ajuda das páginas; COPIAR_SUBIR só onde a tabela não os recusa
	static final String TECLAS = "Insert - inserir linha; Shift+Insert - acrescentar linha no fim; Ctrl+Delete - apagar linha";
	static final String COPIAR_SUBIR = "Ctrl+D - copiar linha; Ctrl+Up - mover linha para cima";

	CBTabela tab;

	TableKeyListener(CBTabela _tab) {
		tab = _tab;
	}

	public void keyPressed(KeyEvent e) {
		int k = e.getKeyCode();
		if (k == KeyEvent.VK_INSERT && e.isShiftDown()) tab.on_add_row();
		else if (k == KeyEvent.VK_INSERT) tab.on_ins_row();
		else if (k == KeyEvent.VK_DELETE && e.isControlDown()) tab.on_del_row();
		else if (k == KeyEvent.VK_D && e.isControlDown()) tab.on_copy_row();
		else if (k == KeyEvent.VK_UP && e.isControlDown()) tab.on_up_row();
		else return;
		e.consume();
		tab.handler.j.revalidate();
		tab.handler.j.repaint();
	}
}
