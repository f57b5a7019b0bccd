/*
 * STAND-IN for the generated (Axis) bean DatosGenericos of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class DatosGenericos implements java.io.Serializable {

    private Emisor emisor;
    private Solicitante solicitante;
    private Transmision transmision;
    private Object titular;
    private Object ficheros;

    public void setEmisor(Emisor value) { emisor = value; }
    public void setSolicitante(Solicitante value) { solicitante = value; }
    public void setTransmision(Transmision value) { transmision = value; }
    public void setTitular(Object value) { titular = value; }
    public void setFicheros(Object value) { ficheros = value; }
}
