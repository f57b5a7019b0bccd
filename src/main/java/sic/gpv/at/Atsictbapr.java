/*
 * Holds one record of a table as twenty-two string fields on top of AtTabla, with getters and
 * setters and no other logic. Each field starts as an empty string; setters store values
 * unchanged, null included, and getters return them through the inherited Nvl. Besides the fields
 * with the apr prefix, the record carries four fields with other prefixes, and two of them share
 * names with fields of Atsictbage and Atsictbcac.
 */
package sic.gpv.at;

import sic.AtTabla;

public class Atsictbapr extends AtTabla {

	/**
	 * Same name and accessors as the field in Atsictbage, so both classes expose getStrage_cage.
	 */
	private String _strage_cage = "";
	/**
	 * Distinct from _strapr_niap below: the two fields are stored and read independently, and
	 * setting one leaves the other unchanged.
	 */
	private String _strapr_apr_niap = "";
	private String _strapr_cmpf = "";
	private String _strapr_crpc = "";
	private String _strapr_csap = "";
	private String _strapr_cus = "";
	private String _strapr_dcsap = "";
	private String _strapr_ddm = "";
	private String _strapr_dfpr = "";
	private String _strapr_dipr = "";
	private String _strapr_dmre = "";
	private String _strapr_dso = "";
	private String _strapr_hfrp = "";
	private String _strapr_isac = "";
	private String _strapr_niap = "";
	private String _strapr_nipr = "";
	private String _strapr_nsre = "";
	private String _strapr_olac = "";
	private String _strapr_opa = "";
	/**
	 * This field and the next two carry prefixes of other record types; _strcac_cact matches the
	 * field of the same name in Atsictbcac.
	 */
	private String _strtho_nith = "";
	private String _strbag_cba = "";
	private String _strcac_cact = "";

	/**
	 * Every getter in this class returns the Nvl result, not the raw field, so a null set through
	 * a setter is never returned as such here.
	 */
	public String getStrage_cage() { return Nvl(_strage_cage); }
	public void setStrage_cage(String value) { _strage_cage = value; }
	public String getStrapr_apr_niap() { return Nvl(_strapr_apr_niap); }
	public void setStrapr_apr_niap(String value) { _strapr_apr_niap = value; }
	public String getStrapr_cmpf() { return Nvl(_strapr_cmpf); }
	public void setStrapr_cmpf(String value) { _strapr_cmpf = value; }
	public String getStrapr_crpc() { return Nvl(_strapr_crpc); }
	public void setStrapr_crpc(String value) { _strapr_crpc = value; }
	public String getStrapr_csap() { return Nvl(_strapr_csap); }
	public void setStrapr_csap(String value) { _strapr_csap = value; }
	public String getStrapr_cus() { return Nvl(_strapr_cus); }
	public void setStrapr_cus(String value) { _strapr_cus = value; }
	public String getStrapr_dcsap() { return Nvl(_strapr_dcsap); }
	public void setStrapr_dcsap(String value) { _strapr_dcsap = value; }
	public String getStrapr_ddm() { return Nvl(_strapr_ddm); }
	public void setStrapr_ddm(String value) { _strapr_ddm = value; }
	public String getStrapr_dfpr() { return Nvl(_strapr_dfpr); }
	public void setStrapr_dfpr(String value) { _strapr_dfpr = value; }
	public String getStrapr_dipr() { return Nvl(_strapr_dipr); }
	public void setStrapr_dipr(String value) { _strapr_dipr = value; }
	public String getStrapr_dmre() { return Nvl(_strapr_dmre); }
	public void setStrapr_dmre(String value) { _strapr_dmre = value; }
	public String getStrapr_dso() { return Nvl(_strapr_dso); }
	public void setStrapr_dso(String value) { _strapr_dso = value; }
	public String getStrapr_hfrp() { return Nvl(_strapr_hfrp); }
	public void setStrapr_hfrp(String value) { _strapr_hfrp = value; }
	public String getStrapr_isac() { return Nvl(_strapr_isac); }
	public void setStrapr_isac(String value) { _strapr_isac = value; }
	public String getStrapr_niap() { return Nvl(_strapr_niap); }
	public void setStrapr_niap(String value) { _strapr_niap = value; }
	public String getStrapr_nipr() { return Nvl(_strapr_nipr); }
	public void setStrapr_nipr(String value) { _strapr_nipr = value; }
	public String getStrapr_nsre() { return Nvl(_strapr_nsre); }
	public void setStrapr_nsre(String value) { _strapr_nsre = value; }
	public String getStrapr_olac() { return Nvl(_strapr_olac); }
	public void setStrapr_olac(String value) { _strapr_olac = value; }
	public String getStrapr_opa() { return Nvl(_strapr_opa); }
	public void setStrapr_opa(String value) { _strapr_opa = value; }
	public String getStrtho_nith() { return Nvl(_strtho_nith); }
	public void setStrtho_nith(String value) { _strtho_nith = value; }
	public String getStrbag_cba() { return Nvl(_strbag_cba); }
	public void setStrbag_cba(String value) { _strbag_cba = value; }
	public String getStrcac_cact() { return Nvl(_strcac_cact); }
	public void setStrcac_cact(String value) { _strcac_cact = value; }
}
