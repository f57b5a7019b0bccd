/*
 * Wraps a single stored-procedure call. cridaUP_consultar keeps the connection and code in fields
 * and builds an input Hashtable under key "1" and an output Hashtable under keys "2" to "4". It
 * passes both tables, the call text sitpk004.regio_consultar_v01_0 and the flag "P" to
 * CridaServeis, and returns whatever executaCrida yields.
 */
package Commons.Serveis.Rup;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class RUP_CridaUP_Consultar_V01_0 {

    //Internes
    private Connection _connOracle = null;
    private String _strcodiUP = "";

    //PLSQL
    private String _strcodiError = "";

    public RUP_CridaUP_Consultar_V01_0() {
    }

    /**
     * Consulta una UP
     *
     * @param connOracle_ : Conexio Oracle
     * @param strCodiUP_  : Codi
     * @return Hashtable : Resultats
     */
    public Hashtable cridaUP_consultar(Connection connOracle_, String strCodiUP_) throws Exception {
        _connOracle = connOracle_;
        _strcodiUP = strCodiUP_;

        try {
            //Parametres d'entrada
            Hashtable paramentrada = new Hashtable();
            paramentrada.put("1", _strcodiUP);

            //Parametres de sortida
            Hashtable paramsortida = new Hashtable();
            paramsortida.put("2", _strcodiUP);
            paramsortida.put("3", _strcodiUP);
            paramsortida.put("4", _strcodiError);

            //Crida
            CridaServeis crida = null;
            crida = new CridaServeis("sitpk004.regio_consultar_v01_0(?,?,?,?)", paramentrada, paramsortida, "P");
            return crida.executaCrida(_connOracle);
        } catch (Exception error) {
            // Any failure, including one raised inside CridaServeis, is rethrown as a plain
            // Exception carrying only the message, so the caller loses the original type and stack
            // trace.
            throw new Exception(error.getMessage());
        }
    }
}
