/*
 * Holds an array of REGISTRE records, stored and returned as the same array reference that was
 * passed in.
 */
package rci.ciutadans.rcaws;

import sic.sigit.comuns.vo.REGISTRE;

public class DFC {


    private REGISTRE[] m_REGISTRE;

    public DFC () {};

    public DFC (REGISTRE[] REGISTRE)
    {
        this.m_REGISTRE = REGISTRE;
    }

    public void setREGISTRE (REGISTRE[] REGISTRE)
    {

        m_REGISTRE = REGISTRE;
    }

    public REGISTRE[] getREGISTRE ()
    {

        return m_REGISTRE;
    }


}
