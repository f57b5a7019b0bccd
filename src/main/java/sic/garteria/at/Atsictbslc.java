/*
 * Holds one row of thirteen string fields, each with a getter and a setter, and exposes the row as
 * a Hashtable keyed by the field names without their _str prefix. Getters return the stored value
 * through the inherited Nvl, while rowAt reads the raw fields directly.
 */
package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbslc extends AtTabla {

    /**
     * Every field starts as an empty string rather than null, so rowAt works on a new instance
     * before any setter has been called.
     */
    private String _strrci_nic = "";
    private String _strslc_craa = "";
    private String _strslc_nsip = "";
    private String _strslc_ctc = "";
    private String _strslc_csl = "";
    private String _strslc_dltr = "";
    private String _strslc_cgc = "";
    private String _stremp_nsre = "";
    private String _strmut_cmt = "";
    private String _strslc_tepa = "";
    private String _strslc_ccc = "";
    private String _strslc_gco = "";
    private String _strslc_dal = "";

    /**
     * Setters store any value unchanged, null included, and getters pass it through Nvl from
     * AtTabla, so what a null gives back here depends on that method.
     */
    public String getStrrci_nic() {
        return Nvl(_strrci_nic);
    }

    public void setStrrci_nic(String value) {
        _strrci_nic = value;
    }

    public String getStrslc_craa() {
        return Nvl(_strslc_craa);
    }

    public void setStrslc_craa(String value) {
        _strslc_craa = value;
    }

    public String getStrslc_nsip() {
        return Nvl(_strslc_nsip);
    }

    public void setStrslc_nsip(String value) {
        _strslc_nsip = value;
    }

    public String getStrslc_ctc() {
        return Nvl(_strslc_ctc);
    }

    public void setStrslc_ctc(String value) {
        _strslc_ctc = value;
    }

    public String getStrslc_csl() {
        return Nvl(_strslc_csl);
    }

    public void setStrslc_csl(String value) {
        _strslc_csl = value;
    }

    public String getStrslc_dltr() {
        return Nvl(_strslc_dltr);
    }

    public void setStrslc_dltr(String value) {
        _strslc_dltr = value;
    }

    public String getStrslc_cgc() {
        return Nvl(_strslc_cgc);
    }

    public void setStrslc_cgc(String value) {
        _strslc_cgc = value;
    }

    public String getStremp_nsre() {
        return Nvl(_stremp_nsre);
    }

    public void setStremp_nsre(String value) {
        _stremp_nsre = value;
    }

    public String getStrmut_cmt() {
        return Nvl(_strmut_cmt);
    }

    public void setStrmut_cmt(String value) {
        _strmut_cmt = value;
    }

    public String getStrslc_tepa() {
        return Nvl(_strslc_tepa);
    }

    public void setStrslc_tepa(String value) {
        _strslc_tepa = value;
    }

    public String getStrslc_ccc() {
        return Nvl(_strslc_ccc);
    }

    public void setStrslc_ccc(String value) {
        _strslc_ccc = value;
    }

    public String getStrslc_gco() {
        return Nvl(_strslc_gco);
    }

    public void setStrslc_gco(String value) {
        _strslc_gco = value;
    }

    public String getStrslc_dal() {
        return Nvl(_strslc_dal);
    }

    public void setStrslc_dal(String value) {
        _strslc_dal = value;
    }

    /**
     * Builds a new table on each call, for example mapping "rci_nic" to the value in _strrci_nic.
     * Hashtable rejects null values, so a field set to null makes this method throw
     * NullPointerException.
     */
    public Hashtable rowAt() {
        Hashtable ht = new Hashtable();
        ht.put("rci_nic", _strrci_nic);
        ht.put("slc_craa", _strslc_craa);
        ht.put("slc_nsip", _strslc_nsip);
        ht.put("slc_ctc", _strslc_ctc);
        ht.put("slc_csl", _strslc_csl);
        ht.put("slc_dltr", _strslc_dltr);
        ht.put("slc_cgc", _strslc_cgc);
        ht.put("emp_nsre", _stremp_nsre);
        ht.put("mut_cmt", _strmut_cmt);
        ht.put("slc_tepa", _strslc_tepa);
        ht.put("slc_ccc", _strslc_ccc);
        ht.put("slc_gco", _strslc_gco);
        ht.put("slc_dal", _strslc_dal);

        return ht;
    }

}
