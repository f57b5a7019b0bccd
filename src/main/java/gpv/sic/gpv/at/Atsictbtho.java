/*
 * Holds one row of the sictbtho table as fourteen string fields, filled from query results and
 * read back when Daosictbtho builds its SQL. Each getter returns its field passed through the
 * inherited Nvl, while each setter stores its argument unchanged, so a value read back may differ
 * from the one stored. rowAt exposes the same values as a Hashtable keyed by the lower-case column
 * names.
 */
package gpv.sic.gpv.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbtho extends AtTabla {
    /**
     * Every field starts as an empty string, so an instance that was never filled still yields
     * non-null values in rowAt. Daosictbtho writes an empty npft, hini, nith, dpdl, hfi, npfa or
     * dupf as SQL null on insert and update.
     */
    private String _strtho_npft = "";
    /**
     * hini, dpdl, hfi and dupf carry dates as text in DD/MM/YYYY HH24:MI:SS form, the form the DAO
     * reads with TO_CHAR and writes with TO_DATE.
     */
    private String _strtho_hini = "";
    private String _strtho_nith = "";
    private String _strtho_dpdl = "";

    private String _strtho_hfi = "";

    private String _strtho_npfa = "";

    private String _strtho_dupf = "";

    private String _strtho_tpf = "";
    private String _strtho_dias = "";
    private String _strbag_cba = "";
    private String _strage_cage = "";
    private String _strufu_cuf = "";
    private String _strmut_cmt = "";
    private String _strtho_color = "";

    /**
     * Getters return the field through Nvl rather than the raw value, while setters such as the
     * next one store whatever they are given, including null.
     */
    public String getStrtho_npft() {
        return (Nvl(_strtho_npft));
    }

    public void setStrtho_npft(String ist_) {
        _strtho_npft = ist_;
    }

    public String getStrtho_hini() {
        return (Nvl(_strtho_hini));
    }

    public void setStrtho_hini(String ist_) {
        _strtho_hini = ist_;
    }

    public String getStrtho_nith() {
        return (Nvl(_strtho_nith));
    }

    public void setStrtho_nith(String ist_) {
        _strtho_nith = ist_;
    }

    public String getStrtho_dpdl() {
        return (Nvl(_strtho_dpdl));
    }

    public void setStrtho_dpdl(String ist_) {
        _strtho_dpdl = ist_;
    }

    public String getStrtho_hfi() {
        return (Nvl(_strtho_hfi));
    }

    public void setStrtho_hfi(String ist_) {
        _strtho_hfi = ist_;
    }

    public String getStrtho_npfa() {
        return (Nvl(_strtho_npfa));
    }

    public void setStrtho_npfa(String ist_) {
        _strtho_npfa = ist_;
    }

    public String getStrtho_dupf() {
        return (Nvl(_strtho_dupf));
    }

    public void setStrtho_dupf(String ist_) {
        _strtho_dupf = ist_;
    }

    public String getStrtho_tpf() {
        return (Nvl(_strtho_tpf));
    }

    public void setStrtho_tpf(String ist_) {
        _strtho_tpf = ist_;
    }

    public String getStrtho_dias() {
        return (Nvl(_strtho_dias));
    }

    public void setStrtho_dias(String ist_) {
        _strtho_dias = ist_;
    }

    public String getStrbag_cba() {
        return (Nvl(_strbag_cba));
    }

    public void setStrbag_cba(String ist_) {
        _strbag_cba = ist_;
    }

    public String getStrage_cage() {
        return (Nvl(_strage_cage));
    }

    public void setStrage_cage(String ist_) {
        _strage_cage = ist_;
    }

    public String getStrufu_cuf() {
        return (Nvl(_strufu_cuf));
    }

    public void setStrufu_cuf(String ist_) {
        _strufu_cuf = ist_;
    }

    public String getStrmut_cmt() {
        return (Nvl(_strmut_cmt));
    }

    public void setStrtho_color(String ist_) {
        _strtho_color = ist_;
    }

    public String getStrtho_color() {
        return (Nvl(_strtho_color));
    }    
    
    public void setStrmut_cmt(String ist_) {
        _strmut_cmt = ist_;
    }


    /**
     * Reads the raw fields, not the getters, so Nvl is not applied here. Hashtable rejects null
     * values, so a field set to null makes its put throw NullPointerException. Each key matches a
     * column name; for example, the color field is stored under tho_color.
     */
    public Hashtable rowAt() {
        Hashtable ht = new Hashtable();
        ht.put("tho_npft", _strtho_npft);
        ht.put("tho_hini", _strtho_hini);
        ht.put("tho_nith", _strtho_nith);
        ht.put("tho_dpdl", _strtho_dpdl);
        ht.put("tho_hfi", _strtho_hfi);
        ht.put("tho_npfa", _strtho_npfa);
        ht.put("tho_dupf", _strtho_dupf);
        ht.put("tho_tpf", _strtho_tpf);
        ht.put("tho_dias", _strtho_dias);
        ht.put("bag_cba", _strbag_cba);
        ht.put("age_cage", _strage_cage);
        ht.put("ufu_cuf", _strufu_cuf);
        ht.put("mut_cmt", _strmut_cmt);
        ht.put("tho_color", _strtho_color);
        return ht;
    }


}
