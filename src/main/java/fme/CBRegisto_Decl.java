/*
 * Binds the commitment declarations page to a record tagged Decl: one yes/no choice, six
 * single-box confirmations and a free-text observations area. validar requires each declaration to
 * be answered. The observations are optional but limited to 32000 characters.
 */
package fme;

// Declarações de compromisso (Frame_Decl)
class CBRegisto_Decl extends CBRegisto {
    Frame_Decl P;

    public String getPagina() {
        return "Decl";
    }

    CBRegisto_Decl()
    {
        tag = "Decl";
        P = (Frame_Decl)fmeFrame.Paginas.getPage("Decl");
        if (P==null) return;
        initialize();
    }

    void initialize() {

        started = true;

        // sn maps the first box to 1 and the second to 0. s has the single value 1, so the six
        // confirmations built with it offer one box and no "no" answer.
        String sn[] = {"1","0"}, s[] = {"1"};
        opcao("geral_1", sn, P.jCheckBox_Geral_1_Clear, P.getjCheckBox_Geral_1_Sim(), P.getjCheckBox_Geral_1_Nao());

        opcao("geral_2", s, P.jCheckBox_Geral_2_Clear, P.getjCheckBox_Geral_2_Sim());
        opcao("eleg_1", s, P.jCheckBox_Eleg_1_Clear, P.getjCheckBox_Eleg_1_Sim());
        opcao("eleg_2", s, P.jCheckBox_Eleg_2_Clear, P.getjCheckBox_Eleg_2_Sim());
        opcao("espec_1", s, P.jCheckBox_Espec_1_Clear, P.getjCheckBox_Espec_1_Sim());
        opcao("espec_2", s, P.jCheckBox_Espec_2_Clear, P.getjCheckBox_Espec_2_Sim());
        opcao("obrig_1", s, P.jCheckBox_Obrig_1_Clear, P.getjCheckBox_Obrig_1_Sim());

        Campos.add(new CHCampo_TextArea("obs", P.getJTextArea_Obs(), this));
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if(err_list==null)  err_list = new CHValid_Grp(this,"Declarações de Compromisso");
        if(!started) return err_list;

        extract();

        // Each row pairs a field name with the label used in its message. A declaration added in
        // initialize but not here goes unchecked.
        String campos[][] = {
            {"geral_1", "1. Geral - Autorização de utilização dos dados da candidatura"},
            {"geral_2", "1. Geral - Veracidade das informações"},
            {"eleg_1",  "2. Condições Gerais de Elegibilidade - Tomada de conhecimento"},
            {"eleg_2",  "2. Condições Gerais de Elegibilidade - Cumprimento"},
            {"espec_1", "3. Condições Específicas de Elegibilidade - Tomada de conhecimento"},
            {"espec_2", "3. Condições Específicas de Elegibilidade - Cumprimento"},
            {"obrig_1", "4. Obrigações das Entidades Beneficiárias"}
        };
        for (int i=0; i<campos.length; i++)
            if(getByName(campos[i][0]).isEmpty())
                err_list.add_msg(new CHValid_Msg(campos[i][0], campos[i][1]+" - %o"));

        // The length limit is the only rule for obs, so empty observations pass.
        if(getByName("obs").v.length() > 32000)
            err_list.add_msg(new CHValid_Msg("obs","Observações - Texto demasiado extenso. Por favor, abrevie até 32000 caracteres."));

        return err_list;
    }
}
