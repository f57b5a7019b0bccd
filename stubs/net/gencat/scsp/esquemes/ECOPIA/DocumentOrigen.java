/*
 * STAND-IN for the generated (Axis) bean DocumentOrigen of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class DocumentOrigen implements java.io.Serializable {

    private String rutaFitxerOrigen;
    private String checkSumFitxerOrigen;
    private String rutaFitxerSignat;
    private String checkSumFitxerSignat;

    public String getRutaFitxerOrigen() { return rutaFitxerOrigen; }
    public void setRutaFitxerOrigen(String value) { rutaFitxerOrigen = value; }
    public String getCheckSumFitxerOrigen() { return checkSumFitxerOrigen; }
    public void setCheckSumFitxerOrigen(String value) { checkSumFitxerOrigen = value; }
    public String getRutaFitxerSignat() { return rutaFitxerSignat; }
    public void setRutaFitxerSignat(String value) { rutaFitxerSignat = value; }
    public String getCheckSumFitxerSignat() { return checkSumFitxerSignat; }
    public void setCheckSumFitxerSignat(String value) { checkSumFitxerSignat = value; }
}
