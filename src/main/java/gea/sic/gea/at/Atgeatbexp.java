/*
 * Holds one row of the exp table as 142 string properties, each with a getter that returns Nvl of
 * its field and a setter that stores its argument. Fields and accessors run in alphabetical order
 * of field name. Thirteen fields with other prefixes come first, then 125 exp_ fields, then four
 * more with other prefixes. No accessor touches more than one field, so properties can be set in
 * any order. The one irregular spot is exp_duitne, which two setters both write.
 */
package gea.sic.gea.at;

import sic.AtTabla;

/**
 * Row holder for the exp table fields (GEATBEXP). Every field starts as ""; getters pass values through the inherited Nvl.
 */
public class Atgeatbexp extends AtTabla {
    /**
     * The thirteen fields before the exp_ block carry other prefixes. They are stored and read
     * exactly like the exp_ fields, and nothing in this class links them to any other object.
     */
    private String _stradc_nsre="";
    private String _strcar_aoc="";
    private String _strcar_cce="";
    private String _strcar_nsc="";
    private String _strcen_cce="";
    private String _strcol_ccgi="";
    private String _strcol_cpr="";
    private String _strcol_dcco="";
    private String _strcol_ncm="";
    /**
     * cpr_cpro matches the property of the same name in Atsictbcpr, so both classes offer
     * getStrcpr_cpro and setStrcpr_cpro.
     */
    private String _strcpr_cpro="";
    private String _strefi_cef="";
    /**
     * emp_nsre and adc_nsre end in the same stem but are unrelated fields with their own
     * accessors.
     */
    private String _stremp_nsre="";
    private String _strepe_cep="";
    /**
     * The exp_ block is sorted alphabetically from adi to vaj, and its accessors follow the same
     * order.
     */
    private String _strexp_adi="";
    private String _strexp_aex="";
    private String _strexp_aitl="";
    private String _strexp_are="";
    private String _strexp_car="";
    private String _strexp_cco="";
    private String _strexp_ccone="";
    private String _strexp_cdd="";
    private String _strexp_cdine="";
    private String _strexp_cirg="";
    private String _strexp_clof="";
    private String _strexp_clov="";
    /**
     * clov, clov2 and clovj are three independent fields. The same stem-plus-2-and-j pattern
     * recurs in cperv and dtv, and writing one member of a set never updates the others.
     */
    private String _strexp_clov2="";
    private String _strexp_clovj="";
    private String _strexp_cma="";
    private String _strexp_cmb="";
    private String _strexp_cmd="";
    private String _strexp_cme="";
    private String _strexp_cmep="";
    private String _strexp_cmr="";
    private String _strexp_cmt="";
    private String _strexp_cmtn="";
    private String _strexp_coes="";
    private String _strexp_cperf="";
    private String _strexp_cperv="";
    private String _strexp_cperv2="";
    private String _strexp_cpervj="";
    /**
     * craa, craad and craane, and csl with its a, d and ne forms, are likewise separate fields
     * with no shared value.
     */
    private String _strexp_craa="";
    private String _strexp_craad="";
    private String _strexp_craane="";
    private String _strexp_csl="";
    private String _strexp_csla="";
    private String _strexp_csld="";
    private String _strexp_cslne="";
    private String _strexp_cupnit="";
    private String _strexp_cupp="";
    /**
     * cus_a, cus_b and cus_m match the names used in Atgeatbdrd; Atsictbcpr has only cus_a and
     * cus_m.
     */
    private String _strexp_cus_a="";
    private String _strexp_cus_b="";
    private String _strexp_cus_m="";
    private String _strexp_dacc="";
    private String _strexp_dait="";
    private String _strexp_dal="";
    private String _strexp_dalap="";
    private String _strexp_dalcl="";
    private String _strexp_dav="";
    private String _strexp_dbacl="";
    private String _strexp_dbl="";
    /**
     * ddi_it and din_it keep an inner underscore in the field name, and their accessors keep it
     * too.
     */
    private String _strexp_ddi_it="";
    private String _strexp_ddm="";
    private String _strexp_dfin="";
    private String _strexp_dia="";
    private String _strexp_din_it="";
    private String _strexp_dinc="";
    private String _strexp_dit="";
    private String _strexp_ditne="";
    private String _strexp_diuc="";
    private String _strexp_dld="";
    private String _strexp_dlf="";
    private String _strexp_dltr="";
    private String _strexp_dltrne="";
    private String _strexp_dltrr="";
    private String _strexp_doe="";
    private String _strexp_dogc="";
    private String _strexp_dpit="";
    private String _strexp_dpn="";
    private String _strexp_dre="";
    private String _strexp_dres="";
    private String _strexp_dsn="";
    private String _strexp_dtv="";
    private String _strexp_dtv2="";
    private String _strexp_dtvj="";
    /**
     * exp_duitne is the only field here that two setters write.
     */
    private String _strexp_duitne="";
    private String _strexp_dur="";
    private String _strexp_efsh="";
    private String _strexp_einc="";
    private String _strexp_epc="";
    private String _strexp_etit="";
    /**
     * exp_exp_nex is a separate field from exp_nex further down, and the two never share a value.
     */
    private String _strexp_exp_nex="";
    private String _strexp_hcl="";
    private String _strexp_htr="";
    private String _strexp_iba="";
    /**
     * exp_iest is distinct from the dex_iest held by Atgeatbdex and Atgeatbdpg, and the accessor
     * names differ by prefix.
     */
    private String _strexp_iest="";
    private String _strexp_inc="";
    private String _strexp_ipro="";
    private String _strexp_irecne="";
    private String _strexp_itr="";
    private String _strexp_ivi="";
    private String _strexp_llad="";
    private String _strexp_mai="";
    private String _strexp_malt="";
    private String _strexp_man="";
    private String _strexp_manj="";
    private String _strexp_mbd="";
    private String _strexp_mrit="";
    private String _strexp_mval="";
    /**
     * exp_nex is the property name that Atgeatbdex, Atgeatbdpg and Atgeatbdrd also use, with the
     * same getter and setter names.
     */
    private String _strexp_nex="";
    private String _strexp_nsep="";
    private String _strexp_nsge="";
    /**
     * exp_nsre and exp_nsren are separate fields even though one name extends the other.
     */
    private String _strexp_nsre="";
    private String _strexp_nsren="";
    private String _strexp_nsv="";
    private String _strexp_nurd="";
    private String _strexp_odi="";
    private String _strexp_omp="";
    private String _strexp_ope="";
    private String _strexp_opsr="";
    private String _strexp_pdi="";
    private String _strexp_pet="";
    private String _strexp_pla="";
    private String _strexp_pprg="";
    private String _strexp_rde="";
    private String _strexp_rin="";
    private String _strexp_rlpa="";
    private String _strexp_sub="";
    private String _strexp_tdre="";
    private String _strexp_tdrrg="";
    private String _strexp_tem="";
    private String _strexp_tper="";
    private String _strexp_tpet="";
    private String _strexp_unpit="";
    private String _strexp_upb="";
    private String _strexp_upd="";
    private String _strexp_upe="";
    private String _strexp_upma="";
    private String _strexp_vaj="";
    /**
     * The last four fields again carry prefixes other than exp_ and follow the same storage rule.
     */
    private String _strmut_cmt="";
    private String _strpip_nsq="";
    private String _strpte_cpe="";
    private String _strrci_nic="";

    /**
     * The no-argument constructor sets nothing, so each of the 142 fields keeps its "" initializer
     * until a setter replaces it.
     */
    public Atgeatbexp(){
    }

    /**
     * Every getter in this class returns Nvl of its field rather than the field itself, so a
     * change to the inherited Nvl changes all 142 getters at once.
     */
    public String getStradc_nsre(){
        return Nvl(_stradc_nsre);
    }

    /**
     * Every setter stores its argument as is, with no trimming, length check or conversion, and
     * null is accepted.
     */
    public void setStradc_nsre(String value){
        _stradc_nsre=value;
    }

    public String getStrcar_aoc(){
        return Nvl(_strcar_aoc);
    }

    public void setStrcar_aoc(String value){
        _strcar_aoc=value;
    }

    public String getStrcar_cce(){
        return Nvl(_strcar_cce);
    }

    public void setStrcar_cce(String value){
        _strcar_cce=value;
    }

    public String getStrcar_nsc(){
        return Nvl(_strcar_nsc);
    }

    public void setStrcar_nsc(String value){
        _strcar_nsc=value;
    }

    public String getStrcen_cce(){
        return Nvl(_strcen_cce);
    }

    public void setStrcen_cce(String value){
        _strcen_cce=value;
    }

    public String getStrcol_ccgi(){
        return Nvl(_strcol_ccgi);
    }

    public void setStrcol_ccgi(String value){
        _strcol_ccgi=value;
    }

    public String getStrcol_cpr(){
        return Nvl(_strcol_cpr);
    }

    public void setStrcol_cpr(String value){
        _strcol_cpr=value;
    }

    public String getStrcol_dcco(){
        return Nvl(_strcol_dcco);
    }

    public void setStrcol_dcco(String value){
        _strcol_dcco=value;
    }

    public String getStrcol_ncm(){
        return Nvl(_strcol_ncm);
    }

    public void setStrcol_ncm(String value){
        _strcol_ncm=value;
    }

    /**
     * This accessor pair has the same name as the one in Atsictbcpr, so a value copied between the
     * two classes by name lands in this field.
     */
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

    public String getStremp_nsre(){
        return Nvl(_stremp_nsre);
    }

    public void setStremp_nsre(String value){
        _stremp_nsre=value;
    }

    public String getStrepe_cep(){
        return Nvl(_strepe_cep);
    }

    public void setStrepe_cep(String value){
        _strepe_cep=value;
    }

    public String getStrexp_adi(){
        return Nvl(_strexp_adi);
    }

    public void setStrexp_adi(String value){
        _strexp_adi=value;
    }

    public String getStrexp_aex(){
        return Nvl(_strexp_aex);
    }

    public void setStrexp_aex(String value){
        _strexp_aex=value;
    }

    public String getStrexp_aitl(){
        return Nvl(_strexp_aitl);
    }

    public void setStrexp_aitl(String value){
        _strexp_aitl=value;
    }

    public String getStrexp_are(){
        return Nvl(_strexp_are);
    }

    public void setStrexp_are(String value){
        _strexp_are=value;
    }

    public String getStrexp_car(){
        return Nvl(_strexp_car);
    }

    public void setStrexp_car(String value){
        _strexp_car=value;
    }

    public String getStrexp_cco(){
        return Nvl(_strexp_cco);
    }

    public void setStrexp_cco(String value){
        _strexp_cco=value;
    }

    public String getStrexp_ccone(){
        return Nvl(_strexp_ccone);
    }

    public void setStrexp_ccone(String value){
        _strexp_ccone=value;
    }

    public String getStrexp_cdd(){
        return Nvl(_strexp_cdd);
    }

    public void setStrexp_cdd(String value){
        _strexp_cdd=value;
    }

    public String getStrexp_cdine(){
        return Nvl(_strexp_cdine);
    }

    public void setStrexp_cdine(String value){
        _strexp_cdine=value;
    }

    public String getStrexp_cirg(){
        return Nvl(_strexp_cirg);
    }

    public void setStrexp_cirg(String value){
        _strexp_cirg=value;
    }

    public String getStrexp_clof(){
        return Nvl(_strexp_clof);
    }

    public void setStrexp_clof(String value){
        _strexp_clof=value;
    }

    public String getStrexp_clov(){
        return Nvl(_strexp_clov);
    }

    public void setStrexp_clov(String value){
        _strexp_clov=value;
    }

    /**
     * getStrexp_clov2 reads only clov2; the digit is part of the property name, not an index into
     * clov.
     */
    public String getStrexp_clov2(){
        return Nvl(_strexp_clov2);
    }

    public void setStrexp_clov2(String value){
        _strexp_clov2=value;
    }

    public String getStrexp_clovj(){
        return Nvl(_strexp_clovj);
    }

    public void setStrexp_clovj(String value){
        _strexp_clovj=value;
    }

    public String getStrexp_cma(){
        return Nvl(_strexp_cma);
    }

    public void setStrexp_cma(String value){
        _strexp_cma=value;
    }

    public String getStrexp_cmb(){
        return Nvl(_strexp_cmb);
    }

    public void setStrexp_cmb(String value){
        _strexp_cmb=value;
    }

    public String getStrexp_cmd(){
        return Nvl(_strexp_cmd);
    }

    public void setStrexp_cmd(String value){
        _strexp_cmd=value;
    }

    public String getStrexp_cme(){
        return Nvl(_strexp_cme);
    }

    public void setStrexp_cme(String value){
        _strexp_cme=value;
    }

    public String getStrexp_cmep(){
        return Nvl(_strexp_cmep);
    }

    public void setStrexp_cmep(String value){
        _strexp_cmep=value;
    }

    public String getStrexp_cmr(){
        return Nvl(_strexp_cmr);
    }

    public void setStrexp_cmr(String value){
        _strexp_cmr=value;
    }

    public String getStrexp_cmt(){
        return Nvl(_strexp_cmt);
    }

    public void setStrexp_cmt(String value){
        _strexp_cmt=value;
    }

    public String getStrexp_cmtn(){
        return Nvl(_strexp_cmtn);
    }

    public void setStrexp_cmtn(String value){
        _strexp_cmtn=value;
    }

    public String getStrexp_coes(){
        return Nvl(_strexp_coes);
    }

    public void setStrexp_coes(String value){
        _strexp_coes=value;
    }

    public String getStrexp_cperf(){
        return Nvl(_strexp_cperf);
    }

    public void setStrexp_cperf(String value){
        _strexp_cperf=value;
    }

    public String getStrexp_cperv(){
        return Nvl(_strexp_cperv);
    }

    public void setStrexp_cperv(String value){
        _strexp_cperv=value;
    }

    public String getStrexp_cperv2(){
        return Nvl(_strexp_cperv2);
    }

    public void setStrexp_cperv2(String value){
        _strexp_cperv2=value;
    }

    public String getStrexp_cpervj(){
        return Nvl(_strexp_cpervj);
    }

    public void setStrexp_cpervj(String value){
        _strexp_cpervj=value;
    }

    public String getStrexp_craa(){
        return Nvl(_strexp_craa);
    }

    public void setStrexp_craa(String value){
        _strexp_craa=value;
    }

    public String getStrexp_craad(){
        return Nvl(_strexp_craad);
    }

    public void setStrexp_craad(String value){
        _strexp_craad=value;
    }

    /**
     * craane has its own field, and reading it says nothing about craa or craad.
     */
    public String getStrexp_craane(){
        return Nvl(_strexp_craane);
    }

    public void setStrexp_craane(String value){
        _strexp_craane=value;
    }

    public String getStrexp_csl(){
        return Nvl(_strexp_csl);
    }

    public void setStrexp_csl(String value){
        _strexp_csl=value;
    }

    public String getStrexp_csla(){
        return Nvl(_strexp_csla);
    }

    public void setStrexp_csla(String value){
        _strexp_csla=value;
    }

    public String getStrexp_csld(){
        return Nvl(_strexp_csld);
    }

    public void setStrexp_csld(String value){
        _strexp_csld=value;
    }

    public String getStrexp_cslne(){
        return Nvl(_strexp_cslne);
    }

    public void setStrexp_cslne(String value){
        _strexp_cslne=value;
    }

    public String getStrexp_cupnit(){
        return Nvl(_strexp_cupnit);
    }

    public void setStrexp_cupnit(String value){
        _strexp_cupnit=value;
    }

    public String getStrexp_cupp(){
        return Nvl(_strexp_cupp);
    }

    public void setStrexp_cupp(String value){
        _strexp_cupp=value;
    }

    public String getStrexp_cus_a(){
        return Nvl(_strexp_cus_a);
    }

    public void setStrexp_cus_a(String value){
        _strexp_cus_a=value;
    }

    /**
     * cus_b has no counterpart in Atsictbcpr, which has only cus_a and cus_m.
     */
    public String getStrexp_cus_b(){
        return Nvl(_strexp_cus_b);
    }

    public void setStrexp_cus_b(String value){
        _strexp_cus_b=value;
    }

    public String getStrexp_cus_m(){
        return Nvl(_strexp_cus_m);
    }

    public void setStrexp_cus_m(String value){
        _strexp_cus_m=value;
    }

    public String getStrexp_dacc(){
        return Nvl(_strexp_dacc);
    }

    public void setStrexp_dacc(String value){
        _strexp_dacc=value;
    }

    public String getStrexp_dait(){
        return Nvl(_strexp_dait);
    }

    public void setStrexp_dait(String value){
        _strexp_dait=value;
    }

    /**
     * Atsictbcpr, Atgeatbdpg and Atgeatbdrd each have a dal field too, but under their own
     * prefixes, so no accessor name clashes across the classes.
     */
    public String getStrexp_dal(){
        return Nvl(_strexp_dal);
    }

    public void setStrexp_dal(String value){
        _strexp_dal=value;
    }

    public String getStrexp_dalap(){
        return Nvl(_strexp_dalap);
    }

    public void setStrexp_dalap(String value){
        _strexp_dalap=value;
    }

    public String getStrexp_dalcl(){
        return Nvl(_strexp_dalcl);
    }

    public void setStrexp_dalcl(String value){
        _strexp_dalcl=value;
    }

    public String getStrexp_dav(){
        return Nvl(_strexp_dav);
    }

    public void setStrexp_dav(String value){
        _strexp_dav=value;
    }

    public String getStrexp_dbacl(){
        return Nvl(_strexp_dbacl);
    }

    public void setStrexp_dbacl(String value){
        _strexp_dbacl=value;
    }

    /**
     * drd_dbl in Atgeatbdrd shares this stem but is reached through getStrdrd_dbl, not this
     * getter.
     */
    public String getStrexp_dbl(){
        return Nvl(_strexp_dbl);
    }

    public void setStrexp_dbl(String value){
        _strexp_dbl=value;
    }

    /**
     * The getter and setter names keep the inner underscore of the field name ddi_it.
     */
    public String getStrexp_ddi_it(){
        return Nvl(_strexp_ddi_it);
    }

    public void setStrexp_ddi_it(String value){
        _strexp_ddi_it=value;
    }

    /**
     * ddm also appears under the cpr_ and drd_ prefixes in the other classes, each held
     * separately.
     */
    public String getStrexp_ddm(){
        return Nvl(_strexp_ddm);
    }

    public void setStrexp_ddm(String value){
        _strexp_ddm=value;
    }

    public String getStrexp_dfin(){
        return Nvl(_strexp_dfin);
    }

    public void setStrexp_dfin(String value){
        _strexp_dfin=value;
    }

    public String getStrexp_dia(){
        return Nvl(_strexp_dia);
    }

    public void setStrexp_dia(String value){
        _strexp_dia=value;
    }

    /**
     * Like ddi_it, din_it keeps its inner underscore in both accessor names.
     */
    public String getStrexp_din_it(){
        return Nvl(_strexp_din_it);
    }

    public void setStrexp_din_it(String value){
        _strexp_din_it=value;
    }

    public String getStrexp_dinc(){
        return Nvl(_strexp_dinc);
    }

    public void setStrexp_dinc(String value){
        _strexp_dinc=value;
    }

    public String getStrexp_dit(){
        return Nvl(_strexp_dit);
    }

    public void setStrexp_dit(String value){
        _strexp_dit=value;
    }

    public String getStrexp_ditne(){
        return Nvl(_strexp_ditne);
    }

    public void setStrexp_ditne(String value){
        _strexp_ditne=value;
    }

    public String getStrexp_diuc(){
        return Nvl(_strexp_diuc);
    }

    public void setStrexp_diuc(String value){
        _strexp_diuc=value;
    }

    public String getStrexp_dld(){
        return Nvl(_strexp_dld);
    }

    public void setStrexp_dld(String value){
        _strexp_dld=value;
    }

    public String getStrexp_dlf(){
        return Nvl(_strexp_dlf);
    }

    public void setStrexp_dlf(String value){
        _strexp_dlf=value;
    }

    public String getStrexp_dltr(){
        return Nvl(_strexp_dltr);
    }

    public void setStrexp_dltr(String value){
        _strexp_dltr=value;
    }

    public String getStrexp_dltrne(){
        return Nvl(_strexp_dltrne);
    }

    public void setStrexp_dltrne(String value){
        _strexp_dltrne=value;
    }

    public String getStrexp_dltrr(){
        return Nvl(_strexp_dltrr);
    }

    public void setStrexp_dltrr(String value){
        _strexp_dltrr=value;
    }

    public String getStrexp_doe(){
        return Nvl(_strexp_doe);
    }

    public void setStrexp_doe(String value){
        _strexp_doe=value;
    }

    public String getStrexp_dogc(){
        return Nvl(_strexp_dogc);
    }

    public void setStrexp_dogc(String value){
        _strexp_dogc=value;
    }

    public String getStrexp_dpit(){
        return Nvl(_strexp_dpit);
    }

    public void setStrexp_dpit(String value){
        _strexp_dpit=value;
    }

    public String getStrexp_dpn(){
        return Nvl(_strexp_dpn);
    }

    public void setStrexp_dpn(String value){
        _strexp_dpn=value;
    }

    public String getStrexp_dre(){
        return Nvl(_strexp_dre);
    }

    public void setStrexp_dre(String value){
        _strexp_dre=value;
    }

    public String getStrexp_dres(){
        return Nvl(_strexp_dres);
    }

    public void setStrexp_dres(String value){
        _strexp_dres=value;
    }

    public String getStrexp_dsn(){
        return Nvl(_strexp_dsn);
    }

    public void setStrexp_dsn(String value){
        _strexp_dsn=value;
    }

    public String getStrexp_dtv(){
        return Nvl(_strexp_dtv);
    }

    public void setStrexp_dtv(String value){
        _strexp_dtv=value;
    }

    public String getStrexp_dtv2(){
        return Nvl(_strexp_dtv2);
    }

    public void setStrexp_dtv2(String value){
        _strexp_dtv2=value;
    }

    /**
     * dtvj is its own field, and this getter never falls back to dtv or dtv2 when it is empty.
     */
    public String getStrexp_dtvj(){
        return Nvl(_strexp_dtvj);
    }

    public void setStrexp_dtvj(String value){
        _strexp_dtvj=value;
    }

    public String getStrexp_duitne(){
        return Nvl(_strexp_duitne);
    }

    /**
     * set_strexp_duitne writes the same field as setStrexp_duitne below. Unlike every other
     * setter, its name keeps the field's leading-underscore spelling, and either one can be
     * called.
     */
    public void set_strexp_duitne(String value){
        _strexp_duitne=value;
    }

    /**
     * This is the standard-named setter for exp_duitne. getStrexp_duitne returns whatever value
     * the last of the two setters stored.
     */
    public void setStrexp_duitne(String value){
        _strexp_duitne=value;
    }

    public String getStrexp_dur(){
        return Nvl(_strexp_dur);
    }

    public void setStrexp_dur(String value){
        _strexp_dur=value;
    }

    public String getStrexp_efsh(){
        return Nvl(_strexp_efsh);
    }

    public void setStrexp_efsh(String value){
        _strexp_efsh=value;
    }

    public String getStrexp_einc(){
        return Nvl(_strexp_einc);
    }

    public void setStrexp_einc(String value){
        _strexp_einc=value;
    }

    public String getStrexp_epc(){
        return Nvl(_strexp_epc);
    }

    public void setStrexp_epc(String value){
        _strexp_epc=value;
    }

    public String getStrexp_etit(){
        return Nvl(_strexp_etit);
    }

    public void setStrexp_etit(String value){
        _strexp_etit=value;
    }

    /**
     * Returns exp_exp_nex, not exp_nex; getStrexp_nex further down reads a different field.
     */
    public String getStrexp_exp_nex(){
        return Nvl(_strexp_exp_nex);
    }

    public void setStrexp_exp_nex(String value){
        _strexp_exp_nex=value;
    }

    public String getStrexp_hcl(){
        return Nvl(_strexp_hcl);
    }

    public void setStrexp_hcl(String value){
        _strexp_hcl=value;
    }

    public String getStrexp_htr(){
        return Nvl(_strexp_htr);
    }

    public void setStrexp_htr(String value){
        _strexp_htr=value;
    }

    /**
     * drd_iba in Atgeatbdrd shares this stem but is a separate property on a different class, with
     * different accessor names.
     */
    public String getStrexp_iba(){
        return Nvl(_strexp_iba);
    }

    public void setStrexp_iba(String value){
        _strexp_iba=value;
    }

    public String getStrexp_iest(){
        return Nvl(_strexp_iest);
    }

    public void setStrexp_iest(String value){
        _strexp_iest=value;
    }

    public String getStrexp_inc(){
        return Nvl(_strexp_inc);
    }

    public void setStrexp_inc(String value){
        _strexp_inc=value;
    }

    public String getStrexp_ipro(){
        return Nvl(_strexp_ipro);
    }

    public void setStrexp_ipro(String value){
        _strexp_ipro=value;
    }

    public String getStrexp_irecne(){
        return Nvl(_strexp_irecne);
    }

    public void setStrexp_irecne(String value){
        _strexp_irecne=value;
    }

    public String getStrexp_itr(){
        return Nvl(_strexp_itr);
    }

    public void setStrexp_itr(String value){
        _strexp_itr=value;
    }

    public String getStrexp_ivi(){
        return Nvl(_strexp_ivi);
    }

    public void setStrexp_ivi(String value){
        _strexp_ivi=value;
    }

    public String getStrexp_llad(){
        return Nvl(_strexp_llad);
    }

    public void setStrexp_llad(String value){
        _strexp_llad=value;
    }

    public String getStrexp_mai(){
        return Nvl(_strexp_mai);
    }

    public void setStrexp_mai(String value){
        _strexp_mai=value;
    }

    public String getStrexp_malt(){
        return Nvl(_strexp_malt);
    }

    public void setStrexp_malt(String value){
        _strexp_malt=value;
    }

    public String getStrexp_man(){
        return Nvl(_strexp_man);
    }

    public void setStrexp_man(String value){
        _strexp_man=value;
    }

    public String getStrexp_manj(){
        return Nvl(_strexp_manj);
    }

    public void setStrexp_manj(String value){
        _strexp_manj=value;
    }

    public String getStrexp_mbd(){
        return Nvl(_strexp_mbd);
    }

    public void setStrexp_mbd(String value){
        _strexp_mbd=value;
    }

    public String getStrexp_mrit(){
        return Nvl(_strexp_mrit);
    }

    public void setStrexp_mrit(String value){
        _strexp_mrit=value;
    }

    public String getStrexp_mval(){
        return Nvl(_strexp_mval);
    }

    public void setStrexp_mval(String value){
        _strexp_mval=value;
    }

    /**
     * This exp_nex accessor lines up by name with the ones in Atgeatbdex, Atgeatbdpg and
     * Atgeatbdrd.
     */
    public String getStrexp_nex(){
        return Nvl(_strexp_nex);
    }

    public void setStrexp_nex(String value){
        _strexp_nex=value;
    }

    public String getStrexp_nsep(){
        return Nvl(_strexp_nsep);
    }

    public void setStrexp_nsep(String value){
        _strexp_nsep=value;
    }

    public String getStrexp_nsge(){
        return Nvl(_strexp_nsge);
    }

    public void setStrexp_nsge(String value){
        _strexp_nsge=value;
    }

    public String getStrexp_nsre(){
        return Nvl(_strexp_nsre);
    }

    public void setStrexp_nsre(String value){
        _strexp_nsre=value;
    }

    /**
     * Reads nsren only; nsre has its own getter just above.
     */
    public String getStrexp_nsren(){
        return Nvl(_strexp_nsren);
    }

    public void setStrexp_nsren(String value){
        _strexp_nsren=value;
    }

    public String getStrexp_nsv(){
        return Nvl(_strexp_nsv);
    }

    public void setStrexp_nsv(String value){
        _strexp_nsv=value;
    }

    public String getStrexp_nurd(){
        return Nvl(_strexp_nurd);
    }

    public void setStrexp_nurd(String value){
        _strexp_nurd=value;
    }

    public String getStrexp_odi(){
        return Nvl(_strexp_odi);
    }

    public void setStrexp_odi(String value){
        _strexp_odi=value;
    }

    public String getStrexp_omp(){
        return Nvl(_strexp_omp);
    }

    public void setStrexp_omp(String value){
        _strexp_omp=value;
    }

    public String getStrexp_ope(){
        return Nvl(_strexp_ope);
    }

    public void setStrexp_ope(String value){
        _strexp_ope=value;
    }

    public String getStrexp_opsr(){
        return Nvl(_strexp_opsr);
    }

    public void setStrexp_opsr(String value){
        _strexp_opsr=value;
    }

    public String getStrexp_pdi(){
        return Nvl(_strexp_pdi);
    }

    public void setStrexp_pdi(String value){
        _strexp_pdi=value;
    }

    public String getStrexp_pet(){
        return Nvl(_strexp_pet);
    }

    public void setStrexp_pet(String value){
        _strexp_pet=value;
    }

    public String getStrexp_pla(){
        return Nvl(_strexp_pla);
    }

    public void setStrexp_pla(String value){
        _strexp_pla=value;
    }

    public String getStrexp_pprg(){
        return Nvl(_strexp_pprg);
    }

    public void setStrexp_pprg(String value){
        _strexp_pprg=value;
    }

    public String getStrexp_rde(){
        return Nvl(_strexp_rde);
    }

    public void setStrexp_rde(String value){
        _strexp_rde=value;
    }

    public String getStrexp_rin(){
        return Nvl(_strexp_rin);
    }

    public void setStrexp_rin(String value){
        _strexp_rin=value;
    }

    public String getStrexp_rlpa(){
        return Nvl(_strexp_rlpa);
    }

    public void setStrexp_rlpa(String value){
        _strexp_rlpa=value;
    }

    public String getStrexp_sub(){
        return Nvl(_strexp_sub);
    }

    public void setStrexp_sub(String value){
        _strexp_sub=value;
    }

    public String getStrexp_tdre(){
        return Nvl(_strexp_tdre);
    }

    public void setStrexp_tdre(String value){
        _strexp_tdre=value;
    }

    public String getStrexp_tdrrg(){
        return Nvl(_strexp_tdrrg);
    }

    public void setStrexp_tdrrg(String value){
        _strexp_tdrrg=value;
    }

    public String getStrexp_tem(){
        return Nvl(_strexp_tem);
    }

    public void setStrexp_tem(String value){
        _strexp_tem=value;
    }

    public String getStrexp_tper(){
        return Nvl(_strexp_tper);
    }

    public void setStrexp_tper(String value){
        _strexp_tper=value;
    }

    public String getStrexp_tpet(){
        return Nvl(_strexp_tpet);
    }

    public void setStrexp_tpet(String value){
        _strexp_tpet=value;
    }

    public String getStrexp_unpit(){
        return Nvl(_strexp_unpit);
    }

    public void setStrexp_unpit(String value){
        _strexp_unpit=value;
    }

    public String getStrexp_upb(){
        return Nvl(_strexp_upb);
    }

    public void setStrexp_upb(String value){
        _strexp_upb=value;
    }

    public String getStrexp_upd(){
        return Nvl(_strexp_upd);
    }

    public void setStrexp_upd(String value){
        _strexp_upd=value;
    }

    public String getStrexp_upe(){
        return Nvl(_strexp_upe);
    }

    public void setStrexp_upe(String value){
        _strexp_upe=value;
    }

    public String getStrexp_upma(){
        return Nvl(_strexp_upma);
    }

    public void setStrexp_upma(String value){
        _strexp_upma=value;
    }

    public String getStrexp_vaj(){
        return Nvl(_strexp_vaj);
    }

    public void setStrexp_vaj(String value){
        _strexp_vaj=value;
    }

    /**
     * From here on, the accessors serve the trailing non-exp_ fields in the same form as all the
     * others.
     */
    public String getStrmut_cmt(){
        return Nvl(_strmut_cmt);
    }

    public void setStrmut_cmt(String value){
        _strmut_cmt=value;
    }

    public String getStrpip_nsq(){
        return Nvl(_strpip_nsq);
    }

    public void setStrpip_nsq(String value){
        _strpip_nsq=value;
    }

    public String getStrpte_cpe(){
        return Nvl(_strpte_cpe);
    }

    public void setStrpte_cpe(String value){
        _strpte_cpe=value;
    }

    public String getStrrci_nic(){
        return Nvl(_strrci_nic);
    }

    /**
     * Like the rest, this last setter only assigns its one field.
     */
    public void setStrrci_nic(String value){
        _strrci_nic=value;
    }

}
