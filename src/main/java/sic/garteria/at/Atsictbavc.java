package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Row holder with six string columns. Getters go through Nvl, while rowAt copies the raw fields
 * under keys that drop the leading "_str". For example, _stravc_dal becomes "avc_dal".
 */
public class Atsictbavc extends AtTabla {

    private String _strtav_nsre = "";
    private String _strrci_nic = "";
    private String _stravc_nsre = "";
    private String _stravc_dal = "";
    private String _strexp_nex = "";
    private String _strape_niape = "";


    /**
     * @return the _strtav_nsre
     */
    public String getStrtav_nsre() {
        return Nvl(_strtav_nsre);
    }

    /**
     * @param _strtav_nsre the _strtav_nsre to set
     */
    public void setStrtav_nsre(String _strtav_nsre) {
        this._strtav_nsre = _strtav_nsre;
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
     * @return the _stravc_nsre
     */
    public String getStravc_nsre() {
        return Nvl(_stravc_nsre);
    }

    /**
     * @param _stravc_nsre the _stravc_nsre to set
     */
    public void setStravc_nsre(String _stravc_nsre) {
        this._stravc_nsre = _stravc_nsre;
    }

    /**
     * @return the _stravc_dal
     */
    public String getStravc_dal() {
        return Nvl(_stravc_dal);
    }

    /**
     * @param _stravc_dal the _stravc_dal to set
     */
    public void setStravc_dal(String _stravc_dal) {
        this._stravc_dal = _stravc_dal;
    }

    /**
     * @return the _strexp_nex
     */
    public String getStrexp_nex() {
        return Nvl(_strexp_nex);
    }

    /**
     * @param _strexp_nex the _strexp_nex to set
     */
    public void setStrexp_nex(String _strexp_nex) {
        this._strexp_nex = _strexp_nex;
    }

    /**
     * @return the _strape_niape
     */
    public String getStrape_niape() {
        return Nvl(_strape_niape);
    }

    /**
     * @param _strape_niape the _strape_niape to set
     */
    public void setStrape_niape(String _strape_niape) {
        this._strape_niape = _strape_niape;
    }

   

    /**
     * A field set to null makes its put throw NullPointerException, because Hashtable takes no
     * null values. The initial "" values never do, so a fresh instance always yields six empty
     * entries.
     */
    @Override
    public Hashtable rowAt() {

        Hashtable ht = new Hashtable();

        ht.put("tav_nsre", _strtav_nsre);
        ht.put("rci_nic", _strrci_nic);
        ht.put("avc_nsre", _stravc_nsre);
        ht.put("avc_dal", _stravc_dal);
        ht.put("exp_nex", _strexp_nex);
        ht.put("ape_niape", _strape_niape);

        return ht;
    }
    



}
