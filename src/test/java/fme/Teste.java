package fme;

import java.io.ByteArrayInputStream;

// Arranque comum dos testes: o mesmo que o main, sem a janela
class Teste {
	/**
	 * Static, so fmeFrame.iniciar runs once per JVM; CBData.Clear still runs before every test.
	 */
	static boolean iniciado = false;

	static void iniciar() {
		if (!iniciado) fmeFrame.iniciar();
		iniciado = true;
		CBData.Clear();
	}

	// o utilizador escreve numa célula
	static void celula(CBTabela t, String col, int row, String v) {
		// The model expects the view column, so the column index is translated through vis.
		t.handler.model.setValueAt(v, row, t.handler.vis.indexOf(Integer.valueOf(t.getColIndex(col))));
	}

	// guarda, limpa tudo (Nova) e abre o que foi guardado
	static String guardar_abrir() throws Exception {
		String xml = CBData.xmlPrint();
		CBData.Clear();
		CBData.xmlRead(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		return xml;
	}

	/**
	 * Substring match, searching the group's messages and then its nested groups recursively.
	 */
	static boolean tem(CHValid_Grp g, String texto) {
		for (int i = 0; i < g.msgs.size(); i++)
			if (((CHValid_Msg) g.msgs.elementAt(i)).text.contains(texto)) return true;
		for (int i = 0; i < g.grps.size(); i++)
			if (tem((CHValid_Grp) g.grps.elementAt(i), texto)) return true;
		return false;
	}
}
