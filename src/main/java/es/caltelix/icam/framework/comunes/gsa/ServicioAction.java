package es.caltelix.icam.framework.comunes.gsa;

import Commons.Serveis.Gsa.GsaPortal;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 
 * Superclase para aprovechar los métodos genéricos suministrados por el framework pero para GSA.
 * 
 *
 */
public class ServicioAction extends IcamDispatchAction {

  /**
   * Añadidos los tratamientos básicos en el mapa para el método genérico
   */
  protected Map getKeyMethodMap() {
    // Maps the button's message key to the handler method name. Only inici is registered.
    Map map = new HashMap();
    map.put("button.inici", "inici");
    return map;
  }

  public void generaGsa(HttpServletRequest request) throws IOException, ServletException {
    icamLog.debug("[ServicioAction.generaGsa] Inici");
    Hashtable htValors = null;
    Commons.Serveis.Gsa.GsaBeans gsaBean = null;
    Vector vecAmbits = null;
    Vector vecValors = new Vector();
    GeneraGsaMgr generaGsaMgr = null;
    GsaPortal gp = new GsaPortal(request);
    generaGsaMgr = new GeneraGsaMgr();
    // Removed first so a bean from an earlier request never survives. It is stored again at the
    // end even when a model or business exception left gsaBean null or partly filled. Any other
    // exception propagates and leaves no GSABEAN.
    request.getSession().removeAttribute("GSABEAN");
    Hashtable htAmbitosValores = null;
    try {
      gsaBean = generaGsaMgr.getGsaBean(gp);
      // Llenamos el Bean con los valores obtenidos desde la base de datos
      htValors = generaGsaMgr.cridaGsaValorsAccess(gsaBean);
      gsaBean.setGsa(htValors.get("10").toString());
      htAmbitosValores = generaGsaMgr.getAmbitosValores(gsaBean);
      gsaBean.setCodisValorsAmbits(htAmbitosValores);
      // A failure loading the descriptions is only logged. vecAmbits then stays null, and the
      // session's vecAmbits and vecValors keep their previous values.
      try {
        // Recuperamos las descripciones de los ámbitos
        vecAmbits = generaGsaMgr.rellenaDescripcionesDeAmbitos(htAmbitosValores);
      }
      catch (Exception e) {
        icamLog.error("[ServicioAction.generaGsa] Error Exception " + e.getMessage(), e);
        e.printStackTrace();
      }
      if ((vecAmbits != null) && (vecAmbits.size() > 0)) {
        // Holds the values of the first ambit, looked up by its "codi". Sorting the full subList
        // reorders this same Vector in place, including inside htAmbitosValores, so its elements
        // must be mutually comparable.
        vecValors = ((Vector) htAmbitosValores.get(((Hashtable) vecAmbits.elementAt(0)).get("codi").toString()));
        // Ordenamos los valores
        Collections.sort(vecValors.subList(0, vecValors.size()));
        // Los pondremos en session para que los datos persistan entre peticiones
        request.getSession().setAttribute("vecAmbits", vecAmbits);
        request.getSession().setAttribute("vecValors", vecValors);
      } // Fi if (vecAmbits != null && vecAmbits.size() > 0)
    } // Fi try
    catch (IcamModelException ime) {
      icamLog.error("[ServicioAction.generaGsa] Error IcamModelException " + ime.getMessage(), ime);
    } // Fi catch (IcamModelException ime)
    catch (IcamBusinessException ibe) {
      icamLog.error("[ServicioAction.generaGsa] Error IcamBusinessException " + ibe.getMessage(), ibe);
    } // Fi catch (IcamBusinessException ibe)
    // Ponemos el bean en session.
    request.getSession().setAttribute("GSABEAN", gsaBean);
  }

  /**
   * Replaces GSABEAN with a property copy in a new GsaBeans. If the copy fails, for example
   * because GSABEAN is null, the new bean is still stored, holding only what was copied before the
   * failure.
   */
  public void generaGsaIIT(HttpServletRequest request) throws IOException, ServletException {
    generaGsa(request);
    Commons.Serveis.Gsa.GsaBeans gb = new Commons.Serveis.Gsa.GsaBeans();
    try {
      BeanUtils.copyProperties(gb, request.getSession().getAttribute("GSABEAN"));
    } catch (Exception e) {
      log.error("[ServicioAction.generaGsaIIT] Error Exception " + e.getMessage(), e);
    }

    request.getSession().setAttribute("GSABEAN", gb);

  }

}
