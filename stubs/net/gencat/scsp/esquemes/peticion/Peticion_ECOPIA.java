/*
 * STAND-IN for the generated (Axis) bean Peticion_ECOPIA of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class Peticion_ECOPIA implements java.io.Serializable {

    private Atributos atributos;
    private Solicitudes_ECOPIA solicitudes;

    public void setAtributos(Atributos value) { atributos = value; }
    public Solicitudes_ECOPIA getSolicitudes() { return solicitudes; }
    public void setSolicitudes(Solicitudes_ECOPIA value) { solicitudes = value; }
}
