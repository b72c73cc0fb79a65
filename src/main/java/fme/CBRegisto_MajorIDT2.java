/*
 * Records nine yes/no options for the page's numbered points (1, 1.1 to 1.3, 2, 2.1 to 2.2, 3,
 * 3.1) plus one shared justification text area, and validates them. Each option is built the same
 * way: values "1"/"0" in the order of its Sim and Não checkboxes, with the page's clear checkbox
 * as dummy. validar refreshes values with extract and requires the three top-level answers. It
 * then requires the justification whenever any of the nine answers is "1". on_xml returns an empty
 * string for every tag.
 */
package fme;

class CBRegisto_MajorIDT2 extends CBRegisto {
    Frame_MajorIDT2 PAG;

    public String getPagina() {
        return "MajorIDT2";
    }

    CBRegisto_MajorIDT2()
    {
        tag = "MajorIDT2";
        PAG = (Frame_MajorIDT2)fmeFrame.Paginas.getPage("MajorIDT2");
        if (PAG==null) return;
        initialize();
    }

    CBRegisto_MajorIDT2(Frame_MajorIDT2 p)
    {
        tag = "MajorIDT2";
        PAG = p;
        initialize();
    }

    void initialize() {

        started = true;

        // The same array is handed to all nine option fields.
        String sn[] = {"1","0"};

        // Field names such as "major_1_2" are the keys validar looks up with getByName, so a
        // rename here must be matched there.
        CHCampo_Opt div_1 = new CHCampo_Opt("major_1",sn, this);
        div_1.addComponent( PAG.getJCheckBox_Major_1Sim());
        div_1.addComponent( PAG.getJCheckBox_Major_1Nao());
        div_1.dummy = PAG.jCheckBox_Major_1Clear;
        Campos.add( div_1 );

        CHCampo_Opt div_11 = new CHCampo_Opt("major_1_1",sn, this);
        div_11.addComponent( PAG.getJCheckBox_Major_1_1Sim());
        div_11.addComponent( PAG.getJCheckBox_Major_1_1Nao());
        div_11.dummy = PAG.jCheckBox_Major_1_1Clear;
        Campos.add( div_11 );

        CHCampo_Opt div_12 = new CHCampo_Opt("major_1_2",sn, this);
        div_12.addComponent( PAG.getJCheckBox_Major_1_2Sim());
        div_12.addComponent( PAG.getJCheckBox_Major_1_2Nao());
        div_12.dummy = PAG.jCheckBox_Major_1_2Clear;
        Campos.add( div_12 );

        CHCampo_Opt div_13 = new CHCampo_Opt("major_1_3",sn, this);
        div_13.addComponent( PAG.getJCheckBox_Major_1_3Sim());
        div_13.addComponent( PAG.getJCheckBox_Major_1_3Nao());
        div_13.dummy = PAG.jCheckBox_Major_1_3Clear;
        Campos.add( div_13 );

        CHCampo_Opt div_2 = new CHCampo_Opt("major_2",sn, this);
        div_2.addComponent( PAG.getJCheckBox_Major_2Sim());
        div_2.addComponent( PAG.getJCheckBox_Major_2Nao());
        div_2.dummy = PAG.jCheckBox_Major_2Clear;
        Campos.add( div_2 );

        CHCampo_Opt div_21 = new CHCampo_Opt("major_2_1",sn, this);
        div_21.addComponent( PAG.getJCheckBox_Major_2_1Sim());
        div_21.addComponent( PAG.getJCheckBox_Major_2_1Nao());
        div_21.dummy = PAG.jCheckBox_Major_2_1Clear;
        Campos.add( div_21 );

        CHCampo_Opt div_22 = new CHCampo_Opt("major_2_2",sn, this);
        div_22.addComponent( PAG.getJCheckBox_Major_2_2Sim());
        div_22.addComponent( PAG.getJCheckBox_Major_2_2Nao());
        div_22.dummy = PAG.jCheckBox_Major_2_2Clear;
        Campos.add( div_22 );

        CHCampo_Opt div_3 = new CHCampo_Opt("major_3",sn, this);
        div_3.addComponent( PAG.getJCheckBox_Major_3Sim());
        div_3.addComponent( PAG.getJCheckBox_Major_3Nao());
        div_3.dummy = PAG.jCheckBox_Major_3Clear;
        Campos.add( div_3 );

        CHCampo_Opt div_31 = new CHCampo_Opt("major_3_1",sn, this);
        div_31.addComponent( PAG.getJCheckBox_Major_3_1Sim());
        div_31.addComponent( PAG.getJCheckBox_Major_3_1Nao());
        div_31.dummy = PAG.jCheckBox_Major_3_1Clear;
        Campos.add( div_31 );
        
        // Added last; this one justification covers all nine options.
        Campos.add(new CHCampo_TextArea("fundamenta",PAG.getJTextArea_Fundamenta(),this));


    }

    void on_update(String tag) {}
    String on_xml(String tag) {
      return "";
    }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    // 0 - prepara
    String t = "Majorações";
    if(err_list==null)  err_list = new CHValid_Grp(this,t);

    // 1 - muda estado
    extract();

    // 2 - alineas obrigatórias

    if(getByName("major_1").isEmpty() )
    {
      // Only major_1, major_2 and major_3 are mandatory; the sub-points may stay empty without a
      // message.
      err_list.add_msg(new CHValid_Msg("major_1","Alínea 1) - %o"));
    }

    if(getByName("major_2").isEmpty() )
    {
      err_list.add_msg(new CHValid_Msg("major_2","Alínea 2) - %o"));
    }


    if(getByName("major_3").isEmpty() )
    {
      err_list.add_msg(new CHValid_Msg("major_3","Alínea 3) - %o"));
    }


    // Each term checks that the field is non-empty before comparing it to "1". For example,
    // major_1 "0" with major_2_1 "1" still makes the justification required, as does a sub-point
    // answered "1" while its top-level point is empty.
    if( (!getByName("major_1").isEmpty() && getByName("major_1").v.equals("1") )
         ||
        (!getByName("major_1_1").isEmpty() && getByName("major_1_1").v.equals("1") )
         ||
        (!getByName("major_1_2").isEmpty() && getByName("major_1_2").v.equals("1") )
         ||
        (!getByName("major_1_3").isEmpty() && getByName("major_1_3").v.equals("1") )
         ||
        (!getByName("major_2").isEmpty() && getByName("major_2").v.equals("1") )
         ||
        (!getByName("major_2_1").isEmpty() && getByName("major_2_1").v.equals("1") )
         ||
        (!getByName("major_2_2").isEmpty() && getByName("major_2_2").v.equals("1") )
         ||
        (!getByName("major_3").isEmpty() && getByName("major_3").v.equals("1") )
         ||
        (!getByName("major_3_1").isEmpty() && getByName("major_3_1").v.equals("1") )

        )

    {
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";

        // Empty text gets the mandatory message; the length check below only runs on non-empty
        // text.
        if(getByName("fundamenta").isEmpty())
        {
          err_list.add_msg(new CHValid_Msg("fundamenta","Fundamentação - %o"));
        }
        // Text of 32001 characters or more is rejected; exactly 32000 passes.
        if(!getByName("fundamenta").isEmpty() && getByName("fundamenta").v.length() > 32000)
        {
          err_list.add_msg(new CHValid_Msg("fundamenta",erro));
        }
    }

    // Returns the group passed in, or the one created above, so messages build up across callers.
    return err_list;
  }
}
