/*
 * STAND-IN for the generated (Axis) bean Solicitante of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class Solicitante implements java.io.Serializable {

    private String identificadorSolicitante;
    private String nombreSolicitante;
    private String finalidad;
    private Funcionario funcionario;
    private Consentimiento consentimiento;

    public void setIdentificadorSolicitante(String value) { identificadorSolicitante = value; }
    public void setNombreSolicitante(String value) { nombreSolicitante = value; }
    public void setFinalidad(String value) { finalidad = value; }
    public void setFuncionario(Funcionario value) { funcionario = value; }
    public void setConsentimiento(Consentimiento value) { consentimiento = value; }
}
