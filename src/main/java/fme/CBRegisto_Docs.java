/*
 * Binds the documentation page to a record tagged Docs with six single-value choice fields: one
 * acknowledgement box and five document boxes. validar requires only the acknowledgement, visto.
 * The document boxes are stored but not checked.
 */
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

        // Each group has only the value 1, so every box here is a single tick stored as 1.
        String s[] = {"1"};
        opcao("visto", s, P.getJCheckBox_visto_Clear(), P.getJCheckBox_visto());
        opcao("doc_1", s, P.getJCheckBox_1_Clear(), P.jCheckBox_1);
        opcao("doc_2", s, P.getJCheckBox_2_Clear(), P.jCheckBox_2);
        opcao("doc_3", s, P.getJCheckBox_3_Clear(), P.jCheckBox_3);
        opcao("doc_4", s, P.getJCheckBox_4_Clear(), P.jCheckBox_4);
        opcao("doc_5", s, P.getJCheckBox_5_Clear(), P.jCheckBox_5);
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
