/*
 * Keeps equity, net assets and the derived financial-autonomy percentage for the IdProm_3 page.
 * The two inputs are created with this record as owner. on_update recomputes autonomia whenever
 * another field is reported changed, which includes every value loaded through xmlValue.
 */
package fme;

// autonomia financeira: capitais próprios / activo líquido
class CBRegisto_AutoFin extends CBRegisto {
	public String getPagina() {
		return "IdProm_3";
	}

	Frame_IdProm_3 P;
	int tab_index = 0;

	CBRegisto_AutoFin() {
		P = (Frame_IdProm_3) fmeFrame.Paginas.getPage("IdProm_3");
		if (P == null) return;
		initialize();
	}

	CBRegisto_AutoFin(Frame_IdProm_3 p, int idx) {
		P = p;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "AutoFin";
		started = true;
		Campos.add(new CHCampo_Text("cap_proprio", P.getJTextField_CapProprio(), CFLib.VLD_VALOR_S, this));
		Campos.add(new CHCampo_Text("activo", P.getJTextField_Activo(), CFLib.VLD_VALOR, this));
		Campos.add(new CHCampo_Text("autonomia", P.getJTextField_AutFin(), CFLib.VLD_VALOR_S));
	}

	void on_update(String name) {
		// The derived field is ignored here, so setting it below does not trigger another
		// recalculation.
		if (name.equals("autonomia")) return;
		CHCampo cp = getByName("cap_proprio"), al = getByName("activo");
		String v = "";
		// Autonomy is equity divided by assets, times 100, rounded: 250 over 1000 gives 25. Empty
		// equity, or assets of zero or less, leave the result empty.
		if (!cp.isEmpty() && al.valueAsDouble() > 0) v = _lib.to_string(_lib.round(cp.valueAsDouble() / al.valueAsDouble() * 100));
		getByName("autonomia").setStringValue(v);
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Autonomia Financeira" + cp);
		extract();
		if (getByName("cap_proprio").isEmpty()) err_list.add_msg(new CHValid_Msg("cap_proprio", "Capitais próprios - %o"));
		if (getByName("activo").isEmpty()) err_list.add_msg(new CHValid_Msg("activo", "Activo líquido - %o"));
		return err_list;
	}
}
