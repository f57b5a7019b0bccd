/*
 * STAND-IN for the generated (Axis) bean Emisor of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Emisor implements java.io.Serializable {

    private String nifEmisor;
    private String nombreEmisor;

    public String getNifEmisor() { return nifEmisor; }
    public void setNifEmisor(String value) { nifEmisor = value; }
    public String getNombreEmisor() { return nombreEmisor; }
    public void setNombreEmisor(String value) { nombreEmisor = value; }
}
