/*
 * Plain holder for the two strings MRC_CICP and MRC_VAC, set through the constructor or the
 * setters. ERRORS groups these objects in an array.
 */
package rci.ciutadans.rcaws;

public class ERROR {
    private String m_MRC_CICP;

    private String m_MRC_VAC;

    public ERROR () {};

    public ERROR (String MRC_CICP,
                  String MRC_VAC) {
        m_MRC_CICP = MRC_CICP;
        m_MRC_VAC = MRC_VAC;
    }

    public void  setMRC_CICP (String MRC_CICP)
    {

        m_MRC_CICP = MRC_CICP;
    }

    public String  getMRC_CICP ()
    {

        return m_MRC_CICP;
    }


    public void  setMRC_VAC (String MRC_VAC)
    {

        m_MRC_VAC = MRC_VAC;
    }

    public String  getMRC_VAC ()
    {

        return m_MRC_VAC;
    }

}
