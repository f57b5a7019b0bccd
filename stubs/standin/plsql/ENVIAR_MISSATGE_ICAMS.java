/*
 * STAND-IN for the procedure enviar_missatge_ICAMS, the database's SMTP delivery that
 * MailSender.sendMailGSA uses for a functionality set to PROCEDURE_SMTP; GSAPK001's mail gateway
 * sends the same way. The mail goes to the SMTP relay of the settings (SICTBVTM CORREU SERVIDOR,
 * port 25).
 */
package standin.plsql;

import java.nio.charset.Charset;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import standin.db.ProcCall;

public class ENVIAR_MISSATGE_ICAMS {

    /** A MIME header line at the top of the body: "Name: value" and its line end. */
    private static final Pattern CAPCALERA = Pattern.compile("([A-Za-z][A-Za-z0-9-]*):[ \\t]*([^\\r\\n]*)\\r?\\n");

    /**
     * enviar_missatge_ICAMS(from, to, subject, body, environment, OUT result): sends 1 from, 2 to
     * (comma separated), 3 subject (after the environment 5 in brackets), 4 body, and sets OUT 6
     * to "0" when the relay took it, else to the error. When the body starts with MIME header lines
     * (MIME-Version first, as MailSender puts them in front), they are the mail's headers and a
     * "charset=" line after them gives the charset of its Content-type (the name MailSender writes,
     * the shortest one there); the rest is the text (text/plain when no Content-type comes).
     */
    public static void ENVIAR_MISSATGE_ICAMS(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = 'CORREU' AND VTM_CVT = 'SERVIDOR'");
        ResultSet rs = ps.executeQuery();
        String servidor = rs.next() ? rs.getString(1) : "localhost";
        rs.close();
        ps.close();
        try {
            Properties props = new Properties();
            props.put("mail.smtp.host", servidor);
            props.put("mail.smtp.port", "25");
            props.put("mail.smtp.connectiontimeout", "15000");
            props.put("mail.smtp.timeout", "15000");
            MimeMessage m = new MimeMessage(Session.getInstance(props));
            m.setFrom(new InternetAddress(c.getString(1)));
            m.setRecipients(Message.RecipientType.TO, InternetAddress.parse(c.getString(2)));
            m.setSubject("[" + c.getString(5) + "] " + c.getString(3));
            String cos = c.getString(4) == null ? "" : c.getString(4);
            String tipus = "text/plain";
            Properties capcaleres = new Properties();
            boolean mime = cos.startsWith("MIME-Version:");
            Matcher h = CAPCALERA.matcher(cos);
            while (mime && h.lookingAt()) {
                if ("Content-type".equalsIgnoreCase(h.group(1))) {
                    tipus = h.group(2);
                } else {
                    capcaleres.put(h.group(1), h.group(2));
                }
                cos = cos.substring(h.end());
                h = CAPCALERA.matcher(cos);
            }
            String charset = "UTF-8";
            if (mime && cos.startsWith("charset=")) {
                String resta = cos.substring("charset=".length());
                int max = Math.min(resta.length(), 40), fi = 1;
                while (fi <= max && !suportat(resta.substring(0, fi))) {
                    fi++;
                }
                if (fi <= max) {
                    charset = resta.substring(0, fi);
                    cos = resta.substring(fi);
                }
            }
            m.setContent(cos, tipus + "; charset=" + charset);
            for (String nom : capcaleres.stringPropertyNames()) {
                m.setHeader(nom, capcaleres.getProperty(nom));
            }
            Transport.send(m);
            c.setOut(6, "0");
        } catch (MessagingException e) {
            c.setOut(6, e.getMessage());
        }
    }

    private static boolean suportat(String nom) {
        try {
            return Charset.isSupported(nom);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
