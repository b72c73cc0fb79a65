/*
 * Holds the partner list on the "ListaCoProm" page, where each row has a sequence number, country,
 * NIF, name, entity type, SCT flag and public/private flag. Country, type, SCT and public/private
 * are each kept as an id and as a description picked from CTabelas lookups. on_update renumbers
 * the rows after every change, syncs each id/description pair, and pushes name and country changes
 * out to the task tables in CBData.ActLista.Lista_TarefasParc and to CBData.Parceiros. del_ins_ok
 * guards deletion and insertion against tasks already linked to partner numbers.
 */
package fme;

import javax.swing.JOptionPane;

/*
 * Lista Parceiros
 */
class CBTabela_ListaParceiros extends CBTabela{
  
  public String getPagina(){return "ListaCoProm";}
  
  
  Frame_ListaCoProm PAG;

  /*  Lista Parceiros
   */
  CBTabela_ListaParceiros(){
    super(); PAG = (Frame_ListaCoProm)fmeFrame.Paginas.getPage("ListaCoProm");
    // tag is set only inside initialize, so a missing page leaves both tag and started as the
    // superclass left them.
    if(PAG==null) return;
    initialize();
  }
  void initialize(){
    tag = "ListaParceiros"; started = true;
    
    cols = new CHTabColModel[11]; 
    cols[ 0] = new CHTabColModel("n_ordem",   "N.º",true,false,true,null);     
    cols[ 1] = new CHTabColModel("pais",        "País (id)",true,true,false,null); 
    cols[ 2] = new CHTabColModel("pais_d",      "País",false,true,true,null);     
    cols[ 3] = new CHTabColModel("nif",        "NIF",true,true,true,  CFLib. VLD_NIF);        
    cols[ 4] = new CHTabColModel("design",      "Designação Social da Entidade",true,true,true,null);   
    cols[ 5] = new CHTabColModel("tipo_ent",  "Tipo de Entidade (id)",true,true,false,null);    
    cols[ 6] = new CHTabColModel("tipo_ent_d","Tipo de Entidade",false,true,true,null);    
    cols[ 7] = new CHTabColModel("sct",        "Entidade do SCT (id)",true,true,false,null);            
    cols[ 8] = new CHTabColModel("sct_d",      "Entidade<br>do SCT",false,true,true,null);              
    cols[ 9] = new CHTabColModel("publ_priv",  "Público/Privado (id)", true,true,false,null);             
    cols[10] = new CHTabColModel("publ_priv_d","Público/<br>Privado",false,true,true,null);              
    init_dados(0);
    
    init_handler(PAG.getJTable_ListaParceiros());
    PAG.getJTable_ListaParceiros().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_ListaParceiros().getWidth() - 5;
    handler.set_col_text(0,0.05,"C");
    // Combos go on the description columns 2, 6, 8 and 10; the id column beside each one is filled
    // through on_update.
    handler.set_col_comboS(2,  0.15,null,CTabelas.Pais,1,150);
    handler.set_col_text(3,   0.10,null);
    handler.set_col_text(4,   0.30,null);
    handler.set_col_comboS(6,  0.225,null,CTabelas.TipoParceiro,1,150);
    handler.set_col_comboS(8,  0.075,null,CTabelas.SimNao,1,50);
    handler.set_col_comboS(10,  0.075,null,CTabelas.PublPriv,1,50);
  }
  /**
   * Rewrites column nCol with 1, 2, 3 and so on in the current row order, so the numbers close up
   * again after rows move or vanish.
   */
  void numerar(int nCol){ 
    int n=1;
    for(int i=0; i<dados.size(); i++)
      ((String[])dados.elementAt(i))[nCol] = Integer.toString(n++);
  }
  /**
   * @param option
   * @return true se pode apagar ou inserir                               
   */
  boolean del_ins_ok(String option){
    String msg;
    handler.stop_editing();
    int n = handler.j.getSelectedRow();
    int m = handler.j.getRowCount();  
    boolean emp_ok=false;
    msg="";
    // n is -1 when no row is selected; in that case, or when the row has no number, the operation
    // is allowed.
    if((n<m)&&(n!=-1)){
      String emp = getColValue("n_ordem",n);
      if(emp.length()>0){
        int emp_ = Integer.parseInt(emp);  
        for(int j=0; j<CBData.ActLista.Lista_TarefasParc.size(); j++){
          CBTabela_ActTarefas2Parc tarefa = (CBTabela_ActTarefas2Parc)CBData.ActLista.Lista_TarefasParc.elementAt(j);
          for(int i=0; i<tarefa.dados.size(); i++)
            if(tarefa.getColValue("entidade",i).length()>0){
              String empresa_qt = tarefa.getColValue("entidade",i);
              // Task entries are read as "number - name": the number is the text ending two
              // characters before the first "-", so "3 - Alfa" gives "3".
              empresa_qt = empresa_qt.substring(0,empresa_qt.indexOf("-")-1);
              int emp_qt = Integer.parseInt(empresa_qt);  
              // Any task linked to a partner numbered at or above the selected row's blocks the
              // operation. For example, selecting partner 2 is blocked by a task on "3 - Alfa" but
              // not by one on "1 - Beta".
              if(emp_>emp_qt)continue;
              emp_ok = true;
              msg = "Já existe Tarefas afectas ao Parceiro N.º "+emp+" e/ou superior.\n"+
              "Impossível "+option+" Linha!";
              break;
            }
          // The break above leaves only the row loop; this one leaves the loop over task tables.
          if(emp_ok) break;
        } 
        if(emp_ok){
            JOptionPane.showMessageDialog(null, msg, option+" Linha",JOptionPane.ERROR_MESSAGE, null);
            return false;
          }
      }
    }
    return true;
  }

  void on_update(String colname, int nRow, String v){
    numerar(0);
    if(colname.equals("design")){
      // After a name change, the Parceiros lookup is refreshed and each task's entidade is looked
      // up again by its partner number, so "2 - old name" becomes column 1 of the Parceiros row
      // keyed "2". TarefasF5 gets the filter value i+1 for each task table in turn.
      CTabelas.Parceiros.refresh();
      for(int i=0; i<CBData.ActLista.Lista_TarefasParc.size(); i++){
        CTabelas.TarefasF5.set_filter(2,""+(i+1));
        CBTabela_ActTarefas2Parc tab = (CBTabela_ActTarefas2Parc)CBData.ActLista.Lista_TarefasParc.elementAt(i);
        tab.handler.stop_editing();
        for(int j=0; j<tab.dados.size(); j++){
          String entidade = tab.getColValue("entidade",j);
          if(entidade.length()>0){
            entidade = entidade.substring(0,(entidade.indexOf("-")-1));
            String entidade_d = CTabelas.Parceiros.lookup(0, entidade, 1);
            tab.setColValue("entidade", j, entidade_d);
          }
        }
      }
    }
    if(colname.equals("pais")){
      String pais_d = "";
      if(v.length()>0)
        pais_d = CTabelas.Pais.lookup(0,v,1);
      setColValue("pais_d", nRow, pais_d);
    }
    // Besides deriving the id, the new country description is copied to the first CBData.Parceiros
    // row with the same n_ordem. Calling its on_update lets that table derive its own id, and
    // revalidate and repaint refresh its view.
    if(colname.equals("pais_d")){
      String pais = "";
      if(v.length()>0)
        pais = CTabelas.Pais.lookup(1,v,0);
      setColValue("pais", nRow, pais);
      
      String n_ordem = getColValue("n_ordem", nRow);
      for(int i=0; i<CBData.Parceiros.dados.size(); i++){
        if(CBData.Parceiros.getColValue("n_ordem",i).equals(n_ordem)){
          CBData.Parceiros.setColValue("pais_d", i, v);
          CBData.Parceiros.on_update("pais_d", i, v);
          CBData.Parceiros.handler.j.revalidate();
          CBData.Parceiros.handler.j.repaint();
          break;
        }
      }
    }
    // The tipo_ent, sct and publ_priv pairs follow the pais pattern using TipoParceiro, SimNao and
    // PublPriv: ids in column 0, descriptions in column 1, and an empty value clears the partner
    // cell.
    if(colname.equals("tipo_ent")){
      String tipo_ent_d = "";
      if(v.length()>0)
        tipo_ent_d = CTabelas.TipoParceiro.lookup(0,v,1);
      setColValue("tipo_ent_d", nRow, tipo_ent_d);
    }
    if(colname.equals("tipo_ent_d")){
      String tipo_ent = "";
      if(v.length()>0)
        tipo_ent = CTabelas.TipoParceiro.lookup(1,v,0);
      setColValue("tipo_ent", nRow, tipo_ent);
    }
    if(colname.equals("sct")){
      String sct_d = "";
      if(v.length()>0)
        sct_d = CTabelas.SimNao.lookup(0,v,1);
      setColValue("sct_d", nRow, sct_d);
    }
    if(colname.equals("sct_d")){
      String sct = "";
      if(v.length()>0)
        sct = CTabelas.SimNao.lookup(1,v,0);
      setColValue("sct", nRow, sct);
    }
    if(colname.equals("publ_priv")){
      String publ_priv_d = "";
      if(v.length()>0)
        publ_priv_d = CTabelas.PublPriv.lookup(0,v,1);
      setColValue("publ_priv_d", nRow, publ_priv_d);
    }
    if(colname.equals("publ_priv_d")){
      String publ_priv = "";
      if(v.length()>0)
        publ_priv = CTabelas.PublPriv.lookup(1,v,0);
      setColValue("publ_priv", nRow, publ_priv);
    }
  }
  
  /**
   * Each id tag adds its description element; any other tag gives an empty string.
   */
  String on_xml(String tag, int row, String v){
    String s = "";
    if(tag.equals("pais")){
      s += _lib.xml_encode("pais_d", getColValue("pais_d",row) );
    }
    if(tag.equals("tipo_ent")){
      s += _lib.xml_encode("tipo_ent_d", getColValue("tipo_ent_d",row) );
    }
    if(tag.equals("sct")){
      s += _lib.xml_encode("sct_d", getColValue("sct_d",row) );
    }   
    if(tag.equals("publ_priv")){
      s += _lib.xml_encode("publ_priv_d", getColValue("publ_priv_d",row) );
    }     
    return s;
  }
  
  CHValid_Grp validar(CHValid_Grp err_list){
    if(err_list == null) err_list = new CHValid_Grp(this,"Parceiros"); 
    if(!started) return err_list;
    for(int j=0; j<dados.size();j++){
      // The mask has one letter per column, so pais_d, design, tipo_ent_d and sct_d are always
      // checked. The NIF position becomes 'R' only when pais is "PT", so a row with pais "ES" and
      // no NIF is not flagged.
      StringBuffer mask = new StringBuffer("--R-R-R-R--");
      String pais = getColValue("pais",j);
      if(pais.equals("PT"))
        mask.setCharAt(getColIndex("nif"), 'R');
      TabError[] e = isIncompletAll(j,mask.toString());
      for(int ii=0;(e!=null && ii<e.length);ii++) err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
    } 
    // nif is checked across all rows at once, adding at most one message however many repeats
    // exist.
    if(!isUnique("nif")) 
      err_list.add_msg(new CHValid_Msg("unique","Não podem existir NIF's repetidos"));   
    return err_list;
  } 
}
