package gea.serveiExtern.webservice;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Clase que gestiona los códigos de error del Validador
 * 
 *
 */

public class ValidadorBase {

  

  public static IcamLogger icamLog = IcamLogger.getInstance(ValidadorBase.class);
  /**
   * Loaded once when the class is initialised. If the bundle is missing, class initialisation
   * fails and no method here can be used.
   */
  private static ResourceBundle apps = ResourceBundle.getBundle("gea.serveiExtern.webservice.ValidadorResources");

  
                            
  /**
   * Devuelve la descripcion de un error a partir de su codigo
   * 
   * @param codiError : codigo de error
   * 
   * @return descripcioError : descripcion del error
   */
  public static String getDescripcioError(String codiError)
    {
        // Any failure, including a missing key or a null code, returns the generic message instead
        // of throwing.
        String descripcioError = null;
        try
		{
			descripcioError = apps.getString(codiError);
        }
        catch(MissingResourceException mre)
        {
			icamLog.error("No se encuentra el codigo de error: " + codiError, mre);
			descripcioError = "La seva petici\u00f3 no es pot atendre en aquests moments";
        }
        catch(Exception e)
        {
			icamLog.error("No es posible recuperar el codigo de error: " + codiError, e);
			descripcioError = "La seva petici\u00f3 no es pot atendre en aquests moments";
        }
		
        return descripcioError;
        
    }
    
    
  /**
   * Devuelve la descripcion simplificada de un error a partir de su codigo
   * 
   * @param codiError : codigo de error
   * 
   * @return descripcioError : descripcion del error
   */
  public static String getCodiError(String codiError)
    {
        String descripcioError = null;
        String sCadenaSinBlancos = "";
        	icamLog.debug("*********CODI ERROR =" + codiError);
			// Only plain spaces are removed, for example " E 01 " becomes "E01". A null code
			// throws NullPointerException here, outside the try.
			for ( int x = 0 ; x < codiError.length() ; x++ ) {
		        if ( codiError.charAt(x) != ' ' ) { //Si no es un blanco
		        	sCadenaSinBlancos = sCadenaSinBlancos + codiError.charAt(x);
		        }
		    }
			icamLog.debug("*********CODI ERROR =" + sCadenaSinBlancos);
        try
		{
			descripcioError = apps.getString(sCadenaSinBlancos);
        }
        catch(MissingResourceException mre)
        {
			icamLog.error("No se encuentra el codigo de error: " + codiError);
			// A missing code maps to "999", so callers always get a code back.
			descripcioError = "999";
        }
        catch(Exception e)
        {
			icamLog.error("No es posible recuperar el codigo de error: " + codiError);
			descripcioError = "999";
        }
        return descripcioError;
        
    }
       
  

  
}
