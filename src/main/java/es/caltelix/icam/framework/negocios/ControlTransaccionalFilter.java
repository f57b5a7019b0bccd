/*
 * Servlet filter that wraps each request in one transaction on the thread's connection from
 * ConnectionDispenserThread. It audits the start with code "-1", commits pending work, and
 * publishes the stored messages as a request attribute. It then runs the chain, audits "0" and
 * commits. On any throwable it rolls back, audits "1", and either forwards to the path in the
 * "noError" attribute or rethrows to an outer handler. That handler builds an ErrorSICVO and
 * forwards to /pages/error.jsp, falling back to HTTP 500. The connection is closed whatever the
 * outcome, and requests to the listed web-service paths get a timing log line.
 */
package es.caltelix.icam.framework.negocios;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.gsa.GsaBeans;
import es.caltelix.icam.framework.modelo.IcamDbManager;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import sic.comunes.vo.ErrorSICVO;

public class ControlTransaccionalFilter implements Filter {

    protected FilterConfig filterCon;

    /**
     * Slash-separated list; a path matches when path plus "/" occurs in it, so "/GEAWS" matches
     * but "/GEA" does not, because "/GEA/" is absent.
     */
    private final String webServices = "/AnularItWS/RegistrarItWS/ConsultarItWS/ContrasenyaWS/ProgramarVisitaWS/GEAWS/DigitalitzaWS/";

    HttpServletRequest prueba = null;

    public static IcamLogger icamLog = IcamLogger.getInstance(IcamDbManager.class);

    public void destroy() {

    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) {

        icamLog.info("[ControlTransaccionalFilter.doFilter] inici");
        AuditarFuncionalitats auditament = new AuditarFuncionalitats();
        Date dataInici = null;

        try {
            try {
                auditament.auditar_funcionalitat((HttpServletRequest)request, "-1");

                // Fetching the connection here registers the thread, so the later isCallMe checks
                // in commit, rollback and close are true for this request.
                ConnectionDispenserThread.getConnection().commit();

                // Set only after the start audit and initial commit succeed; if either fails, no
                // timing line is logged.
                dataInici = new Date();
                String missat = MissatgesProperties.getMissatges();
                // getMissatges returns values each followed by "|", e.g. "a|b|", so the last
                // character is cut to give "a|b"; "" means no messages or a read failure.
                if (!"".equals(missat)) {
                    request.setAttribute("missatges", missat.substring(0, missat.length() - 1));
                }

                chain.doFilter(request, response);
                auditament.auditar_funcionalitat((HttpServletRequest)request, "0");
                // A commit failure is thrown as RuntimeException, so it lands in the catch below
                // and triggers a rollback.
                transaccioCorrecta();
            }
            catch (Throwable rte) {

                // Rollback happens before the failure audit, so the audit runs after the request's
                // work is undone.
                transaccioIncorrecta();
                auditament.auditar_funcionalitat((HttpServletRequest)request, "1");
                // When the request names a fallback page in "noError", the error is consumed and
                // that page is shown instead of the error page.
                if (request.getAttribute("noError") != null) {
                    filterCon.getServletContext().getRequestDispatcher((String)request.getAttribute("noError"))
                            .forward(request, response);

                }
                else {
                    // The rethrow passes through the finally, which closes the connection, and
                    // then reaches the outer handler.
                    throw rte;
                }

            }
            finally {
                tancarConnexio();
            }
        }
        catch (Throwable rte) {
            try {
                // obtenirDescripcioError reads the exception back from this attribute, so it must
                // be set first.
                request.setAttribute("excepcio", rte);
                ErrorSICVO error = obtenirDescripcioError((HttpServletRequest)request);
                request.setAttribute("errorVO", error);

                filterCon.getServletContext().getRequestDispatcher("/pages/error.jsp").forward(request, response);
            }
            catch (Throwable e) {
                icamLog.error("[ControlTransaccionalFilter.doFilter] Exception:" + e.getMessage(), e);
                try {
                    // Once the response is committed its status can no longer change, so sendError
                    // is only tried before that.
                    if (!response.isCommitted()) {
                        ((HttpServletResponse)response).sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    }
                }
                catch (Exception ex) {
                    icamLog.error("[ControlTransaccionalFilter.doFilter] Exception:" + ex.getMessage(), ex);
                }
            }
        }
        finally {
            String operacio = ((HttpServletRequest)request).getServletPath();

            // Timing log only for web service calls
            if (dataInici != null && operacio.length() > 1 && operacio.lastIndexOf("/") == 0
                    && webServices.indexOf(operacio + "/") >= 0) {
                // Fields are separated by semicolons: end time, remote host, servlet path, request
                // content length, response buffer size and elapsed milliseconds, e.g. a call to
                // "/GEAWS" started at 10:00:00,000 and ended at 10:00:00,250 logs 250 as the last
                // field.
                Date dataFi = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss,SSS");

                icamLog.info(sdf.format(dataFi) + ";" + request.getRemoteHost() + ";" + operacio + ";"
                        + request.getContentLength() + ";" + response.getBufferSize() + ";"
                        + (dataFi.getTime() - dataInici.getTime()));
            }
        }
    }

    public void init(FilterConfig fc) throws ServletException {
        this.filterCon = fc;
    }

    /**
     * Commits only when the thread has a registered connection; calling getConnection otherwise
     * would open a new one just to commit it.
     */
    public void transaccioCorrecta() {

        icamLog.info("[ControlTransaccionalFilter.transaccioCorrecta] inici");

        Connection con = null;
        try {
            if (ConnectionDispenserThread.isCallMe()) {
                con = ConnectionDispenserThread.getConnection();
                icamLog.error("Realitzem el commit de la connexio " + con.toString());
                con.commit();

            }
            else {
                icamLog.error("Realitzem el commit de la connexio vaaaaaaaaaaaaaaaaaaaaaa");
            }
        }
        catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rolls back under the same registration check as transaccioCorrecta; an SQLException escapes
     * unchecked.
     */
    public void transaccioIncorrecta() {

        icamLog.info("[ControlTransaccionalFilter.transaccioIncorrecta] inici");
        Connection con = null;

        try {
            if (ConnectionDispenserThread.isCallMe()) {
                con = ConnectionDispenserThread.getConnection();
                con.rollback();
            }
        }
        catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes only a registered connection, so a thread that never opened one does not trigger a
     * close.
     */
    public void tancarConnexio() {
        if (ConnectionDispenserThread.isCallMe()) {
            ConnectionDispenserThread.mataThread();
        }
    }

    /**
     * Builds the error record from the request: the user from the GSA bean or "", the method from
     * the first present parameter among "metodo", "action" and "metode", and the last servlet path
     * segment with its slash, e.g. "/a/Foo" gives "/Foo".
     */
    public ErrorSICVO obtenirDescripcioError(HttpServletRequest request) {
        ErrorSICVO errorVO = new ErrorSICVO();
        IcamDispatchAction ida = new IcamDispatchAction();
        GsaBeans gsa = ida.getGsaBean(request);
        if (gsa == null) {
            errorVO.setUsuari("");
        }
        else {
            errorVO.setUsuari(gsa.getUsuari());
        }
        errorVO.setAction(request.getRequestURI());

        String funcio;
        if (request.getParameterValues("metodo") != null) {
            funcio = request.getParameterValues("metodo")[0];
        }
        else if (request.getParameterValues("action") != null) {
            funcio = request.getParameterValues("action")[0];
        }
        else if (request.getParameterValues("metode") != null) {
            funcio = request.getParameterValues("metode")[0];
        }
        else {
            funcio = "";
        }
        errorVO.setMetode(funcio);
        errorVO.setServlet(request.getServletPath().substring(request.getServletPath().lastIndexOf("/")));
        try {
            // InetAddress.toString() yields "hostname/address"; if the local host cannot be
            // resolved, the error page cannot be built and the caller falls back to HTTP 500.
            errorVO.setServidor(InetAddress.getLocalHost().toString());
        }
        catch (Exception ex) {
            icamLog.error("[ControlTransaccionalFilter.obtenirDescripcioError] Exception:" + ex.getMessage(), ex);
            throw new RuntimeException(ex);

        }

        Enumeration paramName = request.getParameterNames();
        int contador = 0;
        // Names go at even indices and their first values at odd ones, e.g. a=1&b=2&b=3 gives [a,
        // 1, b, 2].
        String[] parametres = new String[request.getParameterMap().size() * 2];
        while (paramName.hasMoreElements()) {
            String name = (String)paramName.nextElement();
            parametres[contador] = name;
            contador++;
            parametres[contador] = request.getParameterValues(name)[0].toString();
            contador++;
        }
        errorVO.setParametres(parametres);

        Throwable tre = (Throwable)request.getAttribute("excepcio");

        errorVO.setMotiuExcepcio(tre.getMessage());

        return errorVO;
    }
}
