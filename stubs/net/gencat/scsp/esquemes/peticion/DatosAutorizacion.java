/*
 * STAND-IN for the generated (Axis) bean DatosAutorizacion of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class DatosAutorizacion implements java.io.Serializable {

    private String identificadorSolicitante;
    private String finalidad;
    private String nombreSolicitante;

    public void setIdentificadorSolicitante(String value) { identificadorSolicitante = value; }
    public void setFinalidad(String value) { finalidad = value; }
    public void setNombreSolicitante(String value) { nombreSolicitante = value; }
}
