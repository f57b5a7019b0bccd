/*
 * STAND-IN for the generated (Axis) bean DatosEspecificos_ECOPIA of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.peticion;

public class DatosEspecificos_ECOPIA implements java.io.Serializable {

    private net.gencat.scsp.esquemes.ECOPIA.PeticioECopiaAutentica peticioECopiaAutentica;

    public net.gencat.scsp.esquemes.ECOPIA.PeticioECopiaAutentica getPeticioECopiaAutentica() { return peticioECopiaAutentica; }
    public void setPeticioECopiaAutentica(net.gencat.scsp.esquemes.ECOPIA.PeticioECopiaAutentica value) { peticioECopiaAutentica = value; }
}
