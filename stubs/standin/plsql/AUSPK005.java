/*
 * STAND-IN for the PL/SQL package AUSPK005 (document prints): REGISTRAR_IMPRESSIO counts a print
 * of an expedient document (GEATBDEX by DOC_NSRE) and records who printed it and when, under the
 * R (print) or E (electronic copy) columns. Error "0" when the document exists, "1" when not.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import standin.db.ProcCall;

public class AUSPK005 {

    public static void REGISTRAR_IMPRESSIO(ProcCall c) throws SQLException {
        String cols = "E".equals(c.getString(3)) ? "DEX_IDI = 'S', DEX_UDI = ?, DEX_DDI = TO_CHAR(SYSDATE, 'DD/MM/YYYY'), DEX_HDI = TO_CHAR(SYSDATE, 'HH24:MI')"
                : "DEX_IRE = 'S', DEX_URE = ?, DEX_DRE = TO_CHAR(SYSDATE, 'DD/MM/YYYY'), DEX_HRE = TO_CHAR(SYSDATE, 'HH24:MI')";
        PreparedStatement ps = c.getConnection().prepareStatement("UPDATE GEATBDEX SET DEX_NIM = TO_CHAR(NVL(TO_NUMBER(DEX_NIM), 0) + 1), "
                + cols + " WHERE DOC_NSRE = ?");
        ps.setString(1, c.getString(2));
        ps.setString(2, c.getString(1));
        int n = ps.executeUpdate();
        ps.close();
        c.setOut(4, n > 0 ? "0" : "1");
    }
}
