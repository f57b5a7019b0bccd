/*
 * Carries one row's twenty text columns as a bean built on AtTabla. Fields start as empty strings,
 * and setters store whatever is passed, including null. Getters pass each field through the
 * inherited Nvl before returning it. rowAt instead copies the raw fields into a Hashtable keyed by
 * the column name without the "_str" prefix, so a reader of rowAt sees the stored values without
 * that Nvl step.
 */
package gea.sic.gea.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atgeatbcar extends AtTabla{
    /**
     * Every field starts as an empty string rather than null, so a freshly built instance can go
     * through rowAt without any setter being called first.
     */
    private String _strcar_cce="";
    private String _strcar_aoc="";
    private String _strcar_nsc="";
    private String _strcar_cus_a="";
    private String _strcar_dal="";
    private String _strcar_cus_m="";
    private String _strcar_ddm="";
    private String _strcen_cce="";
    private String _strpra_cvp="";
    private String _strpma_cpre="";
    private String _strmag_cma="";
    private String _strpra_chp="";
    private String _strrpi_cper="";
    private String _strcar_dem="";
    private String _strcar_dsma="";
    private String _strcar_iap="";
    private String _strcar_acr="";
    private String _strcar_iba="";
    private String _strcar_cus_b="";
    private String _strcar_dbl="";



/*Constructor Campos vacios o por defecto*/
    public Atgeatbcar(){
    }

    /**
     * Like every getter in this class, returns the field through Nvl from AtTabla rather than the
     * stored reference itself.
     */
    public String getStrcar_cce(){

        return Nvl(_strcar_cce);
    }

    /**
     * Like every setter in this class, stores the argument with no check, so null is accepted and
     * kept until rowAt reads it.
     */
    public void setStrcar_cce(String value){
        _strcar_cce=value;

    }

    public String getStrcar_aoc(){

        return Nvl(_strcar_aoc);
    }

    public void setStrcar_aoc(String value){
        _strcar_aoc=value;

    }

    public String getStrcar_nsc(){

        return Nvl(_strcar_nsc);
    }

    public void setStrcar_nsc(String value){
        _strcar_nsc=value;

    }

    public String getStrcar_cus_a(){

        return Nvl(_strcar_cus_a);
    }

    public void setStrcar_cus_a(String value){
        _strcar_cus_a=value;

    }

    public String getStrcar_dal(){

        return Nvl(_strcar_dal);
    }

    public void setStrcar_dal(String value){
        _strcar_dal=value;

    }

    public String getStrcar_cus_m(){

        return Nvl(_strcar_cus_m);
    }

    public void setStrcar_cus_m(String value){
        _strcar_cus_m=value;

    }

    public String getStrcar_ddm(){

        return Nvl(_strcar_ddm);
    }

    public void setStrcar_ddm(String value){
        _strcar_ddm=value;

    }

    public String getStrcen_cce(){

        return Nvl(_strcen_cce);
    }

    public void setStrcen_cce(String value){
        _strcen_cce=value;

    }

    public String getStrpra_cvp(){

        return Nvl(_strpra_cvp);
    }

    public void setStrpra_cvp(String value){
        _strpra_cvp=value;

    }

    public String getStrpma_cpre(){

        return Nvl(_strpma_cpre);
    }

    public void setStrpma_cpre(String value){
        _strpma_cpre=value;

    }

    public String getStrmag_cma(){

        return Nvl(_strmag_cma);
    }

    public void setStrmag_cma(String value){
        _strmag_cma=value;

    }

    public String getStrpra_chp(){

        return Nvl(_strpra_chp);
    }

    public void setStrpra_chp(String value){
        _strpra_chp=value;

    }

    public String getStrrpi_cper(){

        return Nvl(_strrpi_cper);
    }

    public void setStrrpi_cper(String value){
        _strrpi_cper=value;

    }

    public String getStrcar_dem(){

        return Nvl(_strcar_dem);
    }

    public void setStrcar_dem(String value){
        _strcar_dem=value;

    }

    public String getStrcar_dsma(){

        return Nvl(_strcar_dsma);
    }

    public void setStrcar_dsma(String value){
        _strcar_dsma=value;

    }

    public String getStrcar_iap(){

        return Nvl(_strcar_iap);
    }

    public void setStrcar_iap(String value){
        _strcar_iap=value;

    }

    public String getStrcar_acr(){

        return Nvl(_strcar_acr);
    }

    public void setStrcar_acr(String value){
        _strcar_acr=value;

    }

    public String getStrcar_iba(){

        return Nvl(_strcar_iba);
    }

    public void setStrcar_iba(String value){
        _strcar_iba=value;

    }

    public String getStrcar_cus_b(){

        return Nvl(_strcar_cus_b);
    }

    public void setStrcar_cus_b(String value){
        _strcar_cus_b=value;

    }

    public String getStrcar_dbl(){

        return Nvl(_strcar_dbl);
    }

    public void setStrcar_dbl(String value){
        _strcar_dbl=value;

    }




    /**
     * Builds a new Hashtable on each call, with one entry per field keyed by the field name minus
     * the "_str" prefix: _strcar_cce goes under "car_cce" and _strcen_cce under "cen_cce".
     * Hashtable rejects null values, so if any setter stored null this method throws
     * NullPointerException at that put and returns nothing.
     */
    public Hashtable rowAt(){
        Hashtable ht= new Hashtable();

        ht.put("car_cce",_strcar_cce);
        ht.put("car_aoc",_strcar_aoc);
        ht.put("car_nsc",_strcar_nsc);
        ht.put("car_cus_a",_strcar_cus_a);
        ht.put("car_dal",_strcar_dal);
        ht.put("car_cus_m",_strcar_cus_m);
        ht.put("car_ddm",_strcar_ddm);
        ht.put("cen_cce",_strcen_cce);
        ht.put("pra_cvp",_strpra_cvp);
        ht.put("pma_cpre",_strpma_cpre);
        ht.put("mag_cma",_strmag_cma);
        ht.put("pra_chp",_strpra_chp);
        ht.put("rpi_cper",_strrpi_cper);
        ht.put("car_dem",_strcar_dem);
        ht.put("car_dsma",_strcar_dsma);
        ht.put("car_iap",_strcar_iap);
        ht.put("car_acr",_strcar_acr);
        ht.put("car_iba",_strcar_iba);
        ht.put("car_cus_b",_strcar_cus_b);
        ht.put("car_dbl",_strcar_dbl);

        // The returned table is not linked back to this object, so later setter calls do not
        // change a table already returned.
        return ht;
    }
}
