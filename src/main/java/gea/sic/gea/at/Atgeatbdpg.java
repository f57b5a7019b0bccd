/*
 * Holds one row of the dpg table as eleven string properties, each with an independent get and set
 * pair. Rows are built empty and filled through the setters. dex_cdo, dex_iest and exp_nex use the
 * same property names as in Atgeatbdex, so both classes expose those values through identically
 * named accessors.
 */
package gea.sic.gea.at;

import sic.AtTabla;

/**
 * Row holder for the dpg table fields (GEATBDPG). Every field starts as ""; getters pass values through the inherited Nvl.
 */
public class Atgeatbdpg extends AtTabla {
    /**
     * The first two fields use the dex_ prefix rather than dpg_ and match Atgeatbdex by name.
     */
    private String _strdex_cdo="";
    private String _strdex_iest="";
    private String _strdpg_cer="";
    private String _strdpg_dal="";
    private String _strdpg_dcs="";
    private String _strdpg_npd="";
    private String _strdpg_nsre="";
    private String _strdpg_sed="";
    private String _strdpg_tcs="";
    private String _strdpg_usa="";
    private String _strexp_nex="";

    /**
     * Each field starts as "", so an untouched field never gives null to Nvl in its getter.
     */
    public Atgeatbdpg(){
    }

    /**
     * Getters wrap their field in the inherited Nvl, while setters store their argument unchanged,
     * null included.
     */
    public String getStrdex_cdo(){
        return Nvl(_strdex_cdo);
    }

    public void setStrdex_cdo(String value){
        _strdex_cdo=value;
    }

    public String getStrdex_iest(){
        return Nvl(_strdex_iest);
    }

    public void setStrdex_iest(String value){
        _strdex_iest=value;
    }

    public String getStrdpg_cer(){
        return Nvl(_strdpg_cer);
    }

    public void setStrdpg_cer(String value){
        _strdpg_cer=value;
    }

    public String getStrdpg_dal(){
        return Nvl(_strdpg_dal);
    }

    public void setStrdpg_dal(String value){
        _strdpg_dal=value;
    }

    public String getStrdpg_dcs(){
        return Nvl(_strdpg_dcs);
    }

    public void setStrdpg_dcs(String value){
        _strdpg_dcs=value;
    }

    public String getStrdpg_npd(){
        return Nvl(_strdpg_npd);
    }

    public void setStrdpg_npd(String value){
        _strdpg_npd=value;
    }

    public String getStrdpg_nsre(){
        return Nvl(_strdpg_nsre);
    }

    public void setStrdpg_nsre(String value){
        _strdpg_nsre=value;
    }

    public String getStrdpg_sed(){
        return Nvl(_strdpg_sed);
    }

    public void setStrdpg_sed(String value){
        _strdpg_sed=value;
    }

    public String getStrdpg_tcs(){
        return Nvl(_strdpg_tcs);
    }

    public void setStrdpg_tcs(String value){
        _strdpg_tcs=value;
    }

    public String getStrdpg_usa(){
        return Nvl(_strdpg_usa);
    }

    public void setStrdpg_usa(String value){
        _strdpg_usa=value;
    }

    /**
     * exp_nex sits last because fields are ordered by name and this prefix sorts after dpg_.
     */
    public String getStrexp_nex(){
        return Nvl(_strexp_nex);
    }

    public void setStrexp_nex(String value){
        _strexp_nex=value;
    }

}
