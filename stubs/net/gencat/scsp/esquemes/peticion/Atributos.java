/*
 * STAND-IN for the generated (Axis) bean Atributos of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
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

    public void setIdPeticion(String value) { idPeticion = value; }
    public void setNumElementos(int value) { numElementos = value; }
    public void setTimeStamp(String value) { timeStamp = value; }
    public void setCodigoProducto(String value) { codigoProducto = value; }
    public void setCodigoCertificado(String value) { codigoCertificado = value; }
    public void setDatosAutorizacion(DatosAutorizacion value) { datosAutorizacion = value; }
    public void setEstado(String value) { estado = value; }
    public void setEmisor(Emisor value) { emisor = value; }
    public void setIdSolicitanteOriginal(String value) { idSolicitanteOriginal = value; }
    public void setNomSolicitanteOriginal(String value) { nomSolicitanteOriginal = value; }
    public void setFuncionario(Funcionario value) { funcionario = value; }
}
