/*
 * Holds a promoter's activity-code table on the "IdProm_1" page, with the same layout as the
 * project table: code, designation looked up in CTabelas.Cae, and percentage. Unlike the project
 * table, it writes nothing to CBData when row 0 changes. validar checks for duplicates, incomplete
 * lines, a rounded total of 100 and non-increasing percentages, and appends the suffix cp to the
 * group title. on_xml exports the designation alongside each code.
 */
package fme;

class CBTabela_PromCae extends CBTabela {
  public String getPagina() {
    return "IdProm_1";
  }

  Frame_IdProm_1 P01;

  int tab_index = 0;

  CBTabela_PromCae() {
    // Without the page, initialize is skipped, so even tag is left unset.
    P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
    if (P01 == null)
      return;
    initialize();
  }

  CBTabela_PromCae(Frame_IdProm_1 frame, int idx) {
    P01 = frame;
    tab_index = idx;

    initialize();
  }

  void initialize() {
    // tag is set here rather than in the constructors, so both construction paths share it.
    tag = "PromCae";
    this.started = true;
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("cae", "CAE", true, true, true, null);
    cols[1] = new CHTabColModel("cae_d", "Designação", false, false, true, null);
    cols[2] = new CHTabColModel("perc", "%", true, true, true, CFLib.VLD_PERC);

    init_dados(4);
    init_handler(P01.getJTable_CAE());
    P01.getJTable_CAE().addKeyListener(new TableKeyListener(this));
    handler.width = P01.getJScrollPane_CAE().getWidth() - 2;
    handler.set_col_comboD(0, 0.2, null, CTabelas.Cae, 0, 450);
    handler.set_col(1, 0.7, null);
    handler.set_col_text(2, 0.1, "R");
  }

  void on_update(String tag, int row, String v) {
    if (tag.equals("cae")) {
      String design = "";
      if (v.length() > 0)
        design = CTabelas.Cae.lookup(0, v, 1);
      this.setColValue("cae_d", row, design);
    }
  }

  /**
   * cp must not be null, since its length is read before it is appended.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String cp) {
    String titulo = "Actividade(s) Económica(s) do Promotor";
    if (cp.length() > 0)
      titulo += cp;
    if (err_list == null)
      err_list = new CHValid_Grp(this, titulo);
    if (!this.isUnique("cae")) // verificar CAEs duplicadas
      err_list.add_msg(new CHValid_Msg("unique", "Não podem existir CAE's repetidas"));

    // "R-R" requires the code and the percentage; the designation column is filled by lookup.
    TabError e = isIncomplet("R-R"); // verificar linhas incompletas
    if (e != null)
      err_list.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o", ""), e.row, e.col));

    // E.g. 70 + 30 passes, while 70 + 20 adds the "100%" message.
    if (_lib.round(getSum("perc")) != 100) // verifica soma = 100
      err_list.add_msg(new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da actividade"));

    // verificar ordem decrescente das CAEs
    double v = 0;
    double v_anterior = 0;
    int nRows = dados.size();
    // E.g. 50, 30, 20 passes; 30 followed by 50 reports both figures and returns at the first
    // rise, leaving later rows unchecked.
    for (int i = 0; i < nRows; i++) {
      String s = ((String[]) dados.elementAt(i))[this.getColIndex("perc")];
      if (s.length() > 0) {
        v = Double.parseDouble(s);
        if (i == 0) {
          v_anterior = v;
        } else if (_lib.round(v) > _lib.round(v_anterior)) {
          err_list.add_msg(
              new CHValid_Msg("ordem", "Deve indicar as CAE's por ordem decrescente de % (" +
                  _lib.to_format(v_anterior) + " < " + _lib.to_format(v) + ")"));
          return err_list;
        } else {
          v_anterior = v;
        }
      }
    }

    return err_list;
  }

  String on_xml(String tag, int row, String v) {
    String s = "";
    if (tag.equals("cae"))
      s += _lib.xml_encode("cae_d", getColValue("cae_d", row));

    return s;
  }
}
