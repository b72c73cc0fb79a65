/*
 * Mirrors CBData.ListaParceiros into "n_ordem - design" rows, updating existing rows in place
 * instead of clearing them. It then reloads the entity combo in each activity's partner task
 * table.
 */
package fme;

import javax.swing.JComboBox;

/** -> CParceiros 
 * Objecto que contem a lista local dos Parceiros.
 * É um derivado de CTabela que se caracteriza por possuir 2 colunas
 * A primeira coluna (CCol) é o número (n_ordem) e a segunda (dCol)
 * o número e a designação do Parceiro.
 */
class CParceiros extends CTabela {
  JComboBox j;
  CParceiros() {
    super();
    name ="Parceiros";
    cCol=0;
    dCol=1;
    // This blank seed row is overwritten by the first partner, or removed by refresh when there
    // are no partners.
    String []d = new String[2];
    d[0]=""; d[1]="";
    data_table.add(d);  
    this.j = null;
  }

  /**
   * The cCol argument is ignored, and column 0 is always used.
   */
  public boolean _populateComboBox(JComboBox cbo, int cCol) {
    this.j = cbo;
    return(super._populateComboBox(cbo,0));
  }

  public boolean _populateComboBox(JComboBox cbo) {
    this.j = cbo;
    return(super._populateComboBox(cbo));
  }

  void refresh() {
    String n_empresa;
    // Trailing rows are dropped until data_table is no longer than ListaParceiros. For example, 5
    // rows against 3 partners removes rows 5 and 4.
    for(int k=data_table.size();k>CBData.ListaParceiros.dados.size();k--) {
          data_table.removeElementAt(k-1);
    }
    String []d = new String[2];
    d[0]=""; d[1]="";
    for(int i=0; i < CBData.ListaParceiros.dados.size(); i++)
    {
      n_empresa= CBData.ListaParceiros.getColValue("n_ordem",i);
      // A partner with an empty n_ordem is not written, so an older row at that index keeps its
      // previous values.
      if (n_empresa.length() > 0) {
        d = new String[2];
        d[0]=n_empresa;
        d[1]=CBData.ListaParceiros.getColValue("n_ordem",i) + " - " + CBData.ListaParceiros.getColValue("design",i);
        if (i >= data_table.size()) data_table.add(d);
        else {
            ((String[])data_table.elementAt(i))[0] = d[0];
            ((String[])data_table.elementAt(i))[1] = d[1];
        }
      }
    }

    if (CBData.ActLista.started){
        String [] item;
        CBTabela_ActTarefas2Parc tarefa;
        for(int i=0; i< CBData.ActLista.dados.size(); i++){
            // The activity row index i selects the partner task table, which assumes
            // Lista_TarefasParc has one entry per ActLista row.
            tarefa =(CBTabela_ActTarefas2Parc) CBData.ActLista.Lista_TarefasParc.elementAt(i);
            if(tarefa.started && tarefa.cboEntidades!=null){
                tarefa.cboEntidades.removeAllItems();
                tarefa.cboEntidades.addItem("");
                for (int ii=0; ii< data_table.size(); ii++){
                    item = (String[])data_table.elementAt(ii);
                    tarefa.cboEntidades.addItem(item[1]);
                }
            }
        }
  }

    
  }

}
