/*
 * Holds one set of string values under the name Atsictbcba, each kept in a private field and read
 * or written through a getter and setter pair; nothing here parses, validates or converts a value.
 * Every field starts as the empty string, and each setter stores its argument as given, null
 * included, without any check. Every getter returns its field passed through Nvl, inherited
 * through AtTabla, so readers see the Nvl result rather than the raw field, while setters bypass
 * Nvl. Several field names repeat those of other classes in this package, such as dgn_ fields in
 * Atsictbdgn, nas_ fields in Atsictbnas and rci_nic in Atsictbhsl and Atsictbnci, so keep such
 * pairs spelled alike when renaming.
 */
package sic.garteria.at;

import sic.AtTabla;

/**
 * Adds only accessors of its own; equals and hashCode are not overridden here, so equality comes
 * from AtTabla or further up, unlike Atsictbnas and Atsictbnci, which compare by nas_nass.
 */
public class Atsictbcba extends AtTabla {

	/**
	 * Fields are declared in name order, group by group. The adc_ group, running to _stradc_tvi,
	 * shares the endings cbl, cdp, ces, clo, cpis, cpo, cpor, cpr, ibis, nqu, nvi, nvia_f, nvia_i
	 * and tvi with the mut_ fields of Atsictbmut, while dom, nlo and npr have no mut_ counterpart
	 * there.
	 */
	private String _stradc_cbl = "";
	private String _stradc_cdp = "";
	private String _stradc_ces = "";
	private String _stradc_clo = "";
	private String _stradc_cpis = "";
	private String _stradc_cpo = "";
	private String _stradc_cpor = "";
	private String _stradc_cpr = "";
	private String _stradc_dom = "";
	private String _stradc_ibis = "";
	private String _stradc_nlo = "";
	private String _stradc_npr = "";
	private String _stradc_nqu = "";
	private String _stradc_nvi = "";
	private String _stradc_nvia_f = "";
	private String _stradc_nvia_i = "";
	private String _stradc_tvi = "";
	/**
	 * _stranamnesi has no group prefix, while _strpet_anamnesi further down carries pet_ on the
	 * same word; they are separate fields with separate accessors, so setting one leaves the other
	 * untouched.
	 */
	private String _stranamnesi = "";
	/**
	 * The cba_ group is the only one whose prefix matches the end of the class name; cba_nsre
	 * shares its nsre ending with cei_nsre, eit_nsre and eit_eit_nsre below and with fit_nsre in
	 * Atsictbfit, each an independent value.
	 */
	private String _strcba_cer = "";
	private String _strcba_dsy = "";
	private String _strcba_est = "";
	private String _strcba_gcac = "";
	private String _strcba_mot = "";
	private String _strcba_nsre = "";
	/**
	 * The cei_ group is the largest here and runs through _strcei_trea. Inside it, cei_oeit_coeit,
	 * cei_oeit_nom and cei_oeit_toeit embed the oeit_ prefix, while _stroeit_coeit and
	 * _stroeit_toeit below reuse the same endings as distinct fields, so the two sets are stored
	 * and set independently. Likewise cei_ncom and cei_ncom_cal, and cei_nsre and cei_nsre_ap, are
	 * separate pairs.
	 */
	private String _strcei_cfu = "";
	private String _strcei_cmcc = "";
	private String _strcei_cmrm = "";
	private String _strcei_dcomu = "";
	private String _strcei_denr = "";
	private String _strcei_desc_tcomu = "";
	private String _strcei_dren = "";
	private String _strcei_icpr = "";
	private String _strcei_mpat = "";
	private String _strcei_ncom = "";
	private String _strcei_ncom_cal = "";
	private String _strcei_ndar = "";
	private String _strcei_nddp = "";
	private String _strcei_nmdp = "";
	private String _strcei_nsre = "";
	private String _strcei_nsre_ap = "";
	private String _strcei_obs_icam = "";
	private String _strcei_obs_oeit = "";
	private String _strcei_oeit_coeit = "";
	private String _strcei_oeit_nom = "";
	private String _strcei_oeit_toeit = "";
	private String _strcei_pdi = "";
	private String _strcei_rfd = "";
	private String _strcei_rid = "";
	private String _strcei_tcd = "";
	private String _strcei_tcomu = "";
	private String _strcei_tmp = "";
	private String _strcei_trea = "";
	/**
	 * The col_ endings npe, pcg and scg also occur in the rci_ and usu_ groups below; each triple
	 * is separate, so filling one group leaves the others at whatever they held. _strnum_col
	 * carries col only as an ending and is not part of this group.
	 */
	private String _strcol_ccgi = "";
	private String _strcol_cpr = "";
	private String _strcol_dcco = "";
	private String _strcol_ncm = "";
	private String _strcol_npe = "";
	private String _strcol_pcg = "";
	private String _strcol_resp = "";
	private String _strcol_scg = "";
	private String _strcrc_cip = "";
	private String _strcrc_nia = "";
	/**
	 * desc_cei_cmcc, desc_eit_ctc, desc_eit_malt and desc_sae_cmsa repeat the names of cei_cmcc,
	 * eit_ctc, eit_malt and sae_cmsa held in this class, and desc_dgn_dad_baixa joins dgn_dad with
	 * the baixa ending of dgn_cdi_baixa; each is its own field, so setting a field never changes
	 * its desc_ partner.
	 */
	private String _strdesc_cei_cmcc = "";
	private String _strdesc_dgn_dad_baixa = "";
	private String _strdesc_eit_ctc = "";
	private String _strdesc_eit_malt = "";
	private String _strdesc_sae_cmsa = "";
	/**
	 * dgn_cdi, dgn_dad and dgn_div also exist in Atsictbdgn with identical accessor names, while
	 * dgn_cdi_baixa has no counterpart there, and the cus_a, cus_m, dfv, dld, dsad and nde fields
	 * of Atsictbdgn have none here.
	 */
	private String _strdgn_cdi = "";
	private String _strdgn_cdi_baixa = "";
	private String _strdgn_dad = "";
	private String _strdgn_div = "";
	/**
	 * The eit_ group holds both _streit_eit_nsre and _streit_nsre, two distinct fields whose names
	 * differ only by the doubled prefix; confusing them in a rename or copy would swap their
	 * values with no compile error.
	 */
	private String _streit_ctc = "";
	private String _streit_dcl = "";
	private String _streit_dl = "";
	private String _streit_eit_nsre = "";
	private String _streit_irec = "";
	private String _streit_malt = "";
	private String _streit_mba = "";
	private String _streit_nsre = "";
	/**
	 * _stremail_resp starts a run of single fields with their own prefixes; with _strmot_pet_resp,
	 * _strtelf_resp and _strcol_resp it forms the set ending in resp, and each of the four is
	 * stored separately.
	 */
	private String _stremail_resp = "";
	private String _strmot_pet_resp = "";
	/**
	 * nas_ceco and nas_nass match fields of Atsictbnas and Atsictbnci, where nas_nass alone
	 * decides equality; here they are plain values and take no part in comparing instances.
	 */
	private String _strnas_ceco = "";
	private String _strnas_nass = "";
	private String _strnum_col = "";
	/**
	 * oeit_div ends like dgn_div yet is a separate field, just as oeit_coeit and oeit_toeit are
	 * separate from the cei_oeit_ fields above.
	 */
	private String _stroeit_coeit = "";
	private String _stroeit_div = "";
	private String _stroeit_toeit = "";
	private String _strpet_anamnesi = "";
	private String _strprov_compl = "";
	/**
	 * The rci_ group runs to _strrci_tdi; rci_nic also appears in Atsictbhsl and Atsictbnci, and
	 * rci_ndid, rci_npe, rci_pcg and rci_scg share their endings with the usu_ fields at the end
	 * of the list.
	 */
	private String _strrci_dna = "";
	private String _strrci_ndid = "";
	private String _strrci_nic = "";
	private String _strrci_npe = "";
	private String _strrci_nte_1 = "";
	private String _strrci_pcg = "";
	private String _strrci_scg = "";
	private String _strrci_sexe = "";
	private String _strrci_tdi = "";
	/**
	 * _strsac_cmsa and _strsae_cmsa differ by one letter of prefix and hold independent values;
	 * only sae_cmsa has a desc_ partner above.
	 */
	private String _strsac_cmsa = "";
	private String _strsae_cmsa = "";
	private String _strtelf_resp = "";
	/**
	 * The usu_ group closes the field list; usu_cus ends like the cus_a and cus_m fields of
	 * Atsictbdgn and Atsictbmut and like fit_cus in Atsictbfit.
	 */
	private String _strusu_cus = "";
	private String _strusu_ndid = "";
	private String _strusu_npe = "";
	private String _strusu_pcg = "";
	private String _strusu_pwd = "";
	private String _strusu_scg = "";

	/**
	 * Accessors follow the field order, a getter then its setter for each field. Their names
	 * follow the bean pattern, get or set plus the field name without its leading underscore and
	 * with the first letter capitalised, so the property for _stradc_cbl is stradc_cbl and
	 * renaming a method changes the property name seen by bean introspection. Each getter routes
	 * through Nvl while each setter assigns directly, so a stored value reads back as Nvl makes
	 * it.
	 */
	public String getStradc_cbl() { return Nvl(_stradc_cbl); }
	public void setStradc_cbl(String value) { _stradc_cbl = value; }
	public String getStradc_cdp() { return Nvl(_stradc_cdp); }
	public void setStradc_cdp(String value) { _stradc_cdp = value; }
	public String getStradc_ces() { return Nvl(_stradc_ces); }
	public void setStradc_ces(String value) { _stradc_ces = value; }
	public String getStradc_clo() { return Nvl(_stradc_clo); }
	public void setStradc_clo(String value) { _stradc_clo = value; }
	public String getStradc_cpis() { return Nvl(_stradc_cpis); }
	public void setStradc_cpis(String value) { _stradc_cpis = value; }
	public String getStradc_cpo() { return Nvl(_stradc_cpo); }
	public void setStradc_cpo(String value) { _stradc_cpo = value; }
	public String getStradc_cpor() { return Nvl(_stradc_cpor); }
	public void setStradc_cpor(String value) { _stradc_cpor = value; }
	public String getStradc_cpr() { return Nvl(_stradc_cpr); }
	public void setStradc_cpr(String value) { _stradc_cpr = value; }
	public String getStradc_dom() { return Nvl(_stradc_dom); }
	public void setStradc_dom(String value) { _stradc_dom = value; }
	public String getStradc_ibis() { return Nvl(_stradc_ibis); }
	public void setStradc_ibis(String value) { _stradc_ibis = value; }
	public String getStradc_nlo() { return Nvl(_stradc_nlo); }
	public void setStradc_nlo(String value) { _stradc_nlo = value; }
	public String getStradc_npr() { return Nvl(_stradc_npr); }
	public void setStradc_npr(String value) { _stradc_npr = value; }
	public String getStradc_nqu() { return Nvl(_stradc_nqu); }
	public void setStradc_nqu(String value) { _stradc_nqu = value; }
	public String getStradc_nvi() { return Nvl(_stradc_nvi); }
	public void setStradc_nvi(String value) { _stradc_nvi = value; }
	public String getStradc_nvia_f() { return Nvl(_stradc_nvia_f); }
	public void setStradc_nvia_f(String value) { _stradc_nvia_f = value; }
	public String getStradc_nvia_i() { return Nvl(_stradc_nvia_i); }
	public void setStradc_nvia_i(String value) { _stradc_nvia_i = value; }
	public String getStradc_tvi() { return Nvl(_stradc_tvi); }
	public void setStradc_tvi(String value) { _stradc_tvi = value; }
	/**
	 * getStranamnesi and getStrpet_anamnesi further down read different fields; choose the
	 * accessor by its full name, not by the shared word.
	 */
	public String getStranamnesi() { return Nvl(_stranamnesi); }
	public void setStranamnesi(String value) { _stranamnesi = value; }
	public String getStrcba_cer() { return Nvl(_strcba_cer); }
	public void setStrcba_cer(String value) { _strcba_cer = value; }
	public String getStrcba_dsy() { return Nvl(_strcba_dsy); }
	public void setStrcba_dsy(String value) { _strcba_dsy = value; }
	public String getStrcba_est() { return Nvl(_strcba_est); }
	public void setStrcba_est(String value) { _strcba_est = value; }
	public String getStrcba_gcac() { return Nvl(_strcba_gcac); }
	public void setStrcba_gcac(String value) { _strcba_gcac = value; }
	public String getStrcba_mot() { return Nvl(_strcba_mot); }
	public void setStrcba_mot(String value) { _strcba_mot = value; }
	public String getStrcba_nsre() { return Nvl(_strcba_nsre); }
	public void setStrcba_nsre(String value) { _strcba_nsre = value; }
	public String getStrcei_cfu() { return Nvl(_strcei_cfu); }
	public void setStrcei_cfu(String value) { _strcei_cfu = value; }
	public String getStrcei_cmcc() { return Nvl(_strcei_cmcc); }
	public void setStrcei_cmcc(String value) { _strcei_cmcc = value; }
	public String getStrcei_cmrm() { return Nvl(_strcei_cmrm); }
	public void setStrcei_cmrm(String value) { _strcei_cmrm = value; }
	public String getStrcei_dcomu() { return Nvl(_strcei_dcomu); }
	public void setStrcei_dcomu(String value) { _strcei_dcomu = value; }
	public String getStrcei_denr() { return Nvl(_strcei_denr); }
	public void setStrcei_denr(String value) { _strcei_denr = value; }
	/**
	 * cei_desc_tcomu puts desc_ inside the cei_ prefix rather than in front of it, unlike the
	 * desc_ group, and it is set separately from cei_tcomu below.
	 */
	public String getStrcei_desc_tcomu() { return Nvl(_strcei_desc_tcomu); }
	public void setStrcei_desc_tcomu(String value) { _strcei_desc_tcomu = value; }
	public String getStrcei_dren() { return Nvl(_strcei_dren); }
	public void setStrcei_dren(String value) { _strcei_dren = value; }
	public String getStrcei_icpr() { return Nvl(_strcei_icpr); }
	public void setStrcei_icpr(String value) { _strcei_icpr = value; }
	public String getStrcei_mpat() { return Nvl(_strcei_mpat); }
	public void setStrcei_mpat(String value) { _strcei_mpat = value; }
	public String getStrcei_ncom() { return Nvl(_strcei_ncom); }
	public void setStrcei_ncom(String value) { _strcei_ncom = value; }
	public String getStrcei_ncom_cal() { return Nvl(_strcei_ncom_cal); }
	public void setStrcei_ncom_cal(String value) { _strcei_ncom_cal = value; }
	public String getStrcei_ndar() { return Nvl(_strcei_ndar); }
	public void setStrcei_ndar(String value) { _strcei_ndar = value; }
	public String getStrcei_nddp() { return Nvl(_strcei_nddp); }
	public void setStrcei_nddp(String value) { _strcei_nddp = value; }
	public String getStrcei_nmdp() { return Nvl(_strcei_nmdp); }
	public void setStrcei_nmdp(String value) { _strcei_nmdp = value; }
	public String getStrcei_nsre() { return Nvl(_strcei_nsre); }
	public void setStrcei_nsre(String value) { _strcei_nsre = value; }
	public String getStrcei_nsre_ap() { return Nvl(_strcei_nsre_ap); }
	public void setStrcei_nsre_ap(String value) { _strcei_nsre_ap = value; }
	public String getStrcei_obs_icam() { return Nvl(_strcei_obs_icam); }
	public void setStrcei_obs_icam(String value) { _strcei_obs_icam = value; }
	public String getStrcei_obs_oeit() { return Nvl(_strcei_obs_oeit); }
	public void setStrcei_obs_oeit(String value) { _strcei_obs_oeit = value; }
	public String getStrcei_oeit_coeit() { return Nvl(_strcei_oeit_coeit); }
	public void setStrcei_oeit_coeit(String value) { _strcei_oeit_coeit = value; }
	public String getStrcei_oeit_nom() { return Nvl(_strcei_oeit_nom); }
	public void setStrcei_oeit_nom(String value) { _strcei_oeit_nom = value; }
	public String getStrcei_oeit_toeit() { return Nvl(_strcei_oeit_toeit); }
	public void setStrcei_oeit_toeit(String value) { _strcei_oeit_toeit = value; }
	public String getStrcei_pdi() { return Nvl(_strcei_pdi); }
	public void setStrcei_pdi(String value) { _strcei_pdi = value; }
	public String getStrcei_rfd() { return Nvl(_strcei_rfd); }
	public void setStrcei_rfd(String value) { _strcei_rfd = value; }
	public String getStrcei_rid() { return Nvl(_strcei_rid); }
	public void setStrcei_rid(String value) { _strcei_rid = value; }
	public String getStrcei_tcd() { return Nvl(_strcei_tcd); }
	public void setStrcei_tcd(String value) { _strcei_tcd = value; }
	public String getStrcei_tcomu() { return Nvl(_strcei_tcomu); }
	public void setStrcei_tcomu(String value) { _strcei_tcomu = value; }
	public String getStrcei_tmp() { return Nvl(_strcei_tmp); }
	public void setStrcei_tmp(String value) { _strcei_tmp = value; }
	public String getStrcei_trea() { return Nvl(_strcei_trea); }
	public void setStrcei_trea(String value) { _strcei_trea = value; }
	public String getStrcol_ccgi() { return Nvl(_strcol_ccgi); }
	public void setStrcol_ccgi(String value) { _strcol_ccgi = value; }
	public String getStrcol_cpr() { return Nvl(_strcol_cpr); }
	public void setStrcol_cpr(String value) { _strcol_cpr = value; }
	public String getStrcol_dcco() { return Nvl(_strcol_dcco); }
	public void setStrcol_dcco(String value) { _strcol_dcco = value; }
	public String getStrcol_ncm() { return Nvl(_strcol_ncm); }
	public void setStrcol_ncm(String value) { _strcol_ncm = value; }
	public String getStrcol_npe() { return Nvl(_strcol_npe); }
	public void setStrcol_npe(String value) { _strcol_npe = value; }
	public String getStrcol_pcg() { return Nvl(_strcol_pcg); }
	public void setStrcol_pcg(String value) { _strcol_pcg = value; }
	public String getStrcol_resp() { return Nvl(_strcol_resp); }
	public void setStrcol_resp(String value) { _strcol_resp = value; }
	public String getStrcol_scg() { return Nvl(_strcol_scg); }
	public void setStrcol_scg(String value) { _strcol_scg = value; }
	public String getStrcrc_cip() { return Nvl(_strcrc_cip); }
	public void setStrcrc_cip(String value) { _strcrc_cip = value; }
	public String getStrcrc_nia() { return Nvl(_strcrc_nia); }
	public void setStrcrc_nia(String value) { _strcrc_nia = value; }
	public String getStrdesc_cei_cmcc() { return Nvl(_strdesc_cei_cmcc); }
	public void setStrdesc_cei_cmcc(String value) { _strdesc_cei_cmcc = value; }
	public String getStrdesc_dgn_dad_baixa() { return Nvl(_strdesc_dgn_dad_baixa); }
	public void setStrdesc_dgn_dad_baixa(String value) { _strdesc_dgn_dad_baixa = value; }
	public String getStrdesc_eit_ctc() { return Nvl(_strdesc_eit_ctc); }
	public void setStrdesc_eit_ctc(String value) { _strdesc_eit_ctc = value; }
	public String getStrdesc_eit_malt() { return Nvl(_strdesc_eit_malt); }
	public void setStrdesc_eit_malt(String value) { _strdesc_eit_malt = value; }
	public String getStrdesc_sae_cmsa() { return Nvl(_strdesc_sae_cmsa); }
	public void setStrdesc_sae_cmsa(String value) { _strdesc_sae_cmsa = value; }
	public String getStrdgn_cdi() { return Nvl(_strdgn_cdi); }
	public void setStrdgn_cdi(String value) { _strdgn_cdi = value; }
	public String getStrdgn_cdi_baixa() { return Nvl(_strdgn_cdi_baixa); }
	public void setStrdgn_cdi_baixa(String value) { _strdgn_cdi_baixa = value; }
	public String getStrdgn_dad() { return Nvl(_strdgn_dad); }
	public void setStrdgn_dad(String value) { _strdgn_dad = value; }
	public String getStrdgn_div() { return Nvl(_strdgn_div); }
	public void setStrdgn_div(String value) { _strdgn_div = value; }
	public String getStreit_ctc() { return Nvl(_streit_ctc); }
	public void setStreit_ctc(String value) { _streit_ctc = value; }
	public String getStreit_dcl() { return Nvl(_streit_dcl); }
	public void setStreit_dcl(String value) { _streit_dcl = value; }
	public String getStreit_dl() { return Nvl(_streit_dl); }
	public void setStreit_dl(String value) { _streit_dl = value; }
	/**
	 * This pair and the eit_nsre pair just below must not be swapped: a value passed to
	 * setStreit_eit_nsre leaves getStreit_nsre as it was, and the reverse holds too.
	 */
	public String getStreit_eit_nsre() { return Nvl(_streit_eit_nsre); }
	public void setStreit_eit_nsre(String value) { _streit_eit_nsre = value; }
	public String getStreit_irec() { return Nvl(_streit_irec); }
	public void setStreit_irec(String value) { _streit_irec = value; }
	public String getStreit_malt() { return Nvl(_streit_malt); }
	public void setStreit_malt(String value) { _streit_malt = value; }
	public String getStreit_mba() { return Nvl(_streit_mba); }
	public void setStreit_mba(String value) { _streit_mba = value; }
	public String getStreit_nsre() { return Nvl(_streit_nsre); }
	public void setStreit_nsre(String value) { _streit_nsre = value; }
	public String getStremail_resp() { return Nvl(_stremail_resp); }
	public void setStremail_resp(String value) { _stremail_resp = value; }
	public String getStrmot_pet_resp() { return Nvl(_strmot_pet_resp); }
	public void setStrmot_pet_resp(String value) { _strmot_pet_resp = value; }
	/**
	 * The nas_ accessors carry the same names as in Atsictbnas and Atsictbnci, so code written
	 * against those classes uses the same property names here.
	 */
	public String getStrnas_ceco() { return Nvl(_strnas_ceco); }
	public void setStrnas_ceco(String value) { _strnas_ceco = value; }
	public String getStrnas_nass() { return Nvl(_strnas_nass); }
	public void setStrnas_nass(String value) { _strnas_nass = value; }
	public String getStrnum_col() { return Nvl(_strnum_col); }
	public void setStrnum_col(String value) { _strnum_col = value; }
	public String getStroeit_coeit() { return Nvl(_stroeit_coeit); }
	public void setStroeit_coeit(String value) { _stroeit_coeit = value; }
	public String getStroeit_div() { return Nvl(_stroeit_div); }
	public void setStroeit_div(String value) { _stroeit_div = value; }
	public String getStroeit_toeit() { return Nvl(_stroeit_toeit); }
	public void setStroeit_toeit(String value) { _stroeit_toeit = value; }
	public String getStrpet_anamnesi() { return Nvl(_strpet_anamnesi); }
	public void setStrpet_anamnesi(String value) { _strpet_anamnesi = value; }
	public String getStrprov_compl() { return Nvl(_strprov_compl); }
	public void setStrprov_compl(String value) { _strprov_compl = value; }
	public String getStrrci_dna() { return Nvl(_strrci_dna); }
	public void setStrrci_dna(String value) { _strrci_dna = value; }
	public String getStrrci_ndid() { return Nvl(_strrci_ndid); }
	public void setStrrci_ndid(String value) { _strrci_ndid = value; }
	public String getStrrci_nic() { return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value) { _strrci_nic = value; }
	public String getStrrci_npe() { return Nvl(_strrci_npe); }
	public void setStrrci_npe(String value) { _strrci_npe = value; }
	public String getStrrci_nte_1() { return Nvl(_strrci_nte_1); }
	public void setStrrci_nte_1(String value) { _strrci_nte_1 = value; }
	public String getStrrci_pcg() { return Nvl(_strrci_pcg); }
	public void setStrrci_pcg(String value) { _strrci_pcg = value; }
	public String getStrrci_scg() { return Nvl(_strrci_scg); }
	public void setStrrci_scg(String value) { _strrci_scg = value; }
	public String getStrrci_sexe() { return Nvl(_strrci_sexe); }
	public void setStrrci_sexe(String value) { _strrci_sexe = value; }
	public String getStrrci_tdi() { return Nvl(_strrci_tdi); }
	public void setStrrci_tdi(String value) { _strrci_tdi = value; }
	public String getStrsac_cmsa() { return Nvl(_strsac_cmsa); }
	public void setStrsac_cmsa(String value) { _strsac_cmsa = value; }
	public String getStrsae_cmsa() { return Nvl(_strsae_cmsa); }
	public void setStrsae_cmsa(String value) { _strsae_cmsa = value; }
	public String getStrtelf_resp() { return Nvl(_strtelf_resp); }
	public void setStrtelf_resp(String value) { _strtelf_resp = value; }
	public String getStrusu_cus() { return Nvl(_strusu_cus); }
	public void setStrusu_cus(String value) { _strusu_cus = value; }
	public String getStrusu_ndid() { return Nvl(_strusu_ndid); }
	public void setStrusu_ndid(String value) { _strusu_ndid = value; }
	public String getStrusu_npe() { return Nvl(_strusu_npe); }
	public void setStrusu_npe(String value) { _strusu_npe = value; }
	public String getStrusu_pcg() { return Nvl(_strusu_pcg); }
	public void setStrusu_pcg(String value) { _strusu_pcg = value; }
	public String getStrusu_pwd() { return Nvl(_strusu_pwd); }
	public void setStrusu_pwd(String value) { _strusu_pwd = value; }
	/**
	 * Like every other setter here, this one accepts null and empty values alike, and nothing
	 * records whether a field was ever set, so an untouched field and one set to the empty string
	 * both read back as Nvl of the empty string.
	 */
	public String getStrusu_scg() { return Nvl(_strusu_scg); }
	public void setStrusu_scg(String value) { _strusu_scg = value; }
}
