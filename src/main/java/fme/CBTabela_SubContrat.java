/*
 * Keeps the subcontracted entities (number, tax number and name) on the PessoalSC page, and
 * numbers every named row 1, 2, 3 and so on, in order. CTabelas.Entidades is refreshed from these
 * rows after each change. The subcontracted technicians in CBData.PessoalSC point at entities by
 * that number. Around every edit and row operation, mapa first snapshots number-to-row, and then
 * actualizar renumbers, refreshes and rewrites each technician's entity. The entity follows the
 * same row to its new number, or is cleared if the row is gone.
 */
package fme;

import java.util.HashMap;

// entidades sub-contratadas: lista CTabelas.Entidades (CEntidades) usada por CBTabela_PessoalSC
class CBTabela_SubContrat extends CBTabela
{
    public String getPagina() {return "PessoalSC";}

    Frame_PessoalSC PAG;

    CBTabela_SubContrat()
    {
        // The tag is set before the page check, so it is present even when the table never starts.
        tag = "SubContrat";
        PAG = (Frame_PessoalSC)fmeFrame.Paginas.getPage("PessoalSC");
        if (PAG==null) return;

        started = true;
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("n_ordem", "N.º", true, false, true, null);
        cols[1] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
        cols[2] = new CHTabColModel("design", "Designação da Entidade", true, true, true, null);
        init_dados(4);

        init_handler(PAG.getJTable_SubContrat());
        PAG.getJTable_SubContrat().addKeyListener(new TableKeyListener(this));
        handler.width = PAG.getJScrollPane_SubContrat().getWidth()-20;
        handler.set_col_text(0, 0.05, "C");
        handler.set_col_text(1, 0.15, null);
        handler.set_col_text(2, 0.80, null);
        // Gives the rows their numbers before anything reads the table.
        numerar(0);
    }

    /* só as entidades com designação têm número (CEntidades lista as linhas com n_ordem) */
    void numerar(int nCol)
    {
        int n = 0;
        for (int i=0; i<dados.size(); i++) {
            String[] r = (String[])dados.elementAt(i);
            // Example: names "A", "", "B" give numbers "1", "", "2"; a name made only of spaces
            // counts as empty.
            r[nCol] = r[2].trim().length()>0 ? Integer.toString(++n) : "";
        }
    }

    public void Clear()
    {
        super.Clear();
        CTabelas.Entidades.refresh();
    }

    void on_update(String colname, int nRow, String v)
    {
        // The map is built before actualizar renumbers, so it still holds the numbers the
        // technicians refer to.
        actualizar(mapa());
    }

    /**
     * The snapshot is taken before the base class moves rows, so it is keyed by the old numbers.
     */
    boolean on_add_row() { HashMap m = mapa(); boolean r = super.on_add_row(); actualizar(m); return r; }
    boolean on_ins_row() { HashMap m = mapa(); boolean r = super.on_ins_row(); actualizar(m); return r; }
    boolean on_del_row() { HashMap m = mapa(); boolean r = super.on_del_row(); actualizar(m); return r; }
    boolean on_copy_row() { HashMap m = mapa(); boolean r = super.on_copy_row(); actualizar(m); return r; }
    boolean on_up_row() { HashMap m = mapa(); boolean r = super.on_up_row(); actualizar(m); return r; }

    /* n_ordem -> linha (String[]) antes da alteração */
    HashMap mapa()
    {
        HashMap m = new HashMap();
        for (int i=0; i<dados.size(); i++) {
            String[] r = (String[])dados.elementAt(i);
            // The first row with a given number wins, and unnumbered rows are left out.
            if (r[0].length()>0 && !m.containsKey(r[0])) m.put(r[0], r);
        }
        return m;
    }

    /* Numera as entidades com designação, refresca CTabelas.Entidades e
       acompanha a mudança de número (ou o fim) da entidade nos técnicos sub-contratados */
    void actualizar(HashMap antes)
    {
        numerar(0);
        CTabelas.Entidades.refresh();
        if (handler != null) handler.j.repaint();

        CBTabela_PessoalSC p = CBData.PessoalSC;
        // While XML is being read, technician references stay exactly as loaded.
        if (p == null || !p.started || CBData.reading_xml) return;
        for (int i=0; i<p.dados.size(); i++) {
            String e = p.getColValue("entidade", i);
            if (e.length()<=0) continue;
            String[] r = (String[])antes.get(e);
            // contains relies on equals, which for arrays is identity, so a deleted row is not
            // found even if another row holds the same values, and its reference becomes "".
            e = (r==null || !dados.contains(r)) ? "" : r[0];
            String d = e.length()>0 ? CTabelas.Entidades.lookup(0, e, 1) : "";
            // Example: with entities 1, 2 and 3 and entity 2 deleted, the old row 3 is now number
            // 2. A technician holding "3" gets the name of the new entity 2, the same company, and
            // one holding "2" is cleared.
            if (e.equals(p.getColValue("entidade", i)) && d.equals(p.getColValue("entidade_d", i))) continue;
            // Only technicians whose number or name would change reach here; the name is written,
            // and PessoalSC's own on_update runs for that cell.
            p.setColValue("entidade_d", i, d);
            p.on_update("entidade_d", i, d);
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if (err_list==null) err_list = new CHValid_Grp(this, "Entidades sub-contratadas");
        if (!started) return err_list;

        for (int j=0; j<dados.size(); j++) {
            TabError[] e = isIncompletAll(j, "-RR");
            for (int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
        }
        if (!isUnique("nif"))
            err_list.add_msg(new CHValid_Msg("unique", "Não podem existir NIF's repetidos"));
        return err_list;
    }
}
