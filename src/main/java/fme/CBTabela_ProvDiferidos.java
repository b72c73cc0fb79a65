/*
 * Holds a per-unit table on "IdProm_SCT" listing projects, each with a programme, candidacy
 * number, end date, awarded incentive and deferred amount. The date and amount columns carry CFLib
 * validators, and there are no lookups or derived columns, so on_update does nothing. initialize
 * stores the instance on the frame as CBData_ProvDiferidos. validar requires every cell of every
 * row and, unlike the other lists, compares against no yes/no answer.
 */
package fme;

class CBTabela_ProvDiferidos extends CBTabela {
  public String getPagina() {
    return "IdProm_SCT";
  }

  Frame_IdProm_SCT PAG;

  int tab_index = 0;

  CBTabela_ProvDiferidos() {
    tag = "ProvDiferidos";
    PAG = (Frame_IdProm_SCT) fmeFrame.Paginas.getPage("IdProm_SCT");
    if (PAG == null)
      return;
    initialize();
  }

  CBTabela_ProvDiferidos(Frame_IdProm_SCT frame, int idx) {
    tag = "ProvDiferidos";
    tab_index = idx;
    PAG = frame;
    initialize();
  }

  void initialize() {
    this.started = true;
    PAG.CBData_ProvDiferidos = this;

    cols = new CHTabColModel[5];
    cols[0] = new CHTabColModel("programa", "Programa - Sistema", true, true, true, null);
    cols[1] = new CHTabColModel("n_cand", "N.º Candidatura", true, true, true, null);
    cols[2] = new CHTabColModel("data_fim", "Data de<br>Conclusão", true, true, true, CFLib.VLD_DATA);
    cols[3] = new CHTabColModel("incentivo", "Incentivo<br>Atribuído", true, true, true, CFLib.VLD_VALOR_0);
    cols[4] = new CHTabColModel("incentivo_prov", "Prov. Diferidos<br>p/ efeitos de Aut. Fin.", true, true, true,
        CFLib.VLD_VALOR_0);

    init_dados(4);
    init_handler(PAG.getJTable_ProvDiferidos());
    PAG.getJTable_ProvDiferidos().addKeyListener(new TableKeyListener(this));
    // The fractions 0.30, 0.15, 0.15, 0.19 and 0.19 add up to 0.98 of the width.
    handler.width = PAG.getJScrollPane_ProvDiferidos().getWidth() - 5;
    handler.set_col_text(0, 0.30, null);
    handler.set_col_text(1, 0.15, null);
    handler.set_col_text(2, 0.15, "C");
    handler.set_col_text(3, 0.19, "R");
    handler.set_col_text(4, 0.19, "R");
  }

  void on_update(String colname, int nRow, String v) {
  }

  /**
   * cp is appended to the title when non-empty and must not be null.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String cp) {
    String titulo = "Projectos que concorrem para Proveitos Diferidos";
    if (cp.length() > 0)
      titulo += cp;

    if (err_list == null)
      err_list = new CHValid_Grp(this, titulo);

    if (!started)
      return err_list;

    // An empty table produces no messages; otherwise each blank cell in a row adds its own
    // "incomplet" message.
    for (int j = 0; j < dados.size(); j++) {
      // incompletas ne colunas que sejam obrig.
      StringBuffer mask = new StringBuffer("RRRRR");
      TabError[] e = isIncompletAll(j, mask.toString());
      for (int ii = 0; e != null && ii < e.length; ii++)
        err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }

    return err_list;
  }
}
