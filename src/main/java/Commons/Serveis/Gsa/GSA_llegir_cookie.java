/*
 * Reads login values from the cookies of an HTTP request: user, application, profile, a
 * per-application profile, and a password that is decrypted through the database. The constructor
 * captures the cookie array and the connection. Each extract method scans every cookie, matches
 * its name without regard to letter case, stores the value in a field and returns that field. A
 * field stays null until some call finds a matching cookie.
 */
package Commons.Serveis.Gsa;

import java.sql.Connection;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class GSA_llegir_cookie {

    private String _strUser = null;
    private String _strPass = null;
    private String _strAplicacio = null;
    private String _strPerfil = null;
    private String _strNomPerfilAplicacio = null;
    private String _strPerfilAplicacio = null;
    private Cookie[] cookies;
    private Connection _connOracle = null;

    public GSA_llegir_cookie(
            HttpServletRequest request_,
            Connection connOracle_) {

        cookies = request_.getCookies();
        // Sense cookies la peticio retorna null
        if (cookies == null) {
            // An empty array lets every loop run zero times instead of failing, so each extract
            // method then returns null.
            cookies = new Cookie[0];
        }
        _connOracle = connOracle_;
    }

    public String extractUser() {
        for (int i = 0; i < cookies.length; i++) {
            // There is no break, so if several cookies match, the last one in the array wins.
            if ("USUARI".equals((cookies[i].getName()).toUpperCase())) {
                setUser((cookies[i]).getValue());
            }
        }
        return _strUser;
    }

    public String extractPassword() {

        String strPassword = null;

        // The user has to be known first, because getDecripted upper-cases it and sends it to the
        // database together with the encrypted value.
        if (getUser() == null) {
            extractUser();
        }

        for (int i = 0; i < cookies.length; i++) {
            if ("PASSWORD".equals((cookies[i].getName()).toUpperCase())) {
                strPassword = this.getDecripted(cookies[i].getValue());
                setPass(strPassword);
            }
        }
        return _strPass;
    }

    public String extractAplicacio() {
        for (int i = 0; i < cookies.length; i++) {
            if ("APLICACIO".equals((cookies[i].getName()).toUpperCase())) {
                setAplicacio((cookies[i]).getValue());
            }
        }
        return _strAplicacio;
    }

    public String extractPerfil() {
        for (int i = 0; i < cookies.length; i++) {
            if ("PERFIL".equals((cookies[i].getName()).toUpperCase())) {
                setPerfil((cookies[i]).getValue());
            }
        }
        return _strPerfil;
    }

    /**
     * The result field is never reset, so a name with no matching cookie returns the value found
     * earlier on this object for another application. For example, "abc" looks for a cookie named
     * CK_ABC_PERFIL. Because the name is built inside the loop, a null name throws
     * NullPointerException only when there is at least one cookie.
     */
    public String extractPerfilAplicacio(String _strApli) {
        for (int i = 0; i < cookies.length; i++) {
            _strNomPerfilAplicacio = "CK_" + _strApli.toUpperCase() + "_PERFIL";
            if (_strNomPerfilAplicacio.equals((cookies[i].getName()).toUpperCase())) {
                setPerfilAplicacio((cookies[i]).getValue());
            }
        }
        return _strPerfilAplicacio;
    }

    private String getUser() {
        return _strUser;
    }

    private void setUser(String strUser_) {
        _strUser = strUser_;
    }

    private void setPass(String strPass_) {
        _strPass = strPass_;
    }

    private void setAplicacio(String strAplicacio_) {
        _strAplicacio = strAplicacio_;
    }

    private String getDecripted(String encriptedPass) {
        String strReturnVar = null;

        // Any failure is printed and swallowed, including getUser() being null because there is no
        // user cookie. In that case the stored password becomes null instead of an exception
        // reaching the caller.
        try {
            GSA_CridaF_desencripta Crida = new GSA_CridaF_desencripta();
            // Both the user and the cookie value are upper-cased before they reach the database
            // function.
            strReturnVar = Crida.cridaF_desencripta(_connOracle, getUser().toUpperCase(), encriptedPass.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strReturnVar;
    }

    private void setPerfil(String strPerfil_) {
        _strPerfil = strPerfil_;
    }

    private void setPerfilAplicacio(String strPerfilAplicacio_) {
        _strPerfilAplicacio = strPerfilAplicacio_;
    }
}
