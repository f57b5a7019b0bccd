/*
 * STAND-IN for the generated (Axis) bean DatosAutorizacion of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class DatosAutorizacion implements java.io.Serializable {

    private String identificadorSolicitante;
    private String finalidad;
    private String nombreSolicitante;

    public String getIdentificadorSolicitante() { return identificadorSolicitante; }
    public void setIdentificadorSolicitante(String value) { identificadorSolicitante = value; }
    public String getFinalidad() { return finalidad; }
    public void setFinalidad(String value) { finalidad = value; }
    public String getNombreSolicitante() { return nombreSolicitante; }
    public void setNombreSolicitante(String value) { nombreSolicitante = value; }
}
