/*
 * STAND-IN for the generated (Axis) bean SolicitudTransmision_ECOPIA of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class SolicitudTransmision_ECOPIA implements java.io.Serializable {

    private DatosEspecificos_ECOPIA datosEspecificos;
    private DatosGenericos datosGenericos;

    public DatosEspecificos_ECOPIA getDatosEspecificos() { return datosEspecificos; }
    public void setDatosEspecificos(DatosEspecificos_ECOPIA value) { datosEspecificos = value; }
    public void setDatosGenericos(DatosGenericos value) { datosGenericos = value; }
}
