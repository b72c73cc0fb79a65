/*
 * Keeps a project's investment table, where each row is one expense with its quantity, cost,
 * investment and eligible amounts, expense class, accounting heading, entity, establishment and
 * location. The constructor reads the QInv page's settings, defines 24 columns and binds text,
 * check and combo editors to the page's JTable. Each cell edit goes through on_update, which keeps
 * code and description columns paired and cascades entity to establishment to municipality to NUTS
 * II region. It then calls calc_dados_projecto, which pushes totals and per-year sums into the
 * shared CBData project and financing tables. validar checks rows against required columns,
 * project dates, the reference year and the NUTS II shares left by the last recalculation, while
 * on_xml adds derived columns when rows are written.
 */
package fme;

class CBTabela_QInv extends CBTabela
{
	/**
	 * Page key; the constructor fetches the same "QInv" page from fmeFrame.Paginas.
	 */
	public String getPagina() { return "QInv"; }

	// combo boxes das colunas especiais
	public SteppedComboBox cboEstabs=null, cboEntidades=null, cboActiv=null, cboActivIDT=null;

	/**
	 * Page that owns the JTable and scroll pane and supplies the column settings; it stays null
	 * when no QInv page is registered.
	 */
	Frame_QInv P12;

	/**
	 * col_activ and col_activ_idt are set in the constructor and switch the activity columns on in
	 * the column models and among the required columns in validar.
	 */
	boolean col_coop=false, col_conj=false, col_activ=false, col_activ_idt=false;


/***********************************************************************************
Construtor
************************************************************************************/
	CBTabela_QInv()
	{
		tag="Inv";
		// The page must already be registered in fmeFrame.Paginas under "QInv" when this object is
		// created.
		P12 = (Frame_QInv)fmeFrame.Paginas.getPage("QInv");
		// Without the page there is no table to bind, so construction stops here and started is
		// not set by this constructor.
		if (P12==null) return;
		started=true;

		// Each flag is true only when the page setting equals "S" exactly; a null setting would
		// throw here.
		col_coop=P12.coluna_coop.equals("S");
		col_activ=P12.coluna_activ.equals("S");
		col_activ_idt=P12.coluna_activ_idt.equals("S");

		// The "(id)" and "_d" columns hold a code and its description. Positions matter because
		// validar's mask and the handler setup below both count on this order of 24 columns.
		cols = new CHTabColModel[24];
		int ix=0;
		cols[ix++]=new CHTabColModel("n_ordem","N.º", true,true,true,CFLib.VLD_INT);
		cols[ix++]=new CHTabColModel("design","Designação", true,true,true,null);
		cols[ix++]=new CHTabColModel("excepcao","Excepção", true,true,true,null); cols[ix-1].is_check=true;
		cols[ix++]=new CHTabColModel("calendario","Aquisição<br>(aaaa-mm)", true,true,true,CFLib.VLD_ANO_MES);
		cols[ix++]=new CHTabColModel("unidade","Unidade",true,true,true,null);
		cols[ix++]=new CHTabColModel("quantidade","Quantidade", true,true,true,CFLib.VLD_VALOR);
		cols[ix++]=new CHTabColModel("custo_unit","Custo<br>Unitário",true,true,true,CFLib.VLD_VALOR);
		cols[ix++]=new CHTabColModel("investimento","Investimento", true,true,true,CFLib.VLD_VALOR);
		cols[ix++]=new CHTabColModel("elegivel","Elegível", true,true,true,CFLib.VLD_VALOR_0);
		cols[ix++]=new CHTabColModel("classe","Classificação das Despesas (id)", true, true, false,null);
		cols[ix++]=new CHTabColModel("classe_d","Classificação das Despesas", false, true, true,null);
		// The last argument follows col_activ here and col_activ_idt for activ_idt, where the
		// other columns pass fixed values.
		cols[ix++]=new CHTabColModel("actividade","Actividade", true,true,col_activ,null);
		cols[ix++]=new CHTabColModel("activ","Actividade",false,true,false,null);
		cols[ix++]=new CHTabColModel("activ_d","Actividade",false,true,false,null);
		cols[ix++]=new CHTabColModel("activ_idt","Cód. Activ.<br>I&DT", true,true,col_activ_idt,null);
		cols[ix++]=new CHTabColModel("poc","POC (id)", true, true, false,null);
		cols[ix++]=new CHTabColModel("poc_d","POC", false, true, true,null);
		cols[ix++]=new CHTabColModel("tx_amort","%<br>Amortização", true,true,true,CFLib.VLD_PERC);
		cols[ix++]=new CHTabColModel("entidade","Co-Promotor", true,true,true,null);
		cols[ix++]=new CHTabColModel("estab","Estab.", true,true,true,null);
		cols[ix++]=new CHTabColModel("concelho","Concelho (id)", true, true, false,null);
		cols[ix++]=new CHTabColModel("concelho_d","Concelho", false, false, true,null);
		cols[ix++]=new CHTabColModel("nuts_ii","NUT II (id)",  false, true, false,null);
		cols[ix++]=new CHTabColModel("nuts_ii_d","NUT II",  false, false, true, null);

		init_dados(14);
		// Key presses on the JTable go to a TableKeyListener tied to this table.
		init_handler(P12.getJTable_QInv());
		P12.getJTable_QInv().addKeyListener(new TableKeyListener(this));
		handler.width=P12.getJScrollPane_QInv().getWidth();
		// Editors are set by walking ix over the same positions as cols, and ix++ or ix+= steps
		// skip columns that get no editor. For example, ix++ at 9 passes classe, so classe_d at 10
		// gets the expense-type combo.
		ix=0;
		handler.set_col_text(ix++,0.08,"C");
		handler.set_col_text(ix++,0.25,null);
		handler.set_col_check(ix++,0.08);
		handler.set_col_text(ix++,0.1,null);
		handler.set_col_text(ix++,0.1,"C");
		handler.set_col_text(ix++,0.1,"R");
		handler.set_col_text(ix++,0.1,"R");
		handler.set_col_text(ix++,0.15,"R");
		handler.set_col_text(ix++,0.15,"R");
		ix++;
		handler.set_col_comboS(ix++,0.25,null,CTabelas.TipoDesp,1,280);
		// The ix++ sits outside the if, so position 11 is passed whether or not the activity combo
		// is built, keeping later editors on their own columns.
		if (col_activ) cboActiv=handler.set_col_comboD(ix,0.1,"C",CTabelas.Actividades,0,280); ix++;
		// Skips activ, activ_d, activ_idt and poc (12 to 15), landing on poc_d at 16.
		ix+=4;
		handler.set_col_comboS(ix++,0.25,null,CTabelas.Rubricas,1,320);
		handler.set_col_text(ix++,0.1,"R");
		// The entity combo is kept in a field because on_update and _filter_populate_estabs test
		// cboEntidades to decide how to get a row's entity.
		cboEntidades=handler.set_col_comboS(ix++,0.2,null,CTabelas.Empresas,1,200);
		cboEstabs=handler.set_col_comboFD(ix++,0.075,"C",CTabelas.EstabsF1,1,200);
		// Skips concelho (20) onto concelho_d (21); the later skip passes nuts_ii (22) onto
		// nuts_ii_d (23).
		ix+=1;
		handler.set_col_text(ix++,0.15,null);
		ix+=1;
		handler.set_col_text(ix++,0.15,null);

		started=true;
	}


/***********************************************************************************
Evento da tabela
************************************************************************************/
	void on_update(String colname, int nRow, String v)
	{
		// Reacts to column colname of row nRow taking value v. Several branches write other
		// columns and call on_update again for them, so one edit can ripple through description,
		// establishment, municipality and NUTS II columns. An empty v clears the dependent column
		// instead of looking it up.
		if (colname.equals("actividade"))
		{
			String actividade_d = "";
			// Looks up the activity description in Actividades, then the recursive call resolves
			// that description against ActividadesIDT to fill activ.
			if (v.length() > 0) actividade_d=CTabelas.Actividades.lookup(0,v,1);
			setColValue("activ_d", nRow, actividade_d);
			on_update("activ_d", nRow, actividade_d);
		}
		// Each pair below keeps a code and its description in step: lookup(0,v,1) maps code to
		// description and lookup(1,v,0) the reverse. They write through setColValue without
		// recursing, so a pair never loops.
		if (colname.equals("area_d")) { String area = ""; if (v.length() > 0) area = CTabelas.AreasFunc.lookup(1,v,0); setColValue("area", nRow, area); }
		if (colname.equals("activ_d")) { String activ = ""; if (v.length() > 0) activ = CTabelas.ActividadesIDT.lookup(1,v,0); setColValue("activ", nRow, activ); }
		if (colname.equals("area")) { String area_d = ""; if (v.length() > 0) area_d = CTabelas.AreasFunc.lookup(0,v,1); setColValue("area_d", nRow, area_d); }
		if (colname.equals("classe_d")) { String classe = ""; if (v.length() > 0) classe = CTabelas.TipoDesp.lookup(1,v,0); setColValue("classe", nRow, classe); }
		if (colname.equals("classe")) { String classe_d = ""; if (v.length() > 0) classe_d = CTabelas.TipoDesp.lookup(0,v,1); setColValue("classe_d", nRow, classe_d); }
		if (colname.equals("mercado_d")) { String mercado = ""; if (v.length() > 0) mercado = CTabelas.Pais.lookup(1,v,0); setColValue("mercado", nRow, mercado); }
		if (colname.equals("mercado")) { String mercado_d = ""; if (v.length() > 0) mercado_d = CTabelas.Pais.lookup(0,v,1); setColValue("mercado_d", nRow, mercado_d); }
		if (colname.equals("poc_d")) { String poc = ""; if (v.length() > 0) poc = CTabelas.Rubricas.lookup(1,v,0); setColValue("poc", nRow, poc); }
		if (colname.equals("poc")) { String poc_d = ""; if (v.length() > 0) poc_d = CTabelas.Rubricas.lookup(0,v,1); setColValue("poc_d", nRow, poc_d); }
		if (colname.equals("tipologia_d")) { String tipologia = ""; if (v.length() > 0) tipologia = CTabelas.TipoProj.lookup(1,v,0); setColValue("tipologia", nRow, tipologia); }
		if (colname.equals("tipologia")) { String tipologia_d = ""; if (v.length() > 0) tipologia_d = CTabelas.TipoProj.lookup(0,v,1); setColValue("tipologia_d", nRow, tipologia_d); }
		// While XML is being read, an establishment not registered for the row's entity is
		// dropped. Otherwise its municipality is looked up and the entity's project intervention
		// is refreshed.
		if (colname.equals("estab"))
		{
			boolean existe=false;
			if (CBData.reading_xml && v.length()>0)
			{
				// With no co-promoter list started, "0" makes the check below use
				// CBData.PromLocal.
				String empresa="0";
				if (CBData.ListaCoProm.started)
				{
					empresa=getColValue("entidade",nRow);
					// Keeps the text ending one character before the first "-", so "2 - Name"
					// gives "2"; entity values must contain a "-" for substring to work.
					if (empresa.length()>0) empresa=empresa.substring(0,empresa.indexOf("-")-1);
				}
				// A blank entity gives -1, which fails both tests below, so the establishment
				// counts as unknown.
				int emp = empresa.length()>0 ? Integer.parseInt(empresa) : -1;
				if (emp>0)
				{
					// Co-promoter n sits at index n-1 of Lista_PromLocal, so entity "2" checks
					// element 1.
					CBTabela_PromLocal pl = (CBTabela_PromLocal)CBData.ListaCoProm.Lista_PromLocal.elementAt(emp - 1);
					existe = pl.existe_estab(v);
				}
				else existe = emp==0 && CBData.PromLocal.existe_estab(v);

				// The recursive call with "" skips this XML check, clears concelho and NUTS II and
				// recalculates. The return then skips this call's own recalculation.
				if (!existe) { on_update("estab",nRow,""); setColValue("estab",nRow,""); return; } //Não importa o estabelecimento
			}
			String concelho = ""; String concelho_d = "";
			if (v.length() > 0) 
			{ 
				String empresa="0";
				if (CBData.ListaCoProm.started)
				{
					empresa=getColValue("entidade",nRow);
					if (empresa.length()>0) empresa=empresa.substring(0,empresa.indexOf("-")-1);
				}
				// EstabsF1 is filtered on column 3 by the entity code, so the lookup runs with
				// that entity's filter in place.
				CTabelas.EstabsF1.set_filter(3,empresa);
				concelho = CTabelas.EstabsF1.lookup(0,v,2);
			}
			setColValue("concelho", nRow, concelho);
			on_update("concelho", nRow, concelho);

			// Refreshes intervention data for the row's entity number, or for 0 when there is no
			// entity combo; a blank entity refreshes nothing.
			if (cboEntidades!=null)
			{
				String empresa=getColValue("entidade",nRow);
				if (empresa.length()>0)
				{
					empresa=empresa.substring(0,empresa.indexOf("-")-1);
					CBData.PromLocal.upd_interv_proj(Integer.parseInt(empresa));
				}
			}
			else CBData.PromLocal.upd_interv_proj(0);

		}
		// During XML reading, a municipality on a row without an establishment is dropped together
		// with its NUTS II values. Otherwise the description and NUTS II code are derived.
		if (colname.equals("concelho"))
		{
		  if (CBData.reading_xml && v.length()>0)
		  {
			String estab = getColValue("estab",nRow);
			if (estab.length()==0)
			{ 
				setColValue("concelho",nRow,""); //Não importa o concelho
				setColValue("concelho_d",nRow,""); //Não importa o concelho
				// The nested call with "" blanks nuts_ii_d and recalculates before the return.
				on_update("nuts_ii",nRow,""); //Não importa o nuts_ii
				setColValue("nuts_ii",nRow,""); //Não importa o nuts_ii
				return;
			}
		  }

			String concelho_d = ""; if (v.length() > 0) concelho_d = CTabelas.Concelhos.lookup(0,v,1);
			setColValue("concelho_d", nRow, concelho_d);

			if (v.length() > 0) 
			{
				// Reads column 2 of the entry after the one getIndexFromCode returns, the same +1
				// offset used when selecting in the establishment combo. It keeps the first three
				// characters as the NUTS II code, so that value must be at least three long.
				int idx=CTabelas.Concelhos.getIndexFromCode(v)+1;
				String nuts=CTabelas.Concelhos.getColFromIndex(idx,2).substring(0,3);
				// A code of "999" or blank leaves both NUTS columns empty instead of looking up a
				// region.
				if (nuts.length()>0 && !nuts.equals("999"))
				{
					setColValue("nuts_ii", nRow, nuts);
					on_update("nuts_ii", nRow, nuts);
				}
				else 
				{
					setColValue("nuts_ii", nRow, "");
					setColValue("nuts_ii_d", nRow, "");
				}
			}
			else 
			{
				// With no municipality, the nested call clears the NUTS II description first, then
				// the code is blanked.
				on_update("nuts_ii", nRow, "");
				setColValue("nuts_ii", nRow, "");
			}
		}
		// A new entity invalidates the establishment, so it is cleared and the cascade empties
		// municipality and NUTS II.
		if (colname.equals("entidade"))
		{
			if (cboEntidades!=null)
			{
				setColValue("estab",nRow,"");
				on_update("estab",nRow,"");
			}
		}
		if (colname.equals("nuts_ii"))
		{
			String nuts_ii_d = ""; if (v.length() > 0) nuts_ii_d = CTabelas.NUTS_II.lookup(0,v,1);
			setColValue("nuts_ii_d", nRow, nuts_ii_d);
		}

		// Runs at the end of every branch, including nested calls, so one edit may recompute
		// totals several times.
		calc_dados_projecto();
		handler.j.repaint();
	}

	/**
	 * Refills the establishment combo for row with the establishments of that row's entity and
	 * reselects the row's current one. Entity "0" is used when there is no entity combo, and a
	 * blank entity leaves only an empty item.
	 */
	void _filter_populate_estabs(SteppedComboBox cboEstabs, int row)
	{
		String empresa="";
		if (cboEntidades!=null)
		{
			empresa=getColValue("entidade",row);
			if (empresa.length()>0) empresa=empresa.substring(0,empresa.indexOf("-")-1);
		}
		else empresa="0";

		String estabs=getColValue("estab",row);

		if (empresa.length()==0)
		{
			cboEstabs.removeAllItems();
			cboEstabs.addItem("");
		}
		else
		{
			CTabelas.EstabsF1.set_filter(3,empresa);
			CTabelas.EstabsF1._populateComboBox(cboEstabs,0);
		}
		// Selection is offset by one from getIndexFromCode, so index 0 selects item 1; a negative
		// index leaves the selection as populated.
		if (estabs.length()>0) { int n=CTabelas.EstabsF1.getIndexFromCode(estabs); if (n>=0) cboEstabs.setSelectedIndex(n+1); }
	}

/***********************************************************************************
XML encode auxiliar
************************************************************************************/
	String on_xml(String tag, int row, String v)
	{
		// Returns extra XML elements to write after the element named tag for row, and an empty
		// string for other tags. These are the description columns, plus the NUTS II code and
		// description after concelho, so derived values without an editor are still written.
		String s = "";
		if (tag.equals("classe")) { s += _lib.xml_encode("classe_d",getColValue("classe_d",row)); }
		if (tag.equals("actividade")) { s += _lib.xml_encode("activ",getColValue("activ",row)); s += _lib.xml_encode("activ_d",getColValue("activ_d",row)); }
		if (tag.equals("poc")) { s += _lib.xml_encode("poc_d",getColValue("poc_d",row)); }
		if (tag.equals("tipologia")) { s += _lib.xml_encode("tipologia_d",getColValue("tipologia_d",row)); }
		if (tag.equals("area")) { s += _lib.xml_encode("area_d",getColValue("area_d",row)); }
		if (tag.equals("mercado")) { s += _lib.xml_encode("mercado_d",getColValue("mercado_d",row)); }
		if (tag.equals("custos")) { s += _lib.xml_encode("custos_d",getColValue("custos_d",row)); }
		if (tag.equals("concelho")) 
		{ 
			s += _lib.xml_encode("concelho_d",getColValue("concelho_d",row)); 
			s += _lib.xml_encode("nuts_ii",getColValue("nuts_ii",row));
			s += _lib.xml_encode("nuts_ii_d",getColValue("nuts_ii_d",row));
		}
		return s;
	}

	
/***********************************************************************************
Recalcular os dados do Candidato em função dos Investimentos/Quadro de Investimento
************************************************************************************/
	void calc_dados_projecto()
	{
		// Before the financing table has started, nothing is recomputed, not even the totals.
		if (!CBData.Finan.started) return;
		// Grand totals over all rows, rounded, go both to CBData strings and to the DadosProjecto
		// fields.
		double inv=_lib.round(getSum("investimento"));
		CBData.investimento=_lib.to_string(inv);
		CBData.DadosProjecto.getByName("investimento").setStringValue(Double.toString(inv));
		double eleg=_lib.round(getSum("elegivel"));
		CBData.elegivel=_lib.to_string(eleg);
		CBData.DadosProjecto.getByName("elegivel").setStringValue(Double.toString(eleg));

// Repetir os investimentos e elegível por ano no quadro de financiamento
		String ano_cand = CBData.Params.getByName("ano_cand").getStringValue();
		// Per-year figures need the reference year; without one, only the totals above are
		// updated.
		if (ano_cand.length()>0)
		{
			// Rows 20 and 21 of the financing table, found through linha, take investment and
			// eligible amounts per year.
			int row_inv = CBData.Finan.linha(20);
			int row_eleg = CBData.Finan.linha(21);
			int ano = Integer.parseInt(ano_cand);
			{
			// Columns 2 to 8 take years ano-1 to ano+5, so with ano 2010 column 2 gets 2009 and
			// column 8 gets 2015. Here only rows whose entity code is "0" are summed.
			String inv_1=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano-1),"0")));
			((String[])CBData.Finan.dados.elementAt(row_inv))[2]=inv_1;
			String eleg_1=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano-1),"0")));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[2]=eleg_1;

			String inv0=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano),"0")));
			((String[])CBData.Finan.dados.elementAt(row_inv))[3]=inv0;
			String eleg0=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano),"0")));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[3]=eleg0;

			String inv1=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+1),"0")));
			((String[])CBData.Finan.dados.elementAt(row_inv))[4]=inv1;
			String eleg1=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+1),"0")));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[4]=eleg1;

			String inv2=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+2),"0")));
			((String[])CBData.Finan.dados.elementAt(row_inv))[5]=inv2;
			String eleg2=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+2),"0")));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[5]=eleg2;

			String inv3=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+3),"0")));
			((String[])CBData.Finan.dados.elementAt(row_inv))[6]=inv3;
			String eleg3=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+3),"0")));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[6]=eleg3;

			String inv4=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+4),"0")));
			((String[])CBData.Finan.dados.elementAt(row_inv))[7]=inv4;
			String eleg4=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+4),"0")));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[7]=eleg4;

			String inv5=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+5),"0")));
			((String[])CBData.Finan.dados.elementAt(row_inv))[8]=inv5;
			String eleg5=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+5),"0")));
			((String[])CBData.Finan.dados.elementAt(row_eleg))[8]=eleg5;

			CBData.Finan.on_update("val_p1",row_inv,""); //Para recalcular os dados da empresa
			CBData.Finan.on_update("val_p1",row_eleg,""); //Para recalcular os dados da empresa
			}

		//Fazer o mesmo para os co-promotores
			for(int i=0; i<CBData.ListaCoProm.dados.size(); i++)
			{
				// Co-promoter i has entity code i+1 and financing table i in Lista_Financiamento,
				// which must hold at least as many tables as ListaCoProm has rows.
				CBTabela_Finan fin=(CBTabela_Finan) CBData.ListaCoProm.Lista_Financiamento.elementAt(i);
				row_inv = fin.linha(20);
				row_eleg = fin.linha(21);

				String inv_1=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano-1),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_inv))[2]=inv_1;
				String eleg_1=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano-1),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_eleg))[2]=eleg_1;

				String inv0=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_inv))[3]=inv0;
				String eleg0=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_eleg))[3]=eleg0;

				String inv1=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+1),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_inv))[4]=inv1;
				String eleg1=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+1),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_eleg))[4]=eleg1;

				String inv2=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+2),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_inv))[5]=inv2;
				String eleg2=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+2),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_eleg))[5]=eleg2;

				String inv3=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+3),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_inv))[6]=inv3;
				String eleg3=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+3),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_eleg))[6]=eleg3;

				String inv4=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+4),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_inv))[7]=inv4;
				String eleg4=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+4),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_eleg))[7]=eleg4;

				String inv5=     _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(ano+5),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_inv))[8]=inv5;
				String eleg5=     _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(ano+5),Integer.toString(i+1))));
				((String[])fin.dados.elementAt(row_eleg))[8]=eleg5;

				fin.on_update("val_p1",row_inv,""); //Para recalcular os dados da empresa
				fin.on_update("val_p1",row_eleg,""); //Para recalcular os dados da empresa
			}

		//Calcular as percentagens de investimento internacional e por NUTS II
			double internac=0, nute_101=0, nute_102=0, nute_103=0, nute_104=0, nute_105=0, inv_0=0;
			// inv_0 is the unrounded sum over all rows, and each NUTS II share is that region's
			// investment over it: 600 in "103" and 400 in "101" give 60 and 40. With no investment
			// each division is 0/0, which is NaN in double arithmetic.
			for(int i=0; i<dados.size(); i++)
			{
				inv_0+=_lib.to_double(getColValue("investimento",i));
				if (getColValue("nuts_ii",i).equals("101")) nute_101+=_lib.to_double(getColValue("investimento",i));
				if (getColValue("nuts_ii",i).equals("102")) nute_102+=_lib.to_double(getColValue("investimento",i));
				if (getColValue("nuts_ii",i).equals("103")) nute_103+=_lib.to_double(getColValue("investimento",i));
				if (getColValue("nuts_ii",i).equals("104")) nute_104+=_lib.to_double(getColValue("investimento",i));
				if (getColValue("nuts_ii",i).equals("105")) nute_105+=_lib.to_double(getColValue("investimento",i));
			}
			double perc_internac = (internac/inv)*100;
			CBData.perc_internac=_lib.to_string(perc_internac);
			// These shares are the values validar reads for its NUTS II 103 and 105 warning.
			double perc_nute_101 = (nute_101/inv_0)*100;
			CBData.nuts_ii_101=_lib.to_string(perc_nute_101);
			double perc_nute_102 = (nute_102/inv_0)*100;
			CBData.nuts_ii_102=_lib.to_string(perc_nute_102);
			double perc_nute_103 = (nute_103/inv_0)*100;
			CBData.nuts_ii_103=_lib.to_string(perc_nute_103);
			double perc_nute_104 = (nute_104/inv_0)*100;
			CBData.nuts_ii_104=_lib.to_string(perc_nute_104);
			double perc_nute_105 = (nute_105/inv_0)*100;
			CBData.nuts_ii_105=_lib.to_string(perc_nute_105);

//Se existirem investimentos em anos diferentes
			boolean year_out=false;
			for(int i=0; i<dados.size(); i++)
			{
				if (getColValue("calendario",i).length()==7)
				{
					int ano_qi=Integer.parseInt(getColValue("calendario",i).substring(0,4));
					if (ano_qi<ano-1 || ano_qi>ano+1) { year_out=true; return;} 
				}
			}
			return;
		}
	}


	// Devolve a soma por ano/promotor
	double getSumEntidade(final String colName,final String ano,final String ent)
	{
		// Sums colName over rows whose entity code equals ent and whose calendario starts with
		// year ano. Rows with a blank value or blank entity never count, and for elegivel, rows of
		// class "999" are left out. The running total is rounded after each addition.
		double v=0;
		int n=getColIndex(colName);
		int classe=getColIndex("classe");
		int calend=getColIndex("calendario");
		int ent_col=getColIndex("entidade");

		int nRows=dados.size();
		for (int i=0; i<nRows; i++)
		{
			String s=((String[])dados.elementAt(i))[n];
			if (s.length()>0)
			{
				String e=((String[])dados.elementAt(i))[ent_col];
				if (e.length()!=0)
				{
					// Same entity-code extraction as on_update: "2 - Name" gives "2".
					e=e.substring(0,e.indexOf("-")-1);
					if (e.equals(ent))
					{
						// Class "999" rows still count toward investimento but not toward
						// elegivel, matching validar's warning for such rows.
						if (!colName.equals("elegivel") || !((String[])dados.elementAt(i))[classe].equals("999"))
						{
							String s1=((String[])dados.elementAt(i))[calend];

							// Compares only the four-digit year of the aaaa-mm value, so "2011-05"
							// counts for ano "2011".
							if (s1.length()>0 && s1.substring(0,4).equals(ano))
							{
								v=_lib.round(v+Double.parseDouble(s));
							}
						}
					}
				}
			}
		}
		return v;
	}


/**************************
Validação
**************************/
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		// Ends any cell edit first so the value being typed is part of the checks.
		handler.stop_editing();
		// Uses the caller's group when one is given, so messages from several tables can collect
		// in one list.
		if (err_list==null) err_list = new CHValid_Grp(this,"Quadro de Investimentos");

		if (isEmpty())
			err_list.add_msg(new CHValid_Msg("q_invest","Lista vazia"));

		for (int i=0; i<dados.size(); i++)
		{
			// One character per column, with 'R' on n_ordem, design, calendario, investimento,
			// elegivel, classe_d, poc_d, entidade and estab. The activity columns are added only
			// when shown. The mask must stay 24 long and in column order.
			StringBuffer mask=new StringBuffer("RR-R---RR-R-----R-RR----");
			if (col_activ) mask.setCharAt(getColIndex("actividade"),'R');
			if (col_activ_idt) mask.setCharAt(getColIndex("activ_idt"),'R');
			TabError e[] = isIncompletAll(i,mask.toString());
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));

	//Validação de datas
			int col_calend = CBData.QInv.getColIndex("calendario"); //Investimentos
			// Reads through CBData.QInv with this table's row index i, so these checks rely on
			// this object being CBData.QInv.
			String dt_inicio = CBData.DadosProjecto.getByName("dt_inicio").v; //Data de início
			String dt_fim = CBData.DadosProjecto.getByName("dt_fim").v; //Data do fim
			String calend = ((String[])dados.elementAt(i))[col_calend];

			// Dates are compared only when the project date is aaaa-mm-dd and the row is aaaa-mm.
			// The first seven characters then compare as strings in calendar order, so "2010-02"
			// comes before "2010-03".
			if (dt_inicio.length()==10) 
			{
				if (calend.length()==7) 
				{
					if (calend.compareTo(dt_inicio.substring(0,7))<0)
						err_list.add_msg(new CHValid_Msg("dt_inicio",'W',"Linha "+(i+1)+": Calendarização Ano-Mês anterior à Data de Início do Projecto"));
				}
			}

			// The end check passes no 'W', unlike the start check above.
			if (dt_fim.length()==10) 
			{
				if (calend.length()==7) 
				{
					if (dt_fim.substring(0,7).compareTo(calend)<0)
						err_list.add_msg(new CHValid_Msg("dt_fim","Linha "+(i+1)+": Calendarização Ano-Mês posterior à Data de Fim do Projecto"));
				}
			}

			//Validação do calendário por ano de candidatura
			int ano_cand = Integer.parseInt(CBData.Params.getByName("ano_cand").v);

			// Allowed years run from ano_cand-1 to ano_cand+5, the span calc_dados_projecto
			// spreads over the financing columns, so with 2010 the years 2009 to 2015 pass. The
			// parse above needs ano_cand to hold a number.
			if (calend.length()>0)
			{
				String ano_calend = calend.substring(0,4);
				if (Integer.parseInt(ano_calend)>ano_cand+5)
					err_list.add_msg(new CHValid_Msg("calendario","Linha "+(i+1)+": Calendarização Ano-Mês - ano posterior a "+(ano_cand+5)+" (Ano de Referência + 5)"));

				if (Integer.parseInt(ano_calend)<ano_cand-1)
					err_list.add_msg(new CHValid_Msg("calendario","Linha "+(i+1)+": Calendarização Ano-Mês - ano anterior a "+(ano_cand-1)+" (Ano de Referência - 1)"));
			}

	// Se a coluna elegivel superior á coluna investimento
			double inv= _lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("investimento")]);
			// Both amounts are rounded before comparing, so differences lost in rounding raise no
			// message.
			double eleg= _lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("elegivel")]);
			if (_lib.round(eleg)>_lib.round(inv)) err_list.add_msg(new CHValid_Msg("elegivel","Linha "+(i+1)+": o Elegível não pode ser superior ao Investimento"));

	// Avisar se uma despesa não elegível tiver valor elegível
			if (eleg>0 && getColValue("classe",i).equals("999")) err_list.add_msg(new CHValid_Msg("calendario",'W',"Linha "+(i+1)+": despesa classificada como 'Despesas não elegíveis' com valor Elegível > 0"));

// Se estrangeiro
			if (getColValue("concelho",i).equals("9999")) err_list.add_msg(new CHValid_Msg("concelho","Linha "+(i+1)+": Não pode apresentar investimentos no Estrangeiro"));
		}

		String aviso_n_deve_lx_alg="Nos termos do Aviso de Abertura, as candidaturas " +
	     "com investimentos localizados na Região NUTS II de Lisboa ou Algarve não" +
	     " deverão incluir investimentos localizados noutras NUTS II";
 
		// Relies on the NUTS II shares left by the last calc_dados_projecto. It warns when region
		// 103 or 105 holds some but not all of the investment, such as 60% in 103, while 0% or
		// 100% pass.
		if((_lib.to_double(CBData.nuts_ii_103)>0 && _lib.to_double(CBData.nuts_ii_103)!=100) ||
				 (_lib.to_double(CBData.nuts_ii_105)>0 && _lib.to_double(CBData.nuts_ii_105)!=100))
			err_list.add_msg(new CHValid_Msg("concelho",'W', aviso_n_deve_lx_alg));
		return err_list;
	}
}
