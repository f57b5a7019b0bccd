/*
 * STAND-IN for the generated (Axis) bean Solicitud of the PICA/SCSP schemas: only the
 * properties the callers use.
 */
package net.gencat.scsp.esquemes.ECOPIA;

/**
 * Unlike an Axis-generated bean, this stub defines no equals or hashCode, so two instances compare
 * only by identity.
 */
public class Solicitud implements java.io.Serializable {

    private String orgConfiguracio;
    private Credencials credencials;
    private MetadadesDocument docMetadades;
    private DocumentOrigen docOrigen;

    public String getOrgConfiguracio() { return orgConfiguracio; }
    public void setOrgConfiguracio(String value) { orgConfiguracio = value; }
    public Credencials getCredencials() { return credencials; }
    public void setCredencials(Credencials value) { credencials = value; }
    public MetadadesDocument getDocMetadades() { return docMetadades; }
    public void setDocMetadades(MetadadesDocument value) { docMetadades = value; }
    public DocumentOrigen getDocOrigen() { return docOrigen; }
    public void setDocOrigen(DocumentOrigen value) { docOrigen = value; }
}
