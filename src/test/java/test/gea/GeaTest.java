package test.gea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.junit.Test;

import test.WebApp;

/** The GEA screens and services, each through its action with the portal user's session. */
public class GeaTest {

    /** The answer page with its white space removed, after checking it is not the error page. */
    private static String demanar(String pathAndQuery) throws Exception {
        WebApp.Resposta r = WebApp.get(pathAndQuery, WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        assertTrue(r.body, r.body.contains("<resultat>"));
        return r.body.replaceAll("\\s+", "");
    }

    private static String error(String pathAndQuery) throws Exception {
        return WebApp.get(pathAndQuery, WebApp.COOKIES_PORTAL).body;
    }

    /** Checks a value in the database; the request's commit may land just after its answer, so it is read again for a while. */
    private static void assertValor(String esperat, String sql) throws Exception {
        String valor = null;
        for (int i = 0; i < 30 && !esperat.equals(valor); i++) {
            if (i > 0) Thread.sleep(100);
            Connection c = WebApp.connexio();
            try {
                ResultSet rs = c.createStatement().executeQuery(sql);
                valor = rs.next() ? rs.getString(1) : null;
            } finally {
                c.close();
            }
        }
        assertEquals(esperat, valor);
    }

    /** A new folder takes the next number of its centre and year and the centre's first free location (folder 1 is on V1); it is in today's entries and has its label. */
    @Test
    public void registrarCarpetaLlistatIEtiqueta() throws Exception {
        String r = demanar("/gea/carpeta.do?metode=inserir&codiCentre=CG1&anyCarpeta=2024");
        assertTrue(r, r.contains("<numCarpeta>2</numCarpeta>"));
        assertTrue(r, r.contains("<codiMagatzem>M1</codiMagatzem>") && r.contains("<codiVPrestatge>V2</codiVPrestatge>"));
        assertValor("USUTEST", "SELECT CAR_CUS_A FROM GEATBCAR WHERE CAR_CCE = 'CG1' AND CAR_AOC = 2024 AND CAR_NSC = 2");
        r = demanar("/gea/carpeta.do?metode=llistat&codiCentre=CG1&tipusLlistat=E");
        assertTrue(r, r.contains("<string>numeroCarpeta</string><string>2</string>"));
        r = demanar("/gea/carpeta.do?metode=etiqueta&carpeta=CG1/2024/2");
        assertTrue(r, r.contains("<codiPrestatgeria>P1</codiPrestatgeria>"));
    }

    /** Re-shelving to a location that does not exist is refused (2291) and the folder stays where it was. */
    @Test
    public void ubicacioInexistent() throws Exception {
        String r = error("/gea/carpeta.do?metode=ubicar&codiCentre=CG1&anyCarpeta=2024&numCarpeta=1&codiMagatzem=M1&codiPrestageria=P1&codiHPrestatge=H9&codiVPrestatge=V1");
        assertTrue(r, r.contains("La ubicaci"));
        assertValor("H1", "SELECT PRA_CHP FROM GEATBCAR WHERE CAR_CCE = 'CG1' AND CAR_AOC = 2024 AND CAR_NSC = 1");
    }

    /** New folders of CG2 take its free shelves in order (folder 1 is on V1), the passive end is its last free shelf, and with no shelf free a folder is refused. */
    @Test
    public void primeraUbicacioLliure() throws Exception {
        String r = demanar("/gea/carpeta.do?metode=ubicacioPassiu&codiCentre=CG2");
        assertTrue(r, r.contains("<codiVPrestatge>V3</codiVPrestatge>"));
        r = demanar("/gea/carpeta.do?metode=inserir&codiCentre=CG2&anyCarpeta=2024");
        assertTrue(r, r.contains("<codiVPrestatge>V2</codiVPrestatge><numCarpeta>2</numCarpeta>"));
        r = demanar("/gea/carpeta.do?metode=inserir&codiCentre=CG2&anyCarpeta=2024");
        assertTrue(r, r.contains("<codiVPrestatge>V3</codiVPrestatge><numCarpeta>3</numCarpeta>"));
        assertTrue(error("/gea/carpeta.do?metode=inserir&codiCentre=CG2&anyCarpeta=2024").contains("IcamModelException: 1403"));
        assertValor("2", "SELECT COUNT(*) FROM GEATBCAR WHERE CAR_CCE = 'CG2' AND CAR_NSC > 1");
    }

    /** A folder asked for the passive archive with all its expedients closed, against one without either; the folders of a location with their citizens. */
    @Test
    public void arxiuPassiuILocalitzacio() throws Exception {
        assertTrue(demanar("/gea/carpeta.do?metode=passiu&codiCentre=CG2&anyCarpeta=2024&numCarpeta=1").contains("<string>true</string>"));
        assertTrue(demanar("/gea/carpeta.do?metode=passiu&codiCentre=CG1&anyCarpeta=2024&numCarpeta=1").contains("<string>false</string>"));
        assertTrue(demanar("/gea/carpeta.do?metode=tancats&codiCentre=CG2&anyCarpeta=2024&numCarpeta=1").contains("<string>true</string>"));
        assertTrue(demanar("/gea/carpeta.do?metode=tancats&codiCentre=CG1&anyCarpeta=2024&numCarpeta=1").contains("<string>false</string>"));
        String r = demanar("/gea/carpeta.do?metode=localitzacio&codiCentre=CG2&codiMagatzem=M1");
        assertTrue(r, r.contains("<codiCentre>CG2</codiCentre>") && r.contains("<numCarpeta>1</numCarpeta><anyCarpeta>2024</anyCarpeta><codiCiutada>880001</codiCiutada>"));
        assertTrue(r, !r.contains("<codiCentre>CG1</codiCentre>"));
    }

    /** The folders of a shelving and the warehouse exit requests show the shelving's name and order. */
    @Test
    public void prestatgeISortides() throws Exception {
        String r = demanar("/gea/carpeta.do?metode=prestatge&codiCentre=CG2&codiMagatzem=M1&codiPrestatgeria=P1&prestatgeVertical=V1");
        assertTrue(r, r.contains("<nomPrestageria>Prestatgeriados</nomPrestageria><ordrePrestageria>1</ordrePrestageria><ordrePrestatge>1</ordrePrestatge>"));
        r = demanar("/gea/carpeta.do?metode=sortides&codiCentre=CG2");
        assertTrue(r, r.contains("<codiPrestatgeria>P1</codiPrestatgeria><nomPrestatgeria>Prestatgeriados</nomPrestatgeria>"));
    }

    /** The merge/split search lists each of the citizen's folders once (one in CG1, one in CG2), with its centre, store and the citizen's name. */
    @Test
    public void cercaFusioSeparacio() throws Exception {
        String r = demanar("/gea/carpeta.do?metode=fusio&nic=880001");
        assertEquals(r, 2, r.split("<numCarpeta>").length - 1);
        assertTrue(r, r.contains("<descCentre>CentreGEAu</descCentre>") && r.contains("<descCentre>CentreGEAdos</descCentre>") && r.contains("<descMagat>Magatzemu</descMagat>") && r.contains("<primerCognom>Puig</primerCognom>"));
    }

    /** A folder asked for from the workstation is in the user's requests and in the holder's list to hand over. */
    @Test
    public void demanarCarpeta() throws Exception {
        String avui = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
        String r = demanar("/gea/carpetesEstacio.do?metode=demanar&centreCarpeta=CG1&anyCarpeta=2024&numCarpeta=1&dataLliurament=" + avui.replace(" ", "%20"));
        assertTrue(r, r.contains("<centreCarpeta>CG1</centreCarpeta><anyCarpeta>2024</anyCarpeta><numCarpeta>1</numCarpeta>"));
        r = demanar("/gea/carpetesEstacio.do?metode=aCedir");
        assertTrue(r, r.contains("<clauCarpeta>CG1/2024/1</clauCarpeta>") && r.contains("<codiPeticionari>USUTEST</codiPeticionari>"));
    }

    /** A template PDF in the templates folder, with a text field of each name. */
    private static void plantillaPdf(String nom, String[] camps) throws Exception {
        File dir = new File("/tmp/icam-gea-plantilles");
        dir.mkdirs();
        PDDocument pdf = new PDDocument();
        PDPage pagina = new PDPage();
        pdf.addPage(pagina);
        PDAcroForm form = new PDAcroForm(pdf);
        pdf.getDocumentCatalog().setAcroForm(form);
        for (int i = 0; i < camps.length; i++) {
            PDTextField camp = new PDTextField(form);
            camp.setPartialName(camps[i]);
            camp.getWidgets().get(0).setRectangle(new PDRectangle(50, 700 - 40 * i, 200, 20));
            camp.getWidgets().get(0).setPage(pagina);
            pagina.getAnnotations().add(camp.getWidgets().get(0));
            form.getFields().add(camp);
        }
        pdf.save(new File(dir, nom));
        pdf.close();
    }

    /** The form fields of a template's PDF are mapped to the view's columns, directly or through a parametrised alias. */
    @Test
    public void campsDeLaPlantilla() throws Exception {
        plantillaPdf("carta.pdf", new String[] { "RCI_NPE", "COGNOM" });

        String r = demanar("/gea/plantilla.do?metode=inserir&codiPlantilla=901&nomPlantilla=Carta&indicadorSignatura=N&indicadorRegistre=N&dataIniciVigencia=01/06/2099%2000:00:00&nivellDerivacio=2&formatFitxer=PDF");
        assertTrue(r, r.contains("<__strpdo__cpl>901</__strpdo__cpl><__strpdo__npl>Carta</__strpdo__npl>") && r.contains("<__strpdo__div>01/06/209900:00:00</__strpdo__div>"));
        assertTrue(demanar("/gea/plantilla.do?metode=cercar&codiPlantilla=901&plantillesAnulades=on").contains("<descNivellDerivacio>Capdeservei</descNivellDerivacio>"));
        demanar("/gea/plantilla.do?metode=desarAlies&nomParamPlantilla=COGNOM&nomParamCampVista1=RCI_PCG&nomParamCampVista2=RCI_SCG&nomParamCampVista3=RCI_NPE");
        r = demanar("/gea/plantilla.do?metode=guardarCamps&codiPlantilla=901&nomFitxer=carta.pdf&tipusDocument=CA");
        assertTrue(r, r.contains("<string>campsNoTrobats</string><string>0</string>"));
        assertTrue(r, r.contains("<nomCampPlantilla>RCI_NPE</nomCampPlantilla><nomCampVista1>RCI_NPE</nomCampVista1>"));
        assertTrue(r, r.contains("<nomCampPlantilla>COGNOM</nomCampPlantilla><nomCampVista1>RCI_PCG</nomCampVista1>"));
    }

    /** Count, templates not linked to a procedure (903 is linked to P1), the one in force, an expedient's document and its template, and the view's columns. */
    @Test
    public void consultesDePlantilles() throws Exception {
        assertTrue(demanar("/gea/plantilla.do?metode=nombre&codiPlantilla=903&indicadorRegistre=N").contains("<string>1</string>"));
        String r = demanar("/gea/plantilla.do?metode=noAssociades&codiProcediment=P1");
        assertTrue(r, r.contains("<codiPlantilla>9101</codiPlantilla>") && !r.contains("<codiPlantilla>903</codiPlantilla>"));
        assertTrue(demanar("/gea/plantilla.do?metode=noAssociades&codiProcediment=P2").contains("<codiPlantilla>903</codiPlantilla>"));
        r = demanar("/gea/plantilla.do?metode=vigent&codiPlantilla=903");
        assertTrue(r, r.contains("<string>vigent</string><string>true</string>") && r.contains("<string>extern</string><string>true</string>"));
        assertTrue(demanar("/gea/plantilla.do?metode=vigent&codiPlantilla=999").contains("<string>vigent</string><string>false</string>"));
        r = demanar("/gea/plantilla.do?metode=documentExpedient&numExpedient=7001&codiDocument=2");
        assertTrue(r, r.contains("<string>nom</string><string>PropostaIP</string>") && r.contains("<string>extern</string><string>true</string>"));
        assertTrue(demanar("/gea/plantilla.do?metode=documentExpedient&numExpedient=7001&codiDocument=1").contains("<string>extern</string><string>false</string>"));
        r = demanar("/gea/plantilla.do?metode=campsVista&tipusDocument=CA");
        assertTrue(r, r.contains("<string>APR_NIAP</string>") && !r.contains("<string>EXP_NEX</string>"));
    }

    /** An alias deleted, the field map edited on the screen (lists of unequal length refused), and the PDF's fields added to it. */
    @Test
    public void campsDesDeLaPantalla() throws Exception {
        String r = demanar("/gea/plantilla.do?metode=desarAlies&nomParamPlantilla=DATAVISITA&nomParamCampVista1=APR_NIAP");
        String alies = r.replaceAll(".*<codiCampPlantilla>(\\d+)</codiCampPlantilla><nomCampPlantilla>DATAVISITA<.*", "$1");
        r = demanar("/gea/plantilla.do?metode=esborrarAlies&codiCampPlantilla=" + alies);
        assertTrue(r, !r.contains("DATAVISITA"));

        String camps = "&nomCampPlantilla=RCI_NPE&nomCampVista1=RCI_NPE&nomCampVista2=&nomCampVista3=&nomCampPlantilla=NOM&nomCampVista1=RCI_NPE&nomCampVista2=RCI_PCG&nomCampVista3=";
        r = demanar("/gea/plantilla.do?metode=guardarCampsPantalla&codiPlantilla=903" + camps);
        assertTrue(r, r.contains("<nomCampPlantilla>NOM</nomCampPlantilla><nomCampVista1>RCI_NPE</nomCampVista1><nomCampVista2>RCI_PCG</nomCampVista2>"));
        assertTrue(error("/gea/plantilla.do?metode=guardarCampsPantalla&codiPlantilla=903&nomCampPlantilla=NOM&nomCampVista1=RCI_NPE").contains("Error al actualizar els camps"));
        assertValor("2", "SELECT COUNT(*) FROM GEATBNCP WHERE PDO_CPL = 903");

        plantillaPdf("informe.pdf", new String[] { "RCI_NPE", "DATAVISITA" });
        r = demanar("/gea/plantilla.do?metode=regenerarCamps&codiPlantilla=903&nomFitxer=informe.pdf&tipusDocument=CA");
        assertTrue(r, r.contains("<string>campsNoTrobats</string><string>1</string>"));
        assertTrue(r, r.contains("<nomCampPlantilla>DATAVISITA</nomCampPlantilla><nomCampVista1></nomCampVista1>"));
        assertValor("4", "SELECT COUNT(*) FROM GEATBNCP WHERE PDO_CPL = 903");
    }

    /** A field named in the list that the view lacks is stored unmapped, though the PDF's last field is a view column. */
    @Test
    public void regenerarCampsDeLaLlista() throws Exception {
        plantillaPdf("peu.pdf", new String[] { "PEUPAGINA", "RCI_NPE" });
        String r = demanar("/gea/plantilla.do?metode=regenerarCamps&codiPlantilla=901&nomFitxer=peu.pdf&tipusDocument=CA&nomCampPlantilla=PEUPAGINA");
        assertTrue(r, r.contains("<string>campsNoTrobats</string><string>1</string>"));
        assertTrue(r, r.contains("<nomCampPlantilla>PEUPAGINA</nomCampPlantilla><nomCampVista1></nomCampVista1>"));
    }

    /** The day's activities of an agenda, and a doctor of the centre taking over an activity and its expedient. */
    @Test
    public void agendaIResponsabilitat() throws Exception {
        String r = demanar("/gea/agendaAmpliada.do?metode=activitats&codiAgenda=AGG1");
        assertTrue(r, r.contains("<codiNiap>7101</codiNiap>") && r.contains("<codiExpedient>7001</codiExpedient>"));
        r = demanar("/gea/agendaAmpliada.do?metode=metges&codiCentre=CG1");
        assertTrue(r, r.contains("<value>METGE2</value>"));
        r = demanar("/gea/agendaAmpliada.do?metode=assumir&exp=7001_7101&metge=METGE2&codiCentre=CG1");
        assertTrue(r, r.contains("<string>errors</string><string></string>"));
        assertValor("METGE2", "SELECT APR_CUS FROM SICTBAPR WHERE APR_NIAP = 7101");
        assertValor("METGE2", "SELECT EXP_CMR FROM GEATBEXP WHERE EXP_NEX = 7001");
    }

    /** Of two activities of an expedient (its NSEP is not its number), the first fails and the second is taken over: the expedient ends in the new centre. */
    @Test
    public void centreDeLExpedientAssumit() throws Exception {
        Connection c = WebApp.connexio();
        try {
            c.createStatement().executeUpdate("INSERT INTO GEATBEXP (EXP_NEX, CEN_CCE, EXP_NSEP, EXP_DAL) VALUES ('7003', 'CG1', '240007', SYSDATE)");
            c.createStatement().executeUpdate("INSERT INTO SICTBAPR (APR_NIAP, APR_CUS) VALUES (7103, 'USUTEST')");
        } finally {
            c.close();
        }
        String r = demanar("/gea/agendaAmpliada.do?metode=assumir&exp=7003_7199&exp=7003_7103&metge=METGE2&codiCentre=CG2");
        assertTrue(r, r.contains("l&apos;Expedient240007perqu"));
        assertValor("CG2 METGE2", "SELECT CEN_CCE || ' ' || EXP_CMR FROM GEATBEXP WHERE EXP_NEX = '7003'");
    }

    /** The resolution with a judicial valuation allowed for the procedure (a two-digit year read as RR), and the IP proposal saved for the expedient. */
    @Test
    public void resolucioIPropostaIP() throws Exception {
        String r = demanar("/gea/dictamen.do?metode=resolucio&numeroExpedient=7001&resolucio=F&dataResolucio=04/11/25&valoracioJud=J1");
        assertTrue(r, r.contains("<string>tancament</string><string>0</string>"));
        assertValor("J1 04/11/2025", "SELECT EXP_VAJ || ' ' || TO_CHAR(EXP_DTVJ, 'DD/MM/YYYY') FROM GEATBEXP WHERE EXP_NEX = 7001");
        r = demanar("/gea/dictamen.do?metode=incapacitat&nicCiutada=880001&numeroExpedient=7001&grau=2&resolucio=F&dataResolucio=15/03/2024");
        assertValor("2", "SELECT PIP.PIP_GRAU FROM GEATBPIP PIP, GEATBEXP EXP WHERE EXP.EXP_NEX = 7001 AND PIP.PIP_NSQ = EXP.PIP_NSQ");
        assertValor("Puig", "SELECT PIP_PCG FROM GEATBPIP WHERE RCI_NIC = '880001'");
    }

    /** A judicial valuation that is not of type J or A is refused, and so is a resolution date not in the DD/MM/RRRR the SQL reads it with. */
    @Test
    public void resolucioRefusada() throws Exception {
        String r = error("/gea/dictamen.do?metode=resolucio&numeroExpedient=7001&resolucio=F&dataResolucio=15/03/2024&valoracioJud=M1");
        assertTrue(r, r.contains("Valoracio Judicial incorrecte"));
        r = error("/gea/dictamen.do?metode=resolucio&numeroExpedient=7001&resolucio=F&dataResolucio=2026-01-31&valoracioJud=J1");
        assertTrue(r, r.contains("<td id=\"motiu\">") && r.contains("ORA-01830"));
    }

    /** The revision fields of an expedient; an expedient number that is not a number is refused. */
    @Test
    public void revisio() throws Exception {
        demanar("/gea/dictamen.do?metode=revisio&numeroExpedient=7001&motiuIniciRevisio=AG&professioPosteriorResolucio=D%27Ors&treballatDespresResolucio=S");
        assertValor("AG|D'Ors|S", "SELECT EXP_CIRG || '|' || EXP_PPRG || '|' || EXP_TDRRG FROM GEATBEXP WHERE EXP_NEX = 7001");
        assertTrue(error("/gea/dictamen.do?metode=revisio&numeroExpedient=X7&motiuIniciRevisio=ER").contains("Valor numeric no valid"));
    }

    /** The citizen's presence at a citation is registered once, then the receipt is given and the visit goes to an agenda of the centre; a code that is not a number is refused. */
    @Test
    public void presenciaJustificantIVisita() throws Exception {
        String r = demanar("/gea/estacioTreball.do?metode=presencia&codi=7101");
        assertTrue(r, r.contains("<codiExpedient>7001</codiExpedient>") && r.contains("<presenciaRegistrada>S</presenciaRegistrada>"));
        assertTrue(error("/gea/estacioTreball.do?metode=presencia&codi=7101").contains("ncia ja registrada"));
        r = demanar("/gea/estacioTreball.do?metode=justificant&codi=7101");
        assertTrue(r, r.contains("<ciutada>AnnaPuigSoler</ciutada>"));
        r = demanar("/gea/estacioTreball.do?metode=visita&codiAgenda=AGG1&codiCentre=CG1&codiExpedient=7001");
        assertTrue(r, r.contains("<string>error</string><string>0</string>") && r.contains("<string>porta</string><string>2</string>"));
        assertTrue(error("/gea/estacioTreball.do?metode=citacio&codi=ABC").contains("Format incorrecte"));
    }

    /** The pending test requests of the centres of the user's units (not the cancelled one, nor one of another centre); a citizen search that finds nobody says so. */
    @Test
    public void peticionsDeProvesICiutadaNoTrobat() throws Exception {
        String r = demanar("/gea/estacioTreball.do?metode=peticions");
        assertTrue(r, r.contains("<activitatPosterior>Radiografia</activitatPosterior><codiInternPeticio>7121</codiInternPeticio><idCiutada>880001</idCiutada>"));
        assertTrue(r, r.contains("<codiInternPeticio>7122</codiInternPeticio>") && !r.contains(">7123<") && !r.contains(">7124<"));
        r = error("/gea/estacioTreball.do?metode=ciutada&codi=NINGU");
        assertTrue(r, r.contains("no trobat") && !r.contains("NullPointer"));
    }

    /** The agendas of a generic agenda; an audit writes one row per column, a missing last value empty. */
    @Test
    public void agendesIAuditoria() throws Exception {
        String r = demanar("/gea/estacioTreball.do?metode=agendes&codiAgenda=AGGEN");
        assertTrue(r, r.contains("<string>generica</string><string>true</string>") && r.contains("<value>AGG1</value><label>AgendaGEA</label>"));
        demanar("/gea/estacioTreball.do?metode=auditoria&tipus=M&clau=7101&cols=SICTBAPR.APR_UCA:@:SICTBAPR.APR_CTIQ:@:SICTBAPR.APR_CUS&vals=S:@:T12&programa=ET&taula=SICTBAPR");
        assertValor("SICTBAPR.APR_UCA=S,SICTBAPR.APR_CTIQ=T12,SICTBAPR.APR_CUS=", "SELECT LISTAGG(AUD_COLUMNA || '=' || AUD_VALOR_DA, ',') WITHIN GROUP (ORDER BY AUD_NSRE)"
                + " FROM ABDTBAUD WHERE AUD_TAULA = 'SICTBAPR' AND AUD_COL_VAL = '7101' AND AUD_ACCIO = 'M' AND AUD_CUS = 'USUTEST'");
    }

    /** A petitioner's expedients with their count, the documents of one of them, and the descriptions of the criteria. */
    @Test
    public void expedientsIDocumentsDelPeticionari() throws Exception {
        String r = demanar("/gea/expedientsPeticionari.do?metode=cercar&codiPeticionari=PT1&numPaginaP=1&numElements=10&calculTotalExp=S");
        assertTrue(r, r.contains("<string>total</string><string>1</string>"));
        assertTrue(r, r.contains("<nomCiutada>AnnaPuigSoler</nomCiutada>") && r.contains("<numExpedient>7001</numExpedient>"));
        r = demanar("/gea/expedientsPeticionari.do?metode=documents&numExpedient=7001");
        assertTrue(r, r.contains("<nomDocument>Informeinicial</nomDocument>") && r.contains("<tipusDocument>Informe</tipusDocument>"));
        r = demanar("/gea/expedientsPeticionari.do?metode=descripcions&codiPeticionari=PT1&codiEntitat=ENTG1&codiCentre=CG1&codiAgenda=AGG1");
        assertTrue(r, r.contains("<string>EntitatGEA</string>") && r.contains("<string>AgendaGEA</string>") && r.contains("<string>CentreGEAu</string>"));
    }

    /** The IP proposal screen's option lists and the document to generate from the template string. */
    @Test
    public void pantallesDeFormularis() throws Exception {
        String r = demanar("/gea/incapacitatPermanent.do?metode=incapacitat&nic=880001");
        assertTrue(r, r.contains("<value>2</value><label>Total</label>") && r.contains("<value>F</value><label>Favorable</label>"));
        r = demanar("/gea/generarDocument.do?metode=document&generadorPDF=901-Carta-D-S-N-0-INF-USUTEST&numExpedient=7001&codiDocument=3");
        assertTrue(r, r.contains("<string>EXPEDIENT=7001</string>") && r.contains("<codiPlantilla>901</codiPlantilla>"));
    }

    /** The IP proposal saved from the screen is the citizen's IP situation, editable from an expedient; one that came from the INSS is not. */
    @Test
    public void desarPropostaISituacioIP() throws Exception {
        String r = demanar("/gea/incapacitatPermanent.do?metode=desar&nic=880002&nom=Pere&primerCognom=Vila&grau=3&resolucio=F&dataResolucio=20/03/2024&professio=Fuster");
        assertTrue(r, r.contains("<string>error</string><string></string>"));
        String pip = demanar("/gea/dictamen.do?metode=numSeqPip&nicCiutada=880002").replaceAll(".*<string>(\\d+)</string>.*", "$1");
        r = demanar("/gea/dictamen.do?metode=carregarSituacioIP&pipNseq=" + pip + "&numeroExpedient=7001");
        assertTrue(r, r.contains("<string>PIP_GRAU</string><string>3</string>") && r.contains("<string>PIP_PROF</string><string>Fuster</string>"));
        assertTrue(r, r.contains("<string>EDITABLE</string><string>true</string>"));
        r = demanar("/gea/dictamen.do?metode=carregarSituacioIP&pipNseq=7301&numeroExpedient=7001");
        assertTrue(r, r.contains("IPpertanyal&apos;INSS</string>"));
    }

    /** An error code's text, and the fallback for an unknown code. */
    @Test
    public void textosDErrorDelsServeis() throws Exception {
        String r = demanar("/gea/errorsWS.do?metode=error&codi=EX0010");
        assertTrue(r, r.contains("<string>L&apos;expedientnoexisteix</string>"));
        r = demanar("/gea/errorsWS.do?metode=error&codi=XX99");
        assertTrue(r, r.contains("<string>codi</string><string>999</string>"));
    }
}
