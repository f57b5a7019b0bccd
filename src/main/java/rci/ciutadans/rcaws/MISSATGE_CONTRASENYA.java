/*
 * Message body of GCX_RESPOSTA_CONTRASENYA, holding the single string AVIS.
 */
package rci.ciutadans.rcaws;

public class MISSATGE_CONTRASENYA {
    private String m_AVIS;

    public MISSATGE_CONTRASENYA () {};

    public MISSATGE_CONTRASENYA (String AVIS)
    {
        this.m_AVIS = AVIS;
    }

    public void setAVIS (String AVIS)
    {
        m_AVIS = AVIS;
    }

    public String getAVIS ()
    {
        return m_AVIS;
    }

}
