/*
 * Runs one report request on its own thread. The constructor only stores the twelve settings. run
 * builds a CridaReports with the file-mode constructor and a null connection, then calls
 * CridaRWServlet.
 */
package Commons.Serveis.Stm;

import java.util.Hashtable;

public class CridaReportsAsin extends Thread {
    private String strUser;
    private String strPassword;
    private String strHost;
    private String strDirBin;
    private String strDirGtf;
    private String strUrlRWServlet;
    private String strNomSortida;
    private String strReport;
    private String strRServer;
    private Hashtable hashParameters;
    private String strAplicacio;
    private String strExtensio;

    public CridaReportsAsin(String strUser, String strPassword, String strHost, String strDirBin, String strDirGtf, String strUrlRWServlet, String strNomSortida, String strReport, String strRServer, Hashtable hashParameters, String strAplicacio, String strExtensio) {
        this.strUser = strUser;
        this.strPassword = strPassword;
        this.strHost = strHost;
        this.strDirBin = strDirBin;
        this.strDirGtf = strDirGtf;
        this.strUrlRWServlet = strUrlRWServlet;
        this.strNomSortida = strNomSortida;
        this.strReport = strReport;
        this.strRServer = strRServer;
        this.hashParameters = hashParameters;
        this.strAplicacio = strAplicacio;
        this.strExtensio = strExtensio;
    }

    /**
     * Callers must use start() for the request to run asynchronously, because calling run()
     * directly blocks the caller until the reply has been read.
     */
    @Override
    public void run() {
        CridaReports report = new CridaReports(strUser, strPassword, strHost, strDirBin, strDirGtf, strUrlRWServlet, strNomSortida, strReport, strRServer, hashParameters, strAplicacio, strExtensio, null);
        try {
            // The reply text is discarded, and a failure only prints a stack trace, so the code
            // that started the thread gets neither a result nor an error.
            report.CridaRWServlet();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
