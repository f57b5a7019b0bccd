/*
 * STAND-IN for the RIT package SITPK004 (health regions), on the stand-in table RITTBREG.
 */
package standin.plsql;

import java.sql.SQLException;

import standin.db.ProcCall;

public class SITPK004 {

    /** regio_consultar_v01_0(codi, OUT state, description, error). */
    public static void REGIO_CONSULTAR_V01_0(ProcCall c) throws SQLException {
        boolean trobat = RitConsulta.consultar(c,
                "SELECT REG_SIT, REG_DRS FROM RITTBREG WHERE REG_CRS = ?",
                c.getString(1), new int[] { 2, 3 });
        c.setOut(4, trobat ? RitConsulta.TROBAT : RitConsulta.NO_TROBAT);
    }
}
