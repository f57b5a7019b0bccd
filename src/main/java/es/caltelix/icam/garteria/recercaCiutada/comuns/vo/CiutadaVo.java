/*
 * Holds one local citizen as plain strings, with a getter and a setter per field and no logic.
 * RcrCiutadaModelo.consulta builds one per result row, and CiutadaAction reads its NIC, CIP, NASS,
 * document and CUP fields to compare them with new or RCA data. Every field is a String, so dates
 * arrive as text, and a null value means the column was null.
 */
package es.caltelix.icam.garteria.recercaCiutada.comuns.vo;

import java.io.Serializable;

/** A local (RCI) citizen as the citizen search returns it. */
public class CiutadaVo implements Serializable {
    /**
     * RCI_NIC, the key CiutadaAction uses when it writes new SICTBCRC and SICTBNCI rows for this
     * citizen.
     */
    private String nic;
    private String nom;
    private String primerCognom;
    private String segonCognom;
    private String sexo;
    /**
     * Birth date as DD/MM/YYYY text, produced by TO_CHAR in the query, e.g. 05/03/1980.
     */
    private String dataNaixement;
    private String telefono;
    /**
     * CIP of the SICTBCRC row with the citizen's greatest CRC_DENR; if several rows share that
     * date, MAX keeps the greatest CIP. CiutadaAction compares it with the confirmed CIP before
     * adding a row.
     */
    private String cip;
    /**
     * NIA, picked by the same latest-CRC_DENR rule as the CIP.
     */
    private String nia;
    /**
     * Greatest NAS_NASS among the citizen's SICTBNCI rows whose NCI_DBL is null; null when there
     * is none.
     */
    private String nass;
    /**
     * Both this field and tipoDocumentoIdentif are filled from the same RCI_TDI column, so after a
     * search they hold the same code.
     */
    private String codiTipoDocumentoIdentif;
    private String tipoDocumentoIdentif;
    private String numeroDocumentoIdentif;
    /**
     * CUP_ASS and CUP_ADO come from RCI_CUP_ASS and RCI_CUP_ADO; CiutadaAction.regularitza
     * compares them, through Nvl, with the RCA's values.
     */
    private String CUP_ASS;
    private String CUP_ADO;
    private String postIt1;
    private String postIt2;
    private String postIt3;
    private String postIt5;

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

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

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getNia() {
        return nia;
    }

    public void setNia(String nia) {
        this.nia = nia;
    }

    public String getNass() {
        return nass;
    }

    public void setNass(String nass) {
        this.nass = nass;
    }

    public String getCodiTipoDocumentoIdentif() {
        return codiTipoDocumentoIdentif;
    }

    public void setCodiTipoDocumentoIdentif(String codiTipoDocumentoIdentif) {
        this.codiTipoDocumentoIdentif = codiTipoDocumentoIdentif;
    }

    public String getTipoDocumentoIdentif() {
        return tipoDocumentoIdentif;
    }

    public void setTipoDocumentoIdentif(String tipoDocumentoIdentif) {
        this.tipoDocumentoIdentif = tipoDocumentoIdentif;
    }

    public String getNumeroDocumentoIdentif() {
        return numeroDocumentoIdentif;
    }

    public void setNumeroDocumentoIdentif(String numeroDocumentoIdentif) {
        this.numeroDocumentoIdentif = numeroDocumentoIdentif;
    }

    public String getCUP_ASS() {
        return CUP_ASS;
    }

    public void setCUP_ASS(String CUP_ASS) {
        this.CUP_ASS = CUP_ASS;
    }

    public String getCUP_ADO() {
        return CUP_ADO;
    }

    public void setCUP_ADO(String CUP_ADO) {
        this.CUP_ADO = CUP_ADO;
    }

    public String getPostIt1() {
        return postIt1;
    }

    public void setPostIt1(String postIt1) {
        this.postIt1 = postIt1;
    }

    public String getPostIt2() {
        return postIt2;
    }

    public void setPostIt2(String postIt2) {
        this.postIt2 = postIt2;
    }

    public String getPostIt3() {
        return postIt3;
    }

    public void setPostIt3(String postIt3) {
        this.postIt3 = postIt3;
    }

    public String getPostIt5() {
        return postIt5;
    }

    public void setPostIt5(String postIt5) {
        this.postIt5 = postIt5;
    }
}
