/*
 * STAND-IN for the PL/SQL package GEAPK040: SQL function CARREC, the description of a position
 * (derivation or signature level) from the meta-table DRV_CAP of the stand-in table SICTBVTM.
 */
package standin.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GEAPK040 {

    /** CARREC(level): its description, or null for an unknown level. */
    public static String carrec(Connection conn, String nivell) throws SQLException {
        if (nivell == null) return null;
        PreparedStatement ps = conn.prepareStatement(
                "SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = 'DRV_CAP' AND VTM_CVT = ?");
        ps.setString(1, nivell);
        ResultSet rs = ps.executeQuery();
        String desc = rs.next() ? rs.getString(1) : null;
        rs.close();
        ps.close();
        return desc;
    }
}
