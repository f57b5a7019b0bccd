/*
 * Holds one SICTBEMP row as String fields, one per column, each with a getter that reads through
 * the inherited Nvl and a setter that stores the argument directly. The class keeps no other state
 * and makes no checks, so callers fill it and read it field by field.
 */
package sic.str.at;

import sic.AtTabla;

/**
 * Row of SICTBEMP (companies).
 * One String per column; getters return "" for null.
 */
public class Atsictbemp extends AtTabla {

	/**
	 * Every field starts as the empty string, so a new instance reads as empty in every column
	 * before any setter runs.
	 */
	private String _stremp_nsre = "";
	private String _stremp_nem = "";
	private String _stremp_cif = "";
	private String _stremp_cae = "";
	private String _stremp_cbl = "";
	private String _stremp_ccc = "";
	private String _stremp_cco = "";
	private String _stremp_cdp = "";
	private String _stremp_ces = "";
	private String _stremp_clo = "";
	private String _stremp_cpis = "";
	private String _stremp_cpo = "";
	private String _stremp_cpor = "";
	private String _stremp_cpr = "";
	/**
	 * The cus_a and cus_m fields also appear under the same suffixes in other row classes of this
	 * package, but here they are two separate fields with separate accessors.
	 */
	private String _stremp_cus_a = "";
	private String _stremp_cus_m = "";
	private String _stremp_dbl = "";
	private String _stremp_ibis = "";
	private String _stremp_naw = "";
	private String _stremp_nco = "";
	private String _stremp_nqu = "";
	private String _stremp_nti_1 = "";
	private String _stremp_nti_2 = "";
	private String _stremp_nvi = "";
	private String _stremp_nvia_f = "";
	private String _stremp_nvia_i = "";
	private String _stremp_pcg = "";
	private String _stremp_scg = "";
	private String _stremp_tvi = "";

	/**
	 * Getters never hand out the raw field: each value goes through Nvl from AtTabla, so what a
	 * caller reads can differ from what was last set.
	 */
	public String getStremp_nsre() {
		return Nvl(_stremp_nsre);
	}

	/**
	 * Setters store the argument as is, null included, with no trimming or length check; a null is
	 * only turned into an empty result when a getter reads it.
	 */
	public void setStremp_nsre(String value) {
		_stremp_nsre = value;
	}

	public String getStremp_nem() {
		return Nvl(_stremp_nem);
	}

	public void setStremp_nem(String value) {
		_stremp_nem = value;
	}

	/**
	 * Like the other columns, cif is a plain String here, and this class applies no format
	 * validation to it.
	 */
	public String getStremp_cif() {
		return Nvl(_stremp_cif);
	}

	public void setStremp_cif(String value) {
		_stremp_cif = value;
	}

	public String getStremp_cae() {
		return Nvl(_stremp_cae);
	}

	public void setStremp_cae(String value) {
		_stremp_cae = value;
	}

	public String getStremp_cbl() {
		return Nvl(_stremp_cbl);
	}

	public void setStremp_cbl(String value) {
		_stremp_cbl = value;
	}

	public String getStremp_ccc() {
		return Nvl(_stremp_ccc);
	}

	public void setStremp_ccc(String value) {
		_stremp_ccc = value;
	}

	public String getStremp_cco() {
		return Nvl(_stremp_cco);
	}

	public void setStremp_cco(String value) {
		_stremp_cco = value;
	}

	public String getStremp_cdp() {
		return Nvl(_stremp_cdp);
	}

	public void setStremp_cdp(String value) {
		_stremp_cdp = value;
	}

	public String getStremp_ces() {
		return Nvl(_stremp_ces);
	}

	public void setStremp_ces(String value) {
		_stremp_ces = value;
	}

	public String getStremp_clo() {
		return Nvl(_stremp_clo);
	}

	public void setStremp_clo(String value) {
		_stremp_clo = value;
	}

	public String getStremp_cpis() {
		return Nvl(_stremp_cpis);
	}

	public void setStremp_cpis(String value) {
		_stremp_cpis = value;
	}

	public String getStremp_cpo() {
		return Nvl(_stremp_cpo);
	}

	public void setStremp_cpo(String value) {
		_stremp_cpo = value;
	}

	public String getStremp_cpor() {
		return Nvl(_stremp_cpor);
	}

	public void setStremp_cpor(String value) {
		_stremp_cpor = value;
	}

	public String getStremp_cpr() {
		return Nvl(_stremp_cpr);
	}

	public void setStremp_cpr(String value) {
		_stremp_cpr = value;
	}

	public String getStremp_cus_a() {
		return Nvl(_stremp_cus_a);
	}

	public void setStremp_cus_a(String value) {
		_stremp_cus_a = value;
	}

	public String getStremp_cus_m() {
		return Nvl(_stremp_cus_m);
	}

	public void setStremp_cus_m(String value) {
		_stremp_cus_m = value;
	}

	/**
	 * dbl is held as text, and any conversion to another type is left to the code that reads it.
	 */
	public String getStremp_dbl() {
		return Nvl(_stremp_dbl);
	}

	public void setStremp_dbl(String value) {
		_stremp_dbl = value;
	}

	public String getStremp_ibis() {
		return Nvl(_stremp_ibis);
	}

	public void setStremp_ibis(String value) {
		_stremp_ibis = value;
	}

	public String getStremp_naw() {
		return Nvl(_stremp_naw);
	}

	public void setStremp_naw(String value) {
		_stremp_naw = value;
	}

	public String getStremp_nco() {
		return Nvl(_stremp_nco);
	}

	public void setStremp_nco(String value) {
		_stremp_nco = value;
	}

	public String getStremp_nqu() {
		return Nvl(_stremp_nqu);
	}

	public void setStremp_nqu(String value) {
		_stremp_nqu = value;
	}

	public String getStremp_nti_1() {
		return Nvl(_stremp_nti_1);
	}

	public void setStremp_nti_1(String value) {
		_stremp_nti_1 = value;
	}

	public String getStremp_nti_2() {
		return Nvl(_stremp_nti_2);
	}

	public void setStremp_nti_2(String value) {
		_stremp_nti_2 = value;
	}

	public String getStremp_nvi() {
		return Nvl(_stremp_nvi);
	}

	public void setStremp_nvi(String value) {
		_stremp_nvi = value;
	}

	public String getStremp_nvia_f() {
		return Nvl(_stremp_nvia_f);
	}

	public void setStremp_nvia_f(String value) {
		_stremp_nvia_f = value;
	}

	public String getStremp_nvia_i() {
		return Nvl(_stremp_nvia_i);
	}

	public void setStremp_nvia_i(String value) {
		_stremp_nvia_i = value;
	}

	public String getStremp_pcg() {
		return Nvl(_stremp_pcg);
	}

	public void setStremp_pcg(String value) {
		_stremp_pcg = value;
	}

	public String getStremp_scg() {
		return Nvl(_stremp_scg);
	}

	public void setStremp_scg(String value) {
		_stremp_scg = value;
	}

	public String getStremp_tvi() {
		return Nvl(_stremp_tvi);
	}

	/**
	 * The last accessor pair closes the column list. A new column follows the same pattern: a
	 * field with an empty-string default, a getter through Nvl and a plain setter.
	 */
	public void setStremp_tvi(String value) {
		_stremp_tvi = value;
	}
}
