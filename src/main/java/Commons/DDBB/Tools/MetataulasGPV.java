/*
 * Gives each kind of metadata its own named accessor so callers never pass a raw type code. Every
 * method hands the caller's Connection and one of the private type codes to the inherited
 * getHTDato, getDatos or getHTDatos and returns their result unchanged. No mutable state is kept
 * here, so the calls can be made in any order. Most types get three accessors: a String lookup of
 * one item by code, a Vector for the whole type, and a Hashtable for the whole type.
 */
package Commons.DDBB.Tools;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * All members are static and take the connection as an argument, so nothing here depends on an
 * instance of the class.
 */
public class MetataulasGPV extends MetaTaulas {

  // Tipos de metadatos que se consultaran en las metataulas

  private static final String TIPUSDURADAACTIVITAT = "TDA"; // Tipus duracio
                                                            // activitat
  private static final String TIPUSACTIVITAT = "TAC"; // Tipus activitat
  private static final String TIPUSACTIVITATDEFINI = "TAD"; // Tipus activitat
                                                            // definit
  private static final String TIPUSUNITATFUNCIONAL = "TUF"; // Tipus UF
  /**
   * TPF is the code read by the three getTipusActivitatForzada and getHTTipusActivitatForzada
   * accessors below.
   */
  private static final String TIPUSPROGRAMACIOFORZADA = "TPF"; // Tipus
                                                                // programacio
                                                                // UF FORZADA
  private static final String TIPUSPROCEDENCIAUF = "TPU"; // Tipus procedencia
                                                          // UF
  private static final String SITUACIOBLOCAGENDA = "SBA"; // Situacio bloc
                                                          // agenda

  private static final String PARAMETROS_SISTEMA = "PARSIS"; // Parametros del
                                                             // sistema
  private static final String NOMBREALTRESDATES = "NAD"; // Numero altres dates
  /**
   * TMR and TME, like NAD, are passed both as the type code and as the item code, so each is read
   * as one value keyed by its own code.
   */
  private static final String TEMPSMAXIMRESERVA = "TMR"; // Tiempo maximo
                                                         // reserva.
  private static final String TEMPSMINIMENVIAMENT = "TME"; // Tiempo minimo
                                                           // envio.
  private static final String CODISITUACIOACTIVITAT = "CSA"; // Situacio
                                                             // actividad.
  private static final String AMBIT_GSA = "AMBIT"; // Ambito en el cual reside
                                                   // la aplicacion.
  private static final String ORDENACIOSITUACIOVISITES = "OSV"; // Ordenacion de
                                                                // las
                                                                // situaciones
                                                                // de las
                                                                // visitas.
  private static final String COLORTRAMS = "CTR"; // Color trams

  //
  //TIPUSPROGRAMACIOFORZADA
  //
  public static String getTipusActivitatForzada(Connection conn_, String codigo_) {
    // Same-name overloads differ only by codigo_. With it, one entry of the type is looked up and
    // returned as a String. Without it, the whole type is returned as a Vector.
    return getHTDato(conn_, TIPUSPROGRAMACIOFORZADA, codigo_);
  }

  public static Vector getTipusActivitatForzada(Connection conn_) {
    return getDatos(conn_, TIPUSPROGRAMACIOFORZADA);
  }

  public static Hashtable getHTTipusActivitatForzada(Connection conn_) {
    return getHTDatos(conn_, TIPUSPROGRAMACIOFORZADA);
  }
  
  
  //COLORTRAMS
  public static Hashtable getHTColorsTrams(Connection conn_) {
    // CTR is exposed only in Hashtable form; it has no single-code or Vector accessor.
    return getHTDatos(conn_, COLORTRAMS);
  }
  
  
  //
  //TIPUSUNITATFUNCIONAL
  //
  public static String getTipusUnitatFuncional(Connection conn_, String codigo_) {
    // The caller's codigo_ is passed through untouched, so the accepted codes are whatever the TUF
    // entries hold.
    return getHTDato(conn_, TIPUSUNITATFUNCIONAL, codigo_);
  }

  public static Vector getTipusUnitatFuncional(Connection conn_) {
    return getDatos(conn_, TIPUSUNITATFUNCIONAL);
  }

  public static Hashtable getHTTipusUnitatFuncional(Connection conn_) {
    return getHTDatos(conn_, TIPUSUNITATFUNCIONAL);
  }

  //
  //TIPUSACTIVITATDEFINI
  //
  public static String getTipusActivitatDefinida(Connection conn_, String codigo_) {
    return getHTDato(conn_, TIPUSACTIVITATDEFINI, codigo_);
  }

  public static Vector getTipusActivitatDefinida(Connection conn_) {
    return getDatos(conn_, TIPUSACTIVITATDEFINI);
  }

  public static Hashtable getHTTipusActivitatDefinida(Connection conn_) {
    return getHTDatos(conn_, TIPUSACTIVITATDEFINI);
  }
  
  //
  //  TIPUSDURADAACTIVITAT
  //
  public static String getTipusDuradaActivitat(Connection conn_, String codigo_) {
    return getHTDato(conn_, TIPUSDURADAACTIVITAT, codigo_);
  }

  public static Vector getTipusDuradaActivitat(Connection conn_) {
    return getDatos(conn_, TIPUSDURADAACTIVITAT);
  }

  public static Hashtable getHTTipusDuradaActivitat(Connection conn_) {
    return getHTDatos(conn_, TIPUSDURADAACTIVITAT);
  }

  //
  // TIPUSACTIVITAT
  //
  
  public static String getTipusActivitat(Connection conn_, String codigo_) {
    return getHTDato(conn_, TIPUSACTIVITAT, codigo_);
  }

  public static Vector getTipusActivitat(Connection conn_) {
    return getDatos(conn_, TIPUSACTIVITAT);
  }

  public static Hashtable getHTTipusActivitat(Connection conn_) {
    return getHTDatos(conn_, TIPUSACTIVITAT);
  }


  //
  // TIPUSPROCEDENCIAUF
  //
  
  public static String getTipusProcedenciaUF(Connection conn_, String codigo_) {
    return getHTDato(conn_, TIPUSPROCEDENCIAUF, codigo_);
  }

  public static Vector getTipusProcedenciaUF(Connection conn_) {
    return getDatos(conn_, TIPUSPROCEDENCIAUF);
  }

  public static Hashtable getHTTipusProcedenciaUF(Connection conn_) {
    return getHTDatos(conn_, TIPUSPROCEDENCIAUF);
  }


  //
  // SITUACIOBLOCAGENDA
  //
  
  public static String getSituacioBlocAgenda(Connection conn_, String codigo_) {
    return getHTDato(conn_, SITUACIOBLOCAGENDA, codigo_);
  }

  public static Vector getSituacioBlocAgenda(Connection conn_) {
    return getDatos(conn_, SITUACIOBLOCAGENDA);
  }

  public static Hashtable getHTSituacioBlocAgenda(Connection conn_) {
    return getHTDatos(conn_, SITUACIOBLOCAGENDA);
  }
  
  //
  // PARAMETROS_SISTEMA
  //
  
  public static String getNode(Connection conn_) {
    // Node and environment share the PARSIS type and are told apart only by the fixed item codes
    // "NO" and "EN"; changing either literal changes which parameter is read.
    return getHTDato(conn_, PARAMETROS_SISTEMA, "NO");
  }

  public static String getEntorn(Connection conn_) {
    return getHTDato(conn_, PARAMETROS_SISTEMA, "EN");
  }
  
  //
  // NOMBREALTRESDATES
  //
  
  public static String getNombreAltresDates(Connection conn_) {
    // Uses NAD as both type and item code, so there is no caller-supplied key for this value.
    return getHTDato(conn_, NOMBREALTRESDATES, NOMBREALTRESDATES);
  }
  
  
  /**
   * Returns the TMR value as a String; any numeric conversion is left to the caller.
   */
  public static String getTempsMaximReserva(Connection conn_) {
    return getHTDato(conn_, TEMPSMAXIMRESERVA, TEMPSMAXIMRESERVA);
  } 
  
  /**
   * Same single-value pattern as TMR, using TME for both codes.
   */
  public static String getTempsMinimEnviament(Connection conn_) {
      return getHTDato(conn_, TEMPSMINIMENVIAMENT, TEMPSMINIMENVIAMENT);
    }
  
  //
  // CODISITUACIOACTIVITAT
  //
  
  public static String getSituacioActivitat(Connection conn_, String codigo_) {
    // CSA keeps the full three-accessor pattern: lookup by code, Vector, or Hashtable.
    return getHTDato(conn_, CODISITUACIOACTIVITAT, codigo_);
  }

  public static Vector getSituacioActivitat(Connection conn_) {
    return getDatos(conn_, CODISITUACIOACTIVITAT);
  }

  public static Hashtable getHTSituacioActivitat(Connection conn_) {
    return getHTDatos(conn_, CODISITUACIOACTIVITAT);
  }
  
  
  //
  // AMBITGSA
  //
  
  public static String getDescAmbit(Connection conn_, String strAmbit_) {
    // The ambit code comes from the caller. AMBIT has only this single-value lookup, with no
    // Vector or Hashtable form.
    return getHTDato(conn_, AMBIT_GSA, strAmbit_);
  }
  
  //
  // ORDENACIOSITUACIOVISITES
  //
  
  public static String getOrdenacioVisites(Connection conn_, String codigo_) {
    // The caller chooses a single entry by code, the Vector form or the Hashtable form for OSV.
    // Each of these three reads the same type code.
    return getHTDato(conn_, ORDENACIOSITUACIOVISITES, codigo_);
  }

  public static Vector getOrdenacioVisites(Connection conn_) {
    return getDatos(conn_, ORDENACIOSITUACIOVISITES);
  }

  public static Hashtable getHTOrdenacioVisites(Connection conn_) {
    return getHTDatos(conn_, ORDENACIOSITUACIOVISITES);
  }

}
