package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.MetataulasGPV;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class GsaPortal {

    // VARIABLES
    private IcamLogger icamLog = IcamLogger.getInstance(this.getClass());

    private HttpServletRequest rq = null;

    /** Constructor
     * @param request_ HttpServletRequest
     */
    public GsaPortal(HttpServletRequest request_) {
        rq = request_;
    }

    /**
     * Retorna el valor de la cookie indicada, o una cadena buida si no existeix.
     * @param String strCookieName_
     * @return String
     */
    private String getCookie(String strCookieName_) {
        Cookie[] cookies = rq.getCookies();
        boolean bFound = false;
        String strVal = "";
        int i = 0;
        if (cookies != null) {
            for (i = 0; !bFound && i < cookies.length; i++) {
                bFound = cookies[i].getName().equalsIgnoreCase(strCookieName_);
                if (bFound)
                    strVal = cookies[i].getValue();
            }
        }
        return strVal;
    }

    /**
     * Retornem el paràmetre d'inicialització indicat de la configuració del servlet
     * @param String clau_
     * @return String
     */
    private String getParams(ServletConfig config_, String clau_) {
        return config_.getInitParameter(clau_);
    }

    /**
     * Recupera les dades de usuari del Portal i les guarda a la classe GsaBeans
     * @param ServletConfig Paràmetres de configuració del servlet
     * @return GsaBeans instanciat
     */
    public GsaBeans getGsaBean(ServletConfig config_, Connection con) {
        GsaBeans gsaBean = new GsaBeans();
        gsaBean.setAplicacio(getCookie("Aplicacio"));
        gsaBean.setUsuari(getCookie("Usuari"));
        gsaBean.setPassword(getCookie("Password"));
        gsaBean.setPerfil(getCookie("Perfil"));
        gsaBean.setNode(getParams(config_, "NODE"));
        gsaBean.setEntorn(getParams(config_, "ENTORN"));
        gsaBean.setUsuariProp(getParams(config_, "USUARI"));
        gsaBean.setPasswordProp(getParams(config_, "PASSWORD"));
        icamLog.debug("RECUPERANT COOKIES PORTAL___________________________________");
        icamLog.debug("GSA Bean recuperat: " + gsaBean.toString());
        return gsaBean;
    }

    public GsaBeans getGsaBean(Connection con) throws Exception {
        GsaBeans gsaBean = new GsaBeans();
        gsaBean.setNode(MetataulasGPV.getNode(con));
        gsaBean.setEntorn(MetataulasGPV.getEntorn(con));
        gsaBean.setAplicacio(getCookie("Aplicacio").toUpperCase());
        gsaBean.setUsuari(getCookie("Usuari").toUpperCase());
        gsaBean.setPassword(getCookie("Password").toUpperCase());
        gsaBean.setPerfil(getCookie("Perfil").toUpperCase());
        icamLog.debug("RECUPERANT COOKIES PORTAL___________________________________");
        icamLog.debug("GSA Bean recuperat: " + gsaBean.toString());
        Cookie[] cookies = rq.getCookies();
        Cookie c = null;
        StringBuffer sb = new StringBuffer();
        if (cookies != null) {
            for (int k = 0; k < cookies.length; k++) {
                c = cookies[k];
                sb.append("cookie: ");
                sb.append("name=").append(c.getName()).append(",");
                sb.append("value=").append(c.getName().equalsIgnoreCase("Password") ? "****" : c.getValue());
                icamLog.debug(sb.toString());
            }
        }
        // Si el Portal no envia el codi d'usuari, llancem una excepció
        if (gsaBean.getUsuari().equals("")) {
            throw new Exception ("No se informo el usuario");
        }

        return gsaBean;
    }

    /* Control d'Accés ICAM */

    public boolean controlAccessICAM(Connection conn_, String usuari, HttpServletRequest request) {

        boolean bIsRangeIP = true;
        String ipAddress = "";

        /*
         * [geaac0500.inici] Control d'accés a l'ICAM: si l'indicador de restricció d'accés està actiu i l'usuari és ICAM
         * sense excepció, es valida que l'adreça IP estigui dins d'algun dels rangs d'adreces IP informats
         */
        try {

            // Recuperar indicador d'accés de l'aplicació
            String sAccAppInd = MetaTaulas.getAcc_App_Ind(conn_);
            icamLog.debug("[geaac0500.inici] Indicador Accés APP ICAM: "+sAccAppInd);
            if ( (sAccAppInd.trim()).equalsIgnoreCase("true") ) {
                RecuperarDadesUsuari oRecuperarDadesUsuari = new RecuperarDadesUsuari();
                boolean bEsUsuariICAM = oRecuperarDadesUsuari.usuariICAM(usuari);
                boolean teExcepcio = MetaTaulas.teExcepcioAcces(conn_, usuari);

                icamLog.debug("[geaac0500.inici] És usuari ICAM?: "+bEsUsuariICAM);
                if ( bEsUsuariICAM && !teExcepcio ) {

                    bIsRangeIP = false;
                    ipAddress = request.getRemoteAddr();

                    icamLog.debug("[geaac0500.inici] Adreça IP identificada: "+ipAddress);

             /* Recuperar Llindars inicials i finals
                 *  Es poden tenir diversos rangs informats i es valida cadascun d'ells
                 */
                    Vector vAccAppRngIPLo = MetaTaulas.getAcc_App_RngIpLo(conn_);
                    icamLog.debug("[geaac0500.inici] Rang IP Llindar inicial: "+vAccAppRngIPLo);

                    Vector vAccAppRngIPHi = MetaTaulas.getAcc_App_RngIpHi(conn_);
                    icamLog.debug("[geaac0500.inici] Rang IP Llindar final: "+vAccAppRngIPHi);

                    // Identificar rang IP
                    long lIp = ipToLong(InetAddress.getByName(ipAddress));
                    for (int i=0; (i < vAccAppRngIPLo.size()) && (i < vAccAppRngIPHi.size()); i++) {

                        long lIPLo =  ipToLong(InetAddress.getByName((String)vAccAppRngIPLo.get(i)));
                        long lIPHi =  ipToLong(InetAddress.getByName((String)vAccAppRngIPHi.get(i)));

                        if (lIp >= lIPLo && lIp <= lIPHi) {
                            bIsRangeIP = true;
                            break;
                        } else {
                            icamLog.debug("[geaac0500.inici] IP està en el rang?: "+bIsRangeIP);
                        }
                    }
                }
            }

        } catch (Exception e) {
            icamLog.error("[GsaPortal.controlAccessICAM] Adreça IP, Exception: "+e.getMessage(), e);
            bIsRangeIP = false;
        }

        return bIsRangeIP;
    }

    private long ipToLong(InetAddress  ip) {

        byte[] octets = ip.getAddress();
        long result = 0;
        for (int i = 0; i < octets.length; i++) {
            result <<= 8;
            result |= octets[i] & 0xff;
        }
        return result;

    }
}
