/*
 * STAND-IN for the Oracle driver's CallableStatement on plain SQL (CridaSelect sends its SELECTs
 * through prepareCall): the result sets it hands back behave as the driver's (see LobsWebLogic:
 * NUMBER values come back as BigDecimal), and a DD/MM/YYYY string bound against a DATE is taken as
 * that date.
 */
package standin.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.ResultSet;

public class SqlPlaCall implements InvocationHandler {

    private final CallableStatement real;

    private SqlPlaCall(CallableStatement real) {
        this.real = real;
    }

    static CallableStatement embolcalla(CallableStatement cs) {
        return (CallableStatement) Proxy.newProxyInstance(SqlPlaCall.class.getClassLoader(),
                new Class[] { CallableStatement.class }, new SqlPlaCall(cs));
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        if (LobsWebLogic.dataDeSessio(real, m.getName(), args)) return null;
        Object r;
        try {
            r = m.invoke(real, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return r instanceof ResultSet && !m.getName().equals("unwrap") ? LobsWebLogic.embolcalla(r) : r;
    }
}
