/*
 * STAND-IN for what the WebLogic pool and the Oracle driver do with BLOB columns: a BLOB read
 * through a statement of the pool comes back as a weblogic.jdbc.wrapper.Blob around an
 * oracle.sql.BLOB (here a BLOB kept in memory and filled from H2), and an oracle.sql.BLOB bound
 * to a statement (the driver's EMPTY_LOB, or one filled with putBytes) is written as its bytes.
 * Also as the driver: integral NUMBER values come back from getObject as BigDecimal, and
 * executeQuery runs an INSERT/UPDATE/DELETE too (with an empty result).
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
import java.util.Arrays;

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
        if ((nom.startsWith("execute") || nom.equals("addBatch")) && args != null && args[0] instanceof String) args[0] = OracleConnectionProxy.sqlOracle((String) args[0]);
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
        return r;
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
}
