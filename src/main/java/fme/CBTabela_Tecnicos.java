/*
 * Keeps the technical-staff table and, for each row, one curriculum page held as a tab of the
 * "CurricInt_N" page, so rows, entries of Lista_Curricula and tabs must stay aligned by index. Row
 * add, insert and delete go through the superclass, then add or remove the matching page and call
 * actualizar, which renumbers column 0 and copies name and NIF into every page. Renumbering and
 * name edits are pushed into each activity resource table in CBData.ActLista, whose "tecnico"
 * cells hold the row numbers. Code and description columns are kept in pairs through CTabelas
 * lookups, and XML loading uses xml_input_counter to route each nested Curricula element to its
 * row's page.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

class CBTabela_Tecnicos extends CBTabela
{
    public String getPagina(){ return "Tecnicos"; }
    
    /**
     * Entry i is the curriculum record for row i of dados and for tab i of the CurricInt_N tabbed
     * pane; every row operation below must insert or remove at the same index in all three.
     */
    Vector Lista_Curricula = new Vector();			/* Vector contendo as referencias aos registos */
    Frame_Tecnicos PAG;		/* Referencia para a pagina */
    /**
     * Combo box returned when column 21 is set up, kept so the co-promotor choices can be reached
     * from outside the table.
     */
    public SteppedComboBox cboEntidades = null;

    /**
     * If no "Tecnicos" page is registered, initialize is skipped, leaving cols, handler and the
     * curriculum pages unset.
     */
    CBTabela_Tecnicos(){
	tag = "Tecnicos";
	PAG = (Frame_Tecnicos) fmeFrame.Paginas.getPage( "Tecnicos" );
	if( PAG == null ) return;
	initialize();
    }

    CBTabela_Tecnicos( Frame_Tecnicos p ){
	tag = "Tecnicos";
	PAG = p;
	initialize();
    }

    void initialize(){
	// Registers this table on its page before anything else, so the page can reach its data
	// through CBData_Tecnicos.
	PAG.CBData_Tecnicos = this;
	force_xml = true;
	// started must be true before on_external_update is called below, which returns at once
	// otherwise.
	started = true;
	// Columns come in code/description pairs (nova_cont/nova_cont_d, genero/genero_d and so on);
	// on_update keeps each pair in step.
	cols = new CHTabColModel[22];
	cols[0]		= new CHTabColModel( "n_ordem", "Nº", 		true, false, true, null );
	cols[1]		= new CHTabColModel( "nova_cont", "Nova<br>Contratação (id)", 	true, false, false, null );
	cols[2]		= new CHTabColModel( "nova_cont_d", "Nova<br>Contratação", 	false, true, true, null );
	cols[3]		= new CHTabColModel( "nif", "NIF", 		true, true, 	true, CFLib.VLD_NIF ); 
	cols[4]		= new CHTabColModel( "nome", "Nome", 		true, true, 	true, null );
	cols[5]		= new CHTabColModel( "genero", null, 	        true, false, 	false, null );
	cols[6]         = new CHTabColModel( "genero_d", "Género", 	false, true, 	true, null );
	cols[7]		= new CHTabColModel( "vinculo", null, 	        true, false, 	false, null );
	cols[8]		= new CHTabColModel( "vinculo_d", "Vínculo", 	false, true, 	true, null );
	cols[9]		= new CHTabColModel( "grau_acad", null, 	true, false, 	false, null );
	cols[10]	= new CHTabColModel( "grau_acad_d", "Nível de<br>Habilitações", false, true, 	true, null );
	cols[11]	= new CHTabColModel( "data_contr", "Data<br>Contratação", true, true, true, CFLib.VLD_DATA );

	cols[12]        = new CHTabColModel( "area_func", null, 	true, false, 	false, null );
	cols[13]        = new CHTabColModel( "area_func_d", "Área<br>Funcional", false, true, 	true, null );

	cols[14]	= new CHTabColModel( "taxa_segs", "Taxa de<br>Segurança<br>Social", true, true, true, CFLib.VLD_PERC_0 );
	cols[15]	= new CHTabColModel( "htrab_sem", "Horas de<br>Trabalho<br>Semanais", true, true, true, CFLib.VLD_VALOR );
	cols[16]	= new CHTabColModel( "venc_mes", "Remuneração<br>Mensal", true, true, true, CFLib.VLD_VALOR );
	cols[17]        = new CHTabColModel( "act_sal_1", "% Actualização Salarial - Ano 1", true, true, true, CFLib.VLD_PERC_0 );
	cols[18]        = new CHTabColModel( "act_sal_2", "% Actualização Salarial - Ano 2", true, true, true, CFLib.VLD_PERC_0 );
	cols[19]        = new CHTabColModel( "act_sal_3", "% Actualização Salarial - Ano 3", true, true, true, CFLib.VLD_PERC_0 );
	cols[20]        = new CHTabColModel( "act_sal_4", "% Actualização Salarial - Ano 4", true, true, true, CFLib.VLD_PERC_0 );
	cols[21]        = new CHTabColModel( "entidade", "Co-Promotor", 	true, true, true, null );

	init_dados(6);
	init_handler( PAG.getJTable_Tecnicos() );
	PAG.getJTable_Tecnicos().addKeyListener( new TableKeyListener(this) );
	handler.width = PAG.getJScrollPane_Tecnicos().getWidth() - 20;
	// An empty tag builds the header with the default labels "Ano 1" to "Ano 4", because only the
	// "ano_cand" tag replaces them with years.
	on_external_update( "" );
	// Only the description and data columns get a width and editor; the code columns 1, 5, 7, 9
	// and 12 are not configured here.
	handler.set_col_text( 0, 0.025, "C");
	handler.set_col_comboS( 2, 0.055, null, CTabelas.SimNao, 1, 60);
	handler.set_col_text( 3, 0.05, null);
	handler.set_col_text( 4, 0.17, null);
	handler.set_col_comboS( 6, 0.045, null, CTabelas.Genero, 1, 75);
	handler.set_col_comboS( 8, 0.045, null, CTabelas.Vinculo, 1, 60);
	handler.set_col_comboS( 10, 0.05, null, CTabelas.NiveisQual, 1, 100);
	handler.set_col_text( 11, 0.055, null);
	handler.set_col_comboS( 13, 0.1, null, CTabelas.AreasFunc, 1, 250);
	handler.set_col_text( 14, 0.045, "R");
	handler.set_col_text( 15, 0.045, "R");
	handler.set_col_text( 16, 0.06, "R");
	handler.set_col_text( 17, 0.038, "R");
	handler.set_col_text( 18, 0.038, "R");
	handler.set_col_text( 19, 0.038, "R");
	handler.set_col_text( 20, 0.038, "R");
	cboEntidades = handler.set_col_comboS( 21, 0.105, null, CTabelas.Empresas, 1, 200);
	CBData.Params.bind_ano_cand_update( this );
	// Creates one curriculum page per row already present, filling Lista_Curricula so it lines up
	// with dados.
	for( int i=0; i<dados.size(); i++ )
	    adicionar_linha( i );
    }
    
    /**
     * Creates a new tab at index n titled "tec #" plus n+1, wraps it in a record inserted at the
     * same index, and locks the name and NIF fields because actualizar(int) copies them from this
     * table.
     */
    void adicionar_linha( int n ){
	Frame_CurricInt_N     curr_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
	Frame_CurricTec       curr = curr_N.nova_pagina("tec #" + (n+1), n);
	Lista_Curricula.insertElementAt(
	    new CBRegisto_CurricTec( curr ), n);
	curr.getJTextField_Nome().setEditable( false );
	curr.getJTextField_NIF().setEditable( false );
	curr.set_NA(true);

    }

    /**
     * Selects row n in the table and the matching curriculum tab; negative indexes from an empty
     * selection are ignored.
     */
    void on_row( int n ){
	if( n < 0 ) return;
	PAG.getJTable_Tecnicos().getSelectionModel().setSelectionInterval(n,n);
	((Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N")).jTabbedPane.setSelectedIndex(n);
    }

    boolean on_add_row(){
	// Taken before the superclass appends, so n is the index of the new row.
	int n = dados.size();
	if( !super.on_add_row() )
	    return false;
	adicionar_linha( n );
	actualizar();
	on_row(n);
	return true;
    }

    /**
     * Always returns false without calling the superclass, so row copying is refused for this
     * table.
     */
    boolean on_copy_row(){
	return false;
    }

    boolean on_ins_row(){
	// Read before the insert, so the new curriculum page goes at the same index as the new row.
	int n = handler.j.getSelectedRow();
	if( !super.on_ins_row(false) )
	    return false;
	adicionar_linha( n );
	actualizar();
	on_row(n);
	return true;
    }

    /**
     * Always returns false, so moving rows up is refused.
     */
    boolean on_up_row(){
	return false;
    }

    boolean on_del_row(){
	// Read before deletion, because the record and tab at that index must be removed after the row
	// goes.
	int n = handler.j.getSelectedRow();
	if( !super.on_del_row(true) )
	    return false;
	Lista_Curricula.remove( n );
	((Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N")).jTabbedPane.removeTabAt(n);
	// When the list has fallen below df_nlines, a page is added for the last row so the list
	// matches dados again.
	if( Lista_Curricula.size() < df_nlines )
	    adicionar_linha( dados.size()-1 );
	actualizar();
	return true;
    }

    /**
     * Rewrites column nCol as 1, 2, 3 … in row order, then translates every "tecnico" reference in
     * the activity resource tables from old to new number. Example: rows numbered 1, 2, 3 with row
     * 2 deleted hold 1 and 3; they become 1 and 2, and an activity that pointed to "3" now points
     * to "2".
     */
    void numerar( int nCol ){
	String    velho[] = new String[dados.size()];
	String    novo[]  = new String[dados.size()];
	int n = 1;
	int i;

	for( i=0; i<dados.size(); i++ ){
	    velho[i] = ((String[]) dados.elementAt(i))[nCol];
	    novo[i] = Integer.toString(n++);
	    ((String[]) dados.elementAt(i))[nCol] = novo[i];
	}

	/* Renumerar os técnicos nas tabelas de recursos internos */
	CTabelas.RecursoInt.refresh();
	for( int t=0; t<CBData.ActLista.Lista_RecursosInt.size(); t++ ){
	    CBTabela_ActRecursosInt tab = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(t);
	    // Ends any cell edit in progress before its values are rewritten.
	    tab.handler.stop_editing();
	    for( i=0; i<tab.dados.size(); i++ ){
		String tecnico = tab.getColValue( "tecnico", i );
		if( tecnico.equals("") ) continue;
		String tecnico_d = "";
		int j;
		// If the old number matches no row, tecnico is kept but tecnico_d stays "", clearing the
		// description; with duplicate old numbers the first match wins because of the break.
		for( j=0; j<dados.size(); j++ ){
		    if( !tecnico.equals(velho[j]) ) continue;
		    tecnico = novo[j];
		    if( tecnico.length() > 0 )
			tecnico_d = CTabelas.RecursoInt.lookup(0, tecnico, 1 );
		    break;
		}
		tab.setColValue( "tecnico_d", i, tecnico_d );
		tab.setColValue( "tecnico", i, tecnico );
	    }
	    if( tab.tecnicos != null )
		CTabelas.RecursoInt._populateComboBox( tab.tecnicos );
	}
    }

    /**
     * option is the verb put into the error message. Returns true when the selected row has no
     * number or the activity list has not started; otherwise it refuses when any activity
     * references this technician's number or a higher one, since inserting or deleting shifts
     * those numbers.
     */
    boolean del_ins_ok( String option ){
	handler.stop_editing();
	int n = handler.j.getSelectedRow();
	String msg;
	boolean emp_ok = false;
	int x;
	int j;
	msg = "";
	String n_ordem = getColValue( "n_ordem", n );
	if( n_ordem.length() <= 0 )
	    return true;

	if( !CBData.ActLista.started )
	    return true;

	for( x=0; x<CBData.ActLista.Lista_RecursosInt.size(); x++ ){
	    CBTabela_ActRecursosInt  rec_int = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(x);
	    for( j=0; j<rec_int.dados.size(); j++ ){
		String tecnico = rec_int.getColValue("tecnico", j);
		if( tecnico.length() <= 0 ) continue;
		// Numeric comparison: deleting row 3 while an activity references technician 5 is refused,
		// because 5 would be renumbered to 4.
		if( Integer.parseInt(tecnico) >= Integer.parseInt( n_ordem ) ){
		    emp_ok = true;
		    msg = "Já existem Actividades atribuídas ao Técnico com o N.º " + n_ordem + " ou superior.\n"
			+ "Impossível " + option + " Linha!";
		    // Leaves only the inner loop; the check below then shows the message once and stops.
		    break;
		}
	    }
	    if( emp_ok ){
		JOptionPane.showMessageDialog(null,
					      msg,
					      option + " Linha",
					      JOptionPane.ERROR_MESSAGE, null);
		return false;
	    }
	}
	return true;
    }

    /**
     * Renumbers first, so the tab titles built from row numbers match the table.
     */
    void actualizar(){
	numerar(0);
	for( int i=0; i < dados.size(); i ++ )
	    actualizar(i);
    }

    /**
     * Copies name and NIF into row nRow's curriculum page, both into its text fields and into its
     * data record. The tab tooltip gets the full name; the title cuts names longer than 11
     * characters to 8 plus "...", so a 12-letter name like "ABCDEFGHIJKL" in row 3 shows as "3 -
     * ABCDEFGH...".
     */
    void actualizar( int nRow ){
	String nome = getColValue("nome", nRow);
	String nif  = getColValue("nif", nRow);
	String small = nome.length() > 11 ? nome.substring(0,8) + "..." : nome;
	Frame_CurricInt_N     curr_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
	Frame_CurricTec       curr = ((CBRegisto_CurricTec) Lista_Curricula.get(nRow)).PAG;
	curr.getJTextField_Nome().setText( nome );
	curr.getJTextField_NIF().setText( nif );
	curr.CBData_CurricTec.getByName("nome" ).setStringValue( nome );
	curr.CBData_CurricTec.getByName("nif"  ).setStringValue( nif );
	curr_N.jTabbedPane.setToolTipTextAt(nRow, (nRow+1) + " - " + nome);
	curr_N.jTabbedPane.setTitleAt(nRow, (nRow+1) + " - " + small);
    }

    void on_update( String colname, int nRow, String v ){
	// Runs on every change, whatever the column, so row numbers are rebuilt before any lookups.
	numerar( 0 );		/* Re-numerar */
	// Each pair below works the same way: a code is translated to its description by looking it up
	// in column 0 and reading column 1, a description the other way round, and an empty value
	// clears the partner column.
	if( colname.equals("genero")){
	    String genero_d = "";
	    if( v.length() > 0 )
		genero_d = CTabelas.Genero.lookup(0, v, 1);
	    setColValue( "genero_d", nRow, genero_d );
	}
	if( colname.equals("genero_d")){
	    String genero = "";
	    if( v.length() > 0 )
		genero = CTabelas.Genero.lookup(1, v, 0);
	    setColValue( "genero", nRow, genero );
	}
	if( colname.equals("nova_cont")){
	    String nova_cont_d = "";
	    if( v.length() > 0 )
		nova_cont_d = CTabelas.SimNao.lookup(0, v, 1);
	    setColValue( "nova_cont_d", nRow, nova_cont_d );
	    // While XML is being read, the nova_cont_d branch is also run, so the curriculum page
	    // state and the placeholder name follow the loaded code.
	    if( CBData.reading_xml )
		on_update( "nova_cont_d", nRow, nova_cont_d ); 
	}
	if( colname.equals("nova_cont_d")){
	    String nova_cont = "";
	    if( v.length() > 0 )
		nova_cont = CTabelas.SimNao.lookup(1, v, 0);
	    setColValue( "nova_cont", nRow, nova_cont );
	    Frame_CurricInt_N CI_N = (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
	    // Each tab holds a JPanel whose first child is the curriculum page of that row.
	    JPanel j = (JPanel) CI_N.getJTabbedPane().getComponentAt( nRow );
	    Frame_CurricTec f = (Frame_CurricTec) j.getComponent(0);
	    // "0" enables the curriculum page for input.
	    if( nova_cont.equals("0") )
		f.set_NA(false);
	    if( nova_cont.equals("1") ){
		// Asks only when the page is currently enabled; declining puts the row back to "0"/"Não"
		// and returns before the page is cleared or the name changed.
		if( !f.NA ){
		    Object[] options = {"   Sim   ", "   Não   "};
		    int q = JOptionPane.showOptionDialog(null,
							 "Os dados da página da Curricula correspondente serão eliminados.\nPretende continuar?",
							 "Apagar Linha", 
							 JOptionPane.YES_NO_OPTION,
							 JOptionPane.QUESTION_MESSAGE,
							 null,
							 options, options[1]);
		    if( q != JOptionPane.YES_OPTION ){
			setColValue( "nova_cont", nRow, "0" );
			setColValue( "nova_cont_d", nRow, "Não" );
			return;
		    }
		}
		CI_N.clear_page(nRow);
		f.set_NA( true );
	    }
	    // A new hire gets the placeholder name "a admitir - " plus the row number, and on_update
	    // is called directly so the tab title and activity descriptions are updated as well.
	    if( nova_cont.equals("1")){
		setColValue("nome", nRow, "a admitir - " + (nRow+1) );
		on_update( "nome", nRow, "a admitir - " + (nRow+1) );
	    }
	}
	if( colname.equals("vinculo")){
	    String vinculo_d = "";
	    if( v.length() > 0 )
		vinculo_d = CTabelas.Vinculo.lookup(0, v, 1);
	    setColValue( "vinculo_d", nRow, vinculo_d );
	}
	if( colname.equals("vinculo_d")){
	    String vinculo = "";
	    if( v.length() > 0 )
		vinculo = CTabelas.Vinculo.lookup(1, v, 0);
	    setColValue( "vinculo", nRow, vinculo );
	}

	if( colname.equals("grau_acad")){
	    String grau_acad_d = "";
	    if( v.length() > 0 )
		grau_acad_d = CTabelas.NiveisQual.lookup(0, v, 1);
	    setColValue( "grau_acad_d", nRow, grau_acad_d );
	}
	if( colname.equals("grau_acad_d")){
	    String grau_acad = "";
	    if( v.length() > 0 )
		grau_acad = CTabelas.NiveisQual.lookup(1, v, 0);
	    setColValue( "grau_acad", nRow, grau_acad );
	}

	if( colname.equals("area_func")){
	    String area_func_d = "";
	    if( v.length() > 0 )
		area_func_d = CTabelas.AreasFunc.lookup(0, v, 1);
	    setColValue( "area_func_d", nRow, area_func_d );
	}

	if( colname.equals("area_func_d")){
	    String area_func = "";
	    if( v.length() > 0 )
		area_func = CTabelas.AreasFunc.lookup(1, v, 0);
	    setColValue( "area_func", nRow, area_func );
	}


	/* Actualizar "nome" e "nif" na pagina da Curricula */
	if( colname.equals("nif") || colname.equals("nome")){
	    actualizar(nRow);
	    // A name change alters the technician descriptions, so every activity resource row that
	    // references a technician gets its tecnico_d looked up again and the technician combo
	    // boxes are refilled.
	    if( colname.equals("nome")){
		/* Alterar o "tecnico_d" na tabela "Actividades <--> Tecnicos" */
		CTabelas.RecursoInt.refresh();
		for( int i=0; i<CBData.ActLista.Lista_RecursosInt.size(); i++ ){
		    CBTabela_ActRecursosInt tab = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(i);
		    tab.handler.stop_editing();
		    for( int j=0; j<tab.dados.size(); j++ ){
			String tecnico = tab.getColValue( "tecnico", j );
			if( tecnico == "" ) continue;
			String tecnico_d = CTabelas.RecursoInt.lookup(0, tecnico, 1 );
			tab.setColValue( "tecnico_d", j, tecnico_d );
		    }
		    if( tab.tecnicos != null )
			CTabelas.RecursoInt._populateComboBox( tab.tecnicos );
		}
	    }
	}

	// Copies the new co-promotor into every activity resource row that references this
	// technician's number; rows without a number are skipped.
	if( colname.equals("entidade")){
	    String n_ordem = getColValue( "n_ordem", nRow );
	    if( n_ordem.length() <= 0 )
		return;

	    int j, i;
	    // The loop bound is the size of ActLista.dados while the index is used in
	    // Lista_RecursosInt, so this relies on both having one entry per activity.
	    for( j=0; j<CBData.ActLista.dados.size(); j++ ){
		CBTabela_ActRecursosInt  rec_int = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(j);
		for( i=0; i<rec_int.dados.size(); i++ ){
		    String tecnico = rec_int.getColValue("tecnico", i);
		    if( tecnico.equals( n_ordem ) )
			rec_int.setColValue("entidade", i, v );
		}
	    }
	}
    }

    /**
     * Wraps the curriculum record of the given row in a Curricula element.
     */
    String xmlPrintInternal( int row ){
	String xml = "";
	xml += "<Curricula>\n";
	xml += ((CBRegisto_CurricTec) Lista_Curricula.elementAt(row)).xmlPrint();
	xml += "</Curricula>\n";
	return xml;
    }

    /**
     * Index of the Reg element being read from XML; -1 before the first one, and reset by Clear so
     * a new load starts again at row 0.
     */
    int xml_input_counter = -1;
    public void Clear(){ xml_input_counter = -1; super.Clear(); }
    /**
     * Elements other than "/Tecnicos/Reg" return without reaching the superclass. Each Reg
     * advances the counter and adds a row, with its curriculum page, when the table is too short:
     * with 6 rows, the 7th Reg gives counter 6, and since 6 < 7, on_add_row runs.
     */
    public void xmlBegin( String path ){
	if( !path.endsWith("/Tecnicos/Reg") )
	    return;
	xml_input_counter++;
	if( dados.size() < xml_input_counter+1 )
	    on_add_row();
	super.xmlBegin( path );
    }

    /**
     * Sends a nested Curricula element to the record of the row being read, so xmlBegin must have
     * advanced xml_input_counter first; other paths get null.
     */
    public XMLDataHandler getHandler( String path ){
	if( path.endsWith("/Curricula") )
	    return (CBRegisto_CurricTec) Lista_Curricula.elementAt(xml_input_counter);
	return null;
    }

    /**
     * For each code column, returns the matching description as an extra XML element; any other
     * tag gives an empty string.
     */
    String on_xml( String tag, int row, String v ){
	String s = "";
	if( tag.equals("genero")) s += _lib.xml_encode("genero_d", getColValue("genero_d", row));
	if( tag.equals("nova_cont")) s += _lib.xml_encode("nova_cont_d", getColValue("nova_cont_d", row));
	if( tag.equals("vinculo")) s += _lib.xml_encode("vinculo_d", getColValue("vinculo_d", row));
	if( tag.equals("grau_acad")) s += _lib.xml_encode("grau_acad_d", getColValue("grau_acad_d", row));
	if( tag.equals("area_func")) s += _lib.xml_encode("area_func_d", getColValue("area_func_d", row));
	return s;
    }
    
    public void on_external_update( String tag ){
	if( !started ) return;
	String anos[]= {"Ano 0", "Ano 1", "Ano 2", "Ano 3", "Ano 4"};
	// With tag "ano_cand" and a positive year N, the labels become N to N+4, so the four salary
	// columns read N+1 to N+4; otherwise they stay "Ano 0" to "Ano 4", and anos[0] is never shown.
	if( tag.equals("ano_cand") ){
	    int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
	    if( ano > 0){
		anos[4] = Integer.toString( ano + 4);
		anos[3] = Integer.toString( ano + 3);
		anos[2] = Integer.toString( ano + 2);
		anos[1] = Integer.toString( ano + 1);
		anos[0] = Integer.toString( ano );
	    }
	}
	cols[ getColIndex("act_sal_1") ].col_name = "% Actualização Salarial - " + anos[1];
	cols[ getColIndex("act_sal_2") ].col_name = "% Actualização Salarial - " + anos[2];
	cols[ getColIndex("act_sal_3") ].col_name = "% Actualização Salarial - " + anos[3];
	cols[ getColIndex("act_sal_4") ].col_name = "% Actualização Salarial - " + anos[4];

	// A new two-row header is built on every call. Positions count only visible columns, so 12 to
	// 15 are act_sal_1 to act_sal_4, grouped under one title with a year below each.
	ui = new GroupableTableHeaderUI();
	ui.setH( 2, PAG.getJTable_Tecnicos() );
	ui.add_col( 0,  0, 1, 2, "N.º" );
	ui.add_col( 1,  0, 1, 2, "<html><center>Nova<br>Contratação</center></html>" );
	ui.add_col( 2,  0, 1, 2, "NIF" );
	ui.add_col( 3,  0, 1, 2, "Nome" );
	ui.add_col( 4,  0, 1, 2, "Género" );
	ui.add_col( 5,  0, 1, 2, "Vínculo" );
	ui.add_col( 6,  0, 1, 2, "<html><center>Nível de<br>Habilitações</center></html>" );
	ui.add_col( 7,  0, 1, 2, "<html><center>Data<br>Contratação</center></html>" );
	ui.add_col( 8,  0, 1, 2, "<html><center>Área<br>Funcional</center></html>" );
	ui.add_col( 9,  0, 1, 2, "<html><center>Taxa de<br>Segurança<br>Social</center></html>" );
	ui.add_col( 10,  0, 1, 2, "<html><center>Horas de<br>Trabalho<br>Semanais</center></html>" );
	ui.add_col( 11,  0, 1, 2, "<html><center>Remuneração<br>Mensal</center></html>" );
	ui.add_col( 12,  0, 4, 1, "% Actualização Salarial" );
	ui.add_col( 12,  1, 1, 1, anos[1] );
	ui.add_col( 13,  1, 1, 1, anos[2] );
	ui.add_col( 14,  1, 1, 1, anos[3] );
	ui.add_col( 15,  1, 1, 1, anos[4] );
	ui.add_col( 16, 0, 1, 2, "Co-Promotor" );
	PAG.getJTable_Tecnicos().getTableHeader().setUI( ui );
    }

    /* O "nt" é acrescentado ao nome do grupo nas mensagens do Validador */
    CHValid_Grp  validar( CHValid_Grp err_list ){ return validar( err_list, "" ); }
    /**
     * Builds or extends the error group for this table; before initialization the list is returned
     * without checks.
     */
    CHValid_Grp  validar( CHValid_Grp err_list, String nt ){
	int ii, j;

	if( err_list == null )
	    err_list = new CHValid_Grp( this, "Pessoal técnico a afectar ao projecto" + nt );

	if( !started ) return err_list;

	for( j=0; j<dados.size(); j++ ){
	    // Each character lines up with one of the 22 column indexes. For rows with nova_cont "0",
	    // the mask also marks nif, nome and genero_d (indexes 3, 4 and 6), since only new hires
	    // may leave them blank.
	    String mask = "--R-----R-RR-RRRRRRRRR";
	    if( isRowEmpty(j) ) continue;

	    String nova_cont = getColValue("nova_cont", j);
	    if( nova_cont.equals("0") )
		mask = "--RRR-R-R-RR-RRRRRRRRR";
	    TabError e[];
	    e = isIncompletAll( j, mask );
	    for( ii=0; e != null && ii<e.length; ii++)
		err_list.add_msg( new CHValid_Msg( "incomplet", e[ii].msg("Linha %L incompleta: %T - %o") ) );
	    // Checked only when an area is chosen: with turismo "1", area codes starting with "1" are
	    // rejected; otherwise codes starting with "2" are rejected.
	    if( !getColValue("area_func_d", j).equals("") ){
		String area = getColValue("area_func", j);
		if( CBData.turismo.equals("1") && area.startsWith("1"))
		    err_list.add_msg( new CHValid_Msg("qinv", "Linha "+(j+1)+": Área Funcional inválida") );
		if( !CBData.turismo.equals("1") && area.startsWith("2"))
		    err_list.add_msg( new CHValid_Msg("qinv", "Linha "+(j+1)+": Área Funcional inválida") );
	    }
	}

	// Checked over the whole table, so one message covers every repeated NIF.
	if( !isUnique("nif") )
	    err_list.add_msg( new CHValid_Msg("unique", "Não podem existir NIF's repetidos") );
	return err_list;
    }

}
