/*
 * Builds and checks an editable six-column table of innovative characteristics tied to the table
 * and scroll pane of the "FundamTecn" page. Both constructors set the tag and page, then call
 * initialize, which defines the columns, creates the initial data, attaches the handler and a key
 * listener, and sets the column widths. validar adds messages to an error group for an empty list,
 * for incomplete rows, and for importance values that do not total 100.
 */
package fme;

/**
 * Caracteristicas do objecto de produção<br> 
 */
class CBTabela_CaracObjProd extends CBTabela {
	   
	   Frame_FundamTecn PAG;
	   public String getPagina() { return "FundamTecn";}
	   
	   CBTabela_CaracObjProd() { 
		   tag="CaracObjProd";
		   PAG =(Frame_FundamTecn)fmeFrame.Paginas.getPage("FundamTecn");
		   // initialize is skipped when the page is not found, because it reads the page's table
		   // and scroll pane.
		   if (PAG==null) { return;}
		   initialize(); 
	   }
	   
	   CBTabela_CaracObjProd(Frame_FundamTecn PAG) {
		   tag="CaracObjProd";
		   this.PAG=PAG;
		   initialize();
	   }
	   
	   void initialize() { 
				started=true;
				
				{ 	cols=new CHTabColModel[6];
					cols[0]=new CHTabColModel("caract","Características<br>Inovadoras",true, true ,true , null);
					cols[1]=new CHTabColModel("unidade","Unidade<br>de medida",true, true ,true , null);
					cols[2]=new CHTabColModel("estado","Estado da Arte",true, true ,true , null);
					cols[3]=new CHTabColModel("situacao","Situação no<br>Mercado",true, true ,true , null);
					cols[4]=new CHTabColModel("objectivos","Objectivos<br>do Projecto",true, true ,true , null);
					// Only the importance column gets a validator, the percentage one.
					cols[5]=new CHTabColModel("importancia","Importância<br>Relativa<br>(%)",true, true ,true , CFLib.VLD_PERC);
				}
				init_dados(4);
				
		   init_handler(PAG.getJTable_CaracObjProd());
		   
		   // Listenners
		   PAG.getJTable_CaracObjProd().addKeyListener(new TableKeyListener(this));
		   
		   { // Larguras relativas das colunas
			    // The six width fractions below add up to 1.005 of this width.
			    handler.width=PAG.getJScrollPane_CaracObjProd().getWidth()-20;
				handler.set_col_text(0,0.25,null);
				handler.set_col_text(1,0.10,null);
				handler.set_col_text(2,0.15,null);
				handler.set_col_text(3,0.15,null);
				handler.set_col_text(4,0.255,null);
				handler.set_col_text(5,0.10,"R");
		   }

		}

		/**
		 * Apenas útil para colunas com algum campo de pesquisa
		 */
		void on_update(String tag, int nRow, String v) { }

		/** 
		 *	Valida todos os dados da tabela<br>
		 */
		CHValid_Grp validar(CHValid_Grp err_list) {
			if (err_list==null) { err_list=new CHValid_Grp(this,"Quantificação das características e objectivos ..."); }
			// Before initialize has run, the group comes back without any checks.
			if (!started) { return err_list;  }
				
			// 1- Lista nao pode estar vazia
			if (isEmpty()) { err_list.add_msg(new CHValid_Msg("carac_obj","Lista vazia")); }
			
			// 2- Todas tem de estar completas
			{ for(int j=0;j<dados.size();j++) {
				// The mask has one character for each of the six columns.
				String mask="RRRRRR";
				TabError[] e= isIncompletAll(j,mask);
				for(int ii=0;e!=null && ii<e.length;ii++) {
					err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
				} }
			}
			
			// 3- Valor percentuais têm que ter valor total 100%
			{
				double sum=getSum("importancia");
				// The sum is rounded with _lib.round before it is compared, not compared exactly.
				if (_lib.round(sum)!=100) {
					err_list.add_msg(new CHValid_Msg("100%","Deve indicar as Características de forma a que o total da Importância Relativa (%) seja 100%"));
				}
			}
			return err_list;
		}
		
}
