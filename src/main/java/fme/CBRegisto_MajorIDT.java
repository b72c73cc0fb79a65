/*
 * Holds a yes/no option and a justification text area from the page registered under "MajorIDT",
 * and checks them. The option has values "1" and "0" tied to two checkboxes, with the page's clear
 * checkbox as dummy. validar calls extract first so its checks see current page values. on_xml
 * contributes nothing for any tag.
 */
package fme;

class CBRegisto_MajorIDT extends CBRegisto {
    Frame_MajorIDT PAG;

    public String getPagina() {
        return "MajorIDT";
    }

    CBRegisto_MajorIDT()
    {
        tag = "MajorIDT";
        PAG = (Frame_MajorIDT)fmeFrame.Paginas.getPage("MajorIDT");
        if (PAG==null) return;
        initialize();
    }

    CBRegisto_MajorIDT(Frame_MajorIDT p)
    {
        tag = "MajorIDT";
        PAG = p;
        initialize();
    }

    void initialize() {

        started = true;

        // Listed in the same order as the Sim and Não checkboxes added below.
        String sn[] = {"1","0"};

        CHCampo_Opt div = new CHCampo_Opt("major_sct",sn, this);
        div.addComponent( PAG.getJCheckBox_DivulgarSim());
        div.addComponent( PAG.getJCheckBox_DivulgarNao());
        div.dummy = PAG.jCheckBox_DivulgarClear;
        Campos.add( div );

        Campos.add(new CHCampo_TextArea("fundamenta",PAG.getJTextArea_Fundamenta(),this));


    }

    void on_update(String tag) {}
    String on_xml(String tag) {
      return "";
    }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    // 0 - prepara
    String t = "Taxas de Incentivo";
    if(err_list==null)  err_list = new CHValid_Grp(this,t);

    // 1 - muda estado
    extract();

    // 2 - alineas obrigatórias

    if(getByName("major_sct").isEmpty() )
    {
      err_list.add_msg(new CHValid_Msg("major_sct","Os Promotores que sejam entidades do SCT candidatam-se... - %o"));
    }
    // The justification is required only when the answer is "1"; an answer of "0" skips both text
    // checks.
    if(!getByName("major_sct").isEmpty() && getByName("major_sct").v.equals("1"))
    {
      String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

      if(getByName("fundamenta").isEmpty())
      {
        err_list.add_msg(new CHValid_Msg("fundamenta","Fundamentação - %o"));
      }
      // Length is reported separately from emptiness: 32001 characters fails, exactly 32000
      // passes.
      if(!getByName("fundamenta").isEmpty() && getByName("fundamenta").v.length() > 32000)
      {
        err_list.add_msg(new CHValid_Msg("fundamenta",erro));
      }
    }

    return err_list;
  }
}
