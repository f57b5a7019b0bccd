/*
 * Carries a set of values about one citizen and case as plain strings, so that what an
 * RcrIncapacitatPermanentForm holds can be passed on as a single object. Each of the thirty-four
 * fields has a getter and a setter that only read or assign it, with no checks or conversion.
 * copiarPropiedades fills thirty of them in one pass by pairing each form getter with the matching
 * setter here. The diagnostic code and description, numSequencial and usuari are left out of that
 * copy and must be set separately.
 */
package es.caltelix.icam.gea.incapacitatPermanent.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;
import es.caltelix.icam.gea.incapacitatPermanent.presentacio.forms.RcrIncapacitatPermanentForm;

/**
 * Clase que almacena los campos necesarios para la gestión de la incapacidad permanente
 */
public class IncapacitatPermanentVo extends IcamBaseVo {

    /**
     * Every field is package-private with no initial value, so each starts as null, and classes in
     * the same package can read or write it without going through the accessors. Dates, age and
     * codes are all kept as text and nothing here parses or validates them, so an age of "45"
     * stays the string "45".
     */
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

    /**
     * nic and nicFusionado are independent: copiarPropiedades copies each from its own form
     * getter, and nothing keeps them in step.
     */
    String nic;

    String dataAlta;

    String motiuAlta;

    /**
     * nom is kept apart from nombre, and primerCognom and segonCognom apart from cognomsCiutada;
     * each is copied from its own getter, and none is built from the others.
     */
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
     * codiDiagnostic, descDiagnostic, numSequencial and usuari are not filled by
     * copiarPropiedades, so after a copy they still hold whatever was set before, or null on a
     * fresh instance.
     */
    String codiDiagnostic;

    String descDiagnostic;

    String numSequencial;

    String usuari;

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

    public String getDataResolucio() {
        return dataResolucio;
    }

    public void setDataResolucio(String dataResolucio) {
        this.dataResolucio = dataResolucio;
    }

    public String getEdad() {
        return edad;
    }

    public void setEdad(String edad) {
        this.edad = edad;
    }

    public String getGrau() {
        return grau;
    }

    public void setGrau(String grau) {
        this.grau = grau;
    }

    /**
     * Because the name after "get" starts with two capitals, JavaBeans introspection keeps the
     * property name as IEntreCognoms, not iEntreCognoms, so bean-based copying or page expressions
     * must use that spelling.
     */
    public String getIEntreCognoms() {
        return iEntreCognoms;
    }

    /**
     * The parameter name differs from the field, which is why the bare assignment reaches the
     * field; naming the parameter iEntreCognoms without adding "this." would make it assign the
     * parameter to itself.
     */
    public void setIEntreCognoms(String entreCognoms) {
        iEntreCognoms = entreCognoms;
    }

    public String getLimitacionsDiagnostic() {
        return limitacionsDiagnostic;
    }

    public void setLimitacionsDiagnostic(String limitacionsDiagnostic) {
        this.limitacionsDiagnostic = limitacionsDiagnostic;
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
     * Copies thirty values from the given form into this object by pairing each form getter with
     * the setter of the same name; each setter only assigns, so the order of the calls does not
     * matter. Values are taken as they stand, including null or empty strings, and replace
     * whatever this object held. A null formulario throws NullPointerException on the first call,
     * before any field is changed. A form field added later is not copied until a line for it is
     * added here.
     */
    public void copiarPropiedades(RcrIncapacitatPermanentForm formulario) {
        this.setCognomsCiutada(formulario.getCognomsCiutada());
        this.setNicFusionado(formulario.getNicFusionado());
        this.setCodiCiutada(formulario.getCodiCiutada());
        this.setNombre(formulario.getNombre());
        this.setSexo(formulario.getSexo());
        this.setEdad(formulario.getEdad());
        this.setTelefono(formulario.getTelefono());
        this.setSituacion(formulario.getSituacion());
        this.setCip(formulario.getCip());
        this.setNass(formulario.getNass());
        this.setTipoDocumentoIdentif(formulario.getTipoDocumentoIdentif());
        this.setCodiTipoDocumentoIdentif(formulario.getCodiTipoDocumentoIdentif());
        this.setNumeroDocumentoIdentif(formulario.getNumeroDocumentoIdentif());
        this.setNic(formulario.getNic());
        this.setDataAlta(formulario.getDataAlta());
        this.setMotiuAlta(formulario.getMotiuAlta());
        this.setNom(formulario.getNom());
        this.setPrimerCognom(formulario.getPrimerCognom());
        this.setSegonCognom(formulario.getSegonCognom());
        this.setDataNaixement(formulario.getDataNaixement());
        this.setIEntreCognoms(formulario.getIEntreCognoms());
        this.setBaixaIT(formulario.getBaixaIT());
        this.setAltaIT(formulario.getAltaIT());
        this.setGrau(formulario.getGrau());
        this.setResolucio(formulario.getResolucio());
        this.setAltaProposta(formulario.getAltaProposta());
        this.setNumExpedientPet(formulario.getNumExpedientPet());
        this.setDataResolucio(formulario.getDataResolucio());
        this.setProfessio(formulario.getProfessio());
        // The copy stops here: the fields held only by this class keep their earlier values, so
        // reusing one instance for another form can carry over a diagnostic or usuari from the
        // previous use.
        this.setLimitacionsDiagnostic(formulario.getLimitacionsDiagnostic());
    }

    public String getNumExpedientPet() {
        return numExpedientPet;
    }

    public void setNumExpedientPet(String numExpedientPet) {
        this.numExpedientPet = numExpedientPet;
    }

    /**
     * Returns null unless setUsuari has been called, since neither the declaration nor
     * copiarPropiedades gives usuari a value.
     */
    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    /**
     * @return Returns the codiDiagnostic.
     */
    public String getCodiDiagnostic() {
        return codiDiagnostic;
    }

    /**
     * @param codiDiagnostic
     *            The codiDiagnostic to set.
     */
    public void setCodiDiagnostic(String codiDiagnostic) {
        this.codiDiagnostic = codiDiagnostic;
    }

    /**
     * @return Returns the descDiagnostic.
     */
    public String getDescDiagnostic() {
        return descDiagnostic;
    }

    /**
     * @param descDiagnostic
     *            The descDiagnostic to set.
     */
    public void setDescDiagnostic(String descDiagnostic) {
        this.descDiagnostic = descDiagnostic;
    }

    /**
     * @return Returns the numSequencial.
     */
    public String getNumSequencial() {
        // Held as text, so any ordering by String comparison puts "10" before "9"; callers that
        // need numeric order must convert the value first.
        return numSequencial;
    }

    /**
     * @param numSequencial
     *            The numSequencial to set.
     */
    public void setNumSequencial(String numSequencial) {
        this.numSequencial = numSequencial;
    }

}
