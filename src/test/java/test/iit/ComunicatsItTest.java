package test.iit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** Jobs I2-I9 from the IT screens of a signed-in user (/comunicatsIt.do). */
public class ComunicatsItTest {

    static String pagina(String query) throws Exception {
        WebApp.Resposta r = WebApp.get("/comunicatsIt.do?" + query, WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** The first column of the query's first row, once it equals the expected value (the filter commits after the page). */
    static String valor(String sql, String esperat) throws Exception {
        String v = null;
        for (int i = 0; i < 40 && !esperat.equals(v); i++, Thread.sleep(i == 1 ? 0 : 50)) {
            Connection c = WebApp.connexio();
            ResultSet rs = c.createStatement().executeQuery(sql);
            v = rs.next() ? rs.getString(1) : null;
            c.close();
        }
        return v;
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
        assertEquals("0", valor("SELECT COUNT(*) FROM SICTBCBA WHERE CEI_NSRE_AP = 'BATCH-1'", "0"));
        assertEquals("false", valor("SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = 'ENR' AND VTM_CVT = 'BLOQUEJAT'", "false"));
        String[] gtf = new File("/tmp/icam-iit/gtf").list();
        assertTrue(java.util.Arrays.toString(gtf), java.util.Arrays.toString(gtf).contains("Correctes_"));
        new File("/tmp/icam-iit/gtf", "Vinculats_" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + ".xml").delete();
        pagina("metode=batch&proces=vinculats");
        assertTrue(new File("/tmp/icam-iit/gtf", "Vinculats_" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + ".xml").exists());
    }

    /** I4: the citizen's episodes from the screen, with the open baixa of common contingency. */
    @Test
    public void episodisDelCiutada() throws Exception {
        String body = pagina("metode=episodis&nic=300001");
        assertTrue(body, body.contains("EIT_NSRE=700001"));
        assertTrue(body, body.contains("<td id=\"tieneComun\">true</td>"));
        assertTrue(body, body.contains("<td id=\"tieneLaboral\">false</td>"));
    }

    /** I6: a new confirmation is allowed for a citizen with no block; an exempt citizen is refused. */
    @Test
    public void permetNouComunicat() throws Exception {
        String body = pagina("metode=permetNouComunicat&tipus=C&data=10/12/2026&tipusDoc=1&numDoc=44444444A");
        assertTrue(body, body.contains("<td id=\"permet\">true</td>"));
        Connection c = WebApp.connexio();
        c.createStatement().executeUpdate("INSERT INTO SICTBSPBE (RCI_NIC, PBE_DIV, PBE_DFV) VALUES ('300001', DATE '2027-01-01', DATE '2027-12-31')");
        c.close();
        assertTrue(pagina("metode=permetNouComunicat&tipus=C&data=01/02/2027&tipusDoc=1&numDoc=44444444A")
                .contains("<td id=\"permet\">false</td>"));
    }

    /** I7: a file registered for a primary care unit is listed for it. */
    @Test
    public void fitxersDeLaUnitat() throws Exception {
        String body = pagina("metode=fitxers&tipusAP=1&codiAP=CAP01&tipusPeticio=C&nomFitxer=Correctes_01.xml");
        assertTrue(body, body.contains("Correctes_01.xml"));
    }

    /** I8: a queued notification message is read back as pending, and its state can be changed. */
    @Test
    public void missatgesDeNotificacio() throws Exception {
        String body = pagina("metode=missatges&eit=700001&cei=1&nic=300001&tipus=S&adreca=600000000&estat=e&idSMS=ID1");
        assertTrue(body, body.contains("600000000"));
        assertEquals("e", valor("SELECT MSG_IEST FROM SICTBMSG WHERE EIT_NSRE = 700001 AND MSG_ADR = '600000000'", "e"));
    }

    /** I9: the registering organisation, whether it is valid, and the labour situations of a comunicat. */
    @Test
    public void organitzacioEnregistradora() throws Exception {
        String body = pagina("metode=organitzacio&toeit=1&coeit=CAP01&eit=700001&cei=1");
        assertTrue(body, body.contains("CAP PROVA"));
        assertTrue(body, body.contains("codret=0"));
        assertTrue(body, body.contains("EMPRESA PROVA SL"));
        assertTrue(pagina("metode=organitzacio&toeit=1&coeit=NOEXISTEIX").contains("<td id=\"existeix\">null</td>"));
    }

    /** I5: a baixa registered from the web opens an episode; its confirmation goes in it; a comunicat without type is refused. */
    @Test
    public void registrarBaixaIConfirmacio() throws Exception {
        String alta = "&nic=300002&data=01/12/2026&diagnostic=460&contingencia=C&toeit=1&coeit=CAP01&colegiat=108123456&dies=15";
        String body = pagina("metode=registrar&tipus=B" + alta);
        assertTrue(body, body.contains("<td id=\"codret\">0</td>"));
        String eit = body.replaceAll("(?s).*<td id=\"episodi\">([0-9]+)</td>.*", "$1");
        body = pagina("metode=registrar&tipus=C&eit=" + eit + alta.replace("01/12/2026", "08/12/2026"));
        assertTrue(body, body.contains("<td id=\"comunicat\">2</td>"));
        assertEquals("2", valor("SELECT COUNT(*) FROM SICTBCEI WHERE RCI_NIC = 300002 AND EIT_NSRE = " + eit, "2"));
        assertTrue(pagina("metode=registrar&tipus=" + alta).contains("<td id=\"error\">plTipComuObl</td>"));
    }

    /** I3: an episode annulled from the screen gets the situation 'A', and so does its comunicat. */
    @Test
    public void anularEpisodi() throws Exception {
        String body = pagina("metode=anularEpisodi&eit=700010&codiAnulacio=02&validarDies=N&toeit=1&coeit=CAP01"
                + "&nomMetge=LAIA&cognomsMetge=COSTA&colegiat=108123456");
        assertTrue(body, body.contains("<td id=\"resultat\"></td>"));
        assertEquals("A", valor("SELECT SAE_CSAD FROM SICTBSAE WHERE EIT_NSRE = 700010 ORDER BY SAE_NSRE DESC", "A"));
        assertEquals("A", valor("SELECT SAC_CSAD_C FROM SICTBSAC WHERE EIT_NSRE = 700010 AND CEI_NSRE = 1 ORDER BY SAC_NSRE DESC", "A"));
    }
}
