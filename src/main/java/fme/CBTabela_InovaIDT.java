/*
 * Manages the editable list of other innovations on the "CurricIDT" page, each with a name, an
 * origin chosen from CTabelas.OrigemDesenv and a year of introduction. The origin is kept both as
 * an id and as its description, and on_update keeps the two in step whichever one changes, while
 * on_xml writes the description beside the id. validar ties the list to the inova_idt answer held
 * in CBData.CurricIDT.
 */
package fme;

class CBTabela_InovaIDT extends CBTabela{
  
  public String getPagina(){return "CurricIDT";}
  
  /**
   * Outras Inovações 
   */
  Frame_CurricIDT PAG;

  CBTabela_InovaIDT(){
    super();
    tag = "InovaIDT";
    PAG = (Frame_CurricIDT)fmeFrame.Paginas.getPage("CurricIDT");
    // Without the page, initialize is skipped and started stays false, which makes validar return
    // the list untouched.
    if(PAG==null) return;
    initialize();
  }
  /**
   * Takes the frame directly instead of looking it up, so initialize always runs.
   */
  CBTabela_InovaIDT(Frame_CurricIDT p){
    super();
    tag = "InovaIDT";
    PAG = p;
    initialize();
  }  
  void initialize(){
    started = true;
    cols = new CHTabColModel[4];
    cols[0] = new CHTabColModel("design",	"Designação da Inovação", true,true,true,null);
    cols[1] = new CHTabColModel("origem",    "Origem do Desenvolvimento (id)",    true,false,   false,null);
    cols[2] = new CHTabColModel("origem_d",  "Origem do Desenvolvimento", false,true,     true,null);
    cols[3] = new CHTabColModel("ano_intr",	"Ano de<br>Introdução",  true,true,     true, CFLib.VLD_INT);
    init_dados(4);
    
    init_handler(PAG.getJTable_InovaIDT());
    PAG.getJTable_InovaIDT().addKeyListener(new TableKeyListener(this));
    
    handler.width = PAG.getJScrollPane_InovaIDT().getWidth()-20;
    handler.set_col_text(0,0.5,null);
    // Only the description column 2 gets a combo; the id in column 1 is not laid out and is filled
    // through on_update.
    handler.set_col_comboS(2,0.375,null,CTabelas.OrigemDesenv,1,260);
    handler.set_col_text(3,0.125,null);
    
    CBData.Params.bind_ano_cand_update(this);
  }
  
  
  /**
   * Each side is looked up from the other in OrigemDesenv, where column 0 holds ids and column 1
   * descriptions; an empty value clears the partner cell instead of looking it up.
   */
  void on_update(String tag, int nRow, String v){
    if(tag.equals("origem")){
      String origem_d = "";
      if(v.length()>0)
        origem_d = CTabelas.OrigemDesenv.lookup(0,v,1);
      setColValue("origem_d", nRow, origem_d);
    }
    if(tag.equals("origem_d")){
      String origem = "";
      if(v.length()>0)
        origem = CTabelas.OrigemDesenv.lookup(1,v,0);
      setColValue("origem", nRow, origem);
    }
  }
  
  String on_xml(String tag, int row, String v){
    String s = "";
    if(tag.equals("origem")){
      s += _lib.xml_encode("origem_d", getColValue("origem_d",row) );
      return s;
    }
    return s;
  }
  
  
  CHValid_Grp validar(CHValid_Grp err_list){
    if(err_list == null) err_list = new CHValid_Grp(this,"Outras inovações introduzidas pela empresa nos últimos três anos");
    if(!started) return err_list;
    // With inova_idt "1", an empty list is an error. Rows are then checked with the mask "R-RR",
    // which skips the id column, unless the list has rows while inova_idt is "0": in that case a
    // single "Neste Caso Não Preenche" message replaces the row checks, so two rows give one
    // message.
    if(isEmpty() && CBData.CurricIDT.getByName("inova_idt").v.equals("1"))
      err_list.add_msg(new CHValid_Msg("inovaidt","Lista vazia"));
    if(isEmpty()||!CBData.CurricIDT.getByName("inova_idt").v.equals("0"))
      for(int j=0; j<dados.size();j++){
        String mask = "R-RR";
        TabError[] e = isIncompletAll(j,mask);
        for(int ii=0;(e!=null && ii<e.length);ii++)  err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
      }
    else
      err_list.add_msg(new CHValid_Msg("inovaidt","Lista - Neste Caso Não Preenche"));
    return err_list;
  }
 
}
