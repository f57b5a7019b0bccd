/*
 * Holds the mut_ string values, each in a field that starts empty, set by a setter that stores its
 * argument as given and read by a getter that returns it through Nvl, inherited via AtTabla. No
 * method derives one field from another or checks a value, so callers set every field they need
 * themselves. Many endings match the adc_ fields of Atsictbcba, and the cus_a and cus_m endings
 * match Atsictbdgn.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbmut extends AtTabla {

	/**
	 * Fields are declared in name order; cbl, cdp, ces, clo, cpis, cpo, cpor, cpr, ibis, nqu, nvi,
	 * nvia_f, nvia_i and tvi repeat the adc_ endings of Atsictbcba, while the others here have no
	 * adc_ counterpart.
	 */
	private String _strmut_cbl = "";
	private String _strmut_cdp = "";
	private String _strmut_ces = "";
	private String _strmut_cif = "";
	private String _strmut_clo = "";
	private String _strmut_cmt = "";
	private String _strmut_cpis = "";
	private String _strmut_cpo = "";
	private String _strmut_cpor = "";
	private String _strmut_cpr = "";
	private String _strmut_csm = "";
	/**
	 * mut_cus_a and mut_cus_m are two independent values with the same endings as dgn_cus_a and
	 * dgn_cus_m in Atsictbdgn; setting one of the pair never touches the other.
	 */
	private String _strmut_cus_a = "";
	private String _strmut_cus_m = "";
	private String _strmut_dbl = "";
	private String _strmut_dmut = "";
	private String _strmut_dsm = "";
	private String _strmut_ibis = "";
	private String _strmut_icc = "";
	private String _strmut_icl = "";
	private String _strmut_naw = "";
	private String _strmut_nqu = "";
	/**
	 * mut_nti_1 and mut_nti_2 are numbered siblings stored separately; nothing here copies or
	 * orders one against the other.
	 */
	private String _strmut_nti_1 = "";
	private String _strmut_nti_2 = "";
	private String _strmut_nvi = "";
	/**
	 * mut_nvia_f and mut_nvia_i form a pair, as adc_nvia_f and adc_nvia_i do in Atsictbcba, and
	 * each is set on its own with no check between them.
	 */
	private String _strmut_nvia_f = "";
	private String _strmut_nvia_i = "";
	private String _strmut_tvi = "";

	/**
	 * Accessors follow the field order, a getter then its setter, named by the bean pattern so the
	 * property for _strmut_cbl is strmut_cbl. Getters go through Nvl while setters assign
	 * directly.
	 */
	public String getStrmut_cbl() { return Nvl(_strmut_cbl); }
	public void setStrmut_cbl(String value) { _strmut_cbl = value; }
	public String getStrmut_cdp() { return Nvl(_strmut_cdp); }
	public void setStrmut_cdp(String value) { _strmut_cdp = value; }
	public String getStrmut_ces() { return Nvl(_strmut_ces); }
	public void setStrmut_ces(String value) { _strmut_ces = value; }
	public String getStrmut_cif() { return Nvl(_strmut_cif); }
	public void setStrmut_cif(String value) { _strmut_cif = value; }
	public String getStrmut_clo() { return Nvl(_strmut_clo); }
	public void setStrmut_clo(String value) { _strmut_clo = value; }
	public String getStrmut_cmt() { return Nvl(_strmut_cmt); }
	public void setStrmut_cmt(String value) { _strmut_cmt = value; }
	public String getStrmut_cpis() { return Nvl(_strmut_cpis); }
	public void setStrmut_cpis(String value) { _strmut_cpis = value; }
	public String getStrmut_cpo() { return Nvl(_strmut_cpo); }
	public void setStrmut_cpo(String value) { _strmut_cpo = value; }
	public String getStrmut_cpor() { return Nvl(_strmut_cpor); }
	public void setStrmut_cpor(String value) { _strmut_cpor = value; }
	public String getStrmut_cpr() { return Nvl(_strmut_cpr); }
	public void setStrmut_cpr(String value) { _strmut_cpr = value; }
	public String getStrmut_csm() { return Nvl(_strmut_csm); }
	public void setStrmut_csm(String value) { _strmut_csm = value; }
	public String getStrmut_cus_a() { return Nvl(_strmut_cus_a); }
	public void setStrmut_cus_a(String value) { _strmut_cus_a = value; }
	public String getStrmut_cus_m() { return Nvl(_strmut_cus_m); }
	public void setStrmut_cus_m(String value) { _strmut_cus_m = value; }
	public String getStrmut_dbl() { return Nvl(_strmut_dbl); }
	public void setStrmut_dbl(String value) { _strmut_dbl = value; }
	public String getStrmut_dmut() { return Nvl(_strmut_dmut); }
	public void setStrmut_dmut(String value) { _strmut_dmut = value; }
	public String getStrmut_dsm() { return Nvl(_strmut_dsm); }
	public void setStrmut_dsm(String value) { _strmut_dsm = value; }
	public String getStrmut_ibis() { return Nvl(_strmut_ibis); }
	public void setStrmut_ibis(String value) { _strmut_ibis = value; }
	public String getStrmut_icc() { return Nvl(_strmut_icc); }
	public void setStrmut_icc(String value) { _strmut_icc = value; }
	public String getStrmut_icl() { return Nvl(_strmut_icl); }
	public void setStrmut_icl(String value) { _strmut_icl = value; }
	public String getStrmut_naw() { return Nvl(_strmut_naw); }
	public void setStrmut_naw(String value) { _strmut_naw = value; }
	public String getStrmut_nqu() { return Nvl(_strmut_nqu); }
	public void setStrmut_nqu(String value) { _strmut_nqu = value; }
	public String getStrmut_nti_1() { return Nvl(_strmut_nti_1); }
	public void setStrmut_nti_1(String value) { _strmut_nti_1 = value; }
	public String getStrmut_nti_2() { return Nvl(_strmut_nti_2); }
	public void setStrmut_nti_2(String value) { _strmut_nti_2 = value; }
	public String getStrmut_nvi() { return Nvl(_strmut_nvi); }
	public void setStrmut_nvi(String value) { _strmut_nvi = value; }
	public String getStrmut_nvia_f() { return Nvl(_strmut_nvia_f); }
	public void setStrmut_nvia_f(String value) { _strmut_nvia_f = value; }
	public String getStrmut_nvia_i() { return Nvl(_strmut_nvia_i); }
	public void setStrmut_nvia_i(String value) { _strmut_nvia_i = value; }
	/**
	 * The last pair behaves like all the others: an untouched field and one set to the empty
	 * string read back the same.
	 */
	public String getStrmut_tvi() { return Nvl(_strmut_tvi); }
	public void setStrmut_tvi(String value) { _strmut_tvi = value; }
}
