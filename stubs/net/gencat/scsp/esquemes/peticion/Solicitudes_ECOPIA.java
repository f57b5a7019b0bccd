/*
 * STAND-IN for the generated (Axis) bean Solicitudes_ECOPIA of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Solicitudes_ECOPIA implements java.io.Serializable {

    private SolicitudTransmision_ECOPIA[] solicitudTransmision;

    public SolicitudTransmision_ECOPIA[] getSolicitudTransmision() { return solicitudTransmision; }
    public void setSolicitudTransmision(SolicitudTransmision_ECOPIA[] value) { solicitudTransmision = value; }
}
