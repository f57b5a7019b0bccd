/*
 * Holds one connection, fixed at construction, and runs parameter routines on it. One method calls
 * a routine that takes no arguments and turns its answer into a boolean. Four getters each call
 * the same two-argument read routine with a different parameter name and the constant "1", then
 * return the text found under key "0". Each method is a separate round trip, and none of them
 * reads state left on this object by another call.
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class GSA_CridaGsaCapturaParam_v01 {

    private Connection _connOracle = null;

    public GSA_CridaGsaCapturaParam_v01(Connection connOracle_) {

        _connOracle = connOracle_;
    }

    public boolean cridaGsaCapturaParam() throws Exception {

        Hashtable pr;
        boolean _besCorrecteCridaGsaCapturaParam;
        try {
            Hashtable pe = new Hashtable();
            Hashtable ps = new Hashtable();

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("gsapk030.gsa_captura_param_v01", pe, ps, "F");
            pr = Crida.executaCrida(_connOracle);

            // Boolean.valueOf gives true only for the text "true" in any letter case. Any other
            // returned text, such as "1", gives false rather than an error, and a missing "0"
            // entry throws NullPointerException.
            _besCorrecteCridaGsaCapturaParam = Boolean.valueOf(pr.get("0").toString()).booleanValue();
            return _besCorrecteCridaGsaCapturaParam;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }

    public String getUsuari() throws Exception {

        Hashtable pr;
        String _strUsuari;
        try {
            Hashtable pe = new Hashtable();
            // The first input names the parameter to read, and the second is the constant "1" that
            // all four getters pass.
            pe.put("1", "Usuari");
            pe.put("2", "1");
            Hashtable ps = new Hashtable();

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("gsapk030.GSAPK030.LLEGIR_PARAM(?,?)", pe, ps, "F");
            pr = Crida.executaCrida(_connOracle);

            // A missing "0" entry makes toString throw NullPointerException, which the catch
            // rethrows as a plain Exception holding its message.
            _strUsuari = pr.get("0").toString();
            return _strUsuari;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }

    public String getContrasenya() throws Exception {


        Hashtable pr;
        String _strContrasenya;
        try {
            Hashtable pe = new Hashtable();
            // This is the same call as in getUsuari except for the parameter name, and the value
            // is returned exactly as the routine gives it.
            pe.put("1", "Password");
            pe.put("2", "1");
            Hashtable ps = new Hashtable();

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("gsapk030.GSAPK030.LLEGIR_PARAM(?,?)", pe, ps, "F");
            pr = Crida.executaCrida(_connOracle);

            _strContrasenya = pr.get("0").toString();
            return _strContrasenya;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }

    public String getPerfil() throws Exception {

        Hashtable pr;
        String _strPerfil;
        try {
            Hashtable pe = new Hashtable();
            pe.put("1", "Perfil");
            pe.put("2", "1");
            Hashtable ps = new Hashtable();

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("gsapk030.GSAPK030.LLEGIR_PARAM(?,?)", pe, ps, "F");
            pr = Crida.executaCrida(_connOracle);

            _strPerfil = pr.get("0").toString();
            return _strPerfil;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }

    public String getAplicacio() throws Exception {

        Hashtable pr;
        String _strAplicacio;
        try {
            Hashtable pe = new Hashtable();
            pe.put("1", "Aplicacio");
            pe.put("2", "1");
            Hashtable ps = new Hashtable();

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("gsapk030.GSAPK030.LLEGIR_PARAM(?,?)", pe, ps, "F");
            pr = Crida.executaCrida(_connOracle);

            _strAplicacio = pr.get("0").toString();
            return _strAplicacio;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }
}
