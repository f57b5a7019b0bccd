/*
 * Holds one record of a table as seven string fields on top of AtTabla. Every field starts as an
 * empty string, and each getter returns its field passed through the inherited Nvl rather than the
 * raw stored value. Setters store whatever they receive, null included, without checks.
 */
package sic.gpv.at;

import sic.AtTabla;

public class Atsictbage extends AtTabla {

	private String _strage_cage = "";
	private String _strage_dage = "";
	private String _strage_dfp = "";
	private String _strage_dip = "";
	private String _strage_ndmi = "";
	private String _strage_obs = "";
	private String _strufu_cuf = "";

	/**
	 * Getter and setter are not symmetric: a value set here is read back through Nvl, so what a
	 * caller reads may differ from what was stored.
	 */
	public String getStrage_cage() { return Nvl(_strage_cage); }
	public void setStrage_cage(String value) { _strage_cage = value; }
	public String getStrage_dage() { return Nvl(_strage_dage); }
	public void setStrage_dage(String value) { _strage_dage = value; }
	public String getStrage_dfp() { return Nvl(_strage_dfp); }
	public void setStrage_dfp(String value) { _strage_dfp = value; }
	public String getStrage_dip() { return Nvl(_strage_dip); }
	public void setStrage_dip(String value) { _strage_dip = value; }
	public String getStrage_ndmi() { return Nvl(_strage_ndmi); }
	public void setStrage_ndmi(String value) { _strage_ndmi = value; }
	public String getStrage_obs() { return Nvl(_strage_obs); }
	public void setStrage_obs(String value) { _strage_obs = value; }
	public String getStrufu_cuf() { return Nvl(_strufu_cuf); }
	public void setStrufu_cuf(String value) { _strufu_cuf = value; }
}
