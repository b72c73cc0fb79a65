/*
 * Builds the company list from CBData.ListaCoProm and inserts the promoter as code "0" at the top.
 * It then reloads the entity combo boxes of ActLista, Tecnicos and QInv, plus those in each
 * activity's CoProm task table and external-resource table. Each of these targets is reloaded only
 * once it has started and, except in the per-activity loops, only once its combo exists. j
 * remembers the last combo handed to _populateComboBox.
 */
package fme;

import javax.swing.JComboBox;

/** -> CEmpresas
 * Objecto que contem a lista das Empresas de um Consórcio de Promotores
 * É um derivado de CTabela que se caracteriza por possuir 2 colunas
 * A primeira coluna (CCol) é o número (n_ordem) e a segunda (dCol)
 * o número e a designação da Empresa.
 */
class CEmpresas extends CTabela {
JComboBox j;
CEmpresas() {
  super();
  name ="Empresas";
  cCol=0;
  dCol=1;
  // One blank row is seeded, so the table has an entry before the first refresh.
  String []d = new String[2];
  d[0]=""; d[1]="";
  data_table.add(d);  
  this.j = null;
}



/**
 * The cCol argument is ignored, and the combo is always filled from column 0.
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
  // The list is rebuilt from scratch on each refresh.
  data_table.clear();
  String []d = new String[2];
  d[0]=""; d[1]="";
  for(int i=0; i < CBData.ListaCoProm.dados.size(); i++)
  {
    n_empresa= CBData.ListaCoProm.getColValue("n_ordem",i);
    // A co-promoter with an empty n_ordem is skipped, so indexes in data_table can lag those in
    // ListaCoProm. For example, n_ordem values "1", "", "3" give only two rows.
    if (n_empresa.length() > 0) {
      d = new String[2];
      d[0]=n_empresa;
      // The label takes the form "n_ordem - design", e.g. "3 - Alfa"; this column is what the
      // combos show.
      d[1]=CBData.ListaCoProm.getColValue("n_ordem",i) + " - " + CBData.ListaCoProm.getColValue("design",i);
      if (i >= data_table.size()) data_table.add(d);
      else {
      	((String[])data_table.elementAt(i))[0] = d[0];
      	((String[])data_table.elementAt(i))[1] = d[1];
      }
    }
  }
  // Insere o promotor na primeira posição:
  d = new String[2];
  d[0]="0"; d[1]="0 - " + CBData.Promotor.getByName("nome").v;
  // The promoter is inserted at index 0, shifting every company down one, so the promoter is
  // always first.
  data_table.insertElementAt(d,0);
  /**
   * Actualiza as tabelas apropriadas com as alterações de CoPromotores efectuadas.
   */
  if (CBData.ActLista.started && CBData.ActLista.cboEntidades!=null) {
    String [] item;
    // Each combo gets a blank first entry before the labels, so combo index equals data_table
    // index plus 1.
    CBData.ActLista.cboEntidades.removeAllItems();
    CBData.ActLista.cboEntidades.addItem("");
	 for(int i=0; i<data_table.size();i++){
		item= (String[])data_table.elementAt(i);	
		CBData.ActLista.cboEntidades.addItem(item[1]);
	 }
  }

  if (CBData.Tecnicos.started && CBData.Tecnicos.cboEntidades!=null) {
    String [] item;
    CBData.Tecnicos.cboEntidades.removeAllItems();
    CBData.Tecnicos.cboEntidades.addItem("");
	 for(int i=0; i<data_table.size();i++){
		item= (String[])data_table.elementAt(i);	
		CBData.Tecnicos.cboEntidades.addItem(item[1]);
	 }
  }

  if (CBData.QInv.started && CBData.QInv.cboEntidades!=null) {
    String [] item;
    CBData.QInv.cboEntidades.removeAllItems();
    CBData.QInv.cboEntidades.addItem("");
	 for(int i=0; i<data_table.size();i++){
		item= (String[])data_table.elementAt(i);	
		CBData.QInv.cboEntidades.addItem(item[1]);
	 }
  }

    if (CBData.ActLista.started ) {
    String [] item;
    CBTabela_ActTarefas2CoProm tarefa;
    for(int i=0; i< CBData.ActLista.dados.size(); i++){
        // The activity row index i is also used to pick the task table, which relies on
        // Lista_TarefasCoProm having one entry per ActLista row.
        tarefa = (CBTabela_ActTarefas2CoProm)CBData.ActLista.Lista_TarefasCoProm.elementAt(i);
        if (tarefa.started && tarefa.cboEntidades!=null){
            tarefa.cboEntidades.removeAllItems();
            tarefa.cboEntidades.addItem("");
            for(int ii=0; ii<data_table.size();ii++){
                item= (String[])data_table.elementAt(ii);	
                tarefa.cboEntidades.addItem(item[1]);
            }
        }
    }
  }

  if (CBData.ActLista.started ) {
    String [] item;
    CBTabela_ActRecursosExt rec_ext;
    for(int i=0; i< CBData.ActLista.dados.size(); i++){
        // Same per-activity pairing, this time against Lista_RecursosExt.
        rec_ext = (CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt(i);
        if (rec_ext.started && rec_ext.cboEntidades !=null){
            rec_ext.cboEntidades.removeAllItems();
            rec_ext.cboEntidades.addItem("");
            for(int ii=0; ii<data_table.size();ii++){
                item= (String[])data_table.elementAt(ii);	
                rec_ext.cboEntidades.addItem(item[1]);
            }
        }
        
    }
  }
}

}
