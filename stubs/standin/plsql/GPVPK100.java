/*
 * STAND-IN for the GPV package GPVPK100 (trace logs): INS_LOG and INS_LOG_GPV append a line to
 * the stand-in log tables SICTBLOG and GPVTBLOG.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GPVPK100 {

    /** INS_LOG(1 text): a line of SICTBLOG. */
    public static void INS_LOG(ProcCall c) throws SQLException {
        afegeix(c, "SICTBLOG");
    }

    /** INS_LOG_GPV(1 text): a line of GPVTBLOG. */
    public static void INS_LOG_GPV(ProcCall c) throws SQLException {
        afegeix(c, "GPVTBLOG");
    }

    private static void afegeix(ProcCall c, String taula) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "INSERT INTO " + taula + " (LOG_NSRE, LOG_DAL, LOG_TXT) VALUES ((SELECT NVL(MAX(LOG_NSRE), 0) + 1 FROM " + taula + "), SYSDATE, ?)");
        String text = c.getString(1);
        ps.setString(1, text != null && text.length() > 4000 ? text.substring(0, 4000) : text);
        ps.executeUpdate();
        ps.close();
    }
}
