/*
 * Keeps one activity's task list (number, description, start and end dates) and keeps the tables
 * that refer to those tasks in step with it. Date edits recompute the earliest start, the latest
 * end and a duration in months on the description page. A description edit rewrites the stored
 * description in every co-promoter, partner, milestone, internal-staff and external-staff table.
 * del_ins_ok refuses to delete or insert a row while any of those tables for this activity refers
 * to that task number or a higher one, and validar reports incomplete rows and reversed dates.
 */
package fme;

import java.util.Date;

import javax.swing.JOptionPane;

class CBTabela_ActTarefas extends CBTabela {
/**
 * Page that owns the table; initialize registers this object on it as CBData_ActTarefas, and
 * on_update writes the computed dates and duration into that page's CBData_ActDescricao.
 */
Frame_ActTarefas PAG;
@Override
public String getPagina() { return "ActTarefas"; }

/**
 * Position of this activity; del_ins_ok reads each dependent list at index - 1, so the value must
 * be at least 1 when those checks run.
 */
int index=0;

CBTabela_ActTarefas() {
	PAG = (Frame_ActTarefas) fmeFrame.Paginas.getPage("ActTarefas");
	// When the page is not registered, the object is left without columns or a handler.
	if (PAG==null) return;
	initialize();
}

CBTabela_ActTarefas(Frame_ActTarefas p, int idx) {
	index = idx;
	PAG = p;
	initialize();
}

void initialize() {
	PAG.CBData_ActTarefas=this;
	tag = "ActTarefas";
	started = true;
	cols = new CHTabColModel[4];
	cols[0] = new CHTabColModel("n_ordem","Nº de<br>Tarefa",true,false,true,null);
	cols[1] = new CHTabColModel("tarefa_d","Designação da Tarefa",true,true,true,null);
	cols[2] = new CHTabColModel("data_ini","Data de<br>Início",true,true,true,CFLib.VLD_DATA);
	cols[3] = new CHTabColModel("data_fim","Data de<br>Conclusão",true,true,true,CFLib.VLD_DATA);
	init_dados(8);
	init_handler(PAG.getJTable_ActTarefas());
	PAG.getJTable_ActTarefas().addKeyListener(new TableKeyListener(this));

	// The column fractions set below add up to 1.0 of this width (0.08 + 0.68 + 0.12 + 0.12).
	handler.width = PAG.getJScrollPane_ActTarefas().getWidth() - 20;
	handler.set_col_text(0,0.08,"C");
	handler.set_col_text(1,0.68,null);
	handler.set_col_text(2,0.12,null);
	handler.set_col_text(3,0.12,null);
}

/**
 * Returns true when the selected row has no task number, or when no dependent table of this
 * activity uses a task number equal to or above it. Otherwise it shows an error dialog naming the
 * blocking table and returns false. For example, with n_ordem "3" and a partner row whose tarefa
 * is "5", the operation is refused because 5 >= 3. option is the verb placed in both the message
 * and the dialog title.
 */
boolean del_ins_ok(String option) {
	// Ends any cell edit before the selected row is read.
	handler.stop_editing();

	int n = this.handler.j.getSelectedRow();
	boolean emp_ok = false;
	String msg = "";
	String n_ordem = this.getColValue("n_ordem",n);
	if (n_ordem.length() > 0) {
		// co-promotores
		CBTabela_ActTarefas2CoProm coprom = (CBTabela_ActTarefas2CoProm) CBData.ActLista.Lista_TarefasCoProm.elementAt(index - 1);
		for (int j=0; j<coprom.dados.size(); j++) {
			String tarefa = coprom.getColValue("tarefa",j);
			// Both values go through Integer.parseInt, so a non-numeric code raises
			// NumberFormatException. The >= test means references to any later task also block the
			// operation.
			if (tarefa.length() > 0 && Integer.parseInt(tarefa) >= Integer.parseInt(n_ordem)) {
				emp_ok = true;
				msg = "Já existem Co-Promotores definidos para a Tarefa com o N.º "+n_ordem+" ou superior.\n"+
						"Impossível "+option+" Linha!";
				break;
			}
		}
		if (emp_ok) {
			JOptionPane.showMessageDialog(null,
					msg,option+" Linha",JOptionPane.ERROR_MESSAGE,null);
			return false;
		}
		// Parc
		emp_ok = false;
		CBTabela_ActTarefas2Parc parc = (CBTabela_ActTarefas2Parc) CBData.ActLista.Lista_TarefasParc.elementAt(index - 1);
		for (int j=0; j<parc.dados.size(); j++) {
			String tarefa = parc.getColValue("tarefa",j);
			if (tarefa.length() > 0 && Integer.parseInt(tarefa) >= Integer.parseInt(n_ordem)) {
				emp_ok = true;
				msg = "Já existem Parceiros definidos para a Tarefa com o N.º "+n_ordem+" ou superior.\n"+
						"Impossível "+option+" Linha!";
				break;
			}
		}
		if (emp_ok) {
			JOptionPane.showMessageDialog(null,
					msg,option+" Linha",JOptionPane.ERROR_MESSAGE,null);
			return false;
		}
		// Milestones
		emp_ok = false;
		CBTabela_ActResultados miles = (CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(index - 1);
		for (int j=0; j<miles.dados.size(); j++) {
			String tarefa = miles.getColValue("tarefa",j);
			if (tarefa.length() > 0 && Integer.parseInt(tarefa) >= Integer.parseInt(n_ordem)) {
				emp_ok = true;
				msg = "Já existem Milestones definidos para a Tarefa com o N.º "+n_ordem+" ou superior.\n"+
						"Impossível "+option+" Linha!";
				break;
			}
		}
		if (emp_ok) {
			JOptionPane.showMessageDialog(null,
					msg,option+" Linha",JOptionPane.ERROR_MESSAGE,null);
			return false;
		}
		// Pessoal Interno
		emp_ok = false;
		CBTabela_ActRecursosInt rec_int = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(index - 1);
		for (int j=0; j<rec_int.dados.size(); j++) {
			String tarefa = rec_int.getColValue("tarefa",j);
			if (tarefa.length() > 0 && Integer.parseInt(tarefa) >= Integer.parseInt(n_ordem)) {
				emp_ok = true;
				msg = "Já existe Pessoal técnico do promotor definido para a Tarefa com o N.º "+n_ordem+" ou superior.\n"+
						"Impossível "+option+" Linha!";
				break;
			}
		}
		if (emp_ok) {
			JOptionPane.showMessageDialog(null,
					msg,option+" Linha",JOptionPane.ERROR_MESSAGE,null);
			return false;
		}
		// Pessoal Externo
		emp_ok = false;
		CBTabela_ActRecursosExt rec_ext = (CBTabela_ActRecursosExt) CBData.ActLista.Lista_RecursosExt.elementAt(index - 1);
		for (int j=0; j<rec_ext.dados.size(); j++) {
			String tarefa = rec_ext.getColValue("tarefa",j);
			if (tarefa.length() > 0 && Integer.parseInt(tarefa) >= Integer.parseInt(n_ordem)) {
				emp_ok = true;
				msg = "Já existem Pessoal técnico sub-contratado definido para a Tarefa com o N.º "+n_ordem+" ou superior.\n"+
						"Impossível "+option+" Linha!";
				break;
			}
		}
		if (emp_ok) {
			JOptionPane.showMessageDialog(null,
					msg,option+" Linha",JOptionPane.ERROR_MESSAGE,null);
			return false;
		}
		return true;
	}
	// A row without a task number can always be deleted or inserted.
	return true;
}

@Override
void on_update(String colname, int nRow, String v) {
	if (	colname.equals("data_ini") ||
			colname.equals("data_fim") ){
		// ACTUALIZAR A DURAÇÃO
		Date dmin = new Date(Long.MAX_VALUE);
		// The extreme sentinels make any parsed date win the first comparison. iset and fset
		// record whether a real date was found, so a sentinel is never written out.
		Date dmax = new Date(Long.MIN_VALUE);
		boolean iset=false,fset=false;
		for (int i=0; i<dados.size(); i++) {
			String di = getColValue("data_ini",i);
			if (di.length() > 0) {
				Date dini = CFType_Data.parse_date(di);
				if (dini != null && dini.before(dmin)) {dmin=dini; iset=true;}
			}
			String df = getColValue("data_fim",i);
			if (df.length() > 0) {
				Date dfim = CFType_Data.parse_date(df);
				if (dfim != null && dfim.after(dmax)) {dmax=dfim; fset=true;}
			}
		}
		
		// With no valid date in the column, the page field is cleared.
		PAG.CBData_ActDescricao.getByName("data_ini").setStringValue(iset?CFType_Data.to_string(dmin):"");
		PAG.CBData_ActDescricao.getByName("data_fim").setStringValue(fset?CFType_Data.to_string(dmax):"");
		
		// Duration is recomputed only when both bounds exist and the start is not after the end;
		// otherwise the previous duracao stays.
		if (iset && fset && !dmin.after(dmax)) {
			// Actualizar a Duração!!!
			long tini = dmin.getTime();
			long tfim = dmax.getTime();
			// Inclusive day count; integer division drops any part of a day. For example, a span
			// of 364 days in milliseconds gives 365.
			long tdia = ((tfim-tini)/1000/60/60/24+1);
			// Months are rounded to the nearest whole month. For example, 365 / 365.25 * 12 =
			// 11.99; adding 0.5 gives 12.49, which truncates to 12.
			long tmes = (long) (0.5 +  (tdia / 365.25) * 12.0);
			PAG.CBData_ActDescricao.getByName("duracao").setStringValue(Long.toString(tmes));	
		}
	}
	CTabelas.Tarefas.refresh();
	// The loops below share one pattern. Each filters a lookup to the 1-based list position i+1,
	// ends editing in that activity's table, and replaces every row's tarefa_d with the
	// description found for its code. It then refills the task combo if one exists. The lookups
	// differ per list: F4 co-promoters, F5 partners, F1 milestones, F2 internal staff, F3 external
	// staff.
	if (colname.equals("tarefa_d")) {
		for (int i=0; i<CBData.ActLista.Lista_TarefasCoProm.size(); i++) {
			CTabelas.TarefasF4.set_filter(2, ""+(i+1));
			CBTabela_ActTarefas2CoProm tab = (CBTabela_ActTarefas2CoProm)
										CBData.ActLista.Lista_TarefasCoProm.elementAt(i);
			tab.handler.stop_editing();
			for (int j=0; j<tab.dados.size(); j++) {
				String tarefa = tab.getColValue("tarefa",j);
				if (tarefa != "") {
					String tarefa_d = CTabelas.TarefasF4.lookup(0,tarefa,1);
					tab.setColValue("tarefa_d",j,tarefa_d);
				}
			}
			if (tab.cboTarefas!=null) CTabelas.Tarefas._populateComboBox(tab.cboTarefas);
		}
		for (int i=0; i<CBData.ActLista.Lista_TarefasParc.size(); i++) {
			CTabelas.TarefasF5.set_filter(2, ""+(i+1));
			CBTabela_ActTarefas2Parc tab = (CBTabela_ActTarefas2Parc)
										CBData.ActLista.Lista_TarefasParc.elementAt(i);
			tab.handler.stop_editing();
			for (int j=0; j<tab.dados.size(); j++) {
				String tarefa = tab.getColValue("tarefa",j);
				if (tarefa != "") {
					String tarefa_d = CTabelas.TarefasF5.lookup(0,tarefa,1);
					tab.setColValue("tarefa_d",j,tarefa_d);
				}
			}
			if (tab.cboTarefas!=null) CTabelas.Tarefas._populateComboBox(tab.cboTarefas);
		}
		for (int i=0; i<CBData.ActLista.Lista_Resultados.size(); i++) {
			CTabelas.TarefasF1.set_filter(2, ""+(i+1));
			CBTabela_ActResultados tab = (CBTabela_ActResultados)
										CBData.ActLista.Lista_Resultados.elementAt(i);
			tab.handler.stop_editing();
			for (int j=0; j<tab.dados.size(); j++) {
				String tarefa = tab.getColValue("tarefa",j);
				if (tarefa != "") {
					String tarefa_d = CTabelas.TarefasF1.lookup(0,tarefa,1);
					tab.setColValue("tarefa_d",j,tarefa_d);
				}
			}
			if (tab.cboTarefas!=null) CTabelas.Tarefas._populateComboBox(tab.cboTarefas);
		}
		for (int i=0; i<CBData.ActLista.Lista_RecursosInt.size(); i++) {
			CTabelas.TarefasF2.set_filter(2, ""+(i+1));
			CBTabela_ActRecursosInt tab = (CBTabela_ActRecursosInt)
										CBData.ActLista.Lista_RecursosInt.elementAt(i);
			tab.handler.stop_editing();
			for (int j=0; j<tab.dados.size(); j++) {
				String tarefa = tab.getColValue("tarefa",j);
				if (tarefa != "") {
					String tarefa_d = CTabelas.TarefasF2.lookup(0,tarefa,1);
					tab.setColValue("tarefa_d",j,tarefa_d);
				}
			}
			if (tab.cboTarefas!=null) CTabelas.Tarefas._populateComboBox(tab.cboTarefas);
		}
		for (int i=0; i<CBData.ActLista.Lista_RecursosExt.size(); i++) {
			CTabelas.TarefasF3.set_filter(2, ""+(i+1));
			CBTabela_ActRecursosExt tab = (CBTabela_ActRecursosExt)
										CBData.ActLista.Lista_RecursosExt.elementAt(i);
			tab.handler.stop_editing();
			for (int j=0; j<tab.dados.size(); j++) {
				String tarefa = tab.getColValue("tarefa",j);
				if (tarefa != "") {
					String tarefa_d = CTabelas.TarefasF3.lookup(0,tarefa,1);
					tab.setColValue("tarefa_d",j,tarefa_d);
				}
			}
			if (tab.cboTarefas!=null) CTabelas.Tarefas._populateComboBox(tab.cboTarefas);
		}
	}
	this.numerar(0);
}

@Override
String on_xml(String tag, int row, String v) { return ""; }

CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list, ""); }
/**
 * nt is appended to the group title; a new group is created only when err_list is null. An empty
 * list adds one message, and rows are then checked for completeness and date order.
 */
CHValid_Grp validar(CHValid_Grp err_list,String	nt) {
	if (err_list==null) err_list = new CHValid_Grp(this,"Lista de tarefas"+nt);
	if (!started) return err_list;			// Se o painel nao estava activo só pode estar vazio
	if (isEmpty()) err_list.add_msg(new CHValid_Msg("acttarefas","Lista vazia"));
	for (int j=0; j<dados.size(); j++) {
		String mask = "-RRR";
		TabError[] e = isIncompletAll(j,mask);
		for (int ii=0; e!=null && ii<e.length; ii++)
			err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
		Date dt_inicio = CFType_Data.parse_date(getColValue("data_ini",j));
		Date dt_fim = CFType_Data.parse_date(getColValue("data_fim",j));
		// Date order is checked only when both dates parse. Equal dates pass because after is
		// strict, and row numbers in messages are 1-based.
		if (dt_inicio != null && dt_fim != null) {
			if (dt_inicio.after(dt_fim)) {
				err_list.add_msg(new CHValid_Msg("dt_inicio","Linha "+(j+1)+": A Data de Início não pode ser "+
								"posterior à Data de Conclusão"));
			}
		}
	}
	return err_list;
}
}
