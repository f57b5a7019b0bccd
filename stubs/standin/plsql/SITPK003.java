/*
 * STAND-IN for the RIT package SITPK003 (localitats), on the stand-in tables RITTBLOC and
 * RITTBCOM.
 */
package standin.plsql;

import java.sql.SQLException;

import standin.db.ProcCall;

public class SITPK003 {

    /**
     * localitat_consultar_v01_0(codi, OUT description, municipi, its description, comarca, its
     * description, modification date, state, article, error).
     */
    public static void LOCALITAT_CONSULTAR_V01_0(ProcCall c) throws SQLException {
        boolean trobat = RitConsulta.consultar(c,
                "SELECT L.LOC_DLO, L.LOC_CMU, L.LOC_DMU, L.LOC_CCO, C.COM_DCO, TO_CHAR(L.LOC_DDM,'DD/MM/YYYY'), L.LOC_SIT, L.LOC_DAR "
                + "FROM RITTBLOC L LEFT JOIN RITTBCOM C ON C.COM_CCO = L.LOC_CCO WHERE L.LOC_CLO = ?",
                c.getString(1), new int[] { 2, 3, 4, 5, 6, 7, 8, 9 });
        c.setOut(10, trobat ? RitConsulta.TROBAT : RitConsulta.NO_TROBAT);
    }
}
