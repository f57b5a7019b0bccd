/*
 * Runs a database procedure with a user, application, node, environment, profile, table, column,
 * type and function, and logs each argument at debug level first. The nine inputs are keyed "1" to
 * "9". Slots 3, 4 and 8 are both sent and read back, and slots 10 and 11 are output only, seeded
 * with the caller's values. The helper's map is returned as is, and on failure the error is logged
 * with its stack trace before being rethrown.
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class GSA_CridaGsaValorsAcces_v02_0 {

    /**
     * This logger is static, so every instance shares it, and the debug lines appear only when
     * this class's log level allows them.
     */
    public static Logger icamLog = Logger.getLogger(GSA_CridaGsaValorsAcces_v02_0.class);

    private String _strUsuari = "";
    private String _strAplicacio = "";
    private String _strEntorn = "";
    private String _strNode = "";
    private String _strPerfil = "";
    private String _strTaula = "";
    private String _strColumna = "";
    private String _strTipus = "";
    private String _strFuncio = "";
    private String _strResultat = "";
    private String _strCodiError = "";

    public Hashtable cridaGsaValorsAcces(
            Connection connOracle_,
            String strUsuari_,
            String strAplicacio_,
            String strEntorn_,
            String strNode_,
            String strPerfil_,
            String strTaula_,
            String strColumna_,
            String strTipus_,
            String strFuncio_,
            String strResultat_,
            String strCodiError_) throws Exception {

        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] inici");

        /* Asigno a la variable global el valor de la variable de entrada
         */
        _strAplicacio = strAplicacio_;
        _strColumna = strColumna_;
        _strEntorn = strEntorn_;
        _strNode = strNode_;
        _strFuncio = strFuncio_;
        _strPerfil = strPerfil_;
        _strTaula = strTaula_;
        _strTipus = strTipus_;
        _strUsuari = strUsuari_;
        _strResultat = strResultat_;
        _strCodiError = strCodiError_;

        // pr stays null until the call succeeds. Because a failure leaves through the throw, a
        // null return can happen only if executaCrida itself returns null.
        Hashtable pr = null;

        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strAplicacio_ " + strAplicacio_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strColumna_ " + strColumna_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strEntorn_ " + strEntorn_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strNode_ " + strNode_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strFuncio_ " + strFuncio_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strPerfil_ " + strPerfil_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strTaula_ " + strTaula_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strTipus_ " + strTipus_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strUsuari_ " + strUsuari_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strResultat_ " + strResultat_);
        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] strCodiError_ " + strCodiError_);

        try {

            Hashtable pe = new Hashtable(); // parametros de entrada
            pe.put("1", _strUsuari);
            pe.put("2", _strAplicacio);
            // Node is slot 3 and environment is slot 4, the reverse of the access-type wrapper.
            // The output map below repeats these same positions.
            pe.put("3", _strNode);
            pe.put("4", _strEntorn);
            pe.put("5", _strPerfil);
            pe.put("6", _strTaula);
            pe.put("7", _strColumna);
            pe.put("8", _strTipus);
            pe.put("9", _strFuncio);

            Hashtable ps = new Hashtable(); // parametros de salida
            // Keys 3, 4 and 8 repeat input slots, so node, environment and type can come back
            // changed, while 10 and 11 are output only. A null seed throws NullPointerException
            // from Hashtable.
            ps.put("3", _strNode);
            ps.put("4", _strEntorn);
            ps.put("8", _strTipus);
            ps.put("10", _strResultat);
            ps.put("11", _strCodiError);

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("GSA_valor_acces_v02_0(?,?,?,?,?,?,?,?,?,?,?)", pe, ps, "P");
            // The connection argument is used directly, because this class keeps no connection
            // field.
            pr = Crida.executaCrida(connOracle_);
        } catch (Exception error) {
            // The exception itself is passed to the log so that its stack trace is kept there,
            // since the rethrown Exception carries only the message.
            icamLog.error("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] Error Exception " + error.getMessage(), error);
            throw new Exception(error.getMessage());
        }

        icamLog.debug("[GSA_CridaGsaValorsAcces_v02_0.cridaGsaValorsAcces] fi");

        return pr;
    }
}
