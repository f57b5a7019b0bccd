/*
 * STAND-IN for the PL/SQL package GPVPK700 (visits in turn at the workstation): today's activity of
 * an expedient is given to an agenda of the centre (SICTBAPR.AGE_CAGE/UFU_CUF, state 'AS'), and the
 * door and floor of the agenda's unit are returned, from the stand-in tables.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GPVPK700 {

    /**
     * ASSIGNACIO_VISITA_RODA(user, agenda, centre, expedient, OUT error, agenda, state, door, floor):
     * error "1" when the expedient has no activity today, "2" when the agenda is not of the centre.
     */
    public static void ASSIGNACIO_VISITA_RODA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT AGE.UFU_CUF, UFU.UFU_NPOUF, UFU.UFU_NPLUF FROM SICTBAGE AGE JOIN SICTBUFU UFU ON UFU.UFU_CUF = AGE.UFU_CUF"
                + " WHERE AGE.AGE_CAGE = ? AND UFU.CEN_CCE = ?");
        ps.setString(1, c.getString(2));
        ps.setString(2, c.getString(3));
        ResultSet rs = ps.executeQuery();
        if (!rs.next()) {
            rs.close();
            ps.close();
            c.setOut(5, "2");
            return;
        }
        String unitat = rs.getString(1);
        String porta = rs.getString(2);
        String planta = rs.getString(3);
        rs.close();
        ps.close();
        ps = c.getConnection().prepareStatement("UPDATE SICTBAPR SET AGE_CAGE = ?, UFU_CUF = ?, APR_CSAP = 'AS', APR_CUS = NVL(APR_CUS, ?)"
                + " WHERE TRUNC(APR_DIPR) = TRUNC(SYSDATE) AND APR_NIAP IN (SELECT APR_NIAP FROM SICTBAPE WHERE TO_CHAR(EXP_NEX) = ?)");
        ps.setString(1, c.getString(2));
        ps.setString(2, unitat);
        ps.setString(3, c.getString(1));
        ps.setString(4, c.getString(4));
        int n = ps.executeUpdate();
        ps.close();
        if (n == 0) {
            c.setOut(5, "1");
            return;
        }
        c.setOut(5, "0");
        c.setOut(6, c.getString(2));
        c.setOut(7, "AS");
        c.setOut(8, porta);
        c.setOut(9, planta);
    }
}
