/*
 * STAND-IN for what the WebLogic pool and the Oracle driver do with BLOB columns: a BLOB read
 * through a statement of the pool comes back as a weblogic.jdbc.wrapper.Blob around an
 * oracle.sql.BLOB (here a BLOB kept in memory and filled from H2), and an oracle.sql.BLOB bound
 * to a statement (the driver's EMPTY_LOB, or one filled with putBytes) is written as its bytes.
 * Also as the driver: integral NUMBER values come back from getObject as BigDecimal, and
 * executeQuery runs an INSERT/UPDATE/DELETE too (with an empty result). CLOB columns go the same
 * way as BLOBs (weblogic.jdbc.wrapper.Clob around an in-memory oracle.sql.CLOB). A string in the
 * session date format (DD/MM/YYYY) bound against a DATE is converted as Oracle converts it.
 */
package standin.db;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.regex.Pattern;

public class LobsWebLogic implements InvocationHandler {

    private final Object real;

    private LobsWebLogic(Object real) {
        this.real = real;
    }

    /** Wraps a Statement or PreparedStatement of the pool; anything else goes back unchanged. */
    public static Object embolcalla(Object o) {
        Class iface = o instanceof PreparedStatement ? PreparedStatement.class : o instanceof Statement ? Statement.class
                : o instanceof ResultSet ? ResultSet.class : null;
        if (iface == null || o instanceof java.sql.CallableStatement) return o;
        return Proxy.newProxyInstance(LobsWebLogic.class.getClassLoader(), new Class[] { iface }, new LobsWebLogic(o));
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        String nom = m.getName();
        if ((nom.startsWith("execute") || nom.equals("addBatch")) && args != null && args[0] instanceof String) args[0] = OracleConnectionProxy.sqlOracle(((Statement) real).getConnection(), (String) args[0]);
        if (real instanceof PreparedStatement && dataDeSessio((PreparedStatement) real, nom, args)) return null;
        if (nom.equals("setClob") && args.length == 2 && args[1] instanceof ClobEnMemoria) {
            ((PreparedStatement) real).setClob((Integer) args[0], new java.io.StringReader(((ClobEnMemoria) args[1]).text.toString()));
            return null;
        }
        if (nom.equals("setBlob") && args.length == 2 && args[1] instanceof oracle.sql.BLOB) {
            oracle.sql.BLOB b = (oracle.sql.BLOB) args[1];
            ((PreparedStatement) real).setBytes((Integer) args[0], b instanceof BlobEnMemoria ? ((BlobEnMemoria) b).bytes : new byte[0]);
            return null;
        }
        if (nom.equals("executeQuery") && args != null && args[0] instanceof String && !((String) args[0]).trim().toUpperCase().matches("(?s)^(SELECT|WITH|\\().*")) {
            // the Oracle driver also runs an INSERT/UPDATE/DELETE through executeQuery, giving an empty result
            ((Statement) real).executeUpdate((String) args[0]);
            return embolcalla(((Statement) real).getConnection().createStatement().executeQuery("SELECT 1 FROM DUAL WHERE 1 = 0"));
        }
        Object r;
        try {
            r = m.invoke(real, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (r instanceof ResultSet && !nom.equals("unwrap")) return embolcalla(r);
        // the Oracle driver gives a NUMBER column (COUNT(*) included) as BigDecimal
        if (nom.equals("getObject") && args.length == 1 && (r instanceof Long || r instanceof Integer || r instanceof Short || r instanceof Byte))
            return java.math.BigDecimal.valueOf(((Number) r).longValue());
        if ((nom.equals("getObject") || nom.equals("getBlob")) && r instanceof java.sql.Blob) {
            java.sql.Blob h2 = (java.sql.Blob) r;
            return new weblogic.jdbc.wrapper.Blob(new BlobEnMemoria(h2.getBytes(1, (int) h2.length())));
        }
        if ((nom.equals("getObject") || nom.equals("getClob")) && r instanceof java.sql.Clob) {
            java.sql.Clob h2 = (java.sql.Clob) r;
            return new weblogic.jdbc.wrapper.Clob(new ClobEnMemoria(h2.getSubString(1, (int) h2.length())));
        }
        return r;
    }

    private static final Pattern DATA_SESSIO = Pattern.compile("\\d{1,2}/\\d{1,2}/\\d{4}");

    /** setString/setObject of a DD/MM/YYYY string on a parameter that H2 types as DATE: bound as that date. */
    static boolean dataDeSessio(PreparedStatement ps, String nom, Object[] args) throws SQLException {
        if (!(nom.equals("setString") || nom.equals("setObject")) || args == null || args.length != 2 || !(args[1] instanceof String)
                || !DATA_SESSIO.matcher((String) args[1]).matches()) return false;
        int tipus = ps.getParameterMetaData().getParameterType((Integer) args[0]);
        if (tipus != Types.TIMESTAMP && tipus != Types.DATE) return false;
        ps.setTimestamp((Integer) args[0], standin.plsql.TO_DATE.llegir((String) args[1], "DD/MM/YYYY"));
        return true;
    }

    /** oracle.sql.BLOB over a byte array: read, putBytes and truncate. */
    static class BlobEnMemoria extends oracle.sql.BLOB {
        byte[] bytes;

        BlobEnMemoria(byte[] bytes) {
            this.bytes = bytes;
        }

        public long length() { return bytes.length; }
        public byte[] getBytes(long pos, int length) {
            return Arrays.copyOfRange(bytes, (int) pos - 1, Math.min(bytes.length, (int) pos - 1 + length));
        }
        public InputStream getBinaryStream() { return new ByteArrayInputStream(bytes); }
        public int putBytes(long pos, byte[] b) { return putBytes(pos, b, b.length); }
        public int putBytes(long pos, byte[] b, int len) {
            int fi = (int) pos - 1 + len;
            if (fi > bytes.length) bytes = Arrays.copyOf(bytes, fi);
            System.arraycopy(b, 0, bytes, (int) pos - 1, len);
            return len;
        }
        public int setBytes(long pos, byte[] b) { return putBytes(pos, b, b.length); }
        public void truncate(long len) { bytes = Arrays.copyOf(bytes, (int) len); }
        public boolean isEmptyLob() { return bytes.length == 0; }
    }

    /** oracle.sql.CLOB over a text: read, setString and truncate. */
    static class ClobEnMemoria extends oracle.sql.CLOB {
        final StringBuilder text;

        ClobEnMemoria(String text) {
            this.text = new StringBuilder(text);
        }

        public long length() { return text.length(); }
        public String getSubString(long pos, int length) {
            return text.substring((int) pos - 1, Math.min(text.length(), (int) pos - 1 + length));
        }
        public int setString(long pos, String s) {
            if (pos - 1 > text.length()) text.setLength((int) pos - 1);
            text.replace((int) pos - 1, Math.min(text.length(), (int) pos - 1 + s.length()), s);
            return s.length();
        }
        public void truncate(long len) { text.setLength((int) len); }
        public boolean isEmptyLob() { return text.length() == 0; }
    }
}
