package fme;

import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

// Parâmetros da candidatura: ano de referência (fme.properties), guardado com o ficheiro
class CBRegisto_Params extends CBRegisto {
	Vector ano_cand_update = new Vector();	// tabelas a avisar quando muda o ano

	CBRegisto_Params() {
		tag = "Params";
		// Always started, so Params is always written to the file.
		started = true;
		Campos.add(new CHCampo("ano_cand"));
		Clear();
	}

	// o ano de fme.properties (ao começar e numa nova candidatura)
	public void Clear() {
		Properties p = new Properties();
		// A missing fme.properties fails here: getResourceAsStream gives null, load throws, and
		// the error is rethrown. A missing key leaves the year empty.
		try (InputStream in = getClass().getResourceAsStream("fme.properties")) {
			p.load(in);
		} catch (Exception e) {
			throw new RuntimeException("Não foi possível ler fme.properties", e);
		}
		getByName("ano_cand").setStringValue(p.getProperty("ano_cand", ""));
		on_update("ano_cand");
	}

	void bind_ano_cand_update(CBTabela t) {
		ano_cand_update.add(t);
	}

	void on_update(String name) {
		// Tables are notified in the order they were bound.
		if (name.equals("ano_cand"))
			for (int i = 0; i < ano_cand_update.size(); i++)
				((CBTabela) ano_cand_update.elementAt(i)).on_external_update("ano_cand");
	}
}
