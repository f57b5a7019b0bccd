/*
 * STAND-IN for the generated (Axis) bean Peticion_ECOPIA of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class Peticion_ECOPIA implements java.io.Serializable {

    private Atributos atributos;
    private Solicitudes_ECOPIA solicitudes;

    public Atributos getAtributos() { return atributos; }
    public void setAtributos(Atributos value) { atributos = value; }
    public Solicitudes_ECOPIA getSolicitudes() { return solicitudes; }
    public void setSolicitudes(Solicitudes_ECOPIA value) { solicitudes = value; }
}
