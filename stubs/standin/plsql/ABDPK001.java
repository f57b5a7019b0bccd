/*
 * STAND-IN for the audit package ABDPK001: rutina_audit_v02 writes one row of the central audit
 * trail (stand-in table ABDTBAUD).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import standin.db.ProcCall;

public class ABDPK001 {

    /**
     * Function rutina_audit_v02(type, action, application, program, version, table, key values,
     * column, value before, value after, condition, file, text, sender/receiver, user): the
     * number of the audit row written.
     */
    public static void RUTINA_AUDIT_V02(ProcCall c) throws SQLException {
        long nsre;
        java.sql.ResultSet rs = c.getConnection().createStatement().executeQuery("SELECT ABDSQAUD.NEXTVAL FROM DUAL");
        rs.next();
        nsre = rs.getLong(1);
        rs.getStatement().close();
        PreparedStatement ps = c.getConnection().prepareStatement(
                "INSERT INTO ABDTBAUD (AUD_NSRE, AUD_TIPO, AUD_ACCIO, AUD_APL, AUD_PROGRAMA, AUD_VERSIO, AUD_TAULA, AUD_COL_VAL,"
                + " AUD_COLUMNA, AUD_VALOR_AA, AUD_VALOR_DA, AUD_CONDICIO, AUD_FITXER, AUD_TEXT, AUD_EMI_DES, AUD_CUS, AUD_DATA)"
                + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,SYSTIMESTAMP)");
        ps.setLong(1, nsre);
        for (int i = 2; i <= 16; i++) {
            ps.setString(i, c.getString(i));
        }
        ps.executeUpdate();
        ps.close();
        c.setResult(String.valueOf(nsre));
    }
}
