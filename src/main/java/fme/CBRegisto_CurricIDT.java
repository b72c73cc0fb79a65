package fme;

import javax.swing.JCheckBox;

// respostas Sim/Não da página Frame_CurricIDT (decidem se as listas respectivas se preenchem)
class CBRegisto_CurricIDT extends CBRegisto {
    Frame_CurricIDT P;

    public String getPagina() {
        return "CurricIDT";
    }

    static final String[] CAMPOS = {"proj_idt", "proj_fin_publ", "reg_prop_idt", "prod_idt", "inova_idt"};

    CBRegisto_CurricIDT()
    {
        tag = "CurricIDT";
        P = (Frame_CurricIDT)fmeFrame.Paginas.getPage("CurricIDT");
        if (P==null) return;
        started = true;

        opcao(CAMPOS[0], P.getJCheckBox_ProjIDTSim(), P.getJCheckBox_ProjIDTNao(), P.jCheckBox_ProjIDTClear);
        opcao(CAMPOS[1], P.getJCheckBox_ProjFinPublSim(), P.getJCheckBox_ProjFinPublNao(), P.jCheckBox_ProjFinPublClear);
        opcao(CAMPOS[2], P.getJCheckBox_RegPropIDTSim(), P.getJCheckBox_RegPropIDTNao(), P.jCheckBox_RegPropIDTClear);
        opcao(CAMPOS[3], P.getJCheckBox_ProdIDTSim(), P.getJCheckBox_ProdIDTNao(), P.jCheckBox_ProdIDTClear);
        opcao(CAMPOS[4], P.getJCheckBox_InovaIDTSim(), P.getJCheckBox_InovaIDTNao(), P.jCheckBox_InovaIDTClear);
    }

    private void opcao(String nome, JCheckBox sim, JCheckBox nao, JCheckBox clear)
    {
        CHCampo_Opt opt = new CHCampo_Opt(nome, new String[] {"1", "0"}, this);
        opt.addComponent(sim);
        opt.addComponent(nao);
        opt.dummy = clear;
        Campos.add(opt);
    }

    void on_update(String tag) {}

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if (err_list==null) err_list = new CHValid_Grp(this, "Curriculum de I&DT");
        if (!started) return err_list;
        extract();

        for (int i=0; i<CAMPOS.length; i++)
            if (getByName(CAMPOS[i]).isEmpty())
                err_list.add_msg(new CHValid_Msg(CAMPOS[i], Frame_CurricIDT.PERGUNTAS[i] + " - %o"));
        return err_list;
    }
}
