/*
 * STAND-IN for the generated (Axis) bean RespostaECopiaAutentica of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class RespostaECopiaAutentica implements java.io.Serializable {

    private ResultatECopiaAutenticaSinc respostaSincECopia;

    public ResultatECopiaAutenticaSinc getRespostaSincECopia() { return respostaSincECopia; }
    public void setRespostaSincECopia(ResultatECopiaAutenticaSinc value) { respostaSincECopia = value; }
}
