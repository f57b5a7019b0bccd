/*
 * STAND-IN for the SIC package SICPK001: info_cap builds the citizen header from the citizen
 * record (SICTBRCI) and its CIP (SICTBCRC) and social-security number (SICTBNAS).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK001 {

    /**
     * info_cap(1 NIC, 2 application, OUT 3 full name, 4 sex, 5 birth date, 6 phone, 7 state
     * (ACTIU, or BLOQUEJAT when the record is blocked), 8 document, 9 CIP, 10 NASS, 11-16 the six
     * notes (11 tells of a block), 17 block date, 18 user who blocked it).
     */
    public static void INFO_CAP(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT R.RCI_NPE || ' ' || R.RCI_PCG || ' ' || R.RCI_SCG,"
                + " DECODE(R.RCI_SEXE, 'D', 'Dona', 'H', 'Home', R.RCI_SEXE), TO_CHAR(R.RCI_DNA,'DD/MM/YYYY'), R.RCI_NTE_1,"
                + " CASE WHEN R.RCI_DBL IS NULL THEN 'ACTIU' ELSE 'BLOQUEJAT' END, R.RCI_NDID,"
                + " (SELECT MAX(CRC_CIP) FROM SICTBCRC C WHERE C.RCI_NIC = R.RCI_NIC),"
                + " (SELECT MAX(NAS_NASS) FROM SICTBNAS N WHERE N.RCI_NIC = R.RCI_NIC),"
                + " TO_CHAR(R.RCI_DBL,'DD/MM/YYYY'), R.RCI_UBL"
                + " FROM SICTBRCI R WHERE R.RCI_NIC = ?");
        ps.setBigDecimal(1, c.getNumber(1));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            for (int i = 1; i <= 8; i++) {
                c.setOut(i + 2, rs.getString(i));
            }
            String dataBloqueig = rs.getString(9);
            c.setOut(11, dataBloqueig == null ? "" : "Ciutada bloquejat el " + dataBloqueig + " per " + rs.getString(10));
            for (int i = 12; i <= 16; i++) {
                c.setOut(i, "");
            }
            c.setOut(17, dataBloqueig);
            c.setOut(18, rs.getString(10));
        }
        rs.close();
        ps.close();
    }

    /** SQL function obtenir_vtm_v01(meta-table, code, 0): the description of the code in SICTBVTM, or null. */
    public static String obtenirVtmV01(java.sql.Connection conn, String taula, String codi, java.math.BigDecimal opcio) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = ? AND VTM_CVT = ?");
        ps.setString(1, taula);
        ps.setString(2, codi);
        ResultSet rs = ps.executeQuery();
        String desc = rs.next() ? rs.getString(1) : null;
        rs.close();
        ps.close();
        return desc;
    }
}
