/*
 * Holds one sictbufu row as seventeen string fields, each with a getter and a setter. Daosictbufu
 * fills instances from query results and reads them through the getters when binding statement
 * values. rowAt exposes the same fields as a Hashtable keyed by lowercase column name.
 */
package sic.str.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbufu extends AtTabla {

	/**
	 * Every field starts as an empty string, so rowAt on a new, unset instance yields empty
	 * values; the setters store whatever they receive, including null.
	 */
	private String _strcen_cce = "";
	private String _strufu_cuf = "";
	private String _strufu_ctu = "";
	private String _strufu_npouf = "";
	private String _strufu_duf = "";
	private String _strufu_npluf = "";
	private String _strufu_puf = "";
	private String _strufu_tni = "";
	private String _strufu_cuf_es_cap = "";
	private String _strcen_cce_es_cap = "";
	private String _strrcp_cif = "";
	private String _strdpr_cg = "";
	private String _strufu_ufb = "";
	private String _strrpi_cper_desbloq = "";
	private String _strcuf_ciufcge = "";
	private String _strufu_dmc = "";
	private String _strufu_cpd = "";

	
	/**
	 * Each getter passes the stored value through the inherited Nvl before returning it; each
	 * setter stores its argument unchanged.
	 */
	public String getStrcen_cce() {
		return Nvl(_strcen_cce);
	}

	public void setStrcen_cce(String value) {
		_strcen_cce = value;
	}

	public String getStrufu_cuf() {
		return Nvl(_strufu_cuf);
	}

	public void setStrufu_cuf(String value) {
		_strufu_cuf = value;
	}

	public String getStrufu_ctu() {
		return Nvl(_strufu_ctu);
	}

	public void setStrufu_ctu(String value) {
		_strufu_ctu = value;
	}

	public String getStrufu_npouf() {
		return Nvl(_strufu_npouf);
	}

	public void setStrufu_npouf(String value) {
		_strufu_npouf = value;
	}

	public String getStrufu_duf() {
		return Nvl(_strufu_duf);
	}

	public void setStrufu_duf(String value) {
		_strufu_duf = value;
	}

	public String getStrufu_npluf() {
		return Nvl(_strufu_npluf);
	}

	public void setStrufu_npluf(String value) {
		_strufu_npluf = value;
	}

	public String getStrufu_puf() {
		return Nvl(_strufu_puf);
	}

	public void setStrufu_puf(String value) {
		_strufu_puf = value;
	}

	public String getStrufu_tni() {
		return Nvl(_strufu_tni);
	}

	public void setStrufu_tni(String value) {
		_strufu_tni = value;
	}

	public String getStrufu_cuf_es_cap() {
		return Nvl(_strufu_cuf_es_cap);
	}

	public void setStrufu_cuf_es_cap(String value) {
		_strufu_cuf_es_cap = value;
	}

	public String getStrcen_cce_es_cap() {
		return Nvl(_strcen_cce_es_cap);
	}

	public void setStrcen_cce_es_cap(String value) {
		_strcen_cce_es_cap = value;
	}

	public String getStrrcp_cif() {
		return Nvl(_strrcp_cif);
	}

	public void setStrrcp_cif(String value) {
		_strrcp_cif = value;
	}

	public String getStrdpr_cg() {
		return Nvl(_strdpr_cg);
	}

	public void setStrdpr_cg(String value) {
		_strdpr_cg = value;
	}

	public String getStrufu_ufb() {
		return Nvl(_strufu_ufb);
	}

	public void setStrufu_ufb(String value) {
		_strufu_ufb = value;
	}

	public String getStrrpi_cper_desbloq() {
		return Nvl(_strrpi_cper_desbloq);
	}

	public void setStrrpi_cper_desbloq(String value) {
		_strrpi_cper_desbloq = value;
	}

	public String getStrcuf_ciufcge() {
		return Nvl(_strcuf_ciufcge);
	}

	public void setStrcuf_ciufcge(String value) {
		_strcuf_ciufcge = value;
	}

	/**
	 * Filled by Daosictbufu's select with the UFU_DMC date already rendered as DD/MM/RRRR text.
	 */
	public String getStrufu_dmc() {
		return Nvl(_strufu_dmc);
	}

	public void setStrufu_dmc(String value) {
		_strufu_dmc = value;
	}

	/**
	 * UFU_CPD is read by select and written by update, but insert leaves it out.
	 */
	public String getStrufu_cpd() {
		return Nvl(_strufu_cpd);
	}

	public void setStrufu_cpd(String value) {
		_strufu_cpd = value;
	}
	
	 /**
	  * Builds a new map on every call, one entry per field, keyed by column name without the str
	  * prefix; for example, _strufu_cuf goes under "ufu_cuf". The fields are read directly rather
	  * than through the getters. Hashtable rejects null values, so a field set to null makes put
	  * throw NullPointerException.
	  */
	 public Hashtable rowAt() {
		 
		  Hashtable ht = new Hashtable();
		  ht.put("cen_cce", _strcen_cce);
		  ht.put("ufu_cuf", _strufu_cuf);
		  ht.put("ufu_ctu", _strufu_ctu);
		  ht.put("ufu_npouf", _strufu_npouf);
		  ht.put("ufu_duf", _strufu_duf);
		  ht.put("ufu_npluf", _strufu_npluf);
		  ht.put("ufu_puf", _strufu_puf);
		  ht.put("ufu_tni", _strufu_tni);
		  ht.put("ufu_cuf_es_cap", _strufu_cuf_es_cap);
		  ht.put("cen_cce_es_cap", _strcen_cce_es_cap);
		  ht.put("rcp_cif", _strrcp_cif);
		  ht.put("dpr_cg", _strdpr_cg);
		  ht.put("ufu_ufb", _strufu_ufb);
		  ht.put("rpi_cper_desbloq", _strrpi_cper_desbloq);
		  ht.put("cuf_ciufcge", _strcuf_ciufcge);
		  ht.put("ufu_dmc", _strufu_dmc);
		  ht.put("ufu_cpd", _strufu_cpd);
		  
		  return ht;
	 }

	
}
