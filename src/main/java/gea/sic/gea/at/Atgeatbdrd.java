/*
 * Holds one row of the drd table as sixteen string properties, each with an independent get and
 * set pair, and no accessor touches more than one field. Besides its own drd_ fields, it carries
 * dex_cdo, doc_nsre and exp_nex, named as in Atgeatbdex, plus two rpi_ fields.
 */
package gea.sic.gea.at;

import sic.AtTabla;

/**
 * Row holder for the drd table fields (GEATBDRD). Every field starts as ""; getters pass values through the inherited Nvl.
 */
public class Atgeatbdrd extends AtTabla {
    /**
     * The two fields before the drd_ block, and exp_nex after it, reuse names found in Atgeatbdex,
     * so matching accessors exist on both classes.
     */
    private String _strdex_cdo="";
    private String _strdoc_nsre="";
    private String _strdrd_crd="";
    /**
     * cus_a, cus_b and cus_m are three distinct fields with the same stem. Atsictbcpr has only the
     * a and m forms, and Atgeatbexp has all three.
     */
    private String _strdrd_cus_a="";
    private String _strdrd_cus_b="";
    private String _strdrd_cus_m="";
    private String _strdrd_dal="";
    private String _strdrd_dbl="";
    private String _strdrd_ddm="";
    private String _strdrd_drd="";
    private String _strdrd_iba="";
    private String _strdrd_ird="";
    private String _strdrd_mrd="";
    private String _strexp_nex="";
    /**
     * rpi_cper and rpi_cper_der_reb are separate fields despite the shared start, so setting one
     * does not change the other.
     */
    private String _strrpi_cper="";
    private String _strrpi_cper_der_reb="";

    /**
     * Nothing is set here, and every field keeps its "" initializer until a setter runs.
     */
    public Atgeatbdrd(){
    }

    /**
     * Every getter returns Nvl of its own field, and every setter assigns its argument unchanged,
     * null accepted.
     */
    public String getStrdex_cdo(){
        return Nvl(_strdex_cdo);
    }

    public void setStrdex_cdo(String value){
        _strdex_cdo=value;
    }

    public String getStrdoc_nsre(){
        return Nvl(_strdoc_nsre);
    }

    public void setStrdoc_nsre(String value){
        _strdoc_nsre=value;
    }

    public String getStrdrd_crd(){
        return Nvl(_strdrd_crd);
    }

    public void setStrdrd_crd(String value){
        _strdrd_crd=value;
    }

    public String getStrdrd_cus_a(){
        return Nvl(_strdrd_cus_a);
    }

    public void setStrdrd_cus_a(String value){
        _strdrd_cus_a=value;
    }

    public String getStrdrd_cus_b(){
        return Nvl(_strdrd_cus_b);
    }

    public void setStrdrd_cus_b(String value){
        _strdrd_cus_b=value;
    }

    public String getStrdrd_cus_m(){
        return Nvl(_strdrd_cus_m);
    }

    public void setStrdrd_cus_m(String value){
        _strdrd_cus_m=value;
    }

    public String getStrdrd_dal(){
        return Nvl(_strdrd_dal);
    }

    public void setStrdrd_dal(String value){
        _strdrd_dal=value;
    }

    public String getStrdrd_dbl(){
        return Nvl(_strdrd_dbl);
    }

    public void setStrdrd_dbl(String value){
        _strdrd_dbl=value;
    }

    public String getStrdrd_ddm(){
        return Nvl(_strdrd_ddm);
    }

    public void setStrdrd_ddm(String value){
        _strdrd_ddm=value;
    }

    public String getStrdrd_drd(){
        return Nvl(_strdrd_drd);
    }

    public void setStrdrd_drd(String value){
        _strdrd_drd=value;
    }

    public String getStrdrd_iba(){
        return Nvl(_strdrd_iba);
    }

    public void setStrdrd_iba(String value){
        _strdrd_iba=value;
    }

    public String getStrdrd_ird(){
        return Nvl(_strdrd_ird);
    }

    public void setStrdrd_ird(String value){
        _strdrd_ird=value;
    }

    public String getStrdrd_mrd(){
        return Nvl(_strdrd_mrd);
    }

    public void setStrdrd_mrd(String value){
        _strdrd_mrd=value;
    }

    public String getStrexp_nex(){
        return Nvl(_strexp_nex);
    }

    public void setStrexp_nex(String value){
        _strexp_nex=value;
    }

    public String getStrrpi_cper(){
        return Nvl(_strrpi_cper);
    }

    public void setStrrpi_cper(String value){
        _strrpi_cper=value;
    }

    /**
     * Reads only rpi_cper_der_reb and has no fallback to rpi_cper when this field is empty.
     */
    public String getStrrpi_cper_der_reb(){
        return Nvl(_strrpi_cper_der_reb);
    }

    public void setStrrpi_cper_der_reb(String value){
        _strrpi_cper_der_reb=value;
    }

}
