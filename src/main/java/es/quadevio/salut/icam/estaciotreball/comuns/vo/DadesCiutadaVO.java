/*
 * Carries one citizen's identifiers, personal data, parent codes and annulment data, plus a second
 * group of name, document and organisation fields. All twenty fields are strings that start empty.
 * A getter therefore returns null only when a setter stored null. The class adds nothing to
 * IcamBaseVo except getters and setters.
 */
package es.quadevio.salut.icam.estaciotreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * A citizen found from the workstation.
 */
public class DadesCiutadaVO extends IcamBaseVo {
    /**
     * The empty-string defaults let callers call equals or length without a null check. Setters
     * store whatever they receive, null included.
     */
    private String nic = "";
    private String cip = "";
    private String nass = "";
    private String documentAdministratiu = "";
    /**
     * nombre and the nom, primerCognom and segonCognom fields below are independent. Filling one
     * group leaves the other empty.
     */
    private String nombre = "";
    private String sexo = "";
    /**
     * Dates are plain text; no format is imposed or checked.
     */
    private String dataNaixement = "";
    /**
     * cipPare and nicPare are plain strings with no link to cip or nic; setting one never changes
     * the others.
     */
    private String cipPare = "";
    private String nicPare = "";
    /**
     * dataAnulacio and usuariAnulacio are only stored. The class derives no state from them, so a
     * caller must read them itself.
     */
    private String dataAnulacio = "";
    private String usuariAnulacio = "";

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getNass() {
        return nass;
    }

    public void setNass(String nass) {
        this.nass = nass;
    }

    public String getDocumentAdministratiu() {
        return documentAdministratiu;
    }

    public void setDocumentAdministratiu(String documentAdministratiu) {
        this.documentAdministratiu = documentAdministratiu;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getDataNaixement() {
        return dataNaixement;
    }

    public void setDataNaixement(String dataNaixement) {
        this.dataNaixement = dataNaixement;
    }

    public String getCipPare() {
        return cipPare;
    }

    public void setCipPare(String cipPare) {
        this.cipPare = cipPare;
    }

    public String getNicPare() {
        return nicPare;
    }

    public void setNicPare(String nicPare) {
        this.nicPare = nicPare;
    }

    public String getDataAnulacio() {
        return dataAnulacio;
    }

    public void setDataAnulacio(String dataAnulacio) {
        this.dataAnulacio = dataAnulacio;
    }

    public String getUsuariAnulacio() {
        return usuariAnulacio;
    }

    public void setUsuariAnulacio(String usuariAnulacio) {
        this.usuariAnulacio = usuariAnulacio;
    }

    // Identity data that the MPI publication (rci.ciutadans.mpi.fhir.PacientFHIR) reads.
    private String nom = "";
    private String primerCognom = "";
    private String segonCognom = "";
    /**
     * The document type code and number are separate from documentAdministratiu above, and nothing
     * keeps the two consistent.
     */
    private String codiTipoDocumentoIdentif = "";
    private String numeroDocumentoIdentif = "";
    /**
     * getIEntreCognoms and setIEntreCognoms give the bean property name IEntreCognoms, not
     * iEntreCognoms. Bean introspection leaves the name capitalised when its first two letters are
     * upper case.
     */
    private String iEntreCognoms = "";
    /**
     * telefono is free text with no format check.
     */
    private String telefono = "";
    /**
     * The two organisation identifiers are stored separately; neither is derived from the other.
     */
    private String idOrgMPIAssig = "";
    private String idOrgMPITerri = "";

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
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

    public String getCodiTipoDocumentoIdentif() {
        return codiTipoDocumentoIdentif;
    }

    public void setCodiTipoDocumentoIdentif(String codiTipoDocumentoIdentif) {
        this.codiTipoDocumentoIdentif = codiTipoDocumentoIdentif;
    }

    public String getNumeroDocumentoIdentif() {
        return numeroDocumentoIdentif;
    }

    public void setNumeroDocumentoIdentif(String numeroDocumentoIdentif) {
        this.numeroDocumentoIdentif = numeroDocumentoIdentif;
    }

    public String getIEntreCognoms() {
        return iEntreCognoms;
    }

    public void setIEntreCognoms(String iEntreCognoms) {
        this.iEntreCognoms = iEntreCognoms;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getIdOrgMPIAssig() {
        return idOrgMPIAssig;
    }

    public void setIdOrgMPIAssig(String idOrgMPIAssig) {
        this.idOrgMPIAssig = idOrgMPIAssig;
    }

    public String getIdOrgMPITerri() {
        return idOrgMPITerri;
    }

    public void setIdOrgMPITerri(String idOrgMPITerri) {
        this.idOrgMPITerri = idOrgMPITerri;
    }
}
