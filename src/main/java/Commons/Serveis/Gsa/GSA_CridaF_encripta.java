/*
 * Calls a database encryption function with a user and a password value and returns its single
 * result as a string. The inputs are keyed "1" and "2" and the output map stays empty. The value
 * comes back under key "0", in the same flow as the decryption wrapper except for the routine
 * called.
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class GSA_CridaF_encripta {

    private Connection _connOracle = null;
    private String _strUsuari = "";
    private String _strPassEncriptada = "";
    // strResultat va a ser como un return
    private String _strResultat = "";

    public String cridaF_encripta(
            Connection connOracle_,
            String strUsuari_,
            String strPassEncriptada_) throws Exception {

        Hashtable pr;

        _connOracle = connOracle_;
        /* Asigno a la variable global el valor de la variable de entrada
         */
        _strUsuari = strUsuari_;
        _strPassEncriptada = strPassEncriptada_;

        try {
            Hashtable pe = new Hashtable();
            pe.put("1", _strUsuari);
            pe.put("2", _strPassEncriptada);
            Hashtable ps = new Hashtable();

            // Ejecuto el SP
            CridaServeis Crida = new CridaServeis("Gsapk031.F_encripta(?,?)", pe, ps, "F");
            pr = Crida.executaCrida(_connOracle);

            // A missing "0" entry makes toString throw NullPointerException, and the catch below
            // rethrows it as a plain Exception.
            _strResultat = pr.get("0").toString();
            return _strResultat;
        } catch (Exception error) {
            throw new Exception(error.getMessage());
        }
    }
}
