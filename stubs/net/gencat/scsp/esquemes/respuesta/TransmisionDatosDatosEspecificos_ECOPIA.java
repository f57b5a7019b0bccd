/*
 * STAND-IN for the generated (Axis) bean TransmisionDatosDatosEspecificos_ECOPIA of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.respuesta;

public class TransmisionDatosDatosEspecificos_ECOPIA implements java.io.Serializable {

    private net.gencat.scsp.esquemes.ECOPIA.RespostaECopiaAutentica respostaECopiaAutentica;

    public net.gencat.scsp.esquemes.ECOPIA.RespostaECopiaAutentica getRespostaECopiaAutentica() { return respostaECopiaAutentica; }
    public void setRespostaECopiaAutentica(net.gencat.scsp.esquemes.ECOPIA.RespostaECopiaAutentica value) { respostaECopiaAutentica = value; }
}
