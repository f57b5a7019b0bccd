/*
 * Looks up one comarca by code through RIT_CridaComarca_consultar_v01_0 and keeps the result in
 * fields read by the getters. Callers run recuperaComarca first and then check getCodiError, which
 * holds "0" on success. On any failure it holds the exception message, and the other outputs keep
 * their earlier values.
 */
package Commons.Serveis.Rit;

import java.sql.Connection;
import java.util.Hashtable;

public class Comarca {
// -----------------------------------------------------------------------------------------
// DECLARACIO DE VARIABLES
// -----------------------------------------------------------------------------------------

	// CONNEXIO ORACLE
	private Connection _connOracle = null;

	// DADES SORTIDA
	private String	_strcodiComarca = "";
	private String	_strdescComarca = "";
	private String	_strdataModi = "";
	private String	_strsitReg = "";
	private String	_strCodiError ="";
	
// -----------------------------------------------------------------------------------------
// FUNCIONS DE CARREGA
// -----------------------------------------------------------------------------------------
  public String getCodiCom(){
  	return this._strcodiComarca;
  }
  public String getDescCom(){
  	return this._strdescComarca;
  }
  public String getDataMod(){
  	return this._strdataModi;
  }
  public String getSitCom(){
  	return this._strsitReg;
  }  
  public String getCodiError(){
  	return this._strCodiError;
  }
  // -----------------------------------------------------------------------------------------
  // FUNCIO PRINCIPAL
  // -----------------------------------------------------------------------------------------    
  public void recuperaComarca(Connection conn_, String strcodiCormarca_) {
  	//Inicialitzem dades
  	this._connOracle = conn_;
  	this._strcodiComarca = strcodiCormarca_;
  	//VARIABLES
  	Hashtable resultats = new Hashtable();
		// The stored code is the one passed in; only the description, modification date and
		// situation come back from the call.
		RIT_CridaComarca_consultar_v01_0 crida = new RIT_CridaComarca_consultar_v01_0();
		try{
			// APLEM LA CRIDA 
			resultats = crida.cridaComarca_consultar(this._connOracle,this._strcodiComarca);
			// introduim els valors en el TEE
			this._strCodiError = resultats.get("5").toString();
			// Any code other than "0" is thrown and caught below, so the data fields are not read
			// for a failed lookup.
			if (!"0".equals(this._strCodiError)){
				throw new Exception(this._strCodiError);
			}
			this._strdescComarca = resultats.get("2").toString();
			this._strdataModi = resultats.get("3").toString();
			this._strsitReg = resultats.get("4").toString();
		}
		catch (Exception errorMdo){
  		// Errors from the call itself, and a missing output key (its null value fails on
  		// toString), also end up here, with the message as the error code.
  		this._strCodiError = errorMdo.getMessage();
  	}
  }
}
