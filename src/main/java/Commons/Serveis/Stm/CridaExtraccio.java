package Commons.Serveis.Stm;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import sic.DaoTabla;

public class CridaExtraccio {
    /*
      Conté els mètodes necessaris per a cridar el cgi de Creació de
      fitxers d'extracció o de suport al LN Extracció
    */

    //Atributs de la classe
    private String _strUrlCGI = "";
    private String _strShell = "";
    private Vector _Parametres = new Vector();


    public CridaExtraccio() {

    }

    /**
     * Constructor
     *
     * @param strShell_   : Shell a cridar
     * @param strUrlCGI_  : URL base del cgi
     * @param Parametres_ : Parametres de la crida
     */
    public CridaExtraccio(String strShell_, String strUrlCGI_, Vector Parametres_) {
        _strShell = strShell_;
        _strUrlCGI = strUrlCGI_;
        _Parametres = Parametres_;
    }

    /**
     * Mètode: Conjunt de passos per cridar el Shell
     */
    public void CridaShell() throws Exception {
        String strCadenaParam = new String();
        URL url = null;
        HttpURLConnection urlConnection = null;

        // The shell name, the URL base and at least one parameter are all required. The first
        // nextElement below relies on the list not being empty.
        if (!existeixCamp(_strShell) || _Parametres.isEmpty() || !existeixCamp(_strUrlCGI))
            throw new Exception("Falten paràmetres per crida extracció " + _strShell);

        // Tranformem els paràmetres
        try {
            // Parameters are joined with "&" in Vector order, and nulls become empty: ["a=1",
            // null, "b=2"] gives "a=1&&b=2". Values are appended as given, so each must already be
            // valid in a query string.
            Enumeration e = _Parametres.elements();
            String valor = (String) e.nextElement();
            if (valor == null) valor = "";
            strCadenaParam = "" + valor;

            while (e.hasMoreElements()) {
                valor = (String) e.nextElement();
                if (valor == null) valor = "";
                strCadenaParam += "&" + valor;
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        try {
            // The base and the shell are concatenated with no separator, so the base must already
            // end with one.
            url = new URL(_strUrlCGI + _strShell + "?" + strCadenaParam);
            DaoTabla.log.debug("URL crida Extracció " + url);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            // He de recollir la resposta
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(urlConnection.getInputStream()));

            try {
                while (in.readLine() != null) ;
            } finally {
                in.close();
            }

            // Si el codi retornat no es 200 generem una exception!
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("Codi retorn error cgi: " +
                        urlConnection.getResponseCode());
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }


    /**
     * Mètode: Existeix Camp
     *
     * @return boolean : true o false
     */
    public boolean existeixCamp(String strCamp_) {
        // Returns true only for a non-null, non-empty string; a blank " " counts as present.
        return ((strCamp_ != null) && (!strCamp_.equals("")));
    }

}
