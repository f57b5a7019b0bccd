/*
 * Holds one response as nine values: eight strings for the application, option, start and end
 * timestamps, GCX result code and description, client result code and user, plus a MISSATGE body
 * carrying DFC records and ERRORS. Each field is set either by the nine-argument constructor or by
 * its own setter and is read back unchanged. No value is checked or converted.
 */
package rci.ciutadans.rcaws;

public class GCX_RESPOSTA{

    private String m_APLICACIO;
    private String m_OPCIO;
    /**
     * Both timestamps are kept as plain strings, and no format is parsed or checked here.
     */
    private String m_TIMESTAMP_INICIAL;
    private String m_TIMESTAMP_FINAL;
    /**
     * Two result codes are kept apart: one under the GCX name, with its own description, and a
     * separate one for the client.
     */
    private String m_CODI_RESULTAT_GCX;
    private String m_DESCRIPCIO_RESULTAT_GCX;
    private String m_CODI_RESULTAT_CLIENT;
    private String m_USUARI;

    private MISSATGE m_MISSATGE;

    /**
     * Leaves every field null until a setter fills it.
     */
    public GCX_RESPOSTA () {};

    /**
     * The arguments follow the field order. Swapping two of the string arguments still compiles
     * but fills the wrong fields.
     */
    public GCX_RESPOSTA (String APLICACIO,
                         String OPCIO,
                         String TIMESTAMP_INICIAL,
                         String TIMESTAMP_FINAL,
                         String CODI_RESULTAT_GCX,
                         String DESCRIPCIO_RESULTAT_GCX,
                         String CODI_RESULTAT_CLIENT,
                         String USUARI,
                         MISSATGE MISSATGE) {
        this.m_APLICACIO = APLICACIO;
        this.m_OPCIO = OPCIO;
        this.m_TIMESTAMP_INICIAL = TIMESTAMP_INICIAL;
        this.m_TIMESTAMP_FINAL = TIMESTAMP_FINAL;
        this.m_CODI_RESULTAT_GCX = CODI_RESULTAT_GCX;
        this.m_DESCRIPCIO_RESULTAT_GCX = DESCRIPCIO_RESULTAT_GCX;
        this.m_CODI_RESULTAT_CLIENT = CODI_RESULTAT_CLIENT;
        this.m_USUARI = USUARI;
        this.m_MISSATGE = MISSATGE;
    }



    public void  setAPLICACIO (String APLICACIO)
    {
        m_APLICACIO = APLICACIO;
    }

    public String  getAPLICACIO ()
    {
        return m_APLICACIO;
    }

    public void  setOPCIO (String OPCIO)
    {
        m_OPCIO = OPCIO;
    }

    public String  getOPCIO ()
    {
        return m_OPCIO;
    }

    public void  setTIMESTAMP_INICIAL (String TIMESTAMP_INICIAL)
    {
        m_TIMESTAMP_INICIAL = TIMESTAMP_INICIAL;
    }

    public String  getTIMESTAMP_INICIAL ()
    {
        return m_TIMESTAMP_INICIAL;
    }

    public void  setTIMESTAMP_FINAL (String TIMESTAMP_FINAL)
    {
        m_TIMESTAMP_FINAL = TIMESTAMP_FINAL;
    }

    public String  getTIMESTAMP_FINAL ()
    {
        return m_TIMESTAMP_FINAL;
    }

    public void  setCODI_RESULTAT_GCX (String CODI_RESULTAT_GCX)
    {
        m_CODI_RESULTAT_GCX = CODI_RESULTAT_GCX;
    }

    public String  getCODI_RESULTAT_GCX ()
    {
        return m_CODI_RESULTAT_GCX;
    }

    public void  setDESCRIPCIO_RESULTAT_GCX (String DESCRIPCIO_RESULTAT_GCX)
    {
        m_DESCRIPCIO_RESULTAT_GCX = DESCRIPCIO_RESULTAT_GCX;
    }

    public String  getDESCRIPCIO_RESULTAT_GCX ()
    {
        return m_DESCRIPCIO_RESULTAT_GCX;
    }

    public void  setCODI_RESULTAT_CLIENT (String CODI_RESULTAT_CLIENT)
    {
        m_CODI_RESULTAT_CLIENT = CODI_RESULTAT_CLIENT;
    }

    public String  getCODI_RESULTAT_CLIENT ()
    {
        return m_CODI_RESULTAT_CLIENT;
    }

    public void  setUSUARI (String USUARI)
    {
        m_USUARI = USUARI;
    }

    public String  getUSUARI ()
    {
        return m_USUARI;
    }

    /**
     * The MISSATGE is stored by reference, so later changes to that object show through this
     * response.
     */
    public void  setMISSATGE (MISSATGE MISSATGE)
    {
        m_MISSATGE = MISSATGE;
    }

    public MISSATGE  getMISSATGE ()
    {
        return m_MISSATGE;
    }
}
