/*
 * Lists the funding programmes chosen on the "CurricIDT" page, with each row pairing a code with
 * its description from CTabelas.ProgramasApoio. Whichever of the two columns is edited, on_update
 * looks up and fills in the other, so the two stay matched. validar only checks that whether the
 * list is empty agrees with the "proj_idt" answer in CBData.CurricIDT; blank cells are not
 * checked.
 */
package fme;

class CBTabela_ProjIDT2 extends CBTabela {
  public String getPagina() {
    return "CurricIDT";
  }

  Frame_CurricIDT PAG;

  CBTabela_ProjIDT2() {
    tag = "ProjIDT2";
    PAG = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
    if (PAG == null)
      return;
    initialize();
  }

  CBTabela_ProjIDT2(Frame_CurricIDT frame) {
    tag = "ProjIDT2";
    PAG = frame;
    initialize();
  }

  void initialize() {
    this.started = true;

    cols = new CHTabColModel[2];
    // The code column has no header text and its last flag is false, unlike the description
    // column.
    cols[0] = new CHTabColModel("programa", null, true, true, false, null);
    cols[1] = new CHTabColModel("programa_d", "Programas financiadores dos projectos em que participou", false, true,
        true, null);

    init_dados(4);
    init_handler(PAG.getJTable_ProjIDT2());
    PAG.getJTable_ProjIDT2().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_ProjIDT2().getWidth() - 20;

    // Column 1 takes the whole width (fraction 1) and offers its entries from ProgramasApoio.
    handler.set_col_comboS(1, 1, null, CTabelas.ProgramasApoio, 1, 606);
  }

  void on_update(String tag, int nRow, String v) {
    if (tag.equals("programa")) {
      String programa_d = "";
      if (v.length() > 0)
        programa_d = CTabelas.ProgramasApoio.lookup(0, v, 1);
      this.setColValue("programa_d", nRow, programa_d);
    }
    // Reverse lookup from table column 1 to column 0; an emptied description clears the code.
    if (tag.equals("programa_d")) {
      String programa = "";
      if (v.length() > 0)
        programa = CTabelas.ProgramasApoio.lookup(1, v, 0);
      this.setColValue("programa", nRow, programa);
    }
  }

  String on_xml(String tag, int row, String v) {
    String s = "";
    // Each exported code cell also emits programa_d, so the description travels with the code.
    if (tag.equals("programa")) {
      s += _lib.xml_encode("programa_d", getColValue("programa_d", row));
    }
    return s;
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Registo de Propriedade Intelectual");

    if (!started)
      return err_list;

    if (isEmpty() && CBData.CurricIDT.getByName("proj_idt").v.equals("1"))
      err_list.add_msg(new CHValid_Msg("projidt2", "Lista vazia"));

    // Only whether the list is empty is compared with the answer; the rows themselves are not
    // validated.
    if (!isEmpty() && CBData.CurricIDT.getByName("proj_idt").v.equals("0"))
      err_list.add_msg(new CHValid_Msg("projidt2", "Lista - Neste Caso Não Preenche"));

    return err_list;
  }
}
