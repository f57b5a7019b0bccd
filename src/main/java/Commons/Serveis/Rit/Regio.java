/*
 * Looks up a region by code through RIT_CridaRegio_consultar_v01_0 and keeps the outcome for the
 * getters. recuperaRegioSani must run first. getCodiError is "0" on success and otherwise holds
 * the exception message; nothing is logged or rethrown.
 */
package Commons.Serveis.Rit;

import java.sql.Connection;
import java.util.Hashtable;

public class Regio {
// -----------------------------------------------------------------------------------------
// DECLARACIO DE VARIABLES
// -----------------------------------------------------------------------------------------
	// CONNEXIO ORACLE
    private Connection _connOracle = null;

    // DADES SORTIDA
    private String _strcodiRegio = "";
  	private String _strsitReg = "";
  	private String _strdescRegio = "";
  	private String _strcodiError = "";

// -----------------------------------------------------------------------------------------
// FUNCIONS DE CARREGA
// -----------------------------------------------------------------------------------------
  public String getCodiRegio(){
  	return this._strcodiRegio;
  }

  	public String getSitRegio(){
  		return this._strsitReg;
  	}
  	public String getDescRegio(){
  		return this._strdescRegio;
  	}
  	public String getCodiError(){
  		return this._strcodiError;
  	} 

// -----------------------------------------------------------------------------------------
// FUNCIO PRINCIPAL
// -----------------------------------------------------------------------------------------
	public void recuperaRegioSani(Connection connOracle_, String strcodiRegio_) {

		//Inicialitzem dades
		this._connOracle = connOracle_;
		// The region code returned by getCodiRegio is always the caller's, never one from the
		// result.
		this._strcodiRegio = strcodiRegio_;
		//VARIABLES
		Hashtable resultats = new Hashtable();
		RIT_CridaRegio_consultar_v01_0 crida = new RIT_CridaRegio_consultar_v01_0();
		try {

			// APLEM LA CRIDA 
			resultats = crida.cridaRegio_consultar(this._connOracle, this._strcodiRegio);
				
			// introduim els valors en el TEE
			this._strcodiError = resultats.get("4").toString();
			// Key 4 is the status; any value but "0" is thrown, so the situation and description
			// are not read.
			if (!"0".equals(this._strcodiError)){
				throw new Exception(this._strcodiError);
			}
			this._strsitReg = resultats.get("2").toString();
			this._strdescRegio = resultats.get("3").toString();

		}
		catch (Exception error){
			// A non-zero status, a failed call and a missing key all end here, leaving the message
			// as the error code.
			this._strcodiError = error.getMessage();
		}
	}
}
