/*
 * STAND-IN for the audit package ABDPK001: rutina_audit_v02 writes one row of the central audit
 * trail (stand-in table ABDTBAUD), rutina_audit_v06 one row for each audited column.
 */
package standin.plsql;

import java.sql.Array;
import java.sql.Connection;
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
        String[] camps = new String[15];
        for (int i = 2; i <= 16; i++) {
            camps[i - 2] = c.getString(i);
        }
        c.setResult(String.valueOf(inserir(c.getConnection(), camps)));
    }

    /**
     * Function rutina_audit_v06(type, action, application, program, version, table, key values,
     * column, value before, value after, condition, file, directory, initial directory, text,
     * sender/receiver, user, date, key part, NIA, columns, values before, values after, number of
     * columns): one row for each of the first "number of columns" columns, with its values before
     * and after; the number of the first row written.
     */
    public static void RUTINA_AUDIT_V06(ProcCall c) throws SQLException {
        Object[] columnes = (Object[]) ((Array) c.getObject(22)).getArray();
        Object[] abans = (Object[]) ((Array) c.getObject(23)).getArray();
        Object[] despres = (Object[]) ((Array) c.getObject(24)).getArray();
        int n = c.getNumber(25).intValue();
        if (n > columnes.length || n > abans.length || n > despres.length) {
            throw new SQLException("ORA-06533: Subscript beyond count", "65000", 6533);
        }
        long primera = 0;
        for (int i = 0; i < n; i++) {
            String[] camps = { c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7),
                    c.getString(8), (String) columnes[i], (String) abans[i], (String) despres[i], c.getString(12), c.getString(13),
                    c.getString(16), c.getString(17), c.getString(18) };
            long nsre = inserir(c.getConnection(), camps);
            if (i == 0) primera = nsre;
        }
        c.setResult(String.valueOf(primera));
    }

    /** Writes a row with the values of AUD_TIPO .. AUD_CUS in the table's order; its number. */
    private static long inserir(Connection con, String[] camps) throws SQLException {
        long nsre;
        java.sql.ResultSet rs = con.createStatement().executeQuery("SELECT ABDSQAUD.NEXTVAL FROM DUAL");
        rs.next();
        nsre = rs.getLong(1);
        rs.getStatement().close();
        PreparedStatement ps = con.prepareStatement(
                "INSERT INTO ABDTBAUD (AUD_NSRE, AUD_TIPO, AUD_ACCIO, AUD_APL, AUD_PROGRAMA, AUD_VERSIO, AUD_TAULA, AUD_COL_VAL,"
                + " AUD_COLUMNA, AUD_VALOR_AA, AUD_VALOR_DA, AUD_CONDICIO, AUD_FITXER, AUD_TEXT, AUD_EMI_DES, AUD_CUS, AUD_DATA)"
                + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,SYSTIMESTAMP)");
        ps.setLong(1, nsre);
        for (int i = 0; i < camps.length; i++) {
            ps.setString(i + 2, camps[i]);
        }
        ps.executeUpdate();
        ps.close();
        return nsre;
    }
}
