/*
 * Holds three rows of strategy choices, each pairing a code with its description from
 * CTabelas.Estrategias. Editing either column looks up the partner value and writes it into the
 * other column. on_xml emits the description alongside the code. validar requires at least one
 * filled row and no repeated codes.
 */
package fme;

/******************************************************************************************************************	Projecto*Estratégias
******************************************************************************************************************/
class CBTabela_Estrategias extends CBTabela
{
	@Override
	public String getPagina() {
		return "Proj_1";
	}
	Frame_Proj_1 PAG;

	/**
	 * When the Proj_1 page is missing it skips initialize(), so this object never sets started.
	 */
	CBTabela_Estrategias()
	{
		PAG=(Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
		if (PAG==null)
			return;
		
		initialize();
	}
	
	CBTabela_Estrategias(Frame_Proj_1 p)
	{
		PAG=p;
		initialize();
	}

	void initialize()
	{
		// Gives the frame a reference to this table before the grid is built.
		PAG.CBData_Estrategias=this;
		
		tag = "Estrategias";
		started = true;

		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("estrategia", "", true, true, false, null);
		cols[1] = new CHTabColModel("estrategia_d", "", false, true, true, null);

		init_dados(3);
		init_handler(this.PAG.getJTable_Estrategias());
		this.PAG.getJTable_Estrategias().addKeyListener(new TableKeyListener(this));
		handler.width=this.PAG.getJScrollPane_Estrategias().getWidth()-5;
		
		handler.set_col_comboS(1,1.0,null,CTabelas.Estrategias,1,476);
	}

	/**
	 * Keeps both columns consistent. An empty value clears the partner column; otherwise the code
	 * is looked up in column 0 or the description in column 1, and the matching entry from the
	 * other column is written.
	 */
	void on_update(String colname,int nRow,String v) {
		if (colname.equals("estrategia")) {
			String estrategia_d="";
			if (v.length()>0) {
				estrategia_d=CTabelas.Estrategias.lookup(0,v,1);
			}
			setColValue("estrategia_d",nRow,estrategia_d);
		}
		if (colname.equals("estrategia_d")) {
			String estrategia="";
			if (v.length()>0) {
				estrategia=CTabelas.Estrategias.lookup(1,v,0);
			}
			setColValue("estrategia",nRow,estrategia);
		}
	}
	
	String on_xml(String tag,int row,String v)
	{
		String s="";
		// Only the estrategia tag produces extra output; every other tag returns an empty string.
		if (tag.equals("estrategia")) {
			// assim a Descrição também fica no XML
			s+=_lib.xml_encode("estrategia_d",getColValue("estrategia_d",row));
		}
		return s;
	}

	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		return validar(err_list,"");
	}

	CHValid_Grp validar(CHValid_Grp err_list,String nt)
	{
	
		if (err_list==null)
			err_list=new CHValid_Grp(this,nt);
		// A table that was never initialized reports nothing.
		if (!started)
			return err_list;
		
/*************************************************************************************************************************************************************
| Estratégias
| - Ter preenchido pelo menos 1 linha
*************************************************************************************************************************************************************/
		if (isEmpty())
			err_list.add_msg(new CHValid_Msg("redesintid","Principais Estratégias - %o"));
		
		// Duplicates are checked on the code column only.
		if (!isUnique("estrategia"))
			err_list.add_msg(new CHValid_Msg("estrategia","Principais Estratégias - Não podem existir estratégias repetidas"));
		return err_list;
	}
}
