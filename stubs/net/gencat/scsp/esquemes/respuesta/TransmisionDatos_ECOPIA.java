/*
 * STAND-IN for the generated (Axis) bean TransmisionDatos_ECOPIA of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.respuesta;

public class TransmisionDatos_ECOPIA implements java.io.Serializable {

    private TransmisionDatosDatosEspecificos_ECOPIA datosEspecificos;

    public TransmisionDatosDatosEspecificos_ECOPIA getDatosEspecificos() { return datosEspecificos; }
    public void setDatosEspecificos(TransmisionDatosDatosEspecificos_ECOPIA value) { datosEspecificos = value; }
}
