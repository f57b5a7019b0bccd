/*
 * Holds six string values in fields that start as "". Setters store each value unchanged and
 * getters return it through the inherited Nvl, while rowAt copies the raw fields into a Hashtable
 * keyed by each field name without its _str prefix.
 */
package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbsae extends  AtTabla{
	private String _streit_nsre  = "";
	private String _strsae_csad  = "";
	private String _strsae_dsad  = "";
	private String _strsae_cus_a = "";
	private String _strsae_cmsa  = "";
	private String _strsae_nsre  = "";

	public String getStreit_nsre(){
		return Nvl(_streit_nsre);
	}

	public void setStreit_nsre(String value){
		_streit_nsre = value;
	}

	public String getStrsae_csad(){
		return Nvl(_strsae_csad);
	}

	public void setStrsae_csad(String value){
		_strsae_csad = value;
	}

	public String getStrsae_dsad(){
		return Nvl(_strsae_dsad);
	}

	public void setStrsae_dsad(String value){
		_strsae_dsad = value;
	}

	public String getStrsae_cus_a(){
		return Nvl(_strsae_cus_a);
	}

	public void setStrsae_cus_a(String value){
		_strsae_cus_a = value;
	}

	public String getStrsae_cmsa(){
		return Nvl(_strsae_cmsa);
	}

	public void setStrsae_cmsa(String value){
		_strsae_cmsa = value;
	}

	public String getStrsae_nsre(){
		return Nvl(_strsae_nsre);
	}

	public void setStrsae_nsre(String value){
		_strsae_nsre = value;
	}

	/**
	 * Hashtable rejects null values, so this throws NullPointerException if any setter was last
	 * called with null.
	 */
	public Hashtable rowAt(){
		Hashtable ht = new Hashtable();

		ht.put("eit_nsre",_streit_nsre);
		ht.put("sae_csad",_strsae_csad);
		ht.put("sae_dsad",_strsae_dsad);
		ht.put("sae_cus_a",_strsae_cus_a);
		ht.put("sae_cmsa",_strsae_cmsa);
		ht.put("sae_nsre",_strsae_nsre);

		return ht;
	}

}
