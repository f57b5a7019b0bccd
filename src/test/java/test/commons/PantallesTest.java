package test.commons;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import test.WebApp;

/** The grid tag on a page and the Validator rules of Fechas and Util on a form. */
public class PantallesTest {

    /** The grid shows the confirmation days of the type asked for, and nothing else. */
    @Test
    public void graellaDeDies() throws Exception {
        WebApp.Resposta r = WebApp.get("/serveisComuns.do?metode=graella&codi=1", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("value=\"Primer comunicat de confirmacio\""));
        assertTrue(r.body, r.body.contains("value=\"Segon comunicat de confirmacio\""));
        assertTrue(r.body, !r.body.contains("mensual") && r.body.contains("value=\"Tornar\""));
        r = WebApp.get("/serveisComuns.do?metode=graella&codi=9", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("No hi ha dies de confirmacio"));
    }

    /** The grid page shown without its lists (none in the request) is an empty grid, not an error. */
    @Test
    public void graellaSenseLlistes() throws Exception {
        WebApp.Resposta r = WebApp.get("/pages/commons/graella.jsp", null);
        assertTrue(r.status + " " + r.body, r.status == 200 && r.body.contains("scrollICAM") && r.body.contains("</table>"));
    }

    /** A valid form reaches the action; a bad date, a reversed range, a bad e-mail are refused. */
    @Test
    public void validacioDelFormulari() throws Exception {
        assertTrue(validar("dataInici=01/02/2024&dataFi=10/02/2024&email=a@b.cat&nombre=12").contains("correcta"));
        assertTrue(validar("dataInici=31/02/2024").contains("Data d'inici no es una data valida"));
        assertTrue(validar("dataInici=10/02/2024&dataFi=01/02/2024").contains("Data d'inici no pot ser posterior a Data de fi"));
        assertTrue(validar("email=noescorreu").contains("Correu electronic no es una adreca de correu valida"));
        assertTrue(validar("nombre=12a").contains("Nombre ha de ser un nombre enter"));
    }

    private static String validar(String camps) throws Exception {
        return WebApp.post("/validacio.do", "metode=validacio&" + camps, "application/x-www-form-urlencoded", WebApp.COOKIES_PORTAL).body;
    }
}
