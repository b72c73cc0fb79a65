package fme;

// Recebe os elementos do ficheiro XML (ver CBData.xmlRead)
interface XMLDataHandler {
	// início de um elemento deste bloco ou de uma linha (caminho terminado em "/Reg")
	public void xmlBegin(String path);
	// valor de um campo
	public void xmlValue(String path, String name, String v);
	// bloco aninhado para o caminho, ou null
	public XMLDataHandler getHandler(String path);
}
