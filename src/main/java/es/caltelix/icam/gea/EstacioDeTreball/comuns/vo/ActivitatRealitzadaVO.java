package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * VO de els apuntes de una activitad realitzada
 * Donde se guarda la informaci&oacute; necesaria para las tablas
 * GAR_APUNTES_ACTIVIDAD,GAR_RUTAS_PASO_ACTIVIDAD,GAR_RUTAS_ACTIVIDAD y GAR_APUNTES_RUTAS_ACTIVIDAD
 * Es utilizado para guardar los datos en la base de datos
 * 
 */
public class ActivitatRealitzadaVO extends IcamBaseVo
{
    /**
     * Codigo de la entrada en el apartado de apuntes de la actividad de la visita preanestesia 
     */
    public String apr_niap;
    
    /**
     * expediente de la visita
     */
    public String expedient;
    
    /**
     * id ciudadano
     */
    public String idCiutada;
    
    /**
     * numero del paso de la RPI en el caso que sea una visita de preanestesia
     */
    public String rpi_cper;
    
    /**
     * unitat funcional del empleado
     */
    public String ufu;
    
    /**
     * Has no description; like the other fields it is public, so it can be read or set directly as
     * well as through its accessors.
     */
    public String rac_nira;

    public String getApr_niap() {
        return apr_niap;
    }

    /**
     * Setters store the value as given. No check is made for null or empty strings, and every
     * value is kept as text.
     */
    public void setApr_niap(String apr_niap) {
        this.apr_niap = apr_niap;
    }

    public String getExpedient() {
        return expedient;
    }

    public void setExpedient(String expedient) {
        this.expedient = expedient;
    }

    public String getIdCiutada() {
        return idCiutada;
    }

    public void setIdCiutada(String idCiutada) {
        this.idCiutada = idCiutada;
    }

    public String getRpi_cper() {
        return rpi_cper;
    }

    public void setRpi_cper(String rpi_cper) {
        this.rpi_cper = rpi_cper;
    }

    public String getUfu() {
        return ufu;
    }

    public void setUfu(String ufu) {
        this.ufu = ufu;
    }

    public String getRac_nira() {
        return rac_nira;
    }

    public void setRac_nira(String rac_nira) {
        this.rac_nira = rac_nira;
    }
}
