/*
 * Names the validation types for fields and cells, and valida checks a value against one of them:
 * it either returns the normalised text or null, and erro gives the message to show for a rejected
 * value.
 */
package fme;

// Tipos de validação dos campos e células
class CFLib {
	static final String VLD_INT = "INT";			// inteiro
	static final String VLD_NUM_0 = "NUM_0";		// inteiro, zero permitido
	static final String VLD_VALOR = "VALOR";		// valor > 0
	static final String VLD_VALOR_0 = "VALOR_0";	// valor >= 0
	static final String VLD_VALOR_S = "VALOR_S";	// valor com sinal
	static final String VLD_PERC = "PERC";			// percentagem ]0,100]
	static final String VLD_PERC_0 = "PERC_0";		// percentagem [0,100]
	static final String VLD_DATA = "DATA";			// aaaa-mm-dd
	static final String VLD_ANO_MES = "ANO_MES";	// aaaa-mm
	static final String VLD_EMAIL = "EMAIL";
	static final String VLD_NIF = "NIF";
	static final String VLD_NIB = "NIB";

	// devolve o valor normalizado (vírgula decimal -> ponto) ou null se inválido; "" é sempre válido
	static String valida(String vld, String v) {
		// Without a type, the value is returned untouched, not even trimmed.
		if (vld == null) return v;
		v = v.trim();
		if (v.length() == 0) return v;
		if (vld.startsWith("VALOR") || vld.startsWith("PERC")) {
			// "12,5" checked as PERC becomes "12.5", and the dot form is what gets stored.
			v = v.replace(",", ".");
			double d;
			try { d = Double.parseDouble(v); } catch (NumberFormatException e) { return null; }
			if (vld.equals(VLD_VALOR_S)) return v;
			// Negatives are rejected for every type except VALOR_S, and zero is accepted only by
			// the types ending in "_0".
			if (d < 0 || (d == 0 && !vld.endsWith("_0"))) return null;
			if (vld.startsWith("PERC") && d > 100) return null;
			return v;
		}
		if (vld.equals(VLD_INT) || vld.equals(VLD_NUM_0))
			return v.matches("\\d+") && (vld.equals(VLD_NUM_0) || !v.matches("0+")) ? v : null;
		if (vld.equals(VLD_DATA))
			return CFType_Data.parse_date(v) == null ? null : v;
		if (vld.equals(VLD_ANO_MES))
			return CFType_Data.parse_date(v + "-01") == null || v.length() != 7 ? null : v;
		if (vld.equals(VLD_EMAIL))
			return v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? v : null;
		if (vld.equals(VLD_NIF))
			return nif_ok(v) ? v : null;
		if (vld.equals(VLD_NIB))
			return nib_ok(v) ? v : null;
		// Unknown types accept any trimmed value.
		return v;
	}

	// NIF: 9 algarismos, o último de controlo (módulo 11)
	static boolean nif_ok(String v) {
		if (!v.matches("[1-9]\\d{8}")) return false;
		int s = 0;
		// The first eight digits are weighted 9 down to 2. For 123456789 the sum is 156, 156 % 11
		// is 2, and the check digit is 11 − 2 = 9, which matches the last digit.
		for (int i = 0; i < 8; i++) s += (v.charAt(i) - '0') * (9 - i);
		int c = 11 - s % 11;
		if (c >= 10) c = 0;
		return c == v.charAt(8) - '0';
	}

	// NIB: 21 algarismos, os dois últimos de controlo (ISO 7064 mod 97-10)
	static boolean nib_ok(String v) {
		if (!v.matches("\\d{21}")) return false;
		int r = 0;
		// Reduces the 21-digit number modulo 97 one digit at a time, which keeps r small; the
		// number is valid when the remainder is 1.
		for (int i = 0; i < 21; i++) r = (r * 10 + v.charAt(i) - '0') % 97;
		return r == 1;
	}

	static String erro(String vld) {
		if (vld.equals(VLD_DATA)) return "Data inválida (aaaa-mm-dd)";
		if (vld.equals(VLD_ANO_MES)) return "Ano-mês inválido (aaaa-mm)";
		if (vld.equals(VLD_EMAIL)) return "E-mail inválido";
		if (vld.equals(VLD_NIF)) return "NIF inválido";
		if (vld.equals(VLD_NIB)) return "NIB inválido";
		if (vld.startsWith("PERC")) return "Percentagem inválida";
		if (vld.equals(VLD_INT) || vld.equals(VLD_NUM_0)) return "Número inteiro inválido";
		// Covers VALOR, VALOR_0 and VALOR_S.
		return "Valor inválido";
	}
}
