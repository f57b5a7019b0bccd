/*
 * STAND-IN for the generated (Axis) bean Solicitante of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Solicitante implements java.io.Serializable {

    private String identificadorSolicitante;
    private String nombreSolicitante;
    private String finalidad;
    private Funcionario funcionario;
    private Consentimiento consentimiento;

    public String getIdentificadorSolicitante() { return identificadorSolicitante; }
    public void setIdentificadorSolicitante(String value) { identificadorSolicitante = value; }
    public String getNombreSolicitante() { return nombreSolicitante; }
    public void setNombreSolicitante(String value) { nombreSolicitante = value; }
    public String getFinalidad() { return finalidad; }
    public void setFinalidad(String value) { finalidad = value; }
    public Funcionario getFuncionario() { return funcionario; }
    public void setFuncionario(Funcionario value) { funcionario = value; }
    public Consentimiento getConsentimiento() { return consentimiento; }
    public void setConsentimiento(Consentimiento value) { consentimiento = value; }
}
