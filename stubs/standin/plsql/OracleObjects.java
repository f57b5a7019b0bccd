/*
 * STAND-IN for the Oracle object values that a real Oracle server hands back from a procedure:
 * an oracle.sql.ARRAY of oracle.sql.STRUCT elements. The driver's classes can only be built on a
 * live Oracle connection (their descriptors read the type from the server), so these
 * subclasses are created without running the driver's constructors and answer only the calls a
 * caller of such a value makes: ARRAY.getResultSet() (rows of index, element) and
 * STRUCT.getAttributes(). The connection stand-in hands out an ARRAY of plain elements for
 * OracleConnection.createOracleArray, and a STRUCT that a SQL function stand-in returns goes
 * through H2 as a serialised Java object.
 */
package standin.plsql;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class OracleObjects {

    /** An ARR_* collection whose elements are STRUCTs with the given attributes. */
    public static oracle.sql.ARRAY array(List<Object[]> elements) throws SQLException {
        StandInArray a = nou(StandInArray.class);
        a.elements = new Object[elements.size()];
        for (int i = 0; i < elements.size(); i++) {
            StandInStruct s = nou(StandInStruct.class);
            s.atributs = elements.get(i);
            a.elements[i] = s;
        }
        return a;
    }

    /** A collection of the SQL type typeName (a table of VARCHAR2 ...) holding the elements as given. */
    public static oracle.sql.ARRAY array(String typeName, Object[] elements) throws SQLException {
        StandInArray a = nou(StandInArray.class);
        a.elements = elements.clone();
        return a;
    }

    /** An object type value with the given attributes. */
    public static oracle.sql.STRUCT struct(Object[] atributs) throws SQLException {
        StandInStruct s = nou(StandInStruct.class);
        s.atributs = atributs;
        return s;
    }

    @SuppressWarnings("restriction")
    private static <X> X nou(Class<X> c) throws SQLException {
        try {
            sun.reflect.ReflectionFactory rf = sun.reflect.ReflectionFactory.getReflectionFactory();
            return c.cast(rf.newConstructorForSerialization(c, Object.class.getDeclaredConstructor()).newInstance());
        } catch (Exception e) {
            throw new SQLException("stand-in cannot build " + c.getName(), e);
        }
    }

    static class StandInArray extends oracle.sql.ARRAY {
        Object[] elements;

        private StandInArray() throws SQLException {
            super(null, (byte[]) null, null);
        }

        @Override
        public Object getArray() {
            return elements;
        }

        @Override
        public int length() {
            return elements.length;
        }

        /** Rows of (1 index from 1, 2 element), as the driver gives them. */
        @Override
        public ResultSet getResultSet() {
            final Object[] els = elements;
            return (ResultSet) Proxy.newProxyInstance(OracleObjects.class.getClassLoader(), new Class[] { ResultSet.class },
                    new InvocationHandler() {
                        int fila = 0;

                        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                            String nom = m.getName();
                            if (nom.equals("next")) return ++fila <= els.length;
                            if (nom.equals("getObject") && args[0] instanceof Integer) {
                                return ((Integer) args[0]).intValue() == 1 ? new BigDecimal(fila) : els[fila - 1];
                            }
                            if (nom.equals("close") || nom.equals("wasNull")) return nom.equals("close") ? null : Boolean.FALSE;
                            throw new SQLException("stand-in array result set does not support " + nom);
                        }
                    });
        }

        @Override
        public String toString() {
            return "ARRAY[" + elements.length + "]";
        }
    }

    static class StandInStruct extends oracle.sql.STRUCT {
        Object[] atributs;

        private StandInStruct() throws SQLException {
            super(null, (byte[]) null, null);
        }

        @Override
        public Object[] getAttributes() {
            return atributs;
        }

        @Override
        public String toString() {
            return "STRUCT" + java.util.Arrays.toString(atributs);
        }

        /** The driver's STRUCT refuses serialisation; its attributes are written instead. */
        private Object writeReplace() {
            return new AtributsSerialitzats(atributs);
        }
    }

    static class AtributsSerialitzats implements Serializable {
        private static final long serialVersionUID = 1L;
        private final Object[] atributs;

        AtributsSerialitzats(Object[] atributs) {
            this.atributs = atributs;
        }

        private Object readResolve() throws ObjectStreamException {
            try {
                return struct(atributs);
            } catch (SQLException e) {
                throw new InvalidObjectException(e.getMessage());
            }
        }
    }
}
