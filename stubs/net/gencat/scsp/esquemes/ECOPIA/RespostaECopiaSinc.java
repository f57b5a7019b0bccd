/*
 * STAND-IN for the generated (Axis) bean RespostaECopiaSinc of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class RespostaECopiaSinc implements java.io.Serializable {

    private String csv;

    public String getCsv() { return csv; }
    public void setCsv(String value) { csv = value; }
}
