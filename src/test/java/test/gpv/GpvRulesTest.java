package test.gpv;

import static org.junit.Assert.assertTrue;
import static test.gpv.GpvJobsTest.assertValor;
import static test.gpv.GpvJobsTest.pagina;

import org.junit.Test;

import test.WebApp;

/** Rules and error paths the GPV/STR actions rest on. */
public class GpvRulesTest {

    /** An agenda's UF must exist and its centre too; an unknown agenda is reported, not read. */
    @Test
    public void validarDadesAgenda() throws Exception {
        String b = WebApp.get("/gpv/agenda.do?metode=validarDades&codiUF=UFGPX", WebApp.COOKIES_PORTAL).body;
        assertTrue(b, b.contains("unitatfuncional.noregs"));
        b = WebApp.get("/gpv/agenda.do?metode=validarDades&codiUF=UFGP9", WebApp.COOKIES_PORTAL).body;
        assertTrue(b, b.contains("centre.noregs"));
        b = pagina("/gpv/agenda.do?metode=validarDades&codiUF=UFGP1");
        assertTrue(b, b.contains("<td>true</td>"));
        b = WebApp.get("/gpv/agenda.do?metode=validaAgenda&codiUF=UFGP1&codiAgenda=AGGPX", WebApp.COOKIES_PORTAL).body;
        assertTrue(b, b.contains("agenda.noregs"));
        b = WebApp.get("/gpv/agenda.do?metode=actualitzar&codiUF=UFGP1&codiAgenda=AGGPX&observacions=X", WebApp.COOKIES_PORTAL).body;
        assertTrue(b, b.contains("agenda.noregs"));
    }

    /** A code below 1000 is stored plus 1000, in STRTBPDC and GEATBPDO; deleting removes both. */
    @Test
    public void codiPlantillaCitacio() throws Exception {
        String b = pagina("/gpv/plantillaCitacio.do?metode=desar&codiPlantilla=55&nomPlantilla=Citacio+curta&indicadorRegistre=N&dataIniciVigencia=01/02/2025+00:00:00");
        assertTrue(b, b.contains("codiPlantilla=1055"));
        assertValor("Citacio curta", "SELECT PDO_NPL FROM GEATBPDO WHERE PDO_CPL = 1055");
        pagina("/gpv/plantillaCitacio.do?metode=esborrar&codiPlantilla=1055");
        assertValor(null, "SELECT PDO_NPL FROM GEATBPDO WHERE PDO_CPL = 1055");
        b = pagina("/gpv/plantillaCitacio.do?metode=perProcediment&procediment=P7&peticionari=1&activitat=GPV");
        assertTrue(b, b.contains("1004=Cap Citaci"));
    }

    /** Only a mutual insurer with procedure 1 needs the citizen linked to it. */
    @Test
    public void potProgramar() throws Exception {
        String p = "/gpv/altresDates.do?metode=potProgramar&codiProcediment=1&codiCiutada=990651&codiPeticionari=";
        assertTrue(pagina(p + "MUT&codiEntitatPeticionari=MGP1").contains("<td>true</td>"));
        assertTrue(pagina(p + "MUT&codiEntitatPeticionari=MGP2").contains("<td>false</td>"));
        assertTrue(pagina(p + "EMP&codiEntitatPeticionari=MGP2").contains("<td>true</td>"));
    }

    /** An entity that does not validate is neither looked up nor created; a citizen's name comes from the citizen LOV. */
    @Test
    public void entitats() throws Exception {
        String b = WebApp.get("/gpv/entitatPeticionaria.do?metode=carregar&codiPeticionari=1&codiEntitat=NOEXIST", WebApp.COOKIES_PORTAL).body;
        assertTrue(b, b.contains("Error al carregar nova entitat peticionaria"));
        assertValor(null, "SELECT EPE_CEP FROM STRTBEPE WHERE EPE_CMT = 'NOEXIST'");
        b = pagina("/gpv/entitatPeticionaria.do?metode=descripcio&codiPeticionari=3&codiCiutadano=990651");
        assertTrue(b, b.contains("<td>Joan Puig Soler</td>"));
    }

    /** A UP with no centre is reported, not answered with an empty centre. */
    @Test
    public void centreUPDesconeguda() throws Exception {
        String b = WebApp.get("/gpv/unitatsCentres.do?metode=centreUP&up=UPGX", WebApp.COOKIES_PORTAL).body;
        assertTrue(b, b.contains("<p id=\"error\">noregs</p>"));
    }

    /** The count takes the end day whole, as the search does: a template starting that morning is counted. */
    @Test
    public void nombrePlantillesFinsAlDia() throws Exception {
        String b = pagina("/gpv/plantillaCitacio.do?metode=desar&nomPlantilla=Citacio+de+mati&indicadorRegistre=N&dataIniciVigencia=15/02/2025+10:00:00");
        String filtre = "&codiPlantilla=" + GpvJobsTest.camp(b, "codiPlantilla=(\\d+)") + "&dataFiVigencia=15/02/2025";
        assertTrue(pagina("/gpv/plantillaCitacio.do?metode=cercar" + filtre).contains("nomPlantilla=Citacio de mati"));
        b = pagina("/gpv/plantillaCitacio.do?metode=nombre" + filtre);
        pagina("/gpv/plantillaCitacio.do?metode=esborrar" + filtre);
        assertTrue(b, b.contains("<td>1</td>"));
    }
}
