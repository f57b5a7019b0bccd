package sic.excepciones;

import java.sql.SQLException;

/**
 * Excepcion de los DAO: guarda el mensaje y el codigo de error Oracle.
 * Extiende SQLException porque los llamantes la capturan como tal.
 */
public class DAOExeption extends SQLException {

    public DAOExeption(String mensaje) {
        super(mensaje);
    }

    public DAOExeption(String mensaje, int codigo) {
        super(mensaje, null, codigo);
    }

    public DAOExeption(String mensaje, String estado) {
        super(mensaje, estado);
    }

    /** Codigo de error Oracle como texto. */
    public String verSqlCode() {
        return String.valueOf(getErrorCode());
    }

    /** Codigo de error para IcamModelException, que lo traduce a una clave de struts. */
    public int getCodeStruts() {
        return getErrorCode();
    }
}
