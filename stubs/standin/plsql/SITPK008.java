/*
 * STAND-IN for the RIT package SITPK008 (provinces), on the stand-in table RITTBPRO.
 */
package standin.plsql;

import java.sql.SQLException;

import standin.db.ProcCall;

public class SITPK008 {

    /** PROVINCIA_CONSULTAR_V01_0(IN OUT codi, OUT state, description, return code). */
    public static void PROVINCIA_CONSULTAR_V01_0(ProcCall c) throws SQLException {
        boolean trobat = RitConsulta.consultar(c,
                "SELECT PRO_CPR, PRO_SIT, PRO_DPR FROM RITTBPRO WHERE PRO_CPR = ?",
                c.getString(1), new int[] { 1, 2, 3 });
        if (!trobat) {
            c.setOut(1, c.getString(1));
        }
        c.setOut(4, trobat ? RitConsulta.TROBAT : RitConsulta.NO_TROBAT);
    }
}
