/*
 * STAND-IN for the Oracle JDBC connection: an H2 connection seen as
 * oracle.jdbc.OracleConnection. Calls that java.sql.Connection has go to H2; Oracle-only
 * calls (setDefaultRowPrefetch ...) do nothing. prepareCall of "{call PKG.PROC(?,..)}" or
 * "{? = call PKG.FUNC(?,..)}" hands back a ProcCall, which runs the Java stand-in of that
 * procedure (standin.plsql.PKG.PROC) on the same connection.
 */
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;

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
        if (nom.startsWith("prepare") && args[0] instanceof String) args[0] = sqlOracle((String) args[0]);
        try {
            Method jdbc = Connection.class.getMethod(nom, m.getParameterTypes());
            return LobsWebLogic.embolcalla(jdbc.invoke(h2, args));
        } catch (NoSuchMethodException oracleOnly) {
            return defecte(m.getReturnType());
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static final java.util.regex.Pattern SEQ_SELECT = java.util.regex.Pattern.compile(
            "\\b(\\w+\\.(NEXTVAL|CURRVAL))(\\s+FROM\\b)", java.util.regex.Pattern.CASE_INSENSITIVE);

    /** Oracle names the column of "SELECT seq.NEXTVAL FROM DUAL" NEXTVAL (CURRVAL); H2 needs the alias. */
    static String sqlOracle(String sql) {
        return SEQ_SELECT.matcher(sql).replaceAll("$1 $2$3");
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
