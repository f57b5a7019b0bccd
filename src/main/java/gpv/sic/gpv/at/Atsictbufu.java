/*
 * Holds ten string values under column-style names: cen_cce, the ufu fields and two es_cap
 * variants. Getters return each field through the inherited Nvl, and setters store the argument as
 * given. rowAt copies the raw fields into a Hashtable keyed by those same names.
 */
package gpv.sic.gpv.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atsictbufu extends AtTabla {
    /**
     * All fields start as empty strings, so rowAt on a fresh instance produces ten entries, each
     * holding an empty string.
     */
    private String _strcen_cce = "";
    private String _strufu_cuf = "";
    private String _strufu_ctu = "";

    private String _strufu_npouf = "";

    private String _strufu_duf = "";

    private String _strufu_npluf = "";

    private String _strufu_puf = "";

    private String _strufu_tni = "";

    /**
     * This pair is stored and exported exactly like the other fields; the class sets no link
     * between them and ufu_cuf or cen_cce.
     */
    private String _strufu_cuf_es_cap = "";
    private String _strcen_cce_es_cap = "";

    
    public String getStrcen_cce() {
        return (Nvl(_strcen_cce));
    }
    
    public void setStrcen_cce(String ist_) {
        _strcen_cce = ist_;
    }

    public String getStrufu_cuf() {
        return (Nvl(_strufu_cuf));
    }
    
    public void setStrufu_cuf(String ist_) {
        _strufu_cuf = ist_;
    }

    public String getStrufu_ctu() {
        return (Nvl(_strufu_ctu));
    }
    
    public void setStrufu_ctu(String ist_) {
        _strufu_ctu = ist_;
    }

    public String getStrufu_npouf() {
        return (Nvl(_strufu_npouf));
    }
    
    public void setStrufu_npouf(String ist_) {
        _strufu_npouf = ist_;
    }

    public String getStrufu_duf() {
        return (Nvl(_strufu_duf));
    }
    
    public void setStrufu_duf(String ist_) {
        _strufu_duf = ist_;
    }

    public String getStrufu_npluf() {
        return (Nvl(_strufu_npluf));
    }
    
    public void setStrufu_npluf(String ist_) {
        _strufu_npluf = ist_;
    }

    public String getStrufu_puf() {
        return (Nvl(_strufu_puf));
    }
    
    public void setStrufu_puf(String ist_) {
        _strufu_puf = ist_;
    }

    public String getStrufu_tni() {
        return (Nvl(_strufu_tni));
    }
    
    public void setStrufu_tni(String ist_) {
        _strufu_tni = ist_;
    }

    public String getStrufu_cuf_es_cap() {
        return (Nvl(_strufu_cuf_es_cap));
    }
    
    public void setStrufu_cuf_es_cap(String ist_) {
        _strufu_cuf_es_cap = ist_;
    }

    public String getStrcen_cce_es_cap() {
        return (Nvl(_strcen_cce_es_cap));
    }
    
    public void setStrcen_cce_es_cap(String ist_) {
        _strcen_cce_es_cap = ist_;
    }

    /**
     * Reads the fields directly, so a value set to null reaches Hashtable.put and throws
     * NullPointerException, because Hashtable accepts no null values. Otherwise all ten keys are
     * always present.
     */
    public Hashtable rowAt() {
        Hashtable ht = new Hashtable();
        ht.put("cen_cce",_strcen_cce);    
        ht.put("ufu_cuf",_strufu_cuf);    
        ht.put("ufu_ctu",_strufu_ctu);    
        ht.put("ufu_npouf",_strufu_npouf);    
        ht.put("ufu_duf",_strufu_duf);    
        ht.put("ufu_npluf",_strufu_npluf);    
        ht.put("ufu_puf",_strufu_puf);    
        ht.put("ufu_tni",_strufu_tni);    
        ht.put("ufu_cuf_es_cap",_strufu_cuf_es_cap);    
        ht.put("cen_cce_es_cap",_strcen_cce_es_cap);    
        return ht;
    }

    
}
