package test.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** Territorial and unit lookups, identity numbers, JSON helpers, citizen header, audit. */
public class ConsultesTest {

    /** Each register answers the code asked for; an unknown code gives the error code. */
    @Test
    public void territoriIUnitats() throws Exception {
        String r = consulta("territori&tipus=localitat&codi=081017");
        assertTrue(r, r.contains("id=\"descripcio\">Hospitalet de Llobregat<") && r.contains("id=\"comarca\">Barcelones<"));
        assertTrue(consulta("territori&tipus=provincia&codi=17").contains("id=\"descripcio\">Girona<"));
        assertTrue(consulta("territori&tipus=provincia&codi=99").contains("id=\"error\">100<"));
        assertTrue(consulta("territori&tipus=comarca&codi=15").contains("id=\"descripcio\">Girones<"));
        assertTrue(consulta("territori&tipus=regio&codi=62").contains("id=\"descripcio\">Girona<"));
        assertTrue(consulta("territori&tipus=tipusVia&codi=AV").contains("id=\"descripcio\">Avinguda<"));
        assertTrue(consulta("territori&tipus=up&codi=00123&data=01/01/2010").contains("id=\"descripcio\">EAP Raval Nord<"));
        assertTrue(consulta("territori&tipus=up&codi=00123").contains("id=\"descripcio\">EAP Raval Nord-Drassanes<"));
    }

    /** The check digits are computed from the number (FUNPK002) and compared. */
    @Test
    public void numerosDIdentitat() throws Exception {
        String r = consulta("identitat&nass=081234567869&tipusDocument=6&document=X1234567L&cip=VIFO0750314001&nifCif=12345678Z");
        assertTrue(r, r.contains("id=\"nass\">true<") && r.contains("id=\"nifNie\">true<"));
        assertTrue(r, r.contains("id=\"cip\">true<") && r.contains("id=\"nifCif\">true<"));
        r = consulta("identitat&nass=081234567868&tipusDocument=1&document=12345678A&cip=VIFO2750314001&nifCif=12345678A");
        assertTrue(r, r.contains("id=\"nass\">false<") && r.contains("id=\"nifNie\">false<"));
        assertTrue(r, r.contains("id=\"cip\">false<") && r.contains("id=\"nifCif\">false<"));
    }

    /** The optimal time depends on job group and age; the job groups come from the code. */
    @Test
    public void respostesJson() throws Exception {
        String to = "tempsOptim&tipusDiagnostic=2&codiDiagnostic=S93.4&codiLaboral=9210&grupLaboral=921&edat=";
        assertTrue(consulta(to + "14/03/1975").contains("\"TempsOptim\":\"21\""));
        assertTrue(consulta(to + "14/03/1950").contains("\"TempsOptim\":\"28\""));
        assertTrue(consulta(to.replace("921&", "111&") + "14/03/1975").contains("\"TempsOptim\":\"14\""));
        assertTrue(consulta(to.replace("S93.4", "J00") + "14/03/1975").contains("No hi ha temps optim per al diagnostic J00"));
        String g = consulta("grupsLaborals&codiRetorn=9210");
        assertTrue(g, g.contains("\"GNO1_GOL\":\"9\"") && g.contains("\"GNO3_DGOL\":\"Personal de neteja d'oficines\""));
        // before the decree date no next-visit date is computed
        String v = consulta("properaVisita&duradaEstimada=10&dataComunicat=01/01/2020");
        assertTrue(v, v.contains("\"DataProperaVisita\":\"\"") && v.contains("\"ERROR\":\"\""));
        // after it: the first confirmation day (7) from the leave's start, or its estimated end if sooner
        assertTrue(consulta("properaVisita&duradaEstimada=10&dataComunicat=20/12/2026").contains("\"DataProperaVisita\":\"27/12/2026\""));
        assertTrue(consulta("properaVisita&duradaEstimada=5&dataComunicat=20/12/2026").contains("\"DataProperaVisita\":\"25/12/2026\""));
        // episode 700001 started on 02/11/2026: days 7 and 14, then every 28 (day 42 is 14/12, day 70 is 11/01/2027)
        assertTrue(consulta("properaVisita&numEpisodi=700001&duradaEstimada=90&dataComunicat=20/12/2026").contains("\"DataProperaVisita\":\"11/01/2027\""));
    }

    /** The header of a citizen, and the address check that warns when there is none; also for one created in the app. */
    @Test
    public void capcaleraIAdreca() throws Exception {
        String r = consulta("capcalera&nic=990001&origen=GPV");
        assertTrue(r, r.contains("id=\"RCI_NPE_PCG_SCG\">MARTA VIDAL FONT<") && r.contains("id=\"CRC_CIP\">VIFO0750314001<"));
        assertTrue(r, !r.contains("<li>"));
        r = consulta("capcalera&nic=990002&origen=GPV");
        assertTrue(r, r.contains("<li>PERE SALA COMAS no te adreca principal</li>"));
        r = WebApp.get("/rci/ciutada.do?metode=altaDesDeRCA&cip=LORI0950303003", WebApp.COOKIES_PORTAL).body;
        java.util.regex.Matcher nic = java.util.regex.Pattern.compile("strrci_nic=(\\d+)").matcher(r);
        assertTrue(r, nic.find() && fila("SELECT 1 FROM SICTBADC WHERE RCI_NIC = " + nic.group(1)) != null);
        r = consulta("capcalera&nic=" + nic.group(1) + "&origen=GPV");
        assertTrue(r, r.contains("id=\"NAS_NASS\">083333333333<") && !r.contains("<li>"));
    }

    /** The audit routine writes the change and gives its number. */
    @Test
    public void auditoria() throws Exception {
        String r = consulta("auditoria&taula=SICTBRCI&clau=990001&columna=RCI_NTE_1&valorAnterior=600000001&valorNou=600000002");
        ResultSet rs = fila("SELECT AUD_NSRE, AUD_CUS, AUD_VALOR_AA, AUD_VALOR_DA FROM ABDTBAUD WHERE AUD_COL_VAL = '990001'");
        assertTrue(r, rs != null);
        assertTrue(r, r.contains("id=\"auditoria\">" + rs.getLong(1) + "<"));
        assertEquals("USUTEST 600000001 600000002", rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4));
    }

    /** The row of the query, once the request's commit (done after the page is sent) is there. */
    static ResultSet fila(String sql) throws Exception {
        for (int i = 0; i < 50; i++) {
            ResultSet rs = WebApp.connexio().createStatement().executeQuery(sql);
            if (rs.next()) {
                return rs;
            }
            Thread.sleep(100);
        }
        return null;
    }

    static String consulta(String metodeIParametres) throws Exception {
        return WebApp.get("/serveisComuns.do?metode=" + metodeIParametres, WebApp.COOKIES_PORTAL).body;
    }
}
