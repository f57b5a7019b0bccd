/*
 * STAND-IN for the generated (Axis) bean PeticioECopiaAutentica of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class PeticioECopiaAutentica implements java.io.Serializable {

    private PeticioECopiaAutenticaSinc peticioECopiaAutenticaSinc;

    public PeticioECopiaAutenticaSinc getPeticioECopiaAutenticaSinc() { return peticioECopiaAutenticaSinc; }
    public void setPeticioECopiaAutenticaSinc(PeticioECopiaAutenticaSinc value) { peticioECopiaAutenticaSinc = value; }
}
