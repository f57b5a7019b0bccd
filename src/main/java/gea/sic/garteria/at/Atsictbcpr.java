/*
 * Holds one row of the procedure table as ten string properties. Each property is a private field
 * with one getter and one setter and nothing else. Instances are built empty with the no-argument
 * constructor and filled through the setters in any order, since no accessor touches a second
 * field.
 */
package gea.sic.garteria.at;

import sic.AtTabla;

/**
 * Row holder for the procedure table fields (SICTBCPR). Every field starts as ""; getters pass values through the inherited Nvl.
 */
public class Atsictbcpr extends AtTabla {
    /**
     * cpr_cpro is also a property of Atgeatbexp, with the same getStrcpr_cpro and setStrcpr_cpro
     * names there.
     */
    private String _strcpr_cpro="";
    private String _strcpr_dpro="";
    private String _strcpr_dst="";
    private String _strcpr_mci="";
    private String _strcpr_div="";
    private String _strcpr_dfv="";
    private String _strcpr_dal="";
    private String _strcpr_ddm="";
    private String _strcpr_cus_a="";
    private String _strcpr_cus_m="";

    /**
     * The constructor sets nothing, so a getter called before its setter hands the "" initializer
     * to Nvl rather than null.
     */
    public Atsictbcpr(){
    }

    public String getStrcpr_cpro(){
        return Nvl(_strcpr_cpro);
    }

    /**
     * Setters store the argument as given, with no trimming or check; a null stored here reaches
     * callers only through the getter's Nvl call.
     */
    public void setStrcpr_cpro(String value){
        _strcpr_cpro=value;
    }

    public String getStrcpr_dpro(){
        return Nvl(_strcpr_dpro);
    }

    public void setStrcpr_dpro(String value){
        _strcpr_dpro=value;
    }

    public String getStrcpr_dst(){
        return Nvl(_strcpr_dst);
    }

    public void setStrcpr_dst(String value){
        _strcpr_dst=value;
    }

    public String getStrcpr_mci(){
        return Nvl(_strcpr_mci);
    }

    public void setStrcpr_mci(String value){
        _strcpr_mci=value;
    }

    public String getStrcpr_div(){
        return Nvl(_strcpr_div);
    }

    public void setStrcpr_div(String value){
        _strcpr_div=value;
    }

    public String getStrcpr_dfv(){
        return Nvl(_strcpr_dfv);
    }

    public void setStrcpr_dfv(String value){
        _strcpr_dfv=value;
    }

    public String getStrcpr_dal(){
        return Nvl(_strcpr_dal);
    }

    public void setStrcpr_dal(String value){
        _strcpr_dal=value;
    }

    public String getStrcpr_ddm(){
        return Nvl(_strcpr_ddm);
    }

    public void setStrcpr_ddm(String value){
        _strcpr_ddm=value;
    }

    /**
     * cus_a and cus_m are separate fields, so setting one leaves the other untouched.
     */
    public String getStrcpr_cus_a(){
        return Nvl(_strcpr_cus_a);
    }

    public void setStrcpr_cus_a(String value){
        _strcpr_cus_a=value;
    }

    public String getStrcpr_cus_m(){
        return Nvl(_strcpr_cus_m);
    }

    public void setStrcpr_cus_m(String value){
        _strcpr_cus_m=value;
    }

}
