/*
 * STAND-IN for the generated (Axis) bean Respuesta_ECOPIA of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.respuesta;

public class Respuesta_ECOPIA implements java.io.Serializable {

    private TransmisionDatos_ECOPIA[] transmisiones;

    public TransmisionDatos_ECOPIA[] getTransmisiones() { return transmisiones; }
    public void setTransmisiones(TransmisionDatos_ECOPIA[] value) { transmisiones = value; }
}
