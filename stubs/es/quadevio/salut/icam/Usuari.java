/*
 * STAND-IN for the generated (Axis) SOAP bean es.quadevio.salut.icam.Usuari of the signature service: the service user and password.
 */
package es.quadevio.salut.icam;

public class Usuari implements java.io.Serializable {
    private String CODI_USUARI;
    private String PASSWORD;

    public String getCODI_USUARI() {
        return CODI_USUARI;
    }

    public void setCODI_USUARI(String CODI_USUARI) {
        this.CODI_USUARI = CODI_USUARI;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

}
