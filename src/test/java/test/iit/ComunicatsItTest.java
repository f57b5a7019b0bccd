package test.iit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import test.WebApp;

/** The IT screens of a signed-in user (/comunicatsIt.do). */
public class ComunicatsItTest {

    static String pagina(String query) throws Exception {
        WebApp.Resposta r = WebApp.get("/comunicatsIt.do?" + query, WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /** The first column of the query's first row, once it equals the expected value (the filter commits after the page); null: read once. */
    static String valor(String sql, String esperat) throws Exception {
        String v = null;
        for (int i = 0; i < 40 && (i == 0 || esperat != null && !esperat.equals(v)); i++, Thread.sleep(i == 1 ? 0 : 50)) {
            Connection c = WebApp.connexio();
            ResultSet rs = c.createStatement().executeQuery(sql);
            v = rs.next() ? rs.getString(1) : null;
            c.close();
        }
        return v;
    }

    /**
     * The batch run checks the queued registrations: the baixa of a citizen with complete data comes out
     * correct, with its data, in the Correctes file; one of a citizen that the RCA step does not find comes out
     * in the Incorrectes file with its code; the lock is released and the linked XML can be regenerated.
     */
    @Test
    public void batchProcessaLaCuaIEscriuElsXml() throws Exception {
        Connection c = WebApp.connexio();
        java.sql.Statement st = c.createStatement();
        st.executeUpdate("INSERT INTO SICTBRCI (RCI_NIC, RCI_NPE, RCI_PCG, RCI_SCG, RCI_SEXE, RCI_DNA, RCI_TDI, RCI_NDID, RCI_CUP_ASS, RCI_CUP_ADO)"
                + " VALUES (300003, 'PERE', 'VIDAL', 'COLL', 'H', DATE '1975-07-07', '1', '66666666Q', 'CAP01', 'CAP01')");
        st.executeUpdate("INSERT INTO SICTBCRC (CRC_CIP, RCI_NIC, CRC_NIA, CRC_DENR) VALUES ('VICO0750707007', 300003, '3000003', DATE '2010-01-01')");
        st.executeUpdate("INSERT INTO SICTBNCI (RCI_NIC, NAS_NASS, NAS_CECO, NCI_TAA) VALUES (300003, '083000000003', '1', '01')");
        st.executeUpdate("INSERT INTO SICTBADC (ADC_NSRE, RCI_NIC, ADC_TADR, ADC_IAP, ADC_NVI, ADC_CLO) VALUES (300003, 300003, '1', 'S', 'Carrer Major', '08019')");
        c.close();
        EnregistrarItVO vo = ServeisItTest.baixa();
        vo.getCiutada().setNIC_CIUTADA("300003");
        vo.getComunicat().setCODI_COMUNICAT_AP("BATCH-1");
        assertEquals("0", ((EnregistrarItVO) ServeisItTest.post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        vo = ServeisItTest.baixa();
        vo.getComunicat().setCODI_COMUNICAT_AP("BATCH-2");
        assertEquals("0", ((EnregistrarItVO) ServeisItTest.post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        assertEquals("2", valor("SELECT COUNT(*) FROM SICTBCBA WHERE CEI_NSRE_AP IN ('BATCH-1', 'BATCH-2')", "2"));
        String correcte = valor("SELECT CBA_NSRE FROM SICTBCBA WHERE CEI_NSRE_AP = 'BATCH-1'", null);
        String incorrecte = valor("SELECT CBA_NSRE FROM SICTBCBA WHERE CEI_NSRE_AP = 'BATCH-2'", null);
        String avui = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        File gtf = new File("/tmp/icam-iit/gtf");
        gtf.mkdirs();
        new File(gtf, "Correctes_" + avui + ".xml").delete();
        new File(gtf, "Incorrectes_" + avui + ".xml").delete();
        String body = pagina("metode=batch");
        assertTrue(body, body.contains("<td id=\"proces\"></td>"));
        assertEquals("false", valor("SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = 'ENR' AND VTM_CVT = 'BLOQUEJAT'", "false"));
        assertEquals("0", valor("SELECT COUNT(*) FROM SICTBCBA WHERE CEI_NSRE_AP IN ('BATCH-1', 'BATCH-2')", "0"));
        String xml = new String(java.nio.file.Files.readAllBytes(new File(gtf, "Correctes_" + avui + ".xml").toPath()), "UTF-8");
        assertTrue(xml, xml.contains("<registre nsre=\"" + correcte + "\" nic=\"300003\" tipus=\"B\" estat=\"C\" error=\"\" ap=\"1/CAP01\"")
                && xml.contains("VIDAL"));
        xml = new String(java.nio.file.Files.readAllBytes(new File(gtf, "Incorrectes_" + avui + ".xml").toPath()), "UTF-8");
        assertTrue(xml, xml.contains("<registre nsre=\"" + incorrecte + "\" nic=\"300001\" tipus=\"B\" estat=\"E\" error=\"CI0015\""));
        new File(gtf, "Vinculats_" + avui + ".xml").delete();
        pagina("metode=batch&proces=vinculats");
        assertTrue(new File(gtf, "Vinculats_" + avui + ".xml").exists());
    }

    /**
     * The citizen's episodes from the screen, with the open baixa of common contingency; those of 865001 take in
     * the open one of its fused NIC 865002 as a baixa, its own closed one as an alta.
     */
    @Test
    public void episodisDelCiutada() throws Exception {
        String body = pagina("metode=episodis&nic=300001");
        assertTrue(body, body.contains("EIT_NSRE=700001"));
        assertTrue(body, body.contains("<td id=\"tieneComun\">true</td>"));
        assertTrue(body, body.contains("<td id=\"tieneLaboral\">false</td>"));
        body = pagina("metode=episodis&nic=865001");
        String baixa = body.replaceAll("(?s).*<td id=\"baixa\">([^<]*)</td>.*", "$1");
        String alta = body.replaceAll("(?s).*<td id=\"alta\">([^<]*)</td>.*", "$1");
        assertTrue(body, baixa.contains("EIT_NSRE=5001") && !baixa.contains("EIT_NSRE=5002") && alta.contains("EIT_NSRE=5002") && !alta.contains("EIT_NSRE=5001"));
        assertTrue(body, body.contains("<td id=\"tieneComun\">true</td>"));
    }

    /** A comunicat's mutua, provider unit and work data, the comunicats of its episode and the citizen's episodes; an unknown or blank one is refused. */
    @Test
    public void detallsDelComunicat() throws Exception {
        String body = pagina("metode=comunicat&eit=700001&cei=1&anulats=S");
        assertTrue(body, body.contains("<td id=\"mutua\">{CODIGO=M01, DESCRIPCION=Mutua comuna}</td>"));
        assertTrue(body, body.contains("DIRECCION=C Major 1") && body.contains("DESCRIPCION=EAP PROVA"));
        assertTrue(body, body.contains("<td id=\"dadesEpisodi\">{EMPRESA=EMPRESA PROVA SL, TRABAJO=Administratiu}</td>"));
        assertTrue(body, body.contains("CEI_NSRE=1") && body.contains("CEI_NSRE=2") && body.contains("tcomud=baixes"));
        assertTrue(body, body.contains("EIT_NSRE=700001") && body.contains("COLNPE=LAIA"));
        assertTrue(pagina("metode=comunicat&eit=700001&cei=99").contains("<td id=\"error\">CO0010</td>"));
        assertTrue(pagina("metode=comunicat&eit=700001&cei=").contains("<td id=\"error\">CO0010</td>"));
    }

    /** A new confirmation is allowed for a citizen with no block; an exempt citizen is refused. */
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

    /** A file registered for a unit is pending, a second registration adds no row, lookups write nothing, a transfer marks it sent; an unknown type is refused. */
    @Test
    public void fitxersDeLaUnitat() throws Exception {
        String fitxer = "&tipusAP=1&codiAP=CAP01&tipusPeticio=C&nomFitxer=Correctes_01.xml";
        assertTrue(pagina("metode=registrarFitxer" + fitxer).contains("<td id=\"nou\">true</td>"));
        assertTrue(pagina("metode=registrarFitxer" + fitxer).contains("<td id=\"nou\">false</td>"));
        String body = pagina("metode=fitxers" + fitxer);
        assertTrue(body, body.contains("<td id=\"fitxers\">[Correctes_01.xml]</td>") && body.contains("<td id=\"fitxersExt\">[Correctes.xml]</td>"));
        String numero = body.replaceAll("(?s).*<td id=\"fitxer\">([0-9]+) Correctes_01.xml [0-9/]+ USUTEST</td>.*", "$1");
        assertTrue(pagina("metode=fitxers&tipusAP=1&codiAP=CAP01&tipusPeticio=C&fitxer=" + numero).contains(numero + " Correctes_01.xml"));
        assertEquals("1", valor("SELECT COUNT(*) FROM SICTBFIT WHERE FIT_NFI = 'Correctes_01.xml'", "1"));
        body = pagina("metode=transferirFitxers&tipusAP=1&codiAP=CAP01&tipusPeticio=C");
        assertTrue(body, body.contains("<td id=\"transferits\">[Correctes_01.xml]</td>") && body.contains("<td id=\"fitxers\">[]</td>"));
        assertEquals("1", valor("SELECT FIT_NFIT FROM SICTBFIT WHERE FIT_NFI = 'Correctes_01.xml'", "1"));
        assertTrue(pagina("metode=fitxers&tipusAP=1&codiAP=CAP01&tipusPeticio=X").contains("El servei solicitat no existeix"));
    }

    /** A queued notification message is read back as pending, and its state can be changed. */
    @Test
    public void missatgesDeNotificacio() throws Exception {
        String body = pagina("metode=missatges&eit=700001&cei=1&nic=300001&tipus=S&adreca=600000000&estat=e&idSMS=ID1");
        assertTrue(body, body.contains("600000000"));
        assertEquals("e", valor("SELECT MSG_IEST FROM SICTBMSG WHERE EIT_NSRE = 700001 AND MSG_ADR = '600000000'", "e"));
    }

    /** The registering organisation, whether it is valid, and the labour situations of a comunicat. */
    @Test
    public void organitzacioEnregistradora() throws Exception {
        String body = pagina("metode=organitzacio&toeit=1&coeit=CAP01&eit=700001&cei=1");
        assertTrue(body, body.contains("CAP PROVA"));
        assertTrue(body, body.contains("codret=0"));
        assertTrue(body, body.contains("EMPRESA PROVA SL"));
        assertTrue(pagina("metode=organitzacio&toeit=1&coeit=NOEXISTEIX").contains("<td id=\"existeix\">null</td>"));
    }

    /** A baixa registered from the web opens an episode; its confirmation goes in it; a comunicat without type is refused. */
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

    /**
     * A change of contingency of an open episode is registered as such, then its alta closes it; a second alta, or one without episode or nic, is refused.
     * The details of its baixa show the mutua and provider unit of the organisation, and the episode after its alta.
     */
    @Test
    public void registrarCanviDeContingenciaIAlta() throws Exception {
        String dades = "&nic=300002&diagnostic=460&toeit=1&coeit=CAP01&colegiat=108123456&dies=15";
        String body = pagina("metode=registrar&tipus=B&contingencia=C&data=02/12/2026" + dades);
        String eit = body.replaceAll("(?s).*<td id=\"episodi\">([0-9]+)</td>.*", "$1");
        body = pagina("metode=registrar&tipus=C&contingencia=L&data=05/12/2026&eit=" + eit + dades);
        assertTrue(body, body.contains("<td id=\"codret\">0</td>"));
        assertEquals("L", valor("SELECT EIT_CTC FROM SICTBEIT WHERE EIT_NSRE = " + eit, "L"));
        body = pagina("metode=registrar&tipus=A&contingencia=L&motiuAlta=01&data=09/12/2026&eit=" + eit + dades);
        assertTrue(body, body.contains("<td id=\"codret\">0</td>"));
        assertEquals("T 01 09/12/2026", valor("SELECT S.SAE_CSAD || ' ' || E.EIT_MALT || ' ' || TO_CHAR(E.EIT_DAL, 'DD/MM/YYYY') FROM SICTBEIT E"
                + " JOIN SICTBSAE S ON S.EIT_NSRE = E.EIT_NSRE WHERE E.EIT_NSRE = " + eit + " ORDER BY S.SAE_NSRE DESC", "T 01 09/12/2026"));
        body = pagina("metode=comunicat&eit=" + eit + "&cei=1");
        assertTrue(body, body.contains("<td id=\"mutua\">{CODIGO=M01, DESCRIPCION=Mutua comuna}</td>") && body.contains("DESCRIPCION=EAP PROVA"));
        assertTrue(body, body.contains("EIT_NSRE=" + eit) && body.contains("EIT_RECAIDA=true"));
        body = pagina("metode=registrar&tipus=A&contingencia=L&motiuAlta=01&data=10/12/2026&eit=" + eit + dades);
        assertTrue(body, body.contains("<td id=\"error\">plEpisodiNoObert</td>"));
        body = pagina("metode=registrar&tipus=A&contingencia=L&motiuAlta=01&data=10/12/2026" + dades);
        assertTrue(body, body.contains("<td id=\"error\">plEpisodiObl</td>"));
        body = pagina("metode=registrar&tipus=A&contingencia=L&motiuAlta=01&data=10/12/2026&eit=" + eit + dades.replace("nic=300002", "nic="));
        assertTrue(body, body.contains("<td id=\"error\">plNicObl</td>"));
    }

    /** An episode annulled from the screen gets the situation 'A', and so does its comunicat; the annulment is recorded; an unknown episode is refused. */
    @Test
    public void anularEpisodi() throws Exception {
        String body = pagina("metode=anularEpisodi&eit=700010&codiAnulacio=02&validarDies=N&toeit=1&coeit=CAP01"
                + "&nomMetge=LAIA&cognomsMetge=COSTA&colegiat=108123456");
        assertTrue(body, body.contains("<td id=\"resultat\"></td>"));
        assertEquals("A", valor("SELECT SAE_CSAD FROM SICTBSAE WHERE EIT_NSRE = 700010 ORDER BY SAE_NSRE DESC", "A"));
        assertEquals("A", valor("SELECT SAC_CSAD_C FROM SICTBSAC WHERE EIT_NSRE = 700010 AND CEI_NSRE = 1 ORDER BY SAC_NSRE DESC", "A"));
        assertEquals("1 02 MONTSERRAT", valor("SELECT COUNT(*) || ' ' || MAX(SAC_CMSA) || ' ' || MAX(RCI_NPE) FROM SICTBANU WHERE EIT_NSRE = 700010", "1 02 MONTSERRAT"));
        assertTrue(pagina("metode=anularEpisodi&eit=799999&codiAnulacio=02&validarDies=N").contains("<td id=\"resultat\">EP0010</td>"));
    }

    /**
     * The batch accepts the baixa of a citizen that has no identity document here nor in RCA, and refuses,
     * with AP0030, one from a collegiate who is not registered and comes without a name.
     */
    @Test
    public void batchCiutadaSenseDocumentIColegiatDesconegut() throws Exception {
        Connection c = WebApp.connexio();
        java.sql.Statement st = c.createStatement();
        st.executeUpdate("INSERT INTO SICTBRCI (RCI_NIC, RCI_NPE, RCI_PCG, RCI_SCG, RCI_SEXE, RCI_DNA, RCI_CUP_ASS, RCI_CUP_ADO)"
                + " VALUES (300005, 'CARLA', 'SERRA', 'VILA', 'D', DATE '2010-05-05', 'CAP01', 'CAP01')");
        st.executeUpdate("INSERT INTO SICTBCRC (CRC_CIP, RCI_NIC, CRC_NIA, CRC_DENR) VALUES ('SEVI1100505005', 300005, '3000005', DATE '2010-06-01')");
        st.executeUpdate("INSERT INTO SICTBNCI (RCI_NIC, NAS_NASS, NAS_CECO, NCI_TAA) VALUES (300005, '083000000005', '1', '01')");
        st.executeUpdate("INSERT INTO SICTBADC (ADC_NSRE, RCI_NIC, ADC_TADR, ADC_IAP, ADC_NVI, ADC_CLO) VALUES (300005, 300005, '1', 'S', 'Carrer Major', '08019')");
        st.executeUpdate("INSERT INTO RCATBASS (RCA_CIP, RCA_NPE, RCA_PCG, RCA_SCG, RCA_DNA, RCA_NIA, RCA_NAAS, RCA_CUP, RCA_CLO, RCA_SEXE, RCA_CEC)"
                + " VALUES ('SEVI1100505005', 'CARLA', 'SERRA', 'VILA', '05/05/2010', 3000005, '083000000005', 'CAP01', '08019', 'D', '1')");
        c.close();
        EnregistrarItVO vo = ServeisItTest.baixa();
        vo.getCiutada().setNIC_CIUTADA("300005");
        vo.getComunicat().setCODI_COMUNICAT_AP("BATCH-3");
        assertEquals("0", ((EnregistrarItVO) ServeisItTest.post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        vo = ServeisItTest.baixa();
        vo.getCiutada().setNIC_CIUTADA("300005");
        vo.setAtencioPrimaria(new es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AtencioPrimariaVO("1", "CAP01", "1", "08", "54321", "6", "", "", ""));
        vo.getComunicat().setCODI_COMUNICAT_AP("BATCH-4");
        assertEquals("0", ((EnregistrarItVO) ServeisItTest.post("/RegistrarItWS.do", vo)).getResultat().getCODI_ERROR());
        String senseDocument = valor("SELECT CBA_NSRE FROM SICTBCBA WHERE CEI_NSRE_AP = 'BATCH-3'", null);
        String colegiat = valor("SELECT CBA_NSRE FROM SICTBCBA WHERE CEI_NSRE_AP = 'BATCH-4'", null);
        String avui = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        File gtf = new File("/tmp/icam-iit/gtf");
        gtf.mkdirs();
        new File(gtf, "Correctes_" + avui + ".xml").delete();
        new File(gtf, "Incorrectes_" + avui + ".xml").delete();
        pagina("metode=batch");
        String xml = new String(java.nio.file.Files.readAllBytes(new File(gtf, "Correctes_" + avui + ".xml").toPath()), "UTF-8");
        assertTrue(xml, xml.contains("<registre nsre=\"" + senseDocument + "\" nic=\"300005\" tipus=\"B\" estat=\"C\""));
        xml = new String(java.nio.file.Files.readAllBytes(new File(gtf, "Incorrectes_" + avui + ".xml").toPath()), "UTF-8");
        assertTrue(xml, xml.contains("<registre nsre=\"" + colegiat + "\" nic=\"300005\" tipus=\"B\" estat=\"E\" error=\"AP0030\""));
    }

    /** A labour situation whose codes the catalogues lack, or that has none, is listed with empty descriptions. */
    @Test
    public void situacioLaboralSenseDescripcio() throws Exception {
        Connection c = WebApp.connexio();
        c.createStatement().executeUpdate("INSERT INTO SICTBSIC (EIT_NSRE, CEI_NSRE, SIC_NSRE, SIC_CSL, SIC_NEM) VALUES (700030, 1, 1, '09', 'TALLERS ROCA SL')");
        c.close();
        String body = pagina("metode=organitzacio&toeit=1&coeit=CAP01&eit=700030&cei=1");
        assertTrue(body, body.contains("DESCEMPRESA=TALLERS ROCA SL"));
    }
}
