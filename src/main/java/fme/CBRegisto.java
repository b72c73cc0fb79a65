package fme;

import java.util.Vector;

import javax.swing.JCheckBox;

// Registo: campos ligados a componentes de uma página
class CBRegisto implements XMLDataHandler {
	String tag = "";
	boolean started = false;
	Vector Campos = new Vector();

	public String getPagina() {
		return "";
	}

	CHCampo getByName(String name) {
		for (int i = 0; i < Campos.size(); i++)
			if (((CHCampo) Campos.elementAt(i)).name.equals(name)) return (CHCampo) Campos.elementAt(i);
		return null;
	}

	void extract() {
		for (int i = 0; i < Campos.size(); i++) ((CHCampo) Campos.elementAt(i)).extract();
	}

	public void Clear() {
		for (int i = 0; i < Campos.size(); i++) ((CHCampo) Campos.elementAt(i)).setStringValue("");
	}

	// caixas de escolha: a i-ésima vale values[i]; clear é a caixa escondida que limpa o grupo
	void opcao(String name, String[] values, JCheckBox clear, JCheckBox... caixas) {
		CHCampo_Opt opt = new CHCampo_Opt(name, values, this);
		for (int i = 0; i < caixas.length; i++) opt.addComponent(caixas[i]);
		opt.dummy = clear;
		Campos.add(opt);
	}

	// campo alterado pelo utilizador
	void on_update(String name) {}

	// XML extra depois do campo
	String on_xml(String name) {
		return "";
	}

	String xmlPrint() {
		extract();
		String s = "";
		for (int i = 0; i < Campos.size(); i++) {
			CHCampo c = (CHCampo) Campos.elementAt(i);
			s += _lib.xml_encode(c.name, c.v) + on_xml(c.name);
		}
		return s;
	}

	public void xmlBegin(String path) {}

	public void xmlValue(String path, String name, String v) {
		CHCampo c = getByName(name);
		if (c == null) return;
		c.setStringValue(v);
		on_update(name);
	}

	public XMLDataHandler getHandler(String path) {
		return null;
	}
}
