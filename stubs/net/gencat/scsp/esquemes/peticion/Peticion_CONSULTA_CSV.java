/*
 * STAND-IN for the generated (Axis) bean Peticion_CONSULTA_CSV of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.peticion;

public class Peticion_CONSULTA_CSV implements java.io.Serializable {

    private Atributos atributos;
    private Solicitudes_CONSULTA_CSV solicitudes;

    public void setAtributos(Atributos value) { atributos = value; }
    public Solicitudes_CONSULTA_CSV getSolicitudes() { return solicitudes; }
    public void setSolicitudes(Solicitudes_CONSULTA_CSV value) { solicitudes = value; }
}
