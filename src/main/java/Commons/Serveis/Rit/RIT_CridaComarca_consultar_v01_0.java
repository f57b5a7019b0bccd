/*
 * Wraps the sitpk002.comarca_consultar_v01_0 stored call. It puts the comarca code in an input
 * map, seeds four output slots with empty strings, and runs the call through CridaServeis on the
 * given connection. The result map is returned as is, and Comarca reads keys 2 to 5 from it.
 */
package Commons.Serveis.Rit;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class RIT_CridaComarca_consultar_v01_0 {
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
	private String	_strcodiError ="";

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
  public Hashtable cridaComarca_consultar(Connection connOracle_, String strcodiCormarca_) throws Exception{
      	//Inicialitzem dades
      	this._connOracle = connOracle_;
      	// The connection and code are kept in fields and read back from them for the call below.
      	this._strcodiComarca = strcodiCormarca_;	      	
      	try {
      		//VARIABLES  
	  		Hashtable paramentrada = new Hashtable();
	  		Hashtable paramsortida = new Hashtable();
	  		//ENTRADA
	  		paramentrada.put("1",this._strcodiComarca);
	  		//RETORN
	  		paramsortida.put("2",this._strdescComarca);
	  		// Input key 1 and output keys 2 to 5 give one key for each of the five placeholders in
	  		// the call text; the empty-string fields only seed the output slots.
	  		paramsortida.put("3",this._strdataModi);
	  		paramsortida.put("4",this._strsitReg);
	  		paramsortida.put("5",this._strcodiError);
	  		// Crida RIT
	  		CridaServeis crida = new CridaServeis("sitpk002.comarca_consultar_v01_0(?,?,?,?,?)",
	    										 														paramentrada, 
	      																			paramsortida, 
	          																		"P");
      	// Executam la crida
        return crida.executaCrida(this._connOracle);

   		} catch (Exception error) {
		 	  // Any failure is rethrown as a plain Exception with only the original message, which
		 	  // Comarca then stores as its error code.
		 	  throw new Exception(error.getMessage());
		}
	}
}
