/*
 * STAND-IN for the SQL function MAX_COMUNICAT(episode): 'S' when the episode already holds the
 * maximum of 52 confirmation comunicats that are not annulled, 'N' otherwise (stand-in table
 * SICTBCEI). 04-iit.sql declares it as an alias.
 */
package standin.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MAX_COMUNICAT {

    public static String maxComunicat(Connection conn, String eit) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM SICTBCEI WHERE TO_CHAR(EIT_NSRE) = ?"
                + " AND CEI_TCOMU = 'C' AND NVL(CEI_CSAD, 'V') <> 'A'");
        ps.setString(1, eit);
        ResultSet rs = ps.executeQuery();
        rs.next();
        int n = rs.getInt(1);
        rs.close();
        ps.close();
        return n >= 52 ? "S" : "N";
    }
}
