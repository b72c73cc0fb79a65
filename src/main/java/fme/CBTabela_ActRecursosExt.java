/*
 * Manages the editable table of external-entity technical staff on the ActRecursos page, with one
 * row per technician and task and the hours for five years. The constructors find or receive the
 * page, and initialize registers the table there before building the column models, header and
 * combo editors. It also binds the table to the ano_cand parameter, so on_external_update relabels
 * the year columns. on_update turns a chosen description back into its hidden code and fills in
 * the dependent entity columns. validar checks this table together with the internal-staff table
 * on the same page.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_ActRecursosExt extends CBTabela {

	/**
	 * The page that owns the JTable and scroll pane. initialize stores this table on it as
	 * CBData_ActRecursosExt, and the internal-staff table's validar reads it from there.
	 */
	Frame_ActRecursos PAG;
	JComboBox pessoalSC; // Lista de Pessoal Ligado A Atividades	

	@Override
	public String getPagina(){
		return "ActRecursos";
	}
	
	public SteppedComboBox cboEntidades = null;	
	public SteppedComboBox cboTarefas = null;
	/**
	 * Tab number of this table. It is appended to the JTable name and used as the column-2 filter
	 * value on TarefasF3.
	 */
	int tab_index = 0;

	CBTabela_ActRecursosExt() {
		PAG = (Frame_ActRecursos) fmeFrame.Paginas.getPage("ActRecursos");
		// When the page is not found, initialize is skipped and nothing is built.
		if (PAG == null) return;
		initialize();
	}
	
	CBTabela_ActRecursosExt(Frame_ActRecursos p, int idx) {
		tab_index = idx;
		PAG = p;
		initialize();
	}

	void initialize() {

		PAG.CBData_ActRecursosExt = this;
		tag = "RecursosExt";
		// Set before anything else so that the on_external_update call in this method passes its
		// started check and builds the header.
		started = true;

		// colunas da tabela
		// ==========================================================
		cols = new CHTabColModel[13];
		cols[0] = new CHTabColModel("tecnico", null, true, false, false, null);
		cols[1] = new CHTabColModel("tecnico_d", "Técnico", true, true, true, null);
		cols[2] = new CHTabColModel("tarefa", null, true, false, false, null);
		cols[3] = new CHTabColModel("tarefa_d", "Tarefa", true, true, true, null);
		cols[4] = new CHTabColModel("ent_ext", null, true, false, false, null);  // oculto, preenchido automaticamente
		cols[5] = new CHTabColModel("ent_ext_d", "Entidade Externa", true, false, true, null);  
		cols[6] = new CHTabColModel("entidade", "Co-Promotor", true, true, true, null); 
		cols[7] = new CHTabColModel("design", "Conteúdo Funcional da Participação", true, true, true, null);
		cols[8] = new CHTabColModel("ano_0", "Ano 0", true, true, true, CFLib.VLD_NUM_0);
		cols[9] = new CHTabColModel("ano_1", "Ano 1", true, true, true, CFLib.VLD_NUM_0);
		cols[10] = new CHTabColModel("ano_2", "Ano 2", true, true, true, CFLib.VLD_NUM_0);
		cols[11] = new CHTabColModel("ano_3", "Ano 3", true, true, true, CFLib.VLD_NUM_0);
		cols[12] = new CHTabColModel("ano_4", "Ano 4", true, true, true, CFLib.VLD_NUM_0);
		init_dados(10);
		// inicialização
		init_handler(PAG.getJTable_ActRecursosExt());
		// link da janela
		PAG.getJTable_ActRecursosExt().addKeyListener(new TableKeyListener(this));
		// ajusta dimensão
		handler.width = PAG.getJScrollPane_ActRecursosExt().getWidth() -20;
		// coloca index no nome da tabela
		PAG.getJTable_ActRecursosExt().setName(PAG.getJTable_ActRecursosExt().getName() + "_" + tab_index);
		// actualiza externos
		on_external_update("");
		// inicializa componentes
		pessoalSC = handler.set_col_comboS(1, 0.15, null, CTabelas.RecursoExt, 1, 125);
		// Editor indices follow cols: the code columns 0, 2 and 4 get no editor, and on_update
		// writes them from the description columns.
		cboTarefas = handler.set_col_comboF(3, 0.11, null, CTabelas.Tarefas, 1,200);
        handler.set_col_text(5, 0.11, null);
		cboEntidades = handler.set_col_comboS(6, 0.11, null, CTabelas.Empresas, 1, 200);
		handler.set_col_text(7,0.22, null);
		handler.set_col_text(8, 0.06, "R");
		handler.set_col_text(9, 0.06, "R");
		handler.set_col_text(10, 0.06, "R");
		handler.set_col_text(11, 0.06, "R");
		handler.set_col_text(12, 0.06, "R");
		// adiciona listener para ter actualizações externas
		CBData.Params.bind_ano_cand_update(this);

	}

	@Override
	void on_update(String colname, int nRow, String v) {
		// Resolves the external entity name from its code by looking up column 0 of Entidades and
		// returning column 1. An empty code clears the name.
		if (colname.equals("ent_ext")) {
			String ent_ext_d = "";
			if (v.length() > 0)
				ent_ext_d = CTabelas.Entidades.lookup(0, v, 1);
			setColValue("ent_ext_d", nRow, ent_ext_d);
		}
		// A chosen technician name is turned back into its code, which is used as a 1-based row
		// number into CBData.PessoalSC. For example, code "3" reads the entidade of row 2, so the
		// code must parse as an integer. The resulting entity code is then decoded through the
		// ent_ext branch above.
		if (colname.equals("tecnico_d")) {
			// descodifica o campo tecnico
			String tecnico = "";
			if (v.length() > 0)
				tecnico = CTabelas.RecursoExt.lookup(1, v, 0);
			setColValue("tecnico", nRow, tecnico);
			// preenche a entidade externa
			String ent_ext = "";
			if (tecnico.length() > 0)
				ent_ext = CBData.PessoalSC.getColValue("entidade", Integer.parseInt(tecnico) -1);
			setColValue("ent_ext", nRow, ent_ext);
			// descodifica os campos externos
			on_update("ent_ext", nRow, ent_ext);
		}
		// Applies the same column-2 filter as _filter_populate_tarefas before the lookup, so the
		// description is matched under the filter the combo was filled with.
		if (colname.equals("tarefa_d")) {
			// actualiza filtro das tarefas disponíveis
			CTabelas.TarefasF3.set_filter(2, "" + tab_index);
			// descodifica o campo
			String tarefa = "";
			if (v.length() > 0)
				tarefa = CTabelas.TarefasF3.lookup(1, v, 0);
			setColValue("tarefa", nRow, tarefa);
		}
	}
	
	/**
	 * Refills a task combo for one row. It reads the row's task code from the table registered on
	 * the page, applies this tab's filter, repopulates the combo from TarefasF3 and reselects the
	 * stored task. The combo position is one past the index returned by getIndexFromCode, and a
	 * code that is not found leaves the selection as populated.
	 */
	void _filter_populate_tarefas(SteppedComboBox cboTarefas, int row) {
		// lê a tarefa desta linha...
		String tarefa = PAG.CBData_ActRecursosExt.getColValue("tarefa", row);
		// actualiza filtro das tarefas
		CTabelas.TarefasF3.set_filter(2, "" + tab_index);
		CTabelas.TarefasF3._populateComboBox(cboTarefas);
		// selecciona a tarefa se existe na lista
		if (tarefa.length() > 0) {
			int n = CTabelas.TarefasF3.getIndexFromCode(tarefa);
			if (n >= 0)
				cboTarefas.setSelectedIndex(n + 1);
		}
	}

	@Override
	String on_xml(String tag, int row, String v) {
		return "";
	}

	
	//----------------------------------------------------------------------------
	// on_external_update(String tag) interface da notificação de actualizações
	// externas
	//----------------------------------------------------------------------------
	@Override
	public void on_external_update(String tag)
	{
		// verifica se já estamos inicializados
		if (!started) return;
		
		// These defaults hold until a positive candidature year arrives. With ano_cand 2020 the
		// labels become 2020 to 2024, and ano_0 is renamed "Número de Horas - 2020". A zero or
		// negative year keeps the "Ano" labels. Any other tag, such as the empty one from
		// initialize, rebuilds the header without renaming the columns.
		String[] anos = { "Ano 0", "Ano 1", "Ano 2", "Ano 3", "Ano 4" };
		if (tag.equals("ano_cand")) {
			int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
			if (ano > 0) {
				anos[4] = Integer.toString(ano + 4);
				anos[3] = Integer.toString(ano + 3);
				anos[2] = Integer.toString(ano + 2);
				anos[1] = Integer.toString(ano + 1);
				anos[0] = Integer.toString(ano + 0);
			}
			// actualiza cabeçalho da tabela
			cols[getColIndex("ano_0")].col_name = "Número de Horas - " + anos[0];
			cols[getColIndex("ano_1")].col_name = "Número de Horas - " + anos[1];
			cols[getColIndex("ano_2")].col_name = "Número de Horas - " + anos[2];
			cols[getColIndex("ano_3")].col_name = "Número de Horas - " + anos[3];
			cols[getColIndex("ano_4")].col_name = "Número de Horas - " + anos[4];
		}
		// The header is rebuilt on every call with two rows. The first five headings span both
		// rows, and "Número de Horas" spans the five year columns in the top row, with one year
		// below each. Header positions 0 to 9 match the ten columns given editors, so position 5
		// is ano_0.
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_ActRecursosExt());
		// tecnico
		ui.add_col(0, 0, 1, 2, "Técnico");
		ui.add_col(1, 0, 1, 2, "Tarefa");
		ui.add_col(2, 0, 1, 2, "<html><center>Entidade<br>Externa</center></html>");
		ui.add_col(3, 0, 1, 2, "<html><center>Co-Promotor</center></html>");
		ui.add_col(4, 0, 1, 2, "<html><center>Conteúdo Funcional da Participação</center></html>");

		// ANOS
		ui.add_col(5, 0, 5, 1, "Número de Horas");
		ui.add_col(5, 1, 1, 1, anos[0]);
		ui.add_col(6, 1, 1, 1, anos[1]);
		ui.add_col(7, 1, 1, 1, anos[2]);
		ui.add_col(8, 1, 1, 1, anos[3]);
		ui.add_col(9, 1, 1, 1, anos[4]);

		PAG.getJTable_ActRecursosExt().getTableHeader().setUI(ui);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		return validar(err_list, "");
	}

	CHValid_Grp validar(CHValid_Grp err_list, String nt) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Pessoal técnico das entidades externas" + nt);
		// A table that has not started returns the list without adding messages. The "Lista vazia"
		// message below is raised only when the internal-staff table on the same page is also
		// empty.
		if (!started) return err_list;
		// verifica se tem pelo menos uma linha
		if (isEmpty() && (PAG.CBData_ActRecursosInt.isEmpty()))
			err_list.add_msg(new CHValid_Msg("actrecursosext", "Lista vazia"));
		// valida cada linha (se tiver apenas 1 celula preenchida deve dar erro
		// porque fica linha "incompleta")
		for (int j = 0; j < dados.size(); j++) {
			// There is one mask character per column: the code columns 0, 2 and 4 are '-' and
			// every other column is 'R'. Each incompleteness result for the row becomes its own
			// message.
			String mask = "-R-R-RRRRRRRR";
			TabError []e = isIncompletAll(j, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}

	
}
//--------------------------------------------------------
// end: CBTabela_ActRecursosExt
//========================================================
