/*
 * STAND-IN for the generated (Axis) bean ResultatECopiaAutenticaSinc of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class ResultatECopiaAutenticaSinc implements java.io.Serializable {

    private net.gencat.scsp.esquemes.PicaError.PICAError pICAError;
    private RespostaECopiaSinc[] solicitud;

    public net.gencat.scsp.esquemes.PicaError.PICAError getPICAError() { return pICAError; }
    public void setPICAError(net.gencat.scsp.esquemes.PicaError.PICAError value) { pICAError = value; }
    public RespostaECopiaSinc[] getSolicitud() { return solicitud; }
    public void setSolicitud(RespostaECopiaSinc[] value) { solicitud = value; }
}
