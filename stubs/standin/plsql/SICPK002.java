/*
 * STAND-IN for the SIC package SICPK002 (registering organisations): EXISTEIX_OEIT_V01 tells
 * whether an organisation of the stand-in table SICTBOEI is valid at a date.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK002 {

    /**
     * EXISTEIX_OEIT_V01(1 type, 2 code, 3 date (null: today), OUT 4 start date, OUT 5 return code:
     * "0" when the organisation exists and is valid at the date, "1" otherwise).
     */
    public static void EXISTEIX_OEIT_V01(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT OEIT_DIV FROM SICTBOEI WHERE OEIT_TOEIT = ? AND OEIT_COEIT = ?"
                + " AND OEIT_DIV <= NVL(?, SYSDATE) AND (OEIT_DFV IS NULL OR OEIT_DFV >= NVL(?, SYSDATE))");
        ps.setString(1, c.getString(1));
        ps.setString(2, c.getString(2));
        ps.setObject(3, c.getObject(3));
        ps.setObject(4, c.getObject(3));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            c.setOut(4, rs.getTimestamp(1));
            c.setOut(5, "0");
        } else {
            c.setOut(5, "1");
        }
        rs.close();
        ps.close();
    }
}
