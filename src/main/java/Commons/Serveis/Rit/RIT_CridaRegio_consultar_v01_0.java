/*
 * Wraps the sitpk004.regio_consultar_v01_0 stored call. The region code goes in under input key 1,
 * output keys 2 to 4 are seeded with empty strings, and CridaServeis runs the call on the given
 * connection. The result map is returned, and Regio reads the situation, the description and the
 * status in key 4 from it.
 */
package Commons.Serveis.Rit;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class RIT_CridaRegio_consultar_v01_0 {
// -----------------------------------------------------------------------------------------
// DECLARACIO DE VARIABLES
// -----------------------------------------------------------------------------------------

	// CONNEXIO ORACLE
	private Connection _connOracle = null;

	// DADES SORTIDA
	private String	_strcodiRegio = "";
	private String	_strsitReg = "";
	private String	_strdescRegio = "";
	private String	_strcodiError = "";
	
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
   	public Hashtable cridaRegio_consultar(Connection connOracle_, String strcodiRegio_) throws Exception{
      	// Inicialitzem dades
     	this._connOracle = connOracle_;
      	// The connection and code are held in fields and read back from them for the call.
      	this._strcodiRegio = strcodiRegio_;
      	try {
      		// VARIABLES   
      		Hashtable paramentrada = new Hashtable();
      		Hashtable paramsortida = new Hashtable();
      		// ENTRADA
      		paramentrada.put("1",this._strcodiRegio);
      		// RETORN
      		paramsortida.put("2",this._strsitReg);
      		// Input key 1 and output keys 2 to 4 account for the four placeholders in the call
      		// text.
      		paramsortida.put("3",this._strdescRegio);
      		paramsortida.put("4",this._strcodiError);		  		 
      		// Crida RIT
      		CridaServeis crida = new CridaServeis("sitpk004.regio_consultar_v01_0(?,?,?,?)",
          			  														paramentrada, 
            																paramsortida, 
              																"P");
      		// Executam la crida
	        return crida.executaCrida(this._connOracle);

      	} catch (Exception error) {
      		// Failures are rethrown as a plain Exception with only the original message.
      		throw new Exception(error.getMessage());
      	}	
	}
}
