/*
 * STAND-IN for the SQL function NASS_CIUTADA(nic): the citizen's NASS in force, the one of its
 * SICTBNCI rows without a drop date (null when it has none). 05-rci.sql declares it as an alias.
 */
package standin.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NASS_CIUTADA {

    public static String nassCiutada(Connection conn, String nic) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("SELECT NAS_NASS FROM SICTBNCI WHERE TO_CHAR(RCI_NIC) = ? AND NCI_DBL IS NULL");
        try {
            ps.setString(1, nic);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } finally {
            ps.close();
        }
    }
}
