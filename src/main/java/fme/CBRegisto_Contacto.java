/*
 * Binds the contact-person fields (name, phone, e-mail) of a promoter page into a record tagged
 * Contacto. Tab index 0 maps to IdProm_1 and any other index to IdProm_1_N. The no-argument
 * constructor serves the lead and stays unstarted and empty if that page is not found.
 */
package fme;

// pessoa de contacto do promotor (líder: página IdProm_1; co-promotores: separadores de IdProm_1_N)
class CBRegisto_Contacto extends CBRegisto {
	Frame_IdProm_1 P;

	int tab_index = 0;

	public String getPagina() {
		return tab_index == 0 ? "IdProm_1" : "IdProm_1_N";
	}

	CBRegisto_Contacto() {
		tag = "Contacto";
		P = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
		if (P == null) return;
		initialize();
	}

	CBRegisto_Contacto(Frame_IdProm_1 p, int idx) {
		tag = "Contacto";
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		started = true;
		Campos.add(new CHCampo_Text("nome", P.getJTextField_ContNome(), null));
		Campos.add(new CHCampo_Text("telefone", P.getJTextField_ContTelefone(), null));
		Campos.add(new CHCampo_Text("email", P.getJTextField_ContEmail(), CFLib.VLD_EMAIL));
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String t = "Pessoa de Contacto";
		// The suffix identifies which promoter the group belongs to; an empty suffix keeps the
		// plain title.
		if (cp.length() > 0) t += cp;
		if (err_list == null) err_list = new CHValid_Grp(this, t);

		extract();

		if (getByName("nome").isEmpty()) err_list.add_msg(new CHValid_Msg("nome", "Nome - %o"));
		if (getByName("telefone").isEmpty()) err_list.add_msg(new CHValid_Msg("telefone", "Telefone - %o"));
		if (getByName("email").isEmpty()) err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));

		return err_list;
	}
}
