/*
 * STAND-IN for the generated (Axis) bean TransmisionDatosDatosEspecificos_CONSULTA_CSV of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.respuesta;

public class TransmisionDatosDatosEspecificos_CONSULTA_CSV implements java.io.Serializable {

    private net.gencat.pica.csv.schemes.CSVPICAResponse.RespostaVerificacio_EP respostaVerificacio_EP;

    public net.gencat.pica.csv.schemes.CSVPICAResponse.RespostaVerificacio_EP getRespostaVerificacio_EP() { return respostaVerificacio_EP; }
    public void setRespostaVerificacio_EP(net.gencat.pica.csv.schemes.CSVPICAResponse.RespostaVerificacio_EP value) { respostaVerificacio_EP = value; }
}
