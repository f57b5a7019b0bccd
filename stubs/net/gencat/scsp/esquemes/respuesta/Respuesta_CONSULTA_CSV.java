/*
 * STAND-IN for the generated (Axis) bean Respuesta_CONSULTA_CSV of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.respuesta;

public class Respuesta_CONSULTA_CSV implements java.io.Serializable {

    private TransmisionDatos_CONSULTA_CSV[] transmisiones;

    public TransmisionDatos_CONSULTA_CSV[] getTransmisiones() { return transmisiones; }
    public void setTransmisiones(TransmisionDatos_CONSULTA_CSV[] value) { transmisiones = value; }
}
