/*
 * STAND-IN for the generated (Axis) bean DatosEspecificos_CONSULTA_CSV of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class DatosEspecificos_CONSULTA_CSV implements java.io.Serializable {

    private net.gencat.pica.csv.schemes.CSVPICARequest.PeticioVerificacio_EP peticioVerificacio_EP;

    public net.gencat.pica.csv.schemes.CSVPICARequest.PeticioVerificacio_EP getPeticioVerificacio_EP() { return peticioVerificacio_EP; }
    public void setPeticioVerificacio_EP(net.gencat.pica.csv.schemes.CSVPICARequest.PeticioVerificacio_EP value) { peticioVerificacio_EP = value; }
}
