/*
 * Looks up error texts and error codes by key in a single resource bundle loaded when the class is
 * initialised, with a fixed fallback for each kind of lookup.
 */
package sic.gpv.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ValidadorBase {

  /**
   * Logger annex a la classe.
   */
  public static IcamLogger icamLog = IcamLogger.getInstance(ValidadorBase.class);
  /**
   * Loaded once for all callers; if the bundle cannot be found, initialising the class fails.
   */
  private static ResourceBundle apps =
    ResourceBundle.getBundle("gpv.validador.ValidadorResources");

  /**
   * Any lookup failure, including a null key, yields the generic Catalan message instead of
   * throwing.
   */
  public static String getDescripcioError(String codiError) {

    String descripcioError = null;
    try
    {
      descripcioError = apps.getString(codiError);

    } catch (MissingResourceException mre)
    {
      icamLog.error("No se encuentra el codigo de error: " + codiError, mre);
      descripcioError = "La seva petició no es pot atendre en aquests moments";
    } catch (Exception e)
    {
      icamLog.error("No es posible recuperar el codigo de error: " + codiError, e);
      descripcioError = "La seva petició no es pot atendre en aquests moments";
    }
    return descripcioError;
  }

  /**
   * Strips only space characters before the lookup, e.g. "E 12 3" becomes key "E123"; a missing
   * key yields "999", and a null argument throws NullPointerException at the loop.
   */
  public static String getCodiError(String codiError) {
    String sCadenaSinBlancos = "";
    icamLog.debug("*********CODI ERROR =" + codiError);

    // Eliminem els espais en blanc de la cadena
    for (int x = 0; x < codiError.length(); x++)
    {
      if (codiError.charAt(x) != ' ') {
        sCadenaSinBlancos = sCadenaSinBlancos + codiError.charAt(x);
      }
    }

    icamLog.debug("*********CODI ERROR =" + sCadenaSinBlancos);

    String descripcioError = null;
    try
    {
      descripcioError = apps.getString(sCadenaSinBlancos);

    } catch (MissingResourceException mre)
    {
      icamLog.error("No se encuentra el codigo de error: " + codiError);
      descripcioError = "999";
    } catch (Exception e)
    {
      icamLog.error("No es posible recuperar el codigo de error: " + codiError);
      descripcioError = "999";
    }
    return descripcioError;
  }

}
