/*
 * Contract for a printable page: set parameters, print, clear, and validate into a CHValid_Grp.
 */
package fme;

import java.awt.print.Printable;
import java.util.HashMap;

interface Pagina_Base extends Printable {
	public void set_params(String tag, HashMap params);
	public void print_page();
	public void clear_page();
	public CHValid_Grp validar_pg();
}
