package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Row holder for one record with forty string columns. Each column has a private field, a getter,
 * a setter and a put in rowAt. Adding a column takes all four edits: a field left out of rowAt is
 * simply absent from the returned map.
 */
public class Atsictbanu extends AtTabla {

    /**
     * Every field starts as the empty string. A fresh instance therefore gives forty empty values
     * from rowAt rather than nulls, and rowAt can run before any setter is called.
     */
    private String _stranu_nsre = "";
    private String _stranu_cer = "";
    private String _stranu_dsy = "";
    private String _stranu_est = "";
    private String _stranu_mot = "";
    private String _strusu_cus = "";
    private String _strusu_pwd = "";
    private String _strusu_npe = "";
    private String _strusu_pcg = "";
    private String _strusu_scg = "";
    private String _strusu_ndid = "";
    private String _strnum_col = "";
    private String _stroeit_toeit = "";
    private String _stroeit_coeit = "";
    private String _strcol_ccgi = "";
    private String _strcol_cpr = "";
    private String _strcol_ncm = "";
    private String _strcol_dcco = "";
    private String _strcol_npe = "";
    private String _strcol_pcg = "";
    private String _strcol_scg = "";
    private String _strrci_nic = "";
    private String _strnas_nass = "";
    private String _strcrc_nia = "";
    private String _strcrc_cip = "";
    private String _strrci_ndid = "";
    private String _strrci_tdi = "";
    private String _strrci_npe = "";
    private String _strrci_pcg = "";
    private String _strrci_scg = "";
    private String _strrci_sexe = "";
    private String _strrci_dna = "";
    private String _streit_nsre = "";
    private String _strsae_cmsa = "";
    private String _strdesc_sae_cmsa = "";
    private String _strcei_nsre = "";
    private String _strcei_nsre_ap = "";
    private String _strsac_cmsa = "";
    private String _strdesc_sac_cmsa = "";
    private String anu_tcomu = "";  // usuari que tancat el comunicat

    /**
     * @return the _stranu_nsre
     */
    public String getStranu_nsre() {
        // Getters read through Nvl inherited from AtTabla, but rowAt copies the raw fields. The
        // map value is the field as stored, which a getter's result need not match.
        return Nvl(_stranu_nsre);
    }

    /**
     * @param _stranu_nsre the _stranu_nsre to set
     */
    public void setStranu_nsre(String _stranu_nsre) {
        // Setters store the argument unchanged, with no check. A null passed here stays in the
        // field and reaches rowAt as it is.
        this._stranu_nsre = _stranu_nsre;
    }

    /**
     * @return the _stranu_cer
     */
    public String getStranu_cer() {
        return Nvl(_stranu_cer);
    }

    /**
     * @param _stranu_cer the _stranu_cer to set
     */
    public void setStranu_cer(String _stranu_cer) {
        this._stranu_cer = _stranu_cer;
    }

    /**
     * @return the _stranu_dsy
     */
    public String getStranu_dsy() {
        return Nvl(_stranu_dsy);
    }

    /**
     * @param _stranu_dsy the _stranu_dsy to set
     */
    public void setStranu_dsy(String _stranu_dsy) {
        this._stranu_dsy = _stranu_dsy;
    }

    /**
     * @return the _stranu_est
     */
    public String getStranu_est() {
        return Nvl(_stranu_est);
    }

    /**
     * @param _stranu_est the _stranu_est to set
     */
    public void setStranu_est(String _stranu_est) {
        this._stranu_est = _stranu_est;
    }

    /**
     * @return the _stranu_mot
     */
    public String getStranu_mot() {
        return Nvl(_stranu_mot);
    }

    /**
     * @param _stranu_mot the _stranu_mot to set
     */
    public void setStranu_mot(String _stranu_mot) {
        this._stranu_mot = _stranu_mot;
    }

    /**
     * @return the _strusu_cus
     */
    public String getStrusu_cus() {
        return Nvl(_strusu_cus);
    }

    /**
     * @param _strusu_cus the _strusu_cus to set
     */
    public void setStrusu_cus(String _strusu_cus) {
        this._strusu_cus = _strusu_cus;
    }

    /**
     * @return the _strusu_pwd
     */
    public String getStrusu_pwd() {
        return Nvl(_strusu_pwd);
    }

    /**
     * @param _strusu_pwd the _strusu_pwd to set
     */
    public void setStrusu_pwd(String _strusu_pwd) {
        this._strusu_pwd = _strusu_pwd;
    }

    /**
     * @return the _strusu_npe
     */
    public String getStrusu_npe() {
        return Nvl(_strusu_npe);
    }

    /**
     * @param _strusu_npe the _strusu_npe to set
     */
    public void setStrusu_npe(String _strusu_npe) {
        this._strusu_npe = _strusu_npe;
    }

    /**
     * @return the _strusu_pcg
     */
    public String getStrusu_pcg() {
        return Nvl(_strusu_pcg);
    }

    /**
     * @param _strusu_pcg the _strusu_pcg to set
     */
    public void setStrusu_pcg(String _strusu_pcg) {
        this._strusu_pcg = _strusu_pcg;
    }

    /**
     * @return the _strusu_scg
     */
    public String getStrusu_scg() {
        return Nvl(_strusu_scg);
    }

    /**
     * @param _strusu_scg the _strusu_scg to set
     */
    public void setStrusu_scg(String _strusu_scg) {
        this._strusu_scg = _strusu_scg;
    }

    /**
     * @return the _strusu_ndid
     */
    public String getStrusu_ndid() {
        return Nvl(_strusu_ndid);
    }

    /**
     * @param _strusu_ndid the _strusu_ndid to set
     */
    public void setStrusu_ndid(String _strusu_ndid) {
        this._strusu_ndid = _strusu_ndid;
    }

    /**
     * @return the _strnum_col
     */
    public String getStrnum_col() {
        return Nvl(_strnum_col);
    }

    /**
     * @param _strnum_col the _strnum_col to set
     */
    public void setStrnum_col(String _strnum_col) {
        this._strnum_col = _strnum_col;
    }

    /**
     * @return the _stroeit_toeit
     */
    public String getStroeit_toeit() {
        return Nvl(_stroeit_toeit);
    }

    /**
     * @param _stroeit_toeit the _stroeit_toeit to set
     */
    public void setStroeit_toeit(String _stroeit_toeit) {
        this._stroeit_toeit = _stroeit_toeit;
    }

    /**
     * @return the _stroeit_coeit
     */
    public String getStroeit_coeit() {
        return Nvl(_stroeit_coeit);
    }

    /**
     * @param _stroeit_coeit the _stroeit_coeit to set
     */
    public void setStroeit_coeit(String _stroeit_coeit) {
        this._stroeit_coeit = _stroeit_coeit;
    }

    /**
     * @return the _strcol_ccgi
     */
    public String getStrcol_ccgi() {
        return Nvl(_strcol_ccgi);
    }

    /**
     * @param _strcol_ccgi the _strcol_ccgi to set
     */
    public void setStrcol_ccgi(String _strcol_ccgi) {
        this._strcol_ccgi = _strcol_ccgi;
    }

    /**
     * @return the _strcol_cpr
     */
    public String getStrcol_cpr() {
        return Nvl(_strcol_cpr);
    }

    /**
     * @param _strcol_cpr the _strcol_cpr to set
     */
    public void setStrcol_cpr(String _strcol_cpr) {
        this._strcol_cpr = _strcol_cpr;
    }

    /**
     * @return the _strcol_ncm
     */
    public String getStrcol_ncm() {
        return Nvl(_strcol_ncm);
    }

    /**
     * @param _strcol_ncm the _strcol_ncm to set
     */
    public void setStrcol_ncm(String _strcol_ncm) {
        this._strcol_ncm = _strcol_ncm;
    }

    /**
     * @return the _strcol_dcco
     */
    public String getStrcol_dcco() {
        return Nvl(_strcol_dcco);
    }

    /**
     * @param _strcol_dcco the _strcol_dcco to set
     */
    public void setStrcol_dcco(String _strcol_dcco) {
        this._strcol_dcco = _strcol_dcco;
    }

    /**
     * @return the _strcol_npe
     */
    public String getStrcol_npe() {
        return Nvl(_strcol_npe);
    }

    /**
     * @param _strcol_npe the _strcol_npe to set
     */
    public void setStrcol_npe(String _strcol_npe) {
        this._strcol_npe = _strcol_npe;
    }

    /**
     * @return the _strcol_pcg
     */
    public String getStrcol_pcg() {
        return Nvl(_strcol_pcg);
    }

    /**
     * @param _strcol_pcg the _strcol_pcg to set
     */
    public void setStrcol_pcg(String _strcol_pcg) {
        this._strcol_pcg = _strcol_pcg;
    }

    /**
     * @return the _strcol_scg
     */
    public String getStrcol_scg() {
        return Nvl(_strcol_scg);
    }

    /**
     * @param _strcol_scg the _strcol_scg to set
     */
    public void setStrcol_scg(String _strcol_scg) {
        this._strcol_scg = _strcol_scg;
    }

    /**
     * @return the _strrci_nic
     */
    public String getStrrci_nic() {
        return Nvl(_strrci_nic);
    }

    /**
     * @param _strrci_nic the _strrci_nic to set
     */
    public void setStrrci_nic(String _strrci_nic) {
        this._strrci_nic = _strrci_nic;
    }

    /**
     * @return the _strnas_nass
     */
    public String getStrnas_nass() {
        return Nvl(_strnas_nass);
    }

    /**
     * @param _strnas_nass the _strnas_nass to set
     */
    public void setStrnas_nass(String _strnas_nass) {
        this._strnas_nass = _strnas_nass;
    }

    /**
     * @return the _strcrc_nia
     */
    public String getStrcrc_nia() {
        return Nvl(_strcrc_nia);
    }

    /**
     * @param _strcrc_nia the _strcrc_nia to set
     */
    public void setStrcrc_nia(String _strcrc_nia) {
        this._strcrc_nia = _strcrc_nia;
    }

    /**
     * @return the _strcrc_cip
     */
    public String getStrcrc_cip() {
        return Nvl(_strcrc_cip);
    }

    /**
     * @param _strcrc_cip the _strcrc_cip to set
     */
    public void setStrcrc_cip(String _strcrc_cip) {
        this._strcrc_cip = _strcrc_cip;
    }

    /**
     * @return the _strrci_ndid
     */
    public String getStrrci_ndid() {
        return Nvl(_strrci_ndid);
    }

    /**
     * @param _strrci_ndid the _strrci_ndid to set
     */
    public void setStrrci_ndid(String _strrci_ndid) {
        this._strrci_ndid = _strrci_ndid;
    }

    /**
     * @return the _strrci_tdi
     */
    public String getStrrci_tdi() {
        return Nvl(_strrci_tdi);
    }

    /**
     * @param _strrci_tdi the _strrci_tdi to set
     */
    public void setStrrci_tdi(String _strrci_tdi) {
        this._strrci_tdi = _strrci_tdi;
    }

    /**
     * @return the _strrci_npe
     */
    public String getStrrci_npe() {
        return Nvl(_strrci_npe);
    }

    /**
     * @param _strrci_npe the _strrci_npe to set
     */
    public void setStrrci_npe(String _strrci_npe) {
        this._strrci_npe = _strrci_npe;
    }

    /**
     * @return the _strrci_pcg
     */
    public String getStrrci_pcg() {
        return Nvl(_strrci_pcg);
    }

    /**
     * @param _strrci_pcg the _strrci_pcg to set
     */
    public void setStrrci_pcg(String _strrci_pcg) {
        this._strrci_pcg = _strrci_pcg;
    }

    /**
     * @return the _strrci_scg
     */
    public String getStrrci_scg() {
        return Nvl(_strrci_scg);
    }

    /**
     * @param _strrci_scg the _strrci_scg to set
     */
    public void setStrrci_scg(String _strrci_scg) {
        this._strrci_scg = _strrci_scg;
    }

    /**
     * @return the _strrci_sexe
     */
    public String getStrrci_sexe() {
        return Nvl(_strrci_sexe);
    }

    /**
     * @param _strrci_sexe the _strrci_sexe to set
     */
    public void setStrrci_sexe(String _strrci_sexe) {
        this._strrci_sexe = _strrci_sexe;
    }

    /**
     * @return the _strrci_dna
     */
    public String getStrrci_dna() {
        return Nvl(_strrci_dna);
    }

    /**
     * @param _strrci_dna the _strrci_dna to set
     */
    public void setStrrci_dna(String _strrci_dna) {
        this._strrci_dna = _strrci_dna;
    }

    /**
     * @return the _streit_nsre
     */
    public String getStreit_nsre() {
        return Nvl(_streit_nsre);
    }

    /**
     * @param _streit_nsre the _streit_nsre to set
     */
    public void setStreit_nsre(String _streit_nsre) {
        this._streit_nsre = _streit_nsre;
    }

    /**
     * @return the _strsae_cmsa
     */
    public String getStrsae_cmsa() {
        return Nvl(_strsae_cmsa);
    }

    /**
     * @param _strsae_cmsa the _strsae_cmsa to set
     */
    public void setStrsae_cmsa(String _strsae_cmsa) {
        this._strsae_cmsa = _strsae_cmsa;
    }

    /**
     * @return the _strdesc_sae_cmsa
     */
    public String getStrdesc_sae_cmsa() {
        return Nvl(_strdesc_sae_cmsa);
    }

    /**
     * @param _strdesc_sae_cmsa the _strdesc_sae_cmsa to set
     */
    public void setStrdesc_sae_cmsa(String _strdesc_sae_cmsa) {
        this._strdesc_sae_cmsa = _strdesc_sae_cmsa;
    }

    /**
     * @return the _strcei_nsre
     */
    public String getStrcei_nsre() {
        return Nvl(_strcei_nsre);
    }

    /**
     * @param _strcei_nsre the _strcei_nsre to set
     */
    public void setStrcei_nsre(String _strcei_nsre) {
        this._strcei_nsre = _strcei_nsre;
    }

    /**
     * @return the _strcei_nsre_ap
     */
    public String getStrcei_nsre_ap() {
        return Nvl(_strcei_nsre_ap);
    }

    /**
     * @param _strcei_nsre_ap the _strcei_nsre_ap to set
     */
    public void setStrcei_nsre_ap(String _strcei_nsre_ap) {
        this._strcei_nsre_ap = _strcei_nsre_ap;
    }

    /**
     * @return the _strsac_cmsa
     */
    public String getStrsac_cmsa() {
        return Nvl(_strsac_cmsa);
    }

    /**
     * @param _strsac_cmsa the _strsac_cmsa to set
     */
    public void setStrsac_cmsa(String _strsac_cmsa) {
        this._strsac_cmsa = _strsac_cmsa;
    }

    /**
     * @return the _strdesc_sac_cmsa
     */
    public String getStrdesc_sac_cmsa() {
        return Nvl(_strdesc_sac_cmsa);
    }

    /**
     * @param _strdesc_sac_cmsa the _strdesc_sac_cmsa to set
     */
    public void setStrdesc_sac_cmsa(String _strdesc_sac_cmsa) {
        this._strdesc_sac_cmsa = _strdesc_sac_cmsa;
    }    

    /**
     * Unlike the other getters, this one does not go through Nvl. It returns the field exactly as
     * last set, null included.
     */
    public String getAnu_tcomu() {
        return anu_tcomu;
    }

    public void setAnu_tcomu(String anu_tcomu) {
        this.anu_tcomu = anu_tcomu;
    }

    /**
     * Builds a new map on every call, with one entry per field, keyed by column name. The caller
     * owns the returned table, and putting into it or removing from it does not change this
     * object.
     */
    @Override
    public Hashtable rowAt() {

        // Hashtable rejects null values. If any setter was given null, the put for that field
        // throws NullPointerException and no map is returned. Fields still at their initial ""
        // never cause this.
        Hashtable ht = new Hashtable();

        // Keys are the field names without the leading "_str". For example, _stranu_nsre goes
        // under "anu_nsre" and _strdesc_sae_cmsa under "desc_sae_cmsa". The order of the puts has
        // no effect, since Hashtable keeps no insertion order.
        ht.put("anu_nsre", _stranu_nsre);
        ht.put("anu_cer", _stranu_cer);
        ht.put("anu_dsy", _stranu_dsy);
        ht.put("anu_est", _stranu_est);
        ht.put("anu_mot", _stranu_mot);
        ht.put("usu_cus", _strusu_cus);
        ht.put("usu_pwd", _strusu_pwd);
        ht.put("usu_npe", _strusu_npe);
        ht.put("usu_pcg", _strusu_pcg);
        ht.put("usu_scg", _strusu_scg);
        ht.put("usu_ndid", _strusu_ndid);
        ht.put("num_col", _strnum_col);
        ht.put("oeit_toeit", _stroeit_toeit);
        ht.put("oeit_coeit", _stroeit_coeit);
        ht.put("col_ccgi", _strcol_ccgi);
        ht.put("col_cpr", _strcol_cpr);
        ht.put("col_ncm", _strcol_ncm);
        ht.put("col_dcco", _strcol_dcco);
        ht.put("col_npe", _strcol_npe);
        ht.put("col_pcg", _strcol_pcg);
        ht.put("col_scg", _strcol_scg);
        ht.put("rci_nic", _strrci_nic);
        ht.put("nas_nass", _strnas_nass);
        ht.put("crc_nia", _strcrc_nia);
        ht.put("crc_cip", _strcrc_cip);
        ht.put("rci_ndid", _strrci_ndid);
        ht.put("rci_tdi", _strrci_tdi);
        ht.put("rci_npe", _strrci_npe);
        ht.put("rci_pcg", _strrci_pcg);
        ht.put("rci_scg", _strrci_scg);
        ht.put("rci_sexe", _strrci_sexe);
        ht.put("rci_dna", _strrci_dna);
        ht.put("eit_nsre", _streit_nsre);
        ht.put("sae_cmsa", _strsae_cmsa);
        ht.put("desc_sae_cmsa", _strdesc_sae_cmsa);
        ht.put("cei_nsre", _strcei_nsre);
        ht.put("cei_nsre_ap", _strcei_nsre_ap);
        ht.put("sac_cmsa", _strsac_cmsa);
        ht.put("desc_sac_cmsa", _strdesc_sac_cmsa);
        // This field has no "_str" prefix, so its key is the field name unchanged.
        ht.put("anu_tcomu", anu_tcomu);

        return ht;
    }



}
