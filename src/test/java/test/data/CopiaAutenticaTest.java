/*
 * Checks the authentic-copy endpoints, both through the signature service and through the PICA.
 * Each test first upserts a blank one-page PDF under `DOCUMENT` in GEATBDOC, then changes COPIAAUT
 * rows of SICTBVTM through `setting` before calling the page. The PICA test starts an Apache SSHD
 * SFTP server rooted in a temporary directory and points the settings at it. Results are read from
 * the HTML cells codiError, codiPica, csv and peticio.
 */
package test.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Collections;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.Test;

import test.WebApp;

/** Authentic copy of an expedient document, by the signature service and by the PICA (SFTP upload, copy, CSV query). */
public class CopiaAutenticaTest {

    /**
     * Key of the GEATBDOC row that every test writes and then asks a copy of.
     */
    private static final int DOCUMENT = 8890;

    /**
     * Fails with the body as its message unless the status is 200.
     */
    private static String get(String query) throws Exception {
        WebApp.Resposta r = WebApp.get("/data/copiaAutentica.do?" + query, WebApp.COOKIES_PORTAL);
        assertEquals(r.body, 200, r.status);
        return r.body;
    }

    /**
     * Values are bound by position with `setObject`. The explicit commit before closing makes the
     * change visible to the application's requests that follow.
     */
    private static void sql(String sql, Object... valors) throws Exception {
        Connection c = WebApp.connexio();
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < valors.length; i++) ps.setObject(i + 1, valors[i]);
        ps.executeUpdate();
        c.commit();
        c.close();
    }

    /**
     * MERGE ... KEY is H2's upsert, so calling this in every test replaces the row instead of
     * failing on a duplicate key.
     */
    private static void document() throws Exception {
        PDDocument pdf = new PDDocument();
        pdf.addPage(new PDPage());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pdf.save(out);
        pdf.close();
        sql("MERGE INTO GEATBDOC (DOC_NSRE, DOC_CTY, DOC_DOC) KEY (DOC_NSRE) VALUES (?, 'application/pdf', ?)", DOCUMENT, out.toByteArray());
    }

    /**
     * Touches only rows of the COPIAAUT group. An unknown code updates nothing and raises no
     * error.
     */
    private static void setting(String codi, String valor) throws Exception {
        sql("UPDATE SICTBVTM SET VTM_CON = ? WHERE MTT_CMTT = 'COPIAAUT' AND VTM_CVT = ?", valor, codi);
    }

    @Test
    public void copiaPelServeiDeSignatura() throws Exception {
        document();
        String c = get("metode=copiaAutentica&document=" + DOCUMENT + "&signar=S&registre=R-1&signant=Metge");
        // The CSV must be exactly 20 upper-case hex characters, and the body also carries the
        // PDF's "%PDF-" header.
        assertTrue(c, c.contains("<td id=\"codiError\">0</td>") && c.matches("(?s).*<td id=\"csv\">[0-9A-F]{20}</td>.*"));
        assertTrue(c, c.contains("%PDF-"));
    }

    @Test
    public void copiaPerLaPica() throws Exception {
        document();
        // The temporary directory becomes the SFTP root. The "entrada" folder inside it is where
        // the upload is expected to land.
        File arrel = Files.createTempDirectory("pica").toFile();
        new File(arrel, "entrada").mkdir();
        SshServer sftp = SshServer.setUpDefaultServer();
        sftp.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port, which `getPort` reads back once the server has
        // started.
        sftp.setPort(0);
        sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(arrel, "clau.ser").toPath()));
        // Only user "pica" with password "pica" is accepted.
        sftp.setPasswordAuthenticator((usuari, clau, sessio) -> "pica".equals(usuari) && "pica".equals(clau));
        sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(arrel.toPath()));
        sftp.start();
        try {
            setting("PICA_FTP_IP_1", "127.0.0.1:" + sftp.getPort());
            setting("PICA_PRD_GEN_MDL_URL", arrel.toURI().toString());
            setting("PICA_PRD_CONS_MDL_URL", arrel.toURI().toString());
            // `signatura` decodes to "<signatura/>". `registre` decodes to a number, a dash, a
            // date and a time.
            String c = get("metode=copiaAutenticaPica&document=" + DOCUMENT + "&signatura=%3Csignatura/%3E&peticio=P1&registre=77%20-%2017/12/2026%2010:00");
            // An empty codiPica means success, and the request id comes back prefixed with "CON".
            assertTrue(c, c.contains("<td id=\"codiPica\"></td>") && c.contains("<td id=\"peticio\">CONP1</td>"));
            assertTrue(c, c.matches("(?s).*<td id=\"csv\">[0-9A-F]{20}</td>.*") && c.contains("%PDF-"));
            // The uploaded file is named after the user and the document number.
            assertTrue(new File(arrel, "entrada/USUTEST" + DOCUMENT + ".xml").isFile());
            // an expiry taken from the certificate needs its dates
            setting("PICA_DOC_DATA", "1");
            c = get("metode=copiaAutenticaPica&document=" + DOCUMENT + "&signatura=x&peticio=P2");
            assertTrue(c, c.contains("<td id=\"codiPica\">ICAM0003</td>") && c.contains("<td id=\"peticio\">P2</td>"));
        } finally {
            // Reset to "0" in the finally block, so later tests run without the certificate-date
            // requirement.
            setting("PICA_DOC_DATA", "0");
            sftp.stop();
        }
    }

    /** The official's NIF is read from its own setting (PICA_FUN_NIF): with it empty the copy stops at the check. */
    @Test
    public void copiaPerLaPicaSenseNifDelFuncionari() throws Exception {
        document();
        setting("PICA_FUN_NIF", "");
        try {
            String c = get("metode=copiaAutenticaPica&document=" + DOCUMENT + "&signatura=x&peticio=P4");
            assertTrue(c, c.contains("<td id=\"codiPica\">ICAM0001</td>") && c.contains("Nif del bloc funcionari de la PICA no definit"));
        } finally {
            // Put back in the finally block, because the other PICA tests need a NIF to pass this
            // check.
            setting("PICA_FUN_NIF", "00000000T");
        }
    }

    /** With the PICA's SFTP server down the copy stops at the upload with its own code. */
    @Test
    public void copiaPerLaPicaSenseSftp() throws Exception {
        document();
        // Binding port 0 and closing the socket leaves a port number that nothing listens on, so
        // the SFTP connection is refused.
        ServerSocket lliure = new ServerSocket(0);
        setting("PICA_FTP_IP_1", "127.0.0.1:" + lliure.getLocalPort());
        lliure.close();
        String c = get("metode=copiaAutenticaPica&document=" + DOCUMENT + "&signatura=x&peticio=P3");
        assertTrue(c, c.contains("<td id=\"codiPica\">ICAM0015</td>") && c.contains("<td id=\"copiaBytes\"></td>"));
    }
}
