/*
 * STAND-IN for the generated (Axis) bean DatosGenericos of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class DatosGenericos implements java.io.Serializable {

    private Emisor emisor;
    private Solicitante solicitante;
    private Transmision transmision;
    private Object titular;
    private Object ficheros;

    public Emisor getEmisor() { return emisor; }
    public void setEmisor(Emisor value) { emisor = value; }
    public Solicitante getSolicitante() { return solicitante; }
    public void setSolicitante(Solicitante value) { solicitante = value; }
    public Transmision getTransmision() { return transmision; }
    public void setTransmision(Transmision value) { transmision = value; }
    public Object getTitular() { return titular; }
    public void setTitular(Object value) { titular = value; }
    public Object getFicheros() { return ficheros; }
    public void setFicheros(Object value) { ficheros = value; }
}
