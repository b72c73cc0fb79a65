/*
 * Holds the list of candidacies in the ProjFinPubl table of the "CurricIDT" page, with five
 * free-text columns per row. The list must agree with the "proj_fin_publ" answer stored in
 * CBData.CurricIDT. validar reports an empty list when that answer is "1" and a filled list when
 * it is "0"; otherwise it checks every row for blank cells. Edits trigger nothing, and no extra
 * XML is written.
 */
package fme;

class CBTabela_ProjFinPubl extends CBTabela {

  Frame_CurricIDT PAG;

  public String getPagina() {
    return "CurricIDT";
  }

  CBTabela_ProjFinPubl() {
    tag = "ProjFinPubl";
    // Looks the page up by name; without it, initialize is skipped and no columns or handler are
    // built.
    PAG = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
    if (PAG == null)
      return;
    initialize();
  }

  /**
   * Used when the caller already holds the frame, so no lookup by page name is needed.
   */
  CBTabela_ProjFinPubl(Frame_CurricIDT frame) {
    tag = "ProjFinPubl";
    PAG = frame;
    initialize();
  }

  void initialize() {
    this.started = true;

    cols = new CHTabColModel[5];
    cols[0] = new CHTabColModel("n_cand", "N.º de<br>Candidatura", true, true, true, null);
    cols[1] = new CHTabColModel("programa_d", "Nome do Programa", true, true, true, null);
    cols[2] = new CHTabColModel("acronimo", "Acrónimo", true, true, true, null);
    cols[3] = new CHTabColModel("objectivos", "Objectivos", true, true, true, null);
    cols[4] = new CHTabColModel("financiador", "Financiador", true, true, true, null);

    init_dados(4);
    init_handler(PAG.getJTable_ProjFinPubl());
    PAG.getJTable_ProjFinPubl().addKeyListener(new TableKeyListener(this));
    // The widths 0.15, 0.25 and three times 0.20 add up to the whole handler width.
    handler.width = PAG.getJScrollPane_ProjFinPubl().getWidth() - 20;
    handler.set_col_text(0, 0.15, null);
    handler.set_col_text(1, 0.25, null);
    handler.set_col_text(2, 0.20, null);
    handler.set_col_text(3, 0.20, null);
    handler.set_col_text(4, 0.20, null);
  }

  void on_update(String tag, int nRow, String v) {
  }

  String on_xml(String tag, int row, String v) {
    return "";
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Registo de Propriedade Intelectual");

    if (!started)
      return err_list;

    if (isEmpty() && CBData.CurricIDT.getByName("proj_fin_publ").v.equals("1"))
      err_list.add_msg(new CHValid_Msg("proj_fin_publ", "Lista vazia"));

    // A filled list against "0" yields only this message; the per-row checks in the else branch
    // are skipped.
    if (!isEmpty() && CBData.CurricIDT.getByName("proj_fin_publ").v.equals("0"))
      err_list.add_msg(new CHValid_Msg("proj_fin_publ", "Lista - Neste Caso Não Preenche"));
    else {
      for (int j = 0; j < dados.size(); j++) {
        // incompletas ne colunas que sejam obrig.
        StringBuffer mask = new StringBuffer("RRRRR");
        TabError[] e = isIncompletAll(j, mask.toString());
        for (int ii = 0; e != null && ii < e.length; ii++)
          err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
      }
    }

    return err_list;
  }

}
