/*
 * STAND-IN for the generated (Axis) bean MetadadesDocument of the PICA/SCSP schemas: only the
 * properties the callers use.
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
    public String getEstatElaboracio() { return estatElaboracio; }
    public void setEstatElaboracio(String value) { estatElaboracio = value; }
    public String getTipusOrigen() { return tipusOrigen; }
    public void setTipusOrigen(String value) { tipusOrigen = value; }
    public java.util.Date getDataCaducitat() { return dataCaducitat; }
    public void setDataCaducitat(java.util.Date value) { dataCaducitat = value; }
    public String getNumRegSortida() { return numRegSortida; }
    public void setNumRegSortida(String value) { numRegSortida = value; }
    public java.util.Calendar getDataRegSortida() { return dataRegSortida; }
    public void setDataRegSortida(java.util.Calendar value) { dataRegSortida = value; }
}
