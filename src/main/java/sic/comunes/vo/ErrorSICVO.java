/*
 * Collects the details of an uncaught error for display. Every field is preset to an empty value,
 * so a reader never meets null unless a setter stores one.
 */
package sic.comunes.vo;

/**
 * Dades d'un error no controlat, per mostrar a /pages/error.jsp.
 */
public class ErrorSICVO {

    private String usuari = "";
    private String action = "";
    private String metode = "";
    private String servlet = "";
    private String servidor = "";
    /**
     * Starts as a zero-length array. getParametres returns this same array, so a caller's writes
     * into it change this object.
     */
    private String[] parametres = new String[0];
    private String motiuExcepcio = "";

    public ErrorSICVO() {
    }

    public String getUsuari() { return usuari; }
    public void setUsuari(String usuari) { this.usuari = usuari; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getMetode() { return metode; }
    public void setMetode(String metode) { this.metode = metode; }
    public String getServlet() { return servlet; }
    public void setServlet(String servlet) { this.servlet = servlet; }
    public String getServidor() { return servidor; }
    public void setServidor(String servidor) { this.servidor = servidor; }
    public String[] getParametres() { return parametres; }
    /**
     * Stores the given array as it is; passing null replaces the empty default.
     */
    public void setParametres(String[] parametres) { this.parametres = parametres; }
    public String getMotiuExcepcio() { return motiuExcepcio; }
    public void setMotiuExcepcio(String motiuExcepcio) { this.motiuExcepcio = motiuExcepcio; }
}
