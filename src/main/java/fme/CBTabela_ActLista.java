/*
 * Keeps a table of project activities (order number, activity id, description, responsible entity)
 * and, for each row, a set of sub-records shown as tab pages in four other frames. Seven parallel
 * Vectors hold those sub-records by row index, and adding, inserting or deleting a row changes the
 * Vectors and tabs in step, then renumbers and re-indexes them. Editing a description looks up its
 * id and copies the text to investment-table rows that point at the activity's order number. XML
 * output nests each row's sub-records, and on input a row counter lets getHandler send nested
 * elements to the matching sub-record.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_ActLista extends CBTabela
{ 
	public String getPagina()
	{
		return "ActLista";
	}	

	/**
	 * The seven Vectors are parallel: index i holds the sub-records of table row i, so they must
	 * grow and shrink together (adicionar_linha, del_activ) or rows and tabs drift apart.
	 */
	Vector Lista_Descricao=new Vector();
	Vector Lista_Tarefas=new Vector();
	Vector Lista_TarefasCoProm=new Vector();
	Vector Lista_TarefasParc=new Vector();
	Vector Lista_RecursosInt=new Vector();
	Vector Lista_RecursosExt=new Vector();
	Vector Lista_Resultados=new Vector();
	
	Frame_ActLista PAG;

	public SteppedComboBox cboEntidades=null;
	
	/**
	 * When the "ActLista" page is not registered yet, the constructor returns before initialize,
	 * leaving cols and handler unset.
	 */
	CBTabela_ActLista()
	{
		tag="ActLista";
		PAG=(Frame_ActLista)fmeFrame.Paginas.getPage("ActLista");
		if(PAG==null) return;
		initialize();
	}
	
	CBTabela_ActLista(Frame_ActLista p)
	{
		tag="ActLista";
		PAG=p;
		initialize();
	}
	
	
	void initialize()
	{
		force_xml=true;
		started=true;
		cols=new CHTabColModel[4];
		
		cols[0]=new CHTabColModel("n_ordem"	,"N.º da<br>Activ."						,true	,false	,true	,null);
		cols[1]=new CHTabColModel("activ"	,"Designação da Actividade(id)"			,true	,false	,false	,null);
		cols[2]=new CHTabColModel("activ_d"	,"Designação da Actividade"				,false	,true	,true	,null);
		// The id column (1) and the description column (2) are kept in step by on_update through
		// ActividadesIDT lookups in both directions.
		cols[3]=new CHTabColModel("entidade"	,"Entidade<br>Responsável"						,true	,true	,true	,null);
		
		
					
		init_dados(1);
		init_handler(PAG.getJTable_ActLista());
		
		PAG.getJTable_ActLista().addKeyListener(new TableKeyListener(this));
	
		handler.width=PAG.getJScrollPane_ActLista().getWidth()-20; 

		handler.set_col_text(0,0.08,"C");
		handler.set_col_text(2,.75,null);
		handler.set_col_comboS(2,.75,null,CTabelas.ActividadesIDT,1,450);
		// The combo returned for the entity column is kept in cboEntidades.
		cboEntidades=handler.set_col_comboS(3,.17,null,CTabelas.Empresas,1,200);
		
		// Builds the tab pages and sub-records for every row that init_dados created, so the
		// Vectors start the same length as dados.
		for(int i=0;i<dados.size();i++)
			adicionar_linha(i);
	}
	
	public void Clear()
	{
		// Resetting the counter makes the next XML load start again at row 0.
		xml_input_counter=-1;
		super.Clear();
		// Row 0 is kept, and the loop deletes rows down to one. Each row's sub-records and tabs go
		// before the table row so both still line up at index 1.
		while(dados.size()>1)
		{
			del_activ(1);
			del_row_at(1);
		}
		
		handler.j.revalidate();
		handler.j.repaint();
	}
	
	/**
	 * Adds one tab page for row n in each of the four frames and inserts the row's sub-records at
	 * index n with the 1-based number n+1. For example, n=2 gives tabs titled "3 - " and index 3.
	 * The two CoProm/Parc tables share one page, and so do the two Recursos tables.
	 */
	void adicionar_linha(int n)
	{
		Frame_ActTarefas_N		actT_N=(Frame_ActTarefas_N)fmeFrame.Paginas.getPage("ActTarefas_N");
		Frame_ActTarefas		actT=actT_N.nova_pagina(n+1+" - ",n);
		Lista_Descricao.insertElementAt(new CBRegisto_ActDescricao(actT,n+1),n);
		Lista_Tarefas.insertElementAt(new CBTabela_ActTarefas(actT,n+1),n);
		
		actT.getJTextField_Actividade().setEditable(false);
		
		Frame_ActTarefas2_N		actT2_N=(Frame_ActTarefas2_N)fmeFrame.Paginas.getPage("ActTarefas2_N");
		Frame_ActTarefas2		actT2=actT2_N.nova_pagina(n+1+" - ",n);
		Lista_TarefasCoProm.insertElementAt(new CBTabela_ActTarefas2CoProm(actT2,n+1),n);
		Lista_TarefasParc.insertElementAt(new CBTabela_ActTarefas2Parc(actT2,n+1),n);

		Frame_ActRecursos_N		actR_N=(Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N");
		Frame_ActRecursos		actR=actR_N.nova_pagina(n+1+" - ",n);
		Lista_RecursosInt.insertElementAt(new CBTabela_ActRecursosInt(actR,n+1),n);
		Lista_RecursosExt.insertElementAt(new CBTabela_ActRecursosExt(actR,n+1),n);

		Frame_ActResultados_N	actS_N=(Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N");
		Frame_ActResultados	actS=actS_N.nova_pagina(n+1+" - ",n);
		Lista_Resultados.insertElementAt(new CBTabela_ActResultados(actS,n+1),n);
		
		CBData.Params.on_update("ano_cand");
	}
	
	/**
	 * A negative n (nothing selected) is ignored. Otherwise the table row and the same tab index
	 * in all four frames are selected together.
	 */
	void on_row(int n)
	{
		if(n<0) return;
		PAG.getJTable_ActLista().getSelectionModel().setSelectionInterval(n,n);
		((Frame_ActTarefas_N)   fmeFrame.Paginas.getPage("ActTarefas_N"))    .jTabbedPane.setSelectedIndex(n);
		((Frame_ActTarefas2_N)  fmeFrame.Paginas.getPage("ActTarefas2_N"))   .jTabbedPane.setSelectedIndex(n);
		((Frame_ActRecursos_N)  fmeFrame.Paginas.getPage("ActRecursos_N"))   .jTabbedPane.setSelectedIndex(n);
		((Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N")) .jTabbedPane.setSelectedIndex(n);
	}
	
	boolean on_add_row()
	{
		// Read before super adds the row, so n is the index of the new last row.
		int n=dados.size();
		
		if(!super.on_add_row())
			return false;
		adicionar_linha(n);
		numerar(0);
		on_row(n);
		CTabelas.Empresas.refresh();
		CTabelas.Parceiros.refresh();
		return true;
	}

	boolean on_copy_row()
	{
		return false;
	}
	
	boolean on_ins_row()
	{
		// The new row goes in at the selected position, and rows from n+1 on have moved down one,
		// so their sub-records are given new indexes below.
		int n=handler.j.getSelectedRow();
		if(!super.on_ins_row(false))
			return false;
		adicionar_linha(n);
		
		CTabelas.Tarefas.refresh();
		upd_tab_index(n+1);
		numerar(0);
		on_row(n);
		return true;
	}

	boolean on_up_row()
	{
		return false;
	}
	
	/**
	 * Removes entry n from every Vector and tab n from each of the four frames, which keeps the
	 * parallel structures in line.
	 */
	void del_activ(int n)
	{
		Lista_Descricao.remove(n);
		Lista_Tarefas.remove(n);
		Lista_TarefasCoProm.remove(n);
		Lista_TarefasParc.remove(n);
		Lista_RecursosInt.remove(n);
		Lista_RecursosExt.remove(n);
		Lista_Resultados.remove(n);
		
		((Frame_ActTarefas_N)   fmeFrame.Paginas.getPage("ActTarefas_N"))    .jTabbedPane.removeTabAt(n);
		((Frame_ActTarefas2_N)  fmeFrame.Paginas.getPage("ActTarefas2_N"))   .jTabbedPane.removeTabAt(n);
		((Frame_ActRecursos_N)  fmeFrame.Paginas.getPage("ActRecursos_N"))   .jTabbedPane.removeTabAt(n);
		((Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N")) .jTabbedPane.removeTabAt(n);
	}
	
	boolean on_del_row()
	{
		int n=handler.j.getSelectedRow();
		if(!super.on_del_row(true))
			return false;
		del_activ(n);
		// If the list has fallen below df_nlines, a sub-record set is built for the last table
		// row, matching the row the table keeps at that position.
		if(Lista_Descricao.size()<df_nlines)
			adicionar_linha(dados.size()-1);
		CTabelas.Tarefas.refresh();
		upd_tab_index(n);
		actualizar();
		return true;
	}
	
	/**
	 * Writes 1, 2, 3… into column nCol of every row in order, so order numbers never have gaps
	 * after a delete or insert.
	 */
	void numerar(int nCol)
	{
		int n=1;
		for(int i=0;i<dados.size();i++)
		{
			((String[])dados.elementAt(i))[nCol]=Integer.toString(n++);
		}
	}
	
	void actualizar()
	{
		numerar(0);
		for(int i=0;i<dados.size();i++)
			actualizar(i);
	}
	
	void actualizar(int nRow)
	{		
		String nome=getColValue("activ_d",nRow);
		// Names longer than 11 characters become their first 8 plus "...". For example,
		// "Desenvolvimento" (15) becomes "Desenvol...", while an 11-character name stays whole.
		String small=nome.length()>11?nome.substring(0,8)+"...":nome;
		
		Frame_ActTarefas_N		actT_N		=	(Frame_ActTarefas_N		)fmeFrame.Paginas.getPage("ActTarefas_N");
		Frame_ActTarefas2_N		actT2_N		=	(Frame_ActTarefas2_N	)fmeFrame.Paginas.getPage("ActTarefas2_N");
		Frame_ActRecursos_N		actR_N		=	(Frame_ActRecursos_N	)fmeFrame.Paginas.getPage("ActRecursos_N");
		Frame_ActResultados_N	actS_N		=	(Frame_ActResultados_N	)fmeFrame.Paginas.getPage("ActResultados_N");
		
		// The description record's page gets the full name in its data field and in its read-only
		// text field.
		Frame_ActTarefas  actT=((CBRegisto_ActDescricao)Lista_Descricao.get(nRow)).PAG;
		actT.CBData_ActDescricao.getByName("activ_d").setStringValue(nome);
		actT.getJTextField_Actividade().setText(nome);
		
		actT_N.jTabbedPane.setToolTipTextAt( nRow,( nRow+1)+" - "+nome);
		actT2_N.jTabbedPane.setToolTipTextAt(nRow,( nRow+1)+" - "+nome);
		actR_N.jTabbedPane.setToolTipTextAt( nRow,( nRow+1)+" - "+nome);
		actS_N.jTabbedPane.setToolTipTextAt( nRow,( nRow+1)+" - "+nome);
		
		actT_N.jTabbedPane.setTitleAt( nRow,( nRow+1)+" - "+small);
		actT2_N.jTabbedPane.setTitleAt(nRow,( nRow+1)+" - "+small);
		actR_N.jTabbedPane.setTitleAt( nRow,( nRow+1)+" - "+small);
		actS_N.jTabbedPane.setTitleAt( nRow,( nRow+1)+" - "+small);
	}
	
	/**
	 * Does the same relabelling as actualizar(int) for every row, without renumbering first.
	 */
	void upd_tab_labels()
	{
		for(int i=0;i<dados.size();i++)
		{
			String nome=getColValue("activ_d",i);
			String small=nome;
			if(small.length()>11) small=nome.substring(0,8)+"...";
			
			Frame_ActTarefas  actT=((CBRegisto_ActDescricao)Lista_Descricao.get(i)).PAG;
			actT.CBData_ActDescricao.getByName("activ_d").setStringValue(nome);
			actT.getJTextField_Actividade().setText(nome);
			
			Frame_ActTarefas_N actT_N=(Frame_ActTarefas_N)fmeFrame.Paginas.getPage("ActTarefas_N");
			actT_N.jTabbedPane.setToolTipTextAt(i,( i+1)+" - "+nome);
			actT_N.jTabbedPane.setTitleAt(      i,( i+1)+" - "+small);
			
			Frame_ActTarefas2_N	actT2_N=(Frame_ActTarefas2_N)fmeFrame.Paginas.getPage("ActTarefas2_N");
			actT2_N.jTabbedPane.setToolTipTextAt(i,( i+1)+" - "+nome);
			actT2_N.jTabbedPane.setTitleAt(      i,( i+1)+" - "+small);
			
			Frame_ActRecursos_N actR_N=(Frame_ActRecursos_N)fmeFrame.Paginas.getPage("ActRecursos_N");
			actR_N.jTabbedPane.setToolTipTextAt(i,( i+1)+" - "+nome);
			actR_N.jTabbedPane.setTitleAt(      i,( i+1)+" - "+small);
		
			Frame_ActResultados_N actS_N=(Frame_ActResultados_N)fmeFrame.Paginas.getPage("ActResultados_N");
			actS_N.jTabbedPane.setToolTipTextAt(i,( i+1)+" - "+nome);
			actS_N.jTabbedPane.setTitleAt(      i,( i+1)+" - "+small);
		}
	}
	
	void on_update(String colname,int nRow,String v) 
	{
		numerar(0);
		CTabelas.Actividades.refresh();
		// A description is mapped to its id by looking it up in column 1 and returning column 0.
		// An empty description clears the id instead of looking it up.
		if(colname.equals("activ_d"))
		{
			String activ="";
			if(v.length()>0)
				activ=CTabelas.ActividadesIDT.lookup(1,v,0);
			setColValue("activ",nRow,activ);
			String n_ordem=getColValue("n_ordem",nRow);
			// Every investment row whose "actividade" equals this row's order number gets the new
			// description, and its own update is fired.
			for(int i=0;i<CBData.QInv.dados.size();i++)
			{
				String act=CBData.QInv.getColValue("actividade",i);
				if(act.length()==0) continue;
				if(act.equals(n_ordem))
				{
					CBData.QInv.setColValue("activ_d",i,v);
					CBData.QInv.on_update("activ_d",i,v);
				}
			}
		}
		if(colname.equals("activ"))
		{
			String activ_d="";
			if(v.length()>0)
				activ_d=CTabelas.ActividadesIDT.lookup(0,v,1);
			setColValue("activ_d",nRow,activ_d);
		}

		upd_tab_labels();
	}
	
	String on_xml(String tag,int row,String v)
	{
		String s="";
		// When the id column is written, the description is added as its own element after it.
		if(tag.equals("activ"))
			s+=(_lib.xml_encode("activ_d",getColValue("activ_d",row)));
		return s;
	}
	
	/**
	 * Gives each sub-record from row n onward the 1-based index i+1. For example, after deleting
	 * row 1 of three, the row now at position 1 gets index 2. The TarefasF1 filter on column 2 is
	 * set to n and then to each new index.
	 */
	void upd_tab_index(int n)
	{
		CTabelas.TarefasF1.set_filter(2,n+"");
		for(int i=n;i<dados.size();i++)
		{
			CBRegisto_ActDescricao desc_act=(CBRegisto_ActDescricao)Lista_Descricao.elementAt(i);
			desc_act.index=i+1;

			CBTabela_ActTarefas        tarefa=(CBTabela_ActTarefas)Lista_Tarefas.elementAt(i);
			tarefa.index=i+1;
			
			CBTabela_ActTarefas2CoProm tarefa_coprom=(CBTabela_ActTarefas2CoProm)Lista_TarefasCoProm.elementAt(i);
			tarefa_coprom.tab_index=i+1;
			
			CBTabela_ActTarefas2Parc   tarefa_parc=(CBTabela_ActTarefas2Parc)Lista_TarefasParc.elementAt(i);
			tarefa_parc.tab_index=i+1;
			
			CBTabela_ActResultados     resultados=(CBTabela_ActResultados)Lista_Resultados.elementAt(i);
			resultados.upd_index(i+1);
			
			CBTabela_ActRecursosInt    rec_int=(CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(i);
			rec_int.tab_index=i+1;
			
			CBTabela_ActRecursosExt    rec_ext=(CBTabela_ActRecursosExt)Lista_RecursosExt.elementAt(i);
			rec_ext.tab_index=i+1;
			
			CTabelas.TarefasF1.set_filter(2,i+1+"");
		}
	}
	
	boolean del_ins_ok(String option)
	{
		// Stopping the edit first commits any pending cell value before the selected row is read.
		handler.stop_editing();
		int n=handler.j.getSelectedRow();
		
		boolean emp_ok=false;
		String msg="";
		
		// A row with an empty order number is always allowed. Otherwise the action is refused if
		// any investment row refers to this number or a higher one, because numerar would shift
		// those numbers. parseInt throws on non-numeric text.
		String n_ordem=getColValue("n_ordem",n);
		if(n_ordem.length()>0)
		{
			for(int j=0;j<CBData.QInv.dados.size();j++)
			{
				String act=CBData.QInv.getColValue("actividade",j);
				if(act.length()<=0) continue;
				
				if(Integer.parseInt(act)>=Integer.parseInt(n_ordem))
				{
					emp_ok=true;
					msg="Já existem linhas no Quadro de Investimentos definidas para a Actividade com o N.º "+n_ordem+" ou superior.\n"+
					    "Impossível "+option+" Linha!";
					break;
				}
				
			}
			
			if(emp_ok)
			{
				JOptionPane.showMessageDialog(null,msg,option+" Linha", JOptionPane.ERROR_MESSAGE, null);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Wraps each sub-record's own XML in an element named after it. The order here matches the
	 * suffixes getHandler recognises.
	 */
	String xmlPrintInternal(int row)
	{
		String xml="";
		xml+="<Descricao>\n";
			xml+=((CBRegisto_ActDescricao)Lista_Descricao.elementAt(row)).xmlPrint();
		xml+="</Descricao>\n";
		xml+="<Tarefas>\n";
			xml+=((CBTabela_ActTarefas)Lista_Tarefas.elementAt(row)).xmlPrint();
		xml+="</Tarefas>\n";
		xml+="<TarefasCoProm>\n";
			xml+=((CBTabela_ActTarefas2CoProm)Lista_TarefasCoProm.elementAt(row)).xmlPrint();
		xml+="</TarefasCoProm>\n";
		xml+="<TarefasParc>\n";
			xml+=((CBTabela_ActTarefas2Parc)Lista_TarefasParc.elementAt(row)).xmlPrint();
		xml+="</TarefasParc>\n";
		xml+="<RecursosInt>\n";
			xml+=((CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(row)).xmlPrint();
		xml+="</RecursosInt>\n";
		xml+="<RecursosExt>\n";
			xml+=((CBTabela_ActRecursosExt)Lista_RecursosExt.elementAt(row)).xmlPrint();
		xml+="</RecursosExt>\n";
		xml+="<Resultados>\n";
			xml+=((CBTabela_ActResultados)Lista_Resultados.elementAt(row)).xmlPrint();
		xml+="</Resultados>\n";
		return xml;
	}
	
	/**
	 * Index of the Reg element being read. It is -1 before the first one.
	 */
	int xml_input_counter=-1;
	
	public void xmlBegin(String path)
	{
		if(path.endsWith("/ActLista/Reg"))
		{
					
			// Each Reg moves the counter on and adds a table row if the table is short, so the
			// sub-records exist before nested elements arrive. For example, with one row, the
			// second Reg makes the counter 1 and a row is added.
			xml_input_counter++;
			if(dados.size()<xml_input_counter+1)
				on_add_row();
			
			super.xmlBegin(path);
		}
	}
	
	/**
	 * Picks a sub-record by path suffix, using the current XML row. Any other path returns null.
	 */
	public XMLDataHandler getHandler(String path)
	{
		if(path.endsWith("/Descricao"))
			return (CBRegisto_ActDescricao)Lista_Descricao.elementAt(xml_input_counter);
		else if(path.endsWith("/Tarefas"))
			return (CBTabela_ActTarefas)Lista_Tarefas.elementAt(xml_input_counter);
		else if(path.endsWith("/TarefasCoProm"))
			return (CBTabela_ActTarefas2CoProm)Lista_TarefasCoProm.elementAt(xml_input_counter);
		else if(path.endsWith("/TarefasParc"))
			return (CBTabela_ActTarefas2Parc)Lista_TarefasParc.elementAt(xml_input_counter);
		else if(path.endsWith("/RecursosInt"))
			return (CBTabela_ActRecursosInt)Lista_RecursosInt.elementAt(xml_input_counter);
		else if(path.endsWith("/RecursosExt"))
			return (CBTabela_ActRecursosExt)Lista_RecursosExt.elementAt(xml_input_counter);
		else if(path.endsWith("/Resultados"))
			return (CBTabela_ActResultados)Lista_Resultados.elementAt(xml_input_counter);
		return null;
	}
	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		// A new group is created only when the caller passes none, so several tables can add to a
		// single list.
		if(err_list==null)
			err_list=new CHValid_Grp(this,"Descrição das Actividades do Projecto");
		
		if(!started) return err_list;
		
		for(int j=0;j<dados.size();j++)
		{
			// Each row's incomplete cells, checked with the "--RR" pattern, add one message
			// apiece.
			TabError e[]=isIncompletAll(j,"--RR");
			for(int ii=0;e!=null && ii<e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		
		// Two rows with the same activity id add a single error message.
		if(!isUnique("activ"))
			err_list.add_msg(new CHValid_Msg("activ","Não podem existir actividades repetidas"));
		
		return err_list;
	}
	
}
