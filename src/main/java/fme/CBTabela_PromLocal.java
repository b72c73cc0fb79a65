/*
 * Keeps a promoter's establishments: order number, address, municipality code and name, and
 * whether it takes part in the project. The leader's table uses tab index 0 and each co-promoter
 * uses its own tab index. Municipality code and name are kept in step through CTabelas.Concelhos
 * on every edit. Each edit or row operation goes through upd, which refreshes CTabelas.EstabsF1
 * and re-marks interv_proj by matching rows against CBData.QInv. upd_interv_proj lets other code
 * re-mark a given promoter's table, and validar requires at least one filled establishment.
 */
package fme;

// estabelecimentos do promotor (líder: página IdProm_1; co-promotores: separadores de IdProm_1_N)
class CBTabela_PromLocal extends CBTabela {
	public String getPagina() {
		// The leader's table lives on IdProm_1 and the co-promoters' tables on IdProm_1_N, told
		// apart only by tab_index.
		return tab_index == 0 ? "IdProm_1" : "IdProm_1_N";
	}

	Frame_IdProm_1 P01;

	int tab_index = 0;

	CBTabela_PromLocal() {
		P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
		if (P01 == null) return;
		initialize();
	}

	CBTabela_PromLocal(Frame_IdProm_1 frame, int idx) {
		P01 = frame;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "PromLocal";
		started = true;
		cols = new CHTabColModel[5];
		cols[0] = new CHTabColModel("n_ordem", "N.º", true, false, true, null);
		cols[1] = new CHTabColModel("morada", "Morada", true, true, true, null);
		cols[2] = new CHTabColModel("concelho", "Concelho (id)", true, true, false, null);
		cols[3] = new CHTabColModel("concelho_d", "Concelho", false, true, true, null);
		cols[4] = new CHTabColModel("interv_proj", "Intervém<br>no projecto", true, false, true, null);

		init_dados(3);
		init_handler(P01.getJTable_PromLocal());
		P01.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));
		handler.width = P01.getJScrollPane_PromLocal().getWidth() - 5;
		handler.set_col_text(0, 0.08, "C");
		handler.set_col_text(1, 0.52, null);
		handler.set_col_comboS(3, 0.25, null, CTabelas.Concelhos, 1, 250);
		handler.set_col(4, 0.15, "C");
	}

	void on_update(String col, int row, String v) {
		if (col.equals("concelho_d"))
			setColValue("concelho", row, v.length() > 0 ? CTabelas.Concelhos.lookup(1, v, 0) : "");
		if (col.equals("concelho"))
			setColValue("concelho_d", row, v.length() > 0 ? CTabelas.Concelhos.lookup(0, v, 1) : "");
		// Runs after every cell edit, so a changed n_ordem is re-marked against the investment
		// rows at once.
		upd(true);
	}

	// depois de mudar as linhas: refazer a lista de estabelecimentos (EstabsF1) e a coluna interv_proj
	boolean upd(boolean ok) {
		// When the base class refuses a row operation, nothing is refreshed.
		if (!ok) return false;
		// EstabsF1 is refreshed only once both the leader's table and the co-promoter list exist.
		if (CBData.PromLocal != null && CBData.ListaCoProm != null) CTabelas.EstabsF1.refresh();
		marcar();
		handler.j.repaint();
		return true;
	}

	boolean on_add_row() { return upd(super.on_add_row()); }
	boolean on_ins_row() { return upd(super.on_ins_row()); }
	boolean on_del_row() { return upd(super.on_del_row()); }
	boolean on_copy_row() { return upd(super.on_copy_row()); }
	boolean on_up_row() { return upd(super.on_up_row()); }

	public void Clear() {
		super.Clear();
		// upd uses handler, which exists only once initialize has run and set started.
		if (started) upd(true);
	}

	// existe o estabelecimento n_ordem (com concelho)?
	boolean existe_estab(String n_ordem) {
		for (int i = 0; i < dados.size(); i++)
			if (getColValue("n_ordem", i).equals(n_ordem) && getColValue("concelho", i).length() > 0)
				return true;
		return false;
	}

	// marca "Sim" nos estabelecimentos do promotor empresa (0 = líder, i = co-promotor i) usados no Quadro de Investimentos
	void upd_interv_proj(int empresa) {
		CBTabela_PromLocal t = CBData.PromLocal;
		if (empresa > 0) {
			// A missing co-promoter list, or an index beyond it, leaves every table untouched.
			if (CBData.ListaCoProm == null || empresa > CBData.ListaCoProm.Lista_PromLocal.size()) return;
			// Co-promoter i sits at position i - 1, since 0 is the leader.
			t = (CBTabela_PromLocal) CBData.ListaCoProm.Lista_PromLocal.elementAt(empresa - 1);
		}
		if (t != null && t.started) t.marcar();
	}

	void marcar() {
		CBTabela_QInv q = CBData.QInv;
		if (q == null || !q.started) return;
		String emp = Integer.toString(tab_index);
		for (int i = 0; i < dados.size(); i++) {
			String n = getColValue("n_ordem", i);
			boolean sim = false;
			// Rows with an empty n_ordem are never marked, and the search stops at the first
			// matching investment row.
			for (int j = 0; j < q.dados.size() && !sim && n.length() > 0; j++) {
				// When QInv has no entity combo, every investment row counts as the leader's
				// ("0").
				String e = "0";
				if (q.cboEntidades != null) {
					e = q.getColValue("entidade", j);
					// An entity such as "2 - Name" is cut to "2" and compared with this table's
					// tab_index; a value with no " - " after its first character is compared
					// whole.
					if (e.indexOf(" - ") > 0) e = e.substring(0, e.indexOf(" - "));
				}
				sim = e.equals(emp) && q.getColValue("estab", j).equals(n);
			}
			setColValue("interv_proj", i, sim ? "Sim" : "");
		}
		handler.j.repaint();
	}

	String on_xml(String col, int row, String v) {
		// concelho_d is not exported as a column, so its name is written beside each concelho
		// code.
		if (col.equals("concelho")) return _lib.xml_encode("concelho_d", getColValue("concelho_d", row));
		return "";
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Estabelecimentos";
		if (cp.length() > 0) titulo += cp;
		if (err_list == null) err_list = new CHValid_Grp(this, titulo);
		if (!started) return err_list;

		boolean existe = false;
		for (int j = 0; j < dados.size(); j++) {
			// Rows with neither address nor municipality are skipped, so blank spare rows neither
			// count as an establishment nor report as incomplete.
			if (getColValue("morada", j).length() == 0 && getColValue("concelho", j).length() == 0) continue;
			existe = true;
			TabError[] e = isIncompletAll(j, "-R-R-");
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		if (!existe) err_list.add_msg(new CHValid_Msg("estab", "Deve indicar pelo menos um estabelecimento"));
		return err_list;
	}
}
