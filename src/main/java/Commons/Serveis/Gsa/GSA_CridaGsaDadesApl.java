/*
 * Fetches an application's data from a nineteen-placeholder database procedure, given an
 * application code and a second key. Inputs 1 and 2 carry those two arguments, and slots 3 to 19
 * are registered as outputs. The whole map returned by the helper goes back to the caller.
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class GSA_CridaGsaDadesApl {

    private Connection _connOracle = null;
    private String _strCodiApl = "";
    private String _strPer = "";
    private String _strNom = "";
    private String _strPort = "";
    private String _strEntorn = "";
    private String _strNode = "";
    private String _strModIni = "";
    private String _strTitol = "";
    private String _strLogo = "";
    private String _strVersio = "";
    private String _strStm = "";
    private String _strPath = "";
    private String _strUrl = "";
    private String _strHtml = "";
    private String _strVersioJ = "";
    private String _strCLSID = "";
    private String _strEnv = "";
    private String _strGtf = "";
    private String _strCodiError = "";

    public Hashtable cridaGsaDadesApl(Connection connOracle_, String strCodiApl_, String strPer_) throws Exception {

        // This empty map is always replaced by the helper's result, because a failure leaves
        // through the throw instead of returning it.
        Hashtable Resultat = new Hashtable();

        _connOracle = connOracle_;
        _strCodiApl = strCodiApl_;
        _strPer = strPer_;

        try {
            Hashtable pe = new Hashtable();
            pe.put("1", _strCodiApl);
            pe.put("2", _strPer);

            Hashtable ps = new Hashtable();
            // The seeds come from fields that nothing in this class assigns, so all seventeen
            // output slots start as the empty string and carry no caller data.
            ps.put("3", _strNom);
            ps.put("4", _strPort);
            ps.put("5", _strEntorn);
            ps.put("6", _strNode);
            ps.put("7", _strModIni);
            ps.put("8", _strTitol);
            ps.put("9", _strLogo);
            ps.put("10", _strVersio);
            ps.put("11", _strStm);
            ps.put("12", _strPath);
            ps.put("13", _strUrl);
            ps.put("14", _strHtml);
            ps.put("15", _strVersioJ);
            ps.put("16", _strCLSID);
            ps.put("17", _strEnv);
            ps.put("18", _strGtf);
            ps.put("19", _strCodiError);

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("GSAPKAPR.GSA_DADES_APL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", pe, ps, "P");
            Resultat = Crida.executaCrida(_connOracle);
            return Resultat;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }
}
