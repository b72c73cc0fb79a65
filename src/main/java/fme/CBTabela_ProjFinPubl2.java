/*
 * Holds the same five-column candidacy list as ProjFinPubl, but as one instance per tab of the
 * "IdProm_SCT" page, each tied to a unit through tab_index. initialize stores the instance on the
 * frame as CBData_ProjFinPubl2. validar reads the "proj_fin_publ" answer from the matching
 * CBRegisto_UnidadeIDT in CBData.ListaCoProm.Lista_UnidadeIDT. An empty list against "1", or a
 * filled list against "0", adds one message; otherwise each row's blank cells are reported.
 */
package fme;

class CBTabela_ProjFinPubl2 extends CBTabela {
  public String getPagina() {
    return "IdProm_SCT";
  }

  Frame_IdProm_SCT PAG;

  /**
   * The 1-based position of this tab's unit; the no-argument constructor leaves it at 0.
   */
  int tab_index = 0;

  CBTabela_ProjFinPubl2() {
    tag = "ProjFinPubl2";
    PAG = (Frame_IdProm_SCT) fmeFrame.Paginas.getPage("IdProm_SCT");
    if (PAG == null)
      return;
    initialize();
  }

  CBTabela_ProjFinPubl2(Frame_IdProm_SCT frame, int idx) {
    tag = "ProjFinPubl2";
    tab_index = idx;
    PAG = frame;
    initialize();
  }

  void initialize() {
    this.started = true;
    // The frame keeps this instance in its CBData_ProjFinPubl2 field, replacing any earlier one.
    PAG.CBData_ProjFinPubl2 = this;

    cols = new CHTabColModel[5];
    cols[0] = new CHTabColModel("n_cand", "N.º de<br>Candidatura", true, true, true, null);
    cols[1] = new CHTabColModel("programa_d", "Nome do Programa", true, true, true, null);
    cols[2] = new CHTabColModel("acronimo", "Acrónimo", true, true, true, null);
    cols[3] = new CHTabColModel("objectivos", "Objectivos", true, true, true, null);
    cols[4] = new CHTabColModel("financiador", "Financiador", true, true, true, null);

    init_dados(4);
    init_handler(PAG.getJTable_ProjFinPubl2());
    PAG.getJTable_ProjFinPubl2().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_ProjFinPubl2().getWidth() - 20;
    handler.set_col_text(0, 0.15, null);
    handler.set_col_text(1, 0.25, null);
    handler.set_col_text(2, 0.20, null);
    handler.set_col_text(3, 0.20, null);
    handler.set_col_text(4, 0.20, null);
  }

  void on_update(String tag, int nRow, String v) {
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Registo de Propriedade Intelectual");

    if (!started)
      return err_list;

    // tab_index counts from 1, so tab 1 reads element 0 of the unit list.
    CBRegisto_UnidadeIDT unidade = (CBRegisto_UnidadeIDT) CBData.ListaCoProm.Lista_UnidadeIDT.elementAt(tab_index - 1);
    if (isEmpty() && unidade.getByName("proj_fin_publ").v.equals("1"))
      err_list.add_msg(new CHValid_Msg("proj_fin_publ", "Lista vazia"));

    // When the answer is "0", a filled list gets only this message and no per-row checks.
    if (!isEmpty() && unidade.getByName("proj_fin_publ").v.equals("0"))
      err_list.add_msg(new CHValid_Msg("proj_fin_publ", "Lista - Neste Caso Não Preenche"));
    else {
      for (int j = 0; j < dados.size(); j++) {
        // incompletas ne colunas que sejam obrig.
        StringBuffer mask = new StringBuffer("RRRRR");
        // "RRRRR" requires all five columns, so each blank cell adds its own "incomplet" message.
        TabError[] e = isIncompletAll(j, mask.toString());
        for (int ii = 0; e != null && ii < e.length; ii++)
          err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
      }
    }

    return err_list;
  }
}
