/*
 * Wraps a single free-text area from the page registered under "CurricIDT" and checks only its
 * length. The text is optional. After extract refreshes the value, validar reports an error when
 * it exceeds 32000 characters. on_xml produces nothing for any tag.
 */
package fme;

class CBRegisto_OutrasIDT extends CBRegisto {
    Frame_CurricIDT PAG;

    public String getPagina() {
        return "CurricIDT";
    }

    CBRegisto_OutrasIDT()
    {
        tag = "OutrasIDT";
        PAG = (Frame_CurricIDT)fmeFrame.Paginas.getPage("CurricIDT");
        if (PAG==null) return;
        initialize();
    }

    CBRegisto_OutrasIDT(Frame_CurricIDT p)
    {
        tag = "OutrasIDT";
        PAG = p;
        initialize();
    }

    void initialize() {

        started = true;

        Campos.add(new CHCampo_TextArea("outras",PAG.getJTextArea_OutrasIDT(),this));
    }

    void on_update(String tag) {}
    String on_xml(String tag) {
      return "";
    }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    // 0 - prepara
    String t = "Projectos de I&D relevantes para o projecto e outras actividades...";
    if(err_list==null)  err_list = new CHValid_Grp(this,t);

    // 1 - muda estado
    extract();

    // 2 - alineas obrigatórias

        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        // Empty text is accepted; only a length above 32000 fails.
        if(!getByName("outras").isEmpty() && getByName("outras").v.length() > 32000)
        {
          err_list.add_msg(new CHValid_Msg("outras",erro));
        }


    return err_list;
  }
}
