/*
 * STAND-IN for an Oracle CallableStatement on a stored procedure or function.
 * The statement keeps the IN values and the registered OUT types; execute() calls the
 * Java stand-in of the procedure: class standin.plsql.<PACKAGE> (upper case), static method
 * <PROCEDURE>(ProcCall) (upper case). A procedure without a package is class and method of
 * the same name. The stand-in reads IN values and writes OUT values by the JDBC index of the
 * statement (a function's result is index 1), using the H2 connection of the caller.
 */
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcCall implements InvocationHandler {

    private static final Pattern CALL = Pattern.compile(
            "\\s*\\{?\\s*(\\?\\s*=\\s*)?call\\s+([A-Za-z0-9_$#]+)(\\.([A-Za-z0-9_$#]+))?\\s*(\\(.*\\))?\\s*\\}?\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Connection connection;
    private final String paquet;
    private final String procediment;
    private final Map<Integer, Object> entrada = new HashMap<Integer, Object>();
    private final Map<Integer, Integer> tipusSortida = new HashMap<Integer, Integer>();
    private final Map<Integer, Object> sortida = new HashMap<Integer, Object>();
    private boolean nul = false;
    private boolean tancat = false;

    private ProcCall(Connection connection, String paquet, String procediment) {
        this.connection = connection;
        this.paquet = paquet;
        this.procediment = procediment;
    }

    static CallableStatement create(Connection h2, String sql) throws SQLException {
        Matcher m = CALL.matcher(sql);
        if (!m.matches()) {
            return SqlPlaCall.embolcalla(h2.prepareCall(OracleConnectionProxy.sqlOracle(h2, sql))); // plain SQL through prepareCall (CridaSelect) goes to H2
        }
        String paquet = m.group(2);
        String proc = m.group(4) == null ? m.group(2) : m.group(4);
        ProcCall pc = new ProcCall(h2, paquet.toUpperCase(), proc.toUpperCase());
        return (CallableStatement) Proxy.newProxyInstance(ProcCall.class.getClassLoader(),
                new Class[] { CallableStatement.class }, pc);
    }

    // ---- what a procedure stand-in uses ----

    /** The caller's connection (same transaction). */
    public Connection getConnection() {
        return connection;
    }

    public Object getObject(int i) {
        return entrada.get(i);
    }

    public String getString(int i) {
        Object v = entrada.get(i);
        return v == null ? null : v.toString();
    }

    /** IN value as a number; null for null or "". */
    public BigDecimal getNumber(int i) {
        Object v = entrada.get(i);
        if (v == null || v.toString().trim().length() == 0) return null;
        if (v instanceof BigDecimal) return (BigDecimal) v;
        return new BigDecimal(v.toString().trim());
    }

    /** JDBC type registered for OUT index i, or null. */
    public Integer getOutType(int i) {
        return tipusSortida.get(i);
    }

    /** Sets OUT value i; a cursor is given as a ResultSet. */
    public void setOut(int i, Object valor) {
        sortida.put(i, valor);
    }

    /** A function's result (index 1). */
    public void setResult(Object valor) {
        sortida.put(1, valor);
    }

    // ---- the CallableStatement seen by the caller ----

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        String nom = m.getName();
        if (nom.equals("equals")) return proxy == args[0];
        if (nom.equals("hashCode")) return System.identityHashCode(this);
        if (nom.equals("toString")) return "{call " + paquet + "." + procediment + "}";
        // Closing only sets the flag; later calls such as setString or execute still work here,
        // whereas a closed JDBC statement throws SQLException on them.
        if (nom.equals("close")) { tancat = true; return null; }
        if (nom.equals("isClosed")) return tancat;
        // Each call wraps the connection in a new proxy, whose equals is identity, so two calls
        // give unequal objects, unlike JDBC, where getConnection gives the connection that
        // produced the statement.
        if (nom.equals("getConnection")) return OracleConnectionProxy.wrap(connection);
        if (nom.equals("registerOutParameter") && args[0] instanceof Integer) {
            tipusSortida.put((Integer) args[0], (Integer) args[1]);
            return null;
        }
        if (nom.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
            entrada.put((Integer) args[0], nom.equals("setNull") ? null : args[1]);
            return null;
        }
        if (nom.equals("clearParameters")) { entrada.clear(); return null; }
        if (nom.equals("execute") || nom.equals("executeUpdate")) {
            executar();
            return nom.equals("execute") ? Boolean.FALSE : Integer.valueOf(0);
        }
        if (nom.equals("wasNull")) return nul;
        if (nom.startsWith("get") && args != null && args.length >= 1 && args[0] instanceof Integer) {
            Object v = sortida.get(args[0]);
            nul = v == null;
            return convertir(v, m.getReturnType());
        }
        if (nom.equals("getResultSet")) return null;
        if (nom.equals("getUpdateCount")) return -1;
        if (nom.equals("getMoreResults")) return Boolean.FALSE;
        if (nom.equals("getWarnings") || nom.equals("clearWarnings") || nom.startsWith("setQueryTimeout")
                || nom.equals("setFetchSize") || nom.equals("setEscapeProcessing")) return OracleConnectionProxy.defecte(m.getReturnType());
        // Any method not handled above throws here, getObject or setString by parameter name
        // included, where the driver's CallableStatement implements them.
        throw new SQLException("stand-in CallableStatement does not support " + nom);
    }

    private void executar() throws SQLException {
        Method metode;
        try {
            Class c = Class.forName("standin.plsql." + paquet);
            metode = c.getMethod(procediment, ProcCall.class);
        } catch (ClassNotFoundException e) {
            throw new SQLException("ORA-06550: PLS-00201: identifier '" + paquet + "." + procediment + "' must be declared", "65000", 6550);
        } catch (NoSuchMethodException e) {
            throw new SQLException("ORA-06550: PLS-00302: component '" + procediment + "' must be declared", "65000", 6550);
        }
        try {
            metode.invoke(null, this);
        } catch (IllegalAccessException e) {
            throw new SQLException(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof SQLException) throw (SQLException) t;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            throw new SQLException(t.getMessage(), t);
        }
    }

    private static Object convertir(Object v, Class t) throws SQLException {
        if (v == null) return OracleConnectionProxy.defecte(t);
        if (t == Object.class || t.isInstance(v)) return v;
        if (t == String.class) {
            if (v instanceof BigDecimal) return ((BigDecimal) v).toPlainString();
            return v.toString();
        }
        if (t == ResultSet.class && v instanceof ResultSet) return v;
        if (t == int.class) return new BigDecimal(v.toString().trim()).intValue();
        if (t == long.class) return new BigDecimal(v.toString().trim()).longValue();
        if (t == double.class) return new BigDecimal(v.toString().trim()).doubleValue();
        if (t == BigDecimal.class) return new BigDecimal(v.toString().trim());
        if (t == java.sql.Timestamp.class && v instanceof java.util.Date) return new java.sql.Timestamp(((java.util.Date) v).getTime());
        if (t == java.sql.Date.class && v instanceof java.util.Date) return new java.sql.Date(((java.util.Date) v).getTime());
        throw new SQLException("stand-in cannot give " + v.getClass().getName() + " as " + t.getName());
    }
}
