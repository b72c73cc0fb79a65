/*
 * Builds a fixed table of fifteen numbered indicators on the "Indic" page. Each row carries a
 * preset label and unit, plus two editable values for before and after the project. The
 * constructor sets the column layout, per-row validators and fixed text; validar then checks that
 * every row is complete, and on_xml adds each row's label and unit when its number is written out.
 * Everything depends on the page being found: without it the constructor stops early and started
 * stays false.
 */
package fme;

class CBTabela_IndicGerais extends CBTabela{
  
  public String getPagina(){return "Indic";}
  
  /**
   * Indicadores Gerais 
   */
  Frame_Indic P;

  CBTabela_IndicGerais(){
    super();
    tag = "Indicadores";
    P = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
    // Returning here leaves started false and cols and handler unset, so no layout, validators or
    // labels are applied without the page.
    if(P==null) return;
    started = true;
    
    cols = new CHTabColModel[5];
    cols[0] = new CHTabColModel("indicador","N.º",   true,false,true,null);
    cols[1] = new CHTabColModel("indicador_d","Indicador",  false,false,true,null);
    cols[2] = new CHTabColModel("unidade",   "Unidades",false,false,true,null);
    cols[3] = new CHTabColModel("pre_proj",  "Pré-Projecto", true,true,true,null);   
    cols[4] = new CHTabColModel("pos_proj",  "Pós-Projecto", true,true,true,null);
    // Fifteen rows are created up front, and every row index used below for row_vld and the
    // labels, 0 to 14, must stay inside this count.
    init_dados(15);
    
    init_handler(new CHTabQuadro(),P.getJTable_IndicGerais());
    P.getJTable_IndicGerais().addKeyListener(new TableKeyListener(this));
    
    // The five factors passed to set_col_text below add up to 1.002 (0.04 + 0.592 + 0.11 + 0.13 +
    // 0.13); the width they are set against is the scroll pane's width less 2.
    handler.width = P.getJScrollPane_IndicGerais().getWidth() - 2;
    handler.set_col_text(0,0.04,"C");
    handler.set_col_text(1,0.592,null);
    handler.set_col_text(2,0.11,"C");
    handler.set_col_text(3,0.13,"R");
    handler.set_col_text(4,0.13,"R");    
    
    ((CHTabQuadro)handler).start_rows();
    ((CHTabQuadro)handler).row_vld[ 0] = CFLib.VLD_VALOR_0;
    ((CHTabQuadro)handler).row_vld[10] = CFLib.VLD_NUM_0;
    ((CHTabQuadro)handler).row_vld[11] = CFLib.VLD_NUM_0;
    ((CHTabQuadro)handler).row_vld[12] = CFLib.VLD_NUM_0;
    ((CHTabQuadro)handler).row_vld[13] = CFLib.VLD_VALOR_0;
    ((CHTabQuadro)handler).row_vld[14] = CFLib.VLD_NUM_0;
    
    // Row validators above are set only on rows 0 and 10 to 14, the MegaWatts, N.º and KiloTon
    // rows, so the Sim/Não rows 1 to 9 get none here.
    keyCol = 0;
    // Column 0 is the key, and it is numbered from 1, so row 0 shows "1" and row 14 shows "15".
    for(int i=0;i<dados.size();i++) 
      ((String[])dados.elementAt(i))[0] = Integer.toString(i+1);
    
    ((String[])dados.elementAt(0))[1] = "Produção de Energias Renováveis";
    ((String[])dados.elementAt(1))[1] = "Certificação no âmbito do Sist. Português da Qualidade";
    ((String[])dados.elementAt(2))[1] = "Certificação de Sistemas de Gestão da Qualidade";
    ((String[])dados.elementAt(3))[1] = "Certificação de Sistemas de Gestão pela Qualidade Total";
    ((String[])dados.elementAt(4))[1] = "Certificação de Sistemas de Gestão da Segurança e Saúde no Trabalho";
    ((String[])dados.elementAt(5))[1] = "Certificação de Sistemas de Gestão Ambiental";
    ((String[])dados.elementAt(6))[1] = "Certificação de Sistemas de Gestão da Investigação Desenvolvimento e Inovação";
    ((String[])dados.elementAt(7))[1] = "Certificação de Sistemas de Gestão da Responsabilidade Social";
    ((String[])dados.elementAt(8))[1] = "Certificação de Sistemas de Gestão da Higiene e Segurança Alimentar";
    ((String[])dados.elementAt(9))[1] = "Certificação de Sistemas de Gestão de Recursos Humanos";
    ((String[])dados.elementAt(10))[1] = "Patentes Nacionais";
    ((String[])dados.elementAt(11))[1] = "Patentes Europeias";
    ((String[])dados.elementAt(12))[1] = "Protótipos";
    ((String[])dados.elementAt(13))[1] = "Emissão de gases com efeito de estufa";
    ((String[])dados.elementAt(14))[1] = "Patentes Internacionais (excepto Europeias)";
    
    ((String[])dados.elementAt(0))[2] = "MegaWatts";
    ((String[])dados.elementAt(1))[2] = "Sim/Não";
    ((String[])dados.elementAt(2))[2] = "Sim/Não";
    ((String[])dados.elementAt(3))[2] = "Sim/Não";
    ((String[])dados.elementAt(4))[2] = "Sim/Não";
    ((String[])dados.elementAt(5))[2] = "Sim/Não";
    ((String[])dados.elementAt(6))[2] = "Sim/Não";
    ((String[])dados.elementAt(7))[2] = "Sim/Não";
    ((String[])dados.elementAt(8))[2] = "Sim/Não";
    ((String[])dados.elementAt(9))[2] = "Sim/Não";
    ((String[])dados.elementAt(10))[2] = "N.º";
    ((String[])dados.elementAt(11))[2] = "N.º";
    ((String[])dados.elementAt(12))[2] = "N.º";
    ((String[])dados.elementAt(13))[2] = "KiloTon";
    ((String[])dados.elementAt(14))[2] = "N.º";
  }

  
  /**
   * Every row is checked against the mask "RRRRR", one letter per column, so all five cells count,
   * including the preset ones. Each TabError found becomes an "incomplet" message. A null list is
   * replaced by a new group, so the returned list can be handed on to another table's validar.
   */
  CHValid_Grp validar(CHValid_Grp err_list){
    if(err_list == null) err_list = new CHValid_Grp(this,"Indicadores Gerais"); 
    
    for(int j=0; j<dados.size();j++){
      String mask = "RRRRR";
      TabError[] e = isIncompletAll(j,mask);
      for(int ii=0;(e!=null && ii<e.length);ii++) err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return err_list;
  }

  
  String on_xml(String tag, int row, String v){
    String s = "";

    // Only the number column triggers extra output: the row's fixed label and unit are appended as
    // their own elements, and any other tag returns an empty string.
    if(tag.equals("indicador")){
      s += _lib.xml_encode("indicador_d", getColValue("indicador_d",row) );
      s += _lib.xml_encode("unidade", getColValue("unidade",row) );
      return s;
    }
    return s;
  }
  
}
