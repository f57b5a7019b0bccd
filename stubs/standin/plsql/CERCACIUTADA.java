/*
 * STAND-IN for the stored function CERCACIUTADA: finds the NIC of a citizen of the stand-in
 * registry (SICTBRCI, SICTBCRC, SICTBNCI) from whichever identifier the caller gives.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class CERCACIUTADA {

    /**
     * NIC = CERCACIUTADA(2 NIC, 3 CIP, 4 document type, 5 document number, 6 NASS, 7 NIA): the
     * first identifier given (in that order) that leads to exactly one citizen; null otherwise.
     */
    public static void CERCACIUTADA(ProcCall c) throws SQLException {
        String nic = null;
        if (buit(c, 2) == null) {
            nic = unic(c, "SELECT RCI_NIC FROM SICTBRCI WHERE TO_CHAR(RCI_NIC) = ?", c.getString(2));
        } else if (buit(c, 3) == null) {
            nic = unic(c, "SELECT DISTINCT RCI_NIC FROM SICTBCRC WHERE CRC_CIP = ?", c.getString(3));
        } else if (buit(c, 5) == null) {
            nic = unic(c, "SELECT RCI_NIC FROM SICTBRCI WHERE RCI_NDID = ? AND (RCI_TDI = ? OR ? IS NULL)",
                    c.getString(5), c.getString(4), c.getString(4));
        } else if (buit(c, 6) == null) {
            nic = unic(c, "SELECT DISTINCT RCI_NIC FROM SICTBNCI WHERE NAS_NASS = ? AND NCI_DBL IS NULL", c.getString(6));
        } else if (buit(c, 7) == null) {
            nic = unic(c, "SELECT DISTINCT RCI_NIC FROM SICTBCRC WHERE CRC_NIA = ?", c.getString(7));
        }
        c.setResult(nic);
    }

    /** null when the argument is given, "" when it is empty. */
    private static String buit(ProcCall c, int i) {
        String v = c.getString(i);
        return v == null || v.trim().length() == 0 ? "" : null;
    }

    private static String unic(ProcCall c, String sql, String... valors) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(sql);
        for (int i = 0; i < valors.length; i++) {
            ps.setString(i + 1, valors[i]);
        }
        ResultSet rs = ps.executeQuery();
        String nic = rs.next() ? rs.getString(1) : null;
        if (rs.next()) {
            nic = null;
        }
        rs.close();
        ps.close();
        return nic;
    }
}
