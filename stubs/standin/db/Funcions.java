/*
 * STAND-IN: Oracle built-in SQL functions that H2 lacks, registered as aliases by
 * StandInDataSource when it creates the database.
 */
package standin.db;

import java.math.BigDecimal;

public class Funcions {

    public static BigDecimal toNumber(String valor) {
        if (valor == null || valor.trim().length() == 0) return null;
        return new BigDecimal(valor.trim());
    }
}
