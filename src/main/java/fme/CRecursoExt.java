/*
 * Rebuilds a list of external personnel from CBData.PessoalSC, using n_ordem as code and nome as
 * description. Rows are kept only when nome is set, even if n_ordem is empty.
 */
package fme;

class CRecursoExt extends CTabela {
    CRecursoExt(){
        super();
        name="RecursoExt";
        cCol=0;
        dCol=1;
    }

    void refresh(){
        data_table.clear();
        String n_ordem;
        String nome;
        for (int i=0; i< CBData.PessoalSC.dados.size(); i++){
            n_ordem  = CBData.PessoalSC.getColValue("n_ordem", i);
            nome = CBData.PessoalSC.getColValue("nome", i);
            if (nome.length()>0){ // Se possuir um nome
                String[] d = new String[2];
                d[0]=n_ordem;
                d[1]= nome;
                data_table.add(d);
            }
        }
    }


}
