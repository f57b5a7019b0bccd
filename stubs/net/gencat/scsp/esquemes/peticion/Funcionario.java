/*
 * STAND-IN for the generated (Axis) bean Funcionario of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Funcionario implements java.io.Serializable {

    private String nifFuncionario;
    private String nombreCompletoFuncionario;
    private String eMailFuncionario;
    private String codigoOrganismoFuncionario;
    private String certificadoDigital;

    public String getNifFuncionario() { return nifFuncionario; }
    public void setNifFuncionario(String value) { nifFuncionario = value; }
    public String getNombreCompletoFuncionario() { return nombreCompletoFuncionario; }
    public void setNombreCompletoFuncionario(String value) { nombreCompletoFuncionario = value; }
    public String getEMailFuncionario() { return eMailFuncionario; }
    public void setEMailFuncionario(String value) { eMailFuncionario = value; }
    public String getCodigoOrganismoFuncionario() { return codigoOrganismoFuncionario; }
    public void setCodigoOrganismoFuncionario(String value) { codigoOrganismoFuncionario = value; }
    public String getCertificadoDigital() { return certificadoDigital; }
    public void setCertificadoDigital(String value) { certificadoDigital = value; }
}
