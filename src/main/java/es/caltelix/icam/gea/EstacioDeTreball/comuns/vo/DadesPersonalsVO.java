/*
 * Carries five string identifiers with plain getters and setters and no logic;
 * CarpetesEstacioTreballAction.perCiutada hands a new instance, with the request, to omplir and
 * passes the result to consultaCarpetesPerCiutada.
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Identity data a citizen's folders are searched by.
 */
public class DadesPersonalsVO extends IcamBaseVo {
    /**
     * Every field starts as an empty string, so an unset identifier reads as "" rather than null;
     * the setters store whatever they receive, null included, without any check.
     */
    private String rciNic = "";
    private String ndid = "";
    private String tipusNdid = "";
    private String nass = "";
    private String cip = "";

    public String getRciNic() {
        return rciNic;
    }

    public void setRciNic(String rciNic) {
        this.rciNic = rciNic;
    }

    public String getNdid() {
        return ndid;
    }

    public void setNdid(String ndid) {
        this.ndid = ndid;
    }

    public String getTipusNdid() {
        return tipusNdid;
    }

    public void setTipusNdid(String tipusNdid) {
        this.tipusNdid = tipusNdid;
    }

    public String getNass() {
        return nass;
    }

    public void setNass(String nass) {
        this.nass = nass;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

}
