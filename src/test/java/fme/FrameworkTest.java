/*
 * Checks the pieces shared by every page: CFLib.valida for each validation kind, required-cell
 * detection in fixed-row quadros and in free tables, the sum formulas of the DR quadro, the row
 * operations of CBTabela, and the XML round trip of a table and a register field. Each test starts
 * from data cleared by Teste.iniciar. valida is expected to return the normalised text for a valid
 * value and null for an invalid one, while empty input comes back as an empty string.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class FrameworkTest {
	@Before
	public void setUp() {
		Teste.iniciar();
	}

	@Test
	public void nifENibComDigitoDeControlo() {
		// A nine-digit NIF whose last digit matches the check digit comes back unchanged; changing
		// only that digit, or dropping a digit, gives null.
		assertEquals("123456789", CFLib.valida(CFLib.VLD_NIF, "123456789"));
		assertNull(CFLib.valida(CFLib.VLD_NIF, "123456780"));
		assertNull(CFLib.valida(CFLib.VLD_NIF, "12345678"));
		// The NIB is checked the same way over 21 digits, so changing only the final digit makes
		// it invalid.
		assertEquals("003500970000000000029", CFLib.valida(CFLib.VLD_NIB, "003500970000000000029"));
		assertNull(CFLib.valida(CFLib.VLD_NIB, "003500970000000000028"));
	}

	@Test
	public void valoresPercentagensEDatas() {
		// A decimal comma becomes a point. VLD_VALOR rejects zero, VLD_VALOR_0 accepts zero but
		// not negatives, and VLD_VALOR_S accepts signed values.
		assertEquals("1.5", CFLib.valida(CFLib.VLD_VALOR, "1,5"));
		assertNull(CFLib.valida(CFLib.VLD_VALOR, "0"));
		assertEquals("0", CFLib.valida(CFLib.VLD_VALOR_0, "0"));
		assertNull(CFLib.valida(CFLib.VLD_VALOR_0, "-2"));
		assertEquals("-2", CFLib.valida(CFLib.VLD_VALOR_S, "-2"));
		assertNull(CFLib.valida(CFLib.VLD_PERC, "100.5"));
		assertNull(CFLib.valida(CFLib.VLD_INT, "2.5"));
		// Dates are checked against the calendar, so the 30th of February fails, and month 13
		// fails for year-month.
		assertEquals("2026-02-28", CFLib.valida(CFLib.VLD_DATA, "2026-02-28"));
		assertNull(CFLib.valida(CFLib.VLD_DATA, "2026-02-30"));
		assertNull(CFLib.valida(CFLib.VLD_ANO_MES, "2026-13"));
		assertNull(CFLib.valida(CFLib.VLD_EMAIL, "a@b"));
		// Empty input is not a validation failure here; whether a value is required is checked by
		// isIncompletAll.
		assertEquals("", CFLib.valida(CFLib.VLD_NIF, ""));
	}

	@Test
	public void celulasObrigatoriasEmFalta() {
		// quadro: as linhas fixas são sempre verificadas
		TabError[] e = CBData.IndicGerais.isIncompletAll(0, "RRRRR");
		// Each mask letter stands for a column: R means required and - means skipped. Row index 0
		// is printed as Linha 1 by %L, %T gives the column title and %o gives "Preenchimento
		// obrigatório".
		assertEquals(2, e.length);
		assertEquals("Linha 1 incompleta: Pré-Projecto - Preenchimento obrigatório", e[0].msg("Linha %L incompleta: %T - %o"));
		// tabela: uma linha vazia não está incompleta, uma começada sim
		assertNull(CBData.ProdIDT.isIncompletAll(0, "RRRR"));
		// Row index 1 has been started with a designation, so its empty required cells count; the
		// second of the two is printed as Linha 2.
		Teste.celula(CBData.ProdIDT, "design", 1, "Sensor");
		e = CBData.ProdIDT.isIncompletAll(1, "R-RR");
		assertEquals(2, e.length);
		assertEquals("Linha 2: Ano de Lançamento", e[1].msg("Linha %L: %T"));
		// %o is expanded when the message is built, and the type letter is kept as given.
		CHValid_Msg m = new CHValid_Msg("x", 'W', "Nome - %o");
		assertEquals("Nome - Preenchimento obrigatório", m.text);
		assertEquals('W', m.type);
	}

	@Test
	public void formulasSomaDoQuadro() {
		// Rows 2 and 3 add up into row 1 and also into row 19: 100 plus 50,5, typed with a comma
		// as in the UI, gives 150.5.
		Teste.celula(CBData.DR, "val_0", 2, "100");
		Teste.celula(CBData.DR, "val_0", 3, "50,5");
		assertEquals("150.5", CBData.DR.getColValue("val_0", 1));
		assertEquals("150.5", CBData.DR.getColValue("val_0", 19));
		// With 400 in row 35 and 150.5 in row 19, row 60 comes out as 400 − 150.5 = 249.5.
		Teste.celula(CBData.DR, "val_0", 35, "400");
		// resultados operacionais: (B) - (A)
		assertEquals("249.5", CBData.DR.getColValue("val_0", 60));
		// The handler makes formula rows read-only, so the total in row 1 cannot be typed over.
		assertFalse(((CHTabQuadro) CBData.DR.handler).editavel(1, CBData.DR.getColIndex("val_0")));
	}

	@Test
	public void linhasAcrescentarInserirApagarSubir() {
		CBTabela t = CBData.ProdIDT;
		int n = t.dados.size();
		Teste.celula(t, "design", 0, "A");
		Teste.celula(t, "design", 1, "B");
		assertTrue(t.on_add_row());
		assertEquals(n + 1, t.dados.size());
		// Insert goes above the selected row: with row 1 selected, an empty row takes index 1 and
		// B moves to 2.
		t.handler.j.setRowSelectionInterval(1, 1);
		assertTrue(t.on_ins_row());
		assertEquals("", t.getColValue("design", 1));
		assertEquals("B", t.getColValue("design", 2));
		// Delete removes the selected row and B is back at 1. Up swaps it with A and the selection
		// follows it, so copy then puts a second B at index 1.
		assertTrue(t.on_del_row(false));
		assertEquals("B", t.getColValue("design", 1));
		assertTrue(t.on_up_row());
		assertEquals("B", t.getColValue("design", 0));
		assertEquals("A", t.getColValue("design", 1));
		assertTrue(t.on_copy_row());
		assertEquals("B", t.getColValue("design", 1));
		// apagar mantém o número de linhas por defeito
		t.handler.j.setRowSelectionInterval(0, 0);
		while (t.dados.size() > t.df_nlines) t.on_del_row(false);
		// Once only df_nlines rows are left, one more delete still reports success, but the row
		// count does not drop below df_nlines.
		assertTrue(t.on_del_row(false));
		assertEquals(t.df_nlines, t.dados.size());
	}

	@Test
	public void tabelaECampoSobrevivemAoFicheiro() throws Exception {
		// Characters that have meaning in XML must be escaped when saved and restored when read.
		Teste.celula(CBData.ProdIDT, "design", 0, "Produto <A & B>");
		// Choosing the origin by its description stores its code, which is read back as 1.
		Teste.celula(CBData.ProdIDT, "origem_d", 0, "Desenvolvimento interno");
		// Row 2 is filled while row 1 stays empty; after the round trip the value sits at row 1,
		// so the empty row between is not kept.
		Teste.celula(CBData.ProdIDT, "design", 2, "Produto C");
		CBData.Responsavel.getByName("email").setStringValue("ana@exemplo.pt");
		String xml = Teste.guardar_abrir();
		assertTrue(xml.contains("Produto &lt;A &amp; B&gt;"));
		assertEquals("Produto <A & B>", CBData.ProdIDT.getColValue("design", 0));
		assertEquals("1", CBData.ProdIDT.getColValue("origem", 0));
		assertEquals("Produto C", CBData.ProdIDT.getColValue("design", 1));
		assertEquals("ana@exemplo.pt", CBData.Responsavel.getByName("email").v);
		assertEquals("2026", CBData.Params.getByName("ano_cand").v);
	}
}
