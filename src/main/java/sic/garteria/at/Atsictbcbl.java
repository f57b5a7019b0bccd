package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Row holder for thirty text fields. Each field has a getter and a setter, and rowAt exports all
 * of them into a Hashtable.
 */
public class Atsictbcbl extends AtTabla { 
  /**
   * Every field starts as an empty string, so a fresh instance exports thirty empty values from
   * rowAt instead of failing on a missing one.
   */
  private String _strcba_nsre		= "";		private String _strcbl_num		= "";		private String _strslc_csl	= "";		private String _strdesc_slc_csl	= "";		private String _strslc_craa	= "";		private String _strdesc_slc_craa	= "";		private String _strslc_dltr	= "";		private String _strslc_tepa	= "";		private String _strdesc_slc_tepa	= "";		private String _strmut_cmt		= "";		private String _stremp_tdi		= "";		private String _stremp_cif		= "";		private String _stremp_nem		= "";		private String _stremp_cae		= "";		private String _stremp_cpr		= "";		private String _strdesc_emp_cpr	= "";		private String _stremp_clo		= "";		private String _strdesc_emp_clo	= "";		private String _stremp_cdp		= "";		private String _stremp_tvi		= "";		private String _stremp_nvi		= "";		private String _stremp_nvia_i	= "";		private String _stremp_nvia_f	= "";		private String _stremp_nqu		= "";		private String _stremp_ces		= "";		private String _stremp_cpor		= "";		private String _stremp_cpis		= "";		private String _stremp_cpo		= "";		private String _stremp_cbl		= "";		private String _stremp_ibis		= "";

	/**
	 * Getters wrap the field in Nvl from AtTabla, while rowAt reads the fields directly. A value
	 * that Nvl alters can therefore differ between a getter and the exported map.
	 */
	public String getStrcba_nsre (){// **** Número SRE de la trans. asociada ¡. 
		return Nvl(_strcba_nsre); } 
	/**
	 * Setters store the argument as given, with no trimming, length check or null test. A stored
	 * null still goes through Nvl in the getter, but makes rowAt throw NullPointerException
	 * because Hashtable refuses null values.
	 */
	public void setStrcba_nsre (String value){ // **** Número SRE de la trans. asociada ¡. 
		_strcba_nsre=value; } 

	public String getStrcbl_num (){// **** Número de Bill de la trans. asociada ¡. 
		return Nvl(_strcbl_num); } 
	public void setStrcbl_num (String value){ // **** Número de Bill de la trans. asociada ¡. 
		_strcbl_num=value; } 

	public String getStrslc_csl (){// **** Código Party Shipper ¡. 
		return Nvl(_strslc_csl); } 
	public void setStrslc_csl (String value){ // **** Código Party Shipper ¡. 
		_strslc_csl=value; } 

	public String getStrdesc_slc_csl (){// **** Nombre Party SB0 ¡. 
		return Nvl(_strdesc_slc_csl); } 
	public void setStrdesc_slc_csl (String value){ // **** Nombre Party SB0 ¡. 
		_strdesc_slc_csl=value; } 

	public String getStrslc_craa (){// **** Código Party Agente ¡. 
		return Nvl(_strslc_craa); } 
	public void setStrslc_craa (String value){ // **** Código Party Agente ¡. 
		_strslc_craa=value; } 

	public String getStrdesc_slc_craa (){// **** Nombre Party Agente ¡. 
		return Nvl(_strdesc_slc_craa); } 
	public void setStrdesc_slc_craa (String value){ // **** Nombre Party Agente ¡. 
		_strdesc_slc_craa=value; } 

	public String getStrslc_dltr (){// **** Código Party Transportista ¡. 
		return Nvl(_strslc_dltr); } 
	public void setStrslc_dltr (String value){ // **** Código Party Transportista ¡. 
		_strslc_dltr=value; } 

	public String getStrslc_tepa (){// **** Código Party Transitario ¡. 
		return Nvl(_strslc_tepa); } 
	public void setStrslc_tepa (String value){ // **** Código Party Transitario ¡. 
		_strslc_tepa=value; } 

	public String getStrdesc_slc_tepa (){// **** Nombre Party Transitario ¡. 
		return Nvl(_strdesc_slc_tepa); } 
	public void setStrdesc_slc_tepa (String value){ // **** Nombre Party Transitario ¡. 
		_strdesc_slc_tepa=value; } 

	public String getStrmut_cmt (){// **** Número de Commitment Fiscal (extraño) ¡. 
		return Nvl(_strmut_cmt); } 
	public void setStrmut_cmt (String value){ // **** Número de Commitment Fiscal (extraño) ¡. 
		_strmut_cmt=value; } 

	public String getStremp_tdi (){// **** Código del Tipo de Documento de Identificación del empleado ¡. 
		return Nvl(_stremp_tdi); } 
	public void setStremp_tdi (String value){ // **** Código del Tipo de Documento de Identificación del empleado ¡. 
		_stremp_tdi=value; } 

	public String getStremp_cif (){// **** Número de Documento de Identificación del emisor ¡. 
		return Nvl(_stremp_cif); } 
	public void setStremp_cif (String value){ // **** Número de Documento de Identificación del emisor ¡. 
		_stremp_cif=value; } 

	public String getStremp_nem (){// **** Nombre del Empleado  ¡. 
		return Nvl(_stremp_nem); } 
	public void setStremp_nem (String value){ // **** Nombre del Empleado  ¡. 
		_stremp_nem=value; } 

	public String getStremp_cae (){// **** Código de la Agencia de Aduanas asociada al empleado ¡. 
		return Nvl(_stremp_cae); } 
	public void setStremp_cae (String value){ // **** Código de la Agencia de Aduanas asociada al empleado ¡. 
		_stremp_cae=value; } 

	public String getStremp_cpr (){// **** Código provincia domicilio empleado ¡. 
		return Nvl(_stremp_cpr); } 
	public void setStremp_cpr (String value){ // **** Código provincia domicilio empleado ¡. 
		_stremp_cpr=value; } 

	public String getStrdesc_emp_cpr (){// **** Nombre de la provincia  ¡. 
		return Nvl(_strdesc_emp_cpr); } 
	public void setStrdesc_emp_cpr (String value){ // **** Nombre de la provincia  ¡. 
		_strdesc_emp_cpr=value; } 

	public String getStremp_clo (){// **** Código localidad domicilio empleado ¡. 
		return Nvl(_stremp_clo); } 
	public void setStremp_clo (String value){ // **** Código localidad domicilio empleado ¡. 
		_stremp_clo=value; } 

	public String getStrdesc_emp_clo (){// **** Nombre de la localidad  ¡. 
		return Nvl(_strdesc_emp_clo); } 
	public void setStrdesc_emp_clo (String value){ // **** Nombre de la localidad  ¡. 
		_strdesc_emp_clo=value; } 

	public String getStremp_cdp (){// **** Código Postal del domicilio del empleado. ¡. 
		return Nvl(_stremp_cdp); } 
	public void setStremp_cdp (String value){ // **** Código Postal del domicilio del empleado. ¡. 
		_stremp_cdp=value; } 

	public String getStremp_tvi (){// **** Tipo de Via de la dirección del empleado ¡. 
		return Nvl(_stremp_tvi); } 
	public void setStremp_tvi (String value){ // **** Tipo de Via de la dirección del empleado ¡. 
		_stremp_tvi=value; } 

	public String getStremp_nvi (){// **** Nombre de la via o calle ¡. 
		return Nvl(_stremp_nvi); } 
	public void setStremp_nvi (String value){ // **** Nombre de la via o calle ¡. 
		_stremp_nvi=value; } 

	public String getStremp_nvia_i (){// **** Número Via Inicial - Numeración de la Via Expedicionaria (Del emisor) o destinataria (del receptor). ¡. 
		return Nvl(_stremp_nvia_i); } 
	public void setStremp_nvia_i (String value){ // **** Número Via Inicial - Numeración de la Via Expedicionaria (Del emisor) o destinataria (del receptor). ¡. 
		_stremp_nvia_i=value; } 

	/**
	 * The initial and final numbers are kept as independent strings. Nothing here checks that
	 * either is numeric or that the final one follows the initial one.
	 */
	public String getStremp_nvia_f (){// **** Número Via Final - Numeración de la Via Expedicionaria (Del emisor) o destinataria (del receptor). ¡. 
		return Nvl(_stremp_nvia_f); } 
	public void setStremp_nvia_f (String value){ // **** Número Via Final - Numeración de la Via Expedicionaria (Del emisor) o destinataria (del receptor). ¡. 
		_stremp_nvia_f=value; } 

	public String getStremp_nqu (){// **** Quilometro la dirección del expedicionario o destinatario ¡. 
		return Nvl(_stremp_nqu); } 
	public void setStremp_nqu (String value){ // **** Quilometro la dirección del expedicionario o destinatario ¡. 
		_stremp_nqu=value; } 

	public String getStremp_ces (){// **** Letra (Bis,Duplicado,etc) de la dirección del expedicionario o destinatario ¡. 
		return Nvl(_stremp_ces); } 
	public void setStremp_ces (String value){ // **** Letra (Bis,Duplicado,etc) de la dirección del expedicionario o destinatario ¡. 
		_stremp_ces=value; } 

	public String getStremp_cpor (){// **** País de origen (Del emisor) o destino (Del receptor) ¡. 
		return Nvl(_stremp_cpor); } 
	public void setStremp_cpor (String value){ // **** País de origen (Del emisor) o destino (Del receptor) ¡. 
		_stremp_cpor=value; } 

	public String getStremp_cpis (){// **** Código del país de recepción (del receptor) ¡. 
		return Nvl(_stremp_cpis); } 
	public void setStremp_cpis (String value){ // **** Código del país de recepción (del receptor) ¡. 
		_stremp_cpis=value; } 

	public String getStremp_cpo (){// **** Código del puerto de carga (del Emisor) ó puerto de descarga (del destinatario) ¡. 
		return Nvl(_stremp_cpo); } 
	public void setStremp_cpo (String value){ // **** Código del puerto de carga (del Emisor) ó puerto de descarga (del destinatario) ¡. 
		_stremp_cpo=value; } 

	public String getStremp_cbl (){// **** Modo de transporte del contenedor(TIPO DE BULTO) ¡. 
		return Nvl(_stremp_cbl); } 
	public void setStremp_cbl (String value){ // **** Modo de transporte del contenedor(TIPO DE BULTO) ¡. 
		_stremp_cbl=value; } 

	public String getStremp_ibis (){// **** Código identificador intercambio origen. ¡. 
		return Nvl(_stremp_ibis); } 
	public void setStremp_ibis (String value){ // **** Código identificador intercambio origen. ¡. 
		_stremp_ibis=value; } 
 	/**
 	 * Builds a new map on each call, so a caller may change it without touching this row. Each key
 	 * is a literal equal to the field name minus _str, so _strcba_nsre goes out as cba_nsre. A new
 	 * field needs its own put here, or it never reaches the map.
 	 */
 	public Hashtable rowAt(){
   Hashtable ht= new Hashtable();

		// The order of these puts carries no meaning, since Hashtable keeps no insertion order.
		ht.put("cba_nsre", this._strcba_nsre);
		ht.put("cbl_num", this._strcbl_num);
		ht.put("slc_csl", this._strslc_csl);
		ht.put("desc_slc_csl", this._strdesc_slc_csl);
		ht.put("slc_craa", this._strslc_craa);
		ht.put("desc_slc_craa", this._strdesc_slc_craa);
		ht.put("slc_dltr", this._strslc_dltr);
		ht.put("slc_tepa", this._strslc_tepa);
		ht.put("desc_slc_tepa", this._strdesc_slc_tepa);
		ht.put("mut_cmt", this._strmut_cmt);
		ht.put("emp_tdi", this._stremp_tdi);
		ht.put("emp_cif", this._stremp_cif);
		ht.put("emp_nem", this._stremp_nem);
		ht.put("emp_cae", this._stremp_cae);
		ht.put("emp_cpr", this._stremp_cpr);
		// Description fields such as desc_emp_cpr travel alongside their code fields. Nothing here
		// checks that a code and its description agree.
		ht.put("desc_emp_cpr", this._strdesc_emp_cpr);
		ht.put("emp_clo", this._stremp_clo);
		ht.put("desc_emp_clo", this._strdesc_emp_clo);
		ht.put("emp_cdp", this._stremp_cdp);
		ht.put("emp_tvi", this._stremp_tvi);
		ht.put("emp_nvi", this._stremp_nvi);
		ht.put("emp_nvia_i", this._stremp_nvia_i);
		ht.put("emp_nvia_f", this._stremp_nvia_f);
		ht.put("emp_nqu", this._stremp_nqu);
		ht.put("emp_ces", this._stremp_ces);
		ht.put("emp_cpor", this._stremp_cpor);
		ht.put("emp_cpis", this._stremp_cpis);
		ht.put("emp_cpo", this._stremp_cpo);
		ht.put("emp_cbl", this._stremp_cbl);
		ht.put("emp_ibis", this._stremp_ibis);

return ht;
}
}
