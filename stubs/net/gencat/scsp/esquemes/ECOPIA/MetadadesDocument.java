/*
 * STAND-IN for the generated (Axis) bean MetadadesDocument of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class MetadadesDocument implements java.io.Serializable {

    private String idDocOrigen;
    private String estatElaboracio;
    private String tipusOrigen;
    private java.util.Date dataCaducitat;
    private String numRegSortida;
    private java.util.Calendar dataRegSortida;

    public String getIdDocOrigen() { return idDocOrigen; }
    public void setIdDocOrigen(String value) { idDocOrigen = value; }
    public void setEstatElaboracio(String value) { estatElaboracio = value; }
    public void setTipusOrigen(String value) { tipusOrigen = value; }
    public java.util.Date getDataCaducitat() { return dataCaducitat; }
    public void setDataCaducitat(java.util.Date value) { dataCaducitat = value; }
    public String getNumRegSortida() { return numRegSortida; }
    public void setNumRegSortida(String value) { numRegSortida = value; }
    public void setDataRegSortida(java.util.Calendar value) { dataRegSortida = value; }
}
