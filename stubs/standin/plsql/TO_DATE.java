/*
 * STAND-IN for Oracle's TO_DATE, which takes a value that stops before the end of its format
 * ('17/12/2026' with 'DD/MM/YYYY HH24:MI:SS': the time is midnight); H2's TO_DATE refuses it.
 * A DATE given as the value is read as Oracle writes it in the session format DD/MM/YYYY.
 * RR, and RRRR given two digits, take the year as Oracle's RR does: 00-49 in the current century and
 * 50-99 in the previous one while the current year ends in 00-49 (in the next and the current one after);
 * otherwise the reading is strict (a yyyy-mm-dd string against a DD format is refused, ORA-01830).
 * 04-iit.sql puts it in place of H2's function.
 */
package standin.plsql;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.h2.value.Value;

public class TO_DATE {

    private static final String[] CAMPS = {"HH24", "YYYY", "RRRR", "HH12", "DD", "MM", "YY", "RR", "HH", "MI", "SS"};

    /** TO_DATE(value): ISO (yyyy-mm-dd ...) or DD/MM/YYYY HH24:MI:SS. */
    public static Timestamp TO_DATE(String valor) throws SQLException {
        if (valor != null && valor.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            return Timestamp.valueOf(valor.length() == 10 ? valor + " 00:00:00" : valor);
        }
        return llegir(valor, "DD/MM/YYYY HH24:MI:SS");
    }

    /** TO_DATE(value, format) in SQL: a DATE given as the value is first written in the session format DD/MM/YYYY. */
    public static Timestamp TO_DATE(Value valor, String format) throws SQLException {
        String s = valor.getString();
        if (valor.getValueType() == Value.TIMESTAMP || valor.getValueType() == Value.DATE) {
            s = s.substring(8, 10) + "/" + s.substring(5, 7) + "/" + s.substring(0, 4);
        }
        return llegir(s, format);
    }

    /** The string as TO_DATE(string, format) reads it. */
    public static Timestamp llegir(String valor, String format) throws SQLException {
        if (valor == null || valor.trim().length() == 0) {
            return null;
        }
        String f = format.toUpperCase();
        int[] v = {1, 1, 1970, 0, 0, 0}; // day, month, year, hour, minute, second
        int i = 0, j = 0, ara = Calendar.getInstance().get(Calendar.YEAR), segle = ara / 100 * 100;
        while (i < f.length() && j < valor.length()) {
            String camp = null;
            for (int k = 0; k < CAMPS.length && camp == null; k++) {
                if (f.startsWith(CAMPS[k], i)) camp = CAMPS[k];
            }
            if (camp == null) {
                // separator: skip it in the format and the value's non-digit characters
                i++;
                while (j < valor.length() && !Character.isDigit(valor.charAt(j))) j++;
                continue;
            }
            int max = camp.startsWith("YYYY") || camp.startsWith("RRRR") ? 4 : 2;
            int ini = j;
            while (j < valor.length() && j - ini < max && Character.isDigit(valor.charAt(j))) j++;
            if (ini == j) throw new SQLException("ORA-01858: a non-numeric character was found where a numeric was expected: " + valor);
            int n = Integer.parseInt(valor.substring(ini, j));
            if (camp.equals("DD")) v[0] = n;
            else if (camp.equals("MM")) v[1] = n;
            else if (camp.equals("YYYY") || camp.equals("RRRR") && j - ini > 2) v[2] = n;
            else if (camp.equals("YY")) v[2] = n < 50 ? 2000 + n : 1900 + n;
            else if (camp.startsWith("RR")) v[2] = segle + n + ((ara % 100 < 50) == (n < 50) ? 0 : n < 50 ? 100 : -100);
            else if (camp.startsWith("HH")) v[3] = n;
            else if (camp.equals("MI")) v[4] = n;
            else v[5] = n;
            i += camp.length();
        }
        if (valor.substring(j).trim().length() > 0) {
            throw new SQLException("ORA-01830: date format picture ends before converting entire input string: " + valor);
        }
        if (v[1] < 1 || v[1] > 12 || v[0] < 1 || v[0] > 31 || v[3] > 23 || v[4] > 59 || v[5] > 59) {
            throw new SQLException("ORA-01843: not a valid date: " + valor);
        }
        GregorianCalendar c = new GregorianCalendar();
        c.setGregorianChange(new Date(Long.MIN_VALUE)); // the fields as given, also before 1582 (as H2 keeps them)
        c.setLenient(false);
        c.clear();
        c.set(v[2], v[1] - 1, v[0], v[3], v[4], v[5]);
        try {
            return new Timestamp(c.getTimeInMillis());
        } catch (IllegalArgumentException e) {
            throw new SQLException("ORA-01839: date not valid for month specified: " + valor);
        }
    }
}
