/*
 * Holds a raw list with a name for it, reached only through plain accessors.
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import java.util.List;

public class LlistaDocumentsVO {
    /**
     * Raw List, so element types go unchecked; the setter keeps the caller's reference, not a
     * copy.
     */
    private List llistaDocuments;
    private String nomLlista;
    
    public LlistaDocumentsVO(){
        super();
    }

    public List getLlistaDocuments() {
        return llistaDocuments;
    }

    public void setLlistaDocuments(List llistaDocuments) {
        this.llistaDocuments = llistaDocuments;
    }

    public String getNomLlista() {
        return nomLlista;
    }

    public void setNomLlista(String nomLlista) {
        this.nomLlista = nomLlista;
    }
}
