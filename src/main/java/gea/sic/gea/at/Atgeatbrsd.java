/*
 * Carries one row of six string columns, five rsd_ ones and doc_nsre, each starting as the empty
 * string. The row is exposed through get_/set_ pairs and as a Hashtable from rowAt.
 */
package gea.sic.gea.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atgeatbrsd extends AtTabla  {

	public Atgeatbrsd() {
		super();

	}
	private String _strRsd_nsre = "";
	private String _strDoc_nsre = "";
	private String _strRsd_nre = "";
	private String _strRsd_dre = "";
	private String _strRsd_dar = "";
	private String _strRsd_ure = "";

	/**
	 * Unlike the accessors in the sibling table classes, these getters return the field directly
	 * with no Nvl call.
	 */
	public String get_strDoc_nsre() {
		return _strDoc_nsre;
	}

	public void set_strDoc_nsre(String doc_nsre) {
		_strDoc_nsre = doc_nsre;
	}

	public String get_strRsd_dar() {
		return _strRsd_dar;
	}

	public void set_strRsd_dar(String rsd_dar) {
		_strRsd_dar = rsd_dar;
	}

	public String get_strRsd_dre() {
		return _strRsd_dre;
	}

	public void set_strRsd_dre(String rsd_dre) {
		_strRsd_dre = rsd_dre;
	}

	public String get_strRsd_nre() {
		return _strRsd_nre;
	}

	public void set_strRsd_nre(String rsd_nre) {
		_strRsd_nre = rsd_nre;
	}

	public String get_strRsd_nsre() {
		return _strRsd_nsre;
	}

	public void set_strRsd_nsre(String rsd_nsre) {
		_strRsd_nsre = rsd_nsre;
	}

	public String get_strRsd_ure() {
		return _strRsd_ure;
	}

	public void set_strRsd_ure(String rsd_ure) {
		_strRsd_ure = rsd_ure;
	}

	/**
	 * Puts all six fields under their column names. A field set to null makes Hashtable.put throw
	 * NullPointerException.
	 */
	public Hashtable rowAt() {
		Hashtable ht = new Hashtable();
		ht.put("rsd_nsre",_strRsd_nsre);
		ht.put("doc_nsre",_strDoc_nsre);
		ht.put("rsd_nre",_strRsd_nre);
		ht.put("rsd_dre",_strRsd_dre);
		ht.put("rsd_dar",_strRsd_dar);
		ht.put("rsd_ure",_strRsd_ure);
		return ht;
	}

}
