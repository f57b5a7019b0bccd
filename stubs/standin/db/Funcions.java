/*
 * STAND-IN: Oracle built-in SQL functions that H2 lacks, registered as aliases by
 * StandInDataSource when it creates the database.
 */
package standin.db;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;

public class Funcions {

    public static BigDecimal toNumber(String valor) {
        if (valor == null || valor.trim().length() == 0) return null;
        return new BigDecimal(valor.trim());
    }

    /** EMPTY_CLOB(): a CLOB of no characters, which is not NULL. */
    public static Clob emptyClob(Connection c) throws SQLException {
        return c.createClob();
    }
}
