/*
 * STAND-IN for the generated (Axis) bean PeticioECopiaAutenticaSinc of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class PeticioECopiaAutenticaSinc implements java.io.Serializable {

    private Solicitud solicitud;

    public Solicitud getSolicitud() { return solicitud; }
    public void setSolicitud(Solicitud value) { solicitud = value; }
}
