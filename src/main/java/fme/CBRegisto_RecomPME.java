/*
 * Binds one confirmation checkbox on the page registered under "IdProm_3" to an option field named
 * "visto", and checks that it is ticked. initialize stores this record in the frame's
 * cbd_recom_pme field, and validar reads through that field. It therefore works on whichever
 * record last ran initialize for that frame.
 */
package fme;

class CBRegisto_RecomPME extends CBRegisto {
    Frame_IdProm_3 P;

    public String getPagina() {
        return "IdProm_3";
    }

    int tab_index = 0;

    CBRegisto_RecomPME()
    {
        P = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
            if (P==null) return;
        initialize();
    }
    CBRegisto_RecomPME(Frame_IdProm_3 p, int idx)
    {
        P = p;
        tab_index = idx;
        initialize();
    }

    void initialize() {

        P.cbd_recom_pme = this;
        tag = "RecomPME";

        started = true;

        // A single value, "1", so the field is either set or empty.
        String opt_v[] = {"1"};
        CHCampo_Opt opt = new CHCampo_Opt("visto",opt_v, this);
        opt.addComponent( P.getJCheckBox_RecomPME());
        opt.dummy = P.jCheckBox_RecomPMEClear;
        Campos.add( opt );
    }

    CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
    // 0 - prepara
      String t = "Nos termos da Recomendação da Comissão Europeia...";
      if(cp.length()>0) t += cp;
      if(err_list==null)  err_list = new CHValid_Grp(this,t);

      // 1 - muda estado
      P.cbd_recom_pme.extract();

      if( P.cbd_recom_pme.getByName("visto").isEmpty() )
      {
        err_list.add_msg(new CHValid_Msg("visto","%o"));
      }

    return err_list;
    }
  
}
