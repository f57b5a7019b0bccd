/*
 * Holds one row of twenty pdo_ columns as strings inside a subclass of AtTabla. Callers fill the
 * row through the setters and read it back in one of two ways: field by field through getters that
 * pass each value through the inherited Nvl, or all at once through rowAt, which copies the raw
 * field values into a Hashtable keyed by column name. The accessors and rowAt share only the
 * private fields, so the calls can come in any order.
 */
package gea.sic.gea.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atgeatbpdo extends AtTabla {

    public Atgeatbpdo() {
    }
    /**
     * Every field starts as the empty string, so a fresh instance gives twenty empty entries from
     * rowAt rather than missing keys.
     */
    private String _strpdo_cpl = "";
    private String _strpdo_npl = "";
    private String _strpdo_isi = "";
    private String _strpdo_ire = "";
    private String _strpdo_nsi = "";
    private String _strpdo_div = "";
    private String _strpdo_cus_a = "";
    private String _strpdo_dal = "";
    private String _strpdo_cus_m = "";
    private String _strpdo_ddm = "";
    private String _strpdo_nder_i = "";
    private String _strpdo_nsig = "";
    private String _strpdo_idl = "";
    private String _strpdo_tpa = "";
    private String _strpdo_dfv = "";
    private String _strpdo_ipm = "";
    private String _strpdo_tdo = "";
    private String _strpdo_ndp = "";
    private String _strpdo_ige = "";
    private String _strpdo_fdo = "";

    /**
     * Each getter returns its field through the inherited Nvl rather than directly, so a getter
     * can yield something other than what rowAt puts in the map for the same column.
     */
    public String getStrpdo_cpl() {
        return Nvl(_strpdo_cpl);
    }

    /**
     * Setters store the value as given, with no check, and a null stored here reaches rowAt
     * unchanged.
     */
    public void setStrpdo_cpl(String value) {
        _strpdo_cpl = value;

    }

    public String getStrpdo_npl() {
        return Nvl(_strpdo_npl);
    }

    public void setStrpdo_npl(String value) {
        _strpdo_npl = value;

    }

    public String getStrpdo_isi() {
        return Nvl(_strpdo_isi);
    }

    public void setStrpdo_isi(String value) {
        _strpdo_isi = value;

    }

    public String getStrpdo_ire() {
        return Nvl(_strpdo_ire);
    }

    public void setStrpdo_ire(String value) {
        _strpdo_ire = value;

    }

    public String getStrpdo_nsi() {
        return Nvl(_strpdo_nsi);
    }

    public void setStrpdo_nsi(String value) {
        _strpdo_nsi = value;

    }

    public String getStrpdo_div() {
        return Nvl(_strpdo_div);
    }

    public void setStrpdo_div(String value) {
        _strpdo_div = value;

    }

    public String getStrpdo_cus_a() {
        return Nvl(_strpdo_cus_a);
    }

    public void setStrpdo_cus_a(String value) {
        _strpdo_cus_a = value;

    }

    public String getStrpdo_dal() {
        return Nvl(_strpdo_dal);
    }

    public void setStrpdo_dal(String value) {
        _strpdo_dal = value;

    }

    public String getStrpdo_cus_m() {
        return Nvl(_strpdo_cus_m);
    }

    public void setStrpdo_cus_m(String value) {
        _strpdo_cus_m = value;

    }

    public String getStrpdo_ddm() {
        return Nvl(_strpdo_ddm);
    }

    public void setStrpdo_ddm(String value) {
        _strpdo_ddm = value;

    }

    public String getStrpdo_nder_i() {
        return Nvl(_strpdo_nder_i);
    }

    public void setStrpdo_nder_i(String value) {
        _strpdo_nder_i = value;

    }

    public String getStrpdo_nsig() {
        return Nvl(_strpdo_nsig);
    }

    public void setStrpdo_nsig(String value) {
        _strpdo_nsig = value;

    }

    public String getStrpdo_idl() {
        return Nvl(_strpdo_idl);
    }

    public void setStrpdo_idl(String value) {
        _strpdo_idl = value;

    }

    public String getStrpdo_tpa() {
        return Nvl(_strpdo_tpa);
    }

    public void setStrpdo_tpa(String value) {
        _strpdo_tpa = value;

    }

    public String getStrpdo_dfv() {
        return Nvl(_strpdo_dfv);
    }

    public void setStrpdo_dfv(String value) {
        _strpdo_dfv = value;

    }

    public String getStrpdo_ipm() {
        return Nvl(_strpdo_ipm);
    }

    public void setStrpdo_ipm(String value) {
        _strpdo_ipm = value;

    }

    public String getStrpdo_tdo() {
        return Nvl(_strpdo_tdo);
    }

    public void setStrpdo_tdo(String value) {
        _strpdo_tdo = value;

    }

    public String getStrpdo_ndp() {
        return Nvl(_strpdo_ndp);
    }

    public void setStrpdo_ndp(String value) {
        _strpdo_ndp = value;

    }

    /**
     * Builds a new Hashtable on each call, keyed by the field name without its _str prefix, for
     * example _strpdo_cus_a under pdo_cus_a. Hashtable rejects null values, so this throws
     * NullPointerException if any setter was given null. Because the map is new each time,
     * changing it does not touch this object's fields.
     */
    public Hashtable rowAt() {
        Hashtable ht = new Hashtable();
        ht.put("pdo_cpl", _strpdo_cpl);
        ht.put("pdo_npl", _strpdo_npl);
        ht.put("pdo_isi", _strpdo_isi);
        ht.put("pdo_ire", _strpdo_ire);
        ht.put("pdo_nsi", _strpdo_nsi);
        ht.put("pdo_div", _strpdo_div);
        ht.put("pdo_cus_a", _strpdo_cus_a);
        ht.put("pdo_dal", _strpdo_dal);
        ht.put("pdo_cus_m", _strpdo_cus_m);
        ht.put("pdo_ddm", _strpdo_ddm);
        ht.put("pdo_nder_i", _strpdo_nder_i);
        ht.put("pdo_nsig", _strpdo_nsig);
        ht.put("pdo_idl", _strpdo_idl);
        ht.put("pdo_tpa", _strpdo_tpa);
        ht.put("pdo_dfv", _strpdo_dfv);
        ht.put("pdo_ipm", _strpdo_ipm);
        ht.put("pdo_tdo", _strpdo_tdo);
        ht.put("pdo_ndp", _strpdo_ndp);
        // The ige and fdo columns are mapped here although their accessors come after this method,
        // so the map covers all twenty fields.
        ht.put("pdo_ige", _strpdo_ige);
        ht.put("pdo_fdo", _strpdo_fdo);
        return ht;
    }

    /**
     * These accessors follow the same pattern as the ones above: the getter goes through Nvl, and
     * the setter stores the value as given.
     */
    public String getStrpdo_ige() {
        return Nvl(_strpdo_ige);
    }

    public void setStrpdo_ige(String value) {
        _strpdo_ige = value;
    }

    public String getStrpdo_fdo() {
        return Nvl(_strpdo_fdo);
    }

    public void setStrpdo_fdo(String value) {
        _strpdo_fdo = value;
    }
}
