/*
 * Holds one row of the dex table as thirty string properties, each with a matching get and set
 * pair. No method reads or changes more than one field, so properties can be filled in any order.
 * Most names carry the dex_ prefix. doc_nsre, exp_nex and pdo_cpl carry other prefixes but are
 * stored and read the same way.
 */
package gea.sic.gea.at;

import sic.AtTabla;

/**
 * Row holder for the dex table fields (GEATBDEX). Every field starts as ""; getters pass values through the inherited Nvl.
 */
public class Atgeatbdex extends AtTabla {
    /**
     * dex_cdo is also a property of Atgeatbdpg and Atgeatbdrd, under the same getter and setter
     * names.
     */
    private String _strdex_cdo="";
    private String _strdex_cdp="";
    private String _strdex_ddi="";
    private String _strdex_ddo="";
    private String _strdex_dest="";
    private String _strdex_dps="";
    private String _strdex_dre="";
    private String _strdex_dss="";
    /**
     * The d, h and u letter groups here (ddi, hdi, udi and so on) are independent fields, and
     * nothing in this class ties their values together.
     */
    private String _strdex_hdi="";
    private String _strdex_hps="";
    private String _strdex_hre="";
    private String _strdex_hss="";
    private String _strdex_idi="";
    /**
     * dex_iest shares its name, and so its accessor names, with the field in Atgeatbdpg.
     */
    private String _strdex_iest="";
    private String _strdex_ima="";
    private String _strdex_ire="";
    private String _strdex_isi="";
    private String _strdex_ndo="";
    private String _strdex_nim="";
    private String _strdex_nsi="";
    private String _strdex_obs="";
    private String _strdex_tdo="";
    private String _strdex_udi="";
    private String _strdex_ups="";
    private String _strdex_ure="";
    private String _strdex_usa="";
    private String _strdex_uss="";
    /**
     * These three fields break the dex_ pattern. doc_nsre also appears in Atgeatbdrd, and exp_nex
     * appears in Atgeatbdpg, Atgeatbdrd and Atgeatbexp.
     */
    private String _strdoc_nsre="";
    private String _strexp_nex="";
    private String _strpdo_cpl="";

    /**
     * The empty constructor leaves every field at its "" initializer until a setter replaces it.
     */
    public Atgeatbdex(){
    }

    /**
     * Getters never return a field directly: each wraps it in the inherited Nvl, so a change to
     * Nvl changes what every property here returns.
     */
    public String getStrdex_cdo(){
        return Nvl(_strdex_cdo);
    }

    /**
     * Setters assign without any check, and null is accepted and stored.
     */
    public void setStrdex_cdo(String value){
        _strdex_cdo=value;
    }

    public String getStrdex_cdp(){
        return Nvl(_strdex_cdp);
    }

    public void setStrdex_cdp(String value){
        _strdex_cdp=value;
    }

    public String getStrdex_ddi(){
        return Nvl(_strdex_ddi);
    }

    public void setStrdex_ddi(String value){
        _strdex_ddi=value;
    }

    public String getStrdex_ddo(){
        return Nvl(_strdex_ddo);
    }

    public void setStrdex_ddo(String value){
        _strdex_ddo=value;
    }

    public String getStrdex_dest(){
        return Nvl(_strdex_dest);
    }

    public void setStrdex_dest(String value){
        _strdex_dest=value;
    }

    public String getStrdex_dps(){
        return Nvl(_strdex_dps);
    }

    public void setStrdex_dps(String value){
        _strdex_dps=value;
    }

    public String getStrdex_dre(){
        return Nvl(_strdex_dre);
    }

    public void setStrdex_dre(String value){
        _strdex_dre=value;
    }

    public String getStrdex_dss(){
        return Nvl(_strdex_dss);
    }

    public void setStrdex_dss(String value){
        _strdex_dss=value;
    }

    public String getStrdex_hdi(){
        return Nvl(_strdex_hdi);
    }

    public void setStrdex_hdi(String value){
        _strdex_hdi=value;
    }

    public String getStrdex_hps(){
        return Nvl(_strdex_hps);
    }

    public void setStrdex_hps(String value){
        _strdex_hps=value;
    }

    public String getStrdex_hre(){
        return Nvl(_strdex_hre);
    }

    public void setStrdex_hre(String value){
        _strdex_hre=value;
    }

    public String getStrdex_hss(){
        return Nvl(_strdex_hss);
    }

    public void setStrdex_hss(String value){
        _strdex_hss=value;
    }

    public String getStrdex_idi(){
        return Nvl(_strdex_idi);
    }

    public void setStrdex_idi(String value){
        _strdex_idi=value;
    }

    public String getStrdex_iest(){
        return Nvl(_strdex_iest);
    }

    public void setStrdex_iest(String value){
        _strdex_iest=value;
    }

    public String getStrdex_ima(){
        return Nvl(_strdex_ima);
    }

    public void setStrdex_ima(String value){
        _strdex_ima=value;
    }

    public String getStrdex_ire(){
        return Nvl(_strdex_ire);
    }

    public void setStrdex_ire(String value){
        _strdex_ire=value;
    }

    public String getStrdex_isi(){
        return Nvl(_strdex_isi);
    }

    public void setStrdex_isi(String value){
        _strdex_isi=value;
    }

    public String getStrdex_ndo(){
        return Nvl(_strdex_ndo);
    }

    public void setStrdex_ndo(String value){
        _strdex_ndo=value;
    }

    public String getStrdex_nim(){
        return Nvl(_strdex_nim);
    }

    public void setStrdex_nim(String value){
        _strdex_nim=value;
    }

    public String getStrdex_nsi(){
        return Nvl(_strdex_nsi);
    }

    public void setStrdex_nsi(String value){
        _strdex_nsi=value;
    }

    public String getStrdex_obs(){
        return Nvl(_strdex_obs);
    }

    public void setStrdex_obs(String value){
        _strdex_obs=value;
    }

    public String getStrdex_tdo(){
        return Nvl(_strdex_tdo);
    }

    public void setStrdex_tdo(String value){
        _strdex_tdo=value;
    }

    public String getStrdex_udi(){
        return Nvl(_strdex_udi);
    }

    public void setStrdex_udi(String value){
        _strdex_udi=value;
    }

    public String getStrdex_ups(){
        return Nvl(_strdex_ups);
    }

    public void setStrdex_ups(String value){
        _strdex_ups=value;
    }

    public String getStrdex_ure(){
        return Nvl(_strdex_ure);
    }

    public void setStrdex_ure(String value){
        _strdex_ure=value;
    }

    public String getStrdex_usa(){
        return Nvl(_strdex_usa);
    }

    public void setStrdex_usa(String value){
        _strdex_usa=value;
    }

    public String getStrdex_uss(){
        return Nvl(_strdex_uss);
    }

    public void setStrdex_uss(String value){
        _strdex_uss=value;
    }

    /**
     * This accessor keeps the doc_ prefix in its name, so code that looks only for dex_-prefixed
     * accessors will not find this value.
     */
    public String getStrdoc_nsre(){
        return Nvl(_strdoc_nsre);
    }

    public void setStrdoc_nsre(String value){
        _strdoc_nsre=value;
    }

    public String getStrexp_nex(){
        return Nvl(_strexp_nex);
    }

    public void setStrexp_nex(String value){
        _strexp_nex=value;
    }

    /**
     * pdo_cpl is the one prefix in this class that no other class in this group uses.
     */
    public String getStrpdo_cpl(){
        return Nvl(_strpdo_cpl);
    }

    /**
     * Like every setter here, it assigns only its own field.
     */
    public void setStrpdo_cpl(String value){
        _strpdo_cpl=value;
    }

}
