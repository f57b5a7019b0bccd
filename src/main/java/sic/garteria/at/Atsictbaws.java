package sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Row holder with twenty-two string columns. Unlike the sibling row classes, the field names carry
 * no "_str" prefix, so each rowAt key is spelled exactly like its field, e.g. aws_temps_resposta
 * goes under "aws_temps_resposta".
 */
public class Atsictbaws extends AtTabla{

    /**
     * All fields start as "". On a fresh instance rowAt returns twenty-two empty strings and never
     * throws.
     */
    private String aws_cip = "";
    private String aws_coeit = "";
    private String aws_data_comunicat = "";
    private String aws_data_transmissio = "";
    private String aws_descripcio_error = "";
    private String aws_dimensio_entrada = "";
    private String aws_dimensio_sortida = "";
    private String aws_dni = "";
    private String aws_episodi = "";
    private String aws_error = "";
    private String aws_nass = "";
    private String aws_nsre = "";
    private String aws_peticio = "";
    private String aws_servidor = "";
    private String aws_temps_resposta = "";
    private String aws_tipus_comunicat = "";
    private String aws_toeit = "";
    private String aws_usuari = "";
    private String aws_usuari_cognom1 = "";
    private String aws_usuari_cognom2 = "";
    private String aws_usuari_dni = "";
    private String aws_usuari_nom = "";

    /**
     * @return the aws_cip
     */
    public String getAws_cip() {
        // Reads go through Nvl inherited from AtTabla. rowAt skips it and copies the fields as
        // stored, so the two can differ for the same column.
        return Nvl(aws_cip);
    }

    /**
     * @param aws_cip the aws_cip to set
     */
    public void setAws_cip(String aws_cip) {
        // Setters store the argument as given, null included. A stored null is not replaced later
        // and makes rowAt throw.
        this.aws_cip = aws_cip;
    }

    /**
     * @return the aws_coeit
     */
    public String getAws_coeit() {
        return Nvl(aws_coeit);
    }

    /**
     * @param aws_coeit the aws_coeit to set
     */
    public void setAws_coeit(String aws_coeit) {
        this.aws_coeit = aws_coeit;
    }

    /**
     * @return the aws_data_comunicat
     */
    public String getAws_data_comunicat() {
        return Nvl(aws_data_comunicat);
    }

    /**
     * @param aws_data_comunicat the aws_data_comunicat to set
     */
    public void setAws_data_comunicat(String aws_data_comunicat) {
        this.aws_data_comunicat = aws_data_comunicat;
    }

    /**
     * @return the aws_data_transmissio
     */
    public String getAws_data_transmissio() {
        return Nvl(aws_data_transmissio);
    }

    /**
     * @param aws_data_transmissio the aws_data_transmissio to set
     */
    public void setAws_data_transmissio(String aws_data_transmissio) {
        this.aws_data_transmissio = aws_data_transmissio;
    }

    /**
     * @return the aws_descripcio_error
     */
    public String getAws_descripcio_error() {
        return Nvl(aws_descripcio_error);
    }

    /**
     * @param aws_descripcio_error the aws_descripcio_error to set
     */
    public void setAws_descripcio_error(String aws_descripcio_error) {
        this.aws_descripcio_error = aws_descripcio_error;
    }

    /**
     * @return the aws_dimensio_entrada
     */
    public String getAws_dimensio_entrada() {
        return Nvl(aws_dimensio_entrada);
    }

    /**
     * @param aws_dimensio_entrada the aws_dimensio_entrada to set
     */
    public void setAws_dimensio_entrada(String aws_dimensio_entrada) {
        this.aws_dimensio_entrada = aws_dimensio_entrada;
    }

    /**
     * @return the aws_dimensio_sortida
     */
    public String getAws_dimensio_sortida() {
        return Nvl(aws_dimensio_sortida);
    }

    /**
     * @param aws_dimensio_sortida the aws_dimensio_sortida to set
     */
    public void setAws_dimensio_sortida(String aws_dimensio_sortida) {
        this.aws_dimensio_sortida = aws_dimensio_sortida;
    }

    /**
     * @return the aws_dni
     */
    public String getAws_dni() {
        return Nvl(aws_dni);
    }

    /**
     * @param aws_dni the aws_dni to set
     */
    public void setAws_dni(String aws_dni) {
        this.aws_dni = aws_dni;
    }

    /**
     * @return the aws_episodi
     */
    public String getAws_episodi() {
        return Nvl(aws_episodi);
    }

    /**
     * @param aws_episodi the aws_episodi to set
     */
    public void setAws_episodi(String aws_episodi) {
        this.aws_episodi = aws_episodi;
    }

    /**
     * @return the aws_error
     */
    public String getAws_error() {
        return Nvl(aws_error);
    }

    /**
     * @param aws_error the aws_error to set
     */
    public void setAws_error(String aws_error) {
        this.aws_error = aws_error;
    }

    /**
     * @return the aws_nass
     */
    public String getAws_nass() {
        return Nvl(aws_nass);
    }

    /**
     * @param aws_nass the aws_nass to set
     */
    public void setAws_nass(String aws_nass) {
        this.aws_nass = aws_nass;
    }

    /**
     * @return the aws_nsre
     */
    public String getAws_nsre() {
        return Nvl(aws_nsre);
    }

    /**
     * @param aws_nsre the aws_nsre to set
     */
    public void setAws_nsre(String aws_nsre) {
        this.aws_nsre = aws_nsre;
    }

    /**
     * @return the aws_peticio
     */
    public String getAws_peticio() {
        return Nvl(aws_peticio);
    }

    /**
     * @param aws_peticio the aws_peticio to set
     */
    public void setAws_peticio(String aws_peticio) {
        this.aws_peticio = aws_peticio;
    }

    /**
     * @return the aws_servidor
     */
    public String getAws_servidor() {
        return Nvl(aws_servidor);
    }

    /**
     * @param aws_servidor the aws_servidor to set
     */
    public void setAws_servidor(String aws_servidor) {
        this.aws_servidor = aws_servidor;
    }

    /**
     * @return the aws_temps_resposta
     */
    public String getAws_temps_resposta() {
        return Nvl(aws_temps_resposta);
    }

    /**
     * @param aws_temps_resposta the aws_temps_resposta to set
     */
    public void setAws_temps_resposta(String aws_temps_resposta) {
        this.aws_temps_resposta = aws_temps_resposta;
    }

    /**
     * @return the aws_tipus_comunicat
     */
    public String getAws_tipus_comunicat() {
        return Nvl(aws_tipus_comunicat);
    }

    /**
     * @param aws_tipus_comunicat the aws_tipus_comunicat to set
     */
    public void setAws_tipus_comunicat(String aws_tipus_comunicat) {
        this.aws_tipus_comunicat = aws_tipus_comunicat;
    }

    /**
     * @return the aws_toeit
     */
    public String getAws_toeit() {
        return Nvl(aws_toeit);
    }

    /**
     * @param aws_toeit the aws_toeit to set
     */
    public void setAws_toeit(String aws_toeit) {
        this.aws_toeit = aws_toeit;
    }

    /**
     * @return the aws_usuari
     */
    public String getAws_usuari() {
        return Nvl(aws_usuari);
    }

    /**
     * @param aws_usuari the aws_usuari to set
     */
    public void setAws_usuari(String aws_usuari) {
        this.aws_usuari = aws_usuari;
    }

    /**
     * @return the aws_usuari_cognom1
     */
    public String getAws_usuari_cognom1() {
        return Nvl(aws_usuari_cognom1);
    }

    /**
     * @param aws_usuari_cognom1 the aws_usuari_cognom1 to set
     */
    public void setAws_usuari_cognom1(String aws_usuari_cognom1) {
        this.aws_usuari_cognom1 = aws_usuari_cognom1;
    }

    /**
     * @return the aws_usuari_cognom2
     */
    public String getAws_usuari_cognom2() {
        return Nvl(aws_usuari_cognom2);
    }

    /**
     * @param aws_usuari_cognom2 the aws_usuari_cognom2 to set
     */
    public void setAws_usuari_cognom2(String aws_usuari_cognom2) {
        this.aws_usuari_cognom2 = aws_usuari_cognom2;
    }

    /**
     * @return the aws_usuari_dni
     */
    public String getAws_usuari_dni() {
        return Nvl(aws_usuari_dni);
    }

    /**
     * @param aws_usuari_dni the aws_usuari_dni to set
     */
    public void setAws_usuari_dni(String aws_usuari_dni) {
        this.aws_usuari_dni = aws_usuari_dni;
    }

    /**
     * @return the aws_usuari_nom
     */
    public String getAws_usuari_nom() {
        return Nvl(aws_usuari_nom);
    }

    /**
     * @param aws_usuari_nom the aws_usuari_nom to set
     */
    public void setAws_usuari_nom(String aws_usuari_nom) {
        this.aws_usuari_nom = aws_usuari_nom;
    }

    /**
     * The return type is Hashtable<String, String> rather than the raw Hashtable used by the
     * sibling row classes. Callers can therefore read entries as strings without casts.
     */
    @Override
    public Hashtable<String, String> rowAt() {
        // A new table is built on each call. Hashtable.put rejects null, so any field set to null
        // makes this method throw NullPointerException before returning. The order of the puts
        // below has no effect on the map.
        Hashtable<String, String> ht = new Hashtable<>();

        // A field reaches the map only through a put here. When adding a column, add its put with
        // the key spelled as the field name, or the value will be missing from every row this
        // method returns.
        ht.put("aws_cip", aws_cip);
        ht.put("aws_coeit", aws_coeit);
        ht.put("aws_data_comunicat", aws_data_comunicat);
        ht.put("aws_data_transmissio", aws_data_transmissio);
        ht.put("aws_descripcio_error", aws_descripcio_error);
        ht.put("aws_dimensio_entrada", aws_dimensio_entrada);
        ht.put("aws_dimensio_sortida", aws_dimensio_sortida);
        ht.put("aws_dni", aws_dni);
        ht.put("aws_episodi", aws_episodi);
        ht.put("aws_error", aws_error);
        ht.put("aws_nass", aws_nass);
        ht.put("aws_nsre", aws_nsre);
        ht.put("aws_peticio", aws_peticio);
        ht.put("aws_servidor", aws_servidor);
        ht.put("aws_temps_resposta", aws_temps_resposta);
        ht.put("aws_tipus_comunicat", aws_tipus_comunicat);
        ht.put("aws_toeit", aws_toeit);
        ht.put("aws_usuari", aws_usuari);
        ht.put("aws_usuari_cognom1", aws_usuari_cognom1);
        ht.put("aws_usuari_cognom2", aws_usuari_cognom2);
        ht.put("aws_usuari_dni", aws_usuari_dni);
        ht.put("aws_usuari_nom", aws_usuari_nom);
        
        return ht;
    }

}
