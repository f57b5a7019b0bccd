/*
 * Requests a report job over HTTP and returns the server's reply as text. A constructor fixes the
 * credentials, directories, report name, server, parameter table, application, file extension and
 * destination type. CridaRWServlet joins these into a form-encoded body, appends every entry of
 * the parameter table, POSTs the body to the configured servlet URL and reads the whole reply line
 * by line. Each debug line logs the milliseconds elapsed since the call started, and the password
 * is masked in the logged body.
 */
package Commons.Serveis.Stm;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;

import sic.Utils;

public class CridaReports {
    /**
     * These are the DESTYPE values: the first constructor always sets FILE, and the second accepts
     * CACHE or any other string through mode_.
     */
    public static final String FILE = "file";
    public static final String CACHE = "cache";
    public static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);
    private String _strUser = "";
    private String _strPassword = "";
    private String _strHost = "";
    private String _strDirBin = "";
    private String _strDirGtf = "";
    private String _strUrlRWServlet = "";
    private String _strNomsortida = "";
    private String _strReport = "";
    private String _strRServer = "";
    private String _strAplicacio = "";
    private String _strExtensio = "";
    private String _strDesformat = "";
    private String _strMode = "";
    private Hashtable _hashParametres = null;

    /**
     * Constructor amb mode file
     */
    public CridaReports(String strUser_, String strPassword_, String strHost_,
                        String strDirBin_, String strDirGtf_, String strUrlRWServlet_,
                        String strNomsortida_, String strReport_, String strRServer_,
                        Hashtable hashParametres_, String strAplicacio_, String strExtensio_,
                        Connection connOracle_) {

        _strUser = strUser_;
        _strPassword = strPassword_;
        _strHost = strHost_;
        _strDirBin = strDirBin_;
        _strDirGtf = strDirGtf_;
        _strUrlRWServlet = strUrlRWServlet_;
        _strNomsortida = strNomsortida_;
        _strReport = strReport_;
        _strRServer = strRServer_;
        _strAplicacio = strAplicacio_;
        _strExtensio = strExtensio_;
        // DESFORMAT comes from characters 1 to 3 of the extension, skipping the first one: ".pdf"
        // gives "pdf" and ".html" gives "htm". An extension shorter than four characters throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        _strDesformat = _strExtensio.substring(1, 4);
        _hashParametres = hashParametres_;
        _strMode = CridaReports.FILE;
    }

    /**
     * Same as the first constructor, except that the destination type comes from mode_ instead of
     * being fixed to FILE.
     */
    public CridaReports(String strUser_, String strPassword_, String strHost_,
                        String strDirBin_, String strDirGtf_, String strUrlRWServlet_,
                        String strNomsortida_, String strReport_, String strRServer_,
                        Hashtable hashParametres_, String strAplicacio_, String strExtensio_,
                        Connection connOracle_, String mode_) {

        _strUser = strUser_;
        _strPassword = strPassword_;
        _strHost = strHost_;
        _strDirBin = strDirBin_;
        _strDirGtf = strDirGtf_;
        _strUrlRWServlet = strUrlRWServlet_;
        _strNomsortida = strNomsortida_;
        _strReport = strReport_;
        _strRServer = strRServer_;
        _strAplicacio = strAplicacio_;
        _strExtensio = strExtensio_;
        _strDesformat = _strExtensio.substring(1, 4);
        _hashParametres = hashParametres_;
        _strMode = mode_;
    }

    /**
     * Constructor buit
     */
    public CridaReports() {
    }


    /**
     * Mètode: Crida service del report
     */
    public String CridaRWServlet() throws Exception {
        //Creem els parametres necessaris
        String strParametres = "MODULE=" + _strDirBin + _strReport + ".rdf" +
                "&SERVER=" + _strRServer +
                "&USERID=" + _strUser + "/" + _strPassword + "@" + _strHost +
                "&PARAMFORM=no&DESTYPE=" + _strMode + "&DESNAME=" + _strDirGtf + _strNomsortida + _strExtensio +
                "&DESFORMAT=" + _strDesformat + "&COPIES=1" +
                "&BATCH=yes" +
                "&APLICACIO=" + _strAplicacio;
        long time;
        // Every duration in the debug lines is measured from this instant, so the first line
        // reports about 0 ms.
        time = System.currentTimeMillis();
        icamLog.debug("************************** INICI CRIDAR REPORT ************** USER " + _strUser + ": " + (System.currentTimeMillis() - time) + " ms");
        try {
            // After the empty constructor, _hashParametres is still null, so this test throws
            // NullPointerException, which the catch below rewraps.
            if (!_hashParametres.isEmpty()) {
                Enumeration e = _hashParametres.keys();
                Object clau;
                String ident, valor;
                while (e.hasMoreElements()) {
                    clau = e.nextElement();
                    ident = (String) clau;
                    valor = (String) _hashParametres.get(clau);
                    // Names and values are both upper-cased and appended without URL encoding, in
                    // no fixed Hashtable order. For example, key "p_codi" with value "ab" adds
                    // "&P_CODI=AB". A null value or a non-String entry throws here.
                    strParametres += "&" + ident.toUpperCase() + '=' + valor.toUpperCase();
                }
            }
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }

        String strPDF = "";
        StringBuffer sb = new StringBuffer();
        URL url = null;
        HttpURLConnection urlConnection = null;
        PrintWriter out = null;
        BufferedReader in = null;

        try {
            url = new URL(_strUrlRWServlet);
            icamLog.debug("************************** INICI url.openConnection ************** USER " + _strUser + ": " + (System.currentTimeMillis() - time) + " ms");
            urlConnection = (HttpURLConnection) url.openConnection();
            icamLog.debug("************************** FI url.openConnection ************** USER " + _strUser + ": " + (System.currentTimeMillis() - time) + " ms");
            // Output has to be enabled before getOutputStream is called, and the whole body is
            // then written as one string.
            urlConnection.setRequestMethod("POST");
            // Send data
            urlConnection.setDoOutput(true);
            icamLog.debug("************************** INICI url.getOutputStream ************** USER " + _strUser + ": " + (System.currentTimeMillis() - time) + " ms");
            out = new PrintWriter(urlConnection.getOutputStream());
            out.print(strParametres);
            // La contrasenya no s'escriu al log
            icamLog.debug("[CridaReports.CridaRWServlet]params:" + strParametres.replace("/" + _strPassword + "@", "/****@"));
            icamLog.debug("[CridaReports.CridaRWServlet]url:" + urlConnection.getURL().toString());
            // Closing the writer finishes the request body, and the reply is read only after that.
            out.close();
            // He de recollir la resposta
            icamLog.debug("************************** INICI url.getInputStream ************** USER " + _strUser + ": " + (System.currentTimeMillis() - time) + " ms");
            in = new BufferedReader(
                    new InputStreamReader(urlConnection.getInputStream()));
            String salto = System.getProperty("line.separator");

            icamLog.debug("************************** INICI BUCLE READ BUFFER ************** USER " + _strUser + ": " + (System.currentTimeMillis() - time) + " ms");
            // The platform line separator is appended after every line read, so a non-empty reply
            // always ends with a separator and an empty reply gives an empty string.
            while ((strPDF = in.readLine()) != null) {
                sb.append(strPDF);
                sb.append(salto);

            }
            in.close();
        } catch (IOException e) {
            icamLog.error("[CridaReports.CridaRWServlet]IOException:" + Utils.getStackTrace(e));
            // HttpURLConnection.getInputStream throws IOException for error statuses, so a failed
            // request lands here, is logged with its stack trace and rethrown unchanged. Other
            // exception types pass through without being logged.
            throw e;
        } finally {
            // This covers the exception path. On success the reader was already closed after the
            // loop, and closing it a second time has no effect.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ce) {
                    icamLog.error("[CridaReports.CridaRWServlet]IOException:" + Utils.getStackTrace(ce));
                }
            }
        }
        icamLog.debug("************************** FI CRIDAR REPORT ************** USER " + _strUser + ": " + (System.currentTimeMillis() - time) + " ms");
        return sb.toString();
    }

}
