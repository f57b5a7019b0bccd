/*
 * Drives the LOV popup pages and the AJAX lookup and error-report methods through `WebApp` with
 * the portal cookies. Each test checks either fragments of the returned HTML or the bare text that
 * an AJAX call answers with. The error-report test then reads the stored row back through
 * `ConsultesTest.fila`.
 */
package test.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** LOV popup screen, AJAX lookups and the AJAX error report. */
public class LovAjaxTest {

    /** The popup lists the localities of the filter, two a page (SICTBPPR), and pages on. */
    @Test
    public void lovPopupLlistaIPagina() throws Exception {
        // Filtered by province 08, both Barcelona and Hospitalet fit on a single page of two rows.
        WebApp.Resposta r = WebApp.get("/lovLocalitat.do?CRE_CPR=08&lovId=1", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("<h1>Localitats</h1>"));
        assertTrue(r.body, r.body.contains(">Barcelona</td>") && r.body.contains(">Hospitalet de Llobregat</td>"));
        assertTrue(r.body, r.body.contains("Pagina 1 de 1"));
        // Without the province filter the list runs to two pages, and Hospitalet is not on the
        // first.
        r = WebApp.get("/lovLocalitat.do?lovId=1", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("Pagina 1 de 2") && !r.body.contains(">Hospitalet de Llobregat</td>"));
        // npagina counts from zero, so npagina=1 gives the page shown as "Pagina 2 de 2".
        r = WebApp.get("/lovLocalitat.do?lovId=1&accion=pagina&npagina=1", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("Pagina 2 de 2") && r.body.contains(">Hospitalet de Llobregat</td>"));
        // A description that matches no row gives the empty-list message rather than an empty
        // table.
        r = WebApp.get("/lovLocalitat.do?CRE_DLO=Zamora", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("No s'ha trobat cap registre"));
        // The lower-case fragment "gir" still finds Girona, so the description filter matches part
        // of the name regardless of case.
        r = WebApp.get("/lovProvinciaGPV.do?CRE_DPR=gir", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains(">17</td><td class=\"CRE_DPR\">Girona</td>"));
    }

    /** A filter holding the text of its own placeholder (#2, the name's) is searched as typed; the request ends. */
    @Test(timeout = 30000)
    public void lovFiltreAmbElTextDelComodi() throws Exception {
        // %23 decodes to '#', so the filter is the literal text "#2". The 30-second timeout turns
        // a request that never ends into a failure.
        WebApp.Resposta r = WebApp.get("/lovLocalitat.do?CRE_DLO=%232", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("No s'ha trobat cap registre"));
    }

    /** One match gives its columns, several -2, none -3. */
    @Test
    public void lovAjax() throws Exception {
        // A single match answers with that row's columns joined by '|'.
        assertEquals("170792|Girona|17", ajax("lovLocalitat&nomLov=lovLocalitat&valorCodiLoc=&valorDescLoc=gir&valorCodiProv="));
        // Only province 08 is given, which matches several localities, so the answer is -2.
        assertEquals("-2", ajax("lovLocalitat&nomLov=lovLocalitat&valorCodiLoc=&valorDescLoc=&valorCodiProv=08"));
        // No locality has code 99, so the answer is -3.
        assertEquals("-3", ajax("lovLocalitat&nomLov=lovLocalitat&valorCodiLoc=99&valorDescLoc=&valorCodiProv="));
        assertEquals("25|Lleida", ajax("lovProvincia&nomLov=lovProvincia&valorCodiProv=25&valorDescProv="));
        // "grafi" sits in the middle of "Radiografia", so the match is not limited to the start of
        // the description.
        assertEquals("RXT|Radiografia", ajax("lovActivitat&nomLov=lovActivitat&valorCampCodi=&valorCampDesc=grafi"));
        assertEquals("-2", ajax("lovActivitat&nomLov=lovActivitat&valorCampCodi=&valorCampDesc=ta"));
        assertEquals("-3", ajax("lovActivitat&nomLov=lovActivitat&valorCampCodi=&valorCampDesc=cap"));
    }

    /** The report lands in SICTBERR while REPORT_E/estat is "true". */
    @Test
    public void reportarError() throws Exception {
        // The body is form-urlencoded, so '+' becomes a space and %3D becomes '='. The stored
        // motive is therefore "NullPointerException a la cerca" and the parameters are "a=1",
        // which is exactly what the SELECT below looks up.
        WebApp.Resposta r = WebApp.post("/ajaxUtils.do", "metode=reportarError&usuari=USUTEST&action=/x.do&funcio=cercar"
                + "&jsp=x.jsp&motiu=NullPointerException+a+la+cerca&servidor=srv1&parametres=a%3D1&observacions=cap",
                "application/x-www-form-urlencoded", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("S'ha enviat correctament"));
        ResultSet rs = ConsultesTest.fila("SELECT ERR_USU, ERR_METODE, ERR_PARAMS FROM SICTBERR WHERE ERR_MOTIU = 'NullPointerException a la cerca'");
        assertTrue(rs != null);
        // The three columns are joined by spaces: the user, the funcio value and the decoded
        // parameters.
        assertEquals("USUTEST cercar a=1", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
    }

    /**
     * The argument must start with the method name followed by its own parameters, because it is
     * appended right after "metode=". Only the body is returned.
     */
    private static String ajax(String query) throws Exception {
        return WebApp.get("/ajaxUtils.do?metode=" + query, WebApp.COOKIES_PORTAL).body;
    }
}
