package Commons.Serveis.Stm;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * Wraps stmpk001.cons_dir_ext. Positions 1-2 are the user and application inputs, and position 3
 * is the output directory.
 */
public class STMConsDirExt {

    //Internes
    private Connection _con = null;
    private String _strUser = new String();
    private String _strAplicacio = new String();

    //PLSQL
    private String _strDirGtf = new String();

    public STMConsDirExt() {
    }

    /** Consulta el directori d'extraccio
     *
     *  @param  con_ : Conexio Oracle
     *  @param  strUser_ : Codi usuari
     *  @param  strAplicacio_ : Nom aplicacio

     *  @return Hashtable : Resultats
     */
    public Hashtable CridaConsDirExt(Connection con_, String strUser_, String strAplicacio_) throws Exception {
        // Each call overwrites these fields, so one instance shared by concurrent callers mixes
        // their values.
        _con = con_;
        _strUser = strUser_;
        _strAplicacio = strAplicacio_;

        try {
            //Parametres d'entrada
            Hashtable paramentrada = new Hashtable();
            paramentrada.put("1",_strUser);
            paramentrada.put("2",_strAplicacio);

            //Parametres de sortida
            Hashtable paramsortida = new Hashtable();
            paramsortida.put("3",_strDirGtf);

            //Crida
            CridaServeis crida = null;
            crida = new CridaServeis("stmpk001.cons_dir_ext(?,?,?)", paramentrada, paramsortida, "F");
            return crida.executaCrida(_con);

        }
        catch (Exception error){
            // Only the message is rethrown, so the original exception type and stack trace are
            // lost.
            throw new Exception(error.getMessage());
        }
    }
}
