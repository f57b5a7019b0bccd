/*
 * Carries a citizen's identity and the data of a permanent incapacity proposal as strings,
 * together with three value and label option lists filled when the form is built. The constructor
 * asks SelectHelperMgr for the three lists by name and files each returned pair under the matching
 * list, after a blank first option. copiarPropiedades prefills the identity fields from a citizen
 * record, while the proposal fields are left to their setters. The form extends IcamActionForm.
 */
package es.caltelix.icam.gea.incapacitatPermanent.presentacio.forms;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.presentacion.forms.IcamActionForm;
import es.caltelix.icam.gea.comuns.negoci.SelectHelperMgr;
import es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo.CiutadaGpvVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The string fields are package-private and start null; only the three option lists get initial
 * values, which the constructor then fills.
 */
public class RcrIncapacitatPermanentForm  extends IcamActionForm {
  String cognomsCiutada;
  String nicFusionado;
  String codiCiutada;
  String nombre;
  String sexo;
  String edad;
  String telefono;
  String situacion;
  String cip;
  String nass;
  String tipoDocumentoIdentif;
  String codiTipoDocumentoIdentif;
  String numeroDocumentoIdentif;
  String nic;
  String dataAlta;
  String motiuAlta;
  String nom;
  String primerCognom;
  String segonCognom;
  String dataNaixement;
  String iEntreCognoms;
  String baixaIT;
  String altaIT;
  String grau;
  String resolucio;
  String altaProposta;
  String numExpedientPet;
  String dataResolucio;
  String professio;
  String limitacionsDiagnostic;
  /**
   * Created inline, so the lists already exist when the constructor body adds to them; replacing a
   * list through its setter drops those entries.
   */
  private Collection llistaValorsDeGrau = new ArrayList();
  private Collection llistaValorsDeResolucio = new ArrayList();
  private Collection llistaAltaProposta = new ArrayList();
  
  /**
   * Fills the three option lists on every construction, so each new form makes one lookup call to
   * SelectHelperMgr.
   */
  public RcrIncapacitatPermanentForm(){
    SelectHelperMgr objecteMgr = new SelectHelperMgr();
    LinkedList collections = new LinkedList();
    HashMap hmresult = new HashMap();
    HashMap hmValores = null;
    String value = null;
    String label = null;
    
    // These names are both the keys sent to rellenarMetaTaulas and the keys matched in the loop
    // below, so a rename must change both places together.
    collections.add("llistaValorsDeGrau");
    collections.add("llistaValorsDeResolucio");
    collections.add("llistaAltaProposta");
    
    // The blank option is added first so it heads each list, ahead of the looked-up values.
    llistaValorsDeGrau.add(new optionItem("", ""));
    llistaValorsDeResolucio.add(new optionItem("", ""));
    llistaAltaProposta.add(new optionItem("", ""));
    
    try {
      // Expected to map each requested name to a map of value to label; the casts below throw
      // ClassCastException if other types come back.
      hmresult = objecteMgr.rellenarMetaTaulas(collections);
      
      Iterator it = hmresult.keySet().iterator();
      while (it.hasNext()) {
        String tabla = (String) it.next();
        hmValores = (HashMap) hmresult.get(tabla);
        
        // Options after the blank one follow the iteration order of the inner map.
        Iterator it2 = hmValores.keySet().iterator();
        while(it2.hasNext()){
          value = (String)it2.next();
          label = (String)hmValores.get(value);
          
          // Names are compared without regard to case, and a returned name that matches none of
          // the three is skipped.
          if(tabla.equalsIgnoreCase("llistaValorsDeGrau")){
            llistaValorsDeGrau.add(new optionItem(value, label));
          }else if(tabla.equalsIgnoreCase("llistaValorsDeResolucio")){
            llistaValorsDeResolucio.add(new optionItem(value, label));
          }else if(tabla.equalsIgnoreCase("llistaAltaProposta")){
            llistaAltaProposta.add(new optionItem(value, label));
          }
          
        }
      }
    } catch (IcamModelException e) {
      // Only rellenarMetaTaulas throws this checked exception, and it does so before anything is
      // added, so on failure each list holds just its blank option and construction still
      // completes.
      log.error("Error recuperando metataulas" + e);
    }
  }
  
  public String getCip() {
    return cip;
  }
  public void setCip(String cip) {
    this.cip = cip;
  }
  public String getCodiCiutada() {
    return codiCiutada;
  }
  public void setCodiCiutada(String codiCiutada) {
    this.codiCiutada = codiCiutada;
  }
  public String getCodiTipoDocumentoIdentif() {
    return codiTipoDocumentoIdentif;
  }
  public void setCodiTipoDocumentoIdentif(String codiTipoDocumentoIdentif) {
    this.codiTipoDocumentoIdentif = codiTipoDocumentoIdentif;
  }
  public String getCognomsCiutada() {
    return cognomsCiutada;
  }
  public void setCognomsCiutada(String cognomsCiutada) {
    this.cognomsCiutada = cognomsCiutada;
  }
  public String getDataAlta() {
    return dataAlta;
  }
  public void setDataAlta(String dataAlta) {
    this.dataAlta = dataAlta;
  }
  public String getDataNaixement() {
    return dataNaixement;
  }
  public void setDataNaixement(String dataNaixement) {
    this.dataNaixement = dataNaixement;
  }
  public String getEdad() {
    return edad;
  }
  public void setEdad(String edad) {
    this.edad = edad;
  }
  /**
   * Under JavaBeans naming this getter and setter expose the property as IEntreCognoms, because a
   * name whose first two letters are capitals is not decapitalized.
   */
  public String getIEntreCognoms() {
    return iEntreCognoms;
  }
  public void setIEntreCognoms(String entreCognoms) {
    iEntreCognoms = entreCognoms;
  }
  public String getMotiuAlta() {
    return motiuAlta;
  }
  public void setMotiuAlta(String motiuAlta) {
    this.motiuAlta = motiuAlta;
  }
  public String getNass() {
    return nass;
  }
  public void setNass(String nass) {
    this.nass = nass;
  }
  public String getNic() {
    return nic;
  }
  public void setNic(String nic) {
    this.nic = nic;
  }
  public String getNicFusionado() {
    return nicFusionado;
  }
  public void setNicFusionado(String nicFusionado) {
    this.nicFusionado = nicFusionado;
  }
  public String getNombre() {
    return nombre;
  }
  public void setNombre(String nombre) {
    this.nombre = nombre;
  }
  public String getNumeroDocumentoIdentif() {
    return numeroDocumentoIdentif;
  }
  public void setNumeroDocumentoIdentif(String numeroDocumentoIdentif) {
    this.numeroDocumentoIdentif = numeroDocumentoIdentif;
  }
  public String getPrimerCognom() {
    return primerCognom;
  }
  public void setPrimerCognom(String primerCognom) {
    this.primerCognom = primerCognom;
  }
  public String getSegonCognom() {
    return segonCognom;
  }
  public void setSegonCognom(String segonCognom) {
    this.segonCognom = segonCognom;
  }
  public String getSexo() {
    return sexo;
  }
  public void setSexo(String sexo) {
    this.sexo = sexo;
  }
  public String getSituacion() {
    return situacion;
  }
  public void setSituacion(String situacion) {
    this.situacion = situacion;
  }
  public String getTelefono() {
    return telefono;
  }
  public void setTelefono(String telefono) {
    this.telefono = telefono;
  }
  public String getTipoDocumentoIdentif() {
    return tipoDocumentoIdentif;
  }
  public void setTipoDocumentoIdentif(String tipoDocumentoIdentif) {
    this.tipoDocumentoIdentif = tipoDocumentoIdentif;
  }
  
  /**
   * Copies six identity fields from a citizen record: document type code and number, nic, name and
   * both surnames. These are the same six that the model binds as slots 3 to 8. Every other field,
   * including tipoDocumentoIdentif and the proposal data, keeps its current value.
   */
  public void copiarPropiedades(CiutadaGpvVo ciutada){
    
    setCodiTipoDocumentoIdentif(ciutada.getCodiTipoDocumentoIdentif());
    setNumeroDocumentoIdentif(ciutada.getNumeroDocumentoIdentif());
    setNic(ciutada.getNic());
    setNom(ciutada.getNom());
    setPrimerCognom(ciutada.getPrimerCognom());
    setSegonCognom(ciutada.getSegonCognom());
  }

  public String getAltaIT() {
    return altaIT;
  }

  public void setAltaIT(String altaIT) {
    this.altaIT = altaIT;
  }

  public String getAltaProposta() {
    return altaProposta;
  }

  public void setAltaProposta(String altaProposta) {
    this.altaProposta = altaProposta;
  }

  public String getBaixaIT() {
    return baixaIT;
  }

  public void setBaixaIT(String baixaIT) {
    this.baixaIT = baixaIT;
  }

  public String getDataResolucio() {
    return dataResolucio;
  }

  public void setDataResolucio(String dataResolucio) {
    this.dataResolucio = dataResolucio;
  }

  public String getGrau() {
    return grau;
  }

  public void setGrau(String grau) {
    this.grau = grau;
  }

  public String getLimitacionsDiagnostic() {
    return limitacionsDiagnostic;
  }

  public void setLimitacionsDiagnostic(String limitacionsDiagnostic) {
    this.limitacionsDiagnostic = limitacionsDiagnostic;
  }

  public String getNumExpedientPet() {
    return numExpedientPet;
  }

  public void setNumExpedientPet(String numExpedientPet) {
    this.numExpedientPet = numExpedientPet;
  }

  public String getProfessio() {
    return professio;
  }

  public void setProfessio(String professio) {
    this.professio = professio;
  }

  public String getResolucio() {
    return resolucio;
  }

  public void setResolucio(String resolucio) {
    this.resolucio = resolucio;
  }

  public Collection getLlistaValorsDeGrau() {
    return llistaValorsDeGrau;
  }

  /**
   * Replaces the whole list, including the blank first option the constructor added.
   */
  public void setLlistaValorsDeGrau(Collection llistaValorsDeGrau) {
    this.llistaValorsDeGrau = llistaValorsDeGrau;
  }

  public Collection getLlistaValorsDeResolucio() {
    return llistaValorsDeResolucio;
  }

  public void setLlistaValorsDeResolucio(Collection llistaValorsDeResolucio) {
    this.llistaValorsDeResolucio = llistaValorsDeResolucio;
  }

  public Collection getLlistaAltaProposta() {
    return llistaAltaProposta;
  }

  public void setLlistaAltaProposta(Collection llistaAltaProposta) {
    this.llistaAltaProposta = llistaAltaProposta;
  }

  public String getNom() {
    return nom;
  }

  public void setNom(String nom) {
    this.nom = nom;
  }
}
