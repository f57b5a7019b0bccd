/*
 * STAND-IN for the generated (Axis) bean RespostaVerificacio_EP of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.pica.csv.schemes.CSVPICAResponse;

public class RespostaVerificacio_EP implements java.io.Serializable {

    private String url;
    private net.gencat.scsp.esquemes.PicaError.PICAError pICAError;

    public String getUrl() { return url; }
    public void setUrl(String value) { url = value; }
    public net.gencat.scsp.esquemes.PicaError.PICAError getPICAError() { return pICAError; }
    public void setPICAError(net.gencat.scsp.esquemes.PicaError.PICAError value) { pICAError = value; }
}
