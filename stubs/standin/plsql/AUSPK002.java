/*
 * STAND-IN for the PL/SQL package AUSPK002 (workstation attendance): a citation is a programmed
 * activity (SICTBAPR.APR_NIAP) of the stand-in tables; registering presence stamps APR_DPRE.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class AUSPK002 {

    /**
     * CERCA_CITACIO(code, OUT citizen, name, expedient, centre, unit, unit name, agenda, agenda name, date,
     * presence S/N, receipt S/N, activity, error): error "3" for a code that is not a number, "1" when not found.
     */
    public static void CERCA_CITACIO(ProcCall c) throws SQLException {
        if (!numeric(c.getString(1))) { c.setOut(14, "3"); return; }
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT RCI.RCI_NIC, RCI.RCI_NPE || ' ' || RCI.RCI_PCG || ' ' || RCI.RCI_SCG, EXP.EXP_NEX, UFU.CEN_CCE, UFU.UFU_CUF,"
                + " UFU.UFU_DUF, AGE.AGE_CAGE, AGE.AGE_DAGE, APR.APR_DIPR, APR.APR_DPRE, APR.APR_NIAP"
                + " FROM SICTBAPR APR JOIN SICTBUFU UFU ON UFU.UFU_CUF = APR.UFU_CUF JOIN SICTBAGE AGE ON AGE.AGE_CAGE = APR.AGE_CAGE"
                + " LEFT JOIN SICTBAPE APE ON APE.APR_NIAP = APR.APR_NIAP LEFT JOIN GEATBEXP EXP ON EXP.EXP_NEX = APE.EXP_NEX"
                + " LEFT JOIN SICTBRCI RCI ON RCI.RCI_NIC = EXP.RCI_NIC WHERE APR.APR_NIAP = ?");
        ps.setString(1, c.getString(1).trim());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            for (int i = 1; i <= 8; i++) {
                c.setOut(i + 1, rs.getString(i));
            }
            c.setOut(10, rs.getTimestamp(9));
            String presencia = rs.getTimestamp(10) != null ? "S" : "N";
            c.setOut(11, presencia);
            c.setOut(12, presencia);
            c.setOut(13, rs.getString(11));
            c.setOut(14, "0");
        } else {
            c.setOut(14, "1");
        }
        rs.close();
        ps.close();
    }

    /** REGISTRAR_PRESENCIA(code, OUT error): "3" bad code, "1" not found, "2" already registered, "0" registered now. */
    public static void REGISTRAR_PRESENCIA(ProcCall c) throws SQLException {
        if (!numeric(c.getString(1))) { c.setOut(2, "3"); return; }
        PreparedStatement ps = c.getConnection().prepareStatement("SELECT APR_DPRE FROM SICTBAPR WHERE APR_NIAP = ?");
        ps.setString(1, c.getString(1).trim());
        ResultSet rs = ps.executeQuery();
        String error;
        if (!rs.next()) {
            error = "1";
        } else if (rs.getTimestamp(1) != null) {
            error = "2";
        } else {
            PreparedStatement up = c.getConnection().prepareStatement("UPDATE SICTBAPR SET APR_DPRE = SYSDATE WHERE APR_NIAP = ?");
            up.setString(1, c.getString(1).trim());
            up.executeUpdate();
            up.close();
            error = "0";
        }
        rs.close();
        ps.close();
        c.setOut(2, error);
    }

    private static boolean numeric(String codi) {
        return codi != null && codi.trim().matches("[0-9]+");
    }
}
