/*
 * Runs the sitpk003.localitat_consultar_v01_0 stored call for one localitat code. Input key 1
 * carries the code, and output keys 2 to 10 are seeded with empty strings. CridaServeis executes
 * the call and the result map is returned unchanged. Localitat reads keys 2 to 9 as data and key
 * 10 as the status code.
 */
package Commons.Serveis.Rit;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * The output fields are not filled from the result; they only supply the empty initial values for
 * the output slots.
 */
public class RIT_CridaLocalitat_consultar_v01_0 {
// -----------------------------------------------------------------------------------------
// DECLARACIO DE VARIABLES
// -----------------------------------------------------------------------------------------
	
	// DADES SORTIDA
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

	// LOG4J ICAM
    public static Logger icamLog = Logger.getLogger( RIT_CridaLocalitat_consultar_v01_0.class );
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
  public Hashtable cridaLocalitat_consultar(Connection connOracle_, String strcodiLocalitat_) throws Exception{
  	icamLog.debug("[RIT_CridaLocalitat_consultar_v01_0.cridaLocalitat_consultar] inici");
      	//Inicialitzem dades
      	this._strcodiLocalitat = strcodiLocalitat_;  	
      	try {
      		//VARIABLES  
      		Hashtable paramentrada = new Hashtable();
      		Hashtable paramsortida = new Hashtable();
      		//ENTRADA
      		paramentrada.put("1",this._strcodiLocalitat);
      		//RETORN
      		paramsortida.put("2",this._strdescLocalitat);
      		// The call text has ten placeholders, one for each key: input 1 and outputs 2 to 10.
      		paramsortida.put("3",this._strcodiMunicipi);
      		paramsortida.put("4",this._strdescMunicipi);
      		paramsortida.put("5",this._strcodiComarca);
      		paramsortida.put("6",this._strdescComarca);
      		paramsortida.put("7",this._dataModi);
      		paramsortida.put("8",this._strsitReg);
      		paramsortida.put("9",this._strdescArt);
      		paramsortida.put("10",this._strcodiError);
      		// Crida RIT
      		CridaServeis crida = new CridaServeis("sitpk003.localitat_consultar_v01_0(?,?,?,?,?,?,?,?,?,?)",
          															  							  				paramentrada, 
            																													paramsortida, 
              																												"P");
	    										 		// Executam la crida
	        Hashtable paramresult = crida.executaCrida(connOracle_);
	        // The connection argument is used directly and is not kept in a field.
	        icamLog.debug("[RIT_CridaLocalitat_consultar_v01_0.cridaLocalitat_consultar] fi");
	        // Retornam la resposta
	        return paramresult;

      	} catch (Exception error) {
      		icamLog.error("[RIT_CridaLocalitat_consultar_v01_0.cridaLocalitat_consultar] Error Exception "+error.getMessage(),error);
	 	  	// After logging with the stack trace, the failure is rethrown as a plain Exception
	 	  	// holding only the message, which Localitat stores as its error code.
	 	  	throw new Exception(error.getMessage());
      	}	      		
	}
}
