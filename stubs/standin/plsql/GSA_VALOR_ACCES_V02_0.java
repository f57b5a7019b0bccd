/*
 * STAND-IN for the GSA sign-in service procedure GSA_valor_acces_v02_0: gives the access values
 * of a user in an application and profile as the GSA string "AMBIT='VALOR' AMBIT='VALOR' ...",
 * read from the stand-in table GSATBVAL. Parameters: 1 user, 2 application, 3 node (IN OUT),
 * 4 environment (IN OUT), 5 profile, 6 table, 7 column, 8 type (IN OUT), 9 function,
 * 10 OUT result, 11 OUT error code ("0" when the user has values, "1" when not).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GSA_VALOR_ACCES_V02_0 {

    public static void GSA_VALOR_ACCES_V02_0(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT VAL_AMBIT, VAL_VALOR FROM GSATBVAL WHERE CUS_CUS = UPPER(?) AND APL_CAPL = UPPER(?) AND PRF_CPRF = UPPER(?) ORDER BY VAL_AMBIT, VAL_VALOR");
        ps.setString(1, c.getString(1));
        ps.setString(2, c.getString(2));
        ps.setString(3, c.getString(5));
        ResultSet rs = ps.executeQuery();
        StringBuffer gsa = new StringBuffer();
        while (rs.next()) {
            if (gsa.length() > 0) gsa.append(' ');
            gsa.append(rs.getString(1)).append("='").append(rs.getString(2)).append('\'');
        }
        rs.close();
        ps.close();
        c.setOut(3, c.getString(3));
        c.setOut(4, c.getString(4));
        c.setOut(8, c.getString(8));
        c.setOut(10, gsa.toString());
        c.setOut(11, gsa.length() > 0 ? "0" : "1");
    }
}
