/*
 * Lists intellectual property registrations (type, title, number, date, country code and name) in
 * one of two places. The first is the SCT entity page, for the leader or a co-promoter tab; the
 * second is the leader's CurricIDT page. The constructor used fixes tag and getPagina, and
 * initialize builds the same six columns on whichever JTable and scroll pane it is given. Country
 * code and name are kept in step through CTabelas.Pais. validar compares the list with the
 * matching "reg_prop_idt" answer before it checks rows.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

// Registos de propriedade intelectual: entidade do SCT (tag RegPropIDT2, Frame_IdProm_SCT)
// ou promotor líder (tag RegPropIDT, Frame_CurricIDT)
class CBTabela_RegPropIDT2 extends CBTabela {

	/**
	 * Changed to "CurricIDT" only by the Frame_CurricIDT constructor.
	 */
	String pagina = "IdProm_SCT";
	int tab_index = 0;

	public String getPagina() {
		return pagina;
	}

	CBTabela_RegPropIDT2() {
		Frame_IdProm_SCT p = (Frame_IdProm_SCT) fmeFrame.Paginas.getPage("IdProm_SCT");
		if (p == null) return;
		initialize("RegPropIDT2", p.getJTable_RegPropIDT2(), p.getJScrollPane_RegPropIDT2());
	}

	CBTabela_RegPropIDT2(Frame_IdProm_SCT p, int idx) {
		tab_index = idx;
		initialize("RegPropIDT2", p.getJTable_RegPropIDT2(), p.getJScrollPane_RegPropIDT2());
	}

	CBTabela_RegPropIDT2(Frame_CurricIDT p) {
		if (p == null) return;
		pagina = "CurricIDT";
		initialize("RegPropIDT", p.getJTable_RegPropIDT(), p.getJScrollPane_RegPropIDT());
	}

	void initialize(String _tag, JTable t, JScrollPane s) {
		tag = _tag;
		started = true;

		cols = new CHTabColModel[6];
		cols[0] = new CHTabColModel("tipo", "Tipo<br>(patente, modelo, marca...)", true, true, true, null);
		cols[1] = new CHTabColModel("designacao", "Designação", true, true, true, null);
		cols[2] = new CHTabColModel("n_registo", "N.º de Registo", true, true, true, null);
		cols[3] = new CHTabColModel("data", "Data de<br>Registo", true, true, true, CFLib.VLD_DATA);
		cols[4] = new CHTabColModel("pais", "País", true, true, false, null);
		cols[5] = new CHTabColModel("pais_d", "País", false, true, true, null);

		init_dados(4);
		init_handler(t);
		t.addKeyListener(new TableKeyListener(this));
		handler.width = s.getWidth() - 20;
		handler.set_col_text(0, 0.20, null);
		handler.set_col_text(1, 0.33, null);
		handler.set_col_text(2, 0.15, null);
		handler.set_col_text(3, 0.12, "C");
		handler.set_col_comboS(5, 0.20, null, CTabelas.Pais, 1, 250);
	}

	void on_update(String col, int row, String v) {
		// The code is in Pais column 0 and the name in column 1; an empty value clears the other
		// column.
		if (col.equals("pais")) setColValue("pais_d", row, v.length() > 0 ? CTabelas.Pais.lookup(0, v, 1) : "");
		if (col.equals("pais_d")) setColValue("pais", row, v.length() > 0 ? CTabelas.Pais.lookup(1, v, 0) : "");
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Registo de Propriedade Intelectual";
		if (cp.length() > 0) titulo += cp;
		if (err_list == null) err_list = new CHValid_Grp(this, titulo);
		if (!started) return err_list;

		// resposta "Fez registo de Propriedade Intelectual?" da entidade do SCT ou do promotor líder
		String reg = CBData.CurricIDT.getByName("reg_prop_idt").v;
		if (tag.equals("RegPropIDT2")) {
			// tab_index 0 reads the leader's UnidadeIDT, and tab i reads Lista_UnidadeIDT element
			// i - 1.
			CBRegisto unid = tab_index > 0 ? (CBRegisto) CBData.ListaCoProm.Lista_UnidadeIDT.elementAt(tab_index - 1) : CBData.UnidadeIDT;
			reg = unid.getByName("reg_prop_idt").v;
		}
		// Answer "1" with nothing listed is an error; any other answer, including an empty one,
		// accepts an empty list.
		if (isEmpty() && reg.equals("1"))
			err_list.add_msg(new CHValid_Msg("reg_prop_idt", "Lista vazia"));
		// A filled list with answer "0" gets one message and its rows are not checked; in every
		// other case each row goes through isIncompletAll.
		if (!isEmpty() && reg.equals("0"))
			err_list.add_msg(new CHValid_Msg("reg_prop_idt", "Lista - Neste Caso Não Preenche"));
		else
			for (int j = 0; j < dados.size(); j++) {
				TabError[] e = isIncompletAll(j, "RRRRR");
				for (int i = 0; e != null && i < e.length; i++)
					err_list.add_msg(new CHValid_Msg("incomplet", e[i].msg("Linha %L incompleta: %T - %o")));
			}
		return err_list;
	}
}
