/*
 * Integration tests drive the expedient and reasons actions over HTTP with the portal cookies and
 * check fragments of the returned HTML. The get helper fails unless the status is 200, then
 * returns the body. The expedient test reads, updates and lists record 8701. The reasons test
 * creates, changes and deletes code M09, polling SICTBMRA between writes, then reads error texts,
 * including the fallback for an unknown code.
 */
package test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import test.WebApp;

/** The expedient record and lists, the reasons catalogue and the GPV error texts. */
public class ExpedientMotiuTest {

    private static String get(String path) throws Exception {
        WebApp.Resposta r = WebApp.get(path, WebApp.COOKIES_PORTAL);
        // The body is the failure message, so a failing call shows the page that came back.
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** Read, change the state (the whole row is written back), list by citizen and by folder. */
    @Test
    public void expedient() throws Exception {
        String e = get("/data/expedient.do?metode=cercar&expedient=8701");
        assertTrue(e, e.contains("<td id=\"nic\">865001</td>") && e.contains("<td id=\"carpeta\">CD1/2024/15</td>"));
        e = get("/data/expedient.do?metode=actualitzar&expedient=8701&estat=T&observacions=Revisat");
        assertTrue(e, e.contains("<td id=\"estat\">T</td>") && e.contains("<td id=\"ope\">Revisat</td>") && e.contains(">USUTEST<"));
        // The date was not sent in the update, so it must still read 01/02/2024 after the row is
        // written back.
        assertTrue(e, e.contains("<td id=\"doe\">01/02/2024"));
        assertTrue(get("/data/expedient.do?metode=expedientsCiutada&nic=865001").contains("<li>8701 | 01/02/2024</li>"));
        assertTrue(get("/data/expedient.do?metode=expedientsCarpeta&any=2024&centre=CD1&numero=15&nic=865001").contains("<li>8701 |"));
    }

    /** The request's transaction is committed just after its answer has gone out. */
    private static void esperar(String descripcio) throws Exception {
        java.sql.Connection c = WebApp.connexio();
        // Up to 50 reads, 100 ms apart (about 5 seconds); after the last try it returns without
        // failing.
        for (int i = 0; i < 50; i++) {
            java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT MRA_DMRA FROM SICTBMRA WHERE MRA_CMRA = 'M09'");
            if (rs.next() && descripcio.equals(rs.getString(1))) break;
            Thread.sleep(100);
        }
        c.close();
    }

    /** Search by description prefix and rejection flag, create, change, delete; error texts. */
    @Test
    public void motius() throws Exception {
        String m = get("/data/motiu.do?metode=cercarMotius&descripcio=no");
        // The description filter "no" must keep M01 and leave out M02.
        assertTrue(m, m.contains("<li>M01 | No presentat | rebuig=No") && !m.contains("M02"));
        assertTrue(get("/data/motiu.do?metode=cercarMotius&rebuig=S").contains("<li>R01 | Document illegible | rebuig=Si"));
        assertTrue(get("/data/motiu.do?metode=desar&codi=M09&descripcio=Prova&rebuig=N").contains("<li>M09 | Prova | rebuig=No"));
        esperar("Prova");
        assertTrue(get("/data/motiu.do?metode=desar&codi=M09&descripcio=Prova%20bis&rebuig=S").contains("<li>M09 | Prova bis | rebuig=Si"));
        esperar("Prova bis");
        // After the delete, the returned listing must no longer show M09.
        assertFalse(get("/data/motiu.do?metode=esborrar&codi=M09").contains("M09"));
        assertTrue(get("/data/motiu.do?metode=textError&codi=E00020").contains("<p id=\"textError\">Error en la validacio dels parametres</p>"));
        // An unknown code gets the fallback text with error code 999.
        m = get("/data/motiu.do?metode=textError&codi=ZZ9999");
        assertTrue(m, m.contains("no es pot atendre") && m.contains("<p id=\"codiError\">999</p>"));
    }
}
