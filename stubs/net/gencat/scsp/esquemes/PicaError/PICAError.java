/*
 * STAND-IN for the generated (Axis) bean PICAError of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.PicaError;

public class PICAError implements java.io.Serializable {

    private String codiError;
    private String error;
    private String descripcio;
    private String causa;

    public String getCodiError() { return codiError; }
    public void setCodiError(String value) { codiError = value; }
    public String getError() { return error; }
    public void setError(String value) { error = value; }
    public String getDescripcio() { return descripcio; }
    public void setDescripcio(String value) { descripcio = value; }
    public String getCausa() { return causa; }
    public void setCausa(String value) { causa = value; }
}
