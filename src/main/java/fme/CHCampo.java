package fme;

// Campo de um registo; sem componente é um campo escondido
class CHCampo {
	String name;
	String v = "";
	CBRegisto reg = null;

	CHCampo(String _name) {
		name = _name;
	}

	boolean isEmpty() {
		return v.trim().length() == 0;
	}

	void setStringValue(String s) {
		v = s == null ? "" : s;
		show();
	}

	String getStringValue() {
		return v;
	}

	double valueAsDouble() {
		return _lib.to_double(v);
	}

	// componente -> valor
	void extract() {}

	// valor -> componente
	void show() {}

	// alteração feita pelo utilizador
	void changed() {
		extract();
		if (reg != null) reg.on_update(name);
	}
}
