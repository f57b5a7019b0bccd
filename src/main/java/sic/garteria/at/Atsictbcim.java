package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Row holder for nine text fields, each with a getter wrapped in Nvl and a plain setter.
 */
public class Atsictbcim extends AtTabla { 
  /**
   * All fields default to an empty string. Setters keep whatever they are given, so a null stored
   * through a setter makes rowAt throw NullPointerException from Hashtable.put.
   */
  private String _strcim_cdi       	= ""; private String _strcim_div       	= ""; private String _strcim_dad       	= ""; private String _strcim_dld       	= ""; private String _strcim_dsad      	= ""; private String _strcim_nde       	= ""; private String _strcim_dfv       	= ""; private String _strcim_cus_a     	= ""; private String _strcim_cus_m     	= ""; 

	public String getStrcim_cdi (){// **** Codigo del docuemnto de importaci¢n ¡.
	 return Nvl(_strcim_cdi);} 
	public void setStrcim_cdi (String value){ // **** Codigo del docuemnto de importaci¢n ¡.
	 _strcim_cdi=value;} 

	public String getStrcim_div (){// **** Int se servicioi ¡.
	 return Nvl(_strcim_div);} 
	public void setStrcim_div (String value){ // **** Int se servicioi ¡.
	 _strcim_div=value;} 

	public String getStrcim_dad (){// **** Digitos del Administrativo Del Documento ¡.
	 return Nvl(_strcim_dad);} 
	public void setStrcim_dad (String value){ // **** Digitos del Administrativo Del Documento ¡.
	 _strcim_dad=value;} 

	public String getStrcim_dld (){// **** Digitos Del Lugar De Destino ¡.
	 return Nvl(_strcim_dld);} 
	public void setStrcim_dld (String value){ // **** Digitos Del Lugar De Destino ¡.
	 _strcim_dld=value;} 

	public String getStrcim_dsad (){// **** Digitos Del Servicio De Admon Distinguido ¡.
	 return Nvl(_strcim_dsad);} 
	public void setStrcim_dsad (String value){ // **** Digitos Del Servicio De Admon Distinguido ¡.
	 _strcim_dsad=value;} 

	public String getStrcim_nde (){// **** Nro Del Documento De Importacion ¡.
	 return Nvl(_strcim_nde);} 
	public void setStrcim_nde (String value){ // **** Nro Del Documento De Importacion ¡.
	 _strcim_nde=value;} 

	/**
	 * The check digit is stored as plain text. Nothing here computes it or compares it with the
	 * other digit fields.
	 */
	public String getStrcim_dfv (){// **** Digito Verificador De Control ¡.
	 return Nvl(_strcim_dfv);} 
	public void setStrcim_dfv (String value){ // **** Digito Verificador De Control ¡.
	 _strcim_dfv=value;} 

	public String getStrcim_cus_a (){// **** Codigo unico de servicio aduuanero autorizante ¡.
	 return Nvl(_strcim_cus_a);} 
	public void setStrcim_cus_a (String value){ // **** Codigo unico de servicio aduuanero autorizante ¡.
	 _strcim_cus_a=value;} 

	public String getStrcim_cus_m (){// **** Codigo uico de servicio de aduana origen ¡.
	 return Nvl(_strcim_cus_m);} 
	public void setStrcim_cus_m (String value){ // **** Codigo uico de servicio de aduana origen ¡.
	 _strcim_cus_m=value;} 
 	/**
 	 * Returns a new map on each call. Each key is the field name minus _str, so _strcim_nde goes
 	 * out as cim_nde, and a field left out of these puts is not exported.
 	 */
 	public Hashtable rowAt(){
   Hashtable ht= new Hashtable();

		ht.put("cim_cdi", this._strcim_cdi);
		ht.put("cim_div", this._strcim_div);
		ht.put("cim_dad", this._strcim_dad);
		ht.put("cim_dld", this._strcim_dld);
		ht.put("cim_dsad", this._strcim_dsad);
		ht.put("cim_nde", this._strcim_nde);
		ht.put("cim_dfv", this._strcim_dfv);
		ht.put("cim_cus_a", this._strcim_cus_a);
		ht.put("cim_cus_m", this._strcim_cus_m);

return ht;
}
}
