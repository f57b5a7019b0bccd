/*
 * STAND-IN for Oracle's built-in package STANDARD: the SQL function EMPTY_BLOB(), registered as
 * an alias by db/03-data.sql.
 */
package standin.plsql;

public class STANDARD {

    public static byte[] emptyBlob() {
        return new byte[0];
    }
}
