/*
 * STAND-IN for the STM package STMPK001 (extraction service), on the stand-in table STMTBDIR of
 * each user's extraction directory per application.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class STMPK001 {

    /** Function cons_dir_ext(user, application, OUT directory): 0 when the user has one, else 1. */
    public static void CONS_DIR_EXT(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT DIR_RUTA FROM STMTBDIR WHERE DIR_CUS = UPPER(?) AND DIR_CAPL = UPPER(?)");
        ps.setString(1, c.getString(2));
        ps.setString(2, c.getString(3));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            c.setOut(4, rs.getString(1));
            c.setResult("0");
        } else {
            c.setResult("1");
        }
        rs.close();
        ps.close();
    }
}
