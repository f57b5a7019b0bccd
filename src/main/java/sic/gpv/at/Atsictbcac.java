/*
 * Holds one record of a table as seventeen string fields on top of AtTabla, together with a shared
 * date formatter. Fields start empty, setters store values unchanged, and getters return them
 * through the inherited Nvl. Because every field is a string, any date or number in the record is
 * kept as text and is neither parsed nor checked by this class.
 */
package sic.gpv.at;

import java.text.SimpleDateFormat;

import sic.AtTabla;

public class Atsictbcac extends AtTabla {

	/**
	 * Class-wide formatter for day/month/year with a 24-hour clock and seconds; being static and
	 * public, this one instance is shared by all objects and by any caller that uses it.
	 */
	public static final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	/**
	 * As in the other record classes, fields start as empty strings, and getters apply Nvl to what
	 * the setters stored.
	 */
	private String _strcac_cact = "";
	private String _strcac_cus_a = "";
	private String _strcac_cus_b = "";
	private String _strcac_cus_m = "";
	private String _strcac_dact = "";
	private String _strcac_dal = "";
	private String _strcac_dbl = "";
	private String _strcac_ddm = "";
	private String _strcac_dfv = "";
	private String _strcac_div = "";
	private String _strcac_iae = "";
	private String _strcac_iba = "";
	private String _strcac_ipres = "";
	private String _strcac_ndur = "";
	private String _strcac_tact = "";
	private String _strcac_tca = "";
	private String _strcac_tdur = "";

	/**
	 * The getters and setters below only copy values; no field is derived from another or
	 * validated against the date pattern.
	 */
	public String getStrcac_cact() { return Nvl(_strcac_cact); }
	public void setStrcac_cact(String value) { _strcac_cact = value; }
	public String getStrcac_cus_a() { return Nvl(_strcac_cus_a); }
	public void setStrcac_cus_a(String value) { _strcac_cus_a = value; }
	public String getStrcac_cus_b() { return Nvl(_strcac_cus_b); }
	public void setStrcac_cus_b(String value) { _strcac_cus_b = value; }
	public String getStrcac_cus_m() { return Nvl(_strcac_cus_m); }
	public void setStrcac_cus_m(String value) { _strcac_cus_m = value; }
	public String getStrcac_dact() { return Nvl(_strcac_dact); }
	public void setStrcac_dact(String value) { _strcac_dact = value; }
	public String getStrcac_dal() { return Nvl(_strcac_dal); }
	public void setStrcac_dal(String value) { _strcac_dal = value; }
	public String getStrcac_dbl() { return Nvl(_strcac_dbl); }
	public void setStrcac_dbl(String value) { _strcac_dbl = value; }
	public String getStrcac_ddm() { return Nvl(_strcac_ddm); }
	public void setStrcac_ddm(String value) { _strcac_ddm = value; }
	public String getStrcac_dfv() { return Nvl(_strcac_dfv); }
	public void setStrcac_dfv(String value) { _strcac_dfv = value; }
	public String getStrcac_div() { return Nvl(_strcac_div); }
	public void setStrcac_div(String value) { _strcac_div = value; }
	public String getStrcac_iae() { return Nvl(_strcac_iae); }
	public void setStrcac_iae(String value) { _strcac_iae = value; }
	public String getStrcac_iba() { return Nvl(_strcac_iba); }
	public void setStrcac_iba(String value) { _strcac_iba = value; }
	public String getStrcac_ipres() { return Nvl(_strcac_ipres); }
	public void setStrcac_ipres(String value) { _strcac_ipres = value; }
	public String getStrcac_ndur() { return Nvl(_strcac_ndur); }
	public void setStrcac_ndur(String value) { _strcac_ndur = value; }
	public String getStrcac_tact() { return Nvl(_strcac_tact); }
	public void setStrcac_tact(String value) { _strcac_tact = value; }
	public String getStrcac_tca() { return Nvl(_strcac_tca); }
	public void setStrcac_tca(String value) { _strcac_tca = value; }
	public String getStrcac_tdur() { return Nvl(_strcac_tdur); }
	public void setStrcac_tdur(String value) { _strcac_tdur = value; }
}
