/*
 * STAND-IN for the generated (Axis) bean Solicitudes_CONSULTA_CSV of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Solicitudes_CONSULTA_CSV implements java.io.Serializable {

    private SolicitudTransmision_CONSULTA_CSV[] solicitudTransmision;

    public SolicitudTransmision_CONSULTA_CSV[] getSolicitudTransmision() { return solicitudTransmision; }
    public void setSolicitudTransmision(SolicitudTransmision_CONSULTA_CSV[] value) { solicitudTransmision = value; }
}
