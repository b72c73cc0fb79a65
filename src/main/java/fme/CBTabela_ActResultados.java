/*
 * Manages the table of task milestones on the ActResultados page: a task chosen from a filtered
 * combo, a date, a justification and means of verification. initialize registers the table on the
 * page, defines five columns and attaches editors. Filtering uses the tab index, which upd_index
 * can change later along with the table name. on_update converts the chosen task description to
 * its code. validar checks only that each row is complete.
 */
package fme;

class CBTabela_ActResultados extends CBTabela {

	Frame_ActResultados PAG;

	@Override
	public String getPagina( ){
		return "ActResultados";
	}
	
	public SteppedComboBox cboTarefas;
	/**
	 * Tab index, used as the TarefasF1 column-2 filter value and as the table-name suffix.
	 */
	int index = 0;

	CBTabela_ActResultados() {
		PAG = (Frame_ActResultados) fmeFrame.Paginas.getPage("ActResultados");
		// When the page is not found, initialize is skipped and nothing is built.
		if (PAG == null) return;
		initialize();
	}
	
	CBTabela_ActResultados(Frame_ActResultados p, int idx) {
		index = idx;
		PAG = p;
		initialize();
	}

	void initialize() {

		PAG.CBData_ActResultados = this;
		tag = "ActResultados";
		started = true;

		// colunas da tabela
		// ==========================================================
		cols = new CHTabColModel[5];
		cols[0] = new CHTabColModel("tarefa", "Tarefa (id)", true, true, false, null);
		cols[1] = new CHTabColModel("tarefa_d", "Tarefa", true, true, true, null);
		cols[2] = new CHTabColModel("data", "Data", true, true, true, CFLib.VLD_DATA);
		cols[3] = new CHTabColModel("descr", "Justificação dos milestones das tarefas", true, true, true, null);
		cols[4] = new CHTabColModel("meios", "Meios de verificação", true, true, true, null);
		init_dados(10);
		// inicialização
		init_handler(PAG.getJTable_ActResultados());
		// link da janela
		PAG.getJTable_ActResultados().addKeyListener(new TableKeyListener(this));
		// ajusta dimensão
		handler.width = PAG.getJScrollPane_ActResultados().getWidth() -20;
		// coloca index no nome da tabela
		PAG.getJTable_ActResultados().setName(PAG.getJTable_ActResultados().getName() + "_" + index);
		// inicializa componentes
		cboTarefas = handler.set_col_comboF(1, 0.15, null, CTabelas.TarefasF1, 1, 200);
		handler.set_col_text(2, 0.15, null);
		handler.set_col_text(3, 0.35, null);
		handler.set_col_text(4, 0.35, null);
	}
	
	/**
	 * Replaces the suffix after the last underscore, so a name "x_2" with n = 5 becomes "x_5". It
	 * relies on the underscore that initialize appended.
	 */
	void upd_index(int n) {
		index = n;
		// coloca index no nome da tabela
		String tab_name = PAG.getJTable_ActResultados().getName();
		tab_name = tab_name.substring(0, tab_name.lastIndexOf("_"));
		tab_name += "_" + index;
		PAG.getJTable_ActResultados().setName(tab_name);
	}
	
	@Override
	void on_update(String colname, int nRow, String v) {
		// actualiza filtro das tarefas disponíveis
		CTabelas.TarefasF1.set_filter(2, "" + index);
		if (colname.equals("tarefa_d")) {
			// descodifica o campo
			String tarefa = "";
			if (v.length() > 0)
				tarefa = CTabelas.TarefasF1.lookup(1, v, 0);
			setColValue("tarefa", nRow, tarefa);
		}
		
	}

	@Override
	String on_xml(String tag, int row, String v) {
		return "";
	}

	/**
	 * Reads the row's task code, refills the combo from TarefasF1 under this index's filter and
	 * reselects that task at the index from getIndexFromCode plus one.
	 */
	void _filter_populate_tarefas(SteppedComboBox cboTarefas, int row) {
		// lê a tarefa desta linha...
		String tarefa = PAG.CBData_ActResultados.getColValue("tarefa", row);
		// actualiza filtro das tarefas
		CTabelas.TarefasF1.set_filter(2, "" + index);
		CTabelas.TarefasF1._populateComboBox(cboTarefas);
		// selecciona a tarefa se existe na lista
		if (tarefa.length() > 0) {
			int n = CTabelas.TarefasF1.getIndexFromCode(tarefa);
			if (n >= 0)
				cboTarefas.setSelectedIndex(n + 1);
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		return validar(err_list, "");
	}

	CHValid_Grp validar(CHValid_Grp err_list, String nt) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Calendarização dos milestones " + nt);
		// Unlike the staff tables, an empty list raises no message here. Only row completeness is
		// checked, with the mask skipping the tarefa code column.
		if (!started) return err_list;
		// valida cada linha (se tiver apenas 1 celula preenchida deve dar erro
		// porque fica linha "incompleta")
		for (int j = 0; j < dados.size(); j++) {
			String mask = "-RRRR";
			TabError []e = isIncompletAll(j, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}

}
//--------------------------------------------------------
// end: CBTabela_ActResultados
//========================================================
