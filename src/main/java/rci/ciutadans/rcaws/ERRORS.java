/*
 * Groups ERROR entries in an array, which MISSATGE pairs with a DFC.
 */
package rci.ciutadans.rcaws;

public class ERRORS {

    private ERROR[] m_ERROR;

    public ERRORS () {};

    public ERRORS (ERROR[] ERROR)
    {
        this.m_ERROR = ERROR;
    }

    public void  setERROR (ERROR[] ERROR)
    {
        m_ERROR = ERROR;
    }

    public ERROR[]  getERROR ()
    {
        return m_ERROR;
    }
}
