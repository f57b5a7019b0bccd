/*
 * Shared by the stand-ins of the RIT territorial register packages (SITPK002/003/004/008):
 * runs the lookup on the stand-in tables RITTB* and writes its columns to the OUT indexes.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

class RitConsulta {

    /** Error code of the RIT packages: 0 found, 100 no data found. */
    static final String TROBAT = "0";
    static final String NO_TROBAT = "100";

    /** Looks the code up; on a hit, column k of the row goes to OUT index sortides[k-1]. */
    static boolean consultar(ProcCall c, String sql, String codi, int[] sortides) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(sql);
        ps.setString(1, codi);
        ResultSet rs = ps.executeQuery();
        boolean trobat = rs.next();
        if (trobat) {
            for (int k = 0; k < sortides.length; k++) {
                c.setOut(sortides[k], rs.getString(k + 1));
            }
        }
        rs.close();
        ps.close();
        return trobat;
    }
}
