/*
 * Holds one table row as forty-five String fields, each with a get and set pair, and turns the row
 * into a Hashtable through rowAt for code that works with column names. Every field starts as the
 * empty string. Setters store the given value unchanged; some getters pass the field through the
 * inherited Nvl, while others return it as stored. rowAt copies thirty-five of the fields into the
 * map and leaves out ten, so values set only on those ten reach callers through their getters
 * alone.
 */
package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbcto extends AtTabla { 
  /**
   * Each field starts as "", so a row that is built and never set yields "" from every getter and
   * for every key in rowAt. For each field that rowAt copies, the map key is the field name
   * without its leading underscore.
   */
  private String _eit_nsre = "";	private String _cei_nsre = "";	private String _cto_tdi = "";	private String _cto_cdi = "";	private String _gno1_gol = "";	private String _gno2_gol = "";	private String _gno3_gol = "";	private String _cto_col = "";	private String _cto_ndo = "";	private String _cto_dpv = "";	private String _cto_dal = "";	private String _cto_sit = "";	private String _gno1_dgol = "";	private String _gno2_dgol = "";	private String _gno3_dgol = "";	private String _cto_dcol = "";	private String _cto_tas = "";	private String _cto_ico = "";	private String _cto_tpr = "";	private String _cto_cmd = "";	private String _cto_cat = "";	private String _cto_cmp = "";	private String _cto_dfp = "";	private String _cto_dpp = "";	private String _cto_idc = "";	private String _cto_jit = "";	private String _cto_jus = "";	private String _cto_mfa = "";	private String _cto_mfd = "";	private String _cto_mut = "";	private String _cto_nda = "";	private String _cto_nde = "";	private String _cto_pcl = "";	private String _cto_prp = "";	private String _cto_res = "";	private String _cto_taa = "";	private String _cto_tac = "";	private String _cto_tfm = "";	private String _cto_upa = "";	private String _cto_idcom = "";	private String _eit_ctc = "";  private String _eit_irec = "";	private String _cto_npub = "";	private String _oeit_cai = "";	private String _cto_idp = "";	

	/**
	 * Getters from here through get_cto_sit pass the field through Nvl before returning it. The
	 * matching setters store whatever they are given, null included.
	 */
	public String get_eit_nsre() {
		return Nvl(_eit_nsre);
	}

	public void set_eit_nsre(String _eit_nsre) {
		this._eit_nsre = _eit_nsre;
	}

	public String get_cei_nsre() {
		return Nvl(_cei_nsre);
	}

	public void set_cei_nsre(String _cei_nsre) {
		this._cei_nsre = _cei_nsre;
	}

	public String get_cto_tdi() {
		return Nvl(_cto_tdi);
	}

	public void set_cto_tdi(String _cto_tdi) {
		this._cto_tdi = _cto_tdi;
	}

	public String get_cto_cdi() {
		return Nvl(_cto_cdi);
	}

	public void set_cto_cdi(String _cto_cdi) {
		this._cto_cdi = _cto_cdi;
	}

	public String get_gno1_gol() {
		return Nvl(_gno1_gol);
	}

	public void set_gno1_gol(String _gno1_gol) {
		this._gno1_gol = _gno1_gol;
	}

	public String get_gno2_gol() {
		return Nvl(_gno2_gol);
	}

	public void set_gno2_gol(String _gno2_gol) {
		this._gno2_gol = _gno2_gol;
	}

	public String get_gno3_gol() {
		return Nvl(_gno3_gol);
	}

	public void set_gno3_gol(String _gno3_gol) {
		this._gno3_gol = _gno3_gol;
	}

	public String get_cto_col() {
		return Nvl(_cto_col);
	}

	public void set_cto_col(String _cto_col) {
		this._cto_col = _cto_col;
	}

	public String get_cto_ndo() {
		return Nvl(_cto_ndo);
	}

	public void set_cto_ndo(String _cto_ndo) {
		this._cto_ndo = _cto_ndo;
	}

	public String get_cto_dpv() {
		return Nvl(_cto_dpv);
	}

	public void set_cto_dpv(String _cto_dpv) {
		this._cto_dpv = _cto_dpv;
	}

	public String get_cto_dal() {
		return Nvl(_cto_dal);
	}

	public void set_cto_dal(String _cto_dal) {
		this._cto_dal = _cto_dal;
	}

	public String get_cto_sit() {
		return Nvl(_cto_sit);
	}

	public void set_cto_sit(String _cto_sit) {
		this._cto_sit = _cto_sit;
	}

	/**
	 * From get_gno1_dgol through get_cto_cmd the field is returned as stored, without Nvl, so a
	 * null passed to the setter comes back as null here, unlike the getters above.
	 */
	public String get_gno1_dgol() {
		return _gno1_dgol;
	}

	public void set_gno1_dgol(String _gno1_dgol) {
		this._gno1_dgol = _gno1_dgol;
	}

	public String get_gno2_dgol() {
		return _gno2_dgol;
	}

	public void set_gno2_dgol(String _gno2_dgol) {
		this._gno2_dgol = _gno2_dgol;
	}

	public String get_gno3_dgol() {
		return _gno3_dgol;
	}

	public void set_gno3_dgol(String _gno3_dgol) {
		this._gno3_dgol = _gno3_dgol;
	}

	public String get_cto_dcol() {
		return _cto_dcol;
	}

	public void set_cto_dcol(String _cto_dcol) {
		this._cto_dcol = _cto_dcol;
	}

	public String get_cto_tas() {
		return _cto_tas;
	}

	public void set_cto_tas(String _cto_tas) {
		this._cto_tas = _cto_tas;
	}

	public String get_cto_ico() {
		return _cto_ico;
	}

	public void set_cto_ico(String _cto_ico) {
		this._cto_ico = _cto_ico;
	}

	public String get_cto_tpr() {
		return _cto_tpr;
	}

	public void set_cto_tpr(String _cto_tpr) {
		this._cto_tpr = _cto_tpr;
	}

	public String get_cto_cmd() {
		return _cto_cmd;
	}

	public void set_cto_cmd(String _cto_cmd) {
		this._cto_cmd = _cto_cmd;
	}

	/**
	 * Nvl is applied again in get_cto_cat through get_cto_upa.
	 */
	public String get_cto_cat() {
		return Nvl(_cto_cat);
	}

	public void set_cto_cat(String _cto_cat) {
		this._cto_cat = _cto_cat;
	}

	public String get_cto_cmp() {
		return Nvl(_cto_cmp);
	}

	public void set_cto_cmp(String _cto_cmp) {
		this._cto_cmp = _cto_cmp;
	}

	public String get_cto_dfp() {
		return Nvl(_cto_dfp);
	}

	public void set_cto_dfp(String _cto_dfp) {
		this._cto_dfp = _cto_dfp;
	}

	public String get_cto_dpp() {
		return Nvl(_cto_dpp);
	}

	public void set_cto_dpp(String _cto_dpp) {
		this._cto_dpp = _cto_dpp;
	}

	public String get_cto_idc() {
		return Nvl(_cto_idc);
	}

	public void set_cto_idc(String _cto_idc) {
		this._cto_idc = _cto_idc;
	}

	public String get_cto_jit() {
		return Nvl(_cto_jit);
	}

	public void set_cto_jit(String _cto_jit) {
		this._cto_jit = _cto_jit;
	}

	public String get_cto_jus() {
		return Nvl(_cto_jus);
	}

	public void set_cto_jus(String _cto_jus) {
		this._cto_jus = _cto_jus;
	}

	public String get_cto_mfa() {
		return Nvl(_cto_mfa);
	}

	public void set_cto_mfa(String _cto_mfa) {
		this._cto_mfa = _cto_mfa;
	}

	public String get_cto_mfd() {
		return Nvl(_cto_mfd);
	}

	public void set_cto_mfd(String _cto_mfd) {
		this._cto_mfd = _cto_mfd;
	}

	public String get_cto_mut() {
		return Nvl(_cto_mut);
	}

	public void set_cto_mut(String _cto_mut) {
		this._cto_mut = _cto_mut;
	}

	public String get_cto_nda() {
		return Nvl(_cto_nda);
	}

	public void set_cto_nda(String _cto_nda) {
		this._cto_nda = _cto_nda;
	}

	public String get_cto_nde() {
		return Nvl(_cto_nde);
	}

	public void set_cto_nde(String _cto_nde) {
		this._cto_nde = _cto_nde;
	}

	public String get_cto_pcl() {
		return Nvl(_cto_pcl);
	}

	public void set_cto_pcl(String _cto_pcl) {
		this._cto_pcl = _cto_pcl;
	}

	public String get_cto_prp() {
		return Nvl(_cto_prp);
	}

	public void set_cto_prp(String _cto_prp) {
		this._cto_prp = _cto_prp;
	}

	public String get_cto_res() {
		return Nvl(_cto_res);
	}

	public void set_cto_res(String _cto_res) {
		this._cto_res = _cto_res;
	}

	public String get_cto_taa() {
		return Nvl(_cto_taa);
	}

	public void set_cto_taa(String _cto_taa) {
		this._cto_taa = _cto_taa;
	}

	public String get_cto_tac() {
		return Nvl(_cto_tac);
	}

	public void set_cto_tac(String _cto_tac) {
		this._cto_tac = _cto_tac;
	}

	public String get_cto_tfm() {
		return Nvl(_cto_tfm);
	}

	public void set_cto_tfm(String _cto_tfm) {
		this._cto_tfm = _cto_tfm;
	}

	public String get_cto_upa() {
		return Nvl(_cto_upa);
	}

	public void set_cto_upa(String _cto_upa) {
		this._cto_upa = _cto_upa;
	}

	/**
	 * get_cto_idcom returns the raw field, and cto_idcom is one of the ten fields that rowAt
	 * leaves out.
	 */
	public String get_cto_idcom() {
		return _cto_idcom;
	}

	public void set_cto_idcom(String _cto_idcom) {
		this._cto_idcom = _cto_idcom;
	}

	/**
	 * Builds a new map on each call, so putting values into the returned table does not change
	 * this row. Hashtable rejects null values with a NullPointerException, so every field put here
	 * raw must hold a non-null value when this runs. A row whose fields were never set, or were
	 * only set to non-null strings, meets that rule.
	 */
	public Hashtable<String, String> rowAt() {
		Hashtable<String, String> ht = new Hashtable<String, String>();
		// Keys are the column names without the underscore. Hashtable keeps no insertion order, so
		// callers must look values up by key rather than rely on the order written here.
		ht.put("eit_nsre", _eit_nsre);
		ht.put("cei_nsre", _cei_nsre);
		ht.put("cto_tdi", _cto_tdi);
		// Only cto_cdi and cto_sit pass through Nvl on the way in. The other entries are put
		// exactly as stored in the field, not as their getters would return them.
		ht.put("cto_cdi", Nvl(_cto_cdi));
		ht.put("gno1_gol", _gno1_gol);
		ht.put("gno2_gol", _gno2_gol);
		ht.put("gno3_gol", _gno3_gol);
		ht.put("cto_col", _cto_col);
		ht.put("cto_ndo", _cto_ndo);
		ht.put("cto_dpv", _cto_dpv);
		ht.put("cto_dal", _cto_dal);
		ht.put("cto_sit", Nvl(_cto_sit));
		// gno1_dgol, gno2_dgol, gno3_dgol and cto_dcol are skipped between cto_sit and cto_tas, so
		// those four never appear in the map.
		ht.put("cto_tas", _cto_tas);
		ht.put("cto_ico", _cto_ico);
		ht.put("cto_tpr", _cto_tpr);
		ht.put("cto_cmd", _cto_cmd);
		ht.put("cto_cat", _cto_cat);
		ht.put("cto_cmp", _cto_cmp);
		ht.put("cto_dfp", _cto_dfp);
		ht.put("cto_dpp", _cto_dpp);
		ht.put("cto_idc", _cto_idc);
		ht.put("cto_jit", _cto_jit);
		ht.put("cto_jus", _cto_jus);
		ht.put("cto_mfa", _cto_mfa);
		ht.put("cto_mfd", _cto_mfd);
		ht.put("cto_mut", _cto_mut);
		ht.put("cto_nda", _cto_nda);
		ht.put("cto_nde", _cto_nde);
		ht.put("cto_pcl", _cto_pcl);
		ht.put("cto_prp", _cto_prp);
		ht.put("cto_res", _cto_res);
		ht.put("cto_taa", _cto_taa);
		ht.put("cto_tac", _cto_tac);
		ht.put("cto_tfm", _cto_tfm);
		ht.put("cto_upa", _cto_upa);
		// The map ends with cto_upa, so it leaves out cto_idcom and the five fields whose
		// accessors are declared below this method.
		return ht;
	}

	/**
	 * eit_ctc, eit_irec, cto_npub, oeit_cai and cto_idp have plain accessors with no Nvl and no
	 * key in rowAt, so their values pass only between code that calls these getters and setters
	 * directly.
	 */
	public String get_eit_ctc() {
		return _eit_ctc;
	}

	public void set_eit_ctc(String _eit_ctc) {
		this._eit_ctc = _eit_ctc;
	}

	public String get_eit_irec() {
		return _eit_irec;
	}

	public void set_eit_irec(String _eit_irec) {
		this._eit_irec = _eit_irec;
	}

	public String get_cto_npub() {
		return _cto_npub;
	}

	public void set_cto_npub(String _cto_npub) {
		this._cto_npub = _cto_npub;
	}

	public String get_oeit_cai() {
		return _oeit_cai;
	}

	public void set_oeit_cai(String _oeit_cai) {
		this._oeit_cai = _oeit_cai;
	}

	/**
	 * Like the others in this last group, get_cto_idp returns the field exactly as set, which is
	 * "" until its setter runs.
	 */
	public String get_cto_idp() {
		return _cto_idp;
	}

	public void set_cto_idp(String _cto_idp) {
		this._cto_idp = _cto_idp;
	}
}
