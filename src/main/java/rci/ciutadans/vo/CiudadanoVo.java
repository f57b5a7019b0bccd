/*
 * Holds one citizen's lookup data as a serializable bean: identifiers, names, birth date, gender,
 * an administrative document with its type, and affiliation data. Each getter and setter only
 * reads or stores its field, with no parsing or checks. The class also implements ICiudadanoVo, so
 * it can be passed wherever that interface is required.
 */
package rci.ciutadans.vo;

import java.io.Serializable;

import garteria.serveis.ejb.interfaces.ICiudadanoVo;

/** Search data of a citizen for the RCA, MPI and SNS lookups. */
public class CiudadanoVo implements Serializable, ICiudadanoVo {
    /**
     * String identifiers and names start as null and stay null until they are set.
     */
    private String cipCiutada;
    /**
     * Birth date is kept as text; no format is enforced here.
     */
    private String dataNaixementCiutada;
    private String genere;
    private String nassCiutada;
    /**
     * Primitive int, so an unset value reads as 0, not null. A 0 read back may mean the value was
     * never set.
     */
    private int niaCiutada;
    /**
     * Also a primitive int with default 0, unlike string identifiers such as cipCiutada or
     * nassCiutada.
     */
    private int nicCiutada;
    private String nomCiutada;
    /**
     * The document's kind is held separately in tipusDocAdministratiuCiutada, and nothing checks
     * that the two agree.
     */
    private String numerodocumentoadministrativo;
    private String primerCognomCiutada;
    private String segonCognomCiutada;
    private String tipusDocAdministratiuCiutada;
    /**
     * The affiliation fields are plain strings; no code list is applied to them.
     */
    private String codiEntitatCotizacion;
    private String tipusAfiliacio;

    public String getCipCiutada() {
        return cipCiutada;
    }

    public void setCipCiutada(String cipCiutada) {
        this.cipCiutada = cipCiutada;
    }

    public String getDataNaixementCiutada() {
        return dataNaixementCiutada;
    }

    public void setDataNaixementCiutada(String dataNaixementCiutada) {
        this.dataNaixementCiutada = dataNaixementCiutada;
    }

    public String getGenere() {
        return genere;
    }

    public void setGenere(String genere) {
        this.genere = genere;
    }

    public String getNassCiutada() {
        return nassCiutada;
    }

    public void setNassCiutada(String nassCiutada) {
        this.nassCiutada = nassCiutada;
    }

    public int getNiaCiutada() {
        return niaCiutada;
    }

    public void setNiaCiutada(int niaCiutada) {
        this.niaCiutada = niaCiutada;
    }

    public int getNicCiutada() {
        return nicCiutada;
    }

    public void setNicCiutada(int nicCiutada) {
        this.nicCiutada = nicCiutada;
    }

    public String getNomCiutada() {
        return nomCiutada;
    }

    public void setNomCiutada(String nomCiutada) {
        this.nomCiutada = nomCiutada;
    }

    public String getNumerodocumentoadministrativo() {
        return numerodocumentoadministrativo;
    }

    public void setNumerodocumentoadministrativo(String numerodocumentoadministrativo) {
        this.numerodocumentoadministrativo = numerodocumentoadministrativo;
    }

    public String getPrimerCognomCiutada() {
        return primerCognomCiutada;
    }

    public void setPrimerCognomCiutada(String primerCognomCiutada) {
        this.primerCognomCiutada = primerCognomCiutada;
    }

    public String getSegonCognomCiutada() {
        return segonCognomCiutada;
    }

    public void setSegonCognomCiutada(String segonCognomCiutada) {
        this.segonCognomCiutada = segonCognomCiutada;
    }

    public String getTipusDocAdministratiuCiutada() {
        return tipusDocAdministratiuCiutada;
    }

    public void setTipusDocAdministratiuCiutada(String tipusDocAdministratiuCiutada) {
        this.tipusDocAdministratiuCiutada = tipusDocAdministratiuCiutada;
    }

    public String getCodiEntitatCotizacion() {
        return codiEntitatCotizacion;
    }

    public void setCodiEntitatCotizacion(String codiEntitatCotizacion) {
        this.codiEntitatCotizacion = codiEntitatCotizacion;
    }

    public String getTipusAfiliacio() {
        return tipusAfiliacio;
    }

    public void setTipusAfiliacio(String tipusAfiliacio) {
        this.tipusAfiliacio = tipusAfiliacio;
    }
}
