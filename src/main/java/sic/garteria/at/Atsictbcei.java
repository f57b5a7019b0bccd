/*
 * Holds one row of string columns as a mutable bean built on AtTabla. It is filled either field by
 * field through setters or by one of two createFromPL overloads, which copy positional elements of
 * Object arrays into the fields. rowAt exports the row as a Hashtable keyed by column name. Most
 * getters, and rowAt for every field it exports, read values through the inherited Nvl, while
 * setters store whatever they receive, including null. The two-array overload turns numeric
 * elements from BigDecimal into text, whereas the single-array overload expects every element it
 * reads to be a String already. Any field an overload does not assign keeps the value it held
 * before.
 */
package sic.garteria.at;

import java.math.BigDecimal;
import java.util.Hashtable;

import sic.AtTabla;

/**
 * Each column value is kept as a String field with a public getter and setter. No constructor is
 * declared, so a new instance starts with every String field at the empty string and the
 * Atsictbcto reference at null.
 */
public class Atsictbcei extends AtTabla {

	/**
	 * Every field starts as the empty string rather than null. Only a setter call can store null,
	 * including the setter calls made inside createFromPL.
	 */
	private String _streit_nsre = "";
	private String _strcei_nsre = "";
	private String _stroeit_div = "";
	private String _strcol_cpr = "";
	private String _strtav_nsre = "";
	private String _strcol_dcco = "";
	private String _stroeit_toeit = "";
	private String _strdgn_div = "";
	private String _stroeit_coeit = "";
	private String _stravc_nsre = "";
	private String _strnot_dem = "";
	private String _strrci_nic = "";
	private String _strcol_ncm = "";
	private String _strdgn_cdi = "";
	private String _strcol_ccgi = "";
	private String _strcei_npe_ciu = "";
	private String _strcei_pcg_ciu = "";
	private String _strcei_tvi_ciu = "";
	private String _strcei_nvi_ciu = "";
	private String _strcei_clo_ciu = "";
	private String _strcei_cpr_ciu = "";
	private String _strcei_cdp_ciu = "";
	private String _strcei_tcomu = "";
	private String _strcei_dcomu = "";
	private String _strcei_denr = "";
	private String _strcei_dren = "";
	private String _strcei_obs_oeit = "";
	private String _strcei_trea = "";
	private String _strcei_ncop_c = "";
	private String _strcei_ncop_e = "";
	private String _strcei_ncb = "";
	private String _strcei_toeit_e = "";
	private String _strcei_coeit_e = "";
	private String _strcei_div_e = "";
	private String _strcei_norg_e = "";
	private String _strcei_cip = "";
	private String _strcei_nass = "";
	private String _strcei_tdi = "";
	private String _strcei_ndid = "";
	private String _strcei_scg_ciu = "";
	private String _strcei_nvia_i_ciu = "";
	private String _strcei_nvia_f_ciu = "";
	private String _strcei_ibis_ciu = "";
	private String _strcei_nqu_ciu = "";
	private String _strcei_cbl_ciu = "";
	private String _strcei_cpor_ciu = "";
	private String _strcei_ces_ciu = "";
	private String _strcei_cpis_ciu = "";
	private String _strcei_cpo_ciu = "";
	private String _strcei_dlo_ciu = "";
	private String _strcei_dpro_ciu = "";
	private String _strcei_nte_ciu = "";
	private String _strcei_lcfu = "";
	private String _strcei_nddp = "";
	private String _strcei_nmdp = "";
	private String _strcei_rid = "";
	private String _strcei_rfd = "";
	private String _strcei_tmp = "";
	private String _strcei_pdi = "";
	private String _strcei_cmcc = "";
	private String _strcei_mpat = "";
	private String _strcei_icpr = "";
	private String _strcei_ncom = "";
	private String _strcei_ncom_cal = "";
	private String _strcei_obs_icam = "";
	private String _strcei_nia = "";
	private String _strcei_ddadm = "";
	private String _strcei_npco_ciu = "";
	private String _strcei_npco_col = "";
	private String _strcei_ddom_ciu = "";
	private String _strcei_dad = "";
	private String _strcei_ctcm = "";
	private String _strcei_cmrm = "";
	private String _strcei_toeit_rca = "";
	private String _strcei_coeit_rca = "";
	private String _strcei_div_rca = "";
	private String _strcei_ndar = "";
	private String _strcei_eit_dal = "";
	private String _strcei_eit_malt = "";
	private String _strcei_eit_nda = "";	
	private String _strcei_nsre_ap = "";
	private String _strcei_tcd = "";
	private String _strcei_csad = "";
	private String _stroeit_norg = "";
	/**
	 * Linked Atsictbcto object, reached only through its getter and setter. rowAt leaves it out of
	 * the map and neither createFromPL overload touches it, so it stays null until setAtsictbcto
	 * is called.
	 */
	private Atsictbcto atsictbcto;


	/**
	 * Reads the field through the inherited Nvl, the same call rowAt applies to the field, so a
	 * getter and its matching rowAt entry give the same text. The read leaves the stored field as
	 * it was.
	 */
	public String getStreit_nsre() {
		return Nvl(_streit_nsre);
	}

	/**
	 * Setters store the argument exactly as given, with no trimming, validation or null check.
	 * createFromPL relies on this to store null in the columns its arrays do not provide.
	 */
	public void setStreit_nsre(String value) {
		this._streit_nsre = value;
	}

	public String getStrcei_nsre() {
		return Nvl(_strcei_nsre);
	}

	public void setStrcei_nsre(String value) {
		this._strcei_nsre = value;
	}

	public String getStroeit_div() {
		return Nvl(_stroeit_div);
	}

	public void setStroeit_div(String value) {
		this._stroeit_div = value;
	}

	public String getStrcol_cpr() {
		return Nvl(_strcol_cpr);
	}

	public void setStrcol_cpr(String value) {
		this._strcol_cpr = value;
	}

	public String getStrtav_nsre() {
		return Nvl(_strtav_nsre);
	}

	public void setStrtav_nsre(String value) {
		this._strtav_nsre = value;
	}

	public String getStrcol_dcco() {
		return Nvl(_strcol_dcco);
	}

	public void setStrcol_dcco(String value) {
		this._strcol_dcco = value;
	}

	public String getStroeit_toeit() {
		return Nvl(_stroeit_toeit);
	}

	public void setStroeit_toeit(String value) {
		this._stroeit_toeit = value;
	}

	public String getStrdgn_div() {
		return Nvl(_strdgn_div);
	}

	public void setStrdgn_div(String value) {
		this._strdgn_div = value;
	}

	public String getStroeit_coeit() {
		return Nvl(_stroeit_coeit);
	}

	public void setStroeit_coeit(String value) {
		this._stroeit_coeit = value;
	}

	public String getStravc_nsre() {
		return Nvl(_stravc_nsre);
	}

	public void setStravc_nsre(String value) {
		this._stravc_nsre = value;
	}

	public String getStrnot_dem() {
		return Nvl(_strnot_dem);
	}

	public void setStrnot_dem(String value) {
		this._strnot_dem = value;
	}

	public String getStrrci_nic() {
		return Nvl(_strrci_nic);
	}

	public void setStrrci_nic(String value) {
		this._strrci_nic = value;
	}

	public String getStrcol_ncm() {
		return Nvl(_strcol_ncm);
	}

	public void setStrcol_ncm(String value) {
		this._strcol_ncm = value;
	}

	public String getStrdgn_cdi() {
		return Nvl(_strdgn_cdi);
	}

	public void setStrdgn_cdi(String value) {
		this._strdgn_cdi = value;
	}

	public String getStrcol_ccgi() {
		return Nvl(_strcol_ccgi);
	}

	public void setStrcol_ccgi(String value) {
		this._strcol_ccgi = value;
	}

	public String getStrcei_npe_ciu() {
		return Nvl(_strcei_npe_ciu);
	}

	public void setStrcei_npe_ciu(String value) {
		this._strcei_npe_ciu = value;
	}

	public String getStrcei_pcg_ciu() {
		return Nvl(_strcei_pcg_ciu);
	}

	public void setStrcei_pcg_ciu(String value) {
		this._strcei_pcg_ciu = value;
	}

	public String getStrcei_tvi_ciu() {
		return Nvl(_strcei_tvi_ciu);
	}

	public void setStrcei_tvi_ciu(String value) {
		this._strcei_tvi_ciu = value;
	}

	public String getStrcei_nvi_ciu() {
		return Nvl(_strcei_nvi_ciu);
	}

	public void setStrcei_nvi_ciu(String value) {
		this._strcei_nvi_ciu = value;
	}

	public String getStrcei_clo_ciu() {
		return Nvl(_strcei_clo_ciu);
	}

	public void setStrcei_clo_ciu(String value) {
		this._strcei_clo_ciu = value;
	}

	public String getStrcei_cpr_ciu() {
		return Nvl(_strcei_cpr_ciu);
	}

	public void setStrcei_cpr_ciu(String value) {
		this._strcei_cpr_ciu = value;
	}

	public String getStrcei_cdp_ciu() {
		return Nvl(_strcei_cdp_ciu);
	}

	public void setStrcei_cdp_ciu(String value) {
		this._strcei_cdp_ciu = value;
	}

	public String getStrcei_tcomu() {
		return Nvl(_strcei_tcomu);
	}

	public void setStrcei_tcomu(String value) {
		this._strcei_tcomu = value;
	}

	public String getStrcei_dcomu() {
		return Nvl(_strcei_dcomu);
	}

	public void setStrcei_dcomu(String value) {
		this._strcei_dcomu = value;
	}

	public String getStrcei_denr() {
		return Nvl(_strcei_denr);
	}

	public void setStrcei_denr(String value) {
		this._strcei_denr = value;
	}

	public String getStrcei_dren() {
		return Nvl(_strcei_dren);
	}

	public void setStrcei_dren(String value) {
		this._strcei_dren = value;
	}

	public String getStrcei_obs_oeit() {
		return Nvl(_strcei_obs_oeit);
	}

	public void setStrcei_obs_oeit(String value) {
		this._strcei_obs_oeit = value;
	}

	public String getStrcei_trea() {
		return Nvl(_strcei_trea);
	}

	public void setStrcei_trea(String value) {
		this._strcei_trea = value;
	}

	public String getStrcei_ncop_c() {
		return Nvl(_strcei_ncop_c);
	}

	public void setStrcei_ncop_c(String value) {
		this._strcei_ncop_c = value;
	}

	public String getStrcei_ncop_e() {
		return Nvl(_strcei_ncop_e);
	}

	public void setStrcei_ncop_e(String value) {
		this._strcei_ncop_e = value;
	}

	public String getStrcei_ncb() {
		return Nvl(_strcei_ncb);
	}

	public void setStrcei_ncb(String value) {
		this._strcei_ncb = value;
	}

	public String getStrcei_toeit_e() {
		return Nvl(_strcei_toeit_e);
	}

	public void setStrcei_toeit_e(String value) {
		this._strcei_toeit_e = value;
	}

	public String getStrcei_coeit_e() {
		return Nvl(_strcei_coeit_e);
	}

	public void setStrcei_coeit_e(String value) {
		this._strcei_coeit_e = value;
	}

	/**
	 * Returns the stored field directly, without Nvl, so the caller receives whatever the setter
	 * last stored, null included. Before any setter call, this is the empty-string initializer.
	 */
	public String getStrcei_div_e() {
		return _strcei_div_e;
	}

	public void setStrcei_div_e(String value) {
		this._strcei_div_e = value;
	}

	public String getStrcei_norg_e() {
		return Nvl(_strcei_norg_e);
	}

	public void setStrcei_norg_e(String value) {
		this._strcei_norg_e = value;
	}

	public String getStrcei_cip() {
		return Nvl(_strcei_cip);
	}

	public void setStrcei_cip(String value) {
		this._strcei_cip = value;
	}

	public String getStrcei_nass() {
		return Nvl(_strcei_nass);
	}

	public void setStrcei_nass(String value) {
		this._strcei_nass = value;
	}

	public String getStrcei_tdi() {
		return Nvl(_strcei_tdi);
	}

	public void setStrcei_tdi(String value) {
		this._strcei_tdi = value;
	}

	public String getStrcei_ndid() {
		return Nvl(_strcei_ndid);
	}

	public void setStrcei_ndid(String value) {
		this._strcei_ndid = value;
	}

	public String getStrcei_scg_ciu() {
		return Nvl(_strcei_scg_ciu);
	}

	public void setStrcei_scg_ciu(String value) {
		this._strcei_scg_ciu = value;
	}

	public String getStrcei_nvia_i_ciu() {
		return Nvl(_strcei_nvia_i_ciu);
	}

	public void setStrcei_nvia_i_ciu(String value) {
		this._strcei_nvia_i_ciu = value;
	}

	public String getStrcei_nvia_f_ciu() {
		return Nvl(_strcei_nvia_f_ciu);
	}

	public void setStrcei_nvia_f_ciu(String value) {
		this._strcei_nvia_f_ciu = value;
	}

	public String getStrcei_ibis_ciu() {
		return Nvl(_strcei_ibis_ciu);
	}

	public void setStrcei_ibis_ciu(String value) {
		this._strcei_ibis_ciu = value;
	}

	public String getStrcei_nqu_ciu() {
		return Nvl(_strcei_nqu_ciu);
	}

	public void setStrcei_nqu_ciu(String value) {
		this._strcei_nqu_ciu = value;
	}

	public String getStrcei_cbl_ciu() {
		return Nvl(_strcei_cbl_ciu);
	}

	public void setStrcei_cbl_ciu(String value) {
		this._strcei_cbl_ciu = value;
	}

	public String getStrcei_cpor_ciu() {
		return Nvl(_strcei_cpor_ciu);
	}

	public void setStrcei_cpor_ciu(String value) {
		this._strcei_cpor_ciu = value;
	}

	public String getStrcei_ces_ciu() {
		return Nvl(_strcei_ces_ciu);
	}

	public void setStrcei_ces_ciu(String value) {
		this._strcei_ces_ciu = value;
	}

	public String getStrcei_cpis_ciu() {
		return Nvl(_strcei_cpis_ciu);
	}

	public void setStrcei_cpis_ciu(String value) {
		this._strcei_cpis_ciu = value;
	}

	public String getStrcei_cpo_ciu() {
		return Nvl(_strcei_cpo_ciu);
	}

	public void setStrcei_cpo_ciu(String value) {
		this._strcei_cpo_ciu = value;
	}

	public String getStrcei_dlo_ciu() {
		return Nvl(_strcei_dlo_ciu);
	}

	public void setStrcei_dlo_ciu(String value) {
		this._strcei_dlo_ciu = value;
	}

	public String getStrcei_dpro_ciu() {
		return Nvl(_strcei_dpro_ciu);
	}

	public void setStrcei_dpro_ciu(String value) {
		this._strcei_dpro_ciu = value;
	}

	public String getStrcei_nte_ciu() {
		return Nvl(_strcei_nte_ciu);
	}

	public void setStrcei_nte_ciu(String value) {
		this._strcei_nte_ciu = value;
	}

	public String getStrcei_lcfu() {
		return Nvl(_strcei_lcfu);
	}

	public void setStrcei_lcfu(String value) {
		this._strcei_lcfu = value;
	}

	public String getStrcei_nddp() {
		return Nvl(_strcei_nddp);
	}

	public void setStrcei_nddp(String value) {
		this._strcei_nddp = value;
	}

	public String getStrcei_nmdp() {
		return Nvl(_strcei_nmdp);
	}

	public void setStrcei_nmdp(String value) {
		this._strcei_nmdp = value;
	}

	public String getStrcei_rid() {
		return Nvl(_strcei_rid);
	}

	public void setStrcei_rid(String value) {
		this._strcei_rid = value;
	}

	public String getStrcei_rfd() {
		return Nvl(_strcei_rfd);
	}

	public void setStrcei_rfd(String value) {
		this._strcei_rfd = value;
	}

	public String getStrcei_tmp() {
		return Nvl(_strcei_tmp);
	}

	public void setStrcei_tmp(String value) {
		this._strcei_tmp = value;
	}

	public String getStrcei_pdi() {
		return Nvl(_strcei_pdi);
	}

	public void setStrcei_pdi(String value) {
		this._strcei_pdi = value;
	}

	public String getStrcei_cmcc() {
		return Nvl(_strcei_cmcc);
	}

	public void setStrcei_cmcc(String value) {
		this._strcei_cmcc = value;
	}

	public String getStrcei_mpat() {
		return Nvl(_strcei_mpat);
	}

	public void setStrcei_mpat(String value) {
		this._strcei_mpat = value;
	}

	public String getStrcei_icpr() {
		return Nvl(_strcei_icpr);
	}

	public void setStrcei_icpr(String value) {
		this._strcei_icpr = value;
	}

	public String getStrcei_ncom() {
		return Nvl(_strcei_ncom);
	}

	public void setStrcei_ncom(String value) {
		this._strcei_ncom = value;
	}

	public String getStrcei_ncom_cal() {
		return Nvl(_strcei_ncom_cal);
	}

	public void setStrcei_ncom_cal(String value) {
		this._strcei_ncom_cal = value;
	}

	public String getStrcei_obs_icam() {
		return Nvl(_strcei_obs_icam);
	}

	public void setStrcei_obs_icam(String value) {
		this._strcei_obs_icam = value;
	}

	public String getStrcei_nia() {
		return Nvl(_strcei_nia);
	}

	public void setStrcei_nia(String value) {
		this._strcei_nia = value;
	}

	public String getStrcei_ddadm() {
		return Nvl(_strcei_ddadm);
	}

	public void setStrcei_ddadm(String value) {
		this._strcei_ddadm = value;
	}

	public String getStrcei_npco_ciu() {
		return Nvl(_strcei_npco_ciu);
	}

	public void setStrcei_npco_ciu(String value) {
		this._strcei_npco_ciu = value;
	}

	public String getStrcei_npco_col() {
		return Nvl(_strcei_npco_col);
	}

	public void setStrcei_npco_col(String value) {
		this._strcei_npco_col = value;
	}

	public String getStrcei_ddom_ciu() {
		return Nvl(_strcei_ddom_ciu);
	}

	public void setStrcei_ddom_ciu(String value) {
		this._strcei_ddom_ciu = value;
	}

	public String getStrcei_dad() {
		return Nvl(_strcei_dad);
	}

	public void setStrcei_dad(String value) {
		this._strcei_dad = value;
	}

	public String getStrcei_ctcm() {
		return Nvl(_strcei_ctcm);
	}

	public void setStrcei_ctcm(String value) {
		this._strcei_ctcm = value;
	}

	public String getStrcei_cmrm() {
		return Nvl(_strcei_cmrm);
	}

	public void setStrcei_cmrm(String value) {
		this._strcei_cmrm = value;
	}

	public String getStrcei_toeit_rca()
	{
		return Nvl(_strcei_toeit_rca);
	}

	public void setStrcei_toeit_rca(String value)
	{
		this._strcei_toeit_rca = value;
	}

	public String getStrcei_coeit_rca()
	{
		return Nvl(_strcei_coeit_rca);
	}

	public void setStrcei_coeit_rca(String value)
	{
		this._strcei_coeit_rca = value;
	}

	public String getStrcei_div_rca()
	{
		return Nvl(_strcei_div_rca);
	}

	public void setStrcei_div_rca(String value)
	{
		this._strcei_div_rca = value;
	}
	
	public String getStrcei_ndar()
	{
		return Nvl(_strcei_ndar);
	}

	public void setStrcei_ndar(String value)
	{
		this._strcei_ndar = value;
	}

	/**
	 * _strcei_eit_dal and _strcei_eit_malt are written only through their setters. Neither
	 * createFromPL overload assigns them, so refilling the row from the PL arrays keeps their
	 * previous values.
	 */
	public String getStrcei_eit_dal() {
		return Nvl(_strcei_eit_dal);
	}

	public void setStrcei_eit_dal(String _strcei_eit_dal) {
		this._strcei_eit_dal = _strcei_eit_dal;
	}

	public String getStrcei_eit_malt() {
		return Nvl(_strcei_eit_malt);
	}

	public void setStrcei_eit_malt(String _strcei_eit_malt) {
		this._strcei_eit_malt = _strcei_eit_malt;
	}

	/**
	 * Only the two-array createFromPL fills this field, from element 17. It stores the BigDecimal
	 * text, or the empty string when that element is null. The single-array overload never reads
	 * index 17 and leaves the earlier value in place.
	 */
	public String getStrcei_eit_nda() {
		return Nvl(_strcei_eit_nda);
	}

	public void setStrcei_eit_nda(String _strcei_eit_nda) {
		this._strcei_eit_nda = _strcei_eit_nda;
	}

	/**
	 * This getter also returns the raw field without Nvl. Neither createFromPL overload assigns
	 * it, and rowAt puts it under "oeit_norg" through Nvl.
	 */
	public String getStroeit_norg() {
		return this._stroeit_norg;
	}

	public void setStroeit_norg(String _stroeit_norg) {
		this._stroeit_norg = _stroeit_norg;
	}

	/**
	 * rowAt exports this column under "cei_csad", but no createFromPL overload assigns it, so its
	 * value comes only from this setter or from the initial empty string.
	 */
	public String getStrcei_csad() {
		return Nvl(_strcei_csad);
	}

	public void setStrcei_csad(String _strcei_csad) {
		this._strcei_csad = _strcei_csad;
	}

	/**
	 * Builds the row as a map keyed by column name, where each key is the field name without its
	 * "_str" prefix (for example _strcei_nsre becomes "cei_nsre"). Fields are read directly, not
	 * through the getters, and each value passes through Nvl here because Hashtable rejects null
	 * values with a NullPointerException.
	 */
	public Hashtable rowAt() {
		// A new Hashtable is built from the current field values on every call, so the returned
		// map is a snapshot. Later setter or createFromPL calls do not alter a map already
		// returned, and changes to the map do not reach the fields.
		Hashtable ht = new Hashtable();

		// Hashtable iteration follows its hash buckets, not insertion order. Callers must look
		// entries up by key rather than rely on the order of these puts.
		ht.put("eit_nsre", Nvl(_streit_nsre));
		ht.put("cei_nsre", Nvl(_strcei_nsre));
		ht.put("oeit_div", Nvl(_stroeit_div));
		ht.put("col_cpr", Nvl(_strcol_cpr));
		ht.put("tav_nsre", Nvl(_strtav_nsre));
		ht.put("col_dcco", Nvl(_strcol_dcco));
		ht.put("oeit_toeit", Nvl(_stroeit_toeit));
		ht.put("dgn_div", Nvl(_strdgn_div));
		ht.put("oeit_coeit", Nvl(_stroeit_coeit));
		ht.put("oeit_norg", Nvl(_stroeit_norg));
		ht.put("avc_nsre", Nvl(_stravc_nsre));
		ht.put("not_dem", Nvl(_strnot_dem));
		ht.put("rci_nic", Nvl(_strrci_nic));
		ht.put("col_ncm", Nvl(_strcol_ncm));
		ht.put("dgn_cdi", Nvl(_strdgn_cdi));
		ht.put("col_ccgi", Nvl(_strcol_ccgi));
		ht.put("cei_npe_ciu", Nvl(_strcei_npe_ciu));
		ht.put("cei_pcg_ciu", Nvl(_strcei_pcg_ciu));
		ht.put("cei_tvi_ciu", Nvl(_strcei_tvi_ciu));
		ht.put("cei_nvi_ciu", Nvl(_strcei_nvi_ciu));
		ht.put("cei_clo_ciu", Nvl(_strcei_clo_ciu));
		ht.put("cei_cpr_ciu", Nvl(_strcei_cpr_ciu));
		ht.put("cei_cdp_ciu", Nvl(_strcei_cdp_ciu));
		ht.put("cei_tcomu", Nvl(_strcei_tcomu));
		ht.put("cei_dcomu", Nvl(_strcei_dcomu));
		ht.put("cei_denr", Nvl(_strcei_denr));
		ht.put("cei_dren", Nvl(_strcei_dren));
		ht.put("cei_obs_oeit", Nvl(_strcei_obs_oeit));
		ht.put("cei_trea", Nvl(_strcei_trea));
		ht.put("cei_ncop_c", Nvl(_strcei_ncop_c));
		ht.put("cei_ncop_e", Nvl(_strcei_ncop_e));
		ht.put("cei_ncb", Nvl(_strcei_ncb));
		ht.put("cei_toeit_e", Nvl(_strcei_toeit_e));
		ht.put("cei_coeit_e", Nvl(_strcei_coeit_e));
		ht.put("cei_norg_e", Nvl(_strcei_norg_e));
		ht.put("cei_cip", Nvl(_strcei_cip));
		ht.put("cei_nass", Nvl(_strcei_nass));
		ht.put("cei_tdi", Nvl(_strcei_tdi));
		ht.put("cei_ndid", Nvl(_strcei_ndid));
		ht.put("cei_scg_ciu", Nvl(_strcei_scg_ciu));
		ht.put("cei_nvia_i_ciu", Nvl(_strcei_nvia_i_ciu));
		ht.put("cei_nvia_f_ciu", Nvl(_strcei_nvia_f_ciu));
		ht.put("cei_ibis_ciu", Nvl(_strcei_ibis_ciu));
		ht.put("cei_nqu_ciu", Nvl(_strcei_nqu_ciu));
		ht.put("cei_cbl_ciu", Nvl(_strcei_cbl_ciu));
		ht.put("cei_cpor_ciu", Nvl(_strcei_cpor_ciu));
		ht.put("cei_ces_ciu", Nvl(_strcei_ces_ciu));
		ht.put("cei_cpis_ciu", Nvl(_strcei_cpis_ciu));
		ht.put("cei_cpo_ciu", Nvl(_strcei_cpo_ciu));
		ht.put("cei_dlo_ciu", Nvl(_strcei_dlo_ciu));
		ht.put("cei_dpro_ciu", Nvl(_strcei_dpro_ciu));
		ht.put("cei_nte_ciu", Nvl(_strcei_nte_ciu));
		ht.put("cei_lcfu", Nvl(_strcei_lcfu));
		ht.put("cei_nddp", Nvl(_strcei_nddp));
		ht.put("cei_nmdp", Nvl(_strcei_nmdp));
		ht.put("cei_rid", Nvl(_strcei_rid));
		ht.put("cei_rfd", Nvl(_strcei_rfd));
		ht.put("cei_tmp", Nvl(_strcei_tmp));
		ht.put("cei_pdi", Nvl(_strcei_pdi));
		ht.put("cei_cmcc", Nvl(_strcei_cmcc));
		ht.put("cei_mpat", Nvl(_strcei_mpat));
		ht.put("cei_icpr", Nvl(_strcei_icpr));
		ht.put("cei_ncom", Nvl(_strcei_ncom));
		ht.put("cei_ncom_cal", Nvl(_strcei_ncom_cal));
		ht.put("cei_obs_icam", Nvl(_strcei_obs_icam));
		ht.put("cei_nia", Nvl(_strcei_nia));
		ht.put("cei_ddadm", Nvl(_strcei_ddadm));
		ht.put("cei_npco_ciu", Nvl(_strcei_npco_ciu));
		ht.put("cei_npco_col", Nvl(_strcei_npco_col));
		ht.put("cei_ddom_ciu", Nvl(_strcei_ddom_ciu));
		ht.put("cei_dad", Nvl(_strcei_dad));
		ht.put("cei_ctcm", Nvl(_strcei_ctcm));
		ht.put("cei_cmrm", Nvl(_strcei_cmrm));
		ht.put("cei_toeit_rca", Nvl(_strcei_toeit_rca));
		ht.put("cei_coeit_rca", Nvl(_strcei_coeit_rca));
		ht.put("cei_div_rca", Nvl(_strcei_div_rca));
		ht.put("cei_ndar", Nvl(_strcei_ndar));
		ht.put("cei_eit_dal", Nvl(_strcei_eit_dal));
		ht.put("cei_eit_malt", Nvl(_strcei_eit_malt));
		ht.put("cei_eit_nda", Nvl(_strcei_eit_nda));
		// cei_nsre_ap and cei_csad are fed only by their setters, while cei_tcd is filled by both
		// createFromPL overloads from element 27.
		ht.put("cei_nsre_ap", Nvl(_strcei_nsre_ap));
	    ht.put("cei_tcd", Nvl(_strcei_tcd));
	    ht.put("cei_csad", Nvl(this._strcei_csad));
		return ht;
	}

	/**
	 * Kept apart from _strcei_nsre: createFromPL writes that field from element 1 and never writes
	 * this one.
	 */
	public String getStrcei_nsre_ap() {
		return Nvl(_strcei_nsre_ap);
	}

	public void setStrcei_nsre_ap(String _strcei_nsre_ap) {
		this._strcei_nsre_ap = _strcei_nsre_ap;
	}

	/**
	 * Both createFromPL overloads fill this field from element 27 with a plain String cast, so a
	 * null element stores null.
	 */
	public String getStrcei_tcd() {
		return Nvl(_strcei_tcd);
	}

	public void setStrcei_tcd(String _strcei_tcd) {
		this._strcei_tcd = _strcei_tcd;
	}

	/**
	 * Returns the held reference itself, so changes made through it affect the same object this
	 * row points to.
	 */
	public Atsictbcto getAtsictbcto() {
		return this.atsictbcto;
	}

	/**
	 * Stores the reference without copying; passing null drops the link.
	 */
	public void setAtsictbcto(Atsictbcto atsictbcto) {
		this.atsictbcto = atsictbcto;
	}
	
	// Fills the fields from the communication and primary care arrays returned by the PL procedure
	public void createFromPL(Object[] arrayComunicat,  Object[] arrayAtencioPrimaria) {
		// Elements 0 and 1 are cast to BigDecimal and converted without a null check. A null there
		// throws NullPointerException from toString, and another type throws ClassCastException.
		// BigDecimal.toString keeps the scale and may use exponent notation: 12.50 becomes
		// "12.50", and unscaled 1 with scale -3 becomes "1E+3".
		setStreit_nsre(((BigDecimal) arrayComunicat[0]).toString());
		setStrcei_nsre(((BigDecimal) arrayComunicat[1]).toString());
		// A plain String cast passes a null element through unchanged, so the field becomes null.
		// Only the BigDecimal positions checked below turn null into the empty string.
		setStrdgn_div((String) arrayComunicat[3]);
		setStrcei_trea((String) arrayComunicat[4]);
		setStroeit_toeit((String) arrayComunicat[5]);
		setStroeit_coeit((String) arrayComunicat[6]);
		setStroeit_div((String) arrayComunicat[7]);
		setStrcei_tmp((String)arrayComunicat[8]);
		setStrcei_tcomu((String) arrayComunicat[9]);
		// Element 10 may be null or a BigDecimal. The ternary stores "" for null and the decimal
		// text otherwise, so a String at this index fails with ClassCastException.
		setStrcei_nddp(arrayComunicat[10]==null?"":((BigDecimal) arrayComunicat[10]).toString());
		// Indices 11 to 13 are not read, nor is index 2 above.
		setStrcei_pdi((String)arrayComunicat[14]);
		setStrcei_obs_icam((String)arrayComunicat[15]);
		setStrcei_obs_oeit((String)arrayComunicat[16]);

		
		// Elements 17 to 20 use the same null-to-empty-string conversion. Element 17 is read only
		// by this overload.
		setStrcei_eit_nda(arrayComunicat[17]==null?"":((BigDecimal) arrayComunicat[17]).toString());
		
		setStrcei_ndar(arrayComunicat[18]==null?"":((BigDecimal) arrayComunicat[18]).toString());
		setStrcei_ncom_cal(arrayComunicat[19]==null?"":((BigDecimal) arrayComunicat[19]).toString());
		setStrcei_ncom(arrayComunicat[20]==null?"":((BigDecimal) arrayComunicat[20]).toString());
		
		
		// From here to element 32 the values are Strings copied as they are. Index 30 is not read
		// by either overload.
		setStrcei_mpat((String)arrayComunicat[21]);
		setStrcei_lcfu((String)arrayComunicat[22]);
		setStrcei_icpr((String)arrayComunicat[23]);
		setStrcei_dren((String)arrayComunicat[24]);
		setStrcei_denr((String)arrayComunicat[25]);
		setStrcei_dcomu((String)arrayComunicat[26]);
		setStrcei_tcd((String)arrayComunicat[27]);
		setStrdgn_cdi((String)arrayComunicat[28]);
		setStrcei_dad((String)arrayComunicat[29]);

		setStrcei_cmrm((String)arrayComunicat[31]);
		setStrcei_cmcc((String)arrayComunicat[32]);
	
		
		// Elements 33 to 36 and 42 are not read by either overload. The rest, from 37 to 46, are
		// copied as Strings.
		setStrcei_ncop_c((String)arrayComunicat[37]);
		setStrcei_ncop_e((String)arrayComunicat[38]);
		setStrcei_ncb((String)arrayComunicat[39]);
		setStrcei_toeit_e((String)arrayComunicat[40]);
		setStrcei_coeit_e((String)arrayComunicat[41]);
		setStrcei_norg_e((String)arrayComunicat[43]);
		setStrcei_toeit_rca((String)arrayComunicat[44]);
		setStrcei_coeit_rca((String)arrayComunicat[45]);
		setStrcei_div_rca((String)arrayComunicat[46]);

		
		// Neither array supplies these fields, so they are set to null. rowAt passes them through
		// Nvl before putting them into its Hashtable.
		setStravc_nsre(null);
		setStrcei_cbl_ciu(null);
		setStrcei_cdp_ciu(null);
		setStrcei_ces_ciu(null);
		setStrcei_cip(null);
		setStrcei_clo_ciu(null);
		setStrcei_cpis_ciu(null);
		setStrcei_cpo_ciu(null);
		setStrcei_cpor_ciu(null);
		setStrcei_cpr_ciu(null);
		setStrcei_ctcm(null);
		setStrcei_ddadm(null);
		setStrcei_ddom_ciu(null);
		setStrcei_dlo_ciu(null);
		setStrcei_dpro_ciu(null);
		setStrcei_ibis_ciu(null);
		setStrcei_nass(null);
		setStrcei_ndid(null);
		setStrcei_nia(null);
		
		setStrcei_npco_ciu(null);
		setStrcei_npco_col(null);
		setStrcei_npe_ciu(null);
		setStrcei_nqu_ciu(null);
		setStrcei_nte_ciu(null);
		setStrcei_nvi_ciu(null);
		setStrcei_nvia_f_ciu(null);
		setStrcei_nvia_i_ciu(null);
		setStrcei_pcg_ciu(null);
		setStrcei_scg_ciu(null);
		setStrcei_tdi(null);
		setStrcei_tvi_ciu(null);
		
		// Only elements 2 to 5 of arrayAtencioPrimaria are read, each cast to String, so a null
		// element stays null in the matching col_ field. Elements 0 and 1 are ignored.
		setStrcol_ccgi((String)arrayAtencioPrimaria[2]);
		setStrcol_cpr((String)arrayAtencioPrimaria[3]);
		setStrcol_dcco((String)arrayAtencioPrimaria[4]);
		setStrcol_ncm((String)arrayAtencioPrimaria[5]);
		
		
		// These fields are also set to null after the arrays are read, and rowAt handles them
		// the same way as the block above.
		setStrnot_dem(null);
		setStrrci_nic(null);
		setStrtav_nsre(null);
	}
	
	
	// Fills the fields from a single array of string values returned by the PL procedure
	public void createFromPL(Object[] array){
		// Unlike the two-array overload, every element is cast to String, so a BigDecimal at any
		// read position, including 10 and 18 to 20, throws ClassCastException. Index 0 is not
		// read, so _streit_nsre keeps its previous value. Index 17 is skipped too, so
		// _strcei_eit_nda also keeps its previous value.
		setStrcei_nsre((String) array[1]);
		setStrdgn_div((String) array[3]);
		setStrcei_trea((String) array[4]);
		setStroeit_toeit((String) array[5]);
		setStroeit_coeit((String) array[6]);
		setStroeit_div((String) array[7]);
		setStrcei_tmp((String)array[8]);
		setStrcei_tcomu((String) array[9]);
		// Element 10 is cast straight to String, so a null element stays null here. The two-array
		// overload stores the empty string in that case instead.
		setStrcei_nddp((String)array[10]);
		setStrcei_pdi((String)array[14]);
		setStrcei_obs_icam((String)array[15]);
		setStrcei_obs_oeit((String)array[16]);
		
		setStrcei_ndar((String)array[18]);
		setStrcei_ncom_cal((String)array[19]);
		setStrcei_ncom((String)array[20]);

		setStrcei_mpat((String)array[21]);
		setStrcei_lcfu((String)array[22]);
		setStrcei_icpr((String)array[23]);
		setStrcei_dren((String)array[24]);
		setStrcei_denr((String)array[25]);
		setStrcei_dcomu((String)array[26]);
		setStrcei_tcd((String)array[27]);
		setStrdgn_cdi((String)array[28]);
		setStrcei_dad((String)array[29]);

		setStrcei_cmrm((String)array[31]);
		setStrcei_cmcc((String)array[32]);
	
		
		setStrcei_ncop_c((String)array[37]);
		setStrcei_ncop_e((String)array[38]);
		setStrcei_ncb((String)array[39]);
		setStrcei_toeit_e((String)array[40]);
		setStrcei_coeit_e((String)array[41]);
		setStrcei_norg_e((String)array[43]);
		setStrcei_toeit_rca((String)array[44]);
		setStrcei_coeit_rca((String)array[45]);
		setStrcei_div_rca((String)array[46]);

		
		// Same null assignments as the two-array overload, covering the columns this array does
		// not supply.
		setStravc_nsre(null);
		setStrcei_cbl_ciu(null);
		setStrcei_cdp_ciu(null);
		setStrcei_ces_ciu(null);
		setStrcei_cip(null);
		setStrcei_clo_ciu(null);
		setStrcei_cpis_ciu(null);
		setStrcei_cpo_ciu(null);
		setStrcei_cpor_ciu(null);
		setStrcei_cpr_ciu(null);
		setStrcei_ctcm(null);
		setStrcei_ddadm(null);
		setStrcei_ddom_ciu(null);
		setStrcei_dlo_ciu(null);
		setStrcei_dpro_ciu(null);
		setStrcei_ibis_ciu(null);
		setStrcei_nass(null);
		setStrcei_ndid(null);
		setStrcei_nia(null);
		
		setStrcei_npco_ciu(null);
		setStrcei_npco_col(null);
		setStrcei_npe_ciu(null);
		setStrcei_nqu_ciu(null);
		setStrcei_nte_ciu(null);
		setStrcei_nvi_ciu(null);
		setStrcei_nvia_f_ciu(null);
		setStrcei_nvia_i_ciu(null);
		setStrcei_pcg_ciu(null);
		setStrcei_scg_ciu(null);
		setStrcei_tdi(null);
		setStrcei_tvi_ciu(null);
		
		// This overload has no second array, so the four col_ fields are set to null instead of
		// being read. Any values an earlier call stored in them are discarded.
		setStrcol_ccgi(null);
		setStrcol_cpr(null);
		setStrcol_dcco(null);
		setStrcol_ncm(null);
		
		// campos no devueltos pero inicializados a null para coger el vacio del string
		setStrnot_dem(null);
		setStrrci_nic(null);
		setStrtav_nsre(null);
	}
}
