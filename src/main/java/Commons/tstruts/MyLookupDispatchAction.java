/*
 * Base Struts dispatch action that keeps per-user state in the HTTP session. generarGsaBeanLocal
 * builds a GsaBeans from request parameters and stores it under the GSABEAN key. getGsa reads it
 * back, and inici uses it as a guard. CargarActionFSession and DescargarActionFormSession share a
 * session stack of Nodepila entries and a counter, so a form pushed in one request can be popped
 * in a later one, last in first out. getConection hands out JNDI pooled connections with
 * auto-commit off.
 */
package Commons.tstruts;

import Commons.Serveis.Gsa.GsaBeans;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.LookupDispatchAction;

public class MyLookupDispatchAction extends LookupDispatchAction {

    public static Logger log = Logger.getLogger(MyLookupDispatchAction.class);

    /**
     * Session attribute key under which the GsaBeans is stored and read; generarGsaBeanLocal and
     * getGsa must use the same key to see each other's bean.
     */
    public static final String GSABEAN = "GSABEAN";

    /**
     * Provides the mapping from resource key to method name.
     *
     * @return Resource key / method name map.
     */
    protected Map getKeyMethodMap() {
        // An empty map gives LookupDispatchAction no resource key to resolve a submitted label to
        // a method name here.
        return new HashMap();
    }

    /**
     * Clase para la recuperacion de las variables de Gsa.
     * @param request
     */
    public GsaBeans getGsa(HttpServletRequest request) {
        // Returns null when the session holds nothing under GSABEAN; a value of another type there
        // makes the cast throw ClassCastException.
        return (GsaBeans) request.getSession().getAttribute(MyLookupDispatchAction.GSABEAN);
    }

    /**
     * Clase para obtener la conexion a la base de dades
     * @return Connection. Si devuelve null, ha ocurrido algún error.
    */
    public Connection getConection() {
        // Looks up the pool by its JNDI name on every call; any SQLException or NamingException is
        // logged and turned into a null return, so callers must test for null before use.
        Connection conn = null;
        try {
            InitialContext context = new InitialContext();
            log.debug("[MyLookupDispatchAction.getConection] Contexto: " + context);

            //pedimos el contexto y la base de dades
            DataSource ds = (DataSource) context.lookup("jdbc/PoolSicDes");
            conn = ds.getConnection("ops$sicdes", "CHANGE_ME");
            log.debug("[MyLookupDispatchAction.getConection] Data Source: " + ds);

            //control de autoCommit
            conn.setAutoCommit(false);
            // The connection returned here has auto-commit off, so the caller must commit or roll
            // back and then close it.
            return conn;
        } catch (SQLException e) {
            log.error("[MyLookupDispatchAction.getConection] Error SQLException " + e.getMessage(), e);
            return null;
        } catch (NamingException ne) {
            log.error("[MyLookupDispatchAction.getConection] Error NamingException " + ne.getMessage(), ne);
            return null;
        }
    }

    /**
     * Maps null to the empty string and returns any other value unchanged, whitespace included.
     */
    protected String Nvl(String value_) {
        if (value_ == null) {
            return "";
        } else {
            return value_;
        }
    }

    public ActionForward inici(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
            throws IOException, ServletException {

        // Works as a guard: with no GsaBeans in the session it throws IOException; otherwise it
        // returns a new ActionForward with no path set.
        GsaBeans gsabean = null;
        //Comprovació del Gsabean

        gsabean = this.getGsa(request);
        if (gsabean == null) {
            throw new IOException("Error accediendo a datos de gsa");
        }
        return new ActionForward();
    }

    /**
     * A new bean is built only when usuari, perfil and aplicacio are all present and not blank
     * after trimming; otherwise the session is left untouched. Accepted values are stored
     * untrimmed.
     */
    protected void generarGsaBeanLocal(HttpServletRequest request) {
        String usuari = request.getParameter("usuari");
        boolean existeUsuari = ((usuari != null) && (usuari.trim().length() > 0));

        String password = request.getParameter("password");
        // A missing or blank password is replaced by a fixed default rather than stopping the bean
        // from being built.
        password = ((password != null) && (password.trim().length() > 0)) ? request.getParameter("password") : "CHANGE_ME";

        String perfil = request.getParameter("perfil");
        boolean existePerfil = ((perfil != null) && (perfil.trim().length() > 0));

        String aplicacio = request.getParameter("aplicacio");
        boolean existeAplicacio = ((aplicacio != null) && (aplicacio.trim().length() > 0));

        if (!existeUsuari || !existePerfil || !existeAplicacio) //entonces
        {
            //No hacemos nada, controlamos el caso como actualmente		
        } else {
            // Any existing bean is removed first, so a later request with valid parameters
            // replaces the user data held in the session.
            try {
                //podría existir pero lo volveremos a recargar
                request.getSession().removeAttribute(MyLookupDispatchAction.GSABEAN);                

                GsaBeans gsaBean = new GsaBeans();
                gsaBean.setUsuari(usuari);
                gsaBean.setPassword(password);
                gsaBean.setPerfil(perfil);
                gsaBean.setAplicacio(aplicacio);
                gsaBean.setCol("108123459");
                request.getSession().setAttribute(MyLookupDispatchAction.GSABEAN, gsaBean);

                gsaBean = (GsaBeans) request.getSession().getAttribute(MyLookupDispatchAction.GSABEAN);

            } catch (Exception error) {
                // Failures are only logged at debug level; the caller gets no sign that the bean
                // was not stored.
                log.debug("[MyLookupDispatchAction.generarGsaBeanLocal] Error Exception " + error.getMessage());
            }
        }
    }

    /**
     * Pushes a form onto the session stack tagged with a fresh id. The stack is put in the session
     * before the push, which works because the session holds the same Stack that add then changes.
     * The counter is an immutable Integer, so the incremented value must be written back. Example:
     * with no counter yet, the first form gets id 1 and the next gets id 2.
     */
    public void CargarActionFSession(ActionForm frmActiv, HttpServletRequest request) {
        Stack formsStack = new Stack();//stack de nodepila
        Integer formLastId = new Integer(0);
        String tornar = new String();
        //----- Carga formulario stack de formularios-----
        if (request.getSession().getAttribute("tornar") == null) {
            // Seeds tornar with an empty string only when absent; this method never changes it
            // afterwards.
            request.getSession().setAttribute("tornar", tornar);
        }
        if (request.getSession().getAttribute("formsStack") == null) {
            request.getSession().setAttribute("formsStack", formsStack);
        } else {
            formsStack = (Stack) request.getSession().getAttribute("formsStack");
        }
        //----- Carga del id del ultimo formulario-----
        if (request.getSession().getAttribute("formLastId") == null) {
            request.getSession().setAttribute("formLastId", formLastId);
        } else {
            formLastId = (Integer) request.getSession().getAttribute("formLastId");
        }
        //----- Cargar nuevo nodo de la pila -----
        formLastId = new Integer(formLastId.intValue() + 1);
        request.getSession().setAttribute("formLastId", formLastId);
        Nodepila node = new Nodepila(frmActiv, formLastId);
        formsStack.add(node);
    }

    /**
     * Pops the most recently pushed form, or returns null when the stack is absent or empty.
     * formLastId is not decremented, so ids keep rising across pushes and pops.
     */
    public ActionForm DescargarActionFormSession(HttpServletRequest request) {
        Stack formsStack = (Stack) request.getSession().getAttribute("formsStack");
        Nodepila node = null;
        log.debug("[MyLookupDispatchAction.DescargarActionFormSession] inici");
        if ((formsStack == null) || (formsStack.size() == 0)) {
            log.debug("DescargarActionFormSession saliendo con null");
            return null;
        }
        node = (Nodepila) formsStack.pop();
        //Retornamos el Actionform almacenado en la pila
        return node.getElemento();
    }

}
