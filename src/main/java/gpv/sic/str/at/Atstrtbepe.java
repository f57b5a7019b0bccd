/*
 * Holds one row of the strtbepe table as eighteen string fields, one per EPE_ column, with the
 * date columns DAL, DDM, DIV and DFV carried as text. Daostrtbepe fills an instance from query
 * results through the setters and reads it back through the getters to bind statement parameters,
 * so each field lines up with a column in that class's SQL. rowAt exports the same eighteen values
 * as a Hashtable keyed by lowercase column names.
 */
package gpv.sic.str.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atstrtbepe extends AtTabla {
    /**
     * Every field starts as "", so a fresh instance holds no nulls; only a setter call can put one
     * in.
     */
    private String _strepe_cep = "";
    private String _strepe_cpe = "";
    private String _strepe_cus_a = "";
    private String _strepe_dal = "";
    private String _strepe_cus_m = "";
    private String _strepe_ddm = "";
    private String _strepe_div = "";
    private String _strepe_dfv = "";
    private String _strepe_tor = "";
    private String _strepe_cor = "";
    private String _strepe_cmt = "";
    private String _strepe_nsre = "";
    private String _strepe_nic = "";
    private String _strepe_ccgi = "";
    private String _strepe_cpr = "";
    private String _strepe_ncm = "";
    private String _strepe_dcco = "";
    private String _strepe_nor = "";

    /**
     * Each getter passes its field through the Nvl inherited from AtTabla before returning it;
     * rowAt below reads the fields directly and skips that step.
     */
    public String getStrepe_cep() {

        return Nvl(_strepe_cep);

    }

    /**
     * Each setter stores the value unchanged, null included; Daostrtbepe.selectstrtbepe passes
     * ResultSet.getString results here, and getString gives null for an SQL NULL column.
     */
    public void setStrepe_cep(String value) {

        _strepe_cep=value;

    }

    public String getStrepe_cpe() {

        return Nvl(_strepe_cpe);

    }

    public void setStrepe_cpe(String value) {

        _strepe_cpe=value;

    }

    public String getStrepe_cus_a() {

        return Nvl(_strepe_cus_a);

    }

    public void setStrepe_cus_a(String value) {

        _strepe_cus_a=value;

    }

    public String getStrepe_dal() {

        return Nvl(_strepe_dal);

    }

    public void setStrepe_dal(String value) {

        _strepe_dal=value;

    }

    public String getStrepe_cus_m() {

        return Nvl(_strepe_cus_m);

    }

    public void setStrepe_cus_m(String value) {

        _strepe_cus_m=value;

    }

    public String getStrepe_ddm() {

        return Nvl(_strepe_ddm);

    }

    public void setStrepe_ddm(String value) {

        _strepe_ddm=value;

    }

    public String getStrepe_div() {

        return Nvl(_strepe_div);

    }

    public void setStrepe_div(String value) {

        _strepe_div=value;

    }

    public String getStrepe_dfv() {

        return Nvl(_strepe_dfv);

    }

    public void setStrepe_dfv(String value) {

        _strepe_dfv=value;

    }

    public String getStrepe_tor() {

        return Nvl(_strepe_tor);

    }

    public void setStrepe_tor(String value) {

        _strepe_tor=value;

    }

    public String getStrepe_cor() {

        return Nvl(_strepe_cor);

    }

    public void setStrepe_cor(String value) {

        _strepe_cor=value;

    }

    public String getStrepe_cmt() {

        return Nvl(_strepe_cmt);

    }

    public void setStrepe_cmt(String value) {

        _strepe_cmt=value;

    }

    public String getStrepe_nsre() {

        return Nvl(_strepe_nsre);

    }

    public void setStrepe_nsre(String value) {

        _strepe_nsre=value;

    }

    public String getStrepe_nic() {

        return Nvl(_strepe_nic);

    }

    public void setStrepe_nic(String value) {

        _strepe_nic=value;

    }

    public String getStrepe_ccgi() {

        return Nvl(_strepe_ccgi);

    }

    public void setStrepe_ccgi(String value) {

        _strepe_ccgi=value;

    }

    public String getStrepe_cpr() {

        return Nvl(_strepe_cpr);

    }

    public void setStrepe_cpr(String value) {

        _strepe_cpr=value;

    }

    public String getStrepe_ncm() {

        return Nvl(_strepe_ncm);

    }

    public void setStrepe_ncm(String value) {

        _strepe_ncm=value;

    }

    public String getStrepe_dcco() {

        return Nvl(_strepe_dcco);

    }

    public void setStrepe_dcco(String value) {

        _strepe_dcco=value;

    }

    public String getStrepe_nor() {

        return Nvl(_strepe_nor);

    }

    public void setStrepe_nor(String value) {

        _strepe_nor=value;

    }

    

    /**
     * Retorna els valors de l'objecte en un hashtable

     * 

     * @return Hashtable de l'objecte

     */

    public Hashtable rowAt() {

        // Because Hashtable refuses null values, a field that a setter left null makes put throw
        // NullPointerException, and no table is returned.
        Hashtable ht = new Hashtable();

        // Keys drop the str prefix of the field names: _strepe_cep goes in under epe_cep, and the
        // same mapping holds for all eighteen entries.
        ht.put("epe_cep", _strepe_cep);

        ht.put("epe_cpe", _strepe_cpe);

        ht.put("epe_cus_a", _strepe_cus_a);

        ht.put("epe_dal", _strepe_dal);

        ht.put("epe_cus_m", _strepe_cus_m);

        ht.put("epe_ddm", _strepe_ddm);

        ht.put("epe_div", _strepe_div);

        ht.put("epe_dfv", _strepe_dfv);

        ht.put("epe_tor", _strepe_tor);

        ht.put("epe_cor", _strepe_cor);

        ht.put("epe_cmt", _strepe_cmt);

        ht.put("epe_nsre", _strepe_nsre);

        ht.put("epe_nic", _strepe_nic);

        ht.put("epe_ccgi", _strepe_ccgi);

        ht.put("epe_cpr", _strepe_cpr);

        ht.put("epe_ncm", _strepe_ncm);

        ht.put("epe_dcco", _strepe_dcco);

        ht.put("epe_nor", _strepe_nor);

        return ht;

    }

}
