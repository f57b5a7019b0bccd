package test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import test.WebApp;

/** Activity grids of expedient 8701, citizen 865001's next visits, remarks and reasons. */
public class ActivitatsTest {

    private static String get(String query) throws Exception {
        WebApp.Resposta r = WebApp.get("/data/activitats.do?" + query, WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** Done today with presence gives the receipt button; a rejected one its reason; pending ones the actions by type. */
    @Test
    public void graellaDActivitatsMediques() throws Exception {
        String g = get("metode=activitatsMediques&expedient=8701&id=1");
        assertTrue(g, g.contains("Visita medica") && g.contains("Verd") && g.contains("Gris") && g.contains("Groc"));
        assertTrue(g, g.contains("dadesJustificant(&quot;") && g.contains("veureObservacionsActivitatRebutjada"));
        assertTrue(g, g.contains("documentActivitatRealizada") && g.contains("activitatRealizada(&quot;1&quot;, &quot;8804"));
        assertTrue(g, g.contains("obsAnulacio.gif"));
    }

    /** Calls and test requests: a done call can be cancelled, a cancelled one shows its reason. */
    @Test
    public void graellesAdministrativaIDeProves() throws Exception {
        String a = get("metode=activitatsAdministratives&expedient=8701");
        assertTrue(a, a.contains("anularTrucada(&quot;TRUC&quot;, &quot;8811") && a.contains("veureObservacionsActivitatAdministrativa(&quot;8812"));
        String p = get("metode=peticionsProves&expedient=8701");
        assertTrue(p, p.contains("anularPeticio(8701,8821)") && p.contains("veureMotiuAnulacioPeticio(8822,8701)"));
        assertFalse(p, p.contains("anularPeticio(8701,8822)"));
    }

    /** The next pending visit from today on, and the list of pending visits; presence registered at the workstation shows in them. */
    @Test
    public void properesVisites() throws Exception {
        String v = get("metode=properesVisites&nic=865001");
        assertTrue(v, v.contains("<td id=\"codiCitacio\">8802</td>") && v.contains("<td id=\"descAgenda\">Agenda traumatologia</td>"));
        assertTrue(v, v.contains("| Agenda traumatologia | Unitat de valoracio 1 | Centre de valoracio Sants | vermell=false"));
        assertEquals(2, v.split("<li>").length - 1);
        assertTrue(v, v.contains("<td id=\"presencia\">N</td>"));
        String p = WebApp.get("/gea/estacioTreball.do?metode=presencia&codi=8802", WebApp.COOKIES_PORTAL).body;
        assertTrue(p, p.replaceAll("\\s+", "").contains("<presenciaRegistrada>S</presenciaRegistrada>"));
        // the request's transaction is committed just after the answer has gone out
        for (int i = 0; i < 50 && !v.contains("<td id=\"presencia\">S</td>"); i++, Thread.sleep(100)) {
            v = get("metode=properesVisites&nic=865001");
        }
        assertTrue(v, v.contains("<td id=\"presencia\">S</td>") && v.contains("<td id=\"codiCitacio\">8802</td>"));
        assertEquals(2, v.split("<li>").length - 1);
    }

    /** Remarks, rejection remarks and cancellation reasons. */
    @Test
    public void observacionsIMotius() throws Exception {
        assertTrue(get("metode=observacions&niap=8802").contains("<pre id=\"resultat\">Portar els informes</pre>"));
        assertTrue(get("metode=observacionsRebutjada&expedient=8701&niap=8801").contains("Informe incomplet"));
        String m = get("metode=motiuAnulacio&niap=8803");
        assertTrue(m, m.contains(">M01<") && m.contains(">No presentat<") && m.contains(">No localitzat per telefon<"));
        assertTrue(get("metode=motiuAnulacioAdministrativa&niap=8812").contains(">Error de programacio<"));
    }

    /** On a server ahead of UTC, a visit at local midnight today is today's, not red. */
    @Test
    public void visitaDAvuiAMitjanit() throws Exception {
        long dia = 24L * 60 * 60 * 1000, ara = System.currentTimeMillis();
        // an offset small enough that the local day is still the UTC one
        long minuts = (dia - ara % dia) / 2 / 60000;
        TimeZone zona = TimeZone.getTimeZone(String.format("GMT+%02d:%02d", minuts / 60, minuts % 60)), abans = TimeZone.getDefault();
        long mitjanit = (ara + zona.getRawOffset()) / dia * dia - zona.getRawOffset();
        Connection c = WebApp.connexio();
        try {
            TimeZone.setDefault(zona);
            PreparedStatement ps = c.prepareStatement("INSERT INTO SICTBAPR (APR_NIAP, AGE_CAGE, UFU_CUF, APR_DIPR, APR_CSAP) VALUES (8809, 'AGD1', 'UFD1', ?, 'PR')");
            ps.setTimestamp(1, new Timestamp(mitjanit));
            ps.executeUpdate();
            c.createStatement().executeUpdate("INSERT INTO SICTBAPE (APR_NIAP, EXP_NEX) VALUES (8809, '8701')");
            String v = get("metode=properesVisites&nic=865001");
            String avui = new SimpleDateFormat("dd/MM/yyyy").format(new Date(mitjanit));
            assertTrue(v, v.contains("<li>" + avui + " 00:00 | Agenda traumatologia | Unitat de valoracio 1 | Centre de valoracio Sants | vermell=false</li>"));
        } finally {
            TimeZone.setDefault(abans);
            c.createStatement().executeUpdate("DELETE FROM SICTBAPE WHERE APR_NIAP = 8809");
            c.createStatement().executeUpdate("DELETE FROM SICTBAPR WHERE APR_NIAP = 8809");
            c.close();
        }
    }
}
