/*
 * Binds the VAT regime page to a record: four checkboxes feed one "regime" option field with
 * values "1" to "4", and a text field holds the pro-rata percentage. The fields are wired once by
 * initialize, from a frame either looked up by page name or passed in. When XML is built for the
 * "regime" tag, on_xml expands the chosen value into four 0/1 elements. validar first calls
 * extract to refresh values, then checks that a regime is chosen and that the rate is filled only
 * for regime "3".
 */
package fme;

// regime de iva
class CBRegisto_IVA2 extends CBRegisto {
    Frame_IdProm_SCT P01;

    public String getPagina() {
        return "IdProm_SCT";
    }

    int tab_index = 0;

    CBRegisto_IVA2()
    {
        tag = "RegimeIVA2";
        // If no page is registered under this name, initialize is skipped and the record gets no
        // fields.
        P01 = (Frame_IdProm_SCT)fmeFrame.Paginas.getPage("IdProm_SCT");
            if (P01==null) return;
        initialize();
    }
    CBRegisto_IVA2(Frame_IdProm_SCT p, int idx)
    {
        tag = "RegimeIVA2";
        P01 = p;
        initialize();
    }

    void initialize() {

        started = true;

        // Listed in the same order as the four checkboxes added below: general, real, pro-rata,
        // exempt.
        String opt_v[] = {"1","2","3","4"};
        CHCampo_Opt opt = new CHCampo_Opt("regime",opt_v, this);
        opt.addComponent( P01.getJCheckBox_IVAGeral());
        opt.addComponent( P01.getJCheckBox_IVAReal());
        opt.addComponent( P01.getJCheckBox_IVAPro());
        opt.addComponent( P01.getJCheckBox_IVAIsento());
        opt.dummy = P01.jCheckBox_IVAClear;
        Campos.add( opt );

        Campos.add(new CHCampo_Text("taxa_pro_rata",P01.getJTextField_TaxaPro(),CFLib.VLD_PERC));
    }

    void on_update(String tag) {}

    String on_xml(String tag) {

        String s = "";

        // Only the "regime" tag produces output; any other tag yields an empty string.
        if(!tag.equals("regime")) return s;

        String v = getByName("regime").v;

        // For a known value exactly one flag is "1"; e.g. v = "3" gives geral 0, afect_real 0,
        // pro_rata 1, isento 0.
        if(v.equals("1")) {
          s += _lib.xml_encode("geral", "1");
          s += _lib.xml_encode("afect_real", "0");
          s += _lib.xml_encode("pro_rata",   "0");
          s += _lib.xml_encode("isento",     "0");
        }
        else if(v.equals("2")) {
          s += _lib.xml_encode("geral", "0");
          s += _lib.xml_encode("afect_real", "1");
          s += _lib.xml_encode("pro_rata",   "0");
          s += _lib.xml_encode("isento",     "0");
        }
        else if(v.equals("3")) {
          s += _lib.xml_encode("geral", "0");
          s += _lib.xml_encode("afect_real", "0");
          s += _lib.xml_encode("pro_rata",   "1");
          s += _lib.xml_encode("isento",     "0");
        }
        else if(v.equals("4")) {
          s += _lib.xml_encode("geral", "0");
          s += _lib.xml_encode("afect_real", "0");
          s += _lib.xml_encode("pro_rata",   "0");
          s += _lib.xml_encode("isento",     "1");
        }
        else {
          // An empty or unrecognised value writes all four flags as "0".
          s += _lib.xml_encode("geral", "0");
          s += _lib.xml_encode("afect_real", "0");
          s += _lib.xml_encode("pro_rata",   "0");
          s += _lib.xml_encode("isento",     "0");
        }

        return s;
    }

  CHValid_Grp validar(CHValid_Grp err_list, String cp)
  {
    // 0 - prepara
    String t = "Regime de IVA";
    // A non-empty suffix is appended straight to the group title; an empty cp leaves the title
    // unchanged.
    if(cp.length()>0) t += cp;
    // A new group is created only when the caller passes none, so several records can add to one
    // shared list.
    if(err_list==null)  err_list = new CHValid_Grp(this,t);

    // 1 - muda estado
    extract();

    // 2 - alineas obrigatoris
    if(getByName("regime").isEmpty())
    {
      // The three branches are exclusive: with no regime chosen, the rate rules are not checked at
      // all.
      err_list.add_msg(new CHValid_Msg("regime","Regime - %o"));
    }
    else if(getByName("regime").v.equals("3") && getByName("taxa_pro_rata").isEmpty())
    {
      err_list.add_msg(new CHValid_Msg("taxa_pro_rata","Taxa do regime \"pro-rata\" - %o"));
    }
    else if(!getByName("regime").v.equals("3") && !getByName("taxa_pro_rata").isEmpty())
    {
      // For any other regime a filled rate is itself an error; e.g. regime "1" with rate 20
      // reports "Neste Caso Não Preenche".
      err_list.add_msg(new CHValid_Msg("taxa_pro_rata","Taxa do regime \"pro-rata\" - Neste Caso Não Preenche"));
    }

    return err_list;
  }
}
