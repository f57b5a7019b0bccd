/*
 * STAND-IN for the RUP package RUPPK503 (primary-care units), on the stand-in table RUPTBUPR and
 * the territorial table RITTBLOC.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class RUPPK503 {

    /**
     * sup_consultar_v01_0(1 unit code, 2 reference date DD/MM/YYYY (today when empty), 3 type
     * (any when empty), OUT 4-44 the unit's data, 45 error: 0 found, 100 no version of the unit
     * valid on that date). Filled here: 4 name, 5 short name, 6/7 validity, 27 locality code,
     * 28 its name, 29 postcode, 39 phone.
     */
    public static void SUP_CONSULTAR_V01_0(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT U.UPR_NUP, U.UPR_NAUP, TO_CHAR(U.UPR_DIV,'DD/MM/YYYY'), TO_CHAR(U.UPR_DFV,'DD/MM/YYYY'),"
                + " U.UPR_CLO, L.LOC_DLO, U.UPR_CDP, U.UPR_NTE"
                + " FROM RUPTBUPR U LEFT JOIN RITTBLOC L ON L.LOC_CLO = U.UPR_CLO"
                + " WHERE U.UPR_CUP = ? AND (? IS NULL OR U.UPR_TIP = ?)"
                + " AND NVL(TO_DATE(?,'DD/MM/YYYY'), TRUNC(SYSDATE)) BETWEEN U.UPR_DIV AND NVL(U.UPR_DFV, DATE '9999-12-31')");
        String tipus = buit(c.getString(3)) ? null : c.getString(3);
        ps.setString(1, c.getString(1));
        ps.setString(2, tipus);
        ps.setString(3, tipus);
        ps.setString(4, buit(c.getString(2)) ? null : c.getString(2));
        ResultSet rs = ps.executeQuery();
        int[] sortides = { 4, 5, 6, 7, 27, 28, 29, 39 };
        boolean trobat = rs.next();
        if (trobat) {
            for (int k = 0; k < sortides.length; k++) {
                c.setOut(sortides[k], rs.getString(k + 1));
            }
        }
        c.setOut(45, trobat ? "0" : "100");
        rs.close();
        ps.close();
    }

    private static boolean buit(String s) {
        return s == null || s.trim().length() == 0;
    }
}
