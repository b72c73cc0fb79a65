/*
 * Backs the table of subcontracted technicians, one row per technician with entity, category and
 * hourly cost for five years, and keeps a curriculum page for each row in Lista_Curricula. Adding,
 * inserting or deleting a row also adds or removes a tab on the CurricExt_N page at the same
 * index, then renumbers the order column. Renumbering carries the new numbers into every
 * external-resources activity table that refers to a technician by number. Name and NIF edits are
 * copied into the matching curriculum page. On XML input, each Reg element advances a counter that
 * selects both the row and the curriculum handler for the nested Curricula element.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_PessoalSC extends CBTabela
{
    public String getPagina() {return "PessoalSC";}

    /**
     * Holds one CBRegisto_CurricTec per table row, at the same index as its row; actualizar,
     * on_del_row and xmlPrintInternal index it by row number, so it must keep the same length and
     * order as dados.
     */
    Vector Lista_Curricula=new Vector();
    
	/* ****************************************************************
	 * Frames/Handlers
	 * *****************************************************************/

    Frame_PessoalSC PAG;

    /**
     * Uses the registered PessoalSC frame; if there is none it returns before initialize, leaving
     * cols and handler unset.
     */
    CBTabela_PessoalSC()
    {
        tag = "PessoalSC";
        PAG = (Frame_PessoalSC)fmeFrame.Paginas.getPage("PessoalSC");
        if (PAG==null) return;
        initialize();
    }

    CBTabela_PessoalSC(Frame_PessoalSC p)
    {
        tag = "PessoalSC";
        PAG = p;
        initialize();
    }

    void initialize()
    {
        // Registers this table on its frame so the frame can reach it.
        PAG.CBData_PessoalSC = this;

    	/* COLUNAS */
        force_xml = true;
        started = true;
        
        // Columns 3 and 5 hold ids and columns 4 and 6 their descriptions; on_update keeps each
        // pair in step through lookups.
        cols = new CHTabColModel[12];
        cols[ 0] = new CHTabColModel("n_ordem", "N.º", true, false, true, null);
        cols[ 1] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
        cols[ 2] = new CHTabColModel("nome", "Técnico Afecto", true, true, true, null);
        cols[ 3] = new CHTabColModel("entidade", null, true, false, false, null);
        cols[ 4] = new CHTabColModel("entidade_d", "Entidade<br>Sub-Contratada", false, true, true, null);
        cols[ 5] = new CHTabColModel("categ", "Categoria (id)", true, false, false, null);
        cols[ 6] = new CHTabColModel("categ_d", "Categoria", false, true, true, null);
        cols[ 7] = new CHTabColModel("ano_0", "Custo/Hora - Ano 0", true, true, true, CFLib.VLD_VALOR_0);
        cols[ 8] = new CHTabColModel("ano_1", "Custo/Hora - Ano 1", true, true, true, CFLib.VLD_VALOR_0);
        cols[ 9] = new CHTabColModel("ano_2", "Custo/Hora - Ano 2", true, true, true, CFLib.VLD_VALOR_0);
        cols[10] = new CHTabColModel("ano_3", "Custo/Hora - Ano 3", true, true, true, CFLib.VLD_VALOR_0);
        cols[11] = new CHTabColModel("ano_4", "Custo/Hora - Ano 4", true, true, true, CFLib.VLD_VALOR_0);
        init_dados(6);

        /* TABELA */
        init_handler(PAG.getJTable_PessoalSC());
        PAG.getJTable_PessoalSC().addKeyListener(new TableKeyListener(this));
		// The handler width is the scroll pane width less a 20-pixel margin.
		handler.width = PAG.getJScrollPane_PessoalSC().getWidth()-20;
		
        // Called with an empty tag, this builds the grouped header with the default "Ano 0".."Ano
        // 4" labels and leaves the column names as set above.
        on_external_update("");
        
		// Columns 3 and 5, the ids, get no editor here; columns 4 and 6 are combos over the
		// Entidades and Categorias tables.
		handler.set_col_text(0, 0.05  , "C");
		handler.set_col_text(1, 0.0875, null);
		handler.set_col_text(2, 0.25  , null);
		handler.set_col_comboS(4, 0.1375, null, CTabelas.Entidades , 1, 175);
		handler.set_col_comboS(6, 0.15  , null, CTabelas.Categorias, 1, 320);
		handler.set_col_text(7, 0.0625, "R");
		handler.set_col_text(8, 0.0625, "R");
		handler.set_col_text(9, 0.0625, "R");
		handler.set_col_text(10, 0.0625, "R");
		handler.set_col_text(11, 0.0625, "R");
		
		// Binds this table to the ano_cand parameter, the tag on_external_update relabels the year
		// columns for.
		CBData.Params.bind_ano_cand_update(this);
		
        // ----------------------------------------------------------------------------------
        // POPULAR DADOS
		// ----------------------------------------------------------------------------------
        for (int i=0; i<dados.size(); i++) adicionar_linha(i);
    }
    
    /**
     * Creates a curriculum tab titled "tec #n+1" at index n and inserts its record at the same
     * index, which shifts later entries up by one. Name and NIF are read-only there because
     * actualizar fills them from the table row.
     */
    void adicionar_linha(int n)
    {
        Frame_CurricExt_N  curr_N = (Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N") ;
        Frame_CurricTec curr=curr_N.nova_pagina("tec #"+(n+1),n);
        
        Lista_Curricula.insertElementAt(new CBRegisto_CurricTec(curr), n);
        
        curr.getJTextField_Nome().setEditable(false);
        curr.getJTextField_NIF().setEditable(false);
    }
    
    /**
     * A negative index, meaning no selection, is ignored; otherwise the table row and the
     * curriculum tab at the same index are selected together.
     */
    void on_row(int n)
    {
        if(n<0) return;
        PAG.getJTable_PessoalSC().getSelectionModel().setSelectionInterval(n,n);
        ((Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N")).jTabbedPane.setSelectedIndex(n);
    }

    // --------------------------------------------------------------------------------------
    // CRUD ROW
	// --------------------------------------------------------------------------------------
    boolean on_add_row()
    {
    	// Taken before the super call so that n is the index of the row about to be appended.
    	int n=dados.size();
    	
    	if(!super.on_add_row()) return false;
    	
    	adicionar_linha(n);
    	actualizar();
        on_row(n);

        return true;
    }

    /**
     * Copying rows is disabled.
     */
    boolean on_copy_row()
    {
    	return false;
    }

    boolean on_ins_row()
    {
    	// The selected row is read before the insert; the new curriculum page goes in at that same
    	// index.
    	int n=handler.j.getSelectedRow();
    	
    	if(!super.on_ins_row(false)) return false;
    	
    	adicionar_linha(n);
    	actualizar();
        on_row(n);
        
        return true;
    }

    /**
     * Moving rows up is disabled.
     */
    boolean on_up_row()
    {
    	return false;
    }
    
    boolean on_del_row()
    {
    	// Read before the super call, which deletes this row.
    	int n=handler.j.getSelectedRow();
    	if(!super.on_del_row(true)) return false;
    	
    	Lista_Curricula.remove(n);
        ((Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N")).jTabbedPane.removeTabAt(n);

        
        // Keeps Lista_Curricula from falling below df_nlines entries by adding a page for the last
        // data row.
        if(Lista_Curricula.size()<df_nlines) adicionar_linha(dados.size()-1);

    	actualizar();

    	return true;
    }

    /**
     * Rewrites column nCol as 1, 2, 3... in row order, keeping the old values, and maps every
     * technician reference in the external-resources tables from old number to new. Example: rows
     * numbered "1" and "3" become "1" and "2", so a reference "3" becomes "2" and gets its
     * description again. A reference that matches no old number keeps its value but has its
     * description cleared to "".
     */
    void numerar(int nCol)
    {
        String[] velho=new String[dados.size()];
        String[] novo=new String[dados.size()];

        int n=1;
        for(int i=0; i<dados.size(); i++)
        {
            velho[i]=((String[])dados.elementAt(i))[nCol];
            novo[i]=Integer.toString(n++);
            ((String[])dados.elementAt(i))[nCol]=novo[i];
        }
        
        // Refreshed before the loop below, which looks technicians up in it by their new number.
        CTabelas.RecursoExt.refresh();
        
        for(int t=0; t<CBData.ActLista.Lista_RecursosExt.size(); t++)
        {
            CBTabela_ActRecursosExt tab=(CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt(t);
            // Ends any cell edit in progress before the values below are rewritten.
            tab.handler.stop_editing();

            for(int i=0; i<tab.dados.size(); i++)
            {
                String tecnico=tab.getColValue("tecnico",i);
                if(!"".equals(tecnico))
                {
                    String tecnico_d="";
                    for(int j=0; j<dados.size(); j++)
                    {
                        // Compares with the old number; the first match supplies the new number
                        // and ends the search.
                        if( tecnico==null || !tecnico.equals(velho[j])) continue;
                        tecnico=novo[j];
                        if(tecnico.length()>0)
                            tecnico_d=CTabelas.RecursoExt.lookup(0, tecnico, 1);

                        break;
                    }
                        
                    tab.setColValue("tecnico_d", i, tecnico_d);
                    tab.setColValue("tecnico", i, tecnico);
                }
            }
            
            // Repopulates that table's technician combo so it shows the new numbering.
            if(tab.pessoalSC!=null)
                CTabelas.RecursoExt._populateComboBox(tab.pessoalSC);	
        }

    }
    
    /**
     * Renumbers first so that the tab titles built by actualizar(int) use the new numbers.
     */
    void actualizar()
    {
    	numerar(0);
    	
        for(int i=0; i<dados.size(); i++)
            actualizar(i);
    }

    void actualizar(int nRow)
    {
    	String nome=getColValue("nome",nRow);
    	String nif=getColValue("nif",nRow);
    	
        // Names longer than 11 characters are cut to 8 plus "...", so a 14-character name shows as
        // 11 characters; shorter names stay whole.
        String small=nome.length()>11 ? nome.substring(0,8)+"..." : nome;

    	Frame_CurricExt_N  curr_N = (Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N") ;
        Frame_CurricTec curr=((CBRegisto_CurricTec)Lista_Curricula.get(nRow)).PAG;

        curr.getJTextField_Nome().setText(nome);
        curr.getJTextField_NIF().setText(nif);
        
        // Also sets the record's own fields, so its stored values match the text shown.
        curr.CBData_CurricTec.getByName("nome").setStringValue(nome);
        curr.CBData_CurricTec.getByName("nif").setStringValue(nif);
        
        // The tooltip carries the full name and the title the shortened one, both after the
        // 1-based row number.
        curr_N.jTabbedPane.setToolTipTextAt(nRow,  (nRow+1)+" - "+nome);
        curr_N.jTabbedPane.setTitleAt      (nRow,  (nRow+1)+" - "+small);
        
    }

    /**
     * Renumbers on every edit, then syncs id and description pairs in both directions through
     * lookups (column 0 id, column 1 description); an empty value clears the partner. A changed
     * entity description also pushes the new entity id into ent_ext of every external-resources
     * row assigned to this technician's number.
     */
    void on_update(String colname,int nRow, String v)
    {
    	numerar(0);
        if( colname.equals("entidade"))
        {
            String entidade_d="";
            if(v.length()>0)
                entidade_d=CTabelas.Entidades.lookup(0, v, 1);
            setColValue("entidade_d", nRow, entidade_d);
        }
        if( colname.equals("entidade_d"))
        {
            String entidade="";
            if(v.length()>0)
                entidade=CTabelas.Entidades.lookup(1,v,0);
            setColValue("entidade", nRow, entidade);
            
            String n_ordem=getColValue("n_ordem",nRow);
            // A row with no order number can't be referenced by any activity, so there is nothing
            // to pass on.
            if(n_ordem.length()<=0) return;

            // actualizar recursos extra
            for (int j=0; j<CBData.ActLista.dados.size(); j++)
            {
                CBTabela_ActRecursosExt rec_ext=(CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt(j);
                
                for (int i=0; i<rec_ext.dados.size();i++)
                {
                    String tecnico=rec_ext.getColValue("tecnico",i);
                    if( tecnico.equals(n_ordem))
                    {
                        rec_ext.setColValue("ent_ext", i, entidade);
                        // Calls that table's own update after setting the value, so it reacts as
                        // if ent_ext had been edited there.
                        rec_ext.on_update("ent_ext", i, entidade);
                    }
                }
            }
        }
        if( colname.equals("categ"))
        {
            String categoria_d="";
            if(v.length()>0)
                categoria_d=CTabelas.Categorias.lookup(0, v, 1);
            setColValue("categ_d", nRow, categoria_d);
        }		
        if( colname.equals("categ_d"))
        {
            String categoria="";
            if(v.length()>0)
                categoria=CTabelas.Categorias.lookup(1,v,0);
            setColValue("categ", nRow, categoria);
        }		
        if( colname.equals("nif") || colname.equals("nome")) actualizar(nRow);
        
    }

    /**
     * Returns false and shows an error when any external-resources row refers to a technician
     * number equal to or above the selected row's number. Example: with row 3 selected and an
     * activity using technician 4, the action is refused. Returns true when the row has no number
     * or the activity list hasn't started. option is the verb shown in the message.
     */
    boolean del_ins_ok(String option)
    {
    	handler.stop_editing();
    	
    	int n=handler.j.getSelectedRow();
    	boolean emp_ok=false;
    	String msg="";
    	
    	String n_ordem=getColValue("n_ordem",n);

    	if(n_ordem.length()<=0) return true;
    	
    	if(!CBData.ActLista.started) return true;
    	
    	for(int x=0; x<CBData.ActLista.Lista_RecursosExt.size(); x++)
        {
          CBTabela_ActRecursosExt rec_ext=(CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt(x);
                               
          for (int j=0; j<rec_ext.dados.size();j++)
          {
                String tecnico=rec_ext.getColValue("tecnico",j);
                if(tecnico.length()<=0) continue;

                if(Integer.parseInt(tecnico)>=Integer.parseInt(n_ordem))
                {
                        emp_ok=true; 
                        msg="Já existem Actividades atribuídas ao Técnico com o N.º "+n_ordem+" ou superior.\n"+
                             "Impossível "+option+" Linha!";
                        break;
                }
          }
          
          // Checked after each activity table, so scanning stops at the first table with a hit.
          if (emp_ok)
          {
              JOptionPane.showMessageDialog(null,msg, option+" Linha",JOptionPane.ERROR_MESSAGE,null);
              return false;
          }
        }

        return true;
    }
    
	// --------------------------------------------------------------------------------------
	// XML
	// --------------------------------------------------------------------------------------
    String xmlPrintInternal(int row)
    {
    	// Wraps the curriculum record of the given row in a Curricula element.
    	String xml="";
    	xml+="<Curricula>\n";
    	xml+=((CBRegisto_CurricTec)Lista_Curricula.elementAt(row)).xmlPrint();
    	xml+="</Curricula>\n";
    	return xml;
    }
    
    /**
     * Index of the Reg element being read, -1 before the first; Clear resets it so the next load
     * starts again at row 0.
     */
    int xml_input_counter=-1;
    public void Clear(){ xml_input_counter=-1; super.Clear(); }
    
    public void xmlBegin(String path)
    {
        if( path.endsWith("/PessoalSC/Reg"))
        {
        	xml_input_counter++;
        	// A row is added only when the input has more Reg elements than the table has rows;
        	// adding one also creates its curriculum record, which getHandler then returns. Other
        	// paths are not passed to super.
        	if(dados.size()<xml_input_counter+1) on_add_row();
            super.xmlBegin(path);
        }
    }
    

	// --------------------------------------------------------------------------------------
	// XML HANDLING -- Redefinicao dos metodos do XMLDataHandler
	// --------------------------------------------------------------------------------------

    public XMLDataHandler getHandler(String path)
    {
        // A nested Curricula element goes to the curriculum record of the current Reg; any other
        // path gets null.
        if(path.endsWith("/Curricula")) return (CBRegisto_CurricTec)Lista_Curricula.elementAt(xml_input_counter);
    	return null;
    }

    /**
     * When the entity or category id is written, its description is written beside it.
     */
    String on_xml(String tag,int row,String v)
	{
    	String s="";
        if( tag.equals("entidade")) s+=_lib.xml_encode("entidade_d",getColValue("entidade_d",row));
        if( tag.equals("categ"   )) s+=_lib.xml_encode("categ_d"   ,getColValue("categ_d" ,row));
        return s;
	}

    /**
     * Rebuilds the two-level header. For the ano_cand tag with a positive year Y, the year labels
     * and column names become Y..Y+4; a year of zero or less keeps "Ano 0".."Ano 4". Header
     * positions skip the two id columns, so leaf columns run 0 to 9.
     */
    public void on_external_update(String tag)
    {
        if(!started) return;
    	
    	String [] anos = {"Ano 0","Ano 1","Ano 2", "Ano 3", "Ano 4"};
        
    	if(tag.equals("ano_cand"))
    	{
    		int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
    		if(ano>0)
    		{
    			anos[4]=Integer.toString(ano+4);
    			anos[3]=Integer.toString(ano+3);
    			anos[2]=Integer.toString(ano+2);
    			anos[1]=Integer.toString(ano+1);
    			anos[0]=Integer.toString(ano);
    		}
    		cols[getColIndex("ano_4")].col_name="Custo/Hora - "+anos[4];
    		cols[getColIndex("ano_3")].col_name="Custo/Hora - "+anos[3];
    		cols[getColIndex("ano_2")].col_name="Custo/Hora - "+anos[2];
    		cols[getColIndex("ano_1")].col_name="Custo/Hora - "+anos[1];
    		cols[getColIndex("ano_0")].col_name="Custo/Hora - "+anos[0];
    	}
        
        ui=new GroupableTableHeaderUI();
        
        ui.setH(2,PAG.getJTable_PessoalSC());
        // Inicializar Header
        ui.add_col(0,0, 1,2, "N.º");
        ui.add_col(1,0, 1,2, "NIF");
        ui.add_col(2,0, 1,2, "Técnico Afecto");
        ui.add_col(3,0, 1,2, "<html><center>Entidade<br>Sub-Contratada</center></html>");
        ui.add_col(4,0, 1,2, "Categoria");
        // The cost group spans the five year columns on header row 0, with one year label each on
        // row 1; the other headers span both rows.
        ui.add_col(5,0, 5,1, "Custo/ Hora");
            ui.add_col(5,1, 1,1, anos[0]);
            ui.add_col(6,1, 1,1, anos[1]);
            ui.add_col(7,1, 1,1, anos[2]);
            ui.add_col(8,1, 1,1, anos[3]);
            ui.add_col(9,1, 1,1, anos[4]);

        PAG.getJTable_PessoalSC().getTableHeader().setUI(ui);
    }
    

	// --------------------------------------------------------------------------------------
	// Output: Validacao
	// --------------------------------------------------------------------------------------
    CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list,""); }
    
    /**
     * Skips empty rows. The mask requires name, entity, category and all five hourly costs; NIF
     * and the id columns are not flagged. nt is appended to the group title.
     */
    CHValid_Grp validar(CHValid_Grp err_list,String nt)
    {
    	if(err_list==null) err_list=new CHValid_Grp(this,"Técnicos de entidades de investigação por contrato e assistência técnica, científica e consultoria"+nt);
		if(!started) return err_list;
		
		for(int j=0; j<dados.size(); j++) 
		{
			if(isRowEmpty(j)) continue;
		    String mask="--R-R-RRRRRR";
		    TabError[] e=isIncompletAll(j, mask);
		    
		    for(int ii=0; e!=null && ii<e.length; ii++)
		    	err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
    }
    

}
