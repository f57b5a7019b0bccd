package es.caltelix.icam.framework.comunes.gsa;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import sic.USUARISProperties;
import sic.Utils;

/**
 * <p>
 * Gestiona la consulta de los diferentes perfiles de un usuario que ICAM tiene registrados en su DB independientemente de la ubicación del usuario o CS.
 * </p>
 * <p>
 * Devuelve constantes int con el tipo de perfil o rol del usuario y también permite consultar si es un perfil determinado.
 * </p>
 */
public class Perfiles {

  private static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);

  /**
   * Profile codes. The fallback 100 that recuperaPerfil uses on error is not one of them.
   */
  public final static int DIRECTORGENERAL = 10;

  public final static int GERENTE = 20;

  public final static int SUBAVALMEDIQUES = 30;

  public final static int SUBQUALITATRES = 31;

  public final static int CAPSERVEI = 40;

  public final static int EMPRESESCONSULTORES = 41;

  public final static int UNITATADMINCENTRAL = 42;

  public final static int METGE = 50;

  public final static int CONSULTOR = 51;

  public final static int ATENCIOUSUARI = 60;

  public final static int ARXIUCENTRAL = 61;

  public final static int ADMINISTRATIUATENCIOUSUARI = 70;

  public final static int ADMINISTRATIUMEDIC = 71;

  public final static int ADMINISTRATIUARXIU = 72;

  private int perfil;

  /**
   * Reads the "rol" session attribute, not the "PERFIL" one cached by recuperaPerfil. A missing
   * attribute makes parseInt throw NumberFormatException, and a non-String value fails the cast.
   */
  public int getPerfil(HttpServletRequest request) {
    // El perfil se toma del atributo "rol" de la sesión
    setPerfil(Integer.parseInt((String) request.getSession().getAttribute("rol")));
    return perfil;
  }

  public Perfiles() {
    perfil = 0;
  }

  /**
   * The request is not read, so perfil stays 0 until getPerfil is called.
   */
  public Perfiles(HttpServletRequest request) {
    perfil = 0;
  }

  private void setPerfil(int aPerfil) {
    this.perfil = aPerfil;
  }

  /**
   * Centre takes precedence: unitatFuncional is used only when centre is null or empty, and with
   * both absent the call fails. Inputs go under keys "1" and "2". Outputs come back under "3" (the
   * level) and "4" (the error code, "0" on success).
   */
  private static int obteNivell(String medico, String centre, String unitatFuncional) throws IcamModelException {

    int nivell = 0;
    CridaServeis crida = null;
    HashMap paramEntrada = new HashMap();
    HashMap paramSortida = new HashMap();

    try {

      Connection conn = ConnectionDispenserThread.getConnection();

      if (((centre != null) && (!"".equals(centre)))) {
        paramEntrada.put("1", medico);
        paramEntrada.put("2", centre);

        paramSortida.put("3", new String());
        paramSortida.put("4", new String());

        icamLog.debug("Obtenint perfil amb parametres: " + medico + " " + centre);

        crida = new CridaServeis("geapk090.OBTENIR_NIVELL(?,?,?,?)", paramEntrada, paramSortida, "P");
        HashMap res = crida.executaCrida(conn);

        // The level is parsed before the error code is checked. A non-numeric level therefore
        // fails with NumberFormatException even when the call reported an error.
        nivell = Integer.parseInt((String) res.get("3"));

        String error = (String) res.get("4");
        if (!error.equals("0")) {
          throw new IcamModelException("Error al recuperar el perfil del medico: " + medico);
        }
      } else {
        if (((unitatFuncional != null) && !("".equals(unitatFuncional))) ) {
         
        	paramEntrada.put("1", medico);
        	paramEntrada.put("2", unitatFuncional);

        paramSortida.put("3", new String());
        paramSortida.put("4", new String());

        icamLog.debug("Obtenint perfil amb parametres: " + medico + " " + unitatFuncional);

        crida = new CridaServeis("geapk090.OBTENIR_NIVELL_UF(?,?,?,?)", paramEntrada, paramSortida, "P");
        HashMap res = crida.executaCrida(conn);

        nivell = Integer.parseInt((String) res.get("3"));

        String error = (String) res.get("4");
        if (!error.equals("0")) {
          throw new IcamModelException("Error al recuperar el perfil del medico: " + medico);
        }
        }else{
        	throw new IcamModelException("Error al recuperar el perfil del medico sin UF y sin Centro: " + medico);
        }
      }
    } catch (Exception se) {
      // Every failure is logged here, including the IcamModelException thrown above. It is then
      // rethrown as a new IcamModelException that carries only the message.
      icamLog.error("Error al recuperar el perfil del medico: " + medico + ", " + se.getMessage(), se);
      throw new IcamModelException(se.getMessage());
    }

    return nivell;
  }

  /**
   * <p>
   * Recupera el perfil del médico a partir de la GsaBeans, si se ha obtenido un error, devolverá un valor incorrecto
   * </p>
   * 
   * @param request el objeto HTTP Request
   * @param gsaBean GSA Bean recuperado anteriormente
   * @return <p>
   *         un entero con el tipo de perfil o rol del usuario
   *         </p>
   */
  public static int recuperaPerfil(HttpServletRequest request, GsaBeans gsaBean) {

    int nivell = 0;

    // The level is cached as a String under "PERFIL" for the session. Once it is set, including
    // the fallback 100, later calls never query the database again.
    if (((String) request.getSession().getAttribute("PERFIL")) == null) {
      try {
        nivell = obteNivell(gsaBean.getUsuari(), gsaBean.getCentre(), gsaBean.getUnitatFuncional());
        request.getSession().setAttribute("PERFIL", String.valueOf(nivell));

      } catch (Exception e) {
        // Any failure, including a null gsaBean, yields 100, and that value is cached.
        nivell = 100;
        request.getSession().setAttribute("PERFIL", String.valueOf(nivell));
      }
    } else {
      nivell = Integer.parseInt((String) request.getSession().getAttribute("PERFIL"));
    }

    return nivell;

  }

  /**
   * <p>
   * Recupera el perfil del médico a partir de la GsaBeans, si se ha obtenido un error, devolverá un valor incorrecto
   * </p>
   * 
   * @param request el objeto HTTP Request
   * @param gsaBean GSA Bean recuperado anteriormente
   * @return <p>
   *         un entero con el tipo de perfil o rol del usuario
   *         </p>
   */
  public static int recuperaPerfil(HttpServletRequest request, Commons.Serveis.Gsa.GsaBeans gsaBean) {

    int nivell = 0;

    // Uses the same session cache as the other overload.
    if (((String) request.getSession().getAttribute("PERFIL")) == null) {
      try {
        nivell = obteNivell(gsaBean.getUsuari(), gsaBean.getCentre(), gsaBean.getUnitatFuncional());
        request.getSession().setAttribute("PERFIL", String.valueOf(nivell));

      } catch (IcamModelException e) {
        // Only IcamModelException is caught. obteNivell wraps its own failures in it, but an
        // exception thrown while reading gsaBean propagates and nothing is cached.
        nivell = 100;
        request.getSession().setAttribute("PERFIL", String.valueOf(nivell));
      }
    } else {
      nivell = Integer.parseInt((String) request.getSession().getAttribute("PERFIL"));
    }

    return nivell;

  }

  /**
   * True only when TE_NIVELL returns "1". The check uses the centre alone, never the
   * unitatFuncional. Any other value, an empty result or any exception gives false.
   */
  public static boolean tePerfilDeterminat(HttpServletRequest request, GsaBeans gsaBean, int perfil) {
    String tePerfil = "0";
    CridaServeis crida = null;
    Hashtable paramEntrada = new Hashtable();
    boolean nivellTrobat = false;
    try {
      String query = "select geapk090.TE_NIVELL(?,?,?) NIVELL from dual";
      Connection conn = ConnectionDispenserThread.getConnection();
      paramEntrada.put("1", gsaBean.getUsuari());
      paramEntrada.put("2", gsaBean.getCentre());
      // The profile is sent as its decimal text, e.g. CAPSERVEI as "40".
      paramEntrada.put("3", new Integer(perfil).toString());
      ArrayList sortida = CridaSelect.executar(conn, query, paramEntrada);
      Hashtable resultat = (Hashtable) sortida.get(0);
      tePerfil = (String) resultat.get("NIVELL");
      if ("1".equals(tePerfil)) {
        nivellTrobat = true;
      } // Fi if("1".equals(tePerfil))
    } catch (Exception e) {
      icamLog.error("[Perfil.tePerfilDeterminat] Exception " + Utils.getStackTrace(e), e);
      nivellTrobat = false;
    }

    return nivellTrobat;
  }

  /**
   * <p>
   * Indica si el usuario figura en la propiedad "usuaris" del properties USUARIS.
   * </p>
   *
   */
  public boolean permetManteniment(String codiUsuari) {
    // Matching is by whole code, delimited by non-alphanumeric characters in the property value. A null
    // codiUsuari ends in the catch and returns false.
    try {
      String usuaris = USUARISProperties.getPropiedad("usuaris");
      if (usuaris == null || "".equals(usuaris)) {
        return false;
      } // Fi if(usuaris==null || "".equals(usuaris))
      if (!conteCodi(usuaris, codiUsuari)) {
        return false;
      } // Fi if(!conteCodi(usuaris, codiUsuari))
    } catch (Exception e) {
      icamLog.error("[Perfiles.permetManteniment] Exception " + Utils.getStackTrace(e), e);
      return false;
    }

    return true;
  }

  private static boolean conteCodi(String llista, String codi) {
    int idx = llista.indexOf(codi);
    while (idx != -1) {
      int fi = idx + codi.length();
      boolean iniciOk = idx == 0 || !Character.isLetterOrDigit(llista.charAt(idx - 1));
      boolean fiOk = fi == llista.length() || !Character.isLetterOrDigit(llista.charAt(fi));
      if (iniciOk && fiOk) {
        return true;
      }
      idx = llista.indexOf(codi, idx + 1);
    }
    return false;
  }

}
