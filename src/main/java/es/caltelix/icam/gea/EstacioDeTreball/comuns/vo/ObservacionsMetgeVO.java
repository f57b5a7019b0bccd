package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Holds observacionsMetge text together with the expedient and idDocument it belongs to. Fields
 * are public, and the accessors add no checks, so null or empty text is stored as given.
 */
public class ObservacionsMetgeVO extends IcamBaseVo { 
    public String expedient;
    public String observacionsMetge;
    public String idDocument;

    /**
     * @return the idDocument
     */
    public String getIdDocument() {
        return idDocument;
    }
    /**
     * @param idDocument the idDocument to set
     */
    public void setIdDocument(String idDocument) {
        this.idDocument = idDocument;
    }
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
     * @return the observacionsMetge
     */
    public String getObservacionsMetge() {
        return observacionsMetge;
    }
    /**
     * @param observacionsMetge the observacionsMetge to set
     */
    public void setObservacionsMetge(String observacionsMetge) {
        this.observacionsMetge = observacionsMetge;
    }

    /**
     * Only delegates to IcamBaseVo, leaving all three fields null.
     */
    public ObservacionsMetgeVO() {
        super();
    }
}
