package sic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class AtTabla {

    public String formatoDefault = "";

    public AtTabla() {
        this.formatoDefault = "dd/MM/yyyy HH:mm:ss";
    }

    public AtTabla(String FormatoFecha) {
        this.formatoDefault = FormatoFecha;
    }

    /**
    * Si el campo es NULL devuelve vacio, sino el mismo valor
    *
    * @param value_
    * @return
    */
    public String Nvl(String value_) {
        if (value_ == null) {
            return "";
        } else {
            return value_;
        }
    }

    /**
    * Convierte una fecha de un formato a formatoDefault.
    * <b> formatoDefault -> "dd/MM/yyyy HH:mm:ss"</b>
    *
    * @param fecha
    * @param formato
    * @return
    */
    public String CambiarFormato(String fecha, String formato) throws Exception {
        SimpleDateFormat sdf2 = new SimpleDateFormat(formato);
        SimpleDateFormat sdf = new SimpleDateFormat(this.formatoDefault);
        Date tmp = sdf2.parse(fecha);
        return sdf.format(tmp);
    }

    /**
    * Fila com a taula de columnes; cada taula la omple amb els seus camps.
    */
    public Hashtable rowAt() {
        return new Hashtable();
    }
}
