/*
 * STAND-IN for the functions package FUNPK002: the check digits of the social-security number
 * (NASS) and of the NIF/NIE, computed from the input.
 */
package standin.plsql;

import java.math.BigInteger;
import java.sql.SQLException;

import standin.db.ProcCall;

public class FUNPK002 {

    private static final String LLETRES_NIF = "TRWAGMYFPDXBNJZSQVHLCKE";

    /**
     * Function CAL_NASS_V01_0(province, number): the two control digits, (province and number
     * read as one figure) mod 97; a number under 10,000,000 counts as province * 10^7 + number.
     */
    public static void CAL_NASS_V01_0(ProcCall c) throws SQLException {
        try {
            BigInteger provincia = new BigInteger(c.getString(2).trim());
            BigInteger numero = new BigInteger(c.getString(3).trim());
            BigInteger base = numero.compareTo(BigInteger.valueOf(10000000L)) < 0
                    ? provincia.multiply(BigInteger.valueOf(10000000L)).add(numero)
                    : new BigInteger(c.getString(2).trim() + c.getString(3).trim());
            c.setResult(String.format("%02d", base.mod(BigInteger.valueOf(97)).intValue()));
        } catch (RuntimeException e) {
            c.setResult(null);
        }
    }

    /**
     * TEST_NIF_V01_1(1 eight characters of the NIF/NIE, 2 control letter, IN OUT 3 the right
     * letter, OUT 4 error: 0 when the letter is right, 1 when it is wrong, 2 when the number is
     * not valid). A NIE starts with X, Y or Z, read as 0, 1 or 2.
     */
    public static void TEST_NIF_V01_1(ProcCall c) throws SQLException {
        String cos = c.getString(1) == null ? "" : c.getString(1).trim().toUpperCase();
        if (cos.length() > 0 && "XYZ".indexOf(cos.charAt(0)) >= 0) {
            cos = "XYZ".indexOf(cos.charAt(0)) + cos.substring(1);
        }
        if (!cos.matches("[0-9]{1,8}")) {
            c.setOut(3, null);
            c.setOut(4, "2");
            return;
        }
        String lletra = String.valueOf(LLETRES_NIF.charAt(Integer.parseInt(cos) % 23));
        c.setOut(3, lletra);
        c.setOut(4, lletra.equalsIgnoreCase(c.getString(2) == null ? "" : c.getString(2).trim()) ? "0" : "1");
    }
}
