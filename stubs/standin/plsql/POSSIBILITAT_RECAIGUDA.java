/*
 * STAND-IN for the procedure POSSIBILITAT_RECAIGUDA: can a new baixa be a relapse of this
 * episode (stand-in table SICTBEIT).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class POSSIBILITAT_RECAIGUDA {

    /**
     * POSSIBILITAT_RECAIGUDA(1 episode, OUT 2): "1" when the episode has its alta and it is less
     * than 180 days old, "0" otherwise.
     */
    public static void POSSIBILITAT_RECAIGUDA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT COUNT(*) FROM SICTBEIT WHERE TO_CHAR(EIT_NSRE) = ? AND EIT_DAL IS NOT NULL"
                + " AND EIT_DAL > SYSDATE - 180");
        ps.setString(1, c.getString(1));
        ResultSet rs = ps.executeQuery();
        rs.next();
        c.setOut(2, rs.getInt(1) > 0 ? "1" : "0");
        rs.close();
        ps.close();
    }
}
