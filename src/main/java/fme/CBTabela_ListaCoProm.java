/*
 * Manages the table of co-promoting entities and, for each row, a set of data objects and a tab in
 * each of nine tabbed page frames. Rows, the objects in the Lista_ vectors and the tabs stay
 * aligned by position. adicionar_copromotor inserts at index n everywhere and del_coop removes
 * index n everywhere; upd_tab_index, numerar and upd_tab_labels then renumber what follows. Cell
 * edits go through on_update, which copies name and NIF into the promoter record, keeps id and
 * description columns in step and shows or hides not-applicable labels by entity type. XML loading
 * pairs the static row counter with xmlBegin and getHandler, and xmlPrintInternal writes one row's
 * objects.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Table page of co-promoters; three of its fields are kept as a hidden id column plus a visible
 * description column that is edited through a combo box.
 */
class CBTabela_ListaCoProm extends CBTabela {

	/**
	 * Page key under which this table's frame is registered, and the same value initialize stores
	 * in tag.
	 */
	public String getPagina() { return "ListaCoProm"; }

	/**
	 * Per-row objects bound to the row's IdProm_1 page. Element i of every Lista_ vector belongs
	 * to table row i, so every insert, remove and reindex must touch all vectors together.
	 */
	Vector Lista_Promotor = new Vector();
	Vector Lista_Contacto = new Vector();
	Vector Lista_PromCae = new Vector();
	Vector Lista_PromLocal = new Vector();

	/**
	 * Per-row objects bound to the row's IdProm_3 page.
	 */
	Vector Lista_RecomPME = new Vector();
	Vector Lista_Socios = new Vector();
	Vector Lista_Part = new Vector();
	Vector Lista_Dimensao = new Vector();
	Vector Lista_NivelQual = new Vector();
	Vector Lista_AutoFin = new Vector();

	/**
	 * One text record and one economic-activity record per row, each on its own tabbed frame.
	 */
	Vector Lista_TxtEvolucao = new Vector();
	Vector Lista_ActivEconomica = new Vector();

	/**
	 * Balance sheet and DR tables, each with a Fixed companion on the same page, plus the
	 * PTrabalho and financing tables.
	 */
	Vector Lista_Balanco = new Vector();
	Vector Lista_BalancoFixed = new Vector();
	Vector Lista_DR = new Vector();
	Vector Lista_DRFixed = new Vector();
	Vector Lista_PTrabalho = new Vector();
	Vector Lista_Financiamento = new Vector();

	/**
	 * Per-row objects bound to the row's IdProm_SCT page; that page starts marked not applicable.
	 */
	Vector Lista_UnidadeIDT = new Vector();
	Vector Lista_IVA2 = new Vector();
	Vector Lista_ProvDiferidos = new Vector();
	Vector Lista_RegPropIDT2 = new Vector();
	Vector Lista_TecnolIDT = new Vector();
	Vector Lista_ProjIDT3 = new Vector();
	Vector Lista_ProjFinPubl2 = new Vector();

	/**
	 * Looked up when the field is initialised, before the constructor body runs, so the
	 * constructor can test it for null.
	 */
	Frame_ListaCoProm PAG = (Frame_ListaCoProm) fmeFrame.Paginas.getPage("ListaCoProm");

	/**
	 * With no frame registered, initialize is skipped and started stays unset, so validar later
	 * returns its list without checking anything.
	 */
	CBTabela_ListaCoProm() {
		if(PAG == null) return;
		initialize();
	}
	
	/**
	 * Sets up the columns, the Swing table and its widths, then builds the pages and objects for
	 * row 0 so the single starting row has its full set.
	 */
	void initialize() {
		super.tag = "ListaCoProm";
		super.started = true;

		// The three id columns (3, 5, 7) get no width or editor below. Only their description
		// columns (4, 6, 8) are shown as combos, and on_update copies each choice back into the
		// id.
		cols = new CHTabColModel[10];

		cols[0] = new CHTabColModel("n_ordem",			"N.º",					true,	false,	true,	null);
		cols[1] = new CHTabColModel("nif",				"NIF",					true,	true,	true,	CFLib.VLD_NIF);
		cols[2] = new CHTabColModel("design",			"Designação Social da Entidade", true,	true,	true,	null);

		cols[3] = new CHTabColModel("tipo_ent",			"Tipo de Entidade (id)",true,	true,	false,	null);
		cols[4] = new CHTabColModel("tipo_ent_d",		"Tipo de Entidade",		false,	true,	true,	null);
		cols[5] = new CHTabColModel("sct",				"Entidade do SCT (id)",	true,	true,	false,	null);
		cols[6] = new CHTabColModel("sct_d",			"Entidade<br>do SCT",	false,	true,	true,	null);
		cols[7] = new CHTabColModel("publ_priv",		"Público/Privado (id)",true,	true,	false,	null);
		cols[8] = new CHTabColModel("publ_priv_d",		"Público/<br>Privado",false,	true,	true,	null);

		cols[9] = new CHTabColModel("nib",				"NIB",					true,	true,	true,	CFLib.VLD_NIB);

		init_dados(1);

		init_handler(PAG.getJTable_ListaCoProm());
		PAG.getJTable_ListaCoProm().addKeyListener(new TableKeyListener(this));
		// The width fractions below add up to 0.975 of the scroll pane width less 5 pixels: 0.05 +
		// 0.10 + 0.255 + 0.20 + 0.075 + 0.075 + 0.22.
		handler.width = PAG.getJScrollPane_ListaCoProm().getWidth() - 5;
		handler.set_col_text(0, 0.05, "C");
		handler.set_col_text(1, 0.10, null);
		handler.set_col_text(2, 0.255, null);
		handler.set_col_comboS(4, 0.20, null, CTabelas.TipoEntidade, 1, 350);
		handler.set_col_comboS(6, 0.075, null, CTabelas.SimNao, 1, 50);
		handler.set_col_comboS(8, 0.075, null, CTabelas.PublPriv, 1, 50);
		handler.set_col_text(9, 0.22, null);

		// Must run after init_dados and the handler setup, since it creates tab 0 and the vector
		// entries at index 0 for the first row.
		adicionar_copromotor(0);
	}

	/**
	 * Selecting a row selects the same row in the table and switches each of the nine tabbed
	 * frames to tab i, so every page shows that co-promoter. A negative index, meaning no
	 * selection, is ignored.
	 */
	void on_row(int i) {

		if(i < 0)
			return;

		PAG.getJTable_ListaCoProm().getSelectionModel().setSelectionInterval(i, i);

	    Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		P1_N.jTabbedPane.setSelectedIndex(i);

	    Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
		P3_N.jTabbedPane.setSelectedIndex(i);

	    Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtEvolucao_N");
		PE_N.jTabbedPane.setSelectedIndex(i);

		Frame_ActivEconomica_N PM_N = (Frame_ActivEconomica_N) fmeFrame.Paginas.getPage("ActivEconomica_N");
		PM_N.jTabbedPane.setSelectedIndex(i);

	    Frame_Balanco_N PB_N = (Frame_Balanco_N) fmeFrame.Paginas.getPage("Balanco_N");
		PB_N.jTabbedPane.setSelectedIndex(i);

	    Frame_DR_N PD_N = (Frame_DR_N) fmeFrame.Paginas.getPage("DR_N");
		PD_N.jTabbedPane.setSelectedIndex(i);

	    Frame_PTrabalho_N PT_N = (Frame_PTrabalho_N) fmeFrame.Paginas.getPage("PTrabalho_N");
		PT_N.jTabbedPane.setSelectedIndex(i);

	    Frame_Financ_N PF_N = (Frame_Financ_N) fmeFrame.Paginas.getPage("Financ_N");
		PF_N.jTabbedPane.setSelectedIndex(i);

	    Frame_IdProm_SCT_N PS_N = (Frame_IdProm_SCT_N) fmeFrame.Paginas.getPage("IdProm_SCT_N");
		PS_N.jTabbedPane.setSelectedIndex(i);
	}

	/**
	 * Classifies a row for on_update's label logic. Entity type "06" wins over the public/private
	 * column. Otherwise publ_priv "1" gives "PRIVADA", "2" gives "PÚBLICA", and anything else
	 * gives "". Example: tipo_ent "03" with publ_priv "2" returns "PÚBLICA"; tipo_ent "06" with
	 * publ_priv "2" returns "EMPRESA".
	 */
	String check_tipo(int row) {
		String tipo_ent = getColValue("tipo_ent", row);
		if(tipo_ent.equals("06")) return "EMPRESA";

		String publ_priv = getColValue("publ_priv", row);
		if(publ_priv.equals("1")) return "PRIVADA";
		if(publ_priv.equals("2")) return "PÚBLICA";

		return "";
	}

	/**
	 * Overwrites column nCol of every row with a 1-based position as text, so after a delete or
	 * insert the numbers run 1, 2, 3 with no gaps.
	 */
	void numerar(int nCol) {
		int n = 1;
		for(int i = 0; i < dados.size(); i++) {
			((String[])dados.elementAt(i))[nCol] = Integer.toString(n++);
		}
	}

	/**
	 * Returns false, after an error dialog, when the selected co-promoter's number or any higher
	 * number is already used in another table. Inserting or deleting here renumbers that row and
	 * every row after it, which would shift what those references point to. With no selection, a
	 * selection at or past the row count, or an empty n_ordem, it returns true. Checks run in a
	 * fixed order and stop at the first hit: Tecnicos, ActLista, each co-promoter task table, each
	 * external-resources table, then QInv.
	 */
	boolean del_ins_ok(String option) {
		// Ends any open cell edit first so the selected row's n_ordem is read in its committed
		// state.
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		int m = handler.j.getRowCount();

		boolean emp_ok = false;
		String msg = "";
		if(n < m && n != -1) {
			String emp = getColValue("n_ordem", n);
			if(emp.length() > 0) {
				int emp_ = Integer.parseInt(emp);
				for(int i = 0; i < CBData.Tecnicos.dados.size(); i++) {
					if(CBData.Tecnicos.getColValue("entidade", i).length() > 0) {
						String empresa_qt = CBData.Tecnicos.getColValue("entidade", i);
						// The entidade value carries the co-promoter number before a dash. The cut
						// stops one character before the dash, so "3 - Name" gives "3". The same
						// parsing is repeated in every loop below and in on_update.
						empresa_qt = empresa_qt.substring(0, empresa_qt.indexOf("-") - 1);
						int emp_qt = Integer.parseInt(empresa_qt);
						// The comparison uses <=, so a reference to row 2 blocks changes at rows 1
						// and 2 but not at row 3.
						if(emp_ <= emp_qt) {
							emp_ok = true;
							msg = "Já existe Pessoal Técnico definido para o Co-promotor N.º " + emp + " e/ou superior.\nImpossível " + option + " Linha!";
							break;
						}
					}									
				}

				if(emp_ok) {
					JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
					return false;
				}

				for(int i = 0; i < CBData.ActLista.dados.size(); i++) {
					if(CBData.ActLista.getColValue("entidade", i).length() > 0) {
						String empresa_qt = CBData.ActLista.getColValue("entidade", i);
						empresa_qt = empresa_qt.substring(0, empresa_qt.indexOf("-") - 1);
						int emp_qt = Integer.parseInt(empresa_qt);
						if(emp_ <= emp_qt) {
							emp_ok = true;
							msg = "Já existem Actividades de I&DT definidas para o Co-promotor N.º " + emp + " e/ou superior.\nImpossível " + option + " Linha!";
							break;
						}
					}									
				}

				if(emp_ok) {
					JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
					return false;
				}

				for(int j = 0; j < CBData.ActLista.Lista_TarefasCoProm.size(); j++) {
					CBTabela_ActTarefas2CoProm tarefa = (CBTabela_ActTarefas2CoProm) CBData.ActLista.Lista_TarefasCoProm.elementAt(j); 
					for(int i = 0; i < tarefa.dados.size(); i++) {
						if(tarefa.getColValue("entidade", i).length() > 0) {
							String empresa_qt = tarefa.getColValue("entidade", i);
							empresa_qt = empresa_qt.substring(0, empresa_qt.indexOf("-") - 1);
							int emp_qt = Integer.parseInt(empresa_qt);
							if(emp_ <= emp_qt) {
								emp_ok = true;
								msg = "Já existe Tarefas afectas ao Co-promotor N.º " + emp + " e/ou superior.\nImpossível " + option + " Linha!";
								break;
							}
						}									
					}

					if(emp_ok) {
						JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
						return false;
					}
				}
				// Reset before each group check; each group shows its own dialog and returns as
				// soon as it finds a match.
				emp_ok = false;

				for(int j = 0; j < CBData.ActLista.Lista_RecursosExt.size(); j++) {
					CBTabela_ActRecursosExt rec_ext = (CBTabela_ActRecursosExt) CBData.ActLista.Lista_RecursosExt.elementAt(j); 
					for(int i = 0; i < rec_ext.dados.size(); i++) {
						if(rec_ext.getColValue("entidade", i).length() > 0) {
							String empresa_qt = rec_ext.getColValue("entidade", i);
							empresa_qt = empresa_qt.substring(0, empresa_qt.indexOf("-") - 1);
							int emp_qt = Integer.parseInt(empresa_qt);
							if(emp_ <= emp_qt) {
								emp_ok = true;
								msg = "Já existe Pessoal Técnico sub-contratado definido para o Co-promotor N.º " + emp + " e/ou superior.\nImpossível " + option + " Linha!";
								break;
							}
						}									
					}

					if(emp_ok) {
						JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
						return false;
					}
				}
				emp_ok = false;

				for(int i = 0; i < CBData.QInv.dados.size(); i++) {
					if(CBData.QInv.getColValue("entidade", i).length() > 0) {
						String empresa_qi = CBData.QInv.getColValue("entidade", i);
						empresa_qi = empresa_qi.substring(0, empresa_qi.indexOf("-") - 1);
						int emp_qi = Integer.parseInt(empresa_qi);
						if(emp_ <= emp_qi) {
							emp_ok = true;
							msg = "Já existem linhas no Quadro de Investimentos com o Co-promotor N.º " + emp + " e/ou superior.\nImpossível " + option + " Linha!";
							break;
						}
					}									
				}

				if(emp_ok) {
					JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Handles every cell change. The row is renumbered, then the columns are checked in turn. At
	 * the end the not-applicable labels are refreshed from check_tipo on the row's IdProm_3, DR,
	 * Balanco, PTrabalho and ActivEconomica pages. The only early exit is when the user declines
	 * clearing SCT data.
	 */
	void on_update(String colname, int nRow, String v) {
		numerar(0);

		// A name change is copied into the promoter record and the tab titles. The Empresas lookup
		// table is refreshed, then every stored entidade text in the dependent tables is rewritten
		// by looking its number up in Empresas column 0 and taking column 1, so references show
		// the new name.
		if(colname.equals("design")) {
			CBRegisto_Promotor prom = (CBRegisto_Promotor) Lista_Promotor.elementAt(nRow);
			prom.getByName("nome").setStringValue(v);
			upd_tab_labels();

			CTabelas.Empresas.refresh();
			for(int j = 0; j < CBData.Tecnicos.dados.size(); j++) {
				String _entidade = CBData.Tecnicos.getColValue("entidade", j);
				String entidade;
				if(_entidade.length() > 0) {
					entidade = _entidade.substring(0, _entidade.indexOf("-") - 1);
					String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
					CBData.Tecnicos.setColValue("entidade", j, entidade_d);
				}									
			}

			for(int j = 0; j < CBData.ActLista.dados.size(); j++) {
				String _entidade = CBData.ActLista.getColValue("entidade", j);
				String entidade;
				if(_entidade.length() > 0) {
					entidade = _entidade.substring(0, _entidade.indexOf("-") - 1);
					String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
					CBData.ActLista.setColValue("entidade", j, entidade_d);
				}									
			}

			for(int i = 0; i < CBData.ActLista.Lista_TarefasCoProm.size(); i++) {
				// Sets TarefasF4's filter on column 2 to the list position plus one before that
				// position's task table is rewritten.
				CTabelas.TarefasF4.set_filter(2, "" + (i + 1));
				CBTabela_ActTarefas2CoProm tab = (CBTabela_ActTarefas2CoProm) CBData.ActLista.Lista_TarefasCoProm.elementAt(i);
				tab.handler.stop_editing();
				for(int j = 0; j < tab.dados.size(); j++) {
					String _entidade = tab.getColValue("entidade", j);
					String entidade;
					if(_entidade.length() > 0) {
						entidade = _entidade.substring(0, _entidade.indexOf("-") - 1);
						String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
						tab.setColValue("entidade", j, entidade_d);
					}									
				}
			}

			for(int i = 0; i < CBData.ActLista.Lista_RecursosInt.size(); i++) {
				CTabelas.TarefasF2.set_filter(2, "" + (i + 1));
				CBTabela_ActRecursosInt tab = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(i);
				tab.handler.stop_editing();
				for(int j = 0; j < tab.dados.size(); j++) {
					String _entidade = tab.getColValue("entidade", j);
					String entidade;
					if(_entidade.length() > 0) {
						entidade = _entidade.substring(0, _entidade.indexOf("-") - 1);
						String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
						tab.setColValue("entidade", j, entidade_d);
					}									
				}
			}

			for(int i = 0; i < CBData.ActLista.Lista_RecursosExt.size(); i++) {
				CTabelas.TarefasF2.set_filter(2, "" + (i + 1));
				CBTabela_ActRecursosExt tab = (CBTabela_ActRecursosExt) CBData.ActLista.Lista_RecursosExt.elementAt(i);
				tab.handler.stop_editing();
				for(int j = 0; j < tab.dados.size(); j++) {
					String _entidade = tab.getColValue("entidade", j);
					String entidade;
					if(_entidade.length() > 0) {
						entidade = _entidade.substring(0, _entidade.indexOf("-") - 1);
						String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
						tab.setColValue("entidade", j, entidade_d);
					}									
				}
			}

			for(int j = 0; j < CBData.QInv.dados.size(); j++) {
				String _entidade = CBData.QInv.getColValue("entidade", j);
				String entidade;
				if(_entidade.length() > 0) {
					entidade = _entidade.substring(0, _entidade.indexOf("-") - 1);
					String entidade_d = CTabelas.Empresas.lookup(0, entidade, 1);
					CBData.QInv.setColValue("entidade", j, entidade_d);
				}									
			}
		}

		// The only column whose name ends in "nif" is "nif", so this copies the edited NIF into
		// the row's promoter record.
		if(colname.endsWith("nif")) {
			CBRegisto_Promotor prom = (CBRegisto_Promotor) Lista_Promotor.elementAt(nRow);
			prom.getByName("nif").setStringValue(v);
		}

		// Each id/description pair is kept in sync both ways. An id is looked up from column 0 to
		// column 1 of its CTabelas table, and a description from column 1 back to column 0. An
		// empty value clears the other column instead of being looked up.
		if(colname.equals("tipo_ent")) {
			String tipo_ent_d = "";
			if(v.length() > 0) {
				tipo_ent_d = CTabelas.TipoEntidade.lookup(0, v, 1);
			}
			setColValue("tipo_ent_d", nRow, tipo_ent_d);
		}
		
		if(colname.equals("tipo_ent_d")) {
			String tipo_ent = "";
			if(v.length() > 0) {
				tipo_ent = CTabelas.TipoEntidade.lookup(1, v, 0);
			}
			setColValue("tipo_ent", nRow, tipo_ent);
		}

		// After filling sct_d, the method calls itself for sct_d so the SCT page logic below also
		// runs when the id column is set directly. The nested call also refreshes the labels, and
		// the outer call then refreshes them again.
		if(colname.equals("sct")) {
			String sct_d = "";
			if(v.length() > 0) {
				sct_d = CTabelas.SimNao.lookup(0, v, 1);
			}
			setColValue("sct_d", nRow, sct_d);
			on_update("sct_d", nRow, sct_d);
		}
		
		// Each tab in the *_N frames holds a JPanel whose first component is that row's page, so
		// getComponentAt(nRow) must match the row index.
		if(colname.equals("sct_d")) {
			String sct = "";
			if(v.length() > 0) {
				sct = CTabelas.SimNao.lookup(1, v, 0);
			}

			setColValue("sct", nRow, sct);

		    Frame_IdProm_SCT_N PS_N = (Frame_IdProm_SCT_N) fmeFrame.Paginas.getPage("IdProm_SCT_N");
		    JPanel j = ((JPanel) PS_N.getJTabbedPane().getComponentAt(nRow));
			Frame_IdProm_SCT f = (Frame_IdProm_SCT) j.getComponent(0);

		    // "1" makes the row's SCT page applicable. "0" clears it and marks it not applicable,
		    // asking for confirmation first unless it is already not applicable. Any other value
		    // leaves the page as it is.
		    if(sct.equals("1")) {
				f.set_NA(false);
			}

			if(sct.equals("0")) {
				if(!f.NA) {
					Object[] options = { "   Sim   ", "   Não   " };
					int q = JOptionPane.showOptionDialog(null,
						"Os dados da página correspondente de SCT serão eliminados.\nPretende continuar?",
						"Apagar Linha",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						null,
						options,
						options[1]);

					// Declining restores "1" and "Sim" in both columns and returns before the
					// labels below are refreshed.
					if(q != JOptionPane.YES_OPTION) {
						setColValue("sct", nRow, "1");
						setColValue("sct_d", nRow, "Sim");
						return;
					}
				}

				PS_N.clear_page(nRow);
				f.set_NA(true);
			}
		}

		if(colname.equals("publ_priv")) {
			String publ_priv_d = "";
			if(v.length() > 0) {
				publ_priv_d = CTabelas.PublPriv.lookup(0, v, 1);
			}
			setColValue("publ_priv_d", nRow, publ_priv_d);
		}
		
		if(colname.equals("publ_priv_d")) {
			String publ_priv = "";
			if(v.length() > 0) {
				publ_priv = CTabelas.PublPriv.lookup(1, v, 0);
			}
			setColValue("publ_priv", nRow, publ_priv);
		}

		// Verificar se têm de aparecer paginas próprias de Sócios, Económica, etc

	    Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
	    JPanel j = ((JPanel) P3_N.getJTabbedPane().getComponentAt(nRow));
		Frame_IdProm_3 f = (Frame_IdProm_3) j.getComponent(0);

	    Frame_DR_N PD_N = (Frame_DR_N) fmeFrame.Paginas.getPage("DR_N");
	    j = ((JPanel) PD_N.getJTabbedPane().getComponentAt(nRow));
		Frame_DR fd = (Frame_DR) j.getComponent(0);

	    Frame_Balanco_N PB_N = (Frame_Balanco_N) fmeFrame.Paginas.getPage("Balanco_N");
	    j = ((JPanel) PB_N.getJTabbedPane().getComponentAt(nRow));
		Frame_Balanco fb = (Frame_Balanco) j.getComponent(0);

	    Frame_PTrabalho_N PT_N = (Frame_PTrabalho_N) fmeFrame.Paginas.getPage("PTrabalho_N");
	    j = ((JPanel) PT_N.getJTabbedPane().getComponentAt(nRow));
		Frame_PTrabalho ft = (Frame_PTrabalho) j.getComponent(0);

		Frame_ActivEconomica_N PA_N = (Frame_ActivEconomica_N) fmeFrame.Paginas.getPage("ActivEconomica_N");
		j = ((JPanel) PA_N.getJTabbedPane().getComponentAt(nRow));
		Frame_ActivEconomica fa = (Frame_ActivEconomica) j.getComponent(0);

		String tipo = check_tipo(nRow);
		

		// A public entity shows the not-applicable labels for partners, holdings, self-financing,
		// DR, balance sheet and PTrabalho. A public or private entity also shows them for size and
		// economic activity. "EMPRESA" and "" hide all eight.
		if(tipo.equals("PÚBLICA")) {
			f.jLabel_Socios_NA.setVisible(true);
			f.jLabel_Part_NA.setVisible(true);
			f.jLabel_AutFin_NA.setVisible(true);

			fd.jLabel_DR_NA.setVisible(true);
			fb.jLabel_Balanco_NA.setVisible(true);
			ft.jLabel_PTrabalho_NA.setVisible(true);
			
		} else {
			f.jLabel_Socios_NA.setVisible(false);
			f.jLabel_Part_NA.setVisible(false);
			f.jLabel_AutFin_NA.setVisible(false);

			fd.jLabel_DR_NA.setVisible(false);
			fb.jLabel_Balanco_NA.setVisible(false);
			ft.jLabel_PTrabalho_NA.setVisible(false);
		} 

		if(tipo.equals("PÚBLICA") || tipo.equals("PRIVADA")) {
			f.jLabel_Dimensao_NA.setVisible(true);
			fa.jLabel_ActivEcon_NA.setVisible(true);
		} else {
			f.jLabel_Dimensao_NA.setVisible(false);
			fa.jLabel_ActivEcon_NA.setVisible(false);
		}
	}

	/**
	 * Retitles every tab of the nine frames as "position - name", with the full name in the
	 * tooltip. Names longer than 11 characters are cut to 8 plus "...", so "Universidade X" (14
	 * characters) shows as "Universi..." while an 11-character name stays whole. Each frame must
	 * have at least as many tabs as the table has rows.
	 */
	void upd_tab_labels() {
		for(int i = 0; i < dados.size(); i++) {
			String _nome = getColValue("design", i);
			String nome = _nome;
			if(nome.length() > 11)
				nome = _nome.substring(0, 8) + "...";

		    Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
			P1_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			P1_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

		    Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
			P3_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			P3_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

		    Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtEvolucao_N");
			PE_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			PE_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

			Frame_ActivEconomica_N PM_N = (Frame_ActivEconomica_N) fmeFrame.Paginas.getPage("ActivEconomica_N");
			PM_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			PM_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

		    Frame_Balanco_N PB_N = (Frame_Balanco_N) fmeFrame.Paginas.getPage("Balanco_N");
			PB_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			PB_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

		    Frame_DR_N PD_N = (Frame_DR_N) fmeFrame.Paginas.getPage("DR_N");
			PD_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			PD_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

		    Frame_PTrabalho_N PT_N = (Frame_PTrabalho_N) fmeFrame.Paginas.getPage("PTrabalho_N");
			PT_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			PT_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

		    Frame_Financ_N PF_N = (Frame_Financ_N) fmeFrame.Paginas.getPage("Financ_N");
			PF_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			PF_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);

		    Frame_IdProm_SCT_N PS_N = (Frame_IdProm_SCT_N) fmeFrame.Paginas.getPage("IdProm_SCT_N");
			PS_N.jTabbedPane.setTitleAt(i, (i + 1) + " - " + nome);
			PS_N.jTabbedPane.setToolTipTextAt(i, (i + 1) + " - " + _nome);
		}
	}

	/**
	 * Inserts a blank row above the selected one, then builds its pages and objects at that same
	 * index, which pushes later tabs and vector entries one place right. upd_tab_index starts at n
	 * + 1 because the new objects were already created with index n + 1. Returns false and changes
	 * nothing when no row is selected.
	 */
	boolean on_ins_row() {
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		boolean ok = false;
		if(n >= 0) {
			String[] col = new String[cols.length];
			for(int j = 0; j < cols.length; j++) col[j] = "";
			dados.insertElementAt(col, n);
			handler.j.revalidate();
			handler.j.repaint();

			numerar(0);
			ok = true;
		}

		if(!ok)
			return false;

		if(n >= 0) {
			adicionar_copromotor(n);
			upd_tab_index(n + 1);
			upd_tab_labels();
			return true;
		} else
			return false;
	}

	/**
	 * The base class appends the row, so the new co-promoter's pages and objects go at the last
	 * index, dados.size() - 1.
	 */
	boolean on_add_row() {
		if(!super.on_add_row())
			return false;

		int n = dados.size() - 1;

		numerar(0);
		adicionar_copromotor(n);
		return true;
	}

	/**
	 * Always returns false without copying anything.
	 */
	boolean on_copy_row() {
		return false;
	}

	/**
	 * Always returns false without moving anything.
	 */
	boolean on_up_row() {
		return false;
	}

	/**
	 * Builds everything for row n. A page is opened at tab n in each of the nine frames, titled
	 * with the 1-based number, and each page's data objects are inserted at index n of their
	 * vectors with tab_index n + 1. The Fixed Balanco and DR tables share their page with the main
	 * table.
	 */
	void adicionar_copromotor(int n) {
	    Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		Frame_IdProm_1 P1 = P1_N.nova_pagina((n + 1) + " - ", n);

		// Name and NIF are read-only on the page because on_update fills them from the table's
		// design and nif columns.
		P1.getJTextField_NIF().setEditable(false);
		P1.getJTextField_Nome().setEditable(false);

		CBRegisto_Promotor dados_promotor = new CBRegisto_Promotor(P1, n + 1 );
		Lista_Promotor.insertElementAt(dados_promotor, n);

		CBRegisto_Contacto contacto = new CBRegisto_Contacto(P1, n + 1 );
		Lista_Contacto.insertElementAt(contacto, n);

		CBTabela_PromCae prom_cae = new CBTabela_PromCae(P1, n + 1 );
		Lista_PromCae.insertElementAt(prom_cae, n);

		CBTabela_PromLocal prom_local = new CBTabela_PromLocal(P1, n + 1 );
		Lista_PromLocal.insertElementAt(prom_local, n);

	    Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
		Frame_IdProm_3 P3 = P3_N.nova_pagina((n + 1) + " - ", n);

		CBRegisto_RecomPME pme = new CBRegisto_RecomPME(P3, n + 1 );
		Lista_RecomPME.insertElementAt(pme, n);

		CBTabela_Socios socios = new CBTabela_Socios(P3, n + 1 );
		Lista_Socios.insertElementAt(socios, n);

		CBTabela_Part part = new CBTabela_Part(P3, n + 1 );
		Lista_Part.insertElementAt(part, n);

		CBRegisto_Dimensao dim = new CBRegisto_Dimensao(P3, n + 1 );
		Lista_Dimensao.insertElementAt(dim, n);

		CBTabela_NivQual nivel_qual = new CBTabela_NivQual(P3, n + 1 );
		Lista_NivelQual.insertElementAt(nivel_qual, n);

		CBRegisto_AutoFin autofin = new CBRegisto_AutoFin(P3, n + 1 );
		Lista_AutoFin.insertElementAt(autofin, n);

		Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtEvolucao_N");
		Frame_Texto1B_1 PE = PE_N.nova_pagina((n + 1) + " - ", n);
		CBRegisto_Texto1B_1 evolucao = new CBRegisto_Texto1B_1(PE, "TxtEvolucao", "Breve descrição da entidade co-promotora", n + 1); 
		Lista_TxtEvolucao.insertElementAt(evolucao, n);

		Frame_ActivEconomica_N PM_N = (Frame_ActivEconomica_N) fmeFrame.Paginas.getPage("ActivEconomica_N");
		Frame_ActivEconomica PM = PM_N.nova_pagina((n + 1) + " - ", n);
		CBRegisto_ActivEcon activ_econ = new CBRegisto_ActivEcon(PM, n + 1 );
		Lista_ActivEconomica.insertElementAt(activ_econ, n);

	    Frame_Balanco_N PB_N = (Frame_Balanco_N) fmeFrame.Paginas.getPage("Balanco_N");
		Frame_Balanco PB = PB_N.nova_pagina((n + 1) + " - ", n);

		CBTabela_Balanco balanco = new CBTabela_Balanco(PB, n + 1 );
		Lista_Balanco.insertElementAt(balanco, n);

		CBTabela_BalancoFixed balanco_fxd = new CBTabela_BalancoFixed(PB, n + 1 );
		Lista_BalancoFixed.insertElementAt(balanco_fxd, n);

	    Frame_DR_N PD_N = (Frame_DR_N) fmeFrame.Paginas.getPage("DR_N");
		Frame_DR PD = PD_N.nova_pagina((n + 1) + " - ", n);

		CBTabela_DR dr = new CBTabela_DR(PD, n + 1 );
		Lista_DR.insertElementAt(dr, n);

		CBTabela_DRFixed dr_fxd = new CBTabela_DRFixed(PD, n + 1 );
		Lista_DRFixed.insertElementAt(dr_fxd, n);

	    Frame_PTrabalho_N PT_N = (Frame_PTrabalho_N) fmeFrame.Paginas.getPage("PTrabalho_N");
		Frame_PTrabalho PT = PT_N.nova_pagina((n + 1) + " - ", n);
		CBTabela_PTrabalho ptrab = new CBTabela_PTrabalho(PT, n + 1 );
		Lista_PTrabalho.insertElementAt(ptrab, n);

	    Frame_Financ_N PF_N = (Frame_Financ_N) fmeFrame.Paginas.getPage("Financ_N");
		Frame_Financ PF = PF_N.nova_pagina((n + 1) + " - ", n);

		CBTabela_Finan financ = new CBTabela_Finan(PF, n + 1 );
		Lista_Financiamento.insertElementAt(financ, n);

	    Frame_IdProm_SCT_N PS_N = (Frame_IdProm_SCT_N) fmeFrame.Paginas.getPage("IdProm_SCT_N");
		Frame_IdProm_SCT PS = PS_N.nova_pagina((n + 1) + " - ", n);

		CBRegisto_UnidadeIDT unid = new CBRegisto_UnidadeIDT(PS, n + 1 );
		Lista_UnidadeIDT.insertElementAt(unid, n);

		CBRegisto_IVA2 iva = new CBRegisto_IVA2(PS, n + 1 );
		Lista_IVA2.insertElementAt(iva, n);

		CBTabela_ProvDiferidos prov = new CBTabela_ProvDiferidos(PS, n + 1);
		Lista_ProvDiferidos.insertElementAt(prov, n);

		CBTabela_RegPropIDT2 reg_prop = new CBTabela_RegPropIDT2(PS, n + 1);
		Lista_RegPropIDT2.insertElementAt(reg_prop, n);

		CBTabela_TecnolIDT tecnol = new CBTabela_TecnolIDT(PS, n + 1);
		Lista_TecnolIDT.insertElementAt(tecnol, n);

		CBTabela_ProjIDT3 proj = new CBTabela_ProjIDT3(PS, n + 1);
		Lista_ProjIDT3.insertElementAt(proj, n);

		CBTabela_ProjFinPubl2 proj_fin_publ = new CBTabela_ProjFinPubl2(PS, n + 1);
		Lista_ProjFinPubl2.insertElementAt(proj_fin_publ, n);

		// A new co-promoter starts with its SCT page marked not applicable, which matches sct_d
		// "0" in on_update.
		PS.set_NA(true);

		// Runs once the new pages and objects exist, as the final step of building a co-promoter.
		CBData.Params.on_update("ano_cand");
	}

	/**
	 * The size and selected row are read before the base class deletes, since deletion changes
	 * both. If the base class refuses, nothing else is touched. Otherwise the row's pages and
	 * objects are removed and the later ones renumbered.
	 */
	boolean on_del_row() {
		int size = dados.size();
		int n = handler.j.getSelectedRow();
		if(!super.on_del_row(true)) return false;

		del_coop(n);

		// When the table had a single row, both branches build a new set at index 0, so the frames
		// keep at least one tab.
		if(size == 1 && n == (size - 1)) {
			adicionar_copromotor(n);
		} else if(size == 1 && n < (size - 1)) {
			adicionar_copromotor(size - 1);
		}

		// Objects after the deleted row moved down one place, so their tab_index is recomputed
		// from n on. Example: deleting row 1 of 3 moves the old row 2 to index 1, with tab_index
		// 2.
		upd_tab_index(n);
		numerar(0);
		upd_tab_labels();
		
		handler.j.revalidate();
		handler.j.repaint();
		return true;
	}

	/**
	 * Removes index n from every Lista_ vector and tab n from each of the nine frames, in the same
	 * groups adicionar_copromotor created them in. Leaving any one out would misalign it with
	 * later rows.
	 */
	void del_coop(int n) {
		Lista_Promotor.remove(n);
		Lista_Contacto.remove(n);
		Lista_PromCae.remove(n);
		Lista_PromLocal.remove(n);
		Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N");
		P1_N.jTabbedPane.removeTabAt(n);

		Lista_RecomPME.remove(n);
		Lista_Socios.remove(n);
		Lista_Part.remove(n);
		Lista_Dimensao.remove(n);
		Lista_NivelQual.remove(n);
		Lista_AutoFin.remove(n);
		Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeFrame.Paginas.getPage("IdProm_3_N");
		P3_N.jTabbedPane.removeTabAt(n);

		Lista_TxtEvolucao.remove(n);
		Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeFrame.Paginas.getPage("TxtEvolucao_N");
		PE_N.jTabbedPane.removeTabAt(n);

		Lista_ActivEconomica.remove(n);
		Frame_ActivEconomica_N PM_N = (Frame_ActivEconomica_N) fmeFrame.Paginas.getPage("ActivEconomica_N");
		PM_N.jTabbedPane.removeTabAt(n);
		
		Lista_Balanco.remove(n);
		Lista_BalancoFixed.remove(n);
		Frame_Balanco_N PB_N = (Frame_Balanco_N) fmeFrame.Paginas.getPage("Balanco_N");
		PB_N.jTabbedPane.removeTabAt(n);

		Lista_DR.remove(n);
		Lista_DRFixed.remove(n);
		Frame_DR_N PD_N = (Frame_DR_N) fmeFrame.Paginas.getPage("DR_N");
		PD_N.jTabbedPane.removeTabAt(n);

		Lista_PTrabalho.remove(n);
		Frame_PTrabalho_N PT_N = (Frame_PTrabalho_N) fmeFrame.Paginas.getPage("PTrabalho_N");
		PT_N.jTabbedPane.removeTabAt(n);

		Lista_Financiamento.remove(n);
		Frame_Financ_N PF_N = (Frame_Financ_N) fmeFrame.Paginas.getPage("Financ_N");
		PF_N.jTabbedPane.removeTabAt(n);

		Lista_UnidadeIDT.remove(n);
		Lista_IVA2.remove(n);
		Lista_ProvDiferidos.remove(n);
		Lista_RegPropIDT2.remove(n);
		Lista_TecnolIDT.remove(n);
		Lista_ProjIDT3.remove(n);
		Lista_ProjFinPubl2.remove(n);
		Frame_IdProm_SCT_N PS_N = (Frame_IdProm_SCT_N) fmeFrame.Paginas.getPage("IdProm_SCT_N");
		PS_N.jTabbedPane.removeTabAt(n);
	}

	/**
	 * Sets tab_index to position + 1 on each per-row object from index n to the last row.
	 */
	void upd_tab_index(int n) {
		for(int i = n; i < dados.size(); i++) {
			CBRegisto_Promotor prom = (CBRegisto_Promotor) Lista_Promotor.elementAt(i);
			prom.tab_index = i + 1;

			CBRegisto_Contacto cont = (CBRegisto_Contacto) Lista_Contacto.elementAt(i);
			cont.tab_index = i + 1;

			CBTabela_PromCae cae = (CBTabela_PromCae) Lista_PromCae.elementAt(i);
			cae.tab_index = i + 1;

			CBTabela_PromLocal local = (CBTabela_PromLocal) Lista_PromLocal.elementAt(i);
			local.tab_index = i + 1;

			CBRegisto_RecomPME pme = (CBRegisto_RecomPME) Lista_RecomPME.elementAt(i);
			pme.tab_index = i + 1;

			CBTabela_Socios socios = (CBTabela_Socios) Lista_Socios.elementAt(i);
			socios.tab_index = i + 1;

			CBTabela_Part part = (CBTabela_Part) Lista_Part.elementAt(i);
			part.tab_index = i + 1;

			CBRegisto_Dimensao dim = (CBRegisto_Dimensao) Lista_Dimensao.elementAt(i);
			dim.tab_index = i + 1;

			CBTabela_NivQual nivqual = (CBTabela_NivQual) Lista_NivelQual.elementAt(i);
			nivqual.tab_index = i + 1;

			CBRegisto_AutoFin autofin = (CBRegisto_AutoFin) Lista_AutoFin.elementAt(i);
			autofin.tab_index = i + 1;

			CBRegisto_Texto1B_1 evol = (CBRegisto_Texto1B_1) Lista_TxtEvolucao.elementAt(i);
			evol.tab_index = i + 1;

			CBRegisto_ActivEcon activ_econ = (CBRegisto_ActivEcon) Lista_ActivEconomica.elementAt(i);
			activ_econ.tab_index = i + 1;

			CBTabela_Balanco bal = (CBTabela_Balanco) Lista_Balanco.elementAt(i);
			bal.tab_index = i + 1;

			CBTabela_BalancoFixed balfixed = (CBTabela_BalancoFixed) Lista_BalancoFixed.elementAt(i);
			balfixed.tab_index = i + 1;

			CBTabela_DR dr = (CBTabela_DR) Lista_DR.elementAt(i);
			dr.tab_index = i + 1;

			CBTabela_DRFixed drfixed = (CBTabela_DRFixed) Lista_DRFixed.elementAt(i);
			drfixed.tab_index = i + 1;

			CBTabela_PTrabalho ptrab = (CBTabela_PTrabalho) Lista_PTrabalho.elementAt(i);
			ptrab.tab_index = i + 1;

			CBTabela_Finan financ = (CBTabela_Finan) Lista_Financiamento.elementAt(i);
			financ.tab_index = i + 1;

			CBRegisto_UnidadeIDT unid = (CBRegisto_UnidadeIDT) Lista_UnidadeIDT.elementAt(i);
			unid.tab_index = i + 1;

			CBRegisto_IVA2 iva = (CBRegisto_IVA2) Lista_IVA2.elementAt(i);
			iva.tab_index = i + 1;

			CBTabela_ProvDiferidos prov = (CBTabela_ProvDiferidos) Lista_ProvDiferidos.elementAt(i);
			prov.tab_index = i + 1;

			CBTabela_RegPropIDT2 reg_prop = (CBTabela_RegPropIDT2) Lista_RegPropIDT2.elementAt(i);
			reg_prop.tab_index = i + 1;

			CBTabela_TecnolIDT tecnol = (CBTabela_TecnolIDT) Lista_TecnolIDT.elementAt(i);
			tecnol.tab_index = i + 1;

			CBTabela_ProjIDT3 proj = (CBTabela_ProjIDT3) Lista_ProjIDT3.elementAt(i);
			proj.tab_index = i + 1;

			CBTabela_ProjFinPubl2 proj_fin_publ = (CBTabela_ProjFinPubl2) Lista_ProjFinPubl2.elementAt(i);
			proj_fin_publ.tab_index = i + 1;
		}
	}

	/**
	 * Resets the XML row counter before the base Clear. It then deletes row 1 and its pages until
	 * one row is left, so row 0 and its tabs survive and rows are always taken from the front of
	 * what remains.
	 */
	public void Clear() {
		xml_n_copromotores = -1;
		super.Clear();
		while(dados.size() > 1) {
			del_coop(1);
			del_row_at(1);
		}

		handler.j.revalidate();
		handler.j.repaint();
	}

	/**
	 * Builds one row's XML by wrapping each per-row object's own output in its element name.
	 * getHandler matches these same names on reload. Only Promotor and Contacto are followed by a
	 * newline.
	 */
	String xmlPrintInternal(int row) {
		String xml = "";

		xml += "<Promotor>";
		xml += ((CBRegisto_Promotor) Lista_Promotor.elementAt(row)).xmlPrint();
		xml += "</Promotor>\n";

		xml += "<Contacto>";
		xml += ((CBRegisto_Contacto) Lista_Contacto.elementAt(row)).xmlPrint();
		xml += "</Contacto>\n";

		xml += "<PromCae>";
		xml += ((CBTabela_PromCae) Lista_PromCae.elementAt(row)).xmlPrint();
		xml += "</PromCae>";

		xml += "<PromLocal>";
		xml += ((CBTabela_PromLocal) Lista_PromLocal.elementAt(row)).xmlPrint();
		xml += "</PromLocal>";

		xml += "<RecomPME>";
		xml += ((CBRegisto_RecomPME) Lista_RecomPME.elementAt(row)).xmlPrint();
		xml += "</RecomPME>";

		xml += "<Socios>";
		xml += ((CBTabela_Socios) Lista_Socios.elementAt(row)).xmlPrint();
		xml += "</Socios>";

		xml += "<Part>";
		xml += ((CBTabela_Part) Lista_Part.elementAt(row)).xmlPrint();
		xml += "</Part>";

		xml += "<Dimensao>";
		xml += ((CBRegisto_Dimensao) Lista_Dimensao.elementAt(row)).xmlPrint();
		xml += "</Dimensao>";

		xml += "<NivQual>";
		xml += ((CBTabela_NivQual) Lista_NivelQual.elementAt(row)).xmlPrint();
		xml += "</NivQual>";

		xml += "<AutoFin>";
		xml += ((CBRegisto_AutoFin) Lista_AutoFin.elementAt(row)).xmlPrint();
		xml += "</AutoFin>";

		xml += "<TxtEvolucao>";
		xml += ((CBRegisto_Texto1B_1) Lista_TxtEvolucao.elementAt(row)).xmlPrint();
		xml += "</TxtEvolucao>";

		xml += "<ActivEconomica>";
		xml += ((CBRegisto_ActivEcon) Lista_ActivEconomica.elementAt(row)).xmlPrint();
		xml += "</ActivEconomica>";

		xml += "<Balanco>";
		xml += ((CBTabela_Balanco) Lista_Balanco.elementAt(row)).xmlPrint();
		xml += "</Balanco>";

		xml += "<DR>";
		xml += ((CBTabela_DR) Lista_DR.elementAt(row)).xmlPrint();
		xml += "</DR>";

		xml += "<PTrabalho>";
		xml += ((CBTabela_PTrabalho) Lista_PTrabalho.elementAt(row)).xmlPrint();
		xml += "</PTrabalho>";

		xml += "<Financ>";
		xml += ((CBTabela_Finan) Lista_Financiamento.elementAt(row)).xmlPrint();
		xml += "</Financ>";

		xml += "<UnidadeIDT>";
		xml += ((CBRegisto_UnidadeIDT) Lista_UnidadeIDT.elementAt(row)).xmlPrint();
		xml += "</UnidadeIDT>";

		xml += "<IVA2>";
		xml += ((CBRegisto_IVA2) Lista_IVA2.elementAt(row)).xmlPrint();
		xml += "</IVA2>";

		xml += "<ProvDiferidos>";
		xml += ((CBTabela_ProvDiferidos) Lista_ProvDiferidos.elementAt(row)).xmlPrint();
		xml += "</ProvDiferidos>";

		xml += "<RegPropIDT2>";
		xml += ((CBTabela_RegPropIDT2) Lista_RegPropIDT2.elementAt(row)).xmlPrint();
		xml += "</RegPropIDT2>";

		xml += "<TecnolIDT>";
		xml += ((CBTabela_TecnolIDT) Lista_TecnolIDT.elementAt(row)).xmlPrint();
		xml += "</TecnolIDT>";

		xml += "<ProjIDT3>";
		xml += ((CBTabela_ProjIDT3) Lista_ProjIDT3.elementAt(row)).xmlPrint();
		xml += "</ProjIDT3>";

		xml += "<ProjFinPubl2>";
		xml += ((CBTabela_ProjFinPubl2) Lista_ProjFinPubl2.elementAt(row)).xmlPrint();
		xml += "</ProjFinPubl2>";

		return xml;
	}

	/**
	 * Index of the co-promoter being read while loading XML; -1 means no Reg element has started
	 * yet. It is static, so it is shared by every instance. Clear resets it.
	 */
	static int xml_n_copromotores = -1;

	/**
	 * Each Reg element under ListaCoProm advances the counter and, if the table is short of rows,
	 * appends one with its pages. Example: at the third Reg the counter becomes 2 and a row is
	 * added if the table has fewer than 3. Other paths are ignored here.
	 */
	public void xmlBegin(String path) {
		if(path.endsWith("/ListaCoProm/Reg")) {
			xml_n_copromotores++;
			if(dados.size() < xml_n_copromotores + 1) on_add_row();
			super.xmlBegin(path);
			return;
		}
	}

	/**
	 * Sends each nested element of the current Reg to the matching object at the counter's index,
	 * matching the path's last segment. Returns null for any other path.
	 */
	public XMLDataHandler getHandler(String path) {

		if(path.endsWith("/Promotor")) {
			return (CBRegisto_Promotor) Lista_Promotor.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/Contacto")) {
			return (CBRegisto_Contacto) Lista_Contacto.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/PromCae")) {
			return (CBTabela_PromCae) Lista_PromCae.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/PromLocal")) {
			return (CBTabela_PromLocal) Lista_PromLocal.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/RecomPME")) {
			return (CBRegisto_RecomPME) Lista_RecomPME.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/Socios")) {
			return (CBTabela_Socios) Lista_Socios.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/Part")) {
			return (CBTabela_Part) Lista_Part.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/Dimensao")) {
			return (CBRegisto_Dimensao) Lista_Dimensao.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/NivQual")) {
			return (CBTabela_NivQual) Lista_NivelQual.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/AutoFin")) {
			return (CBRegisto_AutoFin) Lista_AutoFin.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/TxtEvolucao")) {
			return (CBRegisto_Texto1B_1) Lista_TxtEvolucao.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/ActivEconomica")) {
			return (CBRegisto_ActivEcon) Lista_ActivEconomica.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/Balanco")) {
			return (CBTabela_Balanco) Lista_Balanco.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/DR")) {
			return (CBTabela_DR) Lista_DR.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/PTrabalho")) {
			return (CBTabela_PTrabalho) Lista_PTrabalho.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/Financ")) {
			return (CBTabela_Finan) Lista_Financiamento.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/UnidadeIDT")) {
			return (CBRegisto_UnidadeIDT) Lista_UnidadeIDT.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/IVA2")) {
			return (CBRegisto_IVA2) Lista_IVA2.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/ProvDiferidos")) {
			return (CBTabela_ProvDiferidos) Lista_ProvDiferidos.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/RegPropIDT2")) {
			return (CBTabela_RegPropIDT2) Lista_RegPropIDT2.elementAt(xml_n_copromotores);
		}
		
		if(path.endsWith("/TecnolIDT")) {
			return (CBTabela_TecnolIDT) Lista_TecnolIDT.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/ProjIDT3")) {
			return (CBTabela_ProjIDT3) Lista_ProjIDT3.elementAt(xml_n_copromotores);
		}

		if(path.endsWith("/ProjFinPubl2")) {
			return (CBTabela_ProjFinPubl2) Lista_ProjFinPubl2.elementAt(xml_n_copromotores);
		}
		
		return null;
	}

	/**
	 * When an id column is written, adds its description column as an extra element. Other tags
	 * add nothing.
	 */
	String on_xml(String tag, int row, String v) {
		String s = "";

		if(tag.equals("tipo_ent"))
			s += _lib.xml_encode("tipo_ent_d", getColValue("tipo_ent_d", row));		

		if(tag.equals("sct"))
			s += _lib.xml_encode("sct_d", getColValue("sct_d", row));		

		if(tag.equals("publ_priv"))
			s += _lib.xml_encode("publ_priv_d", getColValue("publ_priv_d", row));		

		return s;
	}

	/**
	 * Creates the error group when none is given. For each row it reports an "Empresa" type ("06")
	 * that is also flagged as an SCT entity, and any incomplete required cells. It then reports
	 * NIFs repeated across rows.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		if(err_list == null)
			err_list = new CHValid_Grp(this, "Co-Promotores");

		if(!super.started) return err_list;

		for(int j = 0; j < dados.size(); j++) {
			// One mask character per column; "R" falls on nif, design, tipo_ent_d, sct_d and
			// publ_priv_d, which are the columns checked for completeness.
			StringBuffer mask = new StringBuffer("-RR-R-R-R-");
			String tipo_ent = getColValue("tipo_ent", j);
			if(tipo_ent.equals("06")) {
				String sct = getColValue("sct", j);
				if(sct.equals("1")) {
					err_list.add_msg(new CHValid_Msg("unique", "Linha " + (j + 1) + ": se Tipo de Entidade é 'Empresa' não pode ser uma Entidade do SCT"));
				}
			}

			TabError[] e = isIncompletAll(j, mask.toString());
			for(int ii = 0; e != null && ii < e.length; ii++) {
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
			}
		}

		if(!isUnique("nif")) {
			err_list.add_msg(new CHValid_Msg("unique", "Não podem existir NIF's repetidos"));
		}

		return err_list;
	}
}
