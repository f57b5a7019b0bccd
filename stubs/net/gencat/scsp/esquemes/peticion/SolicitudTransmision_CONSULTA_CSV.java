/*
 * STAND-IN for the generated (Axis) bean SolicitudTransmision_CONSULTA_CSV of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class SolicitudTransmision_CONSULTA_CSV implements java.io.Serializable {

    private DatosEspecificos_CONSULTA_CSV datosEspecificos;
    private DatosGenericos datosGenericos;

    public DatosEspecificos_CONSULTA_CSV getDatosEspecificos() { return datosEspecificos; }
    public void setDatosEspecificos(DatosEspecificos_CONSULTA_CSV value) { datosEspecificos = value; }
    public void setDatosGenericos(DatosGenericos value) { datosGenericos = value; }
}
