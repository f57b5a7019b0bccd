/*
 * STAND-IN for the SIC package SICPK029 (registration of an IT comunicat under the new decree):
 * J_VALIDAR_COMUNICAT_V01 does on the stand-in tables what the old-decree one does (SICPK022).
 */
package standin.plsql;

import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK029 {

    public static void J_VALIDAR_COMUNICAT_V01(ProcCall c) throws SQLException {
        SICPK022.J_VALIDAR_COMUNICAT_V01(c);
    }
}
