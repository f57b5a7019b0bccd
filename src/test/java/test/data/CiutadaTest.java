package test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import test.WebApp;

/** Citizen header and record, CIP, fused NICs, open IT episode. */
public class CiutadaTest {

    private static String get(String query) throws Exception {
        WebApp.Resposta r = WebApp.get("/data/ciutada.do?" + query, WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** The header in the session, with the post-its of block, permanent incapacity, conflict and open IT. */
    @Test
    public void capcaleraALaSessio() throws Exception {
        String c = get("metode=capcalera&nic=865001");
        assertTrue(c, c.contains("<td id=\"cap_CRC_CIP\">PUSO0700502001</td>") && c.contains("<td id=\"cap_NAS_NASS\">080012345678</td>"));
        assertTrue(c, c.contains("<td id=\"cap_RCI_NDID\">DNI: 11111111H</td>") && c.contains("<td id=\"cap_RCI_SEXE\">Home</td>"));
        assertTrue(c, c.contains("Actualment les  baixes  d'aquest pacient") && c.contains("<td id=\"cap_post2\"></td>"));
        assertTrue(c, c.contains("Incapacitat Permanent<BR>Aprovat<BR>10-01-2023<BR>Total") && c.contains(">Pacient conflictiu<"));
        assertTrue(c, c.contains("procés d'IT obert per Contingència  Comuna</td>"));
        assertTrue(get("metode=refrescar").contains("<td id=\"cap_NIC\">865001</td>"));
    }

    /** Undoing a logical deletion, a new CIP becoming the current one, the active notice, fused NICs. */
    @Test
    public void fitxaDelCiutada() throws Exception {
        assertTrue(get("metode=ciutada&nic=865003").contains("<td id=\"usuariAnulacio\">USUTEST</td>"));
        String c = get("metode=desferBaixa&nic=865003");
        assertTrue(c, c.contains("<td id=\"dataAnulacio\"></td>") && c.contains("<td id=\"usuariAnulacio\"></td>"));
        assertTrue(get("metode=nouCip&nic=865002&cip=PUSO0700599001&nia=55").contains("<td id=\"cip\">PUSO0700599001</td>"));
        assertTrue(get("metode=avis&nic=865001").contains("CONF Pacient amb conducta conflictiva"));
        assertTrue(get("metode=fusionats&nic=865001").contains("<p id=\"resultat\">RCI_NIC IN (865002)</p>"));
    }

    /** Fused NICs asked for with no NIC given: there are none. */
    @Test
    public void fusionatsSenseNic() throws Exception {
        assertTrue(get("metode=fusionats").contains("<p id=\"resultat\">RCI_NIC IN (NULL)</p>"));
    }

    /**
     * An open episode of a fused NIC counts, and a seeded one whose situation is open; a closed one does not; a baixa
     * registered in the app opens one, and its annulment from the IT screen closes it.
     */
    @Test
    public void episodiObert() throws Exception {
        assertTrue(get("metode=episodiObert&nic=865001&tipus=C").contains("<p id=\"resultat\">5001</p>"));
        assertTrue(get("metode=episodiObert&nic=865001&tipus=L").contains("<p id=\"resultat\"></p>"));
        assertTrue(get("metode=episodiObert&nic=300001&tipus=C").contains("<p id=\"resultat\">700001</p>"));
        String b = WebApp.get("/comunicatsIt.do?metode=registrar&tipus=B&nic=865003&data=01/12/2026&diagnostic=460&contingencia=L"
                + "&toeit=1&coeit=CAP01&colegiat=108123456&dies=15", WebApp.COOKIES_PORTAL).body;
        String eit = b.replaceAll("(?s).*<td id=\"episodi\">([0-9]+)</td>.*", "$1");
        String r = episodiObertDespres("nic=865003&tipus=L", eit);
        assertTrue(b + r, r.contains("<p id=\"resultat\">" + eit + "</p>"));
        String a = WebApp.get("/comunicatsIt.do?metode=anularEpisodi&eit=" + eit + "&codiAnulacio=02&validarDies=N&toeit=1&coeit=CAP01"
                + "&nomMetge=LAIA&cognomsMetge=COSTA&colegiat=108123456", WebApp.COOKIES_PORTAL).body;
        assertTrue(a, a.contains("<td id=\"resultat\"></td>"));
        r = episodiObertDespres("nic=865003&tipus=L", "");
        assertTrue(a + r, r.contains("<p id=\"resultat\"></p>"));
    }

    /** The open episode the page gives once it is the one expected: the request before commits just after its answer has gone out. */
    private static String episodiObertDespres(String query, String eit) throws Exception {
        String r = "";
        for (int i = 0; i < 50 && !r.contains("<p id=\"resultat\">" + eit + "</p>"); i++, Thread.sleep(100)) {
            r = get("metode=episodiObert&" + query);
        }
        return r;
    }
}
