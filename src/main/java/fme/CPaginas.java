/*
 * Registers the form's pages by tag, with their captions, in the order they are added.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JInternalFrame;

// Registo das páginas do formulário, pela ordem da candidatura
class CPaginas {
	Vector tags = new Vector();
	HashMap paginas = new HashMap();
	HashMap captions = new HashMap();

	/**
	 * p must be a Pagina_Base; it receives its tag and the params, or an empty map. Adding a tag
	 * twice lists it twice in tags but keeps only the later page and caption.
	 */
	void add(String tag, String caption, JInternalFrame p, HashMap params) {
		tags.add(tag);
		paginas.put(tag, p);
		captions.put(tag, caption);
		((Pagina_Base) p).set_params(tag, params == null ? new HashMap() : params);
	}

	JInternalFrame getPage(String tag) {
		// An unknown tag gives null, which the table classes check before they initialize.
		return (JInternalFrame) paginas.get(tag);
	}

	String getCaption(String tag) {
		String c = (String) captions.get(tag);
		return c == null ? "" : c;
	}
}
