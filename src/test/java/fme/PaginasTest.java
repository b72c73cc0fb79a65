/*
 * Covers the pages repeated per co-promoter, per activity and per staff member, and the links
 * between pages. Adding or inserting list rows must keep one tab per row, with matching titles, on
 * every dependent page. Values typed on one page must reach combo boxes, lookup tables, other
 * tables and validation messages elsewhere. tabs and interior reach a page's JTabbedPane and a
 * tab's inner frame by position in the content pane, so they depend on that component layout. Each
 * test starts from data cleared by Teste.iniciar.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

// As páginas do promotor e co-promotores, do projecto, do pessoal, das actividades e dos investimentos
public class PaginasTest {
	/**
	 * The pages that hold one tab per co-promoter row; each must follow the list when rows are
	 * added or inserted.
	 */
	static final String[] COPROM_N = { "IdProm_1_N", "IdProm_3_N", "IdProm_SCT_N", "TxtEvolucao_N", "ActivEconomica_N",
		"Balanco_N", "DR_N", "PTrabalho_N", "Financ_N" };
	/**
	 * The pages that hold one tab per activity row.
	 */
	static final String[] ACTIV_N = { "ActTarefas_N", "ActTarefas2_N", "ActRecursos_N", "ActResultados_N" };

	@Before
	public void setUp() {
		Teste.iniciar();
	}

	static JTabbedPane tabs(String tag) {
		// The tabbed pane must be the first child of the content pane, or this cast fails.
		return (JTabbedPane) ((JPanel) fmeFrame.Paginas.getPage(tag).getContentPane()).getComponent(0);
	}

	static Object interior(String tag, int i) {
		// Each tab is a JPanel whose first component is the frame for that row.
		return ((JPanel) tabs(tag).getComponentAt(i)).getComponent(0);
	}

	@Test
	public void coPromotoresTemUmSeparadorEmCadaPagina() {
		CBTabela_ListaCoProm l = CBData.ListaCoProm;
		assertTrue(l.on_add_row());
		Teste.celula(l, "design", 1, "Gama Investigação Lda");
		for (int i = 0; i < COPROM_N.length; i++) {
			// Tab titles are the order number and the designation cut to its first eight
			// characters, followed by "...".
			assertEquals(COPROM_N[i], 2, tabs(COPROM_N[i]).getTabCount());
			assertEquals("2 - Gama Inv...", tabs(COPROM_N[i]).getTitleAt(1));
		}
		// The company lookup holds the full number and name for code 2.
		assertEquals("2 - Gama Investigação Lda", CTabelas.Empresas.lookup(0, "2", 1));
		assertEquals("Gama Investigação Lda", ((CBRegisto_Promotor) l.Lista_Promotor.elementAt(1)).getByName("nome").v);
		// inserir antes da primeira linha renumera
		l.handler.j.setRowSelectionInterval(0, 0);
		// Inserting before row 0 moves the named co-promoter to index 2, so its n_ordem, the
		// tab_index of its DR table and its tab titles all become 3.
		assertTrue(l.on_ins_row());
		assertEquals(3, tabs("DR_N").getTabCount());
		assertEquals("3", l.getColValue("n_ordem", 2));
		assertEquals(3, ((CBTabela_DR) l.Lista_DR.elementAt(2)).tab_index);
		assertEquals("3 - Gama Inv...", tabs("Financ_N").getTitleAt(2));
		// copiar (Ctrl+D) e subir (Ctrl+Up) não mexem nas linhas nem nos separadores
		l.handler.j.setRowSelectionInterval(2, 2);
		assertFalse(l.on_copy_row());
		assertFalse(l.on_up_row());
		assertEquals(3, l.dados.size());
		assertEquals("Gama Investigação Lda", l.getColValue("design", 2));
	}

	@Test
	public void linhaDeInvestimentoDeUmCoPromotorEscolhidoNaLista() {
		CHCampo_Text nome = (CHCampo_Text) CBData.Promotor.getByName("nome");
		nome.f.setText("Omega Sistemas SA");
		nome.verificar();
		Teste.celula(CBData.ListaCoProm, "design", 0, "Beta Lda");
		CBTabela_QInv q = CBData.QInv;
		// editCellAt takes a view column, so the model index is mapped through handler.vis, as
		// Teste.celula does.
		int c = q.handler.vis.indexOf(Integer.valueOf(q.getColIndex("entidade")));
		assertTrue(q.handler.j.editCellAt(0, c));
		JComboBox cbo = (JComboBox) q.handler.j.getEditorComponent();
		// Three items: a first entry, then the promoter as code 0, then the co-promoter at list
		// row 0 as code 1.
		assertEquals(3, cbo.getItemCount());
		assertEquals("0 - Omega Sistemas SA", cbo.getItemAt(1));
		assertEquals("1 - Beta Lda", cbo.getItemAt(2));
		// Choosing the item stores its whole text in the entidade cell.
		cbo.setSelectedIndex(2);
		assertEquals("1 - Beta Lda", q.getColValue("entidade", 0));
		Teste.celula(q, "calendario", 0, "2026-03");
		Teste.celula(q, "investimento", 0, "1000");
		CBTabela_Finan fin = (CBTabela_Finan) CBData.ListaCoProm.Lista_Financiamento.elementAt(0);
		assertEquals("1000", ((String[]) fin.dados.elementAt(fin.linha(20)))[3]);
	}

	@Test
	public void registoDePropriedadeIntelectualDoPromotorLider() {
		Frame_CurricIDT p = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
		// With Yes ticked, an empty RegPropIDT list is an error; with No ticked, a filled row
		// gives the opposite message on the page.
		p.getJCheckBox_RegPropIDTSim().doClick();
		assertTrue(Teste.tem(CBData.RegPropIDT.validar(null, ""), "Lista vazia"));
		p.getJCheckBox_RegPropIDTNao().doClick();
		Teste.celula(CBData.RegPropIDT, "designacao", 0, "Patente X");
		assertTrue(Teste.tem(p.validar_pg(), "Lista - Neste Caso Não Preenche"));
	}

	@Test
	public void tipoDeEntidadeESCT() {
		CBTabela_ListaCoProm l = CBData.ListaCoProm;
		// The SCT frame of the first tab starts as NA and leaves it once sct is set to Sim, which
		// is stored as code 1.
		Frame_IdProm_SCT sct = (Frame_IdProm_SCT) interior("IdProm_SCT_N", 0);
		assertTrue(sct.NA);
		Teste.celula(l, "sct_d", 0, "Sim");
		assertEquals("1", l.getColValue("sct", 0));
		assertFalse(sct.NA);
		// A public entity shows the not-applicable labels on the partners tab and the DR tab.
		Teste.celula(l, "publ_priv_d", 0, "Pública");
		assertTrue(((Frame_IdProm_3) interior("IdProm_3_N", 0)).jLabel_Socios_NA.isVisible());
		assertTrue(((Frame_DR) interior("DR_N", 0)).jLabel_DR_NA.isVisible());
		// Empresa is stored as code 06, and validation refuses an Empresa that is also marked as
		// SCT.
		Teste.celula(l, "tipo_ent_d", 0, "Empresa");
		assertEquals("06", l.getColValue("tipo_ent", 0));
		assertTrue(Teste.tem(l.validar(null), "não pode ser uma Entidade do SCT"));
	}

	@Test
	public void resultadoLiquidoDaDRIgualAoDoBalanco() {
		int c = CBData.DR.getColIndex("val_0");
		// The net result typed in DR row 57 is carried to row 64.
		Teste.celula(CBData.DR, "val_0", 57, "1000");
		assertEquals("1000", CBData.DR.getColValue("val_0", 64));
		// The value column is titled with the candidature year, which the expected message
		// repeats.
		String ano = CBData.DR.cols[c].col_name;
		assertEquals("2026", ano);
		String msg = "igual ao do Balanço para o ano " + ano;
		assertTrue(Teste.tem(CBData.DR.validar(null, ""), msg));
		// Balance columns sit one to the right of the DR column for the same year, hence c + 1;
		// once Balance row 38 also holds 1000, the mismatch message goes away.
		Teste.celula(CBData.Balanco, CBData.Balanco.cols[c + 1].name, 38, "1000");
		assertFalse(Teste.tem(CBData.DR.validar(null, ""), msg));
	}

	@Test
	public void actividadesTarefasEDatas() {
		CBTabela_ActLista a = CBData.ActLista;
		assertTrue(a.on_add_row());
		Teste.celula(a, "activ_d", 1, "Desenvolvimento experimental");
		for (int i = 0; i < ACTIV_N.length; i++) {
			assertEquals(2, tabs(ACTIV_N[i]).getTabCount());
			assertEquals("2 - Desenvol...", tabs(ACTIV_N[i]).getTitleAt(1));
		}
		// The task table for the second activity is at index 1 of Lista_Tarefas.
		CBTabela_ActTarefas t = (CBTabela_ActTarefas) a.Lista_Tarefas.elementAt(1);
		Teste.celula(t, "tarefa_d", 0, "Protótipo");
		Teste.celula(t, "data_ini", 0, "2026-03-01");
		Teste.celula(t, "data_fim", 0, "2026-08-31");
		Teste.celula(t, "data_ini", 1, "2026-01-01");
		// The description register takes the earliest start of all task rows, from row 1, and the
		// latest end, from row 0. duracao counts the months inclusively, so January to August
		// gives 8.
		CBRegisto_ActDescricao d = (CBRegisto_ActDescricao) a.Lista_Descricao.elementAt(1);
		assertEquals("2026-01-01", d.getByName("data_ini").v);
		assertEquals("2026-08-31", d.getByName("data_fim").v);
		assertEquals("8", d.getByName("duracao").v);
		// Task and activity names also reach the lookup tables that other pages read.
		assertEquals("Protótipo", CTabelas.Tarefas.lookup(2, "2", 1));
		assertEquals("Desenvolvimento experimental", CTabelas.Actividades.lookup(0, "2", 1));
		// Row 2 has a start date but no designation, so it counts as started and is reported as
		// incomplete.
		assertTrue(Teste.tem(t.validar(null), "Linha 2 incompleta: Designação da Tarefa"));
	}

	@Test
	public void pessoalTemCurriculum() throws Exception {
		int n = CBData.Tecnicos.dados.size();
		// The internal curriculum page keeps one tab per Tecnicos row, and adding a row adds a
		// tab.
		assertEquals(n, tabs("CurricInt_N").getTabCount());
		assertTrue(CBData.Tecnicos.on_add_row());
		assertEquals(n + 1, tabs("CurricInt_N").getTabCount());
		Teste.celula(CBData.Tecnicos, "nome", 0, "Ana Sousa");
		Frame_CurricTec f = (Frame_CurricTec) interior("CurricInt_N", 0);
		assertEquals("Ana Sousa", f.getJTextField_Nome().getText());
		// The curriculum frame is NA until nova_cont is set to Não.
		assertTrue(f.NA);
		Teste.celula(CBData.Tecnicos, "nova_cont_d", 0, "Não");
		assertFalse(f.NA);
		// Staff names go into the RecursoInt lookup under their number, counting from 1.
		assertEquals("Ana Sousa", CTabelas.RecursoInt.lookup(0, "1", 1));
		int m = tabs("CurricExt_N").getTabCount();
		// Outside staff in PessoalSC drive the CurricExt_N tabs in the same way.
		assertTrue(CBData.PessoalSC.on_add_row());
		assertEquals(m + 1, tabs("CurricExt_N").getTabCount());
		// o técnico de uma actividade lido do ficheiro só pelo n.º fica quando muda outra coluna do pessoal
		CBData.xmlRead(new ByteArrayInputStream(("<fme><Tecnicos><Reg><nome>Ana Sousa</nome></Reg><Reg><nome>Rui Lima</nome></Reg></Tecnicos>"
			+ "<ActLista><Reg><RecursosInt><Reg><tecnico>2</tecnico></Reg></RecursosInt></Reg></ActLista></fme>").getBytes("UTF-8")));
		// The file gives the technician only as number 2. tecnico_d must show the second staff
		// name after the read, and still show it after another column of that staff row changes.
		CBTabela_ActRecursosInt r = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(0);
		assertEquals("Rui Lima", r.getColValue("tecnico_d", 0));
		Teste.celula(CBData.Tecnicos, "venc_mes", 1, "1000");
		assertEquals("Rui Lima", r.getColValue("tecnico_d", 0));
	}

	@Test
	public void limparDeixaOQueVemDeOutrasPaginas() {
		CBTabela_QInv q = CBData.QInv;
		Teste.celula(q, "calendario", 0, "2026-03");
		Teste.celula(q, "investimento", 0, "1000");
		Teste.celula(q, "entidade", 0, "0 - ");
		CBTabela_Finan fin = CBData.Finan;
		Teste.celula(fin, "val_0", fin.linha(13), "300");
		fmeFrame.pagina("Financ").clear_page();
		assertEquals("1000", ((String[]) fin.dados.elementAt(fin.linha(20)))[3]);
		assertEquals("", ((String[]) fin.dados.elementAt(fin.linha(13)))[3]);
		fmeFrame.pagina("QInv").clear_page();
		assertEquals("0", ((String[]) fin.dados.elementAt(fin.linha(20)))[3]);
		Teste.celula(CBData.ActLista, "activ_d", 0, "Investigação industrial");
		// Clearing the task page keeps the activity name that comes from the activity list.
		fmeFrame.pagina("ActTarefas_N").clear_page();
		assertEquals("Investigação industrial", ((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao.elementAt(0)).getByName("activ_d").v);
		Teste.celula(CBData.Tecnicos, "nome", 0, "Ana Sousa");
		// Clearing the curriculum page keeps the name shown from the staff table.
		fmeFrame.pagina("CurricInt_N").clear_page();
		assertEquals("Ana Sousa", ((Frame_CurricTec) interior("CurricInt_N", 0)).getJTextField_Nome().getText());
	}

	@Test
	public void botoesDoCurriculumIDT() {
		Frame_CurricIDT p = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
		MouseEvent e = null;
		int n = CBData.ProdIDT.dados.size();
		// Each adapter is built with the page and called directly, as a button click would be: add
		// appends a ProdIDT row, up moves selected row 1 to 0, copy puts a duplicate below, and
		// insert puts an empty row at 1.
		new Frame_CurricIDT_jButton_ProdIDTAdd_mouseAdapter(p).mouseClicked(e);
		assertEquals(n + 1, CBData.ProdIDT.dados.size());
		Teste.celula(CBData.RegPropIDT, "designacao", 1, "Patente X");
		CBData.RegPropIDT.handler.j.setRowSelectionInterval(1, 1);
		new Frame_CurricIDT_jButton_RegPropIDTUp_mouseAdapter(p).mouseClicked(e);
		assertEquals("Patente X", CBData.RegPropIDT.getColValue("designacao", 0));
		new Frame_CurricIDT_jButton_RegPropIDTCopy_mouseAdapter(p).mouseClicked(e);
		assertEquals("Patente X", CBData.RegPropIDT.getColValue("designacao", 1));
		new Frame_CurricIDT_jButton_RegPropIDTIns_mouseAdapter(p).mouseClicked(e);
		assertEquals("", CBData.RegPropIDT.getColValue("designacao", 1));
	}

	@Test
	public void investimentosEnchemProjectoFinanciamentoENuts() throws Exception {
		Teste.celula(CBData.PromLocal, "morada", 0, "Rua A");
		Teste.celula(CBData.PromLocal, "concelho_d", 0, "Coimbra");
		CBTabela_QInv q = CBData.QInv;
		Teste.celula(q, "design", 0, "Equipamento");
		Teste.celula(q, "calendario", 0, "2026-03");
		Teste.celula(q, "investimento", 0, "1000");
		Teste.celula(q, "elegivel", 0, "1200");
		Teste.celula(q, "entidade", 0, "0 - ");
		// Picking establishment 1 copies its concelho code and NUTS II region from PromLocal into
		// the investment row.
		Teste.celula(q, "estab", 0, "1");
		assertEquals("0603", q.getColValue("concelho", 0));
		assertEquals("Centro", q.getColValue("nuts_ii_d", 0));
		// nuts_ii_102 is set from the investment rows and is 100 with this single row.
		assertEquals("100", CBData.nuts_ii_102);
		// The project total is stored as double text, 1000.0, while financing keeps 1000, and the
		// establishment is marked as taking part in the project.
		assertEquals("1000.0", CBData.DadosProjecto.getByName("investimento").v);
		assertEquals("1000", ((String[]) CBData.Finan.dados.elementAt(CBData.Finan.linha(20)))[3]);
		assertEquals("Sim", CBData.PromLocal.getColValue("interv_proj", 0));
		CBData.DadosProjecto.getByName("dt_fim").setStringValue("2026-01-31");
		Teste.celula(q, "calendario", 1, "2032-01");
		Teste.celula(q, "design", 1, "Obra");
		// Row 1 is dated after the project end and its eligible 1200 exceeds its investment of
		// 1000; row 2 is past the year limit and has no investment.
		CHValid_Grp g = q.validar(null);
		assertTrue(Teste.tem(g, "Linha 1: Calendarização Ano-Mês posterior à Data de Fim do Projecto"));
		assertTrue(Teste.tem(g, "Linha 2: Calendarização Ano-Mês - ano posterior a 2031"));
		assertTrue(Teste.tem(g, "Linha 1: o Elegível não pode ser superior ao Investimento"));
		assertTrue(Teste.tem(g, "Linha 2 incompleta: Investimento"));
		// no ficheiro, um estabelecimento sem co-promotor não é lido, e o resto do ficheiro é
		CBData.Clear();
		CBData.xmlRead(new ByteArrayInputStream(("<fme><Inv><Reg><design>Equipamento</design><entidade></entidade><estab>1</estab></Reg>"
			+ "<Reg><design>Obra</design></Reg></Inv></fme>").getBytes("UTF-8")));
		// On read, an estab whose entidade is empty is dropped, and the second row is still read.
		assertEquals("", q.getColValue("estab", 0));
		assertEquals("Obra", q.getColValue("design", 1));
	}
}
