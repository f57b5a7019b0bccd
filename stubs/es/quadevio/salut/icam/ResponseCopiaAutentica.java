/*
 * STAND-IN for the generated (Axis) SOAP bean es.quadevio.salut.icam.ResponseCopiaAutentica of the signature service: the answer of an authentic-copy request.
 */
package es.quadevio.salut.icam;

public class ResponseCopiaAutentica implements java.io.Serializable {
    private String codiError;
    private String descError;
    private String csv;
    private byte[] copiaAutentica;

    public String getCodiError() {
        return codiError;
    }

    public void setCodiError(String codiError) {
        this.codiError = codiError;
    }

    public String getDescError() {
        return descError;
    }

    public void setDescError(String descError) {
        this.descError = descError;
    }

    public String getCsv() {
        return csv;
    }

    public void setCsv(String csv) {
        this.csv = csv;
    }

    public byte[] getCopiaAutentica() {
        return copiaAutentica;
    }

    public void setCopiaAutentica(byte[] copiaAutentica) {
        this.copiaAutentica = copiaAutentica;
    }

}
