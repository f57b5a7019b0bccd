/*
 * STAND-IN for the SIC package SICPK020 (checks of an IT registration): VALIDARCOMUNICATSCIUTADA
 * tells whether the citizen already has, from the same registering organisation, a comunicat of
 * that type and date in an episode of that contingency that is not annulled (stand-in tables
 * SICTBCEI and SICTBEIT).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK020 {

    /**
     * VALIDARCOMUNICATSCIUTADA(1 type, 2 NIC, 3 date dd/mm/yyyy, 4 organisation code, 5 organisation
     * type, 6 contingency, OUT 7): "0" when no such comunicat is registered, "1" when one is.
     */
    public static void VALIDARCOMUNICATSCIUTADA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT COUNT(*) FROM SICTBCEI CEI JOIN SICTBEIT EIT ON EIT.EIT_NSRE = CEI.EIT_NSRE"
                + " WHERE CEI.CEI_TCOMU = ? AND TO_CHAR(CEI.RCI_NIC) = ? AND TRUNC(CEI.CEI_DCOMU) = TO_DATE(?, 'DD/MM/YYYY')"
                + " AND CEI.OEIT_COEIT = ? AND CEI.OEIT_TOEIT = ? AND EIT.EIT_CTC = ? AND NVL(CEI.CEI_CSAD, 'V') <> 'A'");
        for (int i = 1; i <= 6; i++) {
            ps.setString(i, c.getString(i));
        }
        ResultSet rs = ps.executeQuery();
        rs.next();
        c.setOut(7, rs.getInt(1) > 0 ? "1" : "0");
        rs.close();
        ps.close();
    }
}
