package test.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import standin.http.ServidorInformes;
import test.WebApp;

/** Mail, reports and extraction, workstation ticket, electronic form. */
public class ServeisExternsTest {

    /** A notice's accented text, sent as the screen sends it: a UTF-8 form, as the pages are. */
    private static final String ACCENTS = "El servei \u00e9s aturat: \u00e0 \u00e9 \u00e7 \u00b7l";
    private static GreenMail smtp;
    private static ServidorInformes informes;

    @BeforeClass
    public static void arrencar() throws Exception {
        smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
        informes = ServidorInformes.arrencar(0);
        Connection c = WebApp.connexio();
        PreparedStatement ps = c.prepareStatement("UPDATE SICTBVTM SET VTM_CON = ? WHERE MTT_CMTT = ? AND VTM_CVT = ?");
        ps.setString(1, informes.url() + "/reports/rwservlet");
        ps.setString(2, "REP");
        ps.setString(3, "URL_RWSERVLET");
        ps.executeUpdate();
        ps.setString(1, informes.url() + "/cgi-bin/");
        ps.setString(2, "EXT");
        ps.setString(3, "URL_CGI");
        ps.executeUpdate();
        c.close();
    }

    @AfterClass
    public static void aturar() {
        if (smtp != null) {
            smtp.stop();
        }
        informes.aturar();
    }

    /**
     * A mail with its attachment zipped, a notice to support (its accented text whole), one through the GSA gateway
     * (an HTML mail in the charset of its header, the text whole though it starts with a digit) and one through the SMTP
     * procedure (a "Name: value" line of the text stays in it); without the SMTP server the notice gives the error.
     */
    @Test
    public void correu() throws Exception {
        assertTrue(correu("tipus=adjunt&to=metge@localhost&assumpte=Informe&missatge=Hola&nomAdjunt=dades&adjunt=text&clauZip=secret")
                .contains("id=\"enviat\">0<"));
        assertTrue(correu("tipus=avis&assumpte=Avis&missatge=" + URLEncoder.encode(ACCENTS, "UTF-8")).contains("id=\"enviat\">0<"));
        assertTrue(correu("tipus=gsa&to=ciutada@localhost&assumpte=Canvi&missatge=5+dies+de+baixa&funcionalitat=AVIS_CANVI")
                .contains("id=\"enviat\">0<"));
        assertTrue(correu("tipus=registre&to=nou@localhost&from=registre@localhost&assumpte=Alta&missatge=Benvingut")
                .contains("id=\"enviat\">0<"));
        assertTrue(correu("tipus=local&to=a@localhost,b@localhost&from=icam@localhost&assumpte=Local&missatge=x")
                .contains("id=\"enviat\">0<"));
        assertTrue(correu("tipus=gsa&to=pacient@localhost&assumpte=Cita&missatge=Hora:+9:30%0ALloc:+CAP+Sants%0APorteu+el+DNI&funcionalitat=AVIS_ICAMS")
                .contains("id=\"enviat\">0<"));
        MimeMessage[] rebuts = smtp.getReceivedMessages();
        assertEquals(7, rebuts.length);
        assertEquals("metge@localhost", rebuts[0].getAllRecipients()[0].toString());
        MimeMultipart parts = (MimeMultipart) rebuts[0].getContent();
        assertTrue(parts.getBodyPart(1).getFileName().matches("documents_\\d{8}\\.zip"));
        assertEquals("suport@localhost", rebuts[1].getAllRecipients()[0].toString());
        assertEquals(ACCENTS, ((MimeMultipart) rebuts[1].getContent()).getBodyPart(0).getContent());
        assertEquals("[LOCAL] Canvi", rebuts[2].getSubject());
        assertEquals("text/html; charset=iso-8859-1", rebuts[2].getContentType());
        assertEquals("5 dies de baixa", rebuts[2].getContent());
        assertEquals("registre@localhost", rebuts[3].getFrom()[0].toString());
        assertEquals("Local", rebuts[5].getSubject());
        assertEquals("[LOCAL] Cita|Hora: 9:30|Lloc: CAP Sants|Porteu el DNI", rebuts[6].getSubject() + "|" + rebuts[6].getContent().toString().replaceAll("\r?\n", "|"));
        smtp.stop();
        smtp = null;
        String r = correu("tipus=avis&assumpte=Avis&missatge=Error+greu");
        assertTrue(r, !r.contains("id=\"enviat\">0<") && r.contains("connect"));
    }

    /** The report goes to the reports server with the user's directory and its parameters. */
    @Test
    public void informeIExtraccio() throws Exception {
        String r = ConsultesTest.consulta("informe&report=llistatIT&p_dataInici=01/01/2024&p_empresa=A%26B");
        assertTrue(r, r.contains("INFORME llistatIT.rdf") && r.contains("DATAINICI = 01/01/2024") && r.contains("EMPRESA = A&amp;B"));
        assertTrue(r, r.contains("DESTI file /gtf/sic/usutest/llistatIT_"));
        // a reports server that answers with an error status gives the error, not an empty report
        Connection c = WebApp.connexio();
        PreparedStatement ps = c.prepareStatement("UPDATE SICTBVTM SET VTM_CON = ? WHERE MTT_CMTT = 'REP' AND VTM_CVT = 'URL_RWSERVLET'");
        ps.setString(1, informes.url() + "/reports/cap");
        ps.executeUpdate();
        try {
            r = ConsultesTest.consulta("informe&report=llistatIT");
            assertTrue(r, r.contains("id=\"error\"") && !r.contains("id=\"informe\""));
        } finally {
            ps.setString(1, informes.url() + "/reports/rwservlet");
            ps.executeUpdate();
            c.close();
        }
        r = ConsultesTest.consulta("extraccio&shell=extreu.sh&param=2024&param=IT");
        assertTrue(r, r.contains("id=\"extraccio\">iniciada<"));
        r = ConsultesTest.consulta("extraccio&shell=extreu.sh");
        assertTrue(r, r.contains("Falten par"));
    }

    /** Only the shell that the settings name (EXT SHELL) runs; each value reaches it as one parameter. */
    @Test
    public void extraccioShellPermesa() throws Exception {
        String r = ConsultesTest.consulta("extraccio&shell=esborra.sh&param=2024");
        assertTrue(r, r.contains("id=\"error\"") && !r.contains("id=\"extraccio\""));
        r = ConsultesTest.consulta("extraccio&shell=extreu.sh&param=2024&param=100%25");
        assertTrue(r, r.contains("id=\"extraccio\">iniciada<"));
    }

    /** A ticket is printed; the service's error codes show as their messages. */
    @Test
    public void tiquetIVisita() throws Exception {
        String r1 = ConsultesTest.consulta("tiquet&accio=imprimir&codiActivitat=A1&codiMetge=MET7");
        assertTrue(r1, r1.contains("id=\"tiquet\">MET7"));
        assertTrue(ConsultesTest.consulta("tiquet&accio=imprimir&codiActivitat=A3").contains("Falta un parametre"));
        assertTrue(ConsultesTest.consulta("tiquet&accio=finalitzar&codiActivitat=A9").contains("Error no controlat"));
    }

    /** The form's fields come from the template and the dictamen data into the PDF. */
    @Test
    public void formulariElectronic() throws Exception {
        String pdf = ConsultesTest.consulta("formulari&codiPDF=9001&plantilla=dictamen");
        assertTrue(pdf, pdf.startsWith("%PDF-"));
        assertTrue(pdf, pdf.contains("(NOM_PACIENT: MARTA VIDAL FONT)") && pdf.contains("(DIAGNOSTIC: Esquinc del turmell)"));
        assertTrue(pdf, pdf.contains("(NOM_DICTAMEN: Dictamen de prova)") && pdf.contains("(sDiagnostic: Y)"));
        assertTrue(ConsultesTest.consulta("formulari&codiPDF=9002&plantilla=pacient").contains("(sDiagnostic: N)"));
        // a template with the new IT start section gives that section's fields and its flag
        pdf = ConsultesTest.consulta("formulari&codiPDF=9003&plantilla=novaIT");
        assertTrue(pdf, pdf.contains("(sIniciNovaIT: Y)") && pdf.contains("(DIAGNOSTIC: Esquinc del turmell)"));
        // a value with "&" goes into the form as it is written
        Connection c = WebApp.connexio();
        c.createStatement().executeUpdate("UPDATE GEATBFEL SET DIAGNOSTIC = 'Esquinc & contusio'");
        try {
            pdf = ConsultesTest.consulta("formulari&codiPDF=9001&plantilla=dictamen");
            assertTrue(pdf, pdf.contains("(DIAGNOSTIC: Esquinc & contusio)"));
        } finally {
            c.createStatement().executeUpdate("UPDATE GEATBFEL SET DIAGNOSTIC = 'Esquinc del turmell'");
            c.close();
        }
    }

    private static String correu(String parametres) throws Exception {
        return WebApp.post("/serveisComuns.do", "metode=correu&" + parametres, "application/x-www-form-urlencoded",
                WebApp.COOKIES_PORTAL).body;
    }
}
