package sic;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Cargamos mapa con las propiedades definidas en el
 * fichero ICAM.properties
 *
 * Como funciona:
 *
 * String propiedadObtenida =
 *    ICAMProperties.getPropiedad("prop1");
 */
public final class ICAMProperties {
    private static final String CONFIGURATION_FILE = "ICAM.properties";

    // Propiedades cargadas del fichero
    private static HashMap propiedades = new HashMap();

    static {
        InputStream inputStream = null;
        try {
            inputStream = ICAMProperties.class.getClassLoader()
                                                          .getResourceAsStream(CONFIGURATION_FILE);

            Properties propiedadesTemporales = new Properties();
            propiedadesTemporales.load(inputStream);
            propiedades = new HashMap(propiedadesTemporales);
        } catch (Exception e) {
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
