/*
 * Builds the lookup lists used by the form and keeps them in static fields. `criar` must run
 * before any field is read. The fixed lists come from the `tabelas.txt` resource: `ler` parses it
 * into a map from list name to a Vector of String[] rows, and `fixa` wraps each named list in a
 * CTabela. The other lists are anonymous CTabela subclasses whose `refresh` clears `data_table`
 * and refills it from CBData at the time it is called, not when `criar` runs.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

// Listas do formulário: as fixas vêm de tabelas.txt, as outras são feitas a partir dos dados
class CTabelas {
	static CTabela SimNao, Genero, Vinculo, NiveisQual, AreasFunc, TipoEntidade, TipoParceiro, PublPriv, Pais, Concelhos,
		NUTS_II, Cae, Rubricas, TipoDesp, TipoProj, Categorias, Estrategias, OrigemDesenv, ProgramasApoio,
		ProgramasApoioSCT, ActividadesIDT;
	static CEmpresas Empresas;
	static CParceiros Parceiros;
	static CEntidades Entidades;
	static CRecursoExt RecursoExt;
	static CTabela RecursoInt, Tarefas, TarefasF1, TarefasF2, TarefasF3, TarefasF4, TarefasF5, Actividades, EstabsF1;

	static void criar() {
		// `ler` throws a RuntimeException if the resource cannot be read, so `criar` stops before
		// any field is assigned.
		HashMap t = ler("tabelas.txt");
		SimNao = fixa(t, "SimNao"); Genero = fixa(t, "Genero"); Vinculo = fixa(t, "Vinculo");
		NiveisQual = fixa(t, "NiveisQual"); AreasFunc = fixa(t, "AreasFunc"); TipoEntidade = fixa(t, "TipoEntidade");
		TipoParceiro = fixa(t, "TipoParceiro"); PublPriv = fixa(t, "PublPriv"); Pais = fixa(t, "Pais");
		Concelhos = fixa(t, "Concelhos"); NUTS_II = fixa(t, "NUTS_II"); Cae = fixa(t, "Cae"); Rubricas = fixa(t, "Rubricas");
		TipoDesp = fixa(t, "TipoDesp"); TipoProj = fixa(t, "TipoProj"); Categorias = fixa(t, "Categorias");
		Estrategias = fixa(t, "Estrategias"); OrigemDesenv = fixa(t, "OrigemDesenv"); ProgramasApoio = fixa(t, "ProgramasApoio");
		ProgramasApoioSCT = fixa(t, "ProgramasApoioSCT"); ActividadesIDT = fixa(t, "ActividadesIDT");

		Empresas = new CEmpresas();
		Parceiros = new CParceiros();
		Entidades = new CEntidades();
		RecursoExt = new CRecursoExt();

		// técnicos do promotor: n.º e nome
		RecursoInt = new CTabela("RecursoInt", new Vector()) {
			void refresh() {
				data_table.clear();
				for (int i = 0; i < CBData.Tecnicos.dados.size(); i++) {
					String nome = CBData.Tecnicos.getColValue("nome", i);
					// Technicians with an empty name are left out, so rows are numbered by
					// `n_ordem`, not by position.
					if (nome.length() > 0) data_table.add(new String[] { CBData.Tecnicos.getColValue("n_ordem", i), nome });
				}
			}
		};
		// tarefas de todas as actividades: n.º, designação, n.º da actividade
		Tarefas = new CTabela("Tarefas", new Vector()) {
			void refresh() {
				data_table.clear();
				for (int a = 0; a < CBData.ActLista.Lista_Tarefas.size(); a++) {
					CBTabela_ActTarefas t = (CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(a);
					for (int i = 0; i < t.dados.size(); i++)
						if (t.getColValue("tarefa_d", i).length() > 0)
							data_table.add(new String[] { t.getColValue("n_ordem", i), t.getColValue("tarefa_d", i), Integer.toString(a + 1) });
				}
			}
		};
		// These five lists are built on `Tarefas.data_table` rather than a new Vector.
		TarefasF1 = new CTabela("TarefasF1", Tarefas.data_table);
		TarefasF2 = new CTabela("TarefasF2", Tarefas.data_table);
		TarefasF3 = new CTabela("TarefasF3", Tarefas.data_table);
		TarefasF4 = new CTabela("TarefasF4", Tarefas.data_table);
		TarefasF5 = new CTabela("TarefasF5", Tarefas.data_table);
		// actividades: n.º e designação
		Actividades = new CTabela("Actividades", new Vector()) {
			void refresh() {
				data_table.clear();
				for (int i = 0; i < CBData.ActLista.dados.size(); i++)
					if (CBData.ActLista.getColValue("activ_d", i).length() > 0)
						data_table.add(new String[] { CBData.ActLista.getColValue("n_ordem", i), CBData.ActLista.getColValue("activ_d", i) });
			}
		};
		// estabelecimentos: n.º, morada, concelho, n.º do promotor (0 = líder)
		EstabsF1 = new CTabela("EstabsF1", new Vector()) {
			void refresh() {
				data_table.clear();
				// The lead promoter's establishments are tagged 0. The co-promoter at index i is
				// tagged i + 1, so the first co-promoter is 1.
				estabs(CBData.PromLocal, 0);
				for (int i = 0; i < CBData.ListaCoProm.Lista_PromLocal.size(); i++)
					estabs((CBTabela) CBData.ListaCoProm.Lista_PromLocal.elementAt(i), i + 1);
			}

			void estabs(CBTabela t, int n) {
				for (int i = 0; i < t.dados.size(); i++)
					if (t.getColValue("concelho", i).length() > 0)
						data_table.add(new String[] { t.getColValue("n_ordem", i), t.getColValue("morada", i), t.getColValue("concelho", i), Integer.toString(n) });
			}
		};
	}

	/**
	 * If the file has no `[name]` header, `t.get` returns null and that null is passed to CTabela.
	 */
	static CTabela fixa(HashMap t, String name) {
		return new CTabela(name, (Vector) t.get(name));
	}

	// lê as listas [Nome] de um recurso do programa
	static HashMap ler(String recurso) {
		HashMap t = new HashMap();
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(CTabelas.class.getResourceAsStream(recurso), "UTF-8"));
			Vector lista = null;
			// Example: the lines "[SimNao]" and "1\tSim" give `t["SimNao"]` = [{"1","Sim"}].
			for (String l = r.readLine(); l != null; l = r.readLine()) {
				if (l.startsWith("#") || l.trim().length() == 0) continue;
				// A header opens a new list, and data lines are added to the most recent one. A
				// repeated header replaces the earlier list. A header without ']' makes
				// `substring` throw, and that exception is wrapped below.
				if (l.startsWith("[")) t.put(l.substring(1, l.indexOf(']')), lista = new Vector());
				else lista.add(l.split("\t"));
			}
			r.close();
		} catch (Exception e) {
			// This also wraps a missing resource and a data line placed before any header, where
			// `lista` is still null.
			throw new RuntimeException("Não foi possível ler " + recurso, e);
		}
		return t;
	}
}
