/*
 * Carries the same eight string fields as GCX_RESPOSTA, but its body is a MISSATGE_CONTRASENYA
 * holding a single string instead of records and errors. Each field is set either by the
 * nine-argument constructor or by its setter, and no value is checked. The constructor takes its
 * arguments in alphabetical field order, not in the order GCX_RESPOSTA uses.
 */
package rci.ciutadans.rcaws;

public class GCX_RESPOSTA_CONTRASENYA {
    private String m_APLICACIO;

    private String m_CODI_RESULTAT_CLIENT;

    private String m_CODI_RESULTAT_GCX;

    private String m_DESCRIPCIO_RESULTAT_GCX;

    private MISSATGE_CONTRASENYA m_MISSATGE;

    private String m_OPCIO;

    private String m_TIMESTAMP_FINAL;

    private String m_TIMESTAMP_INICIAL;

    private String m_USUARI;

    /**
     * Leaves every field null until a setter fills it.
     */
    public GCX_RESPOSTA_CONTRASENYA () {};

    /**
     * Order: APLICACIO, CODI_RESULTAT_CLIENT, CODI_RESULTAT_GCX, DESCRIPCIO_RESULTAT_GCX,
     * MISSATGE, OPCIO, TIMESTAMP_FINAL, TIMESTAMP_INICIAL, USUARI. Note that TIMESTAMP_FINAL comes
     * before TIMESTAMP_INICIAL, and that all but MISSATGE are strings, so a swap is not caught by
     * the compiler.
     */
    public GCX_RESPOSTA_CONTRASENYA (
			String APLICACIO,
           	String CODI_RESULTAT_CLIENT,
            String CODI_RESULTAT_GCX,
            String DESCRIPCIO_RESULTAT_GCX,
            MISSATGE_CONTRASENYA MISSATGE,
            String OPCIO,
            String TIMESTAMP_FINAL,
            String TIMESTAMP_INICIAL,
            String USUARI) {
        this.m_APLICACIO      = APLICACIO;
        this.m_CODI_RESULTAT_CLIENT    = CODI_RESULTAT_CLIENT;
        this.m_CODI_RESULTAT_GCX      = CODI_RESULTAT_GCX;
        this.m_DESCRIPCIO_RESULTAT_GCX = DESCRIPCIO_RESULTAT_GCX;
        this.m_MISSATGE        = MISSATGE;
        this.m_OPCIO          = OPCIO;
        this.m_TIMESTAMP_FINAL    = TIMESTAMP_FINAL;
        this.m_TIMESTAMP_INICIAL  = TIMESTAMP_INICIAL;
        this.m_USUARI         = USUARI;

    }

    public void setAPLICACIO (String APLICACIO) {
        m_APLICACIO = APLICACIO;
    }

    public String getAPLICACIO () {
        return m_APLICACIO;
    }

    public void setCODI_RESULTAT_CLIENT (String CODI_RESULTAT_CLIENT) {
        m_CODI_RESULTAT_CLIENT = CODI_RESULTAT_CLIENT;
    }

    public String getCODI_RESULTAT_CLIENT () {
        return m_CODI_RESULTAT_CLIENT;
    }

    public void setCODI_RESULTAT_GCX (String CODI_RESULTAT_GCX) {
        m_CODI_RESULTAT_GCX = CODI_RESULTAT_GCX;
    }

    public String getCODI_RESULTAT_GCX () {
        return m_CODI_RESULTAT_GCX;
    }

    public void setDESCRIPCIO_RESULTAT_GCX (String DESCRIPCIO_RESULTAT_GCX) {
        m_DESCRIPCIO_RESULTAT_GCX = DESCRIPCIO_RESULTAT_GCX;
    }

    public String getDESCRIPCIO_RESULTAT_GCX () {
        return m_DESCRIPCIO_RESULTAT_GCX;
    }

    /**
     * Stored by reference, so later changes to the message show through here.
     */
    public void setMISSATGE (MISSATGE_CONTRASENYA MISSATGE) {
        m_MISSATGE = MISSATGE;
    }

    public MISSATGE_CONTRASENYA getMISSATGE () {
        return m_MISSATGE;
    }

    public void setOPCIO (String OPCIO) {
        m_OPCIO = OPCIO;
    }

    public String getOPCIO () {
        return m_OPCIO;
    }

    public void setTIMESTAMP_FINAL (String TIMESTAMP_FINAL) {
        m_TIMESTAMP_FINAL = TIMESTAMP_FINAL;
    }

    public String getTIMESTAMP_FINAL () {
        return m_TIMESTAMP_FINAL;
    }

    public void setTIMESTAMP_INICIAL (String TIMESTAMP_INICIAL) {
        m_TIMESTAMP_INICIAL = TIMESTAMP_INICIAL;
    }

    public String getTIMESTAMP_INICIAL () {
        return m_TIMESTAMP_INICIAL;
    }

    public void setUSUARI (String USUARI) {
        m_USUARI = USUARI;
    }

    public String getUSUARI () {
        return m_USUARI;
    }
}
