package test.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** Request transaction and audit, sign-in session bean, profile and permissions. */
public class FrameworkTest {

    /** The portal cookies give a session bean with the GSA ambits, level and permissions. */
    @Test
    public void entradaDesDelPortalConstrueixElGsabean() throws Exception {
        WebApp.Resposta r = WebApp.get("/entrada.do?metode=entrar&perfil=2", WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        assertTrue(r.body, r.body.contains("<td id=\"usuari\">USUTEST</td>"));
        assertTrue(r.body, r.body.contains("CEN_CCE='C01'"));
        assertTrue(r.body, r.body.contains("<td id=\"nivell\">2</td>"));
        assertTrue(r.body, r.body.contains("<td id=\"manteniment\">true</td>"));
        assertTrue(r.body, r.body.contains("<td id=\"infoSubjectiva\">false</td>"));
        assertTrue(r.body, r.body.contains("<td id=\"tePerfil\">true</td>"));
        // the broadcast message reaches the page
        assertTrue(r.body, r.body.contains("Aplicacio en proves"));
        // the IT variant stores the same user in the Commons bean
        r = WebApp.get("/entrada.do?metode=entrarIIT", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("<td id=\"usuari\">USUTEST</td>"));
    }

    /** Without the portal's user cookie no session bean is built and the error page answers, for both entries. */
    @Test
    public void senseCookiesDelPortalMostraLaPaginaDError() throws Exception {
        WebApp.Resposta r = WebApp.get("/entrada.do?metode=entrar", "Aplicacio=SIC");
        assertTrue(r.body, r.body.contains("<h1>Error</h1>"));
        assertTrue(r.body, r.body.contains("Error accediendo a datos de gsa"));
        r = WebApp.get("/entrada.do?metode=entrarIIT", "Aplicacio=SIC");
        assertTrue(r.body, r.body.contains("Error accediendo a datos de gsa") && r.cookies != null);
        r = WebApp.get("/serveisComuns.do?metode=capcalera&nic=990001", "Aplicacio=SIC; " + r.cookies);
        assertTrue(r.body, r.body.contains("Error accediendo a datos de gsa"));
    }

    /** A second sign-in in the same browser session starts a new session with the new user's level. */
    @Test
    public void cadaEntradaComencaUnaSessioNova() throws Exception {
        WebApp.Resposta r = WebApp.get("/entrada.do?metode=entrar", WebApp.COOKIES_PORTAL);
        assertTrue(r.body, r.body.contains("<td id=\"nivell\">2</td>"));
        r = WebApp.get("/entrada.do?metode=entrar", "Aplicacio=SIC; Usuari=USUEXC; Password=PWD; Perfil=ADM; " + r.cookies);
        assertTrue(r.body, r.body.contains("<td id=\"usuari\">USUEXC</td>") && r.body.contains("<td id=\"nivell\">100</td>"));
    }

    /**
     * An ICAM user connecting from an address outside the ranges (127.0.0.1-127.0.0.255) is refused, even when a
     * forwarding header names an address inside them; an excepted one is not.
     */
    @Test
    public void controlDAccesPerAdreca() throws Exception {
        assertTrue(entrarDes("Aplicacio=SIC; Usuari=USUTEST; Password=PWD; Perfil=ADM", "127.0.1.1").contains("Acces no permes"));
        assertTrue(entrarDes("Aplicacio=SIC; Usuari=USUEXC; Password=PWD; Perfil=ADM", "127.0.1.1").contains("<td id=\"usuari\">USUEXC</td>"));
    }

    /** Each request leaves its audit rows, "-1" then "0" on success and "1" on failure. */
    @Test
    public void laPeticioQuedaAuditada() throws Exception {
        WebApp.get("/entrada.do?metode=entrar", "Aplicacio=SIC");
        Connection c = WebApp.connexio();
        ResultSet rs = c.createStatement().executeQuery(
                "SELECT AFU_ESTAT FROM SICTBAFU WHERE AFU_ACTION = '/entrada.do' AND AFU_CUS IS NULL ORDER BY AFU_NSRE DESC");
        assertTrue(rs.next());
        assertEquals("1", rs.getString(1));
        assertTrue(rs.next());
        assertEquals("-1", rs.getString(1));
        c.close();
    }

    /** The maintenance lists (REO_USR and the usuaris property, both |USUTEST|) match whole codes, so USU is not in them. */
    @Test
    public void elPermisDeMantenimentEsPerCodiSencer() throws Exception {
        String r = WebApp.get("/entrada.do?metode=entrar", "Aplicacio=SIC; Usuari=USU; Password=PWD; Perfil=ADM").body;
        assertTrue(r, r.contains("<td id=\"usuari\">USU</td>") && r.contains("<td id=\"manteniment\">false</td>"));
        assertTrue(r, r.contains("<td id=\"mantenimentPropietats\">false</td>"));
    }

    /** Signs in over a connection from the local address adreca, with a forwarding header naming 127.0.0.1. */
    private static String entrarDes(String cookies, String adreca) throws Exception {
        URL u = new URL(WebApp.url());
        try (Socket s = new Socket(InetAddress.getByName(u.getHost()), u.getPort(), InetAddress.getByName(adreca), 0)) {
            s.getOutputStream().write(("GET /entrada.do?metode=entrar HTTP/1.0\r\nCookie: " + cookies
                    + "\r\nX-FORWARDED-FOR: 127.0.0.1\r\n\r\n").getBytes("UTF-8"));
            return new String(s.getInputStream().readAllBytes(), "UTF-8");
        }
    }
}
