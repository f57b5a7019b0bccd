/*
 * Holds one row of the eit columns, plus rci_nic, as 15 String attributes that each start as an
 * empty string. Each attribute has a getter that goes through the inherited Nvl and a setter that
 * stores its argument as given. rowAt copies the attributes into a new Hashtable keyed by column
 * name, for callers that need the row as a map.
 */
package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbeit extends AtTabla {
	// ATRIBUTOS 
	private String _streit_nsre		=	"";
	/**
	 * _strrci_nic carries the rci prefix, and rowAt exports it under the key rci_nic, without any
	 * eit prefix.
	 */
	private String _strrci_nic		=	"";
	private String _streit_ctc		=	"";
	private String _streit_dba		=	"";
	private String _streit_mba		=	"";
	private String _streit_irec		=	""; 
	private String _streit_nda		=	"";
	private String _streit_nsre_rec	=	"";
	private String _streit_dal		=	""; 
	private String _streit_malt		=	"";
	private String _streit_dcl		=	"";
	private String _streit_cus_a	=	"";
	private String _streit_cus_m	=	"";
	/**
	 * Neither this attribute nor _streit_recdba below has a key in rowAt, so their values can be
	 * read only through their getters.
	 */
	private String _streit_max_cei	=	"";
	private String _streit_recdba	=	"";

	//GETTER SETTER
	public String getStreit_nsre(){return Nvl(_streit_nsre); }
	public void setStreit_nsre(String value){_streit_nsre = value;}	
	public String getStrrci_nic(){return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value){_strrci_nic = value; }
	public String getStreit_ctc(){return Nvl(_streit_ctc); }
	public void setStreit_ctc(String value){_streit_ctc = value; }
	public String getStreit_dba(){return Nvl(_streit_dba); }
	public void setStreit_dba(String value){_streit_dba = value; }	
	public String getStreit_mba(){return Nvl(_streit_mba); }	
	public void setStreit_mba(String value){_streit_mba = value;}	
	public String getStreit_irec(){return Nvl(_streit_irec); }	
	public void setStreit_irec(String value){_streit_irec = value; }
	public String getStreit_nda(){return Nvl(_streit_nda); }
	public void setStreit_nda(String value){_streit_nda = value; }
	public String getStreit_nsre_rec(){return Nvl(_streit_nsre_rec); }
	public void setStreit_nsre_rec(String value){_streit_nsre_rec = value; }
	public String getStreit_dal(){return Nvl(_streit_dal); }
	public void setStreit_dal(String value){_streit_dal = value;}	
	public String getStreit_malt(){return Nvl(_streit_malt); }	
	public void setStreit_malt(String value){_streit_malt = value; }
	public String getStreit_dcl(){return Nvl(_streit_dcl); }
	public void setStreit_dcl(String value){_streit_dcl = value; }	
	public String getStreit_cus_a(){return Nvl(_streit_cus_a); }	
	public void setStreit_cus_a(String value){_streit_cus_a = value;}	
	public String getStreit_cus_m(){return Nvl(_streit_cus_m); }	
	public void setStreit_cus_m(String value){_streit_cus_m = value; }
	public String getStreit_max_cei(){return Nvl(_streit_max_cei); }
	public void setStreit_max_cei(String value){_streit_max_cei = value; }
	public String getStreit_recdba(){return Nvl(_streit_recdba); }
	public void setStreit_recdba(String value){_streit_recdba = value; }
	
	/**
	 * Puts 13 of the 15 attributes, with their raw values, into a new Hashtable whose keys are the
	 * attribute names without _str. Hashtable refuses null values, so put throws
	 * NullPointerException for any exported attribute that a setter has set to null.
	 */
	public Hashtable rowAt(){
		Hashtable ht = new Hashtable();
		// POSIBLES CAMPOS DE LA TABLA 
		ht.put("eit_nsre", _streit_nsre);
		ht.put("rci_nic", _strrci_nic);
		ht.put("eit_ctc", _streit_ctc);
		ht.put("eit_dba", _streit_dba);
		ht.put("eit_mba", _streit_mba);
		ht.put("eit_irec", _streit_irec);
		ht.put("eit_nda", _streit_nda);
		ht.put("eit_nsre_rec", _streit_nsre_rec);
		ht.put("eit_dal", _streit_dal);
		ht.put("eit_malt", _streit_malt);
		ht.put("eit_dcl", _streit_dcl);
		ht.put("eit_cus_a", _streit_cus_a);
		ht.put("eit_cus_m", _streit_cus_m);
		return ht;
	}

}
