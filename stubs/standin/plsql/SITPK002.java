/*
 * STAND-IN for the RIT package SITPK002 (comarques), on the stand-in table RITTBCOM.
 */
package standin.plsql;

import java.sql.SQLException;

import standin.db.ProcCall;

public class SITPK002 {

    /** comarca_consultar_v01_0(codi, OUT description, modification date, state, error). */
    public static void COMARCA_CONSULTAR_V01_0(ProcCall c) throws SQLException {
        boolean trobat = RitConsulta.consultar(c,
                "SELECT COM_DCO, TO_CHAR(COM_DDM,'DD/MM/YYYY'), COM_SIT FROM RITTBCOM WHERE COM_CCO = ?",
                c.getString(1), new int[] { 2, 3, 4 });
        c.setOut(5, trobat ? RitConsulta.TROBAT : RitConsulta.NO_TROBAT);
    }
}
