/*
 * Runs the stored procedure ruppk503.sup_consultar_v01_0 for one UP. The caller passes a
 * connection plus a code, a reference date and a type, which go into an input Hashtable under keys
 * "1" to "3". Forty-two private String fields, all initialised to empty strings, seed an output
 * Hashtable under keys "4" to "45". Both tables, the call text and the flag "P" go to
 * CridaServeis, and the Hashtable from executaCrida is returned unchanged. The four input fields
 * are overwritten on each call, while the output fields are only read and never assigned after
 * construction.
 */
package Commons.Serveis.Rup;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class RUP_CridaUP_Consultar_V02_0 {

    //Taules
    private Connection _connOracle = null;
    private String _strUprCup = "";
    private String _strUprDre = "";
    private String _strUprTip = "";

    //Camps
    private String _strUprNup = "";
    private String _strUprNaup = "";
    private String _strUprDiv = "";
    private String _strUprDfv = "";
    private String _strUprCep = "";
    private String _strUprNepr = "";
    private String _strUprGtup = "";
    private String _strUprStup = "";
    private String _strUprDgtu = "";
    private String _strUprDstu = "";
    private String _strUprDal = "";
    private String _strUprDdm = "";
    private String _strUprTvi = "";
    private String _strUprDtvi = "";
    private String _strUprCvp = "";
    private String _strUprNvi = "";
    private String _strUprNvia = "";
    private String _strUprCpis = "";
    private String _strUprCpo = "";
    private String _strUprCes = "";
    private String _strUprCpor = "";
    private String _strUprCbl = "";
    private String _strUprNqu = "";
    private String _strUprClo = "";
    private String _strUprDlo = "";
    private String _strUprCdp = "";
    private String _strUprCco = "";
    private String _strUprDco = "";
    private String _strUprCrs = "";
    private String _strUprNrs = "";
    private String _strUprCabs = "";
    private String _strUprDabs = "";
    private String _strUprCss = "";
    private String _strUprDss = "";
    private String _strUprDmdt = "";
    private String _strUprNte = "";
    private String _strUprNfa = "";
    private String _strUprAce = "";
    private String _strUprNpe = "";
    private String _strUprPcg = "";
    private String _strUprScg = "";
    private String _strUprCer = "";

    public RUP_CridaUP_Consultar_V02_0() {
    }

    /**
     * Consulta una UP
     *
     * @param connOracle_ : Conexio Oracle
     * @param strUprCup_  : Codi UP
     * @param strUprDre_  : Data Referencia
     * @param strUprTip_  : Tipus
     * @return Hashtable : Resultats
     */
    public Hashtable cridaUP_consultar(Connection connOracle_, String strUprCup_, String strUprDre_, String strUprTip_) throws Exception {
        // The arguments are stored in fields before use, so they stay on the instance after the
        // call returns.
        _connOracle = connOracle_;
        _strUprCup = strUprCup_;
        _strUprDre = strUprDre_;
        _strUprTip = strUprTip_;

        try {
            //Parametres d'entrada
            Hashtable paramEntrada = new Hashtable();
            // Input positions follow the method's argument order: code at 1, reference date at 2,
            // type at 3.
            paramEntrada.put("1", _strUprCup);
            paramEntrada.put("2", _strUprDre);
            paramEntrada.put("3", _strUprTip);

            //Parametres de sortida
            Hashtable paramSortida = new Hashtable();
            // This puts key "1" into the input table again with the same code, replacing the value
            // stored above with an identical one, so the input table still holds exactly keys 1 to
            // 3.
            paramEntrada.put("1", _strUprCup);
            paramSortida.put("4", _strUprNup);
            paramSortida.put("5", _strUprNaup);
            paramSortida.put("6", _strUprDiv);
            paramSortida.put("7", _strUprDfv);
            paramSortida.put("8", _strUprCep);
            paramSortida.put("9", _strUprNepr);
            paramSortida.put("10", _strUprGtup);
            paramSortida.put("11", _strUprStup);
            paramSortida.put("12", _strUprDgtu);
            paramSortida.put("13", _strUprDstu);
            paramSortida.put("14", _strUprDal);
            paramSortida.put("15", _strUprDdm);
            paramSortida.put("16", _strUprTvi);
            paramSortida.put("17", _strUprDtvi);
            paramSortida.put("18", _strUprCvp);
            paramSortida.put("19", _strUprNvi);
            paramSortida.put("20", _strUprNvia);
            paramSortida.put("21", _strUprCpis);
            paramSortida.put("22", _strUprCpo);
            paramSortida.put("23", _strUprCes);
            paramSortida.put("24", _strUprCpor);
            paramSortida.put("25", _strUprCbl);
            paramSortida.put("26", _strUprNqu);
            paramSortida.put("27", _strUprClo);
            paramSortida.put("28", _strUprDlo);
            paramSortida.put("29", _strUprCdp);
            paramSortida.put("30", _strUprCco);
            paramSortida.put("31", _strUprDco);
            paramSortida.put("32", _strUprCrs);
            paramSortida.put("33", _strUprNrs);
            paramSortida.put("34", _strUprCabs);
            paramSortida.put("35", _strUprDabs);
            paramSortida.put("36", _strUprCss);
            paramSortida.put("37", _strUprDss);
            paramSortida.put("38", _strUprDmdt);
            paramSortida.put("39", _strUprNte);
            paramSortida.put("40", _strUprNfa);
            paramSortida.put("41", _strUprAce);
            paramSortida.put("42", _strUprNpe);
            paramSortida.put("43", _strUprPcg);
            paramSortida.put("44", _strUprScg);
            paramSortida.put("45", _strUprCer);

            //Crida
            CridaServeis crida = null;
            // The placeholders in this call text have to line up with the keys 1 to 45 used above,
            // so adding or removing an output means changing this string and the keys together.
            crida = new CridaServeis("ruppk503.sup_consultar_v01_0(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", paramEntrada, paramSortida, "P");
            return crida.executaCrida(_connOracle);
        } catch (Exception error) {
            // The exception is rewrapped with only its message, dropping the original type and
            // stack trace.
            throw new Exception(error.getMessage());
        }
    }
}
