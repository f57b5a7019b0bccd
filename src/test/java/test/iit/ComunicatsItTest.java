package test.iit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** Jobs I2, I4, I6-I9 from the IT screens of a signed-in user (/comunicatsIt.do). */
public class ComunicatsItTest {

    static String pagina(String query) throws Exception {
        WebApp.Resposta r = WebApp.get("/comunicatsIt.do?" + query, WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** I2: the batch run turns a queued registration into a pending one and writes the XML files. */
    @Test
    public void batchProcessaLaCuaIEscriuElsXml() throws Exception {
        EnregistrarItVO vo = ServeisItTest.baixa();
        vo.getComunicat().setCODI_COMUNICAT_AP("BATCH-1");
        assertEquals("0", ((EnregistrarItVO) ServeisItTest.post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        new File("/tmp/icam-iit/gtf").mkdirs();
        String body = pagina("metode=batch");
        assertTrue(body, body.contains("<td id=\"proces\"></td>"));
        Connection c = WebApp.connexio();
        ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM SICTBCBA WHERE CEI_NSRE_AP = 'BATCH-1'");
        rs.next();
        assertEquals(0, rs.getInt(1));
        rs = c.createStatement().executeQuery("SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = 'ENR' AND VTM_CVT = 'BLOQUEJAT'");
        rs.next();
        assertEquals("false", rs.getString(1));
        c.close();
        String[] gtf = new File("/tmp/icam-iit/gtf").list();
        assertTrue(java.util.Arrays.toString(gtf), java.util.Arrays.toString(gtf).contains("Correctes_"));
    }
}
