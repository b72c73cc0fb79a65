/*
 * Binds one text area, looked up by tag, to field "texto", and only when the page exists. validar
 * reports empty text or text over 32000 characters, reusing the given error group or creating one
 * titled with titulo.
 */
package fme;

class CBRegisto_TextoCriterios extends CBRegisto {
	
	public String getPagina() {
		return tag;
	}
	
	String titulo = "";
	
	CBRegisto_TextoCriterios(String _tag, String _titulo) {
		tag = _tag;
		// The title is set before the page check, so it survives even when no field is registered.
		titulo = _titulo;
		Frame_TextoCriterios P = (Frame_TextoCriterios) fmeFrame.Paginas.getPage(tag);
		if (P==null) return;
		started = true;
		Campos.add(new CHCampo_TextArea("texto", 				P.getJTextArea_Txt(), this));
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);
		
		extract();
		
		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		
		if (getByName("texto").isEmpty()) 		err_list.add_msg(new CHValid_Msg("texto", "%o"));
		if (!getByName("texto").isEmpty())
			if (getByName("texto").v.length()>32000)
				err_list.add_msg(new CHValid_Msg("texto", erro));
		
		return err_list;
	}
	
}
