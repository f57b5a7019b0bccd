package sic.excepciones;

/**
 * Error de format d'un valor (per exemple una hora que no es pot llegir).
 */
public class FormatExeption extends Exception {

    public FormatExeption(String mensaje) {
        super(mensaje);
    }
}
