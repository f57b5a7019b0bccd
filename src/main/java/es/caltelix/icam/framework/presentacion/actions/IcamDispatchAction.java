/*
 * Provides a Struts LookupDispatchAction base that works with a user-context bean kept in the HTTP
 * session under the GSABEAN attribute, and turns exceptions into ActionErrors. The session is the
 * shared state. The generar* methods build the bean from request parameters or defaults and store
 * it, but only on Windows with the icam.local system property set. getGsa, getGsaBean and inici
 * read the bean back, so in local mode a generar* call must run earlier in the same session for
 * them to find it. tratamientoExcepcion picks the error property and key by exception type.
 */
package es.caltelix.icam.framework.presentacion.actions;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.gsa.GsaBeans;
import es.caltelix.icam.framework.comunes.utils.HardCodedData;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.exceptions.IcamSystemException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.LookupDispatchAction;

import sic.Utils;

public class IcamDispatchAction extends LookupDispatchAction {
	/**
	 * One static logger is shared by every instance and subclass; each message repeats the method
	 * name in brackets so the source can be found.
	 */
	public static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);
	/**
	 * Nombre del atributo de sesion que contiene el bean GSA
	 */
	public static final String GSABEAN = "GSABEAN";
	Stack formsStack = null;
	Integer formLastId = null;
	String tornar = null;
	/**
	 * Retorna el objeto GSA guardado en la sesion
	 * 
	 * @param request
	 * @return
	 */
	public GsaBeans getGsa(HttpServletRequest request) {
		// Returns the session object itself, or null when nothing is stored under GSABEAN, so
		// changes made by the caller affect the session copy.
		return (GsaBeans) request.getSession().getAttribute(GSABEAN);
	}

	/**
	 * BeanUtils.copyProperties fills a fresh GsaBeans from the session bean, so callers get a
	 * separate object. The result is null when the attribute is absent or the copy throws, and
	 * callers must check for null.
	 */
	public GsaBeans getGsaBean(HttpServletRequest request) {
		GsaBeans gb = new GsaBeans();

		try {
			if (request.getSession().getAttribute(GSABEAN) != null) {
				BeanUtils.copyProperties(gb, request.getSession().getAttribute(GSABEAN));
			}
			else {
				icamLog.debug("[IcamDispatchAction.getGsaBean]: GSABEAN NULL en sesión");
                gb = null;
			}
		} catch (Exception e) {
			// On a failed copy, this logs the stored attribute and then the name of every session
			// attribute. The nested try lets the original stack trace still be logged even if
			// listing the names fails.
			icamLog.debug("[IcamDispatchAction.getGsaBean]: GSABEAN "+ request.getSession().getAttribute(GSABEAN));
			try {
				Enumeration enumeration = request.getSession().getAttributeNames();
				while(enumeration.hasMoreElements()){
					Object o = enumeration.nextElement();
					icamLog.debug("[IcamDispatchAction.getGsaBean]: Atributo de session:  "+ o);
				}
			} catch (Exception ex) {
				icamLog.debug("[IcamDispatchAction.getGsaBean]" + Utils.getStackTrace(ex));
			}
			icamLog.debug("[IcamDispatchAction.getGsaBean]" + Utils.getStackTrace(e));
			gb = null;
		}

		return gb;
	}
	/**
	 * Retorna una cadena vacia cuando el argumento sea null
	 * 
	 * @param value_
	 * @return
	 */
	protected String Nvl(String value_) {
		// Null becomes "", and any other value, empty or not, is returned unchanged.
		if (value_ == null) {
			return "";
		} else {
			return value_;
		}
	}

	/**
	 * Acts as a guard entry point: a missing or uncopyable session bean is turned into an
	 * IOException. Otherwise it returns an ActionForward with no path set.
	 */
	public ActionForward  inici(ActionMapping mapping, ActionForm form, HttpServletRequest  request, HttpServletResponse response) throws IOException, ServletException {
        // Leer de la sesion el GSABEAN
		GsaBeans gsabean = null;
		gsabean = getGsaBean(request);
		if (gsabean == null) {
			icamLog.error("[IcamDispatchAction.getGsaBean]Error accediendo a datos de gsa: "+ gsabean);
			throw new IOException("Error accediendo a datos de gsa");
		}
		return new ActionForward();
	}
	/**
	 * generarGsaBeanLocal 
	 * Guarda en la sesion un gsabean para utilizar cuando se desea trabajar con la
	 * aplicación en el puesto local.
	 * Solo actua en Windows arrancado con -Dicam.local=true.
	 * @param request
	 */
	protected void generarGsaBeanLocal(HttpServletRequest request) {
		String usuari, password, perfil, aplicacio, colegiado, ufu_cuf;
				
		// Boolean.getBoolean reads the icam.local system property, so both conditions must hold
		// (for example os.name "Windows 10" and -Dicam.local=true). Otherwise the method does
		// nothing at all.
		if (System.getProperty("os.name").startsWith("Windows") && Boolean.getBoolean("icam.local")) {

			usuari=request.getParameter("usuari");
			// A parameter that is missing, empty or only whitespace falls back to a default. For
			// example, perfil="  " trims to length 0 and becomes "ADMINISTRADOR". A value with
			// surrounding spaces is kept untrimmed.
			usuari=usuari!=null && usuari.trim().length()>0?usuari:HardCodedData.getHardCodedUser();
			password=request.getParameter("password");
			password=password!=null && password.trim().length()>0?password:HardCodedData.getHardCodedPassword();
			perfil=request.getParameter("perfil");
			perfil=perfil!=null && perfil.trim().length()>0?perfil:"ADMINISTRADOR";
			aplicacio=request.getParameter("aplicacio");
			aplicacio=aplicacio!=null && aplicacio.trim().length()>0?aplicacio:"SID";
			colegiado=request.getParameter("colegiado");
			colegiado=colegiado!=null && colegiado.trim().length()>0?colegiado:"108123459";
			// The request parameter named "ambit" supplies the value that is stored through
			// setAmbit.
			ufu_cuf=request.getParameter("ambit");
			ufu_cuf=ufu_cuf!=null && ufu_cuf.trim().length()>0?ufu_cuf:"CAP";

			try {
				// Any earlier bean is dropped before the new one is stored, so the session never
				// holds a mix of old and new values.
				request.getSession().removeAttribute(GSABEAN);

				GsaBeans gsaBean = new GsaBeans();

				gsaBean.setUsuari(usuari);
				gsaBean.setPassword(password);
				gsaBean.setPerfil(perfil);
				gsaBean.setAplicacio(aplicacio);
				gsaBean.setCol(colegiado);
				gsaBean.setAmbit(ufu_cuf);
				gsaBean.setUnitatFuncional("UNITAT1");
				gsaBean.setCentre(HardCodedData.getHardCodedCentre());

				request.getSession().setAttribute(GSABEAN, gsaBean);
				// Reading the bean back from the session makes the debug line report what is
				// actually stored under GSABEAN.
				gsaBean = (GsaBeans) request.getSession().getAttribute(GSABEAN);


				log.debug("generarGsaBeanLocal:Usuari=" + gsaBean.getUsuari() + ",Perfil=" + gsaBean.getPerfil() + ",Aplicacio=" + gsaBean.getAplicacio());

			} catch (Exception error) {
				icamLog.error("[IcamDispatchAction.getGsaBean]generarGsaBeanLocal:" + error.getMessage());
			}
		}
	}
	/**
	 * generarCookieLocal 
	 * Genera cookies con los datos del gsabean para utilizar cuando se desea trabajar con la
	 * aplicación en el puesto local.
	 * Solo actua en Windows arrancado con -Dicam.local=true.
	 * @param request
	 * @param response
	 */
	public void generarCookieLocal(HttpServletRequest request, HttpServletResponse response) {
		String usuari, password, perfil, aplicacio, colegiado, ufu_cuf;


		// Uses the same Windows and icam.local guard and the same parameter defaults as
		// generarGsaBeanLocal, but it only writes cookies to the response and leaves the session
		// untouched.
		if (System.getProperty("os.name").startsWith("Windows") && Boolean.getBoolean("icam.local")) {
			usuari=request.getParameter("usuari");
			usuari=usuari!=null && usuari.trim().length()>0?usuari:HardCodedData.getHardCodedUser();
			password=request.getParameter("password");
			password=password!=null && password.trim().length()>0?password:HardCodedData.getHardCodedPassword();
			perfil=request.getParameter("perfil");
			perfil=perfil!=null && perfil.trim().length()>0?perfil:"ADMINISTRADOR";
			aplicacio=request.getParameter("aplicacio");
			aplicacio=aplicacio!=null && aplicacio.trim().length()>0?aplicacio:"SID";
			colegiado=request.getParameter("colegiado");
			colegiado=colegiado!=null && colegiado.trim().length()>0?colegiado:"108123459";
			ufu_cuf=request.getParameter("ambit");
			ufu_cuf=ufu_cuf!=null && ufu_cuf.trim().length()>0?ufu_cuf:"CAP";

            try {
				Cookie cookie = null;

				// Each cookie is created with default settings and no explicit max age. Only the
				// two password cookies are marked HttpOnly, which keeps them out of reach of page
				// scripts.
				cookie = new Cookie("Aplicacio", aplicacio);
				response.addCookie(cookie);
				icamLog.debug("[IcamDispatchAction.getGsaBean]Aplicacio:"+aplicacio);
				cookie =  new Cookie("Usuari", usuari);
				response.addCookie(cookie);
				icamLog.debug("[IcamDispatchAction.getGsaBean]Aplicacio:"+aplicacio);
				cookie =  new Cookie("Password", password);
				cookie.setHttpOnly(true);
				response.addCookie(cookie);
				// The password value is masked in the log, while the other cookie values are
				// logged in full.
				icamLog.debug("[IcamDispatchAction.getGsaBean]Password:****");
				cookie =  new Cookie("Perfil", perfil);
				response.addCookie(cookie);
				icamLog.debug("[IcamDispatchAction.getGsaBean]Perfil:"+perfil);
				// NODE and ENTORN always carry the fixed value "SIC", whatever the request
				// contains.
				cookie =  new Cookie("NODE", "SIC");
				response.addCookie(cookie);
				icamLog.debug("[IcamDispatchAction.getGsaBean]NODE:SIC");
				cookie =  new Cookie("ENTORN", "SIC");
				response.addCookie(cookie);
				icamLog.debug("[IcamDispatchAction.getGsaBean]ENTORN:SIC");
				cookie =  new Cookie("USUARI", usuari);
				response.addCookie(cookie);
				icamLog.debug("[IcamDispatchAction.getGsaBean]USUARI:"+usuari);
				cookie =  new Cookie("PASSWORD", password);
				cookie.setHttpOnly(true);
				response.addCookie(cookie);
				icamLog.debug("[IcamDispatchAction.getGsaBean]PASSWORD:****");

		        } catch (Exception error) {
				icamLog.error("[IcamDispatchAction.getGsaBean]generarGsaBeanLocal:" + error.getMessage());
			}
		}
	}
	/**
	 * generarCookieGsaBeanLocal
	 * Genera cookies con los datos del gsabean y guarda el gsabean en la sesion para
	 * utilizar cuando se desea trabajar con la aplicación en el puesto local.
	 * Solo actua en Windows arrancado con -Dicam.local=true.
	 * @param request
	 * @param response
	 */
	public void generarCookieGsaBeanLocal(HttpServletRequest request, HttpServletResponse response) {
		String usuari, password, perfil, aplicacio, colegiado, ufu_cuf;


		// Combines both local helpers: it writes the same cookies as generarCookieLocal and then
		// stores a fresh session bean, all under the same guard.
		if (System.getProperty("os.name").startsWith("Windows") && Boolean.getBoolean("icam.local")) {

			usuari=request.getParameter("usuari");
			usuari=usuari!=null && usuari.trim().length()>0?usuari:HardCodedData.getHardCodedUser();
			password=request.getParameter("password");
			password=password!=null && password.trim().length()>0?password:HardCodedData.getHardCodedPassword();
			perfil=request.getParameter("perfil");
			perfil=perfil!=null && perfil.trim().length()>0?perfil:"ADMINISTRADOR";
			aplicacio=request.getParameter("aplicacio");
			aplicacio=aplicacio!=null && aplicacio.trim().length()>0?aplicacio:"SID";
			colegiado=request.getParameter("colegiado");
			colegiado=colegiado!=null && colegiado.trim().length()>0?colegiado:"108123459";
			ufu_cuf=request.getParameter("ambit");
			ufu_cuf=ufu_cuf!=null && ufu_cuf.trim().length()>0?ufu_cuf:"CAP";

            try {
				Cookie cookie = null;

				cookie = new Cookie("Aplicacio", aplicacio);
				response.addCookie(cookie);
				icamLog.debug("Aplicacio:"+aplicacio);
				cookie =  new Cookie("Usuari", usuari);
				// 60*60*24*90 = 7,776,000 seconds, so the Usuari cookie lasts 90 days. The other
				// cookies keep the default lifetime.
				cookie.setMaxAge(60*60*24*90);
				response.addCookie(cookie);
				icamLog.debug("Aplicacio:"+aplicacio);
				cookie =  new Cookie("Password", password);
				cookie.setHttpOnly(true);
				response.addCookie(cookie);
				icamLog.debug("Password:****");
				cookie =  new Cookie("Perfil", perfil);
				response.addCookie(cookie);
				icamLog.debug("Perfil:"+perfil);
				cookie =  new Cookie("NODE", "SIC");
				response.addCookie(cookie);
				icamLog.debug("NODE:SIC");
				cookie =  new Cookie("ENTORN", "SIC");
				response.addCookie(cookie);
				icamLog.debug("ENTORN:SIC");
				cookie =  new Cookie("USUARI", usuari);
				response.addCookie(cookie);
				icamLog.debug("USUARI:"+usuari);
				cookie =  new Cookie("PASSWORD", password);
				cookie.setHttpOnly(true);
				response.addCookie(cookie);
				icamLog.debug("PASSWORD:****");

				// Because the cookies and the bean share one try block, an exception while adding
				// cookies means no bean is stored. Cookies added before that point stay on the
				// response.
				request.getSession().removeAttribute(GSABEAN);

				GsaBeans gsaBean = new GsaBeans();

				gsaBean.setUsuari(usuari);
				gsaBean.setPassword(password);
				gsaBean.setPerfil(perfil);
				gsaBean.setAplicacio(aplicacio);
				gsaBean.setCol(colegiado);
				gsaBean.setAmbit(ufu_cuf);
				gsaBean.setUnitatFuncional("UNITAT1");
				gsaBean.setCentre(HardCodedData.getHardCodedCentre());

				request.getSession().setAttribute(GSABEAN, gsaBean);

			} catch (Exception error) {
				icamLog.error("generarGsaBeanLocal:" + error.getMessage());
			}
		}
	}

	/**
	 * Each call returns a new empty map. LookupDispatchAction uses this map to link resource keys
	 * to method names, so subclasses that dispatch by key override it.
	 */
	protected Map getKeyMethodMap() {
		return new HashMap();
	}

	/**
	 * Adds one ActionError to ae according to the exception type. Business and model exceptions
	 * use their message as the property and their Struts properties code as the error key. System
	 * and other exceptions use the property and key "dinaError", with the message as the
	 * replacement value.
	 */
	protected void tratamientoExcepcion (Exception ex, ActionErrors ae) {
		try {
			if (ex instanceof IcamBusinessException) {
				IcamBusinessException ibex = (IcamBusinessException) ex;
				icamLog.error("IcamBusinessException (" + ibex.getStrutsPropertiesCode() + "): " + ibex.getMessage());
				ae.add(ibex.getMessage(), new ActionError(ibex.getStrutsPropertiesCode()));
			} else if (ex instanceof IcamModelException) {
				IcamModelException imex = (IcamModelException) ex;
				icamLog.error("IcamModelException (" + imex.getStrutsPropertiesCode() + "): " + imex.getMessage());
				ae.add(imex.getMessage(), new ActionError(imex.getStrutsPropertiesCode()));
			} else if (ex instanceof IcamSystemException) {
				String missatge = "";
				IcamSystemException isex = (IcamSystemException) ex;
				// The cause's message is used first, but the exception's own message overwrites it
				// when present. Either way, each newline becomes a backslash followed by n, so
				// "a\nb" turns into the text a\nb.
				if (isex.getCause() != null && isex.getCause().getMessage() != null) {
					icamLog.error("IcamSystemException : " + isex.getCause().getMessage());
					missatge = isex.getCause().getMessage().replaceAll("\n", "\\\\n");
				}
				if (isex.getMessage() != null){ // Substituimos retorn de carro (\n) per el caracter de escapament \\n
					missatge = isex.getMessage().replaceAll("\n", "\\\\n");
				}
				ae.add("dinaError", new ActionError("dinaError", missatge));
				
			} else {
				icamLog.error("Exception : " + ex.getMessage());
				ae.add("dinaError", new ActionError("dinaError", ex.getMessage()));
			}
		} catch (Exception e) {
			icamLog.error("Exception : " + e.getMessage());
			ae.add(e.getMessage(), new ActionError(e.getMessage()));
		}
	}
}
