/*
 * Sends a user, function, application, environment, node and profile to an eight-placeholder
 * database routine and returns the helper's result map unchanged. The inputs fill slots 1 to 6.
 * Slots 3, 5 and 6 are also registered as outputs, and slots 7 and 8 are output only. Every output
 * slot is seeded with the value the caller passed.
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class GSA_CridaAccPlfFuncio_v02_0 {

    private Connection _connOracle = null;
    private String _strUsuari = "";
    private String _strFuncio = "";
    private String _strAplicacio = "";
    private String _strEntorn = "";
    private String _strNode = "";
    private String _strPerfil = "";
    private String _strResultat = "";
    private String _strCodiError = "";

    public Hashtable cridaAccPlfFuncio(
            Connection connOracle_,
            String strUsuari_,
            String strFuncio_,
            String strAplicacio_,
            String strEntorn_,
            String strNode_,
            String strPerfil_,
            String strResultat_,
            String strCodiError_) throws Exception {

        _connOracle = connOracle_;
        _strUsuari = strUsuari_;
        _strFuncio = strFuncio_;
        _strAplicacio = strAplicacio_;
        _strEntorn = strEntorn_;
        _strNode = strNode_;
        _strPerfil = strPerfil_;
        _strResultat = strResultat_;
        _strCodiError = strCodiError_;
        try {
            // parametros de entrada
            Hashtable pe = new Hashtable();
            pe.put("1", _strUsuari);
            pe.put("2", _strFuncio);
            pe.put("3", _strAplicacio);
            pe.put("4", _strEntorn);
            pe.put("5", _strNode);
            pe.put("6", _strPerfil);
            Hashtable ps = new Hashtable();
            // These keys repeat input positions 3, 5 and 6, so application, node and profile are
            // both sent and read back. A null seed here throws NullPointerException from
            // Hashtable, just as a null does in the input map.
            ps.put("3", _strAplicacio);
            ps.put("5", _strNode);
            ps.put("6", _strPerfil);
            ps.put("7", _strResultat);
            ps.put("8", _strCodiError);

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("gsapk001.acc_plf_funcio_v02_0(?,?,?,?,?,?,?,?)", pe, ps, "P");
            return Crida.executaCrida(_connOracle);
        } catch (Exception error) {
            // Callers see only a plain Exception carrying the original message.
            throw new Exception(error.getMessage());
        }
    }
}
