/*
 * Holds one row of fourteen string columns as an AtTabla subclass: ten sca_ columns plus three
 * car_ columns and rpi_cper, all starting as the empty string. Values go in through the setters
 * and come out in one of two ways: one at a time through getters that pass them through the
 * inherited Nvl, or together through rowAt, which copies the raw fields into a Hashtable keyed by
 * column name.
 */
package gea.sic.gea.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atgeatbsca extends AtTabla {

    /**
     * Each field name is its column name with _str in front, for example _strcar_cce holds
     * car_cce, and rowAt relies on this pairing.
     */
    private String _strsca_cso = "";
    private String _strsca_ipp = "";
    private String _strsca_isa = "";
    private String _strsca_cus_a = "";
    private String _strsca_dal = "";
    private String _strsca_cus_m = "";
    private String _strsca_ddm = "";
    private String _strcar_cce = "";
    private String _strcar_aoc = "";
    private String _strcar_nsc = "";
    private String _strrpi_cper = "";
    private String _strsca_dps = "";
    private String _strsca_dls = "";
    private String _strsca_ima = "";


    public Atgeatbsca() {
        super();
    }

    /**
     * Returns the field through the inherited Nvl, whereas rowAt bypasses this and reads the field
     * itself.
     */
    public String getStrsca_cso() {
        return Nvl(_strsca_cso);
    }

    /**
     * Stores the value unchecked. Null is accepted here but later makes rowAt fail when it reaches
     * Hashtable.put.
     */
    public void setStrsca_cso(String value) {
        this._strsca_cso = value;
    }

    public String getStrsca_ipp() {
        return Nvl(_strsca_ipp);
    }

    public void setStrsca_ipp(String value) {
        this._strsca_ipp = value;
    }

    public String getStrsca_isa() {
        return Nvl(_strsca_isa);
    }

    public void setStrsca_isa(String value) {
        this._strsca_isa = value;
    }

    public String getStrsca_cus_a() {
        return Nvl(_strsca_cus_a);
    }

    public void setStrsca_cus_a(String value) {
        this._strsca_cus_a = value;
    }

    public String getStrsca_dal() {
        return Nvl(_strsca_dal);
    }

    public void setStrsca_dal(String value) {
        this._strsca_dal = value;
    }

    public String getStrsca_cus_m() {
        return Nvl(_strsca_cus_m);
    }

    public void setStrsca_cus_m(String value) {
        this._strsca_cus_m = value;
    }

    public String getStrsca_ddm() {
        return Nvl(_strsca_ddm);
    }

    public void setStrsca_ddm(String value) {
        this._strsca_ddm = value;
    }

    public String getStrcar_cce() {
        return Nvl(_strcar_cce);
    }

    public void setStrcar_cce(String value) {
        this._strcar_cce = value;
    }

    public String getStrcar_aoc() {
        return Nvl(_strcar_aoc);
    }

    public void setStrcar_aoc(String value) {
        this._strcar_aoc = value;
    }

    public String getStrcar_nsc() {
        return Nvl(_strcar_nsc);
    }

    public void setStrcar_nsc(String value) {
        this._strcar_nsc = value;
    }

    public String getStrrpi_cper() {
        return Nvl(_strrpi_cper);
    }

    public void setStrrpi_cper(String value) {
        this._strrpi_cper = value;
    }

    /**
     * The dps, dls and ima accessors follow the same pattern as those above: an Nvl getter and a
     * plain setter.
     */
    public String getStrsca_dps() {
        return Nvl(_strsca_dps);
    }

    public void setStrsca_dps(String value) {
        this._strsca_dps = value;
    }
    public String getStrsca_dls() {
        return Nvl(_strsca_dls);
    }

    public void setStrsca_dls(String value) {
        this._strsca_dls = value;
    }
    public String getStrsca_ima() {
        return Nvl(_strsca_ima);
    }

    public void setStrsca_ima(String value) {
        this._strsca_ima = value;
    }

    /**
     * Returns a new Hashtable with all fourteen columns on each call, so edits to the map are not
     * seen by this object. Keys with the car_ and rpi_ prefixes sit beside the sca_ ones in the
     * same map, and a null field makes put throw NullPointerException.
     */
    public Hashtable rowAt() {
        Hashtable ht = new Hashtable();
        
        ht.put("sca_cso", this._strsca_cso);
        ht.put("sca_ipp", this._strsca_ipp);
        ht.put("sca_isa", this._strsca_isa);
        ht.put("sca_cus_a", this._strsca_cus_a);
        ht.put("sca_dal", this._strsca_dal);
        ht.put("sca_cus_m", this._strsca_cus_m);
        ht.put("sca_ddm", this._strsca_ddm);
        ht.put("car_cce", this._strcar_cce);
        ht.put("car_aoc", this._strcar_aoc);
        ht.put("car_nsc", this._strcar_nsc);
        ht.put("rpi_cper", this._strrpi_cper);
     
        // These three entries are put after rpi_cper, but Hashtable keeps no insertion order, so
        // callers must look values up by key.
        ht.put("sca_dps", this._strsca_dps);
        ht.put("sca_dls", this._strsca_dls);
        ht.put("sca_ima", this._strsca_ima);
         
        return ht;
    }
}
