/*
 * Holds a per-unit copy of the programme list, one per tab of "IdProm_SCT", drawing codes and
 * descriptions from CTabelas.ProgramasApoioSCT. initialize stores the instance on the frame as
 * CBData_ProjIDT3 and binds it to the frame's ProjIDT2 table and scroll pane. on_update keeps code
 * and description matched in either direction. validar compares whether the list is empty with the
 * "proj_idt" answer of the unit at tab_index.
 */
package fme;

class CBTabela_ProjIDT3 extends CBTabela {
  public String getPagina() {
    return "IdProm_SCT";
  }

  Frame_IdProm_SCT PAG;

  /**
   * The 1-based position of this tab's unit in CBData.ListaCoProm.Lista_UnidadeIDT.
   */
  int tab_index = 0;

  CBTabela_ProjIDT3() {
    tag = "ProjIDT3";
    PAG = (Frame_IdProm_SCT) fmeFrame.Paginas.getPage("IdProm_SCT");
    if (PAG == null)
      return;
    initialize();
  }

  CBTabela_ProjIDT3(Frame_IdProm_SCT frame, int idx) {
    tag = "ProjIDT3";
    PAG = frame;
    tab_index = idx;
    initialize();
  }

  void initialize() {
    this.started = true;
    PAG.CBData_ProjIDT3 = this;

    cols = new CHTabColModel[2];
    cols[0] = new CHTabColModel("programa", null, true, true, false, null);
    cols[1] = new CHTabColModel("programa_d", "Programas financiadores dos projectos em que participou", false, true,
        true, null);

    init_dados(4);
    init_handler(PAG.getJTable_ProjIDT2());
    PAG.getJTable_ProjIDT2().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_ProjIDT2().getWidth() - 20;
    handler.set_col_comboS(1, 1, null, CTabelas.ProgramasApoioSCT, 1, 606);
  }

  void on_update(String tag, int nRow, String v) {
    if (tag.equals("programa")) {
      String programa_d = "";
      if (v.length() > 0)
        programa_d = CTabelas.ProgramasApoioSCT.lookup(0, v, 1);
      this.setColValue("programa_d", nRow, programa_d);
    }
    // Picking a description from the combo fills the code through a lookup from column 1 to column
    // 0.
    if (tag.equals("programa_d")) {
      String programa = "";
      if (v.length() > 0)
        programa = CTabelas.ProgramasApoioSCT.lookup(1, v, 0);
      this.setColValue("programa", nRow, programa);
    }
  }

  String on_xml(String tag, int row, String v) {
    String s = "";
    if (tag.equals("programa")) {
      s += _lib.xml_encode("programa_d", getColValue("programa_d", row));
    }
    return s;
  }

  /**
   * When cp is non-empty it is appended to the group title; cp must not be null because its length
   * is read.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String cp) {
    String titulo = "Registo de Propriedade Intelectual";
    if (cp.length() > 0)
      titulo += cp;
    if (err_list == null)
      err_list = new CHValid_Grp(this, titulo);

    if (!started)
      return err_list;

    // tab_index counts from 1, so tab 1 reads element 0.
    CBRegisto_UnidadeIDT unid = (CBRegisto_UnidadeIDT) CBData.ListaCoProm.Lista_UnidadeIDT.elementAt(tab_index - 1);

    if (isEmpty() && unid.getByName("proj_idt").v.equals("1"))
      err_list.add_msg(new CHValid_Msg("projidt2", "Lista vazia"));

    // A filled list against "0" adds this message; blank cells are never checked here.
    if (!isEmpty() && unid.getByName("proj_idt").v.equals("0"))
      err_list.add_msg(new CHValid_Msg("projidt2", "Lista - Neste Caso Não Preenche"));

    return err_list;
  }
}
