package fme;

// Documentação a apresentar (Frame_Docs)
class CBRegisto_Docs extends CBRegisto {
    Frame_Docs P;

    public String getPagina() {
        return "Docs";
    }

    CBRegisto_Docs()
    {
        tag = "Docs";
        P = (Frame_Docs)fmeFrame.Paginas.getPage("Docs");
        if (P==null) return;
        initialize();
    }

    void initialize() {

        started = true;

        opcao("visto", P.getJCheckBox_visto(), P.getJCheckBox_visto_Clear());
        opcao("doc_1", P.jCheckBox_1, P.getJCheckBox_1_Clear());
        opcao("doc_2", P.jCheckBox_2, P.getJCheckBox_2_Clear());
        opcao("doc_3", P.jCheckBox_3, P.getJCheckBox_3_Clear());
        opcao("doc_4", P.jCheckBox_4, P.getJCheckBox_4_Clear());
        opcao("doc_5", P.jCheckBox_5, P.getJCheckBox_5_Clear());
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
        if(err_list==null)  err_list = new CHValid_Grp(this,"Documentação a apresentar");
        if(!started) return err_list;

        extract();

        if(getByName("visto").isEmpty())
            err_list.add_msg(new CHValid_Msg("visto","Tomada de conhecimento do envio dos elementos - %o"));

        return err_list;
    }
}
