/*
 * Binds the I&D unit fields of the IdProm_SCT page (three text fields, four yes/no option groups
 * and one text area) and validates them section by section. Each validar_N builds or reuses an
 * error group titled with its own section name plus cp, then extracts the values. Sections 1 to 4
 * also delegate to per-entry tables in CBData.ListaCoProm, picked by tab_index. Because
 * elementAt(tab_index-1) is used, the index is 1-based: index 1 selects element 0 of each list.
 */
package fme;

class CBRegisto_UnidadeIDT extends CBRegisto {
	
	Frame_IdProm_SCT P;
	
	public String getPagina() {
		return "IdProm_SCT";
	}

	int tab_index =0;	// campos em tabelas extra
	
	CBRegisto_UnidadeIDT() {
		tag = "UnidadeIDT";
		P = (Frame_IdProm_SCT) fmeFrame.Paginas.getPage("IdProm_SCT");
		if (P==null) return;
		initialize();
	}
	
	/**
	 * The page is passed in directly together with the table index that selects this record's
	 * entries in the co-promoter lists.
	 */
	CBRegisto_UnidadeIDT(Frame_IdProm_SCT p, int idx) {
		tag = "UnidadeIDT";
		tab_index = idx;
		P = p;	
		initialize();
	}
	

	void initialize() {
		started = true;
		Campos.add(new CHCampo_Text("nome", 				P.getJTextField_Nome(), 	null, this));
		Campos.add(new CHCampo_Text("faculdade", 			P.getJTextField_Faculdade(), 	null, this));
		Campos.add(new CHCampo_Text("universidade", 		P.getJTextField_Universidade(), null, this));
		
		// One value list is shared by the four option groups, and each group adds its Sim checkbox
		// first and its Nao checkbox second.
		String[] opt_v = new String[] {"1", "0"};
		
		CHCampo_Opt opt_reg_prop = new CHCampo_Opt("reg_prop_idt", opt_v, this);
		opt_reg_prop.addComponent(P.getJCheckBox_RegPropIDTSim());
		opt_reg_prop.addComponent(P.getJCheckBox_RegPropIDTNao());
		opt_reg_prop.dummy = P.jCheckBox_RegPropIDTClear;
		Campos.add( opt_reg_prop);
		CHCampo_Opt opt_tecnol = new CHCampo_Opt("tecnol_idt", opt_v, this);
		opt_tecnol.addComponent(P.getJCheckBox_TecnolIDTSim());
		opt_tecnol.addComponent(P.getJCheckBox_TecnolIDTNao());
		opt_tecnol.dummy = P.jCheckBox_TecnolIDTClear;
		Campos.add( opt_tecnol);
		CHCampo_Opt opt_proj = new CHCampo_Opt( "proj_idt", opt_v, this);
		opt_proj.addComponent(P.getJCheckBox_ProjIDT2Sim());
		opt_proj.addComponent(P.getJCheckBox_ProjIDT2Nao());
		opt_proj.dummy = P.jCheckBox_ProjIDT2Clear;
		Campos.add( opt_proj);
		CHCampo_Opt opt_proj_fin_publ = new CHCampo_Opt( "proj_fin_publ", opt_v, this);
		opt_proj_fin_publ.addComponent(P.getJCheckBox_ProjFinPubl2Sim());
		opt_proj_fin_publ.addComponent(P.getJCheckBox_ProjFinPubl2Nao());
		opt_proj_fin_publ.dummy = P.jCheckBox_ProjFinPubl2Clear;
		Campos.add( opt_proj_fin_publ);
		Campos.add(new CHCampo_TextArea("txt_outros", 				P.getJTextArea_OutrasIDT(), this));
	}
	
	/**
	 * Only extracts the values; this section adds no messages of its own.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Unidade de I&D";
		if (cp.length()>0) titulo+=cp; 
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);

		extract();
		
		return err_list;
	}
	
	CHValid_Grp validar_1(CHValid_Grp err_list, String cp) {
		
		String titulo = "Propriedade Industrial";
		if (cp.length()>0) titulo+=cp; 
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);
		
		extract();
		
		// The table is checked only once the question has an answer, whichever option was chosen;
		// an unanswered question yields just the message for the option itself.
		if (getByName("reg_prop_idt").isEmpty())
			err_list.add_msg(new CHValid_Msg("reg_prop_idt", "Fez registo de Propriedade Intelectual? - %o"));
		else {
			CBTabela_RegPropIDT2	reg_prop=(CBTabela_RegPropIDT2)CBData.ListaCoProm.Lista_RegPropIDT2.elementAt(tab_index-1);
			reg_prop.validar(err_list, cp);			
		}
		
		return err_list;
	}
	
	CHValid_Grp validar_2(CHValid_Grp err_list, String cp) {
		
		String titulo = "Projectos de I&DT";
		if (cp.length()>0) titulo+=cp; 
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);

		extract();

		if (getByName("proj_idt").isEmpty())
			err_list.add_msg(new CHValid_Msg("proj_idt", "Participou em projectos de I&DT com empresas? - %o"));
		else {
			CBTabela_ProjIDT3	proj=(CBTabela_ProjIDT3)CBData.ListaCoProm.Lista_ProjIDT3.elementAt(tab_index-1);
			proj.validar(err_list, cp);		
		}

		return err_list;
	}
	
	CHValid_Grp validar_3(CHValid_Grp err_list, String cp) {
		
		String titulo = "Outros Programas - Financiamento Público";
		if (cp.length()>0) titulo+=cp; 
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);

		extract();
				
		boolean outros=false;
			    
		// This always reads the project table, even when proj_fin_publ is answered, to find
		// whether any row has programa "99".
		CBTabela_ProjIDT3	proj=(CBTabela_ProjIDT3)CBData.ListaCoProm.Lista_ProjIDT3.elementAt(tab_index-1);        
		for(int i=0; i<proj.dados.size();i++) {
			String programa = proj.getColValue("programa", i);
			if (programa.equals("99")) {
				outros=true;
				break;		        
			}
		}        
		// The answer is required only when such a row exists. With no rows, or none equal to "99",
		// an empty answer is accepted.
		if (getByName("proj_fin_publ").isEmpty() && outros)
			err_list.add_msg(new CHValid_Msg("proj_fin_publ", "Financiamento Público? - %o"));
		// Once the question is answered, the public funding table is validated whether or not a
		// "99" row was found; unlike the other tables, it receives no cp.
		if (!getByName("proj_fin_publ").isEmpty()) {
			CBTabela_ProjFinPubl2	proj_fin_publ=(CBTabela_ProjFinPubl2)CBData.ListaCoProm.Lista_ProjFinPubl2.elementAt(tab_index-1);        
			proj_fin_publ.validar(err_list);		
		}

		return err_list;
	}
	
	CHValid_Grp validar_4(CHValid_Grp err_list, String cp) {
		
		String titulo = "Tecnologia";
		if (cp.length()>0) titulo+=cp; 
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);

		extract();
		
		if (getByName("tecnol_idt").isEmpty())
			err_list.add_msg(new CHValid_Msg("tecnol_idt", "Licenciou ou vendeu tecnologia? - %o"));
		else {
			CBTabela_TecnolIDT	tecnol=(CBTabela_TecnolIDT)CBData.ListaCoProm.Lista_TecnolIDT.elementAt(tab_index-1);      
			 tecnol.validar(err_list, cp);		
		}    	

		return err_list;
	}

	CHValid_Grp validar_5(CHValid_Grp err_list, String cp) {
		
		String titulo = "Outros aspectos relevantes para o curriculum de valorização da equipa de I&DT";
		if (cp.length()>0) titulo+=cp; 
		if (err_list==null) err_list = new CHValid_Grp(this, titulo);

		extract();
        
		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		// The other aspects text is optional, so only the 32000 character limit applies.
		if (!getByName("txt_outros").isEmpty())
			if (getByName("txt_outros").v.length()>32000)
				err_list.add_msg(new CHValid_Msg("txt_outros", erro));

		return err_list;
	}
	
	/**
	 * Updates from other pages leave this record unchanged.
	 */
	void on_update(String tag) {
		
	}
}
