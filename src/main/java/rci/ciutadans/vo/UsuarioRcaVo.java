/*
 * Holds four strings that make up the user credentials for an RCA search, each null until set. The
 * class is Serializable and has only plain getters and setters.
 */
package rci.ciutadans.vo;

import java.io.Serializable;

/** Credentials of the user on whose behalf the RCA is searched. */
public class UsuarioRcaVo implements Serializable {
    private String usuario;
    /**
     * Kept as a plain String and returned unchanged by getClave.
     */
    private String clave;
    private String org;
    private String cup;

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getCup() {
        return cup;
    }

    public void setCup(String cup) {
        this.cup = cup;
    }
}
