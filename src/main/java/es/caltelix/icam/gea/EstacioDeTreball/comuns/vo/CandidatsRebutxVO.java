/*
 * Value object holding a person's code and name in two public string fields, so callers may use
 * the fields directly or the getter and setter pairs, which add no checks.
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class CandidatsRebutxVO extends IcamBaseVo
{
    /**
     * Codi personal de la persona
     */
    public String codiPersona;
    /**
     * Nom de la persona
     */
    public String nom;
    
    
    public String getCodiPersona()
    {
        return codiPersona;
    }
    
    public void setCodiPersona(String codiPersona)
    {
        this.codiPersona = codiPersona;
    }
    
    public String getNom()
    {
        return nom;
    }
    
    /**
     * Stores the name as given, null or empty included.
     */
    public void setNom(String nom)
    {
        this.nom = nom;
    }
    
}
