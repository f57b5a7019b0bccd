/*
 * Declares a value contract of paired getters and setters, one pair per property, with no other
 * behaviour; implementations decide storage and any validation.
 */
package garteria.serveis.ejb.interfaces;

public interface ICiudadanoVo {

    public String getCipCiutada();

    public void setCipCiutada(String cipCiutada);

    /**
     * This date property is typed as String, so its format is not fixed by this contract.
     */
    public String getDataNaixementCiutada();

    public void setDataNaixementCiutada(String dataNaixementCiutada);

    public String getGenere();

    public void setGenere(String genere);

    public String getNassCiutada();

    public void setNassCiutada(String nassCiutada);

    /**
     * The Nia and Nic properties are primitive int, unlike the others, so an implementation cannot
     * use null to mark an absent value.
     */
    public int getNiaCiutada();

    public void setNiaCiutada(int niaCiutada);

    public int getNicCiutada();

    public void setNicCiutada(int nicCiutada);

    public String getNomCiutada();

    public void setNomCiutada(String nomCiutada);

    public String getNumerodocumentoadministrativo();

    public void setNumerodocumentoadministrativo(String numerodocumentoadministrativo);

    public String getPrimerCognomCiutada();

    public void setPrimerCognomCiutada(String primerCognomCiutada);

    public String getSegonCognomCiutada();

    public void setSegonCognomCiutada(String segonCognomCiutada);

    public String getTipusDocAdministratiuCiutada();

    public void setTipusDocAdministratiuCiutada(String tipusDocAdministratiuCiutada);
    
    public String getCodiEntitatCotizacion();
    public void setCodiEntitatCotizacion(String codiEntitatCotizacion);

}
