package es.caltelix.icam.framework.comunes.eines;

/**
 * Eines de format de textos.
 */
public class einesFormat {

    /** Retorna "" si el valor es null. */
    public static String Nvl(String valor) {
        return valor == null ? "" : valor;
    }
}
