/*
 * STAND-IN for the generated (Axis) bean Credencials of the PICA/SCSP schemas: the
 * properties the callers set (the caller writes the whole request with XStream, fields included)
 * and those they read.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class Credencials implements java.io.Serializable {

    private String idBackOffice;
    private String idOrganisme;
    private String ipPeticio;
    private String nIFUsuari;

    public void setIdBackOffice(String value) { idBackOffice = value; }
    public void setIdOrganisme(String value) { idOrganisme = value; }
    public void setIpPeticio(String value) { ipPeticio = value; }
    public String getNIFUsuari() { return nIFUsuari; }
    public void setNIFUsuari(String value) { nIFUsuari = value; }
}
