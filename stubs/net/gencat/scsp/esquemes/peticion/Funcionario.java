/*
 * STAND-IN for the generated (Axis) bean Funcionario of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class Funcionario implements java.io.Serializable {

    private String nifFuncionario;
    private String nombreCompletoFuncionario;
    private String eMailFuncionario;
    private String codigoOrganismoFuncionario;
    private String certificadoDigital;

    public void setNifFuncionario(String value) { nifFuncionario = value; }
    public void setNombreCompletoFuncionario(String value) { nombreCompletoFuncionario = value; }
    public void setEMailFuncionario(String value) { eMailFuncionario = value; }
    public void setCodigoOrganismoFuncionario(String value) { codigoOrganismoFuncionario = value; }
    public void setCertificadoDigital(String value) { certificadoDigital = value; }
}
