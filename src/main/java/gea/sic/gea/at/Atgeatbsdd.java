/*
 * Keeps one row of four string columns and an int, with empty or zero defaults, behind get_/set_
 * accessors that return the fields directly without Nvl. rowAt builds a Hashtable from the four
 * string fields.
 */
package gea.sic.gea.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atgeatbsdd extends AtTabla {

	public Atgeatbsdd() {
		super();
	}
	private String _strSdd_nsre = "";
	private String _strDoc_nsre = "";
	private String _strSdd_dsd = "";
	private String _strSdd_dal = "";
	/**
	 * This is the only field that is not a string. It starts at 0, and its getter and setter work
	 * on int, so no Nvl handling applies.
	 */
	private int _strSsd_tsd=0;
	
	public String get_strDoc_nsre() {
		return _strDoc_nsre;
	}
	public void set_strDoc_nsre(String doc_nsre) {
		_strDoc_nsre = doc_nsre;
	}
	public String get_strSdd_dal() {
		return _strSdd_dal;
	}
	public void set_strSdd_dal(String sdd_dal) {
		_strSdd_dal = sdd_dal;
	}
	public String get_strSdd_dsd() {
		return _strSdd_dsd;
	}
	public void set_strSdd_dsd(String sdd_dsd) {
		_strSdd_dsd = sdd_dsd;
	}
	public String get_strSdd_nsre() {
		return _strSdd_nsre;
	}
	public void set_strSdd_nsre(String sdd_nsre) {
		_strSdd_nsre = sdd_nsre;
	}
	public int get_strSsd_tsd() {
		return _strSsd_tsd;
	}
	public void set_strSsd_tsd(int ssd_tsd) {
		_strSsd_tsd = ssd_tsd;
	}
	public Hashtable rowAt() {
		Hashtable ht = new Hashtable();
		ht.put("sdd_nsre",_strSdd_nsre);
		ht.put("doc_nsre",_strDoc_nsre);
		ht.put("sdd_nre",_strSdd_dsd);
		ht.put("sdd_dre",_strSdd_dal);
		return ht;
	}
}
