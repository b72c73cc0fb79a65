/*
 * Binds five yes/no questions to choice fields named by CAMPOS. Each field pairs a Sim box valued
 * 1 with a Não box valued 0, plus a hidden clearing box. validar reports every unanswered
 * question, using the matching text from Frame_CurricIDT.PERGUNTAS.
 */
package fme;

// respostas Sim/Não da página Frame_CurricIDT (decidem se as listas respectivas se preenchem)
class CBRegisto_CurricIDT extends CBRegisto {
    Frame_CurricIDT P;

    public String getPagina() {
        return "CurricIDT";
    }

    /**
     * validar pairs CAMPOS[i] with PERGUNTAS[i] by index, so both arrays must list the questions
     * in the same order.
     */
    static final String[] CAMPOS = {"proj_idt", "proj_fin_publ", "reg_prop_idt", "prod_idt", "inova_idt"};

    CBRegisto_CurricIDT()
    {
        tag = "CurricIDT";
        P = (Frame_CurricIDT)fmeFrame.Paginas.getPage("CurricIDT");
        if (P==null) return;
        started = true;

        String[] sn = {"1", "0"};
        opcao(CAMPOS[0], sn, P.jCheckBox_ProjIDTClear, P.getJCheckBox_ProjIDTSim(), P.getJCheckBox_ProjIDTNao());
        opcao(CAMPOS[1], sn, P.jCheckBox_ProjFinPublClear, P.getJCheckBox_ProjFinPublSim(), P.getJCheckBox_ProjFinPublNao());
        opcao(CAMPOS[2], sn, P.jCheckBox_RegPropIDTClear, P.getJCheckBox_RegPropIDTSim(), P.getJCheckBox_RegPropIDTNao());
        opcao(CAMPOS[3], sn, P.jCheckBox_ProdIDTClear, P.getJCheckBox_ProdIDTSim(), P.getJCheckBox_ProdIDTNao());
        opcao(CAMPOS[4], sn, P.jCheckBox_InovaIDTClear, P.getJCheckBox_InovaIDTSim(), P.getJCheckBox_InovaIDTNao());
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if (err_list==null) err_list = new CHValid_Grp(this, "Curriculum de I&DT");
        // When the page was missing no fields were created, so returning here keeps getByName from
        // yielding null in the loop.
        if (!started) return err_list;
        extract();

        for (int i=0; i<CAMPOS.length; i++)
            if (getByName(CAMPOS[i]).isEmpty())
                err_list.add_msg(new CHValid_Msg(CAMPOS[i], Frame_CurricIDT.PERGUNTAS[i] + " - %o"));
        return err_list;
    }
}
