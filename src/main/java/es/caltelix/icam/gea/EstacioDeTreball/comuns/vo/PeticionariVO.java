package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Pairs an expedient with its observacions. Fields are public, so direct writes skip the setters,
 * which add no checks in any case.
 */
public class PeticionariVO extends IcamBaseVo { 
    public String expedient;
    public String observacions;
    /**
     * @return the expedient
     */
    public String getExpedient() {
        return expedient;
    }
    /**
     * @param expedient the expedient to set
     */
    public void setExpedient(String expedient) {
        this.expedient = expedient;
    }
    /**
     * @return the observacions
     */
    public String getObservacions() {
        return observacions;
    }
    /**
     * @param observacions the observacions to set
     */
    public void setObservacions(String observacions) {
        this.observacions = observacions;
    }
    
    
}
