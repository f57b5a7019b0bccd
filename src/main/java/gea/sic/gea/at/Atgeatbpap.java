/*
 * Holds one row of seventeen string columns, each with its own getter and setter. Callers fill a
 * fresh instance through the setters and read values back through the getters. No method reads or
 * changes more than one field, so the order of calls does not matter.
 */
package gea.sic.gea.at;

import sic.AtTabla;

/**
 * Row holder for the pap table fields (GEATBPAP). Every field starts as ""; getters pass values through the inherited Nvl.
 */
public class Atgeatbpap extends AtTabla {
    /**
     * The fields without the pap prefix (cac, cpr, efi, pdo, pte) are stored and read the same way
     * as the pap fields.
     */
    private String _strcac_cact="";
    private String _strcpr_cpro="";
    private String _strefi_cef="";
    private String _strpap_cpl="";
    private String _strpap_cus_a="";
    private String _strpap_cus_m="";
    private String _strpap_dal="";
    private String _strpap_ddm="";
    private String _strpap_dest="";
    private String _strpap_dfv="";
    private String _strpap_div="";
    private String _strpap_drd="";
    private String _strpap_fpl="";
    private String _strpap_tpl="";
    private String _strpap_vgp="";
    private String _strpdo_cpl="";
    private String _strpte_cpe="";

    /**
     * Leaves every field at its initializer until a setter replaces it.
     */
    public Atgeatbpap(){
    }

    /**
     * Reads the field at call time, so it always reflects the most recent setter call on this
     * instance.
     */
    public String getStrcac_cact(){
        return Nvl(_strcac_cact);
    }

    /**
     * Stores the argument exactly as given, with no trimming, length check or null check. A null
     * passed here is kept, and only the getter's Nvl call shapes what readers see.
     */
    public void setStrcac_cact(String value){
        _strcac_cact=value;
    }

    public String getStrcpr_cpro(){
        return Nvl(_strcpr_cpro);
    }

    public void setStrcpr_cpro(String value){
        _strcpr_cpro=value;
    }

    public String getStrefi_cef(){
        return Nvl(_strefi_cef);
    }

    public void setStrefi_cef(String value){
        _strefi_cef=value;
    }

    public String getStrpap_cpl(){
        return Nvl(_strpap_cpl);
    }

    public void setStrpap_cpl(String value){
        _strpap_cpl=value;
    }

    /**
     * The _a and _m pair are separate fields, and setting one never touches the other.
     */
    public String getStrpap_cus_a(){
        return Nvl(_strpap_cus_a);
    }

    public void setStrpap_cus_a(String value){
        _strpap_cus_a=value;
    }

    public String getStrpap_cus_m(){
        return Nvl(_strpap_cus_m);
    }

    public void setStrpap_cus_m(String value){
        _strpap_cus_m=value;
    }

    public String getStrpap_dal(){
        return Nvl(_strpap_dal);
    }

    public void setStrpap_dal(String value){
        _strpap_dal=value;
    }

    public String getStrpap_ddm(){
        return Nvl(_strpap_ddm);
    }

    public void setStrpap_ddm(String value){
        _strpap_ddm=value;
    }

    /**
     * This getter and setter follow the same pass-through pattern as every other pair.
     */
    public String getStrpap_dest(){
        return Nvl(_strpap_dest);
    }

    public void setStrpap_dest(String value){
        _strpap_dest=value;
    }

    public String getStrpap_dfv(){
        return Nvl(_strpap_dfv);
    }

    public void setStrpap_dfv(String value){
        _strpap_dfv=value;
    }

    public String getStrpap_div(){
        return Nvl(_strpap_div);
    }

    public void setStrpap_div(String value){
        _strpap_div=value;
    }

    public String getStrpap_drd(){
        return Nvl(_strpap_drd);
    }

    public void setStrpap_drd(String value){
        _strpap_drd=value;
    }

    public String getStrpap_fpl(){
        return Nvl(_strpap_fpl);
    }

    public void setStrpap_fpl(String value){
        _strpap_fpl=value;
    }

    public String getStrpap_tpl(){
        return Nvl(_strpap_tpl);
    }

    public void setStrpap_tpl(String value){
        _strpap_tpl=value;
    }

    public String getStrpap_vgp(){
        return Nvl(_strpap_vgp);
    }

    public void setStrpap_vgp(String value){
        _strpap_vgp=value;
    }

    public String getStrpdo_cpl(){
        return Nvl(_strpdo_cpl);
    }

    public void setStrpdo_cpl(String value){
        _strpdo_cpl=value;
    }

    public String getStrpte_cpe(){
        return Nvl(_strpte_cpe);
    }

    /**
     * Like every setter here, this returns nothing and cannot fail.
     */
    public void setStrpte_cpe(String value){
        _strpte_cpe=value;
    }

}
