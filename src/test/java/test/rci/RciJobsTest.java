package test.rci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.Collections;
import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.BeforeClass;
import org.junit.Test;

import io.confluent.kafka.serializers.json.KafkaJsonSchemaSerializer;
import test.WebApp;

/** The citizen and MPI services, each through /rci/ciutada.do (struts-config-rci.xml). */
public class RciJobsTest {

    /**
     * Runs once for the class, before the first test, so every test can rely on what
     * MpiStandIns.engegar sets up, including the Kafka port later read from MpiStandIns.pKafka.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        MpiStandIns.engegar();
    }

    /**
     * The query is appended unencoded, so callers must URL-encode any value themselves
     * (historicLaboral and cercaSNS do). Only a 200 status is required, so pages that report an
     * error pass here and are told apart by their content.
     */
    static String pagina(String query) throws Exception {
        WebApp.Resposta r = WebApp.get("/rci/ciutada.do?metode=" + query, WebApp.COOKIES_PORTAL);
        // The body is the assertion message, so a failing status shows the page that came back.
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /**
     * Also requires the error paragraph to be empty. Tests that expect a refusal use pagina
     * instead, because a refused request still answers 200.
     */
    static String ok(String query) throws Exception {
        String b = pagina(query);
        assertTrue(b, b.contains("<p id=\"error\"></p>"));
        return b;
    }

    /**
     * Returns the first column of the first row as a string, or null when there are no rows; any
     * further rows are ignored. A new connection is opened for each call and closed in finally
     * even when the query throws.
     */
    static String valor(String sql) throws Exception {
        Connection c = WebApp.connexio();
        try {
            ResultSet rs = c.createStatement().executeQuery(sql);
            return rs.next() ? rs.getString(1) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Polls up to 40 times, sleeping 250 ms before each read, so it waits at most about 10 s and
     * stops at the first match. For example, a row that appears 1.1 s after the request matches on
     * the fifth read. It returns the last value read, so the caller's assertEquals shows the
     * actual value when the wait times out.
     */
    static String esperar(String sql, String esperat) throws Exception {
        String v = null;
        // esperat must not be null. Because v starts as null, at least one sleep and read always
        // happen.
        for (int i = 0; i < 40 && !esperat.equals(v); i++) {
            Thread.sleep(250);
            v = valor(sql);
        }
        return v;
    }

    /** RCA search by CIP and by identity data; a local citizen created from the RCA. */
    @Test
    public void cercaRcaIAltaLocal() throws Exception {
        String b = ok("cercaRCA&cip=GAPU0800101001");
        assertTrue(b, b.contains("DFC_NPE=JOAN") && b.contains("DFC_NIA=4000001") && b.contains("DFC_NAAS=081111111111"));
        // Search by identity data. The second surname must come back compound, and the other
        // citizen, NURIA, must not be in the result.
        b = ok("cercaRCA&nom=MARIA&cognom1=LOPEZ&cognom2=RIBA&sexe=D&dataNaixement=02/02/1990");
        assertTrue(b, b.contains("DFC_CIP=LORI0900202002") && b.contains("DFC_SCG=DE LA RIBA") && !b.contains("NURIA"));
        // A name alone is not enough to search, so the page carries a validation error; pagina is
        // used because the error paragraph is not empty.
        b = pagina("cercaRCA&nom=MARIA");
        assertTrue(b, b.contains("Error en validar el ciutad"));
        // Reads the value the sequence will hand out next. The alta below must give the new
        // citizen exactly this NIC, as checked a few lines later.
        String nicNou = valor("SELECT BASE_VALUE FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_NAME = 'SICSQ002'");
        Connection con = WebApp.connexio();
        // Creates expedient 8015 pointing at the future NIC before the citizen exists, so the
        // later checks can see the alta update it.
        con.createStatement().executeUpdate("INSERT INTO GEATBEXP (EXP_NEX, RCI_NIC, EXP_IEST) VALUES (8015, " + nicNou + ", 'I')");
        con.close();
        b = ok("altaDesDeRCA&cip=GAPU0800101001");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("strrci_nic=(\\d+)").matcher(b);
        assertTrue(b, m.find() && b.contains("strrci_ndid=40000001R"));
        String nic = m.group(1);
        assertEquals(nicNou, nic);
        // The province and address serial of the expedient are written asynchronously, so the
        // first one is polled for.
        assertEquals("08", esperar("SELECT ADC_CPR FROM GEATBEXP WHERE EXP_NEX = 8015", "08"));
        // Not polled: this relies on the wait just above having already seen the expedient
        // updated.
        assertEquals(valor("SELECT ADC_NSRE FROM SICTBADC WHERE RCI_NIC = " + nic), valor("SELECT ADC_NSRE FROM GEATBEXP WHERE EXP_NEX = 8015"));
        assertEquals("GAPU0800101001", esperar("SELECT CRC_CIP FROM SICTBCRC WHERE RCI_NIC = " + nic, "GAPU0800101001"));
        // Expects two labour rows with company 7001 for the new citizen.
        assertEquals("2", esperar("SELECT COUNT(*) FROM SICTBSLC WHERE RCI_NIC = " + nic + " AND EMP_NSRE = 7001", "2"));
    }

    /** An identity change the RCA confirms is saved, audited and mailed; one it contradicts is refused. */
    @Test
    public void canviIdentitat() throws Exception {
        com.icegreen.greenmail.util.GreenMail smtp = new com.icegreen.greenmail.util.GreenMail(new com.icegreen.greenmail.util.ServerSetup(25, "127.0.0.1", "smtp"))
                .withConfiguration(com.icegreen.greenmail.configuration.GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
        String b;
        try {
            b = ok("canviIdentitat&RCI_NIC=400001&CRC_CIP=LORI0900202002&NAS_NASS=082222222222&RCI_NDID=40000002W&RCI_TDI=1");
            assertTrue(b, b.contains("RETURN=OK") && b.contains("CIUTADA_RCA=LOPEZ DE LA RIBA, MARIA"));
            // Checked right after the request without polling, so the mail must already have been
            // sent when the response returns.
            assertEquals(1, smtp.getReceivedMessages().length);
            String correu = com.icegreen.greenmail.util.GreenMailUtil.getBody(smtp.getReceivedMessages()[0]);
            assertTrue(correu, correu.contains("LORI0900202002") && correu.contains("40000002W"));
        } finally {
            smtp.stop();
        }
        // One audit row names the changed columns, joined with semicolons, for citizen 400001.
        assertEquals("1", esperar("SELECT COUNT(*) FROM ABDTBAUD WHERE AUD_TAULA = 'SICTBRCI' AND AUD_COL_VAL = 'Cuitada:=400001' AND AUD_COLUMNA = 'RCI_NDID;CRC_CIP;NAS_NASS;'", "1"));
        assertEquals("1", esperar("SELECT COUNT(*) FROM SICTBCRC WHERE RCI_NIC = 400001 AND CRC_CIP = 'LORI0900202002'", "1"));
        // The NASS row with NCI_DBL null is the active one; it must carry the new NASS, control
        // digit 1 and type 01.
        assertEquals("082222222222 1 01", esperar("SELECT NAS_NASS || ' ' || NAS_CECO || ' ' || NCI_TAA FROM SICTBNCI WHERE RCI_NIC = 400001 AND NCI_DBL IS NULL", "082222222222 1 01"));
        assertEquals("1", valor("SELECT NAS_CECO FROM SICTBNAS WHERE NAS_NASS = '082222222222'"));
        // A document number the RCA contradicts. The request still ends without an error, but the
        // page reports CANVIAT_NDID=KO and no RETURN=OK.
        b = ok("canviIdentitat&RCI_NIC=400001&CRC_CIP=LORI0900202002&NAS_NASS=082222222222&RCI_NDID=99999999R&RCI_TDI=1");
        assertTrue(b, b.contains("CANVIAT_NDID=KO") && !b.contains("RETURN=OK"));
        // The document must still be the one saved by the first change.
        assertEquals("40000002W", esperar("SELECT RCI_NDID FROM SICTBRCI WHERE RCI_NIC = 400001", "40000002W"));
    }

    /** Local search by NIC, by NASS, and of a single citizen by document. */
    @Test
    public void cercaLocal() throws Exception {
        String b = ok("cercaLocal&nic=400002");
        assertTrue(b, b.contains("cip=SEVI0700505004") && b.contains("nom=PAU"));
        b = ok("cercaLocal&nass=084444444444");
        assertTrue(b, b.contains("nic=400002"));
        // unic=S asks for a single citizen by document number and type.
        b = ok("cercaLocal&unic=S&numDoc=40000004G&tipusDoc=1");
        assertTrue(b, b.contains("nic=400002") && b.contains("primerCognom=SERRA"));
        // An unknown document gives the not-found message, so pagina is used.
        assertTrue(pagina("cercaLocal&unic=S&numDoc=00000000T").contains("No s'ha trobat cap ciutada"));
    }

    /** The citizen record: name, identifiers, principal address, labour data, duplicates (its fused NICs left out), verification. */
    @Test
    public void fitxa() throws Exception {
        String b = ok("fitxa&nic=400002");
        assertTrue(b, b.contains("cip=SEVI0700505004") && b.contains("nass=084444444444") && b.contains("ADC_NVI=Carrer del Mar"));
        assertTrue(b, b.contains("EMP_NEM=Tallers Pujol SL") && b.contains("SLC_CRAA_DES=Regim general") && b.contains("MUT_DMUT_L=Mutua laboral"));
        assertTrue(b, b.contains("nom=SERRA VILA, PAU") && b.contains("duplicatsDocument=0") && b.contains("verificats=1"));
        assertTrue(b, b.contains("EMP_CLO=Barcelona"));
        // 865001 has exactly one duplicate by document.
        b = ok("fitxa&nic=865001");
        assertTrue(b, b.contains("duplicatsDocument=1"));
        b = ok("fitxa&nic=300001");
        // Citizen 300001 is shown as not verified.
        assertTrue(b, b.contains("nom=PUJOL SALA, JORDI") && b.contains("verificats=0"));
        // The same record looked up by CIP instead of NIC.
        assertTrue(ok("fitxa&cip=SEVI0700505004").contains("nom=SERRA VILA, PAU"));
        assertTrue(pagina("fitxa&cip=XXXX0000000000").contains("No s'ha trobat cap ciutada"));
    }

    /** Labour situation of 400005: comunicats, contributions, copy from the registry, history. */
    @Test
    public void situacioLaboral() throws Exception {
        String b = ok("situacioLaboral&operacio=comunicats&nic=400005&data=12/01/2026&codi=108123456");
        assertTrue(b, b.contains("SIC_CIF=B08000001") && b.contains("SLC_CRAA=0111") && b.contains("EMP_NEM=Tallers Pujol SL"));
        // The day after the comunicat's date finds nothing.
        assertTrue(!ok("situacioLaboral&operacio=comunicats&nic=400005&data=13/01/2026&codi=108123456").contains("SIC_CIF"));
        // Day 32 is not a valid date, so an error must be reported while the status is still 200.
        b = pagina("situacioLaboral&operacio=comunicats&nic=400005&data=32/01/2026&codi=108123456");
        assertTrue(b, !b.contains("<p id=\"error\"></p>"));
        b = ok("situacioLaboral&operacio=cotitzacio&nic=400005&regim=0111&contingencia=C&situacio=02&empresa=7001&mutua=M01");
        assertTrue(b, b.contains("SLT_CCC=08123456789") && b.contains("SLT_GCO=05"));
        // Copies the labour data from the registry; the rows are checked by polling because they
        // are written asynchronously.
        ok("situacioLaboral&operacio=copiar&nic=400005&nass=085000000005&cec=1");
        assertEquals("02", esperar("SELECT SLC_CSL FROM SICTBSLC WHERE RCI_NIC = 400005 AND SLC_CRAA = '0111' AND SLC_CTC = 'C'", "02"));
        assertEquals("M02", esperar("SELECT MUT_CMT FROM SICTBSLC WHERE RCI_NIC = 400005 AND SLC_CRAA = '0111' AND SLC_CTC = 'L'", "M02"));
        // Moves the current labour data into the history; after this no regime 0112 rows may
        // remain in SICTBSLC.
        assertTrue(ok("situacioLaboral&operacio=historic&nic=400005&nass=085000000005&cec=1").contains("<td>true</td>"));
        assertEquals("0", esperar("SELECT COUNT(*) FROM SICTBSLC WHERE RCI_NIC = 400005 AND SLC_CRAA = '0112'", "0"));
        // The history timestamp forms part of the record key. It is URL-encoded because it
        // contains slashes, colons and a space: 01/01/2012 00:00:00 becomes
        // 01%2F01%2F2012+00%3A00%3A00.
        String dal = valor("SELECT TO_CHAR(HSL_DAL, 'DD/MM/YYYY HH24:MI:SS') FROM SICTBHSL WHERE RCI_NIC = 400005 AND SLC_CRA = '0112' AND HSL_CGC = '19'");
        String clau = "historicLaboral&nic=400005&regim=0112&contingencia=C&nsip=6&data=" + java.net.URLEncoder.encode(dal, "UTF-8");
        b = ok(clau);
        assertTrue(b, b.contains("strhsl_dal_slc=01/01/2012 00:00:00") && b.contains("strhsl_cgc=19"));
        // Deletes that history row. The count of zero that follows means it was the only history
        // row of 400005 at this point.
        ok(clau + "&operacio=esborrar");
        assertEquals("0", esperar("SELECT COUNT(*) FROM SICTBHSL WHERE RCI_NIC = 400005", "0"));
        // Reading the deleted key again gives the message that the history record does not exist.
        assertTrue(pagina(clau).contains("No existeix el registre de l'historic"));
        // Moves all the labour data into the history; this should leave two rows for regime 0111.
        assertTrue(ok("situacioLaboral&operacio=historicTot&nic=400005").contains("<td>true</td>"));
        assertEquals("2", esperar("SELECT COUNT(*) FROM SICTBHSL WHERE RCI_NIC = 400005 AND SLC_CRA = '0111'", "2"));
        // Not polled: this relies on the wait above having seen the history rows written.
        assertEquals("0", valor("SELECT COUNT(*) FROM SICTBSLC WHERE RCI_NIC = 400005"));
        // An empty nic is echoed back as RCINIC=null.
        assertTrue(pagina("situacioLaboral&operacio=historicTot&nic=").contains("RCINIC=null"));
    }

    /** A citizen by NIA, its labour data at the registry, deleting one; verification with fused NICs. */
    @Test
    public void ciutadaIVerificacio() throws Exception {
        assertTrue(ok("ciutadaRci&operacio=nia&nia=4000005").contains("strrci_npe=LLUIS"));
        // An unknown NIA gives the message that the citizen does not exist.
        assertTrue(pagina("ciutadaRci&operacio=nia&nia=9999999").contains("No existeix el ciutada"));
        String b = ok("ciutadaRci&operacio=tresoreria&nic=400005");
        assertTrue(b, b.contains("EMP_CLO=Barcelona") && b.contains("SLC_CRAA_DES=Regim general") && b.contains("MUT_DMUT_L=Mutua laboral"));
        Connection con = WebApp.connexio();
        // A throwaway citizen, so that the delete below does not touch any other test's data.
        con.createStatement().executeUpdate("INSERT INTO SICTBRCI (RCI_NIC, RCI_NPE) VALUES (400099, 'BAIXA')");
        con.close();
        ok("ciutadaRci&operacio=esborrar&nic=400099");
        assertEquals("0", esperar("SELECT COUNT(*) FROM SICTBRCI WHERE RCI_NIC = 400099", "0"));
        b = ok("verificacio&cip=PUSO0700502001");
        // The verification page lists conditions 6 and 7 together with the NIC lists they match.
        assertTrue(b, b.contains("6=RCI_NIC IN (865001)") && b.contains("7=RCI_NIC IN (865001,865002)"));
        b = ok("verificacio&operacio=fusionats&cip=PUSO0700502001");
        // Only 865001 and 865002 are reported as fused; 865003 must not appear.
        assertTrue(b, b.contains("strrci_nic=865001") && b.contains("strrci_nic=865002") && !b.contains("strrci_nic=865003"));
        // fusionats without a CIP must report an error.
        assertTrue(!pagina("verificacio&operacio=fusionats").contains("<p id=\"error\"></p>"));
    }

    /** The pending regularisation of 400003 brings its NASS, CIP, UP and document in line with the RCA. */
    @Test
    public void regularitzacio() throws Exception {
        // Processes the pending regularisations; the page lists every NIC it handled.
        String b = ok("regularitzar");
        assertTrue(b, b.contains("<td>400003</td>") && b.contains("<td>400006</td>") && b.contains("<td>400002</td>"));
        // Regularisation 1 ends in state F and regularisation 3 in state E, the latter with the
        // RCA's message that it found no citizens.
        assertEquals("F", esperar("SELECT CPA_EST FROM SICTBCPA WHERE CPA_NSRE = 1", "F"));
        assertEquals("085555555555 1 01", esperar("SELECT NAS_NASS || ' ' || NAS_CECO || ' ' || NCI_TAA FROM SICTBNCI WHERE RCI_NIC = 400003 AND NCI_DBL IS NULL", "085555555555 1 01"));
        assertEquals("4000007", esperar("SELECT CRC_NIA FROM SICTBCRC WHERE RCI_NIC = 400003 AND CRC_CIP = 'ROMA0600606007'", "4000007"));
        // Not polled: this relies on the earlier waits for 400003.
        assertEquals("00123 00123 40000016Q", valor("SELECT RCI_CUP_ASS || ' ' || RCI_CUP_ADO || ' ' || RCI_NDID FROM SICTBRCI WHERE RCI_NIC = 400003"));
        assertEquals("E", esperar("SELECT CPA_EST FROM SICTBCPA WHERE CPA_NSRE = 3", "E"));
        assertEquals("L'RCA ha trobat 0 ciutadans", valor("SELECT CPA_MER FROM SICTBCPA WHERE CPA_NSRE = 3"));
    }

    /** MPI search (token, then FHIR) by CIP and by NASS through the coverage. */
    @Test
    public void cercaMpi() throws Exception {
        String b = ok("cercaMPI&cip=GAPU0800101001");
        assertTrue(b, b.contains("MPI_ID=pac1") && b.contains("DFC_NPE=JOAN") && b.contains("DFC_SCG=PUJOL") && b.contains("DFC_NDID=40000001R") && b.contains("DFC_CUP_T=00123"));
        assertTrue(b, b.contains("DFC_NVI=Gran") && b.contains("DFC_NAAS=081111111111") && b.contains("DFC_CEC=1"));
        b = ok("cercaMPI&nass=081111111111");
        assertTrue(b, b.contains("MPI_ID=pac1"));
        // An unknown CIP is not an error; the page simply has no MPI_ID.
        assertTrue(!ok("cercaMPI&cip=XXXX0000000000").contains("MPI_ID="));
    }

    /** Publishing citizen 400002 puts a patient message on the events topic and audits it. */
    @Test
    public void publicacioMpi() throws Exception {
        Properties p = new Properties();
        p.put("bootstrap.servers", "localhost:" + MpiStandIns.pKafka);
        p.put("group.id", "test-publicacio");
        // The message is published before the consumer exists, so a new group must start from the
        // earliest offset to see it.
        p.put("auto.offset.reset", "earliest");
        p.put("key.deserializer", StringDeserializer.class.getName());
        // The value is read as raw bytes because it begins with the schema framing, which is
        // stripped below.
        p.put("value.deserializer", org.apache.kafka.common.serialization.ByteArrayDeserializer.class.getName());
        ok("publicarMPI&nic=400002");
        // Selects the publication audit row of user JPROVA whose input object contains citizen
        // 400002's CIP.
        String fila = " FROM SICTBAMPI WHERE AMPI_TIPUS = 'P' AND AMPI_USUARI = 'JPROVA'"
                + " AND AMPI_NSRE IN (SELECT AMPI_NSRE FROM SICTBDMPI WHERE DMPI_OBJ_ENTRADA LIKE '%SEVI0700505004%')";
        assertEquals("1", esperar("SELECT AMPI_ERROR" + fila, "1"));
        // The Kafka key recorded in the audit row is used to pick the matching record from the
        // topic.
        String clau = valor("SELECT AMPI_ID_KAFKA" + fila);
        assertEquals("1", esperar("SELECT COUNT(*) FROM SICTBDMPI D, SICTBAMPI A WHERE D.AMPI_NSRE = A.AMPI_NSRE AND A.AMPI_ID_KAFKA = '" + clau
                + "' AND D.DMPI_OBJ_ENTRADA LIKE '%\"patient-create\"%SEVI0700505004%'", "1"));
        KafkaConsumer<String, byte[]> c = new KafkaConsumer<String, byte[]>(p);
        try {
            c.subscribe(Collections.singletonList("mpi.sincro-icam.events"));
            String missatge = null;
            // Up to 20 polls of one second each; records with other keys are skipped.
            for (int i = 0; i < 20 && missatge == null; i++) {
                for (ConsumerRecord<String, byte[]> r : c.poll(Duration.ofSeconds(1))) {
                    // Skips the first 5 bytes, the Confluent wire-format magic byte plus the
                    // 4-byte schema id, leaving the JSON text.
                    if (clau.equals(r.key())) missatge = new String(r.value(), 5, r.value().length - 5, "UTF-8");
                }
            }
            assertTrue(missatge, missatge.contains("\"patient-create\"") && missatge.contains("SEVI0700505004") && missatge.contains("SERRA"));
        } finally {
            c.close();
        }
    }

    /** An acknowledgement on the ack topic updates the audit row of the message published, and its document is written. */
    @Test
    public void acusamentMpi() throws Exception {
        ok("iniciarMPI");
        // iniciarMPI is called before publishing, as every acknowledgement test does.
        ok("publicarMPI&nic=990001");
        String dmpi = " FROM SICTBDMPI D, SICTBAMPI A WHERE D.AMPI_NSRE = A.AMPI_NSRE AND D.DMPI_OBJ_ENTRADA LIKE '%VIFO0750314001%'";
        assertEquals("1", esperar("SELECT COUNT(*)" + dmpi, "1"));
        String clau = valor("SELECT A.AMPI_ID_KAFKA" + dmpi);
        Properties p = new Properties();
        p.put("bootstrap.servers", "localhost:" + MpiStandIns.pKafka);
        p.put("key.serializer", StringSerializer.class.getName());
        p.put("value.serializer", KafkaJsonSchemaSerializer.class.getName());
        KafkaProducer<String, Object> prod = new KafkaProducer<String, Object>(p);
        // A FHIR message Bundle whose MessageHeader answers the published key with fatal-error,
        // followed by an OperationOutcome carrying the error text.
        String ack = "{\"resourceType\":\"Bundle\",\"type\":\"message\",\"entry\":[{\"resource\":{\"resourceType\":\"MessageHeader\",\"id\":\"h1\","
                + "\"eventCoding\":{\"code\":\"patient-create\"},\"response\":{\"identifier\":\"" + clau + "\",\"code\":\"fatal-error\"}}},"
                + "{\"resource\":{\"resourceType\":\"OperationOutcome\",\"issue\":[{\"details\":{\"text\":\"CIP duplicat\"}}]}}]}";
        // get() blocks until the broker acknowledges the send, so the record is on the topic
        // before polling begins. The JSON is sent as a Jackson tree so the JSON Schema serializer
        // frames it.
        prod.send(new ProducerRecord<String, Object>("mpi.sincro-icam.ack", clau, new com.fasterxml.jackson.databind.ObjectMapper().readTree(ack))).get();
        prod.close();
        // The stored code is expected cut to ten characters: fatal-error (11) becomes fatal-erro,
        // followed by the issue text.
        assertEquals("fatal-erro CIP duplicat", esperar("SELECT A.AMPI_ERROR || ' ' || A.AMPI_DESCRIPCIO_ERROR" + dmpi, "fatal-erro CIP duplicat"));
        // The audit's output object must hold both the answered identifier and the error text.
        assertEquals("1", esperar("SELECT COUNT(*)" + dmpi + " AND D.DMPI_OBJ_SORTIDA LIKE '%\"identifier\":\"" + clau + "\"%CIP duplicat%'", "1"));
    }

    /** SNS lookup: the citizen of a known CIP as XML. */
    @Test
    public void sns() throws Exception {
        // The consulta value is itself a query string, encoded as ?cip=GAPU0800101001.
        String b = ok("cercaSNS&consulta=%3Fcip%3DGAPU0800101001");
        // The name is accepted as raw XML or HTML-escaped, depending on how the page renders it.
        assertTrue(b, b.contains("<nombre>JOAN GARCIA PUJOL</nombre>") || b.contains("&lt;nombre&gt;JOAN GARCIA PUJOL"));
    }

    /** The RCA web-service call (CIP lookup). */
    @Test
    public void serveiRca() throws Exception {
        String b = ok("serveiRCA&operacio=cip&usuariRca=RCAICAM&clauRca=clau2024&cip=GAPU0800101001");
        assertTrue(b, b.contains("CODI_RESULTAT_CLIENT=0") && b.contains("OPCIO=CONSULTA_CIP"));
        // The answer must contain the indexed key of the first DFC record and no key containing
        // MISSATGE@.
        assertTrue(b, b.contains("MISSATGE.DFC.REGISTRE[0].DFC_NPE=JOAN") && !b.contains("MISSATGE@"));
    }

    /** An RCA record without a locality code is still found and created locally. */
    @Test
    public void altaSenseLocalitat() throws Exception {
        Connection con = WebApp.connexio();
        // The RCA row has no locality column set.
        con.createStatement().executeUpdate("INSERT INTO RCATBASS (RCA_CIP, RCA_NPE, RCA_PCG, RCA_SCG, RCA_DNA, RCA_NIA, RCA_NAAS, RCA_TDI, RCA_NDID, RCA_SEXE, RCA_CEC, RCA_TAA)"
                + " VALUES ('FEBO0700707008', 'PERE', 'FERRER', 'BOSCH', '07/07/1970', 4000008, '088888888888', '1', '40000008K', 'H', '1', '01')");
        con.close();
        String b = ok("altaDesDeRCA&cip=FEBO0700707008");
        assertTrue(b, b.contains("strrci_npe=PERE") && b.contains("strrci_ndid=40000008K"));
    }

    /** An MPI patient without birth date, sex or address use is still found. */
    @Test
    public void pacientSenseDades() throws Exception {
        org.hl7.fhir.r4.model.Patient p = new org.hl7.fhir.r4.model.Patient();
        // Only an official identifier carrying the CIP and an address city are set, with no birth
        // date, sex or address use.
        p.addIdentifier().setUse(org.hl7.fhir.r4.model.Identifier.IdentifierUse.OFFICIAL).setSystem("urn:oid:2.16.724.4.9.10.1").setValue("MAVI0000909009");
        p.addAddress().setCity("08019");
        MpiStandIns.afegir(p, "pac9");
        String b = ok("cercaMPI&cip=MAVI0000909009");
        // The address city comes back as DFC_CLO.
        assertTrue(b, b.contains("MPI_ID=pac9") && b.contains("DFC_CLO=08019"));
    }

    /** An acknowledgement without an event code is audited as an error. */
    @Test
    public void acusamentSenseEsdeveniment() throws Exception {
        ok("iniciarMPI");
        Properties p = new Properties();
        p.put("bootstrap.servers", "localhost:" + MpiStandIns.pKafka);
        p.put("key.serializer", StringSerializer.class.getName());
        p.put("value.serializer", KafkaJsonSchemaSerializer.class.getName());
        KafkaProducer<String, Object> prod = new KafkaProducer<String, Object>(p);
        // A MessageHeader with neither eventCoding nor response.
        String ack = "{\"resourceType\":\"Bundle\",\"type\":\"message\",\"entry\":[{\"resource\":{\"resourceType\":\"MessageHeader\",\"id\":\"h9\"}}]}";
        prod.send(new ProducerRecord<String, Object>("mpi.sincro-icam.ack", "h9", new com.fasterxml.jackson.databind.ObjectMapper().readTree(ack))).get();
        prod.close();
        // Counts every ERROR row in the table, so no other ERROR row may exist when this runs.
        assertEquals("1", esperar("SELECT COUNT(*) FROM SICTBAMPI WHERE AMPI_ERROR = 'ERROR'", "1"));
    }

    /** A record on the ack topic written without the schema framing is passed over, and the message after it is still audited. */
    @Test
    public void acusamentDespresDeMissatgeSenseFormat() throws Exception {
        ok("iniciarMPI");
        Properties p = new Properties();
        p.put("bootstrap.servers", "localhost:" + MpiStandIns.pKafka);
        p.put("key.serializer", StringSerializer.class.getName());
        // The String serializer writes the JSON with no schema framing.
        p.put("value.serializer", StringSerializer.class.getName());
        KafkaProducer<String, String> cru = new KafkaProducer<String, String>(p);
        cru.send(new ProducerRecord<String, String>("mpi.sincro-icam.ack", "h10", "{\"resourceType\":\"Bundle\"}")).get();
        cru.close();
        // The same properties are reused with the serializer switched, so the second record is
        // framed.
        p.put("value.serializer", KafkaJsonSchemaSerializer.class.getName());
        KafkaProducer<String, Object> prod = new KafkaProducer<String, Object>(p);
        prod.send(new ProducerRecord<String, Object>("mpi.sincro-icam.ack", "h11", new com.fasterxml.jackson.databind.ObjectMapper().readTree("{\"resourceType\":\"Parameters\",\"id\":\"p11\"}"))).get();
        prod.close();
        // The framed Parameters resource is not a Bundle, so it is audited as NO_BUNDLE with p11
        // in its output object.
        assertEquals("1", esperar("SELECT COUNT(*) FROM SICTBAMPI A, SICTBDMPI D WHERE D.AMPI_NSRE = A.AMPI_NSRE AND A.AMPI_ERROR = 'NO_BUNDLE' AND D.DMPI_OBJ_SORTIDA LIKE '%p11%'", "1"));
    }
}
