/*
 * Backs the activity-code table on the "Proj_1" page, where each row holds a code, its designation
 * and a percentage. Editing a code fills in its designation from CTabelas.Cae. Editing row 0 also
 * publishes that code and a derived turismo flag into the shared CBData. validar checks for
 * duplicate codes, incomplete lines, a rounded total of 100 and non-increasing percentages, and
 * on_xml adds the designation whenever the code cell is exported.
 */
package fme;

class CBTabela_ProjCae extends CBTabela {

  /**
   * Resolved while the object is built; when the page is not registered, the constructor returns
   * before any columns or handler are set up.
   */
  Frame_Proj_1 P07 = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");

  public String getPagina() {
    return "Proj_1";
  }

  CBTabela_ProjCae() {
    if (P07 == null)
      return;
    this.started = true;
    tag = "ProjCae";
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("cae", "CAE", true, true, true, null);
    cols[1] = new CHTabColModel("cae_d", "Designação", false, false, true, null);
    cols[2] = new CHTabColModel("perc", "% (*)", true, true, true, CFLib.VLD_PERC);

    init_dados(4);
    init_handler(P07.getJTable_CAE());
    P07.getJTable_CAE().addKeyListener(new TableKeyListener(this));
    // The column fractions 0.2, 0.7 and 0.1 add up to the whole handler width.
    handler.width = P07.getJScrollPane_CAE().getWidth() - 2;
    handler.set_col_comboD(0, 0.2, null, CTabelas.Cae, 0, 450);
    handler.set_col(1, 0.7, null);
    handler.set_col_text(2, 0.1, "R");
  }

  void on_update(String tag, int row, String v) {
    if (tag.equals("cae")) {
      String design = "";
      // An emptied code clears the designation instead of looking up an empty key.
      if (v.length() > 0)
        design = CTabelas.Cae.lookup(0, v, 1);
      setColValue("cae_d", row, design);

      // Only the first row feeds CBData.cae and turismo; e.g. a code "5611" matches the prefix
      // "561" and sets turismo to "1", while clearing row 0 sets cae to "" and turismo to "0".
      if (row == 0) {
        CBData.cae = v;

        if (v.startsWith("551") ||
            v.startsWith("552") ||
            v.startsWith("553") ||
            v.startsWith("559") ||
            v.startsWith("561") ||
            v.startsWith("563") ||
            v.startsWith("77110") ||
            v.startsWith("77210") ||
            v.startsWith("78100") ||
            v.startsWith("791") ||
            v.startsWith("79900") ||
            v.startsWith("85510") ||
            v.startsWith("85520") ||
            v.startsWith("86905") ||
            v.startsWith("90010") ||
            v.startsWith("90020") ||
            v.startsWith("90040") ||
            v.startsWith("931") ||
            v.startsWith("93210") ||
            v.startsWith("93292") ||
            v.startsWith("93293") ||
            v.startsWith("93294") ||
            v.startsWith("96040"))

          CBData.turismo = "1";
        else
          CBData.turismo = "0";
      }
    }
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Actividade(s) Económica(s) do Projecto");
    if (!this.isUnique("cae")) // verificar CAEs duplicadas
      err_list.add_msg(new CHValid_Msg("unique", "Não podem existir CAE's repetidas"));

    // The mask has one character per column, with '-' at the designation column because on_update
    // fills it.
    TabError e = isIncomplet("R-R"); // verificar linhas incompletas
    if (e != null)
      err_list.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o", ""), e.row, e.col));

    // Rounding absorbs fractions: 33.3 + 33.3 + 33.4 passes, while 50 + 40 fails.
    if (_lib.round(getSum("perc")) != 100) // verifica soma = 100
      err_list.add_msg(new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da actividade"));

    // verificar ordem decrescente das CAEs
    double v = 0;
    double v_anterior = 0;
    int nRows = dados.size();
    // Compares rounded values and reports the previous and current figures; e.g. 60, 30, 10
    // passes, but 40 followed by 60 adds one "ordem" message and returns at once, so later rows
    // are not checked.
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
