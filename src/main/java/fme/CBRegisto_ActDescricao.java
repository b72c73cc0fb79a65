/*
 * Binds the description page of one activity to a record tagged Descricao with five fields:
 * activity name, description, start date, end date and duration. The constructor registers the
 * record on its page as CBData_ActDescricao. Clear blanks every field and then asks
 * CBData.ActLista to refresh this record's row. validar only demands a description.
 */
package fme;

// Descrição de uma actividade (um por actividade da CBTabela_ActLista); datas e duração vêm das tarefas
class CBRegisto_ActDescricao extends CBRegisto {
    Frame_ActTarefas PAG;
    int index;

    public String getPagina() {
        return "ActTarefas";
    }

    CBRegisto_ActDescricao(Frame_ActTarefas p, int idx)
    {
        tag = "Descricao";
        PAG = p;
        index = idx;
        PAG.CBData_ActDescricao = this;
        started = true;

        Campos.add(new CHCampo_Text("activ_d",PAG.getJTextField_Actividade(), null));
        Campos.add(new CHCampo_TextArea("descricao",PAG.getJTextArea_Descricao(), this));
        Campos.add(new CHCampo_Text("data_ini",PAG.getJTextField_DataIni(), CFLib.VLD_DATA));
        Campos.add(new CHCampo_Text("data_fim",PAG.getJTextField_DataFim(), CFLib.VLD_DATA));
        Campos.add(new CHCampo_Text("duracao",PAG.getJTextField_Duracao(), CFLib.VLD_INT));
    }

    // o nome da actividade vem da lista de actividades (P19): fica
    public void Clear()
    {
        super.Clear();
        // This must run after super.Clear has blanked the fields. The row is found by the record's
        // position in Lista_Descricao.
        CBData.ActLista.actualizar(CBData.ActLista.Lista_Descricao.indexOf(this));
    }

    CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
        if (err_list==null) err_list = new CHValid_Grp(this,"Descrição"+cp);
        if (!started) return err_list;
        extract();

        if (getByName("descricao").isEmpty())
            err_list.add_msg(new CHValid_Msg("descricao","Descrição da actividade - %o"));

        return err_list;
    }
}
