package es.caltelix.icam.gea.comuns.presentacio.actions;

import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import com.thoughtworks.xstream.XStream;

/**
 * Base of the GEA actions: the request parameter "metode" names the method (button keys
 * button.gea.&lt;method&gt;), value objects are filled from the request parameters, and the
 * result is shown as XML on /pages/gea/resultat.jsp (forward "resultat").
 */
public abstract class GeaDispatchAction extends IcamDispatchAction {

    /** The dispatch methods of the action. */
    protected abstract String[] metodes();

    protected Map getKeyMethodMap() {
        Map map = new HashMap();
        String[] m = metodes();
        for (int i = 0; i < m.length; i++) {
            map.put("button.gea." + m[i], m[i]);
        }
        return map;
    }

    /** The value object with the properties named by the request parameters. */
    protected Object omplir(Object vo, HttpServletRequest request) throws Exception {
        BeanUtils.populate(vo, request.getParameterMap());
        return vo;
    }

    protected String param(HttpServletRequest request, String nom) {
        return Nvl(request.getParameter(nom));
    }

    protected String usuari(HttpServletRequest request) {
        return getGsaBean(request).getUsuari();
    }

    protected ActionForward mostrar(ActionMapping mapping, HttpServletRequest request, Object resultat) {
        request.setAttribute("resultat", new XStream().toXML(resultat));
        return mapping.findForward("resultat");
    }
}
