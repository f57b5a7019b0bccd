package sic.garteria.at;

import java.util.Hashtable;
import java.util.Locale;

import sic.AtTabla;

public class Atsictbcrc extends AtTabla { 
  private String _strcrc_cip			= "";		private String _strrci_nic			= "";		private String _strcrc_nia			= "";		private String _strcrc_denr			= "";

	public String getStrcrc_cip (){// **** Codigo de vía del Party ¡.
	 return Nvl(_strcrc_cip);} 
	public void setStrcrc_cip (String value){ // **** Codigo de vía del Party ¡.
	 _strcrc_cip=value;} 

	public String getStrrci_nic (){// **** Codigo del Party ¡.
	 return Nvl(_strrci_nic);} 
	public void setStrrci_nic (String value){ // **** Codigo del Party ¡.
	 _strrci_nic=value;} 

	public String getStrcrc_nia (){// **** Nombre del Party ¡.
	 return Nvl(_strcrc_nia);} 
	public void setStrcrc_nia (String value){ // **** Nombre del Party ¡.
	 _strcrc_nia=value;} 

	public String getStrcrc_denr (){// **** Direccion Dl Party ¡.
	 return Nvl(_strcrc_denr);} 
	public void setStrcrc_denr (String value){ // **** Direccion Dl Party ¡.
	 _strcrc_denr=value;} 
 	public Hashtable rowAt(){
   Hashtable ht= new Hashtable();

		ht.put("crc_cip", this._strcrc_cip);
		ht.put("rci_nic", this._strrci_nic);
		ht.put("crc_nia", this._strcrc_nia);
		ht.put("crc_denr", this._strcrc_denr);

return ht;
}

/**
 * Two rows are equal when crc_cip matches, ignoring case. The fields rci_nic, crc_nia and crc_denr
 * are not compared. Both values go through the getter and Nvl.
 */
@Override
	public boolean equals(Object obj){
		Atsictbcrc crc = (Atsictbcrc)obj;
		if (!this.getStrcrc_cip().equalsIgnoreCase(crc.getStrcrc_cip()))
			return false;
		return true;
	}

@Override
	public int hashCode(){
		return getStrcrc_cip().toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
	}
}
