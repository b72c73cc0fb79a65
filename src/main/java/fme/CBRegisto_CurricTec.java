/*
 * Binds one technician's curriculum page (name, tax number, qualifications, experience, duties) to
 * a record tagged Curricula. Whether the record counts as external or internal is decided at call
 * time, by membership in CBData.PessoalSC.Lista_Curricula. That choice drives both the page
 * getPagina reports and the table Clear refreshes.
 */
package fme;

// curriculum de um técnico (uma página de Frame_CurricInt_N ou de Frame_CurricExt_N)
class CBRegisto_CurricTec extends CBRegisto {
    Frame_CurricTec PAG;

    public String getPagina() {
        // The null check lets this run before PessoalSC exists; in that case the record is treated
        // as internal.
        if (CBData.PessoalSC != null && CBData.PessoalSC.Lista_Curricula.contains(this)) return "CurricExt_N";
        return "CurricInt_N";
    }

    CBRegisto_CurricTec(Frame_CurricTec p)
    {
        tag = "Curricula";
        PAG = p;
        p.CBData_CurricTec = this;
        started = true;

        Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null));
        Campos.add(new CHCampo_Text("nif", PAG.getJTextField_NIF(), null));
        Campos.add(new CHCampo_Text("habilit", PAG.getJTextField_Habilit(), null, this));
        Campos.add(new CHCampo_TextArea("experiencia", PAG.getJTextArea_Experiencia(), this));
        Campos.add(new CHCampo_TextArea("funcoes", PAG.getJTextArea_Funcoes(), this));
    }

    // o nome e o NIF vêm da linha do técnico (P24 ou P26): ficam
    public void Clear()
    {
        super.Clear();
        if (getPagina().equals("CurricExt_N")) CBData.PessoalSC.actualizar(CBData.PessoalSC.Lista_Curricula.indexOf(this));
        else CBData.Tecnicos.actualizar(CBData.Tecnicos.Lista_Curricula.indexOf(this));
    }

    CHValid_Grp validar(CHValid_Grp err_list, String nt)
    {
        if (err_list == null) err_list = new CHValid_Grp(this, "Curriculum do técnico" + nt);
        extract();

        String[] c = {"habilit", "experiencia", "funcoes"};
        String[] t = {"Habilitações académicas", "Experiência profissional", "Funções no projecto"};
        for (int i = 0; i < c.length; i++) {
            // Only the three descriptive fields are checked, not name or tax number. An empty
            // field is reported first; otherwise text over 32000 characters gets the length
            // message, so 32001 characters fails.
            if (getByName(c[i]).isEmpty())
                err_list.add_msg(new CHValid_Msg(c[i], t[i] + " - %o"));
            else if (getByName(c[i]).v.length() > 32000)
                err_list.add_msg(new CHValid_Msg(c[i], t[i] + " - Texto demasiado extenso. Por favor, abrevie até 32000 caracteres."));
        }
        return err_list;
    }
}
