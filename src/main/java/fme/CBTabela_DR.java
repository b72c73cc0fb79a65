/*
 * Builds and checks an income-statement grid for one promoter. A tab_index of 0 reads the main
 * promoter's start date and balance sheet, and a tab_index of n reads element n-1 of the
 * co-promoter lists instead. initialize() lays out 65 fixed account rows across ten year columns,
 * locks the header and total rows, and attaches sum formulas. After that, every cell edit reruns
 * autocalc() through on_update. on_external_update renames the year columns to calendar years
 * derived from ano_cand, and validar parses those numeric headers to decide which years must be
 * filled and to match each year's net result against the balance sheet.
 */
package fme;

////////////////////////////////////////////////////////////////////////  Prot / ListaCoProm / tag = DR
class CBTabela_DR extends CBTabela
{
	@Override
	public String getPagina() {
		return "DR";
	}
	int col_ano_cruz=-1;
	/**
	 * A value of 0 selects the main promoter's data in validar; a positive value n selects element
	 * n-1 of CBData.ListaCoProm's promoter and balance lists.
	 */
	int tab_index=0;
	Frame_DR P14;
	/**
	 * Counts the years after year 0 that get a column configured; the val_4..val_6 flags, their
	 * set_col_text calls and validar's loop bound all depend on it.
	 */
	int n_anos=6; // valor por defeito; substituído pelo da página em initialize()
	
	
	/**
	 * When the DR page is missing, it returns before initialize(), so this object gets no columns,
	 * rows or handler.
	 */
	CBTabela_DR()
	{
		P14=(Frame_DR)fmeFrame.Paginas.getPage("DR");
		if (P14==null)
			return;
		initialize();
	}
	
	/**
	 * Takes an explicit frame and promoter index; initialize() runs unconditionally here and reads
	 * p.n_anos, so p must not be null.
	 */
	CBTabela_DR(Frame_DR p,int idx)
	{
		P14=p;
		tab_index=idx;
		initialize();
	}
	
	void initialize()
	{
		tag = "DR";
		started = true;
		// Read before cols is built, because the flag on val_4..val_6 and the set_col_text calls
		// below depend on it.
		n_anos = P14.n_anos;

		// Column 0 holds the account code, column 1 the label, and columns 2..11 one year each,
		// from year -3 to year 6. The last three get their fifth flag only when n_anos reaches 4,
		// 5 or 6.
		cols = new CHTabColModel[12];
		cols[0] = new CHTabColModel("conta", "Conta", true, false, false, null);
		cols[1] = new CHTabColModel("conta_d", "Rúbricas", false, false, false, null); 
		cols[2] = new CHTabColModel("val_p3", "Ano -3", true, true, true, CFLib.VLD_VALOR_S);
		cols[3] = new CHTabColModel("val_p2", "Ano -2", true, true, true, CFLib.VLD_VALOR_S);
		cols[4] = new CHTabColModel("val_p1", "Ano -1", true, true, true, CFLib.VLD_VALOR_S);
		cols[5] = new CHTabColModel("val_0", "Ano 0", true, true, true, CFLib.VLD_VALOR_S);
		cols[6] = new CHTabColModel("val_1", "Ano 1", true, true, true, CFLib.VLD_VALOR_S);
		cols[7] = new CHTabColModel("val_2", "Ano 2", true, true, true, CFLib.VLD_VALOR_S);
		cols[8] = new CHTabColModel("val_3", "Ano 3", true, true, true, CFLib.VLD_VALOR_S);
		cols[9] = new CHTabColModel("val_4", "Ano 4", true, true, n_anos >= 4, CFLib.VLD_VALOR_S); 
		cols[10] = new CHTabColModel("val_5", "Ano 5", true, true, n_anos >= 5, CFLib.VLD_VALOR_S);
		cols[11] = new CHTabColModel("val_6", "Ano 6", true, true, n_anos >= 6, CFLib.VLD_VALOR_S);
		// Creates rows 0..64; every row index used below for codes, labels, locks and formulas
		// must stay under this count.
		init_dados(65);
		init_handler(new CHTabQuadro(),P14.getJTable_DR());
		P14.getJTable_DR().addKeyListener(new TableKeyListener(this));
		
		// width percentages
		handler.width = P14.getJScrollPane_DR().getWidth();
		// Only year columns get a width share and right alignment; years past n_anos get no
		// set_col_text call at all.
		handler.set_col_text(2, 0.25, "R");
		handler.set_col_text(3, 0.25, "R");
		handler.set_col_text(4, 0.25, "R");
		handler.set_col_text(5, 0.25, "R");
		handler.set_col_text(6, 0.25, "R");
		handler.set_col_text(7, 0.25, "R");
		handler.set_col_text(8, 0.25, "R");
		if(n_anos >= 4) handler.set_col_text(9, 0.25, "R");
		if(n_anos >= 5) handler.set_col_text(10, 0.25, "R");
		if(n_anos >= 6) handler.set_col_text(11, 0.25, "R");
		
		// other configs
		cols[0].disable_row_calc = true;
		cols[1].disable_row_calc = true;
		
		((CHTabQuadro)handler).start_rows();
		
		((CHTabQuadro)handler).row_editable[ 0]=false; 

		((CHTabQuadro)handler).row_editable[ 1]=false; 
		((CHTabQuadro)handler).row_editable[ 4]=false; 
		((CHTabQuadro)handler).row_editable[10]=false; 
		((CHTabQuadro)handler).row_editable[15]=false; 
		((CHTabQuadro)handler).row_editable[19]=false; 
		((CHTabQuadro)handler).row_editable[20]=false; 
		((CHTabQuadro)handler).row_editable[26]=false; 
		((CHTabQuadro)handler).row_editable[28]=false; 
		((CHTabQuadro)handler).row_editable[30]=false; 
		((CHTabQuadro)handler).row_editable[32]=false; 
		((CHTabQuadro)handler).row_editable[33]=false; 
		((CHTabQuadro)handler).row_editable[34]=false; 
		((CHTabQuadro)handler).row_editable[44]=false; 
		((CHTabQuadro)handler).row_editable[46]=false; 
		((CHTabQuadro)handler).row_editable[50]=false; 
		((CHTabQuadro)handler).row_editable[56]=false; 
		((CHTabQuadro)handler).row_editable[58]=false; 
		
		((CHTabQuadro)handler).row_editable[59]=false; 
		((CHTabQuadro)handler).row_editable[60]=false; 
		((CHTabQuadro)handler).row_editable[61]=false; 
		((CHTabQuadro)handler).row_editable[62]=false; 
		((CHTabQuadro)handler).row_editable[63]=false; 
		((CHTabQuadro)handler).row_editable[64]=false; 

		// The locked rows are the three headers (0, 33 and 59, coded "-") plus every row that gets
		// a row_autocalc formula below. In those formulas, each signed number is an absolute row
		// index that is added or subtracted. For example, row 61 is $soma(+56,-44,-26,+19): with
		// TOTAL (D)=500, (B)=300, (C)=200 and (A)=150 it gives 500-300-200+150=150, which is
		// (D-B)-(C-A). Column 0, the account code, is the key column.
		keyCol=0;
		(((String[])dados.elementAt(0)))[0]="-";
		(((String[])dados.elementAt(1)))[0]="01";
		(((String[])dados.elementAt(2)))[0]="0101";
		(((String[])dados.elementAt(3)))[0]="0102";
		(((String[])dados.elementAt(4)))[0]="02";
		(((String[])dados.elementAt(5)))[0]="0201";
		(((String[])dados.elementAt(6)))[0]="0202";
		(((String[])dados.elementAt(7)))[0]="0203";
		(((String[])dados.elementAt(8)))[0]="0204";
		(((String[])dados.elementAt(9)))[0]="0299";
		(((String[])dados.elementAt(10)))[0]="03";
		(((String[])dados.elementAt(11)))[0]="0301";
		(((String[])dados.elementAt(12)))[0]="0302";
		(((String[])dados.elementAt(13)))[0]="04";
		(((String[])dados.elementAt(14)))[0]="05";
		(((String[])dados.elementAt(15)))[0]="06";
		(((String[])dados.elementAt(16)))[0]="0601";
		(((String[])dados.elementAt(17)))[0]="0602";
		(((String[])dados.elementAt(18)))[0]="07";
		(((String[])dados.elementAt(19)))[0]="08";
		(((String[])dados.elementAt(20)))[0]="09";
		(((String[])dados.elementAt(21)))[0]="0901";
		(((String[])dados.elementAt(22)))[0]="0902";
		(((String[])dados.elementAt(23)))[0]="0903";
		(((String[])dados.elementAt(24)))[0]="0904";
		(((String[])dados.elementAt(25)))[0]="0999";
		(((String[])dados.elementAt(26)))[0]="10";
		(((String[])dados.elementAt(27)))[0]="11";
		(((String[])dados.elementAt(28)))[0]="12";
		(((String[])dados.elementAt(29)))[0]="13";
		(((String[])dados.elementAt(30)))[0]="14";
		(((String[])dados.elementAt(31)))[0]="15";
		(((String[])dados.elementAt(32)))[0]="16";
		(((String[])dados.elementAt(33)))[0]="-";
		(((String[])dados.elementAt(34)))[0]="17";
		(((String[])dados.elementAt(35)))[0]="1701";
		(((String[])dados.elementAt(36)))[0]="1702";
		(((String[])dados.elementAt(37)))[0]="18";
		(((String[])dados.elementAt(38)))[0]="19";
		(((String[])dados.elementAt(39)))[0]="20";
		(((String[])dados.elementAt(40)))[0]="21";
		(((String[])dados.elementAt(41)))[0]="22";
		(((String[])dados.elementAt(42)))[0]="23";
		(((String[])dados.elementAt(43)))[0]="24";
		(((String[])dados.elementAt(44)))[0]="25";
		(((String[])dados.elementAt(45)))[0]="26";
		(((String[])dados.elementAt(46)))[0]="27";
		(((String[])dados.elementAt(47)))[0]="2701";
		(((String[])dados.elementAt(48)))[0]="2702";
		(((String[])dados.elementAt(49)))[0]="2799";
		(((String[])dados.elementAt(50)))[0]="28";
		(((String[])dados.elementAt(51)))[0]="2801";
		(((String[])dados.elementAt(52)))[0]="2802";
		(((String[])dados.elementAt(53)))[0]="2803";
		(((String[])dados.elementAt(54)))[0]="2804";
		(((String[])dados.elementAt(55)))[0]="2899";
		(((String[])dados.elementAt(56)))[0]="29";
		(((String[])dados.elementAt(57)))[0]="30";
		(((String[])dados.elementAt(58)))[0]="31";
		(((String[])dados.elementAt(59)))[0]="-";
		(((String[])dados.elementAt(60)))[0]="32";
		(((String[])dados.elementAt(61)))[0]="33";
		(((String[])dados.elementAt(62)))[0]="34";
		(((String[])dados.elementAt(63)))[0]="35";
		(((String[])dados.elementAt(64)))[0]="36";
		
			

		(((String[])dados.elementAt(0)))[1]="                          CUSTOS E PERDAS";
		(((String[])dados.elementAt(1)))[1]=" Custo mercadorias vendidas e das matérias consumidas";
		(((String[])dados.elementAt(2)))[1]="     Mercadorias";
		(((String[])dados.elementAt(3)))[1]="     Matérias";
		(((String[])dados.elementAt(4)))[1]=" Fornecimento e Serviços Externos";
		(((String[])dados.elementAt(5)))[1]="     Subcontratos";
		(((String[])dados.elementAt(6)))[1]="     Trabalhos especializados";
		(((String[])dados.elementAt(7)))[1]="     Electricidade e combustíveis";
		(((String[])dados.elementAt(8)))[1]="     Comissões e Royalties";
		(((String[])dados.elementAt(9)))[1]="     Outros Fornecimentos Serviços";
		(((String[])dados.elementAt(10)))[1]=" Custos com o Pessoal";
		(((String[])dados.elementAt(11)))[1]="     Remunerações";
		(((String[])dados.elementAt(12)))[1]="     Encargos Sociais";
		(((String[])dados.elementAt(13)))[1]=" Amortizações do imobilizado corpóreo e incorpóreo";
		(((String[])dados.elementAt(14)))[1]=" Provisões";
		(((String[])dados.elementAt(15)))[1]=" Impostos";
		(((String[])dados.elementAt(16)))[1]="     Directos";
		(((String[])dados.elementAt(17)))[1]="     Indirectos";
		(((String[])dados.elementAt(18)))[1]=" Outros Custos e Perdas Operacionais";
		(((String[])dados.elementAt(19)))[1]=" TOTAL (A)";
		(((String[])dados.elementAt(20)))[1]=" Amortizações e ajustamentos de aplicações e investimentos financeiros";
		(((String[])dados.elementAt(21)))[1]="     Juros suportados";
		(((String[])dados.elementAt(22)))[1]="     Diferenças de Câmbio Desfavoráveis";
		(((String[])dados.elementAt(23)))[1]="     Descontos de PP Concedidos";
		(((String[])dados.elementAt(24)))[1]="     Relativos a empresas do grupo";
		(((String[])dados.elementAt(25)))[1]="     Outros Custos e Perdas Financeiros";
		(((String[])dados.elementAt(26)))[1]=" TOTAL (C)";
		(((String[])dados.elementAt(27)))[1]=" Custos e Perdas Extraordinárias";
		(((String[])dados.elementAt(28)))[1]=" TOTAL (E)";
		(((String[])dados.elementAt(29)))[1]=" Imposto sobre o Rendimento do Exercício";
		(((String[])dados.elementAt(30)))[1]=" TOTAL (G)";
		(((String[])dados.elementAt(31)))[1]=" Resultado Líquido do Exercício";
		(((String[])dados.elementAt(32)))[1]=" TOTAL";
		(((String[])dados.elementAt(33)))[1]="                         PROVEITOS E GANHOS";
		(((String[])dados.elementAt(34)))[1]=" Vendas";
		(((String[])dados.elementAt(35)))[1]="     Mercadorias";
		(((String[])dados.elementAt(36)))[1]="     Produtos";
		(((String[])dados.elementAt(37)))[1]=" Prestação de Serviços";
		(((String[])dados.elementAt(38)))[1]=" Variação da Produção";
		(((String[])dados.elementAt(39)))[1]=" Trabalhos para a própria Empresa";
		(((String[])dados.elementAt(40)))[1]=" Proveitos suplementares";
		(((String[])dados.elementAt(41)))[1]=" Subsídios à exploração";
		(((String[])dados.elementAt(42)))[1]=" Outros Proveitos e Ganhos Operacionais";
		(((String[])dados.elementAt(43)))[1]=" Reversões de amortizações e ajustamentos";
		(((String[])dados.elementAt(44)))[1]=" TOTAL (B)";
		(((String[])dados.elementAt(45)))[1]=" Ganhos em empresas do grupo e associadas";
		(((String[])dados.elementAt(46)))[1]=" Rendimentos de participações de capital";
		(((String[])dados.elementAt(47)))[1]="     Rendimentos de títulos negociáveis e de outras aplicações financeiras";
		(((String[])dados.elementAt(48)))[1]="     Relativos a empresas do grupo";
		(((String[])dados.elementAt(49)))[1]="     Outros";
		(((String[])dados.elementAt(50)))[1]=" Outros juros e proveitos similares";
		(((String[])dados.elementAt(51)))[1]="     Juros obtidos";
		(((String[])dados.elementAt(52)))[1]="     Diferenças de Câmbio Favoráveis";
		(((String[])dados.elementAt(53)))[1]="     Descontos PP Obtidos";
		(((String[])dados.elementAt(54)))[1]="     Relativos a empresas do grupo";
		(((String[])dados.elementAt(55)))[1]="     Outros";
		(((String[])dados.elementAt(56)))[1]=" TOTAL (D)";
		(((String[])dados.elementAt(57)))[1]=" Proveiros e Ganhos Extraordinários";
		(((String[])dados.elementAt(58)))[1]=" TOTAL (F)";
		(((String[])dados.elementAt(59)))[1]=" RESUMO:";
		(((String[])dados.elementAt(60)))[1]=" Resultados operacionais: (B) - (A)";
		(((String[])dados.elementAt(61)))[1]=" Resultados financeiros: (D-B) - (C-A)";
		(((String[])dados.elementAt(62)))[1]=" Resultados correntes: (D) - (C)";
		(((String[])dados.elementAt(63)))[1]=" Resultados antes de impostos: (F) - (E)";
		(((String[])dados.elementAt(64)))[1]=" Resultados líquido do exercício: (F) - (G)";

		((CHTabQuadro)handler).row_autocalc[1]="$soma(+2,+3)";
		((CHTabQuadro)handler).row_autocalc[4]="$soma(+5,+6,+7,+8,+9)";
		((CHTabQuadro)handler).row_autocalc[10]="$soma(+11,+12)";
		((CHTabQuadro)handler).row_autocalc[15]="$soma(+16,+17)";
		((CHTabQuadro)handler).row_autocalc[19]="$soma(+1,+4,+10,+13,+14,+15,+18)";
		((CHTabQuadro)handler).row_autocalc[20]="$soma(+21,+22,+23,+24,+25)";
		((CHTabQuadro)handler).row_autocalc[26]="$soma(+19,+20)";
		((CHTabQuadro)handler).row_autocalc[28]="$soma(+26,+27)";
		((CHTabQuadro)handler).row_autocalc[30]="$soma(+28,+29)";
		((CHTabQuadro)handler).row_autocalc[32]="$soma(+30,+31)";
		((CHTabQuadro)handler).row_autocalc[34]="$soma(+35,+36)";
		((CHTabQuadro)handler).row_autocalc[44]="$soma(+34,+37,+38,+39,+40,+41,+42,+43)";
		((CHTabQuadro)handler).row_autocalc[46]="$soma(+47,+48,+49)";
		((CHTabQuadro)handler).row_autocalc[50]="$soma(+51,+52,+53,+54,+55)";
		((CHTabQuadro)handler).row_autocalc[56]="$soma(+44,+45,+46,+50)";
		((CHTabQuadro)handler).row_autocalc[58]="$soma(+56,+57)";
		((CHTabQuadro)handler).row_autocalc[60]="$soma(+44,-19)";
		((CHTabQuadro)handler).row_autocalc[61]="$soma(+56,-44,-26,+19)";
		((CHTabQuadro)handler).row_autocalc[62]="$soma(+56,-26)";
		((CHTabQuadro)handler).row_autocalc[63]="$soma(+58,-28)";
		((CHTabQuadro)handler).row_autocalc[64]="$soma(+58,-30)";
		
		// Registers this table under ano_cand with CBData.Params; on_external_update handles that
		// tag by renaming cols[2..11], all of which exist by this point.
		CBData.Params.bind_ano_cand_update(this);
	}

	/**
	 * Ignores which cell changed: any edit reruns every row formula and then repaints the table,
	 * so totals and summary rows show the new values.
	 */
	void on_update(String colname,int nRow,String v) {
		autocalc();
		handler.j.repaint();
	}
	
	// reage a modificações em parâmetros
	public void on_external_update(String tag)
	{
		// Other tags are ignored.
		if (tag.equals("ano_cand"))
		{
			// With ano_cand = Y, columns 2..11 become Y-3 through Y+6, so each header names its
			// calendar year. All ten are renamed even when n_anos leaves the last ones
			// unconfigured. validar parses these headers as integers.
			int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
			cols[2].col_name=Integer.toString(ano-3);
			cols[3].col_name=Integer.toString(ano-2);
			cols[4].col_name=Integer.toString(ano-1);
			cols[5].col_name=Integer.toString(ano);
			cols[6].col_name=Integer.toString(ano+1);
			cols[7].col_name=Integer.toString(ano+2);
			cols[8].col_name=Integer.toString(ano+3);
			cols[9].col_name=Integer.toString(ano+4);
			cols[10].col_name=Integer.toString(ano+5);
			cols[11].col_name=Integer.toString(ano+6);
			handler.repaint_col_names();
		}
	}
	
	/**
	 * Appends to err_list, creating it when null. It adds one error per required year where
	 * neither TOTAL (F) nor TOTAL (G) is positive, a warning per filled year before the activity
	 * start, and one error per year whose net result differs from the balance sheet. A non-empty
	 * cp is appended to the title.
	 */
	CHValid_Grp validar(CHValid_Grp err_list,String cp)
	{
		String titulo="Demonstrações de Resultados";
		if (cp.length()>0)
			titulo+=cp;
		if (err_list==null)
			err_list=new CHValid_Grp(this,titulo);

		int ano_cand=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
		int ano_inicial=ano_cand; // inicializar por defeito
		// obter ano inicial
		String v=CBData.Promotor.getByName("dt_inicio_act").v;
		if (tab_index>0) {
			CBRegisto_Promotor prom=(CBRegisto_Promotor)CBData.ListaCoProm.Lista_Promotor.elementAt(tab_index-1);
			v=prom.getByName("dt_inicio_act").v;
		}
		if (v.length()==10)
			ano_inicial=Integer.parseInt(v.substring(0,4));
		// Column i holds year ano_cand+(i-5), so idx is the start year's column. A start two years
		// before ano_cand gives 4-(2-1)=3, the year -2 column. A start more than five years back
		// goes negative and is clamped to 0. Any idx up to 2 requires every year column, because
		// the loop begins at 2.
		int idx=4-(ano_cand-ano_inicial-1); // primeira coluna em que a DR é obrigatória
		if (idx<0)
			idx=0;
			
		// vamos obter o ano de fim do projecto
		int ano_fim=ano_cand+4; // inicializar por defeito
		String vf=CBData.DadosProjecto.getByName("dt_fim").v;
		if (vf.length()==10)
			ano_fim=Integer.parseInt(vf.substring(0,4));

		// verificar preenchimento dos totais (F) e (G) para o ano em causa
		for (int i=2;i<12-(6-n_anos) ;i++){
			// Rows 58, 30 and 64 are TOTAL (F), TOTAL (G) and the final net-result summary line;
			// all three are rounded before they are compared.
			double proveitos=_lib.round(_lib.to_double((((String[])dados.elementAt(58)))[i]));
			double custos=_lib.round(_lib.to_double((((String[])dados.elementAt(30)))[i]));
			double res_liq_dr=_lib.round(_lib.to_double((((String[])dados.elementAt(64)))[i]));
			// Parsed with Integer.parseInt below, so it needs the numeric header set by
			// on_external_update.
			String ano_s=cols[i].col_name;

			// An error is added when the column is at or after the start year, neither total is
			// positive, and the year is no later than ano_fim+1. Otherwise, a warning is added
			// only if a start date exists, the column comes before it, and row 10 (Custos com o
			// Pessoal) or row 30 holds any text.
			if(i>=idx && !(proveitos>0) && !(custos>0) && Integer.parseInt(ano_s)<=ano_fim+1)		// mensagem de erro
				err_list.add_msg(new CHValid_Msg("demo","Demonstração de Resultados obrigatória para o ano "+ano_s));
			else if(v.length()>0 && i<idx && ((((String[])dados.elementAt(10)))[i].length()>0 || (((String[])dados.elementAt(30)))[i].length()>0))	// mensagem de warning
				err_list.add_msg(new CHValid_Msg("demo",'W',"Demonstração de Resultados do ano "+ano_s+" - Anterior ao Início da Actividade "));
					
			// verificar coerência do Resultado Líquido do Exercício com o do Balanço
			double res_liq_bal=_lib.round(_lib.to_double((((String[])CBData.Balanco.dados.elementAt(38)))[i+1]));
			// Row 38 of the balance table is read at column i+1 and set against column i here. For
			// a co-promoter, the main Balanco value read just above is replaced by the value from
			// balance tab_index-1.
			if (tab_index>0) {
				CBTabela_Balanco bal=(CBTabela_Balanco)CBData.ListaCoProm.Lista_Balanco.elementAt(tab_index-1);
				res_liq_bal=_lib.round(_lib.to_double((((String[])bal.dados.elementAt(38)))[i+1]));
			}
			// Compares the rounded values exactly; each mismatched year adds one error.
			if(res_liq_dr!=res_liq_bal)
				err_list.add_msg(new CHValid_Msg("demo","O Resultado Líquido do Exercício na Demonstração de Resultados tem de ser igual ao do Balanço para o ano "+ano_s));
		}
		return err_list;
	}
}
