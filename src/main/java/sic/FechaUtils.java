package sic;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sql.DATE;

import org.apache.log4j.Logger;

/**
 * <p>Utilidades de fechas.
 * </p>
 */
public class FechaUtils implements Serializable {
    public static Logger icamLog = Logger.getLogger(FechaUtils.class);

    /**
    * Fecha con Formato: "yyyy/MM/dd".
    *
    */
    public static final String FORMAT = "yyyy/MM/dd";

    public static final String FECHA_COMPLETA = "dd/MM/yyyy HH:mm:ss";

    public static final String FECHA_COMPLETA_BBDD = "DD/MM/YYYY HH24:MI:SS";
    public static final String FECHA_CORTA_BBDD = "DD/MM/YYYY";

    public static final String FECHA_COMPLETA_PL = "yyyy-MM-dd h:mm:ss";
    public static final String FECHA_COMPLETA_PL_WS = "dd/MM/yyyy";

    static final long ONE_HOUR = 60 * 60 * 1000L;
    // Milisegundos aproximados por unidad, usados para estimar diferencias
    private static final double DAY_MILLIS = 8.64054E07;
    private static final double WEEK_MILLIS = 6.048378E08;
    private static final double MONTH_MILLIS = 2.62989955845E09;
    private static final double YEAR_MILLIS = 3.157253316E10;
    private static final int NOT_GREGORIAN = 0;
    private static final int GREGORIAN = 1;

    /**
     * Obtener cadena con la fecha en el formato indicado.
     *
     * @param date fecha a convertir.
     * @param format formato de salida.
     * @return String fecha formateada.
     */
    public static String getFecha(Date date, String format) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);

        return formatter.format(date);
    }

    public static String getFechaValueToJS(Calendar calendar, String format) {
        if (calendar == null) {
            return "";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = calendar.getTime();

        return formatter.format(date);
    }

    /**
     * Obtener cadena con la fecha en el formato indicado.
     *
     * @param calendar fecha a convertir.
     * @param format formato de salida.
     * @return String fecha formateada.
     */
    public static String getFecha(Calendar calendar, String format) {
        if (calendar == null) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date date = calendar.getTime();

        return formatter.format(date);
    }

    /**
     * Obtener cadena con la fecha con Formato: "yyyy/MM/dd".
     *
     * @param cal fecha a convertir.
     * @return String fecha formateada.
     */
    public static String getFecha(Calendar cal) {
        if (cal == null) {
            return null;
        }

        return getFecha(cal, FORMAT);
    }

    /**
     * Obtener cadena con la fecha actual en el formato indicado.
     *
     * @return String fecha Actual formateada.
     */
    public static String getNow(String format) {
        Calendar cal = Calendar.getInstance();

        return getFecha(cal, format);
    }

    /**
     * Obtener cadena con la fecha actual con Formato: "yyyy/MM/dd".
     *
     * @return String fecha Actual formateada.
     */
    public static String getNow() {
        return getNow(FORMAT);
    }

    /**
     * Obtener cadena con la fecha actual formateada segun el locale
     *
     * @param locale locale con el que se formatea la fecha.
     */
    public static String getNow(Locale locale) {
        if (locale == null) {
            return getNow(); 
        }

        DateFormat formatterOut = DateFormat.getDateInstance(DateFormat.FULL,
                locale);
        Calendar cal = Calendar.getInstance();

        return formatterOut.format(cal.getTime());
    }

    /**
     * Retorna fecha a partir de una cadena con el formato indicado.
     *
     * @param dateString fecha en formato String.
     * @return Calendar fecha.
     * @exception ParseException
     */
    public static Calendar getFecha(String dateString, String format)
        throws ParseException {
        return getCalendar(dateString, format);
    }

    /**
     * Retorna fecha a partir de un java.sql.Date.
     *
     * @param sqlDate fecha en formato java.sql.Date.
     * @return Calendar fecha.
     */
    public static Calendar getCalendar(java.sql.Date sqlDate) {
        if (sqlDate == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(sqlDate.getTime()));

        return calendar;
    }

    /**
     * Retorna fecha a partir de un java.util.Date.
     *
     * @param utilDate fecha en formato java.util.Date.
     * @return Calendar fecha.
     */
    public static Calendar getCalendar(Date utilDate) {
        if (utilDate == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(utilDate.getTime()));

        return calendar;
    }

    public static Calendar getCalendar(Timestamp sqlTimestamp) {
        if (sqlTimestamp == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(sqlTimestamp.getTime()));

        return calendar;
    }

    public static String getFecha(Timestamp sqlTimestamp, String format) {
        if (sqlTimestamp == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(sqlTimestamp.getTime()));

        return getFecha(calendar, format);
    }

    /**
     * Retorna fecha a partir de una cadena con formato formato.
     *
     * @param dateString fecha en formato String.
     * @return Calendar fecha.
     * @exception ParseException
     */
    public static Calendar getCalendar(String dateString, String format)
        throws ParseException {
        if ((dateString == null) || dateString.equals("")) {
            return null;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);

        Date date = formatter.parse(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal;
    }

    /**
     * Retorna fecha a partir de una cadena con el formato indicado.
     * No lanza excepcion, en caso de ser una cadena con
     * formato no valido retorna NULL.
     *
     * @param dateString fecha en formato String.
     * @return Calendar fecha.
     *
     */
    public static Calendar valueOf(String dateString, String format) {
        try {
            return getCalendar(dateString, format);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Comprobamos si las fechas son iguales sin tener en cuenta la hora.
     *
     * @return boolean True si son iguales las fechas
     */
    public static boolean equalsFechaSinHora(Calendar cal, Calendar cal2) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");

        return formatter.format(cal.getTime())
                        .equals(formatter.format(cal2.getTime()));
    }

    /**
     * Transformacion de fechas mediante el formato pasado como argumento.
     *
     * @param dateString String fecha que queremos transformar
     * @param sPatternFechaIn formato de la cadena pasada
     * @param sPatternFechaOut nuevo formato al que queremos transformar la fecha
     * @return String cadena transformada
     */
    public static String transformFecha(String dateString, String sPatternFechaIn,
        String sPatternFechaOut) throws ParseException {
        SimpleDateFormat formatterIn = new SimpleDateFormat(sPatternFechaIn);

        Date date = formatterIn.parse(dateString);
        Calendar fecha = Calendar.getInstance();
        fecha.setTime(date);

        SimpleDateFormat formatterOut = new SimpleDateFormat(sPatternFechaOut);

        return formatterOut.format(date);
    }

    /**
     * Nos retorna una estimacion de los meses que hay de diferencia entre dos fechas
     *
     * @return int estimacion de meses que hay de diferencia entre las fechas
     */
    public static int getMesesDiferencia(Calendar c1, Calendar c2) {
        return (12 * (c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR)) +
        (c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH)));
    }

    /**
     * Nos retorna el numero de dias entre d1 y d2.
     *
     * @return long el numero de dias entre la fechas.
     */
    public static long daysBetween(Date d1, Date d2) {
        return getJulianDay(d2) - getJulianDay(d1);
    }

    /**
     * Devuelve el último día del mes
     *
     * @param c
     * @return
     */
    public static Calendar getFinMes(Calendar c) {
        Calendar cFinMes = (Calendar) c.clone();
        cFinMes.add(Calendar.MONTH, 1);
        cFinMes.set(Calendar.DAY_OF_MONTH, 1);
        cFinMes.add(Calendar.DAY_OF_MONTH, -1);

        return cFinMes;
    }

    /**
     * Parte entera de un numero.
     *
     * @param r
     * @return long
     */
    private static long ipart(double r) {
        return Math.round(r - 0.5);
    }

    /**
     * Calcula el dia juliano de una fecha (mes de 1 a 12).
     *
     * @param day
     * @param month
     * @param year
     * @param type GREGORIAN o NOT_GREGORIAN
     * @return long
     */
    public static long getJulianDay(int day, int month, int year, int type) {
        long julianday = 0;

        if (((year < -4713) || (year > 6716))) {
            icamLog.debug("Year out of range");
        }

        long a = ipart((14 - month) / 12);
        long y = year + 4800 - a;
        long m = (month + 12 * a) - 3;

        if (type == GREGORIAN) {
            julianday = day +
                ((ipart(((153 * m) + 2) / 5) + (365 * y)) + ipart(y / 4)) -
                ipart(y / 100) + ipart(y / 400) - 32045;
        } else {
            julianday = day +
                (ipart(((153 * m) + 2) / 5) + (365 * y) + ipart(y / 4)) -
                32083;
        }

        return julianday;
    }

    /**
     * Calcula el dia juliano de un Calendar.
     *
     * @param c
     * @return long
     */
    public static long getJulianDay(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        return getJulianDay(day, month, year,
            (c instanceof GregorianCalendar) ? GREGORIAN : NOT_GREGORIAN);
    }

    /**
     * Calcula el dia juliano de un Date.
     *
     * @param d
     * @return long
     */
    public static long getJulianDay(Date d) {
        int year = 1900 + d.getYear();
        int month = d.getMonth() + 1;
        int day = d.getDate();

        return getJulianDay(day, month, year, GREGORIAN);
    }

    /**
     * Nos retorna la diferencia de dias entre la fechas pasadas como parametro.
     *
     * @return long numero de dias entre las fechas
     */
    public static long daysBetween(Calendar c1, Calendar c2) {
        return getJulianDay(c2) - getJulianDay(c1);
    }

    /**
     * Diferencia en la unidad de calendario indicada entre dos Calendar.
     *
     * @param calUnit
     * @param c1
     * @param c2
     * @return int
     */
    public static int getCalendarDiff(int calUnit, Calendar c1, Calendar c2) {
        return getDateDiff(calUnit, c1.getTime(), c2.getTime());
    }

    /**
     * Obtenemos la diferencia de una unidad del calendario de una fecha mayor
     * respecto a la menor.
     */
    public static int getDateDiff(int calUnit, Date d1, Date d2) {
        boolean neg = false;

        if (d1.after(d2)) {
            Date temp = d1;
            d1 = d2;
            d2 = temp;
            neg = true;
        }

        // Get a quick estimate:
        int estimate = getEstDiff(calUnit, d1, d2);
        GregorianCalendar c1 = new GregorianCalendar();
        c1.setTime(d1);
        GregorianCalendar c2 = new GregorianCalendar();
        c2.setTime(d2);
        // add the estimate to c1 (pad it some):
        c1.add(calUnit, estimate - 2);
        // the difference is now close, but might be off by a unit or so:
        int i = estimate - 1;

        for (;; i++) {
            c1.add(calUnit, 1);

            if (c1.after(c2)) { // we're there
                return ((!neg) ? (i - 1) : (1 - i));
            }
        }
    }

    /**
     * Estimacion de la diferencia en la unidad indicada.
     *
     * @param calUnit
     * @param d1
     * @param d2
     * @return int
     */
    private static int getEstDiff(int calUnit, Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();

        switch (calUnit) {
        case Calendar.YEAR:
            return ((int) (diff / YEAR_MILLIS + .5));

        case Calendar.MONTH:
            return ((int) (diff / MONTH_MILLIS + .5));

        case Calendar.WEEK_OF_YEAR:
            return ((int) (diff / WEEK_MILLIS + .5));

        case Calendar.DATE:
        case Calendar.DAY_OF_WEEK_IN_MONTH:
            return ((int) (diff / DAY_MILLIS + .5));
        }

        return 0;
    }

    /**
     * Devuelve la fecha pasada incrementando el campo indicado con el valor
     *
     * @param data date
     * @param camp int
     * @param valor int
     */
    public static Date sumarValorData(Date data, int camp,
        int valor) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(data.getTime());

        calendar.add(camp, valor);

        return new Date(calendar.getTimeInMillis());
    }

    /**
     * Parsea la fecha pasada usando la zona horaria "GMT+1"
     *
     * @param strData String con la fecha a parsear.
     * @param format String formato de la fecha.
     */
    public static Date getDate(String strData, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+1"));

        Date data = null;

        try {
            data = sdf.parse(strData);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return data;
    }

    /**
     * Devuelve la fecha pasada en un java.util.Date
     *
     * @param strData String con la fecha a parsear.
     * @param format String formato de la fecha.
     */
    public static Date getDatePL(String strData, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        Date data = null;

        try {
            if ((strData != null) && !"".equals(strData)) {
                data = sdf.parse(strData);
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return data;
    }

    /**
     * Devuelve la fecha pasada en un oracle.sql.DATE
     *
     * @param pStrData String con la fecha a parsear.
     * @param psFormat1 String formato de la fecha pasada.
     * @param psFormat2 String formato al que se ajusta la fecha.
     */
    public static DATE getDateRD(String pStrData, String psFormat1, String psFormat2) {
        SimpleDateFormat sdfFormat1 = new SimpleDateFormat(psFormat1);
        SimpleDateFormat sdfFormat2 = new SimpleDateFormat(psFormat2);
        DateFormat dfFormat2 = new SimpleDateFormat(psFormat2);

        Date oDateFormat1 = null;
        Date oDateFormat2 = null;
        DATE oDateRes = null;

        try {
            if ((pStrData != null) && !"".equals(pStrData)) {
                oDateFormat1 = sdfFormat1.parse(pStrData);
                String sDate2 = dfFormat2.format(oDateFormat1);
                oDateFormat2 = sdfFormat2.parse(sDate2);
                Timestamp oTimestamp = new Timestamp(oDateFormat2.getTime());
                oDateRes = new DATE(oTimestamp);
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return oDateRes;
    }
}
