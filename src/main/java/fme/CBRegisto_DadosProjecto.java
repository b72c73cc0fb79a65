/*
 * Binds the project data page (designation, start and end dates, investment, eligible amount) to a
 * record tagged DadosProjecto. Clear keeps the two amounts only when fmeFrame.contexto is toolbar.
 * validar checks the designation, the presence of both dates and their order.
 */
package fme;

// Dados do Projecto: designação, datas, investimento e elegível (estes preenchidos pelo Quadro de Investimentos)
class CBRegisto_DadosProjecto extends CBRegisto {
    Frame_Proj_1 PAG;

    public String getPagina() {
        return "Proj_1";
    }

    CBRegisto_DadosProjecto()
    {
        tag = "DadosProjecto";
        PAG = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
        if (PAG==null) return;
        started = true;

        Campos.add(new CHCampo_Text("design",PAG.getJTextField_Design(), null));
        Campos.add(new CHCampo_Text("dt_inicio",PAG.getJTextField_DtInicio(), CFLib.VLD_DATA));
        Campos.add(new CHCampo_Text("dt_fim",PAG.getJTextField_DtFim(), CFLib.VLD_DATA));
        Campos.add(new CHCampo_Text("investimento",PAG.getJTextField_Investimento(), CFLib.VLD_VALOR_0));
        Campos.add(new CHCampo_Text("elegivel",PAG.getJTextField_Elegivel(), CFLib.VLD_VALOR_0));
    }

    // limpar só esta página mantém os totais calculados a partir do Quadro de Investimentos
    public void Clear()
    {
        if (!started) return;
        // The amounts are read before super.Clear blanks them so they can be put back afterwards;
        // in any other context they stay cleared.
        String inv = getByName("investimento").v;
        String eleg = getByName("elegivel").v;
        super.Clear();
        if (fmeFrame.contexto.equals("toolbar")) {
            getByName("investimento").setStringValue(inv);
            getByName("elegivel").setStringValue(eleg);
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if (err_list==null) err_list = new CHValid_Grp(this,"Projecto");
        // An unstarted record has no fields, so it returns here before getByName could give null.
        if (!started) return err_list;
        extract();

        if (getByName("design").isEmpty())
            err_list.add_msg(new CHValid_Msg("design","Designação do Projecto - %o"));
        String di = getByName("dt_inicio").v;
        String df = getByName("dt_fim").v;
        if (di.length()==0)
            err_list.add_msg(new CHValid_Msg("dt_inicio","Data de Início - %o"));
        if (df.length()==0)
            err_list.add_msg(new CHValid_Msg("dt_fim","Data de Conclusão - %o"));
        // Dates are compared as strings, and only when both are full 10-character values; a partly
        // typed date skips the order check.
        if (di.length()==10 && df.length()==10 && di.compareTo(df)>0)
            err_list.add_msg(new CHValid_Msg("dt_inicio","A Data de Início não pode ser posterior à Data de Conclusão"));
        return err_list;
    }
}
