/*
 * STAND-IN for the Oracle JDBC connection: an H2 connection seen as
 * oracle.jdbc.OracleConnection. Calls that java.sql.Connection has go to H2; Oracle-only
 * calls (setDefaultRowPrefetch ...) do nothing. prepareCall of "{call PKG.PROC(?,..)}" or
 * "{? = call PKG.FUNC(?,..)}" hands back a ProcCall, which runs the Java stand-in of that
 * procedure (standin.plsql.PKG.PROC) on the same connection. createOracleArray hands back the
 * stand-in ARRAY of standin.plsql.OracleObjects. The SQL text is taken as Oracle takes it (see
 * sqlOracle).
 */
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleConnection;

public class OracleConnectionProxy implements InvocationHandler {

    private final Connection h2;

    private OracleConnectionProxy(Connection h2) {
        this.h2 = h2;
    }

    public static Connection wrap(Connection h2) {
        return (Connection) Proxy.newProxyInstance(OracleConnectionProxy.class.getClassLoader(),
                new Class[] { OracleConnection.class }, new OracleConnectionProxy(h2));
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        String nom = m.getName();
        if (nom.equals("prepareCall")) {
            return ProcCall.create(h2, (String) args[0]);
        }
        if (nom.equals("equals")) return proxy == args[0];
        if (nom.equals("hashCode")) return System.identityHashCode(proxy);
        if (nom.equals("toString")) return "OracleConnection(" + h2 + ")";
        if (nom.equals("unwrap")) return ((Class) args[0]).isInstance(proxy) ? proxy : h2.unwrap((Class) args[0]);
        if (nom.equals("createOracleArray")) return standin.plsql.OracleObjects.array((String) args[0], (Object[]) args[1]);
        if (nom.startsWith("prepare") && args[0] instanceof String) args[0] = sqlOracle(h2, (String) args[0]);
        try {
            Method jdbc = Connection.class.getMethod(nom, m.getParameterTypes());
            return LobsWebLogic.embolcalla(jdbc.invoke(h2, args));
        } catch (NoSuchMethodException oracleOnly) {
            return defecte(m.getReturnType());
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static final Pattern SEQ_SELECT = Pattern.compile(
            "\\b(\\w+\\.(NEXTVAL|CURRVAL))(\\s+FROM\\b)", Pattern.CASE_INSENSITIVE);
    private static final Pattern SELECT_UNIQUE = Pattern.compile("\\bSELECT\\s+UNIQUE\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern OUTER_JOIN = Pattern.compile("(?<=\\w)\\s*\\(\\s*\\+\\s*\\)");
    private static final Pattern SELECT_DISTINCT = Pattern.compile("^\\s*SELECT\\s+DISTINCT\\s", Pattern.CASE_INSENSITIVE);
    private static final Pattern COLUMNA = Pattern.compile("(?i)(\\w+\\.)?(\\w+)(\\s+(AS\\s+)?(\\w+))?");
    private static final Pattern FROM = Pattern.compile("(?i)\\bFROM\\b");
    private static final Pattern ORDER_BY = Pattern.compile("(?i)\\bORDER\\s+BY\\b");
    private static final Pattern ORDRE = Pattern.compile("(?i)(\\w+)(\\s+(ASC|DESC))?(\\s+NULLS\\s+(FIRST|LAST))?");
    /** A column compared with a string in the session date format: TO_CHAR(..,'DD/MM/..') or a 'dd/mm/yyyy' literal. */
    private static final Pattern DATA_COM_TEXT = Pattern.compile(
            "\\b(\\w+\\.)?(\\w+)(\\s*(<=|>=|<>|!=|=|<|>)\\s*)(TO_CHAR\\s*\\((?:[^()']|'[^']*'|\\([^()]*\\))*,\\s*'DD/MM/(YYYY|RRRR)'\\s*\\)|'\\d{1,2}/\\d{1,2}/\\d{4}')",
            Pattern.CASE_INSENSITIVE);

    /**
     * The statement as H2 takes what Oracle takes in it: "SELECT seq.NEXTVAL FROM DUAL" names its
     * column NEXTVAL (CURRVAL); SELECT UNIQUE is SELECT DISTINCT; the outer-join marker (+) is
     * dropped (the one statement that sends it, Carpeta.selectFusioSeparacio, also joins the marked
     * table without it, which makes Oracle's outer join an inner one); a DISTINCT query may be
     * ordered by a selected column's own name; a string in the session date format (DD/MM/YYYY)
     * compared with a DATE column is converted as Oracle converts it.
     */
    static String sqlOracle(Connection h2, String sql) throws SQLException {
        sql = SEQ_SELECT.matcher(sql).replaceAll("$1 $2$3");
        sql = SELECT_UNIQUE.matcher(sql).replaceAll("SELECT DISTINCT");
        sql = OUTER_JOIN.matcher(sql).replaceAll("");
        if (SELECT_DISTINCT.matcher(sql).find()) sql = ordrePerNomDeColumna(sql);
        Matcher m = DATA_COM_TEXT.matcher(sql);
        StringBuffer res = new StringBuffer();
        while (m.find()) {
            String text = m.group(5);
            if (esColumnaData(h2, m.group(2))) text = "TO_DATE(" + text + ",'DD/MM/YYYY')";
            m.appendReplacement(res, Matcher.quoteReplacement(m.group(0).substring(0, m.start(5) - m.start()) + text));
        }
        m.appendTail(res);
        return res.toString();
    }

    /** Whether a table has a DATE column of that name (H2 keeps Oracle's DATE as TIMESTAMP). */
    private static boolean esColumnaData(Connection h2, String columna) throws SQLException {
        PreparedStatement ps = h2.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.COLUMNS WHERE COLUMN_NAME = ? AND DATA_TYPE IN ('DATE', 'TIMESTAMP')");
        try {
            ps.setString(1, columna.toUpperCase());
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1) > 0;
        } finally {
            ps.close();
        }
    }

    /** "SELECT DISTINCT T.A X, .. ORDER BY A": the order item A becomes the selected T.A, which H2 then finds. */
    private static String ordrePerNomDeColumna(String sql) {
        String nivell0 = nivell0(sql);
        Matcher from = FROM.matcher(nivell0);
        Matcher ordre = ORDER_BY.matcher(nivell0);
        int iniOrdre = -1;
        while (ordre.find()) iniOrdre = ordre.end();
        if (!from.find() || iniOrdre < 0) return sql;
        Matcher select = SELECT_DISTINCT.matcher(sql);
        select.find();
        Map<String, String> columnes = new HashMap<String, String>();
        Set<String> alies = new HashSet<String>();
        for (String item : parts(sql, nivell0, select.end(), from.start())) {
            Matcher c = COLUMNA.matcher(item.trim());
            if (!c.matches()) continue;
            if (c.group(5) != null) alies.add(c.group(5).toUpperCase());
            if (c.group(1) != null) columnes.put(c.group(2).toUpperCase(), c.group(1) + c.group(2));
        }
        StringBuilder res = new StringBuilder(sql.substring(0, iniOrdre));
        String sep = "";
        for (String item : parts(sql, nivell0, iniOrdre, sql.length())) {
            Matcher o = ORDRE.matcher(item.trim());
            String nom = o.matches() ? o.group(1).toUpperCase() : null;
            if (nom != null && !alies.contains(nom) && columnes.containsKey(nom)) {
                item = " " + columnes.get(nom) + item.trim().substring(o.group(1).length());
            }
            res.append(sep).append(item);
            sep = ",";
        }
        return res.toString();
    }

    /** The pieces of sql between ini and fi separated by commas outside parentheses and quotes. */
    private static List<String> parts(String sql, String nivell0, int ini, int fi) {
        List<String> res = new ArrayList<String>();
        for (int i = ini, j; i <= fi; i = j + 1) {
            j = nivell0.indexOf(',', i);
            if (j < 0 || j > fi) j = fi;
            res.add(sql.substring(i, j));
        }
        return res;
    }

    /** sql with what stands inside parentheses or quotes blanked, at the same positions. */
    private static String nivell0(String sql) {
        StringBuilder res = new StringBuilder(sql);
        int nivell = 0;
        boolean cometes = false;
        for (int i = 0; i < sql.length(); i++) {
            char ch = sql.charAt(i);
            if (ch == '\'') cometes = !cometes;
            else if (!cometes && ch == '(') nivell++;
            else if (!cometes && ch == ')') nivell--;
            else if (nivell == 0 && !cometes) continue;
            res.setCharAt(i, ' ');
        }
        return res.toString();
    }

    static Object defecte(Class t) {
        if (!t.isPrimitive() || t == void.class) return null;
        if (t == boolean.class) return Boolean.FALSE;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == double.class) return 0d;
        if (t == float.class) return 0f;
        return (char) 0;
    }
}
