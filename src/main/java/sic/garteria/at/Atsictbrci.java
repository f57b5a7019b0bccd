/*
 * Carries one record as twenty-six text properties with the rci_ prefix, on top of AtTabla. Every
 * field starts as an empty string. A setter stores the reference it gets, null included, and the
 * matching getter returns the field passed through the inherited Nvl call. No method validates,
 * trims or cross-checks values, so rules on formats or on how fields relate are kept by the code
 * that fills the bean.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbrci extends AtTabla {

	/**
	 * Fields are alphabetical and the accessor pairs follow the same order; keep both in step when
	 * adding a property.
	 */
	private String _strrci_ace = "";
	private String _strrci_csip = "";
	/**
	 * cup_ado and cup_ass are two independent properties; setting one leaves the other as it was.
	 */
	private String _strrci_cup_ado = "";
	private String _strrci_cup_ass = "";
	private String _strrci_dal = "";
	private String _strrci_dbl = "";
	private String _strrci_dna = "";
	private String _strrci_iiec = "";
	private String _strrci_malt = "";
	private String _strrci_mba = "";
	private String _strrci_ndid = "";
	/**
	 * rci_nic has the same accessor names as in Atsictbnic, Atsictbnot, Atsictbspb and Atsictbexp,
	 * which lets code copy it between these beans with plain get and set calls.
	 */
	private String _strrci_nic = "";
	private String _strrci_npe = "";
	/**
	 * Four properties come in _1 and _2 pairs: nte, obs_tel, ttel and ttl. Each member of a pair
	 * is a separate field with no link kept between them.
	 */
	private String _strrci_nte_1 = "";
	private String _strrci_nte_2 = "";
	private String _strrci_obs_tel_1 = "";
	private String _strrci_obs_tel_2 = "";
	private String _strrci_pcg = "";
	private String _strrci_scg = "";
	private String _strrci_sexe = "";
	private String _strrci_tdi = "";
	private String _strrci_ttel_1 = "";
	private String _strrci_ttel_2 = "";
	private String _strrci_ttl_1 = "";
	private String _strrci_ttl_2 = "";
	private String _strrci_ubl = "";

	/**
	 * Getters never hand back the field directly; the value always goes through Nvl first.
	 */
	public String getStrrci_ace() { return Nvl(_strrci_ace); }
	/**
	 * No checks are made here; an empty or null value is stored as given.
	 */
	public void setStrrci_ace(String value) { _strrci_ace = value; }
	public String getStrrci_csip() { return Nvl(_strrci_csip); }
	public void setStrrci_csip(String value) { _strrci_csip = value; }
	public String getStrrci_cup_ado() { return Nvl(_strrci_cup_ado); }
	public void setStrrci_cup_ado(String value) { _strrci_cup_ado = value; }
	public String getStrrci_cup_ass() { return Nvl(_strrci_cup_ass); }
	public void setStrrci_cup_ass(String value) { _strrci_cup_ass = value; }
	public String getStrrci_dal() { return Nvl(_strrci_dal); }
	public void setStrrci_dal(String value) { _strrci_dal = value; }
	public String getStrrci_dbl() { return Nvl(_strrci_dbl); }
	public void setStrrci_dbl(String value) { _strrci_dbl = value; }
	public String getStrrci_dna() { return Nvl(_strrci_dna); }
	public void setStrrci_dna(String value) { _strrci_dna = value; }
	public String getStrrci_iiec() { return Nvl(_strrci_iiec); }
	public void setStrrci_iiec(String value) { _strrci_iiec = value; }
	public String getStrrci_malt() { return Nvl(_strrci_malt); }
	public void setStrrci_malt(String value) { _strrci_malt = value; }
	public String getStrrci_mba() { return Nvl(_strrci_mba); }
	public void setStrrci_mba(String value) { _strrci_mba = value; }
	public String getStrrci_ndid() { return Nvl(_strrci_ndid); }
	public void setStrrci_ndid(String value) { _strrci_ndid = value; }
	public String getStrrci_nic() { return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value) { _strrci_nic = value; }
	public String getStrrci_npe() { return Nvl(_strrci_npe); }
	public void setStrrci_npe(String value) { _strrci_npe = value; }
	/**
	 * The first of the numbered pairs; the _2 accessor follows directly after.
	 */
	public String getStrrci_nte_1() { return Nvl(_strrci_nte_1); }
	public void setStrrci_nte_1(String value) { _strrci_nte_1 = value; }
	public String getStrrci_nte_2() { return Nvl(_strrci_nte_2); }
	public void setStrrci_nte_2(String value) { _strrci_nte_2 = value; }
	public String getStrrci_obs_tel_1() { return Nvl(_strrci_obs_tel_1); }
	public void setStrrci_obs_tel_1(String value) { _strrci_obs_tel_1 = value; }
	public String getStrrci_obs_tel_2() { return Nvl(_strrci_obs_tel_2); }
	public void setStrrci_obs_tel_2(String value) { _strrci_obs_tel_2 = value; }
	public String getStrrci_pcg() { return Nvl(_strrci_pcg); }
	public void setStrrci_pcg(String value) { _strrci_pcg = value; }
	public String getStrrci_scg() { return Nvl(_strrci_scg); }
	public void setStrrci_scg(String value) { _strrci_scg = value; }
	public String getStrrci_sexe() { return Nvl(_strrci_sexe); }
	public void setStrrci_sexe(String value) { _strrci_sexe = value; }
	public String getStrrci_tdi() { return Nvl(_strrci_tdi); }
	public void setStrrci_tdi(String value) { _strrci_tdi = value; }
	/**
	 * Like the other pairs, ttel_1 and ttel_2 are updated only through their own setters.
	 */
	public String getStrrci_ttel_1() { return Nvl(_strrci_ttel_1); }
	public void setStrrci_ttel_1(String value) { _strrci_ttel_1 = value; }
	public String getStrrci_ttel_2() { return Nvl(_strrci_ttel_2); }
	public void setStrrci_ttel_2(String value) { _strrci_ttel_2 = value; }
	public String getStrrci_ttl_1() { return Nvl(_strrci_ttl_1); }
	public void setStrrci_ttl_1(String value) { _strrci_ttl_1 = value; }
	public String getStrrci_ttl_2() { return Nvl(_strrci_ttl_2); }
	public void setStrrci_ttl_2(String value) { _strrci_ttl_2 = value; }
	public String getStrrci_ubl() { return Nvl(_strrci_ubl); }
	public void setStrrci_ubl(String value) { _strrci_ubl = value; }
}
