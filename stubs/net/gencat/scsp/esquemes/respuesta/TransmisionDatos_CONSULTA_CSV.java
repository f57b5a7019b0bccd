/*
 * STAND-IN for the generated (Axis) bean TransmisionDatos_CONSULTA_CSV of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.respuesta;

public class TransmisionDatos_CONSULTA_CSV implements java.io.Serializable {

    private TransmisionDatosDatosEspecificos_CONSULTA_CSV datosEspecificos;

    public TransmisionDatosDatosEspecificos_CONSULTA_CSV getDatosEspecificos() { return datosEspecificos; }
    public void setDatosEspecificos(TransmisionDatosDatosEspecificos_CONSULTA_CSV value) { datosEspecificos = value; }
}
