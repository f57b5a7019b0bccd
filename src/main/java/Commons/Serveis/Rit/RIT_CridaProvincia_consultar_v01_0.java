/*
 * Runs sitpk008.PROVINCIA_CONSULTAR_V01_0 for a province code through CridaServeis and returns the
 * result map unchanged. Provincia reads keys 1 to 3 as data and key 4 as the status.
 */
package Commons.Serveis.Rit;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Only _strcodiProv changes here, and it feeds both key-1 entries; the other fields just seed
 * output slots.
 */
public class RIT_CridaProvincia_consultar_v01_0 {
	// -----------------------------------------------------------------------------------------
	// DECLARACIO DE VARIABLES
	// -----------------------------------------------------------------------------------------

	// DADES ENTRADA
	private String _strcodiProv = "";

	// DADES SORTIDA
	private String _strsitReg = "";
	private String _strdescProv = "";
	private String _strcodiRetorn = "";

	// LOG4J ICAM
    public static Logger icamLog = Logger.getLogger( RIT_CridaProvincia_consultar_v01_0.class );
	// -----------------------------------------------------------------------------------------
	// FUNCIO DE CARREGA
	// -----------------------------------------------------------------------------------------

	// -----------------------------------------------------------------------------------------
	//    
	//      PARAMETRES ENTRADA : PARAMENTRES DE ENTRADA A LA CRIDA
	//
	//      FUNCIO PRINCIPAL ***
	//
	// -----------------------------------------------------------------------------------------
	public Hashtable cridaProvincia_consultar(Connection connOracle_, String strcodiProv_) throws Exception {
		icamLog.debug("[RIT_CridaProvincia_consultar_v01_0.cridaProvincia_consultar] inici");
		// Inicialitzem dades
		this._strcodiProv = strcodiProv_;
		try {
			// VARIABLES 
			Hashtable paramentrada = new Hashtable();
			// Key 1 goes into both maps, as input and as an output slot seeded with the same code,
			// so the result can carry the province code back; keys 2 to 4 start empty.
			Hashtable paramsortida = new Hashtable();
			// ENTRADA
			paramentrada.put("1", this._strcodiProv);
			// RETORN
			paramsortida.put("1", this._strcodiProv);
			paramsortida.put("2", this._strsitReg);
			paramsortida.put("3", this._strdescProv);
			paramsortida.put("4", this._strcodiRetorn);
			// crida RIT
			CridaServeis crida = new CridaServeis(
					"sitpk008.PROVINCIA_CONSULTAR_V01_0(?,?,?,?)",
					paramentrada, paramsortida, "P");
			// executem la crida
	        Hashtable paramresult = crida.executaCrida(connOracle_);
	        // The result map is returned as CridaServeis produced it; checking status key 4 is
	        // left to the caller.
	        icamLog.debug("[RIT_CridaProvincia_consultar_v01_0.cridaProvincia_consultar] fi");
			// retornam la resposta
			return paramresult;
		} catch (Exception error) {
			// Failures are logged at debug level with the stack trace and rethrown as a plain
			// Exception carrying only the message.
			icamLog.debug("[RIT_CridaProvincia_consultar_v01_0.cridaProvincia_consultar] Error Exception "+error.getMessage(),error);
			throw new Exception(error.getMessage());
		}
	}
}
