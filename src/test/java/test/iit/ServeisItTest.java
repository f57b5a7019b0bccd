/*
 * Drives the IT web services end to end over HTTP. Each test builds a request value object,
 * serialises it to XML with XStream and posts it to a .do path of the running web application. It
 * reads the XML answer back as the same type, then checks the result code. Some tests also check
 * rows read back with ComunicatsItTest.valor. baixa() gives every registration test a new,
 * complete request that the test alters in one place, so tests share no request objects. Some
 * tests change the shared database before posting: one adds a table constraint and another inserts
 * rows.
 */
package test.iit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AdressaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AnularItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ConsultarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.PeticioCiutadaAnularItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AtencioPrimariaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ComunicatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EpisodiVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.SituacioLaboralVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;

import org.junit.Test;

import test.WebApp;

/** The IT web services, the registration one with the request checks answered in the result. */
public class ServeisItTest {

    /**
     * Serialises the request and deserialises the reply with the same XStream instance, so the
     * answer must be XML that this instance can rebuild. allowTypesByWildcard lets fromXML build
     * the VO classes of that package.
     */
    static Object post(String path, Object peticio) throws Exception {
        XStream x = new XStream(new DomDriver());
        x.allowTypesByWildcard(new String[] {"es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.*"});
        WebApp.Resposta r = WebApp.post(path, x.toXML(peticio), "text/xml; charset=UTF-8", null);
        // A non-200 status fails before any parsing, with the response body as the failure
        // message, so a server error page shows in the report.
        assertEquals(r.body, 200, r.status);
        return x.fromXML(r.body);
    }

    /**
     * The same user in every request; the validation test changes its key with setCLAU_USUARI to
     * get E00010.
     */
    static UsuariVO usuari() {
        return new UsuariVO("USUTEST", "PWD", "ANNA", "PUIG", "SOLER", "", "");
    }

    /**
     * Builds a complete type B registration with every section the service checks: user, primary
     * care, citizen, address with a province, an empty episode, the comunicat and one labour
     * situation. Each call returns new objects, so a test can null or change one field to trigger
     * one answer without touching other tests.
     */
    static EnregistrarItVO baixa() {
        EnregistrarItVO vo = new EnregistrarItVO();
        vo.setUsuari(usuari());
        vo.setAtencioPrimaria(new AtencioPrimariaVO("1", "CAP01", "1", "08", "12345", "6", "LAIA", "COSTA", "RIUS"));
        CiutadaVO c = new CiutadaVO();
        c.setNIC_CIUTADA("300001");
        c.setNOM_CIUTADA("JORDI");
        c.setPRIMER_COGNOM_CIUTADA("PUJOL");
        c.setSEGON_COGNOM_CIUTADA("SALA");
        c.setDATA_NAIXEMENT("05/05/1970");
        c.setGENERE("H");
        vo.setCiutada(c);
        AdressaVO a = new AdressaVO();
        a.setCODI_PROVINCIA("08");
        vo.setAdressa(a);
        // Left empty here; only the confirmation test sets its episode number.
        vo.setEpisodi(new EpisodiVO());
        ComunicatVO co = new ComunicatVO();
        co.setTIPUS_COMUNICAT("B");
        co.setDATA_COMUNICAT("10/12/2026");
        co.setTIPUS_AP_COMUNICADORA("1");
        co.setCODI_AP_COMUNICADORA("CAP01");
        co.setCODI_CONTINGENCIA("C");
        co.setCODI_DIAGNOSTIC("460");
        co.setIND_TIPUSCODIFICACIO("2");
        // The duration as digits; the synchronous test replaces it with a word to make storing
        // fail.
        co.setNOMBRE_DIES_DURADA_PROBABLE("10");
        vo.setComunicat(co);
        SituacioLaboralVO sl = new SituacioLaboralVO();
        sl.setCODI_SITUACIO_LABORAL("01");
        sl.setLLOC_TREBALL("Administratiu");
        sl.setNOM_EMPRESA("EMPRESA PROVA SL");
        vo.setLlistaSituacionsLaborals(new SituacioLaboralVO[] {sl});
        return vo;
    }

    /** An asynchronous registration is queued in SICTBCBA/SICTBCBL, names as they were sent (an entity left in a text as its character), and answered with code 0. */
    @Test
    public void registrarItAsincronQuedaEnCua() throws Exception {
        EnregistrarItVO vo = baixa();
        // The apostrophe, the bare ampersand and the written entity check that the text survives
        // XML both ways. XStream escapes the & of the written entity again, so after parsing the
        // server holds the text &amp;, and the check below expects a single & stored.
        vo.getCiutada().setPRIMER_COGNOM_CIUTADA("D'ORS");
        vo.getLlistaSituacionsLaborals()[0].setNOM_EMPRESA("MAS & FILLS");
        vo.getLlistaSituacionsLaborals()[0].setLLOC_TREBALL("Administratiu &amp; caixer");
        // A distinct CODI_COMUNICAT_AP per test is what the queue queries filter on (CEI_NSRE_AP),
        // so rows queued by other tests never match.
        vo.getComunicat().setCODI_COMUNICAT_AP("I1-NOMS");
        EnregistrarItVO r = (EnregistrarItVO) post("/RegistrarItWS.do", vo);
        // The error description is the failure message, so a refused registration shows why it was
        // refused.
        assertEquals(r.getResultat().getDESCRIPCIO_ERROR(), "0", r.getResultat().getCODI_ERROR());
        // Joins the header row in SICTBCBA to its labour-situation rows in SICTBCBL by CBA_NSRE;
        // each SELECT below puts one column in front of this shared clause.
        String cua = " FROM SICTBCBA CBA JOIN SICTBCBL CBL ON CBL.CBA_NSRE = CBA.CBA_NSRE WHERE CBA.CEI_NSRE_AP = 'I1-NOMS'";
        assertEquals("Administratiu & caixer", ComunicatsItTest.valor("SELECT CBL.SLC_DLTR" + cua, "Administratiu & caixer"));
        assertEquals("D'ORS", ComunicatsItTest.valor("SELECT CBA.RCI_PCG" + cua, "D'ORS"));
        assertEquals("MAS & FILLS", ComunicatsItTest.valor("SELECT CBL.EMP_NEM" + cua, "MAS & FILLS"));
    }

    /** A registration without its primary care section, which the queue keeps empty, is queued and answered with code 0. */
    @Test
    public void registrarItAsincronSenseAtencioPrimaria() throws Exception {
        EnregistrarItVO vo = baixa();
        // Null rather than an empty object: the section is absent from the XML altogether.
        vo.setAtencioPrimaria(null);
        vo.getComunicat().setCODI_COMUNICAT_AP("I1-SENSEAP");
        EnregistrarItVO r = (EnregistrarItVO) post("/RegistrarItWS.do", vo);
        // Tests the result for null first, so a missing result fails as an assertion and not as a
        // NullPointerException.
        assertEquals("0", r.getResultat() == null ? null : r.getResultat().getCODI_ERROR());
        assertEquals("1", ComunicatsItTest.valor("SELECT COUNT(*) FROM SICTBCBA WHERE CEI_NSRE_AP = 'I1-SENSEAP'", "1"));
    }

    /** A registration whose labour situation the database refuses is not answered with code 0 and leaves no header in SICTBCBA. */
    @Test
    public void registrarItAsincronSituacioLaboralRefusadaNoQuedaEnCua() throws Exception {
        // The CHECK constraint makes the database refuse only the labour-situation row with that
        // company name, so the count below shows whether the header row was left behind.
        java.sql.Connection c = WebApp.connexio();
        c.createStatement().executeUpdate("ALTER TABLE SICTBCBL ADD CONSTRAINT CBL_PROVA CHECK (EMP_NEM <> 'EMPRESA REFUSADA')");
        try {
            EnregistrarItVO vo = baixa();
            vo.getLlistaSituacionsLaborals()[0].setNOM_EMPRESA("EMPRESA REFUSADA");
            vo.getComunicat().setCODI_COMUNICAT_AP("I1-CBL");
            // Posts through WebApp.post directly instead of post(), because the answer may not be
            // 200 or may not be XML that XStream can read; only the body text is inspected.
            WebApp.Resposta r = WebApp.post("/RegistrarItWS.do", new XStream(new DomDriver()).toXML(vo), "text/xml; charset=UTF-8", null);
            // Searches for the element XStream writes for a code field holding 0, with each
            // underscore of the field name doubled; any other code or an error page passes.
            assertTrue(r.body, r.body.indexOf("<m__CODI__ERROR>0</m__CODI__ERROR>") < 0);
            assertEquals("0", ComunicatsItTest.valor("SELECT COUNT(*) FROM SICTBCBA WHERE CEI_NSRE_AP = 'I1-CBL'", "0"));
        } finally {
            // Dropped in finally so the constraint never stays on the shared table, even when an
            // assertion above fails.
            c.createStatement().executeUpdate("ALTER TABLE SICTBCBL DROP CONSTRAINT CBL_PROVA");
            c.close();
        }
    }

    /** Field and logic checks come back as codes: missing type, bad province, no citizen data, confirmation without reason, wrong key. */
    @Test
    public void registrarItRetornaElsErrorsDeValidacio() throws Exception {
        EnregistrarItVO vo = baixa();
        vo.getComunicat().setTIPUS_COMUNICAT(null);
        assertEquals("CO0011", ((EnregistrarItVO) post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        // Each case starts again from baixa(), so only one check can fail per request; reusing vo
        // would carry the previous change into the next case.
        vo = baixa();
        vo.getAdressa().setCODI_PROVINCIA("99");
        assertEquals("AD0020", ((EnregistrarItVO) post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        vo = baixa();
        vo.setCiutada(new CiutadaVO());
        assertEquals("CI0030", ((EnregistrarItVO) post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        vo = baixa();
        vo.getComunicat().setTIPUS_COMUNICAT("C");
        assertEquals("CO0120", ((EnregistrarItVO) post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        vo = baixa();
        vo.getUsuari().setCLAU_USUARI("MALA");
        assertEquals("E00010", ((EnregistrarItVO) post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
    }

    /** A request lacking its citizen, address, episode or comunicat section is answered with E00020, not a server error. */
    @Test
    public void registrarItSenseUnaPartDonaCodi() throws Exception {
        // One section removed per pass: 0 citizen, 1 address, 2 episode, 3 comunicat; the other
        // three stay as baixa() builds them.
        for (int i = 0; i < 4; i++) {
            EnregistrarItVO vo = baixa();
            if (i == 0) vo.setCiutada(null);
            if (i == 1) vo.setAdressa(null);
            if (i == 2) vo.setEpisodi(null);
            if (i == 3) vo.setComunicat(null);
            EnregistrarItVO r = (EnregistrarItVO) post("/RegistrarItWS.do", vo);
            assertEquals("E00020", r.getResultat() == null ? null : r.getResultat().getCODI_ERROR());
        }
    }

    /** The answers carry the text of their code: a confirmation of an episode that already holds 52 of them is refused. */
    @Test
    public void respostaAmbElTextDelCodi() throws Exception {
        java.sql.Connection c = WebApp.connexio();
        // Inserts 52 type C comunicats for episode 700020, one per value X from 1 to 52 produced
        // by SYSTEM_RANGE, so the request below would be the 53rd confirmation.
        c.createStatement().executeUpdate("INSERT INTO SICTBCEI (EIT_NSRE, CEI_NSRE, RCI_NIC, CEI_TCOMU, CEI_CSAD)"
                + " SELECT 700020, X, 399999, 'C', 'V' FROM SYSTEM_RANGE(1, 52)");
        c.close();
        EnregistrarItVO vo = baixa();
        vo.getComunicat().setTIPUS_COMUNICAT("C");
        vo.getEpisodi().setNUM_EPISODI("700020");
        // mode=S is the synchronous call, so the limit check is answered in the response rather
        // than after queueing.
        EnregistrarItVO r = (EnregistrarItVO) post("/RegistrarItWS.do?mode=S", vo);
        assertEquals("CO0999", r.getResultat().getCODI_ERROR());
        assertEquals("Ja s'han enregistrat els 52 comunicats de confirmacio de l'episodi", r.getResultat().getDESCRIPCIO_ERROR());
    }

    /** The web service annuls the last comunicat of the episode and records the annulment; a second request is refused. */
    @Test
    public void anularItAnulaElComunicat() throws Exception {
        // Names comunicat 2 of episode 700001 through the citizen's document, the episode and
        // comunicat numbers, annulment code 01 and the annulling doctor's data.
        AnularItVO vo = new AnularItVO();
        vo.setUsuari(usuari());
        PeticioCiutadaAnularItVO c = new PeticioCiutadaAnularItVO();
        c.setDOCUMENT_ID_CIUTADA("44444444A");
        c.setTIPUS_DOCUMENT_CIUTADA("1");
        vo.setCiutada(c);
        vo.setNUM_EPISODI("700001");
        vo.setNUM_COMUNICAT("2");
        vo.setCODI_ANULACIO("01");
        vo.setTIPUS_AP_COMUNICADORA("1");
        vo.setCODI_AP_COMUNICADORA("CAP01");
        vo.setNOM_METGE("LAIA");
        vo.setCOGNOMS_METGE("COSTA RIUS");
        vo.setCODI_COLEGIAT_METGE("108123456");
        AnularItVO r = (AnularItVO) post("/AnularItWS.do", vo);
        assertEquals(r.getResultat().getDESCRIPCIO_ERROR(), "0", r.getResultat().getCODI_ERROR());
        // Ordered by SAC_NSRE descending so that the newest state row of the comunicat comes
        // first; it must show state A.
        assertEquals("A", ComunicatsItTest.valor("SELECT SAC_CSAD_C FROM SICTBSAC WHERE EIT_NSRE = 700001 AND CEI_NSRE = 2 ORDER BY SAC_NSRE DESC", "A"));
        // Concatenates five SICTBANU columns, including the user, the annulment code and its text,
        // so that a single assertion checks the whole annulment record.
        assertEquals("USUTEST 01 Error en les dades del comunicat 12345 JORDI", ComunicatsItTest.valor("SELECT USU_CUS || ' ' || SAC_CMSA || ' ' || DESC_SAC_CMSA"
                + " || ' ' || COL_NCM || ' ' || RCI_NPE FROM SICTBANU WHERE EIT_NSRE = 700001 AND CEI_NSRE = 2", "USUTEST 01 Error en les dades del comunicat 12345 JORDI"));
        // The identical request again: the comunicat is already annulled, so the answer is the
        // code comunicatAnul and nothing is annulled twice.
        assertEquals("comunicatAnul", ((AnularItVO) post("/AnularItWS.do", vo)).getResultat().getCODI_ERROR());
    }

    /**
     * Joins the comunicat codes with a space before and after each, e.g. " 700001/1 700001/2 ".
     * This lets contains(" 700010/1 ") match a whole code and not 700010/10 or a longer number
     * ending in those digits.
     */
    static String codisComunicats(ConsultarItVO r) {
        String codis = " ";
        for (int i = 0; i < r.getLlistaComunicats().length; i++) {
            codis += r.getLlistaComunicats()[i].getCODI_COMUNICAT() + " ";
        }
        return codis;
    }

    /** The citizen's episodes and their comunicats, numbers as written (700010, not 7.0001E+5), annulled ones on request; an unknown citizen gives CI0010. */
    @Test
    public void consultarItLlistaEpisodisIComunicats() throws Exception {
        ConsultarItVO vo = new ConsultarItVO();
        vo.setUsuari(usuari());
        CiutadaVO c = new CiutadaVO();
        c.setNIC_CIUTADA("300001");
        vo.setCiutada(c);
        ConsultarItVO r = (ConsultarItVO) post("/ConsultarItWS.do", vo);
        assertEquals(r.getResultat().getDESCRIPCIO_ERROR(), "0", r.getResultat().getCODI_ERROR());
        // The first listed episode of citizen 300001 must be 700001.
        assertEquals("700001", r.getLlistaEpisodis()[0].getNUM_EPISODI());
        String comunicats = codisComunicats(r);
        assertTrue(comunicats, comunicats.contains("700001/1 ") && comunicats.contains("700001/2 "));
        // The citizen is changed inside the CiutadaVO already held by vo; ANULATS stays S for the
        // later unknown-citizen request too.
        c.setNIC_CIUTADA("300002");
        vo.setANULATS("S");
        comunicats = codisComunicats((ConsultarItVO) post("/ConsultarItWS.do", vo));
        assertTrue(comunicats, comunicats.contains(" 700010/1 "));
        c.setNIC_CIUTADA("123");
        assertEquals("CI0010", ((ConsultarItVO) post("/ConsultarItWS.do", vo)).getResultat().getCODI_ERROR());
    }

    /** A synchronous registration that cannot be stored (days written in words) is answered with a code, E00020. */
    @Test
    public void registrarItSincronNoEnregistratDonaCodi() throws Exception {
        EnregistrarItVO vo = baixa();
        // A non-numeric number of days; the synchronous call must report the failed store as
        // E00020 rather than as a server error, which the null guard below keeps an assertion
        // failure.
        vo.getComunicat().setNOMBRE_DIES_DURADA_PROBABLE("deu");
        EnregistrarItVO r = (EnregistrarItVO) post("/RegistrarItWS.do?mode=S", vo);
        assertEquals("E00020", r.getResultat() == null ? null : r.getResultat().getCODI_ERROR());
    }
}
