package iit.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * One SICTBMSG row held as strings. Every field starts as "" rather than null, so rowAt can only
 * meet a null if a setter was handed one.
 */
public class Atsictbmsg extends AtTabla{
	
	private String _strmsg_nsre="";
	private String _streit_nsre="";
	private String _strcei_nsre="";
	private String _strrci_nic="";
	private String _strmsg_dal="";
	private String _strmsg_iest="";
	private String _strmsg_usa="";
	private String _strmsg_adr="";
	private String _strmsg_ten="";
	/**
	 * Stays "" unless set; selectNotificacioMSG leaves it "" when the row has no send date.
	 */
	private String _strmsg_denv="";	
	private String _strmsg_origen="";
	private String _strmsg_id="";
	
	public String get_streit_nsre() {
		return _streit_nsre;
	}
	public void set_streit_nsre(String _streit_nsre) {
		this._streit_nsre = _streit_nsre;
	}
	public String get_strcei_nsre() {
		return _strcei_nsre;
	}
	public void set_strcei_nsre(String _strcei_nsre) {
		this._strcei_nsre = _strcei_nsre;
	}
	public String get_strrci_nic() {
		return _strrci_nic;
	}
	public void set_strrci_nic(String _strrci_nic) {
		this._strrci_nic = _strrci_nic;
	}
	/**
	 * @return the _strmsg_dal
	 */
	public String get_strmsg_dal() {
		return _strmsg_dal;
	}
	/**
	 * @param _strmsg_dal the _strmsg_dal to set
	 */
	public void set_strmsg_dal(String _strmsg_dal) {
		this._strmsg_dal = _strmsg_dal;
	}
	/**
	 * @return the _strmsg_usa
	 */
	public String get_strmsg_usa() {
		return _strmsg_usa;
	}
	/**
	 * @param _strmsg_usa the _strmsg_usa to set
	 */
	public void set_strmsg_usa(String _strmsg_usa) {
		this._strmsg_usa = _strmsg_usa;
	}
	/**
	 * @return the _strmsg_denv
	 */
	public String get_strmsg_denv() {
		return _strmsg_denv;
	}
	/**
	 * @param _strmsg_denv the _strmsg_denv to set
	 */
	public void set_strmsg_denv(String _strmsg_denv) {
		this._strmsg_denv = _strmsg_denv;
	}
	/**
	 * @return the _strmsg_origen
	 */
	public String get_strmsg_origen() {
		return _strmsg_origen;
	}
	/**
	 * @param _strmsg_origen the _strmsg_origen to set
	 */
	public void set_strmsg_origen(String _strmsg_origen) {
		this._strmsg_origen = _strmsg_origen;
	}
	/**
	 * @return the _strmsg_nsre
	 */
	public String get_strmsg_nsre() {
		return _strmsg_nsre;
	}
	/**
	 * @param _strmsg_nsre the _strmsg_nsre to set
	 */
	public void set_strmsg_nsre(String _strmsg_nsre) {
		this._strmsg_nsre = _strmsg_nsre;
	}
	/**
	 * @return the _strmsg_iest
	 */
	public String get_strmsg_iest() {
		return _strmsg_iest;
	}
	/**
	 * @param _strmsg_iest the _strmsg_iest to set
	 */
	public void set_strmsg_iest(String _strmsg_iest) {
		this._strmsg_iest = _strmsg_iest;
	}
	/**
	 * @return the _strmsg_adr
	 */
	public String get_strmsg_adr() {
		return _strmsg_adr;
	}
	/**
	 * @param _strmsg_adr the _strmsg_adr to set
	 */
	public void set_strmsg_adr(String _strmsg_adr) {
		this._strmsg_adr = _strmsg_adr;
	}
	/**
	 * @return the _strmsg_ten
	 */
	public String get_strmsg_ten() {
		return _strmsg_ten;
	}
	/**
	 * @param _strmsg_ten the _strmsg_ten to set
	 */
	public void set_strmsg_ten(String _strmsg_ten) {
		this._strmsg_ten = _strmsg_ten;
	}
	
	public String get_strmsg_id() {
		return _strmsg_id;
	}
	public void set_strmsg_id(String _strmsg_id) {
		this._strmsg_id = _strmsg_id;
	}
	/**
	 * @return Hashtable con los campos recogidos para una notificacion
	 */
	@Override
	public Hashtable<String, String> rowAt(){
		// Hashtable rejects null values, so a null set through any setter makes put throw
		// NullPointerException. Keys are the column names without the "_str" prefix, except
		// msg_origen, whose column is MSG_ORI.
		Hashtable<String, String> ht = new Hashtable<String, String>();		
		ht.put("msg_nsre", _strmsg_nsre);
		ht.put("eit_nsre", _streit_nsre);
		ht.put("cei_nsre", _strcei_nsre);				
		ht.put("rci_nic", _strrci_nic);
		ht.put("msg_dal", _strmsg_dal);
		ht.put("msg_iest", _strmsg_iest);
		ht.put("msg_usa", _strmsg_usa);				
		ht.put("msg_ten", _strmsg_ten);
		ht.put("msg_adr", _strmsg_adr);
		ht.put("msg_denv", _strmsg_denv);
		ht.put("msg_origen", _strmsg_origen);			
		ht.put("msg_id", _strmsg_id);		
		return ht;
	}
}
