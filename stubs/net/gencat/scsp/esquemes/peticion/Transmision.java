/*
 * STAND-IN for the generated (Axis) bean Transmision of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class Transmision implements java.io.Serializable {

    private String codigoCertificado;
    private String idSolicitud;
    private String idTransmision;

    public void setCodigoCertificado(String value) { codigoCertificado = value; }
    public void setIdSolicitud(String value) { idSolicitud = value; }
    public void setIdTransmision(String value) { idTransmision = value; }
}
