/*
 * Integration tests that call each GPV/STR action over HTTP with the portal cookies, then check
 * the rendered page and, for writes, the database. Every request goes through pagina, which fails
 * the test unless the status is 200 and the error paragraph is empty. camp pulls one captured
 * value out of a page so that a later request or query can reuse it. valor reads a single cell
 * over a fresh connection, and assertValor polls it until the committed write is visible. The
 * tests rely on seeded rows such as AGGP1, 9001, 9500 and 9101, and several of them change those
 * rows as they run.
 */
package test.gpv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** The GPV and STR actions, each through its mapping in struts-config-gpv.xml. */
public class GpvJobsTest {

    /** Body of a signed-in request; the page must show no error. */
    static String pagina(String path) throws Exception {
        WebApp.Resposta r = WebApp.get(path, WebApp.COOKIES_PORTAL);
        // The body is passed as the assertion message, so a failing status prints the whole page.
        assertEquals(r.body, 200, r.status);
        // Success is recognised only by an empty error paragraph, so any error text the action
        // renders fails the test here.
        assertTrue(r.body, r.body.contains("<p id=\"error\"></p>"));
        return r.body;
    }

    /**
     * Returns capture group 1 of the first match, so the pattern must contain a group. If nothing
     * matches, the test fails with the page as its message.
     */
    static String camp(String body, String patro) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(patro).matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    static String valor(String sql) throws Exception {
        Connection c = WebApp.connexio();
        try {
            ResultSet rs = c.createStatement().executeQuery(sql);
            // Gives null both when no row comes back and when the first column is SQL NULL, so
            // callers cannot tell these two cases apart.
            return rs.next() ? rs.getString(1) : null;
        } finally {
            // Closing in finally releases the connection even when the query throws.
            c.close();
        }
    }

    /**
     * The filter commits after the page has been sent (a forward closes the response), so a
     * write is checked by reading again for a short while.
     */
    static void assertValor(String esperat, String sql) throws Exception {
        String v = valor(sql);
        // Retries up to 50 times at 50 ms, about 2.5 s plus query time. An expected null waits for
        // the row to disappear. For example, expecting "Tardes" while "Mati" is still stored keeps
        // rereading until the commit lands or the tries run out.
        for (int i = 0; i < 50 && (esperat == null ? v != null : !esperat.equals(v)); i++) {
            Thread.sleep(50);
            v = valor(sql);
        }
        // Compares the last value read, so a timeout reports what the database actually held.
        assertEquals(esperat, v);
    }

    @Test
    public void agendesIPropietats() throws Exception {
        // Searching by centre GP01 must list AGGP1 with its centre and UF descriptions, and must
        // leave out AGGP2.
        String b = pagina("/gpv/agenda.do?metode=cercarAgendes&codiCentre=GP01");
        assertTrue(b, b.contains("AGE_CAGE=AGGP1") && b.contains("CEN_NCE=Centre avaluacio Girona") && b.contains("UFU_TUF=Avaluacio medica"));
        assertFalse(b, b.contains("AGGP2"));
        b = pagina("/gpv/agenda.do?metode=validaAgenda&codiUF=UFGP1&codiAgenda=AGGP1");
        assertTrue(b, b.contains("descAge=Agenda metge Girona"));
        // Only pagina's error check covers this page; the stored observation is verified through
        // the database instead.
        pagina("/gpv/agenda.do?metode=actualitzar&codiAgenda=AGGP2&codiUF=UFGP2&observacions=Tardes");
        assertValor("Tardes", "SELECT AGE_OBS FROM SICTBAGE WHERE AGE_CAGE = 'AGGP2'");
        b = pagina("/gpv/agenda.do?metode=agendaMetge&expedient=990601");
        assertTrue(b, b.contains("codiAgenda=AGGP1") && b.contains("descCentre=Centre avaluacio Girona") && b.contains("mostraLlistat=N"));
        b = pagina("/gpv/agenda.do?metode=propietat&nom=NOM_MODUL");
        assertTrue(b, b.contains("<td>Gestio de programacio de visites</td>"));
    }

    @Test
    public void activitatsProgramades() throws Exception {
        String b = pagina("/gpv/activitatProgramada.do?metode=filles&niap=9001");
        assertTrue(b, b.contains("strapr_niap=9002") && !b.contains("strapr_niap=9001") && b.contains("strtho_nith=9101"));
        // The start date is read back in the same day-first format the action parses, so the
        // mateixInici lookup matches 9001 exactly.
        String inici = valor("SELECT TO_CHAR(APR_DIPR, 'DD/MM/YYYY HH24:MI:SS') FROM SICTBAPR WHERE APR_NIAP = 9001");
        // The space between date and time becomes '+' so it survives as a query parameter; the
        // slashes and colons are sent as they are.
        b = pagina("/gpv/activitatProgramada.do?metode=mateixInici&agenda=AGGP1&dataInici=" + inici.replace(' ', '+'));
        assertTrue(b, b.contains("strapr_niap=9001") && b.contains("strapr_niap=9002"));
        b = pagina("/gpv/activitatProgramada.do?metode=alertes&agenda=AGGP1&tram=9101&bloc=B1");
        assertTrue(b, b.contains("strapr_niap=9001") && !b.contains("strapr_niap=9002"));
        // Only forced activities of the tram and block are listed, which is why 9002 must not
        // appear.
        b = pagina("/gpv/activitatProgramada.do?metode=forcades&agenda=AGGP1&tram=9101&bloc=B1");
        assertTrue(b, b.contains("strapr_cmpf=F1") && !b.contains("strapr_niap=9002"));
        b = pagina("/gpv/activitatProgramada.do?metode=tram&agenda=AGGP1&tram=9101&bloc=B1");
        assertTrue(b, b.contains("strtho_nith=9101") && b.contains("strage_cage=AGGP1"));
        b = pagina("/gpv/activitatProgramada.do?metode=definicions&agenda=AGGP1&tram=9101&bloc=B1&activitat=GPV");
        assertTrue(b, b.contains("ADT_TADT=N") && b.contains("CPR_CPRO=P1"));
        // Reuses inici so that the saved activity keeps the same start while its observation
        // changes.
        pagina("/gpv/activitatProgramada.do?metode=desar&niap=9002&agenda=AGGP1&dataInici=" + inici.replace(' ', '+') + "&observacions=Revisat");
        assertValor("Revisat", "SELECT APR_OPA FROM SICTBAPR WHERE APR_NIAP = 9002");
    }

    @Test
    public void activitatsInternes() throws Exception {
        String b = pagina("/gpv/activitatsInternes.do?metode=llistat&agenda=AGGP1");
        assertTrue(b, b.contains("codiNIPR=9500") && b.contains("tipus=Bloqueig per formacio"));
        b = pagina("/gpv/activitatsInternes.do?metode=graella&agenda=AGGP1");
        assertTrue(b, b.contains("9500") && b.contains("Tram") && b.contains("Curs"));
        // The page reports 0 while two rows of NIPR 9500 end up in state AN. The later llistat
        // must then no longer show 9500.
        b = pagina("/gpv/activitatsInternes.do?metode=anular&agenda=AGGP1&nipr=9500");
        assertTrue(b, b.contains("<td>0</td>"));
        assertValor("2", "SELECT COUNT(*) FROM SICTBAPR WHERE APR_NIPR = 9500 AND APR_CSAP = 'AN'");
        b = pagina("/gpv/activitatsInternes.do?metode=llistat&agenda=AGGP1");
        assertFalse(b, b.contains("9500"));
    }

    @Test
    public void altresDates() throws Exception {
        String b = pagina("/gpv/altresDates.do?metode=perExpedient&expedient=990601");
        assertTrue(b, b.contains("codiInternActivitat=9001") && b.contains("codiCentre=GP01") && b.contains("codiCiutada=990651"));
        b = pagina("/gpv/altresDates.do?metode=oferir&niap=9001");
        // Only the 09:00 and 10:30 slots are offered; 16:00 must be excluded.
        assertTrue(b, b.contains("horaProgramada=09:00") && b.contains("horaProgramada=10:30") && !b.contains("horaProgramada=16:00"));
        assertTrue(b, b.contains("descAgenda=Agenda metge Girona") && b.contains("descCentre=Centre avaluacio Girona"));
        pagina("/gpv/altresDates.do?metode=triar&idLot=9600&idTriada=9602");
        // LISTAGG joins every activity still in lot 9600, so a result of exactly "9602" means only
        // the chosen one remains.
        assertValor("9602", "SELECT LISTAGG(APR_NIAP, ',') FROM SICTBAPR WHERE APR_NIPR = 9600");
        b = pagina("/gpv/altresDates.do?metode=nombreDates");
        assertTrue(b, b.contains("<td>3</td>"));
    }

    @Test
    public void entitatsPeticionaries() throws Exception {
        String b = pagina("/gpv/entitatPeticionaria.do?metode=carregar&codiPeticionari=1&codiEntitat=MGP1");
        assertTrue(b, b.contains("<td>9801</td>"));
        // An entity that is not yet stored is created here, and the page returns its new code.
        b = pagina("/gpv/entitatPeticionaria.do?metode=carregar&codiPeticionari=1&codiEntitat=MGP2&descEntitat=Mutua%20nova");
        // The new code is taken from the page and used to check that the row holds the mutua code
        // followed by the description.
        assertValor("MGP2 Mutua nova", "SELECT EPE_CMT || ' ' || EPE_NOR FROM STRTBEPE WHERE EPE_CEP = " + camp(b, "<td>(\\d+)</td>"));
        b = pagina("/gpv/entitatPeticionaria.do?metode=perCodi&codi=9801");
        assertTrue(b, b.contains("codiMutua=MGP1") && b.contains("descEntitatPeticionaria=Mutua de proves"));
        b = pagina("/gpv/entitatPeticionaria.do?metode=perExpedient&expedient=990601");
        assertTrue(b, b.contains("codiEntitatPeticionaria=9801") && b.contains("descEntitatPeticionaria=Mutua de proves"));
        b = pagina("/gpv/entitatPeticionaria.do?metode=entitatExpedient&expedient=990601");
        assertTrue(b, b.contains("<td>9802</td>"));
        b = pagina("/gpv/entitatPeticionaria.do?metode=descripcio&codiPeticionari=2&numeroSeqEmpresa=9901");
        assertTrue(b, b.contains("<td>Empresa de proves SA</td>"));
        b = pagina("/gpv/entitatPeticionaria.do?metode=dadesPeticionari&codiPeticionari=5");
        assertTrue(b, b.contains("<td>Organisme judicial</td>"));
        b = pagina("/gpv/entitatPeticionaria.do?metode=descEntitat&codiEntitat=JUTGE1&codiPeticionari=5");
        assertTrue(b, b.contains("<td>Jutjat social 1 de Girona</td>"));
        pagina("/gpv/entitatPeticionaria.do?metode=esborrar&codi=9803");
        // Waiting for null confirms that the row for 9803 was deleted.
        assertValor(null, "SELECT EPE_CEP FROM STRTBEPE WHERE EPE_CEP = 9803");
    }

    @Test
    public void unitatsICentres() throws Exception {
        String b = pagina("/gpv/unitatsCentres.do?metode=validarUF&codi=UFGP1");
        assertTrue(b, b.contains("nom=Unitat avaluacio Girona"));
        b = pagina("/gpv/unitatsCentres.do?metode=dadesUF&codi=UFGP1");
        assertTrue(b, b.contains("descTipus=Avaluacio medica") && b.contains("descProcedencia=Propia") && b.contains("descCentre=Centre avaluacio Girona"));
        b = pagina("/gpv/unitatsCentres.do?metode=validarCentre&codi=GP02");
        assertTrue(b, b.contains("nom=Centre avaluacio Lleida"));
        b = pagina("/gpv/unitatsCentres.do?metode=centreUP&up=UPG1");
        assertTrue(b, b.contains("codi=GP01"));
        b = pagina("/gpv/unitatsCentres.do?metode=cercarCentres&cen_nce=centre+aval");
        assertTrue(b, b.contains("CEN_CCE=GP01") && b.contains("CEN_CCE=GP02") && b.contains("CEN_CSC=Actiu"));
        // The same centre code is saved twice. The first call creates GP09 and the second renames
        // it, and each page echoes the stored name.
        b = pagina("/gpv/unitatsCentres.do?metode=desarCentre&cen_cce=GP09&cen_nce=Centre+nou&cen_csc=A");
        assertTrue(b, b.contains("strcen_nce=Centre nou"));
        b = pagina("/gpv/unitatsCentres.do?metode=desarCentre&cen_cce=GP09&cen_nce=Centre+renovat&cen_csc=A");
        assertTrue(b, b.contains("strcen_nce=Centre renovat"));
        b = pagina("/gpv/unitatsCentres.do?metode=esborrarCentre&cen_cce=GP09");
        assertTrue(b, b.contains("<td>false</td>"));
        b = pagina("/gpv/unitatsCentres.do?metode=magatzem&centre=GP01&magatzem=M1");
        assertTrue(b, b.contains("<td>Magatzem soterrani</td>"));
        b = pagina("/gpv/unitatsCentres.do?metode=prestatgeria&centre=GP01&magatzem=M1&prestatgeria=P3");
        assertTrue(b, b.contains("<td>Prestatgeria tres</td>"));
    }

    @Test
    public void plantillesCitacio() throws Exception {
        String b = pagina("/gpv/plantillaCitacio.do?metode=cercar&indicadorRegistre=S");
        // With indicadorRegistre=S, template 9101 is listed and 1004 is not.
        assertTrue(b, b.contains("codiPlantilla=9101") && !b.contains("codiPlantilla=1004"));
        b = pagina("/gpv/plantillaCitacio.do?metode=desar&nomPlantilla=Citacio+nova&indicadorRegistre=N&dataIniciVigencia=01/01/2025+00:00:00&nomFitxer=nova.pdf");
        // The generated template code is read from the page so that the update, the delete and the
        // queries can target it.
        String nou = camp(b, "codiPlantilla=(\\d+)");
        assertTrue(b, b.contains("nomFitxer=nova.pdf"));
        // A new template is written to both STRTBPDC and GEATBPDO under the same code.
        assertValor(nou, "SELECT PDC_CPL FROM STRTBPDC WHERE PDC_NPL = 'Citacio nova'");
        assertValor("Citacio nova", "SELECT PDO_NPL FROM GEATBPDO WHERE PDO_CPL = " + nou);
        // existent=true together with the code makes desar update that template, so the page shows
        // the renamed entry.
        b = pagina("/gpv/plantillaCitacio.do?metode=desar&existent=true&codiPlantilla=" + nou + "&nomPlantilla=Citacio+renovada&indicadorRegistre=N&dataIniciVigencia=01/01/2025+00:00:00");
        assertTrue(b, b.contains("nomPlantilla=Citacio renovada"));
        // The page shows 0 after deleting the template created above.
        b = pagina("/gpv/plantillaCitacio.do?metode=esborrar&codiPlantilla=" + nou);
        assertTrue(b, b.contains("<td>0</td>"));
        b = pagina("/gpv/plantillaCitacio.do?metode=perProcediment&procediment=P1&peticionari=1&activitat=GPV");
        assertTrue(b, b.contains("9101=Citacio a visita de valoracio"));
        b = pagina("/gpv/plantillaCitacio.do?metode=perCodi&codiPlantilla=9101");
        assertTrue(b, b.contains("nomFitxer=citacio.pdf"));
        b = pagina("/gpv/plantillaCitacio.do?metode=nombre&codiPlantilla=9101");
        assertTrue(b, b.contains("<td>1</td>"));
        b = pagina("/gpv/plantillaCitacio.do?metode=vigent&codiPlantilla=9101");
        assertTrue(b, b.contains("<td>true</td>"));
    }
}
