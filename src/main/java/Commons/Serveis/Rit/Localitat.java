/*
 * Fetches a localitat record by code through RIT_CridaLocalitat_consultar_v01_0 and exposes its
 * municipality, comarca, date, situation and article description through getters.
 * recuperaLocalitat must run before the getters mean anything. getCodiError then holds "0" on
 * success or the failure message otherwise, and fields not reached keep their earlier or initial
 * empty values. Errors are logged with their stack trace rather than thrown.
 */
package Commons.Serveis.Rit;

import java.sql.Connection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Fields start as empty strings, so a failed first lookup leaves every getter except getCodiError
 * returning "".
 */
public class Localitat {
	// -----------------------------------------------------------------------------------------
	// DECLARACIO DE VARIABLES
	// -----------------------------------------------------------------------------------------
	
	private String	_strcodiLocalitat = "";
	private String	_strdescLocalitat = "";
	private String	_strcodiMunicipi = "";
	private String	_strdescMunicipi = "";
	private String	_strcodiComarca = "";
	private String	_strdescComarca = "";
	private String	_dataModi = "";
	private String	_strsitReg = "";
	private String	_strdescArt = "";
	private String	_strcodiError ="";
	
	public static Logger icamLog = Logger.getLogger( Localitat.class );
	// -----------------------------------------------------------------------------------------
	// FUNCIONS DE CARREGA
	// -----------------------------------------------------------------------------------------
	public String getCodiLoc(){
			return this._strcodiLocalitat;
	}
	public String getDescLoc(){
			return this._strdescLocalitat;
	}
	public String getCodiMun(){
			return this._strcodiMunicipi;
	}
	public String getDescMun(){
			return this._strdescMunicipi;
	}
	public String getCodiCom(){
			return this._strcodiComarca;
	}
	public String getDescCom(){
			return this._strdescComarca;
	}
	public String getDataModLoc(){
			return this._dataModi;
	}
	public String getSitRegLoc(){
			return this._strsitReg;
	} 	  	
	public String getdescArt(){
			return this._strdescArt;
	}
	public String getCodiError(){
			return this._strcodiError;
	} 
	// -----------------------------------------------------------------------------------------
	// FUNCIO PRINCIPAL
	// -----------------------------------------------------------------------------------------
	public void recuperaLocalitat(Connection connOracle_, String strcodiLocalitat_) {
		// The connection is used for this call only and is not stored on the object.
		icamLog.debug("[Localitat.recuperaLocalitat] inici");
		//Inicialitzem dades
		this._strcodiLocalitat = strcodiLocalitat_;
		//VARIABLES
		Hashtable resultats = new Hashtable();
		RIT_CridaLocalitat_consultar_v01_0 crida = new RIT_CridaLocalitat_consultar_v01_0();
		try{
			// APLEM LA CRIDA 
			resultats = crida.cridaLocalitat_consultar(connOracle_,this._strcodiLocalitat);
				
			// introduim els valors en el TEE
			this._strcodiError = resultats.get("10").toString();
			// Output key 10 carries the status code; only "0" lets the data keys 2 to 9 below be
			// read.
			icamLog.debug("[Localitat.recuperaProv] _strCodiError "+this._strcodiError);
			if (!"0".equals(this._strcodiError)){
				icamLog.debug("[Localitat.recuperaProv] diferente de 0 "+this._strcodiError);
				throw new Exception(this._strcodiError);			
			}
			// Keys 2 to 9 map in order to description, municipality code and name, comarca code
			// and name, modification date, situation and article description.
			this._strdescLocalitat = resultats.get("2").toString();
			this._strcodiMunicipi = resultats.get("3").toString();
			this._strdescMunicipi = resultats.get("4").toString();
			this._strcodiComarca = resultats.get("5").toString();
			this._strdescComarca = resultats.get("6").toString();
			this._dataModi = resultats.get("7").toString();
			this._strsitReg = resultats.get("8").toString();
			this._strdescArt = resultats.get("9").toString();
		}
		catch (Exception error){
			// The message from a non-zero status, a failed call or a missing key becomes the error
			// code here.
			this._strcodiError = error.getMessage();
			icamLog.error("[Localitat.recuperaLocalitat] Error Exception "+error.getMessage(),error);
		}
		icamLog.debug("[Localitat.recuperaLocalitat] fi");
	}	
}
