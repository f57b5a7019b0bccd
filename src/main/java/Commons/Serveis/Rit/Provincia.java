/*
 * Looks up a province by code through RIT_CridaProvincia_consultar_v01_0 and holds the returned
 * code, situation and description for the getters. Call recuperaProv first. getCodiError is "0"
 * after a successful lookup; otherwise it holds the exception message, and the failure is logged.
 */
package Commons.Serveis.Rit;

import java.sql.Connection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class Provincia {
	// -----------------------------------------------------------------------------------------
	// DECLARACIO DE VARIABLES
	// -----------------------------------------------------------------------------------------
	
	private String _strcodiProv = "";
	private String _strsitReg = "";
	private String _strdescProv = "";
	private String _strCodiError = "";
	
	public static Logger icamLog = Logger.getLogger( Provincia.class );
	// -----------------------------------------------------------------------------------------
	// FUNCIONS DE CARREGA
	// -----------------------------------------------------------------------------------------
	public String getCodiProv() {
		return this._strcodiProv;
	}

	public String getSitReg(){
			return this._strsitReg;
	}
	public String getDescProv(){
			return this._strdescProv;
	}
	public String getCodiError(){
			return this._strCodiError;
	}
	
	// -----------------------------------------------------------------------------------------
	// FUNCIO PRINCIPAL
	// -----------------------------------------------------------------------------------------

	public void recuperaProv(Connection connOracle_, String codiProv_){
		// The code passed in is stored before the call, so getCodiProv still shows it if the
		// lookup fails.
		icamLog.debug("[Provincia.recuperaProv] inici");
		//Inicialitzem dades
		this._strcodiProv = codiProv_;
		//VARIABLES
		Hashtable resultats = new Hashtable();
		try{
			RIT_CridaProvincia_consultar_v01_0 crida = new RIT_CridaProvincia_consultar_v01_0();
			// APLEM LA CRIDA 
			resultats = crida.cridaProvincia_consultar(connOracle_, this._strcodiProv);
				
			// introduim els valors en el TEE
			this._strCodiError = resultats.get("4").toString();
			icamLog.debug("[Provincia.recuperaProv] _strCodiError "+this._strCodiError);
			// Status comes from output key 4, and only "0" lets the data be read. Key 1 then
			// replaces the caller's province code with the returned one, key 2 gives the situation
			// and key 3 the description.
			if (!"0".equals(this._strCodiError)){
				icamLog.debug("[Provincia.recuperaProv] diferente de 0 "+this._strCodiError);
				throw new Exception(this._strCodiError);
			}
			// introduim els valors en el TEE
			this._strcodiProv = resultats.get("1").toString();
			this._strsitReg = resultats.get("2").toString();
			this._strdescProv = resultats.get("3").toString();
		}
		catch (Exception error){
			// A non-zero status, a failed call and a missing key all land here, and the message
			// becomes the error code.
			this._strCodiError = error.getMessage();
			icamLog.error("[Provincia.recuperaProv] Error Exception "+error.getMessage(),error);
		}
		icamLog.debug("[Provincia.recuperaProv] fi");
	}
}
