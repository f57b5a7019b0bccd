/*
 * STAND-IN for the generated (Axis) bean Credencials of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

public class Credencials implements java.io.Serializable {

    private String idBackOffice;
    private String idOrganisme;
    private String ipPeticio;
    private String nIFUsuari;

    public String getIdBackOffice() { return idBackOffice; }
    public void setIdBackOffice(String value) { idBackOffice = value; }
    public String getIdOrganisme() { return idOrganisme; }
    public void setIdOrganisme(String value) { idOrganisme = value; }
    public String getIpPeticio() { return ipPeticio; }
    public void setIpPeticio(String value) { ipPeticio = value; }
    public String getNIFUsuari() { return nIFUsuari; }
    public void setNIFUsuari(String value) { nIFUsuari = value; }
}
