/*
 * Exercises the application end to end through the static state in CBData and fmeFrame: startup, a
 * save, clear and reopen round trip through XML, the reset done by CBData.Clear, refusal of a
 * DOCTYPE on read, and candidature validation in two contexts. Each test starts from
 * Teste.iniciar, which starts the frame once and clears all data before every test, so no test
 * depends on run order. Cells are written through the table model by Teste.celula, so the
 * listeners that react to user edits also run here.
 */
package fme;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

// O arranque, guardar / nova / abrir e a validação da candidatura
public class AplicacaoTest {
	@Before
	public void setUp() {
		Teste.iniciar();
	}

	@Test
	public void arranqueComTodasAsPaginasEBlocos() {
		// Startup registers 40 page tags, and the same count comes back as the number of top-level
		// groups in validarCandidaturaVazia.
		assertEquals(40, fmeFrame.Paginas.tags.size());
		for (int i = 0; i < CBData.blocos.size(); i++)
			assertTrue(CBData.tag(CBData.blocos.elementAt(i)), CBData.started(CBData.blocos.elementAt(i)));
		// With no promoter name, the company lookup for code 0 gives just the number followed by "
		// - ".
		assertEquals("0 - ", CTabelas.Empresas.lookup(0, "0", 1));
	}

	@Test
	public void guardarNovaAbrir() throws Exception {
		CHCampo_Text nome = (CHCampo_Text) CBData.Promotor.getByName("nome");
		nome.f.setText("Alfa SA");
		// verificar is called as leaving the field would, so the typed text reaches the stored
		// value v that is checked after the reload.
		nome.verificar();
		Teste.celula(CBData.QInv, "design", 0, "Servidor de cálculo");
		Teste.celula(CBData.QInv, "investimento", 0, "1000");
		// Adding a co-promoter row also creates its contact and promoter registers at index 1,
		// which the next line relies on.
		assertTrue(CBData.ListaCoProm.on_add_row());
		Teste.celula(CBData.ListaCoProm, "design", 1, "Beta Lda");
		((CBRegisto_Contacto) CBData.ListaCoProm.Lista_Contacto.elementAt(1)).getByName("email").setStringValue("geral@beta.pt");
		Teste.celula(CBData.ActLista, "activ_d", 0, "Investigação industrial");
		CBTabela_ActTarefas t = (CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(0);
		Teste.celula(t, "tarefa_d", 0, "Estado da arte");
		Teste.celula(t, "data_ini", 0, "2026-01-01");

		// The XML is printed, everything is cleared and the XML is read back; the text is kept for
		// the contains check further down.
		String xml = Teste.guardar_abrir();

		assertEquals("Alfa SA", CBData.Promotor.getByName("nome").v);
		assertEquals("Alfa SA", nome.f.getText());
		assertEquals("Servidor de cálculo", CBData.QInv.getColValue("design", 0));
		assertEquals(2, CBData.ListaCoProm.dados.size());
		assertEquals("Beta Lda", CBData.ListaCoProm.getColValue("design", 1));
		assertEquals("geral@beta.pt", ((CBRegisto_Contacto) CBData.ListaCoProm.Lista_Contacto.elementAt(1)).getByName("email").v);
		// The designation typed in the list is copied to the name field of that co-promoter's own
		// promoter register.
		assertEquals("Beta Lda", ((CBRegisto_Promotor) CBData.ListaCoProm.Lista_Promotor.elementAt(1)).getByName("nome").v);
		assertEquals("1", CBData.ActLista.getColValue("activ", 0));
		// Fetched again so the task-table reference held from before the reload is not reused.
		t = (CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(0);
		assertEquals("Estado da arte", t.getColValue("tarefa_d", 0));
		// The task's start date reaches the activity's description register.
		assertEquals("2026-01-01", ((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao.elementAt(0)).getByName("data_ini").v);
		assertTrue(xml.contains("<nome>Beta Lda</nome>"));

		// Clear, which is what New does, leaves one co-promoter row and one tab, and sets fields
		// and cells to empty strings.
		CBData.Clear();
		assertEquals(1, CBData.ListaCoProm.dados.size());
		assertEquals(1, ((Frame_IdProm_1_N) fmeFrame.Paginas.getPage("IdProm_1_N")).jTabbedPane.getTabCount());
		assertEquals("", CBData.Promotor.getByName("nome").v);
		assertEquals("", CBData.QInv.getColValue("design", 0));
		// um ficheiro com declaração de tipo de documento (DOCTYPE) é recusado
		try {
			// xmlRead must throw SAXParseException here; fail is reached only if it returns
			// normally.
			CBData.xmlRead(new ByteArrayInputStream("<!DOCTYPE fme><fme></fme>".getBytes("UTF-8")));
			fail();
		} catch (org.xml.sax.SAXParseException e) {}
	}

	@Test
	public void novaVoltaAoAnoDeFmeProperties() throws Exception {
		CBData.xmlRead(new ByteArrayInputStream("<fme><Params><ano_cand>2020</ano_cand></Params></fme>".getBytes("UTF-8")));
		assertEquals("2020", CBData.Finan.cols[3].col_name);
		// After Clear, the fourth financing column goes back to the default year instead of the
		// one read from the file.
		CBData.Clear();
		assertEquals("2026", CBData.Finan.cols[3].col_name);
	}

	@Test
	public void validarCandidaturaVazia() {
		// In the "toolbar" context the missing name and e-mail are reported but the investment
		// table is not; the empty context validates all 40 pages.
		fmeFrame.contexto = "toolbar";
		CHValid_Grp g = fmeFrame.validacao("Proj_1");
		assertTrue(Teste.tem(g, "Nome - Preenchimento obrigatório"));
		assertTrue(Teste.tem(g, "E-mail - Preenchimento obrigatório"));
		assertFalse(Teste.tem(g, "Quadro de Investimentos"));
		fmeFrame.contexto = "";
		g = fmeFrame.validacao("Proj_1");
		assertEquals(40, g.grps.size());
		assertTrue(g.count('E') > 50);
		assertTrue(Teste.tem(g, "Lista vazia"));
	}
}
