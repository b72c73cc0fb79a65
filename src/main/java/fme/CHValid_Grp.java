package fme;

import java.util.Vector;

// Grupo de mensagens do validador (página, bloco), com sub-grupos
class CHValid_Grp {
	Object source = null;
	String title;
	Vector msgs = new Vector();
	Vector grps = new Vector();

	CHValid_Grp(String _title) {
		title = _title;
	}

	CHValid_Grp(Object _source, String _title) {
		source = _source;
		title = _title;
	}

	void add_msg(CHValid_Msg m) {
		msgs.add(m);
	}

	void add_grp(CHValid_Grp g) {
		if (g != null) grps.add(g);
	}

	// número de mensagens do tipo ('E' ou 'W') neste grupo e nos sub-grupos
	int count(char type) {
		int n = 0;
		for (int i = 0; i < msgs.size(); i++)
			if (((CHValid_Msg) msgs.elementAt(i)).type == type) n++;
		for (int i = 0; i < grps.size(); i++)
			n += ((CHValid_Grp) grps.elementAt(i)).count(type);
		return n;
	}

	public String toString() {
		return title;
	}
}
