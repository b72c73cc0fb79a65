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

        String sn[] = {"1","0"};
        CHCampo_Opt geral_1 = new CHCampo_Opt("geral_1", sn, this);
        geral_1.addComponent(P.getjCheckBox_Geral_1_Sim());
        geral_1.addComponent(P.getjCheckBox_Geral_1_Nao());
        geral_1.dummy = P.jCheckBox_Geral_1_Clear;
        Campos.add(geral_1);

        opcao("geral_2", P.getjCheckBox_Geral_2_Sim(), P.jCheckBox_Geral_2_Clear);
        opcao("eleg_1", P.getjCheckBox_Eleg_1_Sim(), P.jCheckBox_Eleg_1_Clear);
        opcao("eleg_2", P.getjCheckBox_Eleg_2_Sim(), P.jCheckBox_Eleg_2_Clear);
        opcao("espec_1", P.getjCheckBox_Espec_1_Sim(), P.jCheckBox_Espec_1_Clear);
        opcao("espec_2", P.getjCheckBox_Espec_2_Sim(), P.jCheckBox_Espec_2_Clear);
        opcao("obrig_1", P.getjCheckBox_Obrig_1_Sim(), P.jCheckBox_Obrig_1_Clear);

        Campos.add(new CHCampo_TextArea("obs", P.getJTextArea_Obs(), this));
    }

    private void opcao(String name, javax.swing.JCheckBox c, javax.swing.JCheckBox clear) {
        String opt_v[] = {"1"};
        CHCampo_Opt opt = new CHCampo_Opt(name, opt_v, this);
        opt.addComponent(c);
        opt.dummy = clear;
        Campos.add(opt);
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if(err_list==null)  err_list = new CHValid_Grp(this,"Declarações de Compromisso");
        if(!started) return err_list;

        extract();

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

        if(getByName("obs").v.length() > 32000)
            err_list.add_msg(new CHValid_Msg("obs","Observações - Texto demasiado extenso. Por favor, abrevie até 32000 caracteres."));

        return err_list;
    }
}
