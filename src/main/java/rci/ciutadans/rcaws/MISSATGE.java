/*
 * Message body pairing the DFC records with the ERRORS. Either may be null, since neither the
 * constructor nor the setters check their arguments.
 */
package rci.ciutadans.rcaws;

public class MISSATGE {
    private DFC m_DFC;

    private ERRORS m_ERRORS;

    public MISSATGE () {};

    public MISSATGE (DFC DFC,
                     ERRORS ERRORS) {
        this.m_DFC = DFC;
        this.m_ERRORS = ERRORS;
    }

    public void  setDFC (DFC DFC)
    {

        m_DFC = DFC;
    }

    public DFC  getDFC ()
    {

        return m_DFC;
    }


    public void  setERRORS (ERRORS ERRORS)
    {
        m_ERRORS = ERRORS;
    }

    public ERRORS  getERRORS ()
    {

        return m_ERRORS;
    }

}
