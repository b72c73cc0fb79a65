/*
 * Lists subcontracted entities from CBData.SubContrat, pairing n_ordem as code with the bare
 * design as description. Rows without n_ordem are skipped.
 */
package fme;

import javax.swing.JComboBox;

class CEntidades extends CTabela {
JComboBox j;
CEntidades() {
	super();
  	name ="Entidades";
  	cCol=0;
  	dCol=1;
	j=null;
}

public boolean _populateComboBox(JComboBox cbo,int nCol) {
    	j = cbo;
	return(super._populateComboBox(cbo,nCol));
}

public boolean _populateComboBox(JComboBox cbo) {
    	j = cbo;
	return(super._populateComboBox(cbo));
}

void refresh() {
	data_table.clear();
  	String n_ordem;
  	String[] d = new String[2];
  	d[0]=""; d[1]="";
  	for(int nFou=0;nFou<CBData.SubContrat.dados.size();nFou++) {
    		n_ordem = CBData.SubContrat.getColValue("n_ordem",nFou);
        	if(n_ordem.length()>0) {
          		d = new String[2];
          		d[0] = n_ordem;
          		d[1] = CBData.SubContrat.getColValue("design",nFou);
	  		data_table.add(d);
        	}
  	}
	// Only the combo last passed to _populateComboBox is reloaded, and it is filled from the
	// description column.
	if(j!=null) super._populateComboBox(j,dCol);
}

}
