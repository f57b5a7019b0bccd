/*
 * STAND-IN for the PL/SQL package GPVPK020P (programming of activities): ALTA_HAR_APR cancels
 * the internal activities of one lot of an agenda in the stand-in table SICTBAPR.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GPVPK020P {

    /**
     * ALTA_HAR_APR(1 agenda, 2 lot NIPR, 3 OUT error): the programmed ('PR') activities of the
     * lot in that agenda become cancelled ('AN', date of the change now). Error "0" when some
     * activity was cancelled, "1" when the lot has none left to cancel.
     */
    public static void ALTA_HAR_APR(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "UPDATE SICTBAPR SET APR_CSAP = 'AN', APR_DCSAP = SYSDATE"
                + " WHERE AGE_CAGE = ? AND APR_NIPR = ? AND APR_CSAP = 'PR'");
        ps.setString(1, c.getString(1));
        ps.setString(2, c.getString(2));
        int n = ps.executeUpdate();
        ps.close();
        c.setOut(3, n > 0 ? "0" : "1");
    }
}
