/*
 * STAND-IN for the generated (Axis) bean Atributos of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Atributos implements java.io.Serializable {

    private String idPeticion;
    private int numElementos;
    private String timeStamp;
    private String codigoProducto;
    private String codigoCertificado;
    private DatosAutorizacion datosAutorizacion;
    private String estado;
    private Emisor emisor;
    private String idSolicitanteOriginal;
    private String nomSolicitanteOriginal;
    private Funcionario funcionario;

    public String getIdPeticion() { return idPeticion; }
    public void setIdPeticion(String value) { idPeticion = value; }
    public int getNumElementos() { return numElementos; }
    public void setNumElementos(int value) { numElementos = value; }
    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String value) { timeStamp = value; }
    public String getCodigoProducto() { return codigoProducto; }
    public void setCodigoProducto(String value) { codigoProducto = value; }
    public String getCodigoCertificado() { return codigoCertificado; }
    public void setCodigoCertificado(String value) { codigoCertificado = value; }
    public DatosAutorizacion getDatosAutorizacion() { return datosAutorizacion; }
    public void setDatosAutorizacion(DatosAutorizacion value) { datosAutorizacion = value; }
    public String getEstado() { return estado; }
    public void setEstado(String value) { estado = value; }
    public Emisor getEmisor() { return emisor; }
    public void setEmisor(Emisor value) { emisor = value; }
    public String getIdSolicitanteOriginal() { return idSolicitanteOriginal; }
    public void setIdSolicitanteOriginal(String value) { idSolicitanteOriginal = value; }
    public String getNomSolicitanteOriginal() { return nomSolicitanteOriginal; }
    public void setNomSolicitanteOriginal(String value) { nomSolicitanteOriginal = value; }
    public Funcionario getFuncionario() { return funcionario; }
    public void setFuncionario(Funcionario value) { funcionario = value; }
}
