/*
 * STAND-IN for the generated (Axis) bean PeticioVerificacio_EP of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.pica.csv.schemes.CSVPICARequest;

public class PeticioVerificacio_EP implements java.io.Serializable {

    private String csv;

    public String getCsv() { return csv; }
    public void setCsv(String value) { csv = value; }
}
