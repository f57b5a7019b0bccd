/*
 * STAND-IN for the generated (Axis) SOAP bean es.quadevio.salut.icam.RequestCopiaAutentica of the signature service: the document and registry data of an authentic-copy request. The signing
 * data the caller also sends (date, signer, sign flag, act, post) are accepted and not used: the local
 * copy is not signed.
 */
package es.quadevio.salut.icam;

public class RequestCopiaAutentica implements java.io.Serializable {
    private String numRegistre;
    private String codiDocument;
    private byte[] document;
    private String textLegal;
    private Usuari usuari;

    public String getNumRegistre() {
        return numRegistre;
    }

    public void setNumRegistre(String numRegistre) {
        this.numRegistre = numRegistre;
    }

    public String getCodiDocument() {
        return codiDocument;
    }

    public void setCodiDocument(String codiDocument) {
        this.codiDocument = codiDocument;
    }

    public void setDataSignatura(String dataSignatura) {
    }

    public byte[] getDocument() {
        return document;
    }

    public void setDocument(byte[] document) {
        this.document = document;
    }

    public void setSignant(String signant) {
    }

    public String getTextLegal() {
        return textLegal;
    }

    public void setTextLegal(String textLegal) {
        this.textLegal = textLegal;
    }

    public void setSignarDocument(String signarDocument) {
    }

    public void setActaAdministrativa(String actaAdministrativa) {
    }

    public Usuari getUsuari() {
        return usuari;
    }

    public void setUsuari(Usuari usuari) {
        this.usuari = usuari;
    }

    public void setCarrec(String carrec) {
    }

}
