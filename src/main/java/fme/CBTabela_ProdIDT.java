/*
 * Backs the table of new products on the CurricIDT page, with designation, development origin as
 * an id and description pair, launch year, and share of sales for the last three years. Lookups in
 * OrigemDesenv keep the origin pair in step, and the ano_cand parameter relabels the three
 * percentage columns. Validation ties the list to the prod_idt field: the list must hold rows when
 * it is "1" and be empty when it is "0".
 */
package fme;

class CBTabela_ProdIDT extends CBTabela
{
        /**
         * The table sits on the CurricIDT page, although its tag is ProdIDT.
         */
        public String getPagina() {return "CurricIDT";}

	/* ****************************************************************
	 * Frames/Handlers
	 * *****************************************************************/

        Frame_CurricIDT PAG;

        /**
         * Without a registered CurricIDT frame it returns before initialize, leaving cols and
         * handler unset.
         */
        CBTabela_ProdIDT()
	{
		tag = "ProdIDT";

		PAG = (Frame_CurricIDT)fmeFrame.Paginas.getPage("CurricIDT");
		if (PAG==null) return;
		initialize();
	}

	CBTabela_ProdIDT(Frame_CurricIDT p)
	{
		tag = "ProdIDT";

		PAG = p;
		initialize();
	}

	void initialize()
	{
		started = true;
		
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel("design", "Designação do Produto", true , true , true , null);
		cols[1] = new CHTabColModel("origem", "Origem do Desenvolvimento (id)", true, false, false, null);
		cols[2] = new CHTabColModel("origem_d", "Origem do Desenvolvimento", false, true, true, null);
		cols[3] = new CHTabColModel("ano_lanc", "Ano de<br>Lançamento", true, true, true, CFLib.VLD_INT);
		cols[4] = new CHTabColModel("pvend_2", "Ano -2", true, true, true, CFLib.VLD_PERC_0);
		cols[5] = new CHTabColModel("pvend_1", "Ano -1", true, true, true, CFLib.VLD_PERC_0);
		cols[6] = new CHTabColModel("pvend_0", "Ano 0" , true, true, true, CFLib.VLD_PERC_0);
		init_dados(4);

		init_handler(PAG.getJTable_ProdIDT());
		PAG.getJTable_ProdIDT().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_ProdIDT().getWidth()-20;

		// An empty tag builds the header with the default year labels.
		on_external_update("");

		handler.set_col_text(0, 0.25  , null);
		handler.set_col_comboS(2, 0.25  , null, CTabelas.OrigemDesenv, 1, 260);
		handler.set_col_text(3, 0.125 , null);
		handler.set_col_text(4, 0.125, "R");
		handler.set_col_text(5, 0.125, "R");
		handler.set_col_text(6, 0.125, "R");
		
		CBData.Params.bind_ano_cand_update(this);
	}
	
	// --------------------------------------------------------------------------------------
	// Autocalcular, Validacao, etc
	// --------------------------------------------------------------------------------------
	void on_update(String tag,int nRow, String v)
	{
		// Keeps the origin id and description in step by lookup (column 0 id, column 1
		// description); an empty value clears the partner.
		if( tag.equals("origem"))
		{
			String origem_d="";
			if(v.length()>0) origem_d=CTabelas.OrigemDesenv.lookup(0, v, 1);
			setColValue("origem_d", nRow, origem_d);
		}
		if( tag.equals("origem_d"))
		{
			String origem="";
			if(v.length()>0) origem=CTabelas.OrigemDesenv.lookup(1,v,0);
			setColValue("origem", nRow, origem);
		}		
	}

	// --------------------------------------------------------------------------------------
	// XML HANDLING -- Redefinicao dos metodos do XMLDataHandler
	// --------------------------------------------------------------------------------------
	String on_xml(String tag,int row,String v)
	{
		String s="";
		// When the origin id is written, its description is written beside it.
		if( tag.equals("origem")) s+=_lib.xml_encode("origem_d",getColValue("origem_d",row));
		return s;
	}

    public void on_external_update(String tag)
    {
    	if(!started) return;
    	String [] anos = {"Ano 0","Ano -1","Ano -2"};
    	if(tag.equals("ano_cand"))
    	{
			// A year Y gives labels Y-2, Y-1 and Y; anos[2] is the oldest, matching pvend_2 in the
			// leftmost percentage column.
			int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
			if(ano>0)
			{
				anos[2]=Integer.toString(ano-2);
				anos[1]=Integer.toString(ano-1);
				anos[0]=Integer.toString(ano);
			}
			cols[getColIndex("pvend_2")].col_name=anos[2];
			cols[getColIndex("pvend_1")].col_name=anos[1];
			cols[getColIndex("pvend_0")].col_name=anos[0];
    	}
        ui=new GroupableTableHeaderUI();
        
        // Three header rows: the first three headers span all three, the percentage group spans
        // rows 0 and 1, and the year labels sit on row 2.
        ui.setH(3,PAG.getJTable_ProdIDT());
        // Inicializar Header
        ui.add_col(0,0, 1,3, "Designação do Produto");
        ui.add_col(1,0, 1,3, "Origem do Desenvolvimento");
        ui.add_col(2,0, 1,3, "<html><center>Ano de<br>Lançamento</center></html>");
        ui.add_col(3,0, 3,2, "<html><center>% das Vendas no Volume<br>de Vendas da Empresa</center></html>");
            ui.add_col(3,2, 1,1, anos[2]);
            ui.add_col(4,2, 1,1, anos[1]);
            ui.add_col(5,2, 1,1, anos[0]);

        PAG.getJTable_ProdIDT().getTableHeader().setUI(ui);
      	
    }

	// --------------------------------------------------------------------------------------
	// Output: Validacao
	// --------------------------------------------------------------------------------------
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if(err_list==null) err_list=new CHValid_Grp(this,"Novos produtos lançados pela empresa nos últimos três anos");
		if(!started) return err_list;
		
		// An empty list is an error when prod_idt is "1"; a filled list when it is "0" is reported
		// once, with no row checks.
		if(isEmpty() && CBData.CurricIDT.getByName("prod_idt").v.equals("1"))
			err_list.add_msg(new CHValid_Msg("prodidt", "Lista vazia"));
		if (!isEmpty() && CBData.CurricIDT.getByName("prod_idt").v.equals("0"))
		{
			err_list.add_msg(new CHValid_Msg("prodidt", "Lista - Neste Caso Não Preenche"));
			return err_list;
		}

		for(int j=0; j<dados.size(); j++) 
		{
		    // Every column except the origin id is required.
		    String mask="R-RRRRR";
		    TabError[] e=isIncompletAll(j, mask);
		    
		    for(int ii=0; e!=null && ii<e.length; ii++)
		    	err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}

}
