/*
 * Carries the four criteria of the local citizen search. RcrCiutadaModelo.buscaCiutadanos adds a
 * SQL condition only for each criterion that is not empty after Nvl, and it ANDs them all.
 */
package es.caltelix.icam.garteria.recercaCiutada.comuns.vo;

import java.io.Serializable;

/** Search criteria of the local citizen search. */
public class RcrCiutadaVo implements Serializable {
    private String cipCiutada;
    private String nassCiutada;
    /**
     * Ignored by the search unless numeroDocument is also given.
     */
    private String tipusDocument;
    private String numeroDocument;

    public String getCipCiutada() {
        return cipCiutada;
    }

    public void setCipCiutada(String cipCiutada) {
        this.cipCiutada = cipCiutada;
    }

    public String getNassCiutada() {
        return nassCiutada;
    }

    public void setNassCiutada(String nassCiutada) {
        this.nassCiutada = nassCiutada;
    }

    public String getTipusDocument() {
        return tipusDocument;
    }

    public void setTipusDocument(String tipusDocument) {
        this.tipusDocument = tipusDocument;
    }

    public String getNumeroDocument() {
        return numeroDocument;
    }

    public void setNumeroDocument(String numeroDocument) {
        this.numeroDocument = numeroDocument;
    }
}
