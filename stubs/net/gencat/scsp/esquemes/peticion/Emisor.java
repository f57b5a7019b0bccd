/*
 * STAND-IN for the generated (Axis) bean Emisor of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class Emisor implements java.io.Serializable {

    private String nifEmisor;
    private String nombreEmisor;

    public void setNifEmisor(String value) { nifEmisor = value; }
    public void setNombreEmisor(String value) { nombreEmisor = value; }
}
