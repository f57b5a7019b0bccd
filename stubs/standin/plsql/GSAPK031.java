/*
 * STAND-IN for the GSA sign-in service package GSAPK031: F_DESENCRIPTA gives the password of a
 * user from the key the portal hands on. The stand-in table GSATBCUS keeps the password as the
 * portal sends it, so the key of the user is the password itself.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GSAPK031 {

    /** Function f_desencripta(user, key): the user's password when the key is the user's, else null. */
    public static void F_DESENCRIPTA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT CUS_PWD FROM GSATBCUS WHERE CUS_CUS = UPPER(?) AND UPPER(CUS_PWD) = UPPER(?)");
        ps.setString(1, c.getString(2));
        ps.setString(2, c.getString(3));
        ResultSet rs = ps.executeQuery();
        c.setResult(rs.next() ? rs.getString(1) : null);
        rs.close();
        ps.close();
    }
}
