/*
 * Keeps a one-column table of technology descriptions for one unit on the IdProm_SCT page. The
 * constructor links the table to the page's JTable and sizes its column. validar then checks the
 * row count against that unit's "tecnol_idt" flag in CBData.ListaCoProm.Lista_UnidadeIDT.
 */
package fme;

class CBTabela_TecnolIDT extends CBTabela {
	@Override
	public String getPagina() {
		
		return "IdProm_SCT";
	}

Frame_IdProm_SCT 	PAG;
int					tab_index=0;

CBTabela_TecnolIDT() {
	super();
	tag = "TecnolIDT";
	PAG = (Frame_IdProm_SCT)fmeFrame.Paginas.getPage("IdProm_SCT");
	// When the page is not registered, initialize is skipped, so started is not set here and
	// validar returns its group without checking anything.
	if(PAG==null) return;
	initialize();
}

CBTabela_TecnolIDT(Frame_IdProm_SCT p,int idx) {
	super();
	tag = "TecnolIDT";
	// idx is a 1-based position: validar reads the unit at elementAt(tab_index-1), so idx 1 maps
	// to the first unit.
	tab_index = idx;
	PAG = p;
	initialize();
}

void initialize() {
	started = true;
	PAG.CBData_TecnolIDT = this;
	cols = new CHTabColModel[1];
	cols[0]= new CHTabColModel("descricao","Descrição",true,true,true,null);
	init_dados(4);
	init_handler(PAG.getJTable_TecnolIDT());
	PAG.getJTable_TecnolIDT().addKeyListener(new TableKeyListener(this));
	// The single column gets the full width (factor 1.0) of the scroll pane less 20 pixels.
	handler.width = PAG.getJScrollPane_TecnolIDT().getWidth()-20;
	handler.set_col_text(0,1.0, null);
}

void on_update(String tag,int nRow,String v) {

}

CHValid_Grp validar(CHValid_Grp err_list,String cp) {
  	String titulo ="Tecnologia";
  	if(cp.length()>0) titulo+=cp;
  	if(err_list==null) err_list = new CHValid_Grp(this,titulo);
	if(!started) return(err_list);
	CBRegisto_UnidadeIDT unid = (CBRegisto_UnidadeIDT)(CBData.ListaCoProm.Lista_UnidadeIDT).elementAt(tab_index-1);
	// Flag "1" requires at least one row and flag "0" requires an empty list; any other flag value
	// raises neither message.
	if(isEmpty() && unid.getByName("tecnol_idt").v.equals("1")){
        err_list.add_msg(new CHValid_Msg("projidt2","Lista vazia"));
	}
	if(!isEmpty() && unid.getByName("tecnol_idt").v.equals("0")){
		err_list.add_msg(new CHValid_Msg("projidt2","Lista - Neste Caso Não Preenche"));
	}
 	return(err_list);
}


}
