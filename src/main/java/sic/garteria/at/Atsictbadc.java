/*
 * Holds one record's values as private strings with a getter and setter for each, and copies them
 * into a Hashtable through rowAt. Getters pass each value through the inherited Nvl, while rowAt
 * reads the fields directly, so the map and the getters can report different things for the same
 * field. Setters must run before rowAt for their values to appear, and nothing else links the
 * methods.
 */
package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Twenty-two String fields, all starting as "", so an untouched instance yields a complete rowAt
 * map. rci_nic is the only field outside the adc_ prefix.
 */
public class Atsictbadc extends AtTabla {

    /**
     * Does nothing itself: every field gets its starting value from its own initializer before
     * this body runs.
     */
    public Atsictbadc() {
    }
    /**
     * Each field backs exactly one getter, one setter and one rowAt key, and all three must be
     * kept in step by hand.
     */
    private String _stradc_nsre = "";
    private String _stradc_tvi = "";
    private String _stradc_nvi = "";
    private String _stradc_clo = "";
    private String _stradc_cpr = "";
    private String _stradc_cdp = "";
    private String _stradc_iap = "";
    private String _stradc_mpi = "";
    private String _stradc_tadr = "";
    private String _stradc_nvia_i = "";
    private String _stradc_nvia_f = "";
    private String _stradc_ibis = "";
    private String _stradc_nqu = "";
    private String _stradc_cbl = "";
    private String _stradc_cpor = "";
    private String _stradc_ces = "";
    private String _stradc_cpis = "";
    private String _stradc_cpo = "";
    private String _stradc_dest = "";
    private String _stradc_dbl = "";
    private String _stradc_cus_a = "";
    private String _stradc_cus_m = "";
    /**
     * Set through setStrrci_nic and written last in rowAt under the key "rci_nic".
     */
    private String _strrci_nic = "";

    public String getStradc_nsre() {
        // Returns Nvl applied to the field, not the raw field, so a caller comparing this result
        // with the rowAt map may see a different value.
        return Nvl(_stradc_nsre);
    }

    /**
     * Setters store whatever they get, null included. Getters route through Nvl, so a null may
     * look harmless when read back yet still break rowAt.
     */
    public void setStradc_nsre(String value) {
        _stradc_nsre = value;

    }

    public String getStradc_tvi() {
        return Nvl(_stradc_tvi);
    }

    public void setStradc_tvi(String value) {
        // No check, trimming or length limit is applied, so any value, including an empty string,
        // is stored unchanged.
        _stradc_tvi = value;

    }

    public String getStradc_nvi() {
        return Nvl(_stradc_nvi);
    }

    public void setStradc_nvi(String value) {
        _stradc_nvi = value;

    }

    public String getStradc_clo() {
        return Nvl(_stradc_clo);
    }

    public void setStradc_clo(String value) {
        _stradc_clo = value;

    }

    public String getStradc_cpr() {
        return Nvl(_stradc_cpr);
    }

    public void setStradc_cpr(String value) {
        _stradc_cpr = value;

    }

    public String getStradc_cdp() {
        return Nvl(_stradc_cdp);
    }

    public void setStradc_cdp(String value) {
        _stradc_cdp = value;

    }

    public String getStradc_iap() {
        return Nvl(_stradc_iap);
    }

    public void setStradc_iap(String value) {
        _stradc_iap = value;

    }

    public String getStradc_mpi() {
        return Nvl(_stradc_mpi);
    }

    public void setStradc_mpi(String value) {
        // Behaves like the other setters; the stored value reaches rowAt without passing through
        // Nvl.
        _stradc_mpi = value;
    }

    public String getStradc_tadr() {
        return Nvl(_stradc_tadr);
    }

    public void setStradc_tadr(String value) {
        _stradc_tadr = value;

    }

    public String getStradc_nvia_i() {
        return Nvl(_stradc_nvia_i);
    }

    public void setStradc_nvia_i(String value) {
        _stradc_nvia_i = value;

    }

    public String getStradc_nvia_f() {
        return Nvl(_stradc_nvia_f);
    }

    public void setStradc_nvia_f(String value) {
        _stradc_nvia_f = value;

    }

    public String getStradc_ibis() {
        return Nvl(_stradc_ibis);
    }

    public void setStradc_ibis(String value) {
        _stradc_ibis = value;

    }

    public String getStradc_nqu() {
        return Nvl(_stradc_nqu);
    }

    public void setStradc_nqu(String value) {
        _stradc_nqu = value;

    }

    public String getStradc_cbl() {
        return Nvl(_stradc_cbl);
    }

    public void setStradc_cbl(String value) {
        _stradc_cbl = value;

    }

    public String getStradc_cpor() {
        return Nvl(_stradc_cpor);
    }

    public void setStradc_cpor(String value) {
        _stradc_cpor = value;

    }

    public String getStradc_ces() {
        return Nvl(_stradc_ces);
    }

    public void setStradc_ces(String value) {
        _stradc_ces = value;

    }

    public String getStradc_cpis() {
        return Nvl(_stradc_cpis);
    }

    public void setStradc_cpis(String value) {
        _stradc_cpis = value;

    }

    public String getStradc_cpo() {
        return Nvl(_stradc_cpo);
    }

    public void setStradc_cpo(String value) {
        _stradc_cpo = value;

    }

    public String getStradc_dest() {
        return Nvl(_stradc_dest);
    }

    public void setStradc_dest(String value) {
        _stradc_dest = value;

    }

    public String getStradc_dbl() {
        return Nvl(_stradc_dbl);
    }

    public void setStradc_dbl(String value) {
        _stradc_dbl = value;

    }

    public String getStradc_cus_a() {
        return Nvl(_stradc_cus_a);
    }

    public void setStradc_cus_a(String value) {
        _stradc_cus_a = value;

    }

    public String getStradc_cus_m() {
        return Nvl(_stradc_cus_m);
    }

    public void setStradc_cus_m(String value) {
        _stradc_cus_m = value;

    }

    public String getStrrci_nic() {
        return Nvl(_strrci_nic);
    }

    public void setStrrci_nic(String value) {
        _strrci_nic = value;

    }

    /**
     * Builds a fresh Hashtable on each call, keyed by field name without _str, e.g. _stradc_nvia_i
     * goes under "adc_nvia_i". Hashtable refuses null values with NullPointerException, so every
     * field must hold a non-null string by now. A field added to the class needs its own put here
     * to appear in the map.
     */
    public Hashtable rowAt() {
        // A new table per call means a caller that edits the returned map does not change this
        // object, and a later call reflects the current field values.
        Hashtable ht = new Hashtable();
        // Keys are literal strings, so renaming a field does not change its key; the key has to be
        // edited here as well.
        ht.put("adc_nsre", _stradc_nsre);
        ht.put("adc_tvi", _stradc_tvi);
        ht.put("adc_nvi", _stradc_nvi);
        ht.put("adc_clo", _stradc_clo);
        ht.put("adc_cpr", _stradc_cpr);
        ht.put("adc_cdp", _stradc_cdp);
        ht.put("adc_iap", _stradc_iap);
        ht.put("adc_mpi", _stradc_mpi);
        ht.put("adc_tadr", _stradc_tadr);
        // The suffixes _i and _f stay in the key, so _stradc_nvia_i and _stradc_nvia_f land under
        // the two separate keys "adc_nvia_i" and "adc_nvia_f".
        ht.put("adc_nvia_i", _stradc_nvia_i);
        ht.put("adc_nvia_f", _stradc_nvia_f);
        ht.put("adc_ibis", _stradc_ibis);
        ht.put("adc_nqu", _stradc_nqu);
        ht.put("adc_cbl", _stradc_cbl);
        ht.put("adc_cpor", _stradc_cpor);
        ht.put("adc_ces", _stradc_ces);
        ht.put("adc_cpis", _stradc_cpis);
        ht.put("adc_cpo", _stradc_cpo);
        ht.put("adc_dest", _stradc_dest);
        ht.put("adc_dbl", _stradc_dbl);
        ht.put("adc_cus_a", _stradc_cus_a);
        ht.put("adc_cus_m", _stradc_cus_m);
        // A null in any field makes put throw, and the call ends with no map returned; the fields
        // keep their values, so the call can be repeated after a non-null value is set.
        ht.put("rci_nic", _strrci_nic);
        // Hashtable iteration order does not follow the order of the put calls, so callers should
        // look values up by key rather than by position.
        return ht;
    }
}
