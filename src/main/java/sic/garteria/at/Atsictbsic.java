/*
 * Holds thirty-two string values, each in a field that starts as "", with a setter that stores the
 * value unchanged and a getter that returns it through the inherited Nvl. rowAt returns the same
 * values as a Hashtable keyed by the field names without their _str prefix, and it reads the
 * fields directly rather than through the getters. No method checks or converts a value, so format
 * rules are left to the code that fills or reads this object.
 */
package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbsic extends  AtTabla{
	/**
	 * Because every field starts as "", a fresh instance can go through rowAt without any setter
	 * being called.
	 */
	private String _streit_nsre     = "";
	private String _strcei_nsre     = "";
	private String _strsic_nsre     = "";
	private String _strsic_csl      = "";
	private String _strsic_craa     = "";
	private String _strsic_nem      = "";
	private String _strsic_dlo      = "";
	private String _strsic_cdp      = "";
	private String _strsic_dpro     = "";
	private String _strsic_dmut     = "";
	private String _strsic_dbl      = "";
	private String _strsic_cif      = "";
	private String _strsic_ddom     = "";
	private String _strsic_clo      = "";
	private String _strsic_cpr      = "";
	private String _strsic_cmt      = "";
	private String _strsic_dltr     = "";
	private String _strsic_tepa     = "";
	private String _strsic_tvi      = "";
	private String _strsic_nvi      = "";
	/**
	 * The _ini and _fi pair is stored and returned independently, and nothing here relates the two
	 * values.
	 */
	private String _strsic_nvia_ini = "";
	private String _strsic_nvia_fi  = "";
	private String _strsic_ibis     = "";
	private String _strsic_nqu      = "";
	private String _strsic_cbl      = "";
	private String _strsic_cpor     = "";
	private String _strsic_ces      = "";
	private String _strsic_cpis     = "";
	private String _strsic_cpo      = "";
	private String _strsic_cae      = "";
	private String _strsic_dac      = "";
	private String _strsic_cgc      = "";

	/**
	 * Every getter in this class has this shape, applying Nvl to its field on each read and
	 * leaving the stored value itself untouched.
	 */
	public String getStreit_nsre(){
		return Nvl(_streit_nsre);
	}

	/**
	 * Each setter stores its argument as given, including null. A later getter call still passes
	 * the value through Nvl, but rowAt would hand the null to Hashtable.put.
	 */
	public void setStreit_nsre(String value){
		_streit_nsre = value;
	}

	public String getStrcei_nsre(){
		return Nvl(_strcei_nsre);
	}

	public void setStrcei_nsre(String value){
		_strcei_nsre = value;
	}

	public String getStrsic_nsre(){
		return Nvl(_strsic_nsre);
	}

	public void setStrsic_nsre(String value){
		_strsic_nsre = value;
	}

	public String getStrsic_csl(){
		return Nvl(_strsic_csl);
	}

	public void setStrsic_csl(String value){
		_strsic_csl = value;
	}

	public String getStrsic_craa(){
		return Nvl(_strsic_craa);
	}

	public void setStrsic_craa(String value){
		_strsic_craa = value;
	}

	public String getStrsic_nem(){
		return Nvl(_strsic_nem);
	}

	public void setStrsic_nem(String value){
		_strsic_nem = value;
	}

	public String getStrsic_dlo(){
		return Nvl(_strsic_dlo);
	}

	public void setStrsic_dlo(String value){
		_strsic_dlo = value;
	}

	public String getStrsic_cdp(){
		return Nvl(_strsic_cdp);
	}

	public void setStrsic_cdp(String value){
		_strsic_cdp = value;
	}

	public String getStrsic_dpro(){
		return Nvl(_strsic_dpro);
	}

	public void setStrsic_dpro(String value){
		_strsic_dpro = value;
	}

	public String getStrsic_dmut(){
		return Nvl(_strsic_dmut);
	}

	public void setStrsic_dmut(String value){
		_strsic_dmut = value;
	}

	public String getStrsic_dbl(){
		return Nvl(_strsic_dbl);
	}

	public void setStrsic_dbl(String value){
		_strsic_dbl = value;
	}

	public String getStrsic_cif(){
		return Nvl(_strsic_cif);
	}

	public void setStrsic_cif(String value){
		_strsic_cif = value;
	}

	public String getStrsic_ddom(){
		return Nvl(_strsic_ddom);
	}

	public void setStrsic_ddom(String value){
		_strsic_ddom = value;
	}

	public String getStrsic_clo(){
		return Nvl(_strsic_clo);
	}

	public void setStrsic_clo(String value){
		_strsic_clo = value;
	}

	public String getStrsic_cpr(){
		return Nvl(_strsic_cpr);
	}

	public void setStrsic_cpr(String value){
		_strsic_cpr = value;
	}

	public String getStrsic_cmt(){
		return Nvl(_strsic_cmt);
	}

	public void setStrsic_cmt(String value){
		_strsic_cmt = value;
	}

	public String getStrsic_dltr(){
		return Nvl(_strsic_dltr);
	}

	public void setStrsic_dltr(String value){
		_strsic_dltr = value;
	}

	public String getStrsic_tepa(){
		return Nvl(_strsic_tepa);
	}

	public void setStrsic_tepa(String value){
		_strsic_tepa = value;
	}

	public String getStrsic_tvi(){
		return Nvl(_strsic_tvi);
	}

	public void setStrsic_tvi(String value){
		_strsic_tvi = value;
	}

	public String getStrsic_nvi(){
		return Nvl(_strsic_nvi);
	}

	public void setStrsic_nvi(String value){
		_strsic_nvi = value;
	}

	public String getStrsic_nvia_ini(){
		return Nvl(_strsic_nvia_ini);
	}

	public void setStrsic_nvia_ini(String value){
		_strsic_nvia_ini = value;
	}

	public String getStrsic_nvia_fi(){
		return Nvl(_strsic_nvia_fi);
	}

	public void setStrsic_nvia_fi(String value){
		_strsic_nvia_fi = value;
	}

	public String getStrsic_ibis(){
		return Nvl(_strsic_ibis);
	}

	public void setStrsic_ibis(String value){
		_strsic_ibis = value;
	}

	public String getStrsic_nqu(){
		return Nvl(_strsic_nqu);
	}

	public void setStrsic_nqu(String value){
		_strsic_nqu = value;
	}

	public String getStrsic_cbl(){
		return Nvl(_strsic_cbl);
	}

	public void setStrsic_cbl(String value){
		_strsic_cbl = value;
	}

	public String getStrsic_cpor(){
		return Nvl(_strsic_cpor);
	}

	public void setStrsic_cpor(String value){
		_strsic_cpor = value;
	}

	public String getStrsic_ces(){
		return Nvl(_strsic_ces);
	}

	public void setStrsic_ces(String value){
		_strsic_ces = value;
	}

	public String getStrsic_cpis(){
		return Nvl(_strsic_cpis);
	}

	public void setStrsic_cpis(String value){
		_strsic_cpis = value;
	}

	public String getStrsic_cpo(){
		return Nvl(_strsic_cpo);
	}

	public void setStrsic_cpo(String value){
		_strsic_cpo = value;
	}

	public String getStrsic_cae(){
		return Nvl(_strsic_cae);
	}

	public void setStrsic_cae(String value){
		_strsic_cae = value;
	}

	public String getStrsic_dac(){
		return Nvl(_strsic_dac);
	}

	public void setStrsic_dac(String value){
		_strsic_dac = value;
	}

	public String getStrsic_cgc(){
		return Nvl(_strsic_cgc);
	}

	public void setStrsic_cgc(String value){
		_strsic_cgc = value;
	}

	/**
	 * Builds a new Hashtable on each call, so edits to the returned table do not reach the fields
	 * and later setter calls do not change an earlier table. Hashtable refuses null values, so
	 * this throws NullPointerException if any field was last set to null.
	 */
	public Hashtable rowAt(){
		Hashtable ht = new Hashtable();

		// Each key drops the leading _str from its field name: _streit_nsre gives "eit_nsre" and
		// _strsic_nvia_ini below gives "sic_nvia_ini". All thirty-two keys are distinct, so no
		// entry overwrites another.
		ht.put("eit_nsre",_streit_nsre);
		ht.put("cei_nsre",_strcei_nsre);
		ht.put("sic_nsre",_strsic_nsre);
		ht.put("sic_csl",_strsic_csl);
		ht.put("sic_craa",_strsic_craa);
		ht.put("sic_nem",_strsic_nem);
		ht.put("sic_dlo",_strsic_dlo);
		ht.put("sic_cdp",_strsic_cdp);
		ht.put("sic_dpro",_strsic_dpro);
		ht.put("sic_dmut",_strsic_dmut);
		ht.put("sic_dbl",_strsic_dbl);
		ht.put("sic_cif",_strsic_cif);
		ht.put("sic_ddom",_strsic_ddom);
		ht.put("sic_clo",_strsic_clo);
		ht.put("sic_cpr",_strsic_cpr);
		ht.put("sic_cmt",_strsic_cmt);
		ht.put("sic_dltr",_strsic_dltr);
		ht.put("sic_tepa",_strsic_tepa);
		ht.put("sic_tvi",_strsic_tvi);
		ht.put("sic_nvi",_strsic_nvi);
		ht.put("sic_nvia_ini",_strsic_nvia_ini);
		ht.put("sic_nvia_fi",_strsic_nvia_fi);
		ht.put("sic_ibis",_strsic_ibis);
		ht.put("sic_nqu",_strsic_nqu);
		ht.put("sic_cbl",_strsic_cbl);
		ht.put("sic_cpor",_strsic_cpor);
		ht.put("sic_ces",_strsic_ces);
		ht.put("sic_cpis",_strsic_cpis);
		ht.put("sic_cpo",_strsic_cpo);
		ht.put("sic_cae",_strsic_cae);
		ht.put("sic_dac",_strsic_dac);
		// This is the last of the thirty-two puts, and a field added to the class needs its own
		// put here or rowAt will leave it out.
		ht.put("sic_cgc",_strsic_cgc);

		return ht;
	}

}
