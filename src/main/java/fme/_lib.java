/*
 * Static helpers for XML escaping, two-decimal rounding, number parsing and formatting, and
 * splitting "page - title" captions.
 */
package fme;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class _lib {
	static String xml_encode(String name, String v) {
		if (v == null) v = "";
		v = v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + v + "</" + name + ">\n";
	}

	static double round(double v) {
		// Rounds to cents, for example 1.234 → 123.4 → 123 → 1.23.
		return Math.round(v * 100) / 100.0;
	}

	static double to_double(String s) {
		// A null, blank or non-numeric string gives 0.
		try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
	}

	// valor para guardar: sem separador de milhares, ponto decimal, "" se não é número
	static String to_string(double v) {
		if (Double.isNaN(v) || Double.isInfinite(v)) return "";
		String s = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(v);
		// "0.##" drops trailing zeros, so 2.0 becomes "2". A small negative such as -0.001 formats
		// as "-0" and is returned as "0".
		return s.equals("-0") ? "0" : s;
	}

	// valor para mostrar: 1 234,50
	static String to_format(double v) {
		return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "PT"))).format(v);
	}

	// legenda "P18 - Documentação" : título e página
	static String get_titulo(String caption) {
		int i = caption.indexOf(" - ");
		// For "P18 - Documentação" this gives "Documentação", and `get_pagina` gives "P18".
		// Without " - ", the title is the whole caption and the page is "".
		return i < 0 ? caption : caption.substring(i + 3);
	}

	static String get_pagina(String caption) {
		int i = caption.indexOf(" - ");
		return i < 0 ? "" : caption.substring(0, i);
	}
}
