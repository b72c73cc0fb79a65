/*
 * Parses and formats dates written as yyyy-MM-dd.
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// Datas no formato aaaa-mm-dd
class CFType_Data {
	static Date parse_date(String s) {
		// Anything that is not exactly four, two and two digits gives null before parsing is
		// tried.
		if (s == null || !s.matches("\\d{4}-\\d{2}-\\d{2}")) return null;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Strict parsing rejects impossible values such as month 13 or day 30 in February, and
		// returns null instead of rolling over.
		f.setLenient(false);
		try { return f.parse(s); } catch (ParseException e) { return null; }
	}

	static String to_string(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}
}
