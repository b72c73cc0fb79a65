/*
 * Holds one activity's assignments of co-promoters to tasks: a hidden task code, its visible
 * description and the company. Code and description are kept in step through the TarefasF4 lookup,
 * filtered to this table's tab_index. initialize builds the columns, the task and company combos
 * and the year-update binding; on_update converts between code and description; on_xml writes the
 * description beside the code; validar reports incomplete rows.
 */
package fme;

class CBTabela_ActTarefas2CoProm extends CBTabela {
Frame_ActTarefas2 PAG;
@Override
public String getPagina() { return "ActTarefas2"; }

/**
 * Public so that the task list's description update can refill it through CTabelas.Tarefas.
 */
public SteppedComboBox cboTarefas = null;
public SteppedComboBox cboEntidades = null;

int tab_index;				// Numero da tabela dentro da lista

CBTabela_ActTarefas2CoProm() {
	PAG = (Frame_ActTarefas2) fmeFrame.Paginas.getPage("ActTarefas2");
	if (PAG==null) return;
	tab_index = 0;
	initialize();
}
CBTabela_ActTarefas2CoProm(Frame_ActTarefas2 p, int idx) {
	tab_index = idx;
	PAG = p;
	initialize();
}
void initialize() {
	PAG.CBData_ActTarefas2CoProm=this;
	tag = "ActTarefasCoProm";		// tag do xml
	started = true;
	cols = new CHTabColModel[3];
	cols[0] = new CHTabColModel("tarefa",null,true,false,false,null);
	cols[1] = new CHTabColModel("tarefa_d","Tarefa",false,true,true,null);
	cols[2] = new CHTabColModel("entidade","Co-Promotor",true,true,true,null);

	init_dados(10);
	init_handler(PAG.getJTable_ActTarefas2CoProm());
	PAG.getJTable_ActTarefas2CoProm().addKeyListener(new TableKeyListener(this));
	handler.width = PAG.getJScrollPane_ActTarefas2CoProm().getWidth() - 20;
	// Appending tab_index gives each activity's JTable a distinct name.
	PAG.getJTable_ActTarefas2CoProm().setName(PAG.getJTable_ActTarefas2CoProm().getName()+"_"+tab_index);
	on_external_update("");
	// The combos are built after on_external_update("") runs.
	cboTarefas = handler.set_col_comboF(1,0.50,null,CTabelas.Tarefas,1,300);
	cboEntidades = handler.set_col_comboS(2,0.50,null,CTabelas.Empresas,1,300);
	// ligar às alterações do ano da candidatura
	CBData.Params.bind_ano_cand_update(this);
}

@Override
void on_update(String colname, int nRow, String v) {
	// The filter is set before any lookup, so codes and descriptions resolve only among tasks
	// filtered to this tab_index.
	CTabelas.TarefasF4.set_filter(2,""+tab_index);
	if (colname.equals("tarefa_d")) {
		String tarefa = "";
		if (v.length()>0) {
			// Finds the row whose column 1 (description) equals v and returns column 0 (code). An
			// empty v clears the code.
			tarefa = CTabelas.TarefasF4.lookup(1,v,0);
		}
		setColValue("tarefa",nRow,tarefa);
	}
	if (colname.equals("tarefa")) {
		String tarefa_d = "";
		if (v.length() > 0) {
			// Reverse lookup: code in column 0, description from column 1.
			tarefa_d = CTabelas.TarefasF4.lookup(0,v,1);
		}
		setColValue("tarefa_d",nRow,tarefa_d);
	}
}


/**
 * Fills the combo from the filtered lookup, then selects the row's code at lookup index plus one.
 * An unknown code (n < 0) leaves the selection as populated.
 */
void _filter_populate_tarefas(SteppedComboBox cboTarefas,int row) {
	// preencher a combo com as tarefas desta tabela e seleccionar a tarefa da linha
	String Cod = PAG.CBData_ActTarefas2CoProm.getColValue("tarefa",row);
	CTabelas.TarefasF4.set_filter(2,""+tab_index);
	CTabelas.TarefasF4._populateComboBox(cboTarefas);
	if (Cod.length() > 0) {
		int n = CTabelas.TarefasF4.getIndexFromCode(Cod);
		if (n >= 0) cboTarefas.setSelectedIndex(n+1);
	}
}

@Override
String on_xml(String tag, int row, String v) {
	String s = "";
	String tarefa_d="";
	if (getColValue("tarefa_d",row)!=null) tarefa_d = getColValue("tarefa_d",row);
	if (tag.equals("tarefa")) {
		s += _lib.xml_encode("tarefa_d",tarefa_d);
	}
	return s;
}
CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list, ""); }
/**
 * Checks only row completeness with mask "-RR"; nt is appended to the group title, and a new group
 * is created only when err_list is null.
 */
CHValid_Grp validar(CHValid_Grp err_list,String nt) {
	if (err_list==null) err_list = new CHValid_Grp(this,"Afectação das tarefas aos Co-Promotores"+nt);
	if (!started) return err_list;			// Se o painel nao estava activo só pode estar vazio
	for (int j=0; j<this.dados.size(); j++) {
	String mask = "-RR";
		TabError[] e = isIncompletAll(j,mask);
		for (int ii=0; e!=null && ii<e.length; ii++)
			err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
	}
	return err_list;
}
}
