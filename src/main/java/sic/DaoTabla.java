package sic;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.excepciones.DAOExeption;

/**
 * Clase base de acceso a datos de las tablas
 *
 */
public class DaoTabla {
    public static Logger log = Logger.getLogger(DaoTabla.class);

    /**
     * Prefijo de los campos en <i>Objetos de relacion</i>
     */
    private static final String PREFIX_CAMPS = "Str";

    /**
     * Genera un Vector de condiciones de busqueda.
     * Los campos que se deseen utilizar como nexo de busqueda han de tener un
     * valor no <b>null</b> y de tipo <b>String</b>.
     *
     * Si el valor de un metodo get*campo* del objeto es diferente a null se
     * incluiran como parte de las condiciones con la siguiente sintaxis: <br>
     * <b> [campo = 'valor'] </b>
     *
     * @param object, Objeto Tabla (AtTabla)
     * @return Vector de condiciones
     */
    protected Vector getSearchConditions(Object object) {
        return getSearchConditions(object, false);
    }

    /**
     * Genera un Vector de condiciones de busqueda.
     * Los campos que se deseen utilizar como nexo de busqueda han de tener un
     * valor no <b>null</b> y de tipo <b>String</b>.
     *
     * Si el valor de un metodo get*campo* del objeto es diferente a null se
     * incluiran como parte de las condiciones con la siguiente sintaxis: <br>
     * <b> [campo = 'valor'] </b>
     *
     * Si <i>parseEmpty</i> es igual a <i>true</i> se incluiran
     * los campos con strings vacios como parte de las condiciones
     * de busqueda: [campo = '']
     *
     * @param object, Objeto Tabla (AtTabla)
     * @param parseEmpty cuando la propiedad es una cadena vacia
     * @return Vector de condiciones
     */
    protected Vector getSearchConditions(Object object, boolean parseEmpty) {
        Vector condicions = new Vector();

        if (object != null && object instanceof AtTabla) {
            Method[] metodes = (object.getClass()).getDeclaredMethods();

            for (int i = 0; i < metodes.length; i++) {
                Method metode = metodes[i];

                if (metode.getName().startsWith("get")) {
                    //Obtenemos el nombre de la propiedad
                    String nomPropietat = metode.getName().substring(3 +
                            PREFIX_CAMPS.length());

                    //Si es String vamos concatenando condiciones
                    if (metode.getReturnType().equals(String.class)) {
                        String condicio = nomPropietat + " = ";

                        try {
                            String valor = (String) metode.invoke(object);

                            if ((valor != null) &&
                                    ((valor.length() > 0) ||
                                        ((valor.length() == 0) && parseEmpty))) {
                                condicio += "'" +
                                    Append_SingleQuote(valor) + "'";
                                condicions.add(condicio);
                            }
                        } catch (Exception e) {
                            log.error("Error recuperant el valor del camp " +
                                nomPropietat + "per l'objecte " +
                                object.getClass());
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return condicions;
    }

    /**
     *  Ejecuta una consulta SQL de tipo SELECT y devuelve una lista con
     *  una instancia de la clase indicada por cada fila
     *
     * @return List
     * @param mostra clase a instanciar para cada fila
     * @param query sentencia SQL de seleccion
     * @param connexio Connection para ejecutar la sentencia
     * @throws DAOExeption
     */
    protected List executeQueryList(Class mostra, String query, Connection connexio)
        throws DAOExeption {
        ArrayList resultats = new ArrayList();

        Statement stmt = null;
        ResultSet result = null;

        try {
            stmt = connexio.createStatement();
            result = stmt.executeQuery(query);

            Method[] metodes = mostra.getMethods();

            while (result.next()) {
                try {
                    Object registre = mostra.newInstance();

                    for (int i = 0; i < metodes.length; i++) {
                        Method metode = metodes[i];

                        if (metode.getName().startsWith("set")) {
                            //Obtenemos el nombre de la propiedad
                            String nomPropietat = metode.getName().substring(3 +
                                    PREFIX_CAMPS.length());

                            try {
                                Object[] params = {result.getString(nomPropietat.toUpperCase())};
                                metode.invoke(registre, params);
                            } catch (Exception e) {
                                log.error(
                                    "No s'ha pogut copiar la propietat " +
                                    nomPropietat + " a la classe " +
                                    mostra.getName());
                                e.printStackTrace();
                            }
                        }
                    }

                    resultats.add(registre);
                } catch (Exception e) {
                    log.error("No s'ha pogut instanciar la classe " +
                        mostra.getName());
                    e.printStackTrace();
                }
            }
        } catch (SQLException se) {
            log.error("Error executant query: " + query);
            log.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage() + ": " + query,
                se.getErrorCode());
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                    log.error("Error tancant result set " + e.getMessage(), e);
                }
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    log.error(" Error tancant statement" + e.getMessage(), e);
                }
            }
        }

        return resultats;
    }

    /**
     * Funcion para pasar una cadena para ejecutarla en una clausula WHERE.
     * Devuelve otra cadena en la cual se han insertado al lado
     * de cada comilla simple otra comilla simple. Ejemplo:
     * "Hola 'Amigo'" devuelve "Hola ''Amigo''"
     * Las comillas que ya estan duplicadas se dejan igual.
     *
     * @param _str String de entrada.
     * @return String Cadena transformada.
     */
    public static String Append_SingleQuote(String _str) {
        int i = 0;
        int j = 0;
        int k = 0;
        String cadena = new String(_str);

        while ((i != -1) && (i < cadena.length())) {
            //Localizo la comilla simple
            i = cadena.indexOf("'", k);

            //Localizo la doble comilla simple
            j = cadena.indexOf("''", k);

            //Compruebo si son iguales
            if (i != j) {
                cadena = cadena.substring(0, i) + "'" +
                    cadena.substring(i, cadena.length());
                k = i + 2; //Pos, i + siguiente caracter de la comilla
                //aniadida

                /*
                 * De no ser iguales aniado una comilla simple mas y salto
                 * el indice k dos posiciones, para omitir la nueva
                 * comilla simple aniadida y empezar en el siguiente
                 * caracter
                 */
            } else {
                k = i + 2;

                /*
                 * De ser iguales salto el indice k dos posiciones mas,
                 * para omitir la comilla simple original y la adicional
                 */
            }
        }

        return cadena;
    }

    /**
     * Literal SQL d'un valor numeric: buit o null donen null, un numero va tal qual i qualsevol
     * altre valor va entre cometes, amb Append_SingleQuote.
     */
    public static String valorNumeric(String valor) {
        if (valor == null || valor.equals(""))
            return "null";
        try {
            new java.math.BigDecimal(valor.trim());
            return valor;
        } catch (NumberFormatException e) {
            return "'" + Append_SingleQuote(valor) + "'";
        }
    }

}
