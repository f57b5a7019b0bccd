/*
 * Supplies a fixed database user, password and centre code chosen by one private environment
 * selector, ENTORN. The three getters repeat the same four-way comparison against the ENTORN_*
 * codes, so adding an environment means extending each getter, and getEntorn reports the selector
 * that drove their choice.
 */
package es.caltelix.icam.framework.comunes.utils;

/**
 * <p>
 * En vez de hacer un conmutador de entornos (con las conexiones a Base de Datos correspondientes) vamos a hard codead la conexión a la base de datos y otros
 * datos
 * </p>
 *
 */
public class HardCodedData {

  public static String ENTORN_ACC = "ACC";

  public static String ENTORN_DES = "DES";

  public static String ENTORN_PROD = "PROD";

  public static String ENTORN_LOCAL = "LOC";

  /**
   * Drives every getter below; with this value each getter returns the acceptance user, password
   * and centre.
   */
  private static String ENTORN = ENTORN_ACC;

  private static String USUARI_LOCAL = "OPS$SICPROD";

  private static String PASSWORD_LOCAL = "<PASSWORD_LOCAL>";

  private static String CENTRE_LOCAL = "BALMES";

  private static String USUARI_DESENVOLUPAMENT = "OPS$SICDES";

  private static String PASSWORD_DESENVOLUPAMENT = "<PASSWORD_DESENVOLUPAMENT>";

  /**
   * Unlike the other environments, the development centre is a number rather than a name.
   */
  private static String CENTRE_DESENVOLUPAMENT = "1";

  private static String USUARI_ACCEPTACIO = "OPS$SICACC";

  private static String PASSWORD_ACCEPTACIO = "<PASSWORD_ACCEPTACIO>";

  private static String CENTRE_ACCEPTACIO = "BALMES";

  private static String USUARI_PRODUCCIO = "OPS$SICPROD";

  private static String PASSWORD_PRODUCCIO = "<PASSWORD_PRODUCCIO>";

  private static String CENTRE_PRODUCCIO = "BALMES";

  /**
   * Matching uses string equality with the public ENTORN_* codes. A selector equal to none of them
   * yields an empty string. The local and production branches return the same user.
   */
  public static String getHardCodedUser() {
    if (ENTORN.equals(ENTORN_LOCAL)) {
      return USUARI_LOCAL;
    } else if (ENTORN.equals(ENTORN_DES)) {
      return USUARI_DESENVOLUPAMENT;
    } else if (ENTORN.equals(ENTORN_ACC)) {
      return USUARI_ACCEPTACIO;
    } else if (ENTORN.equals(ENTORN_PROD)) {
      return USUARI_PRODUCCIO;
    }
    return "";
  }

  /**
   * Uses the same branch order as getHardCodedUser, so the password always pairs with that user.
   */
  public static String getHardCodedPassword() {
    if (ENTORN.equals(ENTORN_LOCAL)) {
      return PASSWORD_LOCAL;
    } else if (ENTORN.equals(ENTORN_DES)) {
      return PASSWORD_DESENVOLUPAMENT;
    } else if (ENTORN.equals(ENTORN_ACC)) {
      return PASSWORD_ACCEPTACIO;
    } else if (ENTORN.equals(ENTORN_PROD)) {
      return PASSWORD_PRODUCCIO;
    }
    return "";
  }

  public static String getHardCodedCentre() {
    if (ENTORN.equals(ENTORN_LOCAL)) {
      return CENTRE_LOCAL;
    } else if (ENTORN.equals(ENTORN_DES)) {
      return CENTRE_DESENVOLUPAMENT;
    } else if (ENTORN.equals(ENTORN_ACC)) {
      return CENTRE_ACCEPTACIO;
    } else if (ENTORN.equals(ENTORN_PROD)) {
      return CENTRE_PRODUCCIO;
    }
    return "";
  }

  public static String getEntorn() {
    return ENTORN;
  }

}
