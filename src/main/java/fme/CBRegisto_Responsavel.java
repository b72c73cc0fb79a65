/*
 * Collects the project manager's name, role, mobile and e-mail from the page registered under
 * "Proj_1". It also holds a yes/no option on insertion in international R&D networks. Fields are
 * created directly in the constructor, and only when the page is found. Validation is split in
 * two: validar_1 checks the four contact fields and validar_2 checks the option. Each calls
 * extract first and builds its own group, with its own title, when none is passed in.
 */
package fme;

class CBRegisto_Responsavel extends CBRegisto {
    Frame_Proj_1 P07;
    public String getPagina() {
        return "Proj_1";
    }

    CBRegisto_Responsavel()
    {
        tag = "Responsavel";

        P07 = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
            if (P07==null) return;
        started = true;

        Campos.add(new CHCampo_Text("nome",P07.getJTextField_Nome(),  null ));
        Campos.add(new CHCampo_Text("funcao",P07.getJTextField_Funcao(),  null ));
        Campos.add(new CHCampo_Text("telemovel",P07.getJTextField_Telemovel(),  null ,this));
        // Only the e-mail field gets a validator here. telemovel and email also receive this
        // record as a fourth argument, unlike nome and funcao.
        Campos.add(new CHCampo_Text("email",P07.getJTextField_Email(),  CFLib.VLD_EMAIL,this));

        CHCampo_Opt irp = new CHCampo_Opt("param_1",this);
        // Values are given in the same order as the Sim and Não checkboxes added next.
        irp.setOptions("1","0");
        irp.addComponent( P07.getJCheckBox_RPIID_Sim());
        irp.addComponent( P07.getJCheckBox_RPIID_Nao());
        irp.dummy = P07.jCheckBox_RPIID_Clear;
        Campos.add( irp );
    }

    void on_update(String tag) {
    }

    CHValid_Grp validar_1(CHValid_Grp err_list)
    {
      // 0 - prepara
      String t = "Responsável pelo Projecto";
      if(err_list==null)  err_list = new CHValid_Grp(this,t);

      // 1 - muda estado
      extract();

      // 2 - alineas obrigatórias

      if(getByName("nome").isEmpty() )
      {
        err_list.add_msg(new CHValid_Msg("nome","Nome - %o"));
      }

      if(getByName("funcao").isEmpty() )
      {
        err_list.add_msg(new CHValid_Msg("funcao","Função no promotor - %o"));
      }
      if(getByName("telemovel").isEmpty() )
      {
        err_list.add_msg(new CHValid_Msg("telemovel","Telemóvel - %o"));
      }
      // Each missing contact field adds its own message, so all four can be reported in one pass.
      if(getByName("email").isEmpty() )
      {
        err_list.add_msg(new CHValid_Msg("email","E-mail - %o"));
      }

      return err_list;
    }

    CHValid_Grp validar_2(CHValid_Grp err_list)
    {
      // 0 - prepara
      String t = "Inserção em Redes e Programas Internacionais de I&D";
      if(err_list==null)  err_list = new CHValid_Grp(this,t);

      // 1 - muda estado
      extract();

      // 2 - alineas obrigatórias
      if(getByName("param_1").isEmpty() )
      {
        err_list.add_msg(new CHValid_Msg("param_1","O Projecto está inserido em redes e Programas Internacionais de I&D? - %o"));
      }

      return err_list;
    }

}
