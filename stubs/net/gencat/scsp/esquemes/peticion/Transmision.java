/*
 * STAND-IN for the generated (Axis) bean Transmision of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Transmision implements java.io.Serializable {

    private String codigoCertificado;
    private String idSolicitud;
    private String idTransmision;

    public String getCodigoCertificado() { return codigoCertificado; }
    public void setCodigoCertificado(String value) { codigoCertificado = value; }
    public String getIdSolicitud() { return idSolicitud; }
    public void setIdSolicitud(String value) { idSolicitud = value; }
    public String getIdTransmision() { return idTransmision; }
    public void setIdTransmision(String value) { idTransmision = value; }
}
