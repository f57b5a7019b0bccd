package gpv.sic.str.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Holds one row's col_ values as strings. Each field starts as an empty string, so rowAt meets
 * null only if a setter was given null.
 */
public class Atstrtbcol extends AtTabla {
    private String _strcol_ccgi = "";
    private String _strcol_cpr = "";
    private String _strcol_ncm = "";
    private String _strcol_dcco = "";
    private String _strcol_npe = "";
    private String _strcol_pcg = "";
    private String _strcol_scg = "";

    public String getStrcol_ccgi() {

        return Nvl(_strcol_ccgi);

    }

    /**
     * Stores the value as given, null included. rowAt turns a null into "", because Hashtable
     * rejects null values.
     */
    public void setStrcol_ccgi(String value) {

        _strcol_ccgi=value;

    }

    public String getStrcol_cpr() {

        return Nvl(_strcol_cpr);

    }

    public void setStrcol_cpr(String value) {

        _strcol_cpr=value;

    }

    public String getStrcol_ncm() {

        return Nvl(_strcol_ncm);

    }

    public void setStrcol_ncm(String value) {

        _strcol_ncm=value;

    }

    public String getStrcol_dcco() {

        return Nvl(_strcol_dcco);

    }

    public void setStrcol_dcco(String value) {

        _strcol_dcco=value;

    }

    public String getStrcol_npe() {

        return Nvl(_strcol_npe);

    }

    public void setStrcol_npe(String value) {

        _strcol_npe=value;

    }

    public String getStrcol_pcg() {

        return Nvl(_strcol_pcg);

    }

    public void setStrcol_pcg(String value) {

        _strcol_pcg=value;

    }

    public String getStrcol_scg() {

        return Nvl(_strcol_scg);

    }

    public void setStrcol_scg(String value) {

        _strcol_scg=value;

    }

    

    /**
     * Retorna els valors de l'objecte en un hashtable

     * 

     * @return Hashtable de l'objecte

     */

    public Hashtable rowAt() {

        // Reads the fields directly, not through the getters; a null goes in as "".
        Hashtable ht = new Hashtable();

        ht.put("col_ccgi", Nvl(_strcol_ccgi));

        ht.put("col_cpr", Nvl(_strcol_cpr));

        ht.put("col_ncm", Nvl(_strcol_ncm));

        ht.put("col_dcco", Nvl(_strcol_dcco));

        ht.put("col_npe", Nvl(_strcol_npe));

        ht.put("col_pcg", Nvl(_strcol_pcg));

        ht.put("col_scg", Nvl(_strcol_scg));

        return ht;

    }

}
