/*
 * Binds a single page text area to a field named "texto" and checks that field's text. A record
 * gets its page either by looking the tag up in the frame's page registry or by being handed one
 * along with a table index. When no page is available, initialize is not run, so no field is
 * registered. All three validators take the same steps: extend the title with cp, create an error
 * group only if none was passed, extract the field values, then check them. The three differ only
 * in when empty text is reported.
 */
package fme;

class CBRegisto_Texto1B_1 extends CBRegisto {	
	public String getPagina() {
		return tag;
	}
	
	String titulo = "";
	Frame_Texto1B_1 P;
	
	int tab_index =0;	// campos em tabelas extra
	
	CBRegisto_Texto1B_1(String _tag, String _titulo) {
		tag = _tag;
		P = (Frame_Texto1B_1) fmeFrame.Paginas.getPage(tag);
		// Without a page there is no text area to bind, so the title is left empty and no field is
		// added.
		if (P==null) return;
		titulo = _titulo;
		initialize();
	}
	
	CBRegisto_Texto1B_1(Frame_Texto1B_1 p, String _tag, String _titulo, int idx) {
		P=p;
		tag = _tag;
		tab_index = idx;
		if (P==null) return;
		titulo = _titulo;
		initialize();
	}

	void initialize() {
		started = true;
		Campos.add(new CHCampo_TextArea("texto", 				P.getJTextArea_Txt(), this));
	}

	
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String tit = titulo;
		// The suffix is appended directly, so a title "X" with cp " (2)" becomes "X (2)"; an empty
		// cp keeps the title unchanged.
		if (cp.length()>0) tit += cp;
		if (err_list==null) err_list = new CHValid_Grp(this, tit);
		
		extract();
		
		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		
		if (getByName("texto").isEmpty()) 		err_list.add_msg(new CHValid_Msg("texto", "%o"));
		// The limit is strict: 32000 characters pass, while 32001 adds the length message.
		if (!getByName("texto").isEmpty())
			if (getByName("texto").v.length()>32000)
				err_list.add_msg(new CHValid_Msg("texto", erro));
		
		return err_list;
	}

	/**
	 * Empty text is accepted here; only the length limit is enforced.
	 */
	CHValid_Grp validar_vazio(CHValid_Grp err_list, String cp) {
		String tit = titulo;
		if (cp.length()>0) tit += cp;
		if (err_list==null) err_list = new CHValid_Grp(this, tit);
		
		extract();
		
		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		
		if (!getByName("texto").isEmpty())
			if (getByName("texto").v.length()>32000)
				err_list.add_msg(new CHValid_Msg("texto", erro));
		
		return err_list;
	}
	
	//
	// validar texto obrigatorio se existir investigador de classe "50"
	//
	
	CHValid_Grp validar_qinv(CHValid_Grp err_list, String cp) {
		String tit = titulo;
		if (cp.length()>0) tit += cp;
		if (err_list==null) err_list = new CHValid_Grp(this, tit);
		
		extract();
		boolean existe = false;
		// Scanning stops at the first QInv row whose classe starts with "50"; with no rows, the
		// text stays optional and nothing is reported.
		for (int i=0; i<CBData.QInv.dados.size(); i++) {
			String desp = CBData.QInv.getColValue("classe", i);
			if (desp.startsWith("50")) {
				existe = true;
				break;
			}
		}
		if (existe) {
			String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
			if (getByName("texto").isEmpty()) 		err_list.add_msg(new CHValid_Msg("texto", "%o"));
			if (!getByName("texto").isEmpty())
				if (getByName("texto").v.length()>32000)
					err_list.add_msg(new CHValid_Msg("texto", erro));
		}
		
		return err_list;
	}
	
}
