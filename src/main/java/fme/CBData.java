/*
 * Holds every data block of an application in static fields, plus the list of top-level blocks
 * that make up its XML file. criar builds the blocks once the pages exist and registers each one
 * in blocos in the order it is written. xmlPrint walks that list and wraps each started block's
 * own output in its tag under a single fme root. xmlRead parses a file with SAX, sending each
 * top-level element to the started block with the same tag and nested elements to the handlers
 * that block hands out. Clear resets the year parameter and every page for a new application.
 */
package fme;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

// Os blocos de dados da candidatura; o ficheiro XML guarda-os todos
class CBData {
	static CBRegisto_Params Params;
	static CBRegisto_Promotor Promotor;
	static CBRegisto_Contacto Contacto;
	static CBTabela_PromCae PromCae;
	static CBTabela_PromLocal PromLocal;
	static CBRegisto_RecomPME RecomPME;
	static CBTabela_Socios Socios;
	static CBTabela_Part Part;
	static CBRegisto_Dimensao Dimensao;
	static CBTabela_NivQual NivQual;
	static CBRegisto_AutoFin AutoFin;
	static CBRegisto_Texto1B_1 TxtEvolucao, TxtOutrasInfo, TxtInvestigadores;
	static CBRegisto_ActivEcon ActivEcon;
	static CBTabela_Balanco Balanco;
	static CBTabela_DR DR;
	static CBTabela_PTrabalho PTrabalho;
	static CBTabela_Finan Finan;
	static CBRegisto_UnidadeIDT UnidadeIDT;
	static CBRegisto_IVA2 IVA2;
	static CBTabela_ProvDiferidos ProvDiferidos;
	static CBTabela_RegPropIDT2 RegPropIDT2, RegPropIDT;
	static CBTabela_TecnolIDT TecnolIDT;
	static CBTabela_ProjIDT3 ProjIDT3;
	static CBTabela_ProjFinPubl2 ProjFinPubl2;
	static CBTabela_ListaCoProm ListaCoProm;
	static CBTabela_ListaParceiros ListaParceiros;
	static CBTabela Parceiros = new CBTabela();	// parceiros numa página que esta candidatura não tem: fica vazia
	static CBRegisto_Responsavel Responsavel;
	static CBRegisto_DadosProjecto DadosProjecto;
	static CBTabela_ProjCae ProjCae;
	static CBTabela_Estrategias Estrategias;
	static CBTabela_ActLista ActLista;
	static CBTabela_Tecnicos Tecnicos;
	static CBTabela_SubContrat SubContrat;
	static CBTabela_PessoalSC PessoalSC;
	static CBRegisto_CurricIDT CurricIDT;
	static CBTabela_ProdIDT ProdIDT;
	static CBTabela_ProjIDT2 ProjIDT2;
	static CBTabela_ProjFinPubl ProjFinPubl;
	static CBTabela_InovaIDT InovaIDT;
	static CBRegisto_OutrasIDT OutrasIDT;
	static CBRegisto_MajorIDT MajorIDT;
	static CBRegisto_MajorIDT2 MajorIDT2;
	static CBTabela_CaracObjProd CaracObjProd;
	static CBRegisto_TextoCriterios TextoCriterios;
	static CBTabela_IndicGerais IndicGerais;
	static CBTabela_QInv QInv;
	static CBRegisto_Docs Docs;
	static CBRegisto_Decl Decl;

	static String cae = "", turismo = "", investimento = "", elegivel = "", perc_internac = "";
	static String nuts_ii_101 = "", nuts_ii_102 = "", nuts_ii_103 = "", nuts_ii_104 = "", nuts_ii_105 = "";
	/**
	 * True only while xmlRead is parsing, and reset in its finally block even when parsing throws.
	 */
	static boolean reading_xml = false;

	static Vector blocos = new Vector();	// blocos do nível de topo do ficheiro

	// cria os blocos, depois de todas as páginas
	static void criar() {
		// Emptying the list first means a second call to criar does not register blocks twice,
		// which would write them twice.
		blocos.clear();
		// Params must come first: tables such as CBTabela_Finan call
		// CBData.Params.bind_ano_cand_update while they are being constructed, so a null Params
		// would throw there.
		bloco(Params = new CBRegisto_Params());
		bloco(Promotor = new CBRegisto_Promotor());
		bloco(Contacto = new CBRegisto_Contacto());
		bloco(PromCae = new CBTabela_PromCae());
		bloco(PromLocal = new CBTabela_PromLocal());
		bloco(RecomPME = new CBRegisto_RecomPME());
		bloco(Socios = new CBTabela_Socios());
		bloco(Part = new CBTabela_Part());
		bloco(Dimensao = new CBRegisto_Dimensao());
		bloco(NivQual = new CBTabela_NivQual());
		bloco(AutoFin = new CBRegisto_AutoFin());
		bloco(TxtEvolucao = new CBRegisto_Texto1B_1("TxtEvolucao", "Breve Descrição do Promotor Líder"));
		bloco(ActivEcon = new CBRegisto_ActivEcon());
		bloco(Balanco = new CBTabela_Balanco());
		new CBTabela_BalancoFixed();	// só mostra as rubricas: não é um bloco do ficheiro
		// DR has to exist before DRFixed, because the DRFixed constructor copies its account and
		// label columns from CBData.DR.
		bloco(DR = new CBTabela_DR());
		new CBTabela_DRFixed();
		bloco(PTrabalho = new CBTabela_PTrabalho());
		bloco(UnidadeIDT = new CBRegisto_UnidadeIDT());
		bloco(IVA2 = new CBRegisto_IVA2());
		bloco(ProvDiferidos = new CBTabela_ProvDiferidos());
		bloco(RegPropIDT2 = new CBTabela_RegPropIDT2());
		bloco(TecnolIDT = new CBTabela_TecnolIDT());
		bloco(ProjIDT3 = new CBTabela_ProjIDT3());
		bloco(ProjFinPubl2 = new CBTabela_ProjFinPubl2());
		bloco(Responsavel = new CBRegisto_Responsavel());
		bloco(DadosProjecto = new CBRegisto_DadosProjecto());
		bloco(ProjCae = new CBTabela_ProjCae());
		bloco(Estrategias = new CBTabela_Estrategias());
		bloco(Tecnicos = new CBTabela_Tecnicos());
		bloco(SubContrat = new CBTabela_SubContrat());
		bloco(PessoalSC = new CBTabela_PessoalSC());
		bloco(ActLista = new CBTabela_ActLista());
		bloco(ListaCoProm = new CBTabela_ListaCoProm());
		bloco(ListaParceiros = new CBTabela_ListaParceiros());
		bloco(CurricIDT = new CBRegisto_CurricIDT());
		bloco(ProdIDT = new CBTabela_ProdIDT());
		bloco(ProjIDT2 = new CBTabela_ProjIDT2());
		bloco(ProjFinPubl = new CBTabela_ProjFinPubl());
		bloco(InovaIDT = new CBTabela_InovaIDT());
		// A second CBTabela_RegPropIDT2 instance, built on the CurricIDT page and kept in
		// RegPropIDT.
		bloco(RegPropIDT = new CBTabela_RegPropIDT2((Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT")));
		bloco(OutrasIDT = new CBRegisto_OutrasIDT());
		bloco(MajorIDT = new CBRegisto_MajorIDT());
		bloco(MajorIDT2 = new CBRegisto_MajorIDT2());
		bloco(CaracObjProd = new CBTabela_CaracObjProd());
		bloco(TxtOutrasInfo = new CBRegisto_Texto1B_1("TxtOutrasInfo", "Outras Informações Relevantes"));
		bloco(TxtInvestigadores = new CBRegisto_Texto1B_1("TxtInvestigadores", "Contratação de Investigadores"));
		bloco(TextoCriterios = new CBRegisto_TextoCriterios("TextoCriterios", "Fundamentação dos Critérios de Selecção"));
		bloco(IndicGerais = new CBTabela_IndicGerais());
		bloco(QInv = new CBTabela_QInv());
		bloco(Finan = new CBTabela_Finan());
		bloco(Docs = new CBRegisto_Docs());
		bloco(Decl = new CBRegisto_Decl());
		// Params.Clear already ran inside the Params constructor, when no table was bound yet;
		// repeating the notification now sets the year headers of every table bound during
		// creation.
		Params.on_update("ano_cand");
		CTabelas.Empresas.refresh();
	}

	/**
	 * The order of registration is the order in which blocks are written and searched.
	 */
	static void bloco(XMLDataHandler b) {
		blocos.add(b);
	}

	/**
	 * Each entry is either a CBRegisto or a CBTabela; anything that is not a CBRegisto is cast to
	 * CBTabela.
	 */
	static boolean started(Object b) {
		return b instanceof CBRegisto ? ((CBRegisto) b).started : ((CBTabela) b).started;
	}

	static String tag(Object b) {
		return b instanceof CBRegisto ? ((CBRegisto) b).tag : ((CBTabela) b).tag;
	}

	// nova candidatura: limpa todas as páginas
	static void Clear() {
		fmeFrame.contexto = "";
		// Params.Clear rereads the year from fme.properties and notifies the tables bound to it;
		// the pages are then cleared one by one, in the order of Paginas.tags.
		Params.Clear();
		for (int i = 0; i < fmeFrame.Paginas.tags.size(); i++)
			((Pagina_Base) fmeFrame.Paginas.getPage((String) fmeFrame.Paginas.tags.elementAt(i))).clear_page();
	}

	static String xmlPrint() {
		String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n";
		for (int i = 0; i < blocos.size(); i++) {
			Object b = blocos.elementAt(i);
			// Blocks never started, such as a table whose page was absent, are left out; xmlRead
			// also ignores them, since it only matches started blocks.
			if (!started(b)) continue;
			String x = b instanceof CBRegisto ? ((CBRegisto) b).xmlPrint() : ((CBTabela) b).xmlPrint();
			// For example, the Params block comes out as "<Params>\n" followed by its fields and
			// then "</Params>\n".
			s += "<" + tag(b) + ">\n" + x + "</" + tag(b) + ">\n";
		}
		return s + "</fme>\n";
	}

	// lê o ficheiro: cada elemento vai para o bloco com a sua tag, e dentro deste para os blocos aninhados
	static void xmlRead(InputStream in) throws Exception {
		reading_xml = true;
		try {
			SAXParserFactory f = SAXParserFactory.newInstance();
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);	// sem DOCTYPE: nenhuma entidade externa é lida
			f.newSAXParser().parse(in, new DefaultHandler() {
				// path is the slash-joined chain of open element names; pilha holds {handler,
				// depth} pairs for open blocks; texto collects the text of the current element.
				String path = "";
				Vector pilha = new Vector();	// {bloco, profundidade}
				StringBuffer texto = new StringBuffer();

				XMLDataHandler topo() {
					return pilha.isEmpty() ? null : (XMLDataHandler) ((Object[]) pilha.lastElement())[0];
				}

				public void startElement(String uri, String local, String name, Attributes a) {
					path += "/" + name;
					// The buffer is reset on every opening tag, so at a closing tag it holds only
					// the text of that leaf element.
					texto.setLength(0);
					// Depth counts path segments: "/fme/Financ" splits into "", "fme" and
					// "Financ", giving 2, the level of top-level blocks.
					int d = path.split("/").length - 1;
					XMLDataHandler h = null;
					// When several started blocks share a tag, the loop keeps the last match; if
					// none matches, h stays null.
					if (d == 2) {
						for (int i = 0; i < blocos.size(); i++)
							if (tag(blocos.elementAt(i)).equals(name) && started(blocos.elementAt(i))) h = (XMLDataHandler) blocos.elementAt(i);
					} else if (d > 2 && topo() != null && !name.equals("Reg")) h = topo().getHandler(path);
					// Depth-2 elements are pushed even with a null handler, so topo() returns null
					// and everything inside an unknown or unstarted block is skipped.
					if (d == 2 || h != null) pilha.add(new Object[] { h, Integer.valueOf(d) });
					if (h != null) h.xmlBegin(path);
					else if (d > 2 && topo() != null && name.equals("Reg")) topo().xmlBegin(path);
				}

				public void characters(char[] ch, int start, int length) {
					texto.append(ch, start, length);
				}

				public void endElement(String uri, String local, String name) {
					int d = path.split("/").length - 1;
					// Closing the element that pushed an entry pops it. Any other non-Reg element
					// is a value: for "/fme/Financ/Reg/linha" holding "20", d is 4 and the top is
					// Financ, so Financ.xmlValue receives the path, "linha" and "20".
					if (!pilha.isEmpty() && ((Integer) ((Object[]) pilha.lastElement())[1]).intValue() == d) pilha.removeElementAt(pilha.size() - 1);
					else if (d > 2 && topo() != null && !name.equals("Reg")) topo().xmlValue(path, name, texto.toString());
					texto.setLength(0);
					// Drops the last segment so that path names the parent element again.
					path = path.substring(0, path.lastIndexOf('/'));
				}
			});
		} finally {
			reading_xml = false;
		}
	}
}
