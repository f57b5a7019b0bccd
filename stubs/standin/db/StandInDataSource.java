/*
 * STAND-IN for the Oracle server behind the pool jdbc/PoolSic (and jdbc/PoolSicDes).
 * An H2 database in Oracle mode, in memory, created on the first connection from the
 * scripts db/*.sql on the class path, run in name order. Connections are handed out as
 * oracle.jdbc.OracleConnection (see OracleConnectionProxy), as IcamDbManager expects.
 * An episode's SICTBEIT.EIT_CSAD is kept as its last situation in SICTBSAE, whoever writes it
 * (a trigger, SituacioEpisodi).
 */
package standin.db;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class StandInDataSource implements DataSource {

    public static final String URL = "jdbc:h2:mem:icam;MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH";

    private static boolean creada = false;

    public Connection getConnection() throws SQLException {
        crearBaseDades();
        Connection h2 = DriverManager.getConnection(URL, "sa", "");
        return OracleConnectionProxy.wrap(h2);
    }

    public Connection getConnection(String usuari, String password) throws SQLException {
        // The user name and password are ignored: every connection opens as sa with an empty
        // password.
        return getConnection();
    }

    /** Creates the schema from db/*.sql once per JVM. */
    static synchronized void crearBaseDades() throws SQLException {
        if (creada) {
            return;
        }
        try {
            Class.forName("org.h2.Driver");
        } catch (ClassNotFoundException e) {
            throw new SQLException(e.getMessage());
        }
        Connection c = DriverManager.getConnection(URL, "sa", "");
        try {
            Statement st = c.createStatement();
            st.execute("CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR \"standin.db.Funcions.toNumber\"");
            st.execute("CREATE ALIAS IF NOT EXISTS EMPTY_CLOB FOR \"standin.db.Funcions.emptyClob\"");
            st.execute("CREATE ALIAS IF NOT EXISTS DATA_PROXIM_COMUNICAT FOR \"standin.plsql.DATA_PROXIM_COMUNICAT.dataProximComunicat\"");
            for (String script : scripts()) {
                InputStream in = StandInDataSource.class.getClassLoader().getResourceAsStream(script);
                String sql = new String(readAll(in), StandardCharsets.UTF_8);
                in.close();
                for (String sentencia : sentencies(sql)) {
                    try {
                        st.execute(sentencia);
                    } catch (SQLException e) {
                        // start again from an empty database on the next connection
                        st.execute("DROP ALL OBJECTS");
                        throw new SQLException(script + ": " + e.getMessage() + " in: " + sentencia, e);
                    }
                }
            }
            st.execute("CREATE TRIGGER SICTBSAE_EIT_CSAD AFTER INSERT, UPDATE, DELETE ON SICTBSAE FOR EACH ROW CALL \"standin.db.StandInDataSource$SituacioEpisodi\"");
            st.execute(SituacioEpisodi.SQL + "(SELECT EIT_NSRE FROM SICTBSAE)");
            st.close();
            creada = true;
        } catch (java.io.IOException e) {
            throw new SQLException(e.getMessage(), e);
        } finally {
            c.close();
        }
    }

    /** The class-path resources db/*.sql, in name order. */
    static List<String> scripts() throws java.io.IOException {
        List<String> noms = new ArrayList<String>();
        Enumeration<URL> dirs = StandInDataSource.class.getClassLoader().getResources("db");
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            if ("file".equals(dir.getProtocol())) {
                String[] fitxers = new File(java.net.URLDecoder.decode(dir.getPath(), "UTF-8")).list();
                for (String f : fitxers) {
                    if (f.endsWith(".sql")) noms.add("db/" + f);
                }
            } else if ("jar".equals(dir.getProtocol())) {
                Enumeration<JarEntry> entrades = ((JarURLConnection) dir.openConnection()).getJarFile().entries();
                while (entrades.hasMoreElements()) {
                    String n = entrades.nextElement().getName();
                    if (n.startsWith("db/") && n.endsWith(".sql")) noms.add(n);
                }
            }
        }
        Collections.sort(noms);
        return noms;
    }

    /** Splits a script on ';' at the end of a line; lines starting with -- are comments. */
    static List<String> sentencies(String sql) {
        List<String> res = new ArrayList<String>();
        StringBuilder act = new StringBuilder();
        for (String linia : sql.split("\r?\n")) {
            String t = linia.trim();
            if (t.startsWith("--") || t.length() == 0) continue;
            act.append(linia).append('\n');
            if (t.endsWith(";")) {
                String s = act.toString().trim();
                res.add(s.substring(0, s.length() - 1));
                act.setLength(0);
            }
        }
        if (act.toString().trim().length() > 0) res.add(act.toString().trim());
        return res;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** SICTBEIT.EIT_CSAD of the episode of a SICTBSAE row written: the situation of its last row. */
    public static class SituacioEpisodi implements org.h2.api.Trigger {
        static final String SQL = "UPDATE SICTBEIT E SET EIT_CSAD = (SELECT S.SAE_CSAD FROM SICTBSAE S WHERE S.EIT_NSRE = E.EIT_NSRE"
                + " ORDER BY S.SAE_NSRE DESC FETCH FIRST ROW ONLY) WHERE EIT_NSRE IN ";

        public void fire(Connection conn, Object[] abans, Object[] despres) throws SQLException {
            java.sql.PreparedStatement ps = conn.prepareStatement(SQL + "(?)");
            ps.setObject(1, (despres != null ? despres : abans)[0]);
            ps.executeUpdate();
            ps.close();
        }
    }

    /**
     * No log writer is kept: setLogWriter discards its argument and getLogWriter always gives
     * null, where a DataSource gives back the writer last set.
     */
    public PrintWriter getLogWriter() { return null; }
    public void setLogWriter(PrintWriter out) { }
    /**
     * The login timeout is not kept either; getLoginTimeout stays 0 whatever was set.
     */
    public void setLoginTimeout(int seconds) { }
    public int getLoginTimeout() { return 0; }
    public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
    public <T> T unwrap(Class<T> iface) throws SQLException { throw new SQLException("not a wrapper"); }
    public boolean isWrapperFor(Class<?> iface) { return false; }
}
