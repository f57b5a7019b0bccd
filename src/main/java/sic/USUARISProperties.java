package sic;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Cargamos mapa con las propiedades definidas en el
 * fichero sic/usuarisManteniment.properties
 *
 * Como funciona:
 *
 * String propiedadObtenida =
 *    USUARISProperties.getPropiedad("prop1");
 */
public final class USUARISProperties {
    private static final String CONFIGURATION_FILE = "sic/usuarisManteniment.properties";

    // Propiedades cargadas del fichero
    private static HashMap propiedades;

    static {
        InputStream inputStream = null;
        try {
            inputStream = USUARISProperties.class.getClassLoader()
                                                          .getResourceAsStream(CONFIGURATION_FILE);

            Properties propiedadesTemporales = new Properties();
            propiedadesTemporales.load(inputStream);
            propiedades = new HashMap(propiedadesTemporales);
        } catch (Exception e) {
            propiedades = new HashMap();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Recuperar valor de la propiedad especificada
     *
     * @param  nombre  Nombre de la propiedad
     * @throws FileNotFoundException si la propiedad no existe
     */
    public static String getPropiedad(String nombre)
        throws FileNotFoundException {
        String valor = (String) propiedades.get(nombre);

        if (valor == null) {
            throw new FileNotFoundException(nombre);
        }

        return valor;
    }
}
