package test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** Documents of an expedient (GEATBDOC/GEATBDEX), form documents (AUSTBDFR), settings. */
public class DocumentsTest {

    private static WebApp.Resposta get(String query) throws Exception {
        return WebApp.get("/data/documents.do?" + query, WebApp.COOKIES_PORTAL);
    }

    /** Upload, register in the expedient with the next document number, read back, count a print. */
    @Test
    public void documentDeLExpedient() throws Exception {
        WebApp.Resposta r = get("metode=registrarDocument&expedient=8701&nom=l%27informe%202.txt&tipus=INF&tipusContingut=text/plain&contingut=HOLA");
        assertEquals(r.body, 200, r.status);
        String id = r.body.replaceAll("(?s).*<p id=\"resultat\">(\\d+)</p>.*", "$1");
        assertEquals("HOLA", get("metode=document&document=" + id).body);
        assertTrue(get("metode=imprimir&codi=" + id).body.contains("<p id=\"resultat\">" + id + "</p>"));
        Connection c = WebApp.connexio();
        ResultSet rs = null;
        // the request's transaction is committed just after the answer has gone out
        for (int i = 0; i < 50 && (rs == null || !"1".equals(rs.getString(3))); i++) {
            Thread.sleep(i == 0 ? 0 : 100);
            rs = c.createStatement().executeQuery(
                    "SELECT DEX_CDO, DEX_NDO, DEX_NIM, DEX_URE FROM GEATBDEX WHERE EXP_NEX = 8701 AND DOC_NSRE = " + id);
            assertTrue(rs.next());
        }
        assertEquals("2", rs.getString(1));
        assertEquals("l'informe 2.txt", rs.getString(2));
        assertEquals("1", rs.getString(3));
        assertEquals("USUTEST", rs.getString(4));
        c.close();
    }

    /** A document id that is not a number answers the error page, not "no such document" (404). */
    @Test
    public void documentAmbIdNoNumeric() throws Exception {
        assertEquals(404, get("metode=document&document=999999").status);
        WebApp.Resposta r = get("metode=document&document=A1");
        assertTrue(r.status + " " + r.body, r.body.contains("<h1>Error</h1>"));
    }

    /** A form document is stored and read back; the GE and II path settings are read. */
    @Test
    public void documentDeFormulariIPropietats() throws Exception {
        assertEquals("XYZ", get("metode=documentAUS&tipusContingut=text/plain&contingut=XYZ").body);
        assertTrue(get("metode=propietat").body.contains("<p id=\"resultat\">/estatic/ /jasper/</p>"));
    }
}
