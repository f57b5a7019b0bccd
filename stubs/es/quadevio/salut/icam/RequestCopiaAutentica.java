/*
 * STAND-IN for the generated (Axis) SOAP bean es.quadevio.salut.icam.RequestCopiaAutentica of the signature service: the document and registry data of an authentic-copy request.
 */
package es.quadevio.salut.icam;

public class RequestCopiaAutentica implements java.io.Serializable {
    private String numRegistre;
    private String codiDocument;
    private String dataSignatura;
    private byte[] document;
    private String signant;
    private String textLegal;
    private String signarDocument;
    private String actaAdministrativa;
    private Usuari usuari;
    private String carrec;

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

    public String getDataSignatura() {
        return dataSignatura;
    }

    public void setDataSignatura(String dataSignatura) {
        this.dataSignatura = dataSignatura;
    }

    public byte[] getDocument() {
        return document;
    }

    public void setDocument(byte[] document) {
        this.document = document;
    }

    public String getSignant() {
        return signant;
    }

    public void setSignant(String signant) {
        this.signant = signant;
    }

    public String getTextLegal() {
        return textLegal;
    }

    public void setTextLegal(String textLegal) {
        this.textLegal = textLegal;
    }

    public String getSignarDocument() {
        return signarDocument;
    }

    public void setSignarDocument(String signarDocument) {
        this.signarDocument = signarDocument;
    }

    public String getActaAdministrativa() {
        return actaAdministrativa;
    }

    public void setActaAdministrativa(String actaAdministrativa) {
        this.actaAdministrativa = actaAdministrativa;
    }

    public Usuari getUsuari() {
        return usuari;
    }

    public void setUsuari(Usuari usuari) {
        this.usuari = usuari;
    }

    public String getCarrec() {
        return carrec;
    }

    public void setCarrec(String carrec) {
        this.carrec = carrec;
    }

}
