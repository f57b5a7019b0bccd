/*
 * Passes ten strings to a database function and returns its single answer as text. The arguments
 * are copied into fields and then put in the input map keyed "1" to "10", in the same order as the
 * method's parameters. The output map is empty, and the answer is read from key "0".
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class GSA_CridaGsaTipusAcces_v02_0 {

    private Connection _connOracle = null;
    private String _strUsuari = "";
    private String _strAplicacio = "";
    private String _strEntorn = "";
    private String _strNode = "";
    private String _strPerfil = "";
    private String _strTaula = "";
    private String _strColumna = "";
    private String _strUnio = "";
    private String _strValor = "";
    private String _strFuncio = "";

    public String cridaGsaTipusAcces(
            Connection connOracle_,
            String strUsuari_,
            String strAplicacio_,
            String strEntorn_,
            String strNode_,
            String strPerfil_,
            String strTaula_,
            String strColumna_,
            String strUnio_,
            String strValor_,
            String strFuncio_) throws Exception {

        Hashtable pr;
        String strResultat = null;
        _connOracle = connOracle_;
        /* Asigno a la variable global el valor de la variable de entrada
         */
        _strAplicacio = strAplicacio_;
        _strColumna = strColumna_;
        _strEntorn = strEntorn_;
        _strNode = strNode_;
        _strFuncio = strFuncio_;
        _strPerfil = strPerfil_;
        _strTaula = strTaula_;
        _strUnio = strUnio_;
        _strUsuari = strUsuari_;
        _strValor = strValor_;

        try {
            Hashtable pe = new Hashtable();
            pe.put("1", _strUsuari);
            pe.put("2", _strAplicacio);
            // Environment comes before node here, but the values-access wrapper sends node first,
            // so the two orders must not be mixed up when code is copied between them.
            pe.put("3", _strEntorn);
            pe.put("4", _strNode);
            pe.put("5", _strPerfil);
            pe.put("6", _strTaula);
            pe.put("7", _strColumna);
            pe.put("8", _strUnio);
            pe.put("9", _strValor);
            pe.put("10", _strFuncio);

            Hashtable ps = new Hashtable();

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("GSA_tipus_acces_v02_0(?,?,?,?,?,?,?,?,?,?)", pe, ps, "F");
            pr = Crida.executaCrida(_connOracle);

            // A missing "0" entry makes toString throw NullPointerException, and the catch
            // rethrows it as a plain Exception.
            strResultat = pr.get("0").toString();
            return strResultat;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }
}
