/*
 * Static helpers for the rest of the application: current-date strings and date-interval checks,
 * control-character checks for identity numbers, Struts validator hooks, regular-expression format
 * checks, string padding and quote doubling, and database lookups. Some document checks compute
 * control characters locally, either with a modulo-23 letter table or with a weighted digit sum.
 * validarNass and validarNifNie instead pass the pieces of the number to stored routines through
 * CridaServeis, on a connection the caller supplies. The user and diagnostic lookups get their
 * connection from ConnectionDispenserThread and run parameterised queries through CridaSelect,
 * reading the first row by column alias. The only shared field is the class logger.
 */
package Commons.DDBB.Tools;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.validator.Field;
import org.apache.commons.validator.GenericValidator;
import org.apache.commons.validator.ValidatorAction;
import org.apache.commons.validator.ValidatorUtil;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.util.StrutsValidatorUtil;

import sic.Utils;

public class Util {
    /**
     * Shared log4j logger, used by validarNass and the lookup methods for debug traces and error
     * reports.
     */
    public static org.apache.log4j.Logger icamLog = org.apache.log4j.Logger.getLogger(Util.class);
    /**
     * Reads the next value of the named sequence with a NEXTVAL query against DUAL and returns it
     * as text. Returns "-1" when the query fails or yields no row, so callers must test for that
     * value. The sequence name is concatenated into the SQL text. The result set and statement are
     * closed here, but the connection belongs to the caller and stays open.
     */
    protected static String getSequenceNextValue(String strSeqName_,Connection conn_){
        String nextVal="-1";
        String strQuery="SELECT " + strSeqName_ + ".NEXTVAL COD FROM DUAL" ;
        Statement stmt=null;
        ResultSet res=null;
           try {
                stmt = conn_.createStatement();
                res = stmt.executeQuery(strQuery);
                if (res.next()) {
                    nextVal=res.getString("COD");
                } 
            }
            catch(Exception e){
                e.printStackTrace();
            }finally{
               if(res!=null) { 
                  try {res.close();} catch (SQLException e) {e.printStackTrace();}
                  res=null;
               }
               if(stmt!=null){ 
                  try {stmt.close();} catch (SQLException e) {e.printStackTrace();}
                  stmt=null;
               }
            }
            return nextVal;          
    }
    
    
    /**
     * Today's date as dd/MM/yyyy in the default time zone. A new SimpleDateFormat is built on each
     * call, so no formatter is shared between threads.
     */
    public static String getDateStr(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(new Date());
    }

    /**
     * The H pattern gives the hour 0-23 unpadded, so times before ten show a single hour digit.
     */
    public static String getDateTimeStr(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy H:mm:ss");
        return sdf.format(new Date()); 
    }

    /**
     * The k pattern counts hours 1-24, so midnight prints as 24 rather than 0, unlike
     * getDateTimeStr, which uses H.
     */
    public static String getTimeStr(){
        SimpleDateFormat sdf = new SimpleDateFormat("k:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Offsets 6 to 10 of the dd/MM/yyyy string are the four year digits.
     */
    public static String getYearStr(){
        String today = getDateStr();
        return today.substring(6,10);
    }

    /**
     * Turns a value that begins with a year-month-day date separated by hyphens into
     * day/month/year with slashes. Only the first ten characters are used, so a trailing time part
     * is dropped. Null, empty, or text with no hyphen returns an empty string.
     */
    public static String parsearFecha(String data) {
        String dia;
        String mes;
        String ano;
        int iano;
        int imes;
        if(data!=null && !data.equals("")){
            if(data.indexOf("-")!=-1){
                data = data.substring(0,10);
                iano = data.indexOf("-");
                ano = data.substring(0,data.indexOf("-"));
                imes = data.indexOf("-");
                data = data.substring(iano+1,data.length());
                mes = data.substring(0,data.indexOf("-"));
                // imes holds the position of the year's hyphen. After the year is cut off, offset
                // imes-1 in the remaining month-day text lands on the day only when the year has
                // four digits and the month two: the hyphen sits at 4, so the day starts at offset
                // 3 of "MM-dd".
                data = data.substring(imes-1,data.length());
                dia = data.substring(0,data.length());
    
                data = dia + "/" + mes + "/" + ano;
                return data;        
            }
            return "";
        }
        return "";    
    }
    
    /**
     * Checks a 12-character number. The first two characters and the next eight go to the stored
     * function as inputs 1 and 2, and the function's return value, read from output key "0", must
     * equal the last two characters. A null connection or number, a wrong length, a null result
     * map, or any exception all give false.
     */
    public static boolean validarNass(Connection conexio, String nass){
        HashMap<String, String> parametresEntrada = new HashMap<String, String>();
        HashMap<String, String> parametresSortida = new HashMap<String, String>();
        HashMap resultatCrida = null;
        es.caltelix.icam.framework.modelo.CridaServeis crida = null;
        icamLog.debug("validarNass " + nass);

        if(conexio != null && nass != null){
            if(nass.length() != 12){
                return false;
            }else{
                try{
                    String codiProvinciaNass = nass.substring(0, 2);
                    icamLog.debug("codiProvinciaNass " + codiProvinciaNass);
                    String cosNass = nass.substring(2, 10);
                    icamLog.debug("cosNass " + cosNass);
                    String controlNass = nass.substring(10, 12);
                    icamLog.debug("controlNass " + controlNass);

                    parametresEntrada.put("1", codiProvinciaNass);
                    parametresEntrada.put("2", cosNass);

                    // Output slot "0" carries the function's return value; the empty String only
                    // registers the key that the result map is read back with.
                    parametresSortida.put("0", new String());
                    icamLog.debug("parametresEntrada " + parametresEntrada);
                        crida = new es.caltelix.icam.framework.modelo.CridaServeis("FUNPK002.CAL_NASS_V01_0(?,?)", parametresEntrada, parametresSortida, "F");
                        resultatCrida = crida.executaCrida(conexio);
                    if (resultatCrida == null) {
                        return false;
                    }else{
                        // A missing key gives null, which never equals the two control characters,
                        // so the check returns false.
                        String retornControlNass = (String) resultatCrida.get("0");
                        if(!controlNass.equals(retornControlNass)){
                            return false;
                        }else{
                            return true;
                        }
                    }               
                }catch(Exception e){
                    return false;
                }
            }
        }else{
            return false;
        }
    }
    
    /**
     * Rejects null or any length other than 14. It then requires the first four characters to be
     * ASCII letters or Ñ, ñ, Ç or ç, and the fifth to be 0 or 1.
     */
    public static boolean validarCip(String cip){
       char caracter;
       if (cip == null) return false;
       if (cip.length() != 14) return false;
       for (int i=0; i < (4); i++){
           caracter = cip.charAt(i);
           if((caracter < 'A' || caracter > 'Z') && (caracter < 'a' || caracter > 'z') && caracter != 'Ñ' && caracter != 'ñ' && caracter != 'Ç' && caracter != 'ç'){
            return false;
           }
       }
       String caracterSexe = cip.substring(4,5);
       if(!"0".equals(caracterSexe) && !"1".equals(caracterSexe)){
           return false;
       }
       try{
        SimpleDateFormat sdf = new SimpleDateFormat ("yyMMdd");
        sdf.setLenient(false);
        return true;
       }catch(Exception e){
        return false;
       }                        
    }
    
    /**
     * Accepts only a nine-character number with document type "1" or "6". The first eight
     * characters and the ninth go to the stored procedure as inputs 1 and 2, with input 3 empty.
     * Output 4 must come back as "0" for the number to pass; a missing result, any other code, or
     * an exception gives false.
     */
    public static boolean validarNifNie(Connection conexio, String tipusDocument, String numeroDocument){

        HashMap<String, String> parametresEntrada = new HashMap<String, String>();
        HashMap<String, String> parametresSortida = new HashMap<String, String>();
        HashMap resultatCrida = null;
        es.caltelix.icam.framework.modelo.CridaServeis crida = null;
        
         if(conexio != null && tipusDocument != null && numeroDocument != null){
             if(numeroDocument.length() != 9)
                return false;
             else{ 
                 if(!"1".equals(tipusDocument) && !"6".equals(tipusDocument)){
                     return false;
                 }else{
                    try{
                        String cosDNI = numeroDocument.substring(0,8);
                        String caracterControl = numeroDocument.substring(8, 9);
                        parametresEntrada.put("1", cosDNI);
                        parametresEntrada.put("2", caracterControl);
                        parametresEntrada.put("3", "");

                        // Key 3 appears in both the input and the output maps, but only output key
                        // 4 is read afterwards.
                        parametresSortida.put("3", new String());
                        parametresSortida.put("4", new String());
                            crida = new es.caltelix.icam.framework.modelo.CridaServeis("FUNPK002.TEST_NIF_V01_1(?,?,?,?)", parametresEntrada, parametresSortida, "P");
                            resultatCrida = crida.executaCrida(conexio);
                        if (resultatCrida == null) {
                            return false;
                        }else{
                            String error = (String) resultatCrida.get("4");
                            if(!"0".equals(error)){
                                    return false;
                            }else{
                                return true;
                            }
                        }
                    }catch(Exception e){
                        return false;
                    }
                }
           }
        }else 
            return false;
    }

    /**
     * Normalises the buffer in place to eight digits plus an upper-case control letter and returns
     * true. On any false return the buffer is unchanged, since it is rewritten only at the end.
     * When no letter is given it is computed: for "1234567" the digits pad to 01234567, 1234567 %
     * 23 = 19, and lletraControlNif(20) gives L, so the buffer becomes 01234567L.
     */
    public static boolean calcularDigitControlDNI(StringBuffer dni){

        String xifres;
        int partNumerica;
        char control;
        String digitControl;
        int posicioUltimCaracter;
        String nouDNI;
        boolean correcte;
        char ultimCaracter;
        boolean ultimCaracterEsLletra;

        if(dni == null){
            return false;
        }
        if(dni.length() > 9 || dni.length() == 0) return false; // Error

        xifres = new String(dni);
        digitControl = "";

        ultimCaracterEsLletra = false;
        ultimCaracter = dni.charAt(dni.length()-1);
        if(Character.isLetter(ultimCaracter)){
          ultimCaracterEsLletra = true;
          digitControl = Character.toString(ultimCaracter);
          // The last character is its own last occurrence, so this position is length - 1 and the
          // digits are everything before it. A lone letter leaves no digits, which the padding
          // below turns into eight zeros.
          posicioUltimCaracter = dni.lastIndexOf(Character.toString(ultimCaracter));
          if(posicioUltimCaracter == 0){
            xifres = "";
          }else{
            xifres = dni.substring(0, posicioUltimCaracter);
          }                
        }else{ // El ultimo caracter no es una letra, el DNI tiene 8 cifras, probablemente.
          if(dni.length() == 9) return false; // Error, con 9 caracteres la última posición debe ser una letra. 
        }

        // Left-padding keeps the numeric part at eight digits; for example "123" becomes 00000123.
        while(xifres.length() < 8) // Completo por la izquierda con '0'.
          xifres = "0" + xifres;
        
        xifres = xifres.toUpperCase();
        // Checks every character of the padded text, so any letter or symbol before the final
        // position fails here.
        correcte = sonDigits(xifres, xifres.length());
        if(!correcte) return false; // Dígitos incorrectos.
                    
        if(!ultimCaracterEsLletra){
            // sonDigits has just accepted eight digits, and eight digits stay below the int limit.
            // The remainder is therefore 0-22 and the table index 1-23.
            partNumerica = (new Integer(xifres)).intValue();
            int resto = partNumerica % 23;
            // Letra del DNI.
            control = lletraControlNif(resto + 1);
            digitControl = Character.toString(control);
        }

        // Dígito de control calculado o la última letra del DNI en función del valor de 
        // ultimCaracterEsLletra.

        nouDNI = xifres + digitControl;
        // Upper-casing matters only for a caller-supplied letter; a computed letter from the table
        // is already upper case.
        nouDNI = nouDNI.toUpperCase();
        // Clearing and then appending replaces the caller's buffer contents, which is how the
        // normalised value is handed back.
        dni.delete(0, dni.length());
        dni.append(nouDNI);

        return true;        
    }
    
    /**
     * Validates a nine-character code after upper-casing it. The first character decides the
     * check, and the computed control character must equal the ninth character. For a leading
     * digit, the first eight characters must be digits and the ninth must be the modulo-23 letter.
     */
    public static boolean validarNifCif(String nifCif){

        int complemento;

        String strNifCif = nifCif.toUpperCase();

        char caracter;
        if(strNifCif.length() != 9)
            return false;

        caracter = strNifCif.charAt(0);
        char ultimCaracter = strNifCif.charAt(8);
        int partNumerica = 0;
        char control = ' ';
        if(Character.isLetter(caracter)){ // Forma CIF/NIE: empieza por letra. Siempre 9 caracteres.

              // The first letter picks the branch. Any letter of letrasCIF uses the weighted digit
              // sum; those also in lletresNormatives2009 expect a digit as control, while C, N, P,
              // Q, R, S and W expect a letter. K, L, X, Y and Z are refused, and other letters
              // take the seven-digit modulo-23 path.
              String letrasCIF = "ABCDEFGHJNPRQSUVW";
              // Letras de CIF cuyo control es un dígito.
              String lletresNormatives2009 = "ABDEFGHJUV";
              String lletresNIE2009 = "KLXYZ";
              if(letrasCIF.indexOf(caracter) != -1){ 

                // La primera letra es de las que utilizan el algoritmo para verificar el CIF.
                boolean correcte = true;
                String numeros = strNifCif.substring(1, 8);

                // Número de posiciones a analizar para verificar que el NIF es correcto 7.
                correcte = sonDigits(numeros, numeros.length());
                if(!correcte) return false; // Los 7 caracteres centrales deben ser dígitos.

                // Worked example for middle digits 1234567: pares sums 2+4+6 = 12, and impares
                // doubles 1, 3, 5, 7 to 2, 6, 10, 14 and folds them to 2, 6, 1, 5 = 14. So suma is
                // 26, resto 6 and complemento 4.
                int pares = pares(numeros);
                int impares = impares(numeros);
                int suma = pares + impares;
                int resto = suma % 10;
                complemento = 10 - resto;

                // A remainder of 0 would give 10; mapping it to 0 keeps the complement a single
                // value 0-9 for both the digit and the letter forms.
                if(complemento == 10) complemento = 0;

                // For these letters the control is the complement itself as one character, so the
                // example above expects '4'. The remaining CIF letters use lletraControlCif, which
                // maps 4 to 'D'.
                if(lletresNormatives2009.indexOf(caracter) != -1){
                    // El control de estos CIF es un dígito.
                    control = (new Integer(complemento)).toString().charAt(0);
                }else 
                    // Algoritmo para comprobar CIF (para el resto).
                    control = lletraControlCif(complemento);                
              }else 
                  if(lletresNIE2009.indexOf(caracter) != -1){
                      // Los NIE que empiezan por K, L, X, Y o Z no se aceptan.
                      return false;
                  }else{
                    // Se comprueba ahora el caso de que sea un NIF.

                    boolean correcte = true;
                    String numeros = strNifCif.substring(1, 8);

                    // Número de posiciones a analizar para verificar que el NIF es correcto 7.
                    correcte = sonDigits(numeros, numeros.length());
                    if(!correcte) return false; // Los 7 caracteres centrales deben ser dígitos.

                    // El noveno caracter debe ser una letra según el algoritmo de verificación del NIF.
                    String lletra = strNifCif.substring(8, 9);
                    correcte = sonLletres(lletra, lletra.length());
                    if(!correcte) return false;

                    // Seven digits are at most 9999999, well inside int, and % 23 gives 0-22, so
                    // resto + 1 is a valid index 1-23 for the letter table.
                    partNumerica = (new Integer(numeros)).intValue();
                    int resto = partNumerica % 23;

                    // Letra del DNI.
                    control = lletraControlNif(resto + 1);

                  }
        }else{ // Forma DNI: nnnnnnnn ...Siempre 9 caracteres.

            // El primer caracter es un número. Ocho primeros caracteres del NIF numéricos, 
            // el 9 letra del NIF.

            // Los 8 primeros caracteres han de ser numericos para verificar.
            boolean correcte = true;
            String numeros = strNifCif.substring(0, 8);

            // Número de posiciones a analizar para verificar que el NIF es correcto 8.
            correcte = sonDigits(numeros, numeros.length());
            if(!correcte) return false; // Los 8 primeros caracteres deben ser dígitos.

            // El noveno caracter debe ser una letra según el algoritmo de verificación del NIF.
            String lletra = strNifCif.substring(8, 9);
            correcte = sonLletres(lletra, lletra.length());
            if(!correcte) return false;

            // Worked example: for 12345678, 12345678 % 23 = 14 and lletraControlNif(15) is Z, so
            // only a ninth character Z passes.
            partNumerica = (new Integer(numeros)).intValue();
            int resto = partNumerica % 23;

            // Letra del DNI.
            control = lletraControlNif(resto + 1);

        }

        // The char comparison is case-sensitive, which works because the input was upper-cased at
        // the start and both tables hold upper-case letters.
        return control == ultimCaracter;

    }
    
    /**
     * Doubles the digits at even offsets 0, 2, 4 and 6 of a seven-digit string and adds the digit
     * sums of the products; any other length gives 0. Callers pass text already checked by
     * sonDigits, so the Integer parses succeed.
     */
    private static int impares(String digits){
      
        if(digits.length() != 7) return 0;

        int impar1 = sumaPosicions((new Integer(digits.substring(0, 1))).intValue()*2); 
        int impar2 = sumaPosicions((new Integer(digits.substring(2, 3))).intValue()*2); 
        int impar3 = sumaPosicions((new Integer(digits.substring(4, 5))).intValue()*2); 
        int impar4 = sumaPosicions((new Integer(digits.substring(6, 7))).intValue()*2); 

        return impar1+impar2+impar3+impar4;

    }
    
    /**
     * Folds a value into the sum of its two decimal digits, so 14 becomes 1 + 4 = 5. Inputs come
     * from doubling one digit, so they are at most 18 and have at most two digits; values below 10
     * are returned unchanged.
     */
    private static int sumaPosicions(int valor){

        // Si tiene una posición no se suma, se deja igual.
        if(valor < 10) return valor;

        String strValor = (new Integer(valor)).toString();
        int  posicio1 = (new Integer(strValor.substring(0, 1))).intValue();
        int  posicio2 = (new Integer(strValor.substring(1, 2))).intValue();

        return posicio1 + posicio2;

    }
    
    /**
     * Sums the digits at odd offsets 1, 3 and 5 of a seven-digit string without doubling; other
     * lengths give 0.
     */
    private static int pares(String digits){
      
        if(digits.length() != 7) return 0;

        int par1 = (new Integer(digits.substring(1, 2))).intValue(); 
        int par2 = (new Integer(digits.substring(3, 4))).intValue();
        int par3 = (new Integer(digits.substring(5, 6))).intValue();

        return par1 + par2 + par3;
    }
    
    /**
     * Checks the first longitud characters with Character.isDigit and stops at the first failure.
     * A longitud of 0 yields true, and a longitud beyond the string length throws
     * StringIndexOutOfBoundsException.
     */
    private static boolean sonDigits(String digits, int longitud){

        boolean esDigit = true;
        for(int i = 0; (esDigit && i < longitud); i++)
          if(!Character.isDigit(digits.charAt(i))) esDigit = false;
        return esDigit;
    }

    /**
     * Same scan as sonDigits but with Character.isLetter; callers pass a single character.
     */
    private static boolean sonLletres(String lletres, int longitud){

        boolean esLletra = true;
        for(int i = 0; esLletra && i < longitud; i++)
          if(!Character.isLetter(lletres.charAt(i))) esLletra = false;
        return esLletra;

    }
    
    private static char lletraControlCif(int i){

        char lletra = ' ';

        switch(i){
          case 0: lletra = 'J';
                    break;
          case 1: lletra = 'A';
                    break;
          case 2: lletra = 'B';
                    break;
          case 3: lletra = 'C';
                    break;
          case 4: lletra = 'D';
                    break;
          case 5: lletra = 'E';
                    break;
          case 6: lletra = 'F';
                    break;
          case 7: lletra = 'G';
                    break;
          case 8: lletra = 'H';
                    break;
          case 9: lletra = 'I';
                    break;
          default:
                    break;
        }
        return lletra;
    }

    /**
     * Letter table indexed by remainder + 1 in 1-23, so remainder 0 gives T and remainder 22 gives
     * E. The callers shown always pass values in that range, so they never reach the default
     * space.
     */
    private static char lletraControlNif(int i){

        char lletra = ' ';

        switch(i){
          case 1: lletra = 'T';
                    break;
          case 2: lletra = 'R';
                    break;
          case 3: lletra = 'W';
                    break;
          case 4: lletra = 'A';
                    break;
          case 5: lletra = 'G';
                    break;
          case 6: lletra = 'M';
                    break;
          case 7: lletra = 'Y';
                    break;
          case 8: lletra = 'F';
                    break;
          case 9: lletra = 'P';
                    break;
          case 10: lletra = 'D';
                    break;
          case 11: lletra = 'X';
                    break;
          case 12: lletra = 'B';
                    break;
          case 13: lletra = 'N';
                    break;
          case 14: lletra = 'J';
                    break;
          case 15: lletra = 'Z';
                    break;
          case 16: lletra = 'S';
                    break;
          case 17: lletra = 'Q';
                    break;
          case 18: lletra = 'V';
                    break;
          case 19: lletra = 'H';
                    break;
          case 20: lletra = 'L';
                    break;
          case 21: lletra = 'C';
                    break;
          case 22: lletra = 'K';
                    break;
          case 23: lletra = 'E';
                    break;
          default:
                    break;

        }

        return lletra;

    }
    
    /* ADD SINGLE QUOTE */
    public static String Append_SingleQuote(String _str) 
    {
    
       // Doubles every single quote, the form SQL string literals use for an embedded quote; for
       // example O'Neil becomes O''Neil. A null argument makes the StringBuffer constructor throw.
       char letra='\'';
       StringBuffer str = new StringBuffer( _str );
       String cadena;
       for (int i = 0; i < str.length(); i++) 
       {
          // After the insert, the new quote sits at i and the original at i + 1. The i++ in the
          // body plus the loop step move past both, so the pair is not doubled again.
          if ( str.charAt( i ) == letra ) 
          {
             // Duplica la comilla simple en la posición i.

             str.insert( i, "'" );
             // Incrementar i para compensar la inserción.
             i++;
          }
       }
       cadena = new String(str);
       return cadena;
    }

/**
 * Returns false when both dates are given and the start is after the end, or when either fails to
 * parse as dd/MM/yyyy. A null or blank date on either side leaves the interval accepted, and equal
 * dates pass.
 */
public static boolean validaIntervalosFechas(String strDataIni, String strDataFi){
       boolean intervalCorrecte = true;
       SimpleDateFormat sdf;
                        Date di,df;
                        if(strDataIni!=null && strDataFi!=null
                           && !"".equals(strDataIni.trim()) && !"".equals(strDataFi.trim())){
                            try {
                                sdf = new SimpleDateFormat ("dd/MM/yyyy");
                                di = sdf.parse(strDataIni);
                                df = sdf.parse(strDataFi);
                                // Date.compareTo yields 1 exactly when the start is later, so
                                // equal dates (0) and earlier starts (-1) keep the interval valid.
                                if(di.compareTo(df) == 1){
                                    intervalCorrecte = false;
                                }
                            } catch (Exception ex) {
                                intervalCorrecte = false;
                            }
                        }
        return intervalCorrecte;
    }
                    
/**
 * Maps null to an empty string so callers can concatenate or compare without a null check; any
 * other value, including blank text, is returned as is.
 */
public static String Nvl(String value_){
    if(value_==null)
        return "";
    return value_;
}

    /**
     * Valida que una dirección de correo electrónico es correcta.
     * 
     * @param bean
     * @param va
     * @param field
     * @param errors
     * @param request
     * @return
     */
    public static boolean validarEmail(Object bean, ValidatorAction va, Field field, ActionErrors errors,
            HttpServletRequest request) {
        String email = null;
        boolean resultat = false;

        // Struts either passes the value itself as a String or passes the form bean, whose
        // property named by the field is then read as text.
        if (bean != null && bean instanceof String) {
            email = (String) bean;
        }
        else {
            email = ValidatorUtil.getValueAsString(bean, field.getProperty());
        }

        // Blank or null values pass, since validarAdrecaElectronica accepts them.
        resultat = validarAdrecaElectronica(email);

        // An error is added only while the collection is still empty, so this check adds nothing
        // once any earlier error has been recorded.
        if (!resultat && errors.size() == 0) {
            errors.add(field.getKey(), StrutsValidatorUtil.getActionError(request, va, field));
        }

        return resultat;
    }

    /**
     * Valida que un String es un entero.
     * 
     * @param bean
     * @param va
     * @param field
     * @param errors
     * @param request
     * @return
     */
    public static boolean validarEntero(Object bean, ValidatorAction va, Field field, ActionErrors errors,
            HttpServletRequest request) {
        String entero = null;
        boolean resultat = true;

        if (bean != null && bean instanceof String) {
            entero = (String) bean;
        }
        else {
            entero = ValidatorUtil.getValueAsString(bean, field.getProperty());
        }

        // Empty or missing values are accepted, so optional fields pass; a required value is left
        // to other rules.
        if (entero == null || "".equals(entero)) {
            resultat = true;
        }
        else {
            // Integer.parseInt rejects decimals, surrounding spaces and values outside the int
            // range, such as 2147483648.
            try {
                // Se intenta convertir la cadena a entero. En caso de que pete, el resultado será falso.
                Integer.parseInt(entero);
            }
            catch (NumberFormatException nfe) {
                resultat = false;
            }
        }

        if (!resultat && errors.size() == 0) {
            errors.add(field.getKey(), StrutsValidatorUtil.getActionError(request, va, field));
        }

        return resultat;
    }

    /**
     * Valida la correcta sintaxis de una dirección de correo electrónico.
     * 
     * @param email
     * @return
     */
    public static boolean validarAdrecaElectronica(String email) {
        boolean resultat = true;
        String caracNoValidos = " /:,;";
        char[] caracNoValidosArray = caracNoValidos.toCharArray();
        int posicionArroba = 0;

        // Blank or null counts as valid, leaving required-field checks to other rules.
        if (GenericValidator.isBlankOrNull(email)) {
            resultat = true;
        }
        else {
            // Any space, slash, colon, comma or semicolon rejects the address.
            for (int i = 0; i < caracNoValidos.length(); i++) {
                if (email.indexOf(caracNoValidosArray[i], 0) > -1) {
                    return false;
                }
            }

            // The search starts at index 1, so an address whose only '@' is in first position is
            // rejected here.
            posicionArroba = email.indexOf("@", 1);
            if (posicionArroba == -1) {
                return false;
            }
            else {
                // A second '@' anywhere after the first rejects the address.
                if (email.indexOf("@", posicionArroba + 1) != -1) {
                    return false;
                }
                else {
                    int posPunto = email.indexOf(".", posicionArroba);
                    if (posPunto == -1) {
                        return false;
                    }
                    else {
                        if (posPunto + 3 > email.length()) {
                            return false;
                        }
                    }
                }
            }
        }

        return resultat;
    }

    /**
     * Concatena dos ActionErrors i retorna un ActionErrors resultant d'aquesta concatenació.
     * 
     * @param ae1
     * @param ae2
     * @return
     */
    public static ActionErrors concatenarActionErrors(ActionErrors ae1, ActionErrors ae2) {
        // Builds a new collection holding every error of ae1 followed by every error of ae2. Each
        // error is re-added under its own message key rather than its original property. A null
        // argument is skipped, and the inputs are not modified.
        ActionErrors res = new ActionErrors();
        ActionError error = null;
        Iterator it1 = null;
        Iterator it2 = null;

        if (ae1 != null) {
            it1 = ae1.get();
            while (it1.hasNext()) {
                error = (ActionError) it1.next();
                res.add(error.getKey(), error);
            }
        }

        if (ae2 != null) {
            it2 = ae2.get();
            while (it2.hasNext()) {
                error = (ActionError) it2.next();
                res.add(error.getKey(), error);
            }
        }

        return res;
    }
    
    /**
     * Omple una cadena de caràcters amb un caràcter a l'esquerra, fins arribar a la longitud total indicada.
     * @param cadena la cadena orígen que es vol omplir.
     * @param longitudTotal la longitud total que ha de tenir la cadena retornada.
     * @param caracter el caràcter que es vol utilitzar per omplir la cadena.
     * @return la cadena ja omplerta.
     */
    public static String omplirCadenaCaractersEsquerra(String cadena, int longitudTotal, String caracter) {
        // Null is treated as empty. For ("7", 3, "0") the loop prepends twice to give "007". A
        // string already at or beyond longitudTotal is returned unchanged, and a filler of several
        // characters can overshoot the length because whole copies are added.
        String cadenaRetorn = cadena;
        
        if (cadenaRetorn == null) {
            cadenaRetorn = "";
        }
        
        while (cadenaRetorn.length() < longitudTotal) {
            cadenaRetorn = caracter + cadenaRetorn;
        }
        
        return cadenaRetorn;
    }
    
    /**
     * Comprova que la cadena de caràcters només contingui números (amb decimals, si es demana).
     * El punt és admès per separar els decimals.
     * @param digits la cadena de caràcters.
     * @param numeroEnteros el nombre d'enters màxim.
     * @param numeroDecimales el nombre de decimals màxim.
     * @return cert si la cadena només conté números (i no supera els nombres d'enters i decimals acceptables),
     * altrament fals.
     */
    public static boolean comprobarNumeroCifrasEnterasYDecimales(String digits, int numeroEnteros, int numeroDecimales) {
      
        boolean esDigit = true;
        int i = 0;
        
        // The first dot splits the integer and decimal parts. With limits 3 and 2, "123.45" fits
        // both parts, while "1234" with an integer limit of 3 fails the length check since it has
        // no dot.
        int r = digits.indexOf(".");
        if(r != -1) {
            String antesPunto = digits.substring(0, r);
            String despuesPunto = digits.substring(r+1, digits.length());
            
            if (antesPunto.length() > numeroEnteros) {
                return false;
            }
            
            if (despuesPunto.length() > numeroDecimales) {
                return false;
            }
                        
            // A second dot after the first rejects the number outright.
            int altrepunt= despuesPunto.indexOf(".");
            if(altrepunt!=-1) return false;
            
        } else {
            if (digits.length() > numeroEnteros) {
                return false;
            }
        }
        
        // The final scan accepts only digits and dots, so signs, commas or spaces fail. An empty
        // string or a lone dot passes because it contains no other character.
        Character punto = new Character('.');
        while(esDigit && i < digits.length()){
            Character caracter = new Character(digits.charAt(i));
            if(!Character.isDigit(caracter.charValue()) && caracter.compareTo(punto) != 0){
                esDigit = false;
            }
            i++;
        }
        return esDigit;
    }
    
    /**
     * Retorna el nom + cognom1 + cognom2 d'un usuari donat, passant com a paràmetre un CUS.
     */
    public static String getNomCognomFromCodi(String codi){
    // Matches the upper-cased code with LIKE against the user table, joins it to the person table,
    // and returns the first row's three name columns joined by spaces. Wildcard characters in the
    // code act as patterns. An empty code, no row, or any exception returns an empty string, and
    // exceptions are logged.
    String result="";
  
        if (!Utils.isEmpty(codi)){
            icamLog.debug("[Utils.getNomCognomFromCodi] inici");
            String strSQL="";
            try{
                strSQL= " SELECT DISTINCT (per.per_npe || ' ' || per.per_pcg || ' ' || per.per_scg) PER_USA "+
                         " FROM gsatbper per "+
                         " JOIN gsatbcus cus ON per.per_nper = cus.per_nper "+
                         " WHERE cus.cus_cus like upper(?) ";

                Hashtable<String,String> paramEntrada= new Hashtable();
                paramEntrada.put("1", codi);
                // The connection comes from ConnectionDispenserThread rather than from the caller,
                // and this method does not close it.
                Connection conn = ConnectionDispenserThread.getConnection();
                List alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);

                if(alist.size()>0){
                    // Rows come back as Hashtables keyed by column alias, so the alias in the
                    // SELECT and the key read here must stay in step.
                    Hashtable aefHash = (Hashtable)alist.get(0);
                    result = aefHash.get("PER_USA").toString();
                }      			
                icamLog.debug("[Utils.getNomCognomFromCodi] fi");        	
            }
            catch (java.sql.SQLException ex){
               icamLog.error("[Utils.getNomCognomFromCodi] Error query "+strSQL);
               icamLog.error("[Utils.getNomCognomFromCodi] Error SQLException "+ex.getMessage(),ex);   				
            }
            catch(Exception e ){
               icamLog.error("[Utils.getNomCognomFromCodi] Error Exception "+e.getMessage(),e);  
            }    	
        }
        return result;	
    }

    /**
     * Retorna el tipus de l'organització a què dona servei un usuari, donat el seu CUS
     */
    public static String getTipusOrganByUsuari(String codiUsuari){
    // Same lookup pattern as getNomCognomFromCodi, against the user table alone. It returns the
    // TIPUS_ORG column of the first match, or an empty string.
    String result="";
  
        if (!Utils.isEmpty(codiUsuari)){
            icamLog.debug("[Utils.getTipusOrganByUsuari] inici");
            String strSQL="";
            try{
                strSQL= " SELECT cus.ogs_corg TIPUS_ORG "+
                         " FROM gsatbcus cus "+
                         " WHERE cus.cus_cus like upper(?) ";

                Hashtable<String,String> paramEntrada= new Hashtable();
                paramEntrada.put("1", codiUsuari);
                Connection conn = ConnectionDispenserThread.getConnection();
                List alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);

                if(alist.size()>0){
                    Hashtable aefHash = (Hashtable)alist.get(0);
                    result = aefHash.get("TIPUS_ORG").toString();
                }      			
                icamLog.debug("[Utils.getTipusOrganByUsuari] fi");        	
            }
            catch (java.sql.SQLException ex){
               icamLog.error("[Utils.getTipusOrganByUsuari] Error query "+strSQL);
               icamLog.error("[Utils.getTipusOrganByUsuari] Error SQLException "+ex.getMessage(),ex);   				
            }
            catch(Exception e ){
               icamLog.error("[Utils.getTipusOrganByUsuari] Error Exception "+e.getMessage(),e);  
            }    	
        }
        return result;	
    }    
    
    /**
     * Retorna el codi MUT de l'organització a la quals dona servei el COEIT passat.
     */
    public static String getCodiOrganByUsuari(String coeit){
    // Same pattern, but the parameter is compared with = rather than LIKE, so it must match the
    // stored value exactly. It returns the CODI_ORG column of the first row, or an empty string.
    String result="";
  
        if (!Utils.isEmpty(coeit)){
            icamLog.debug("[Utils.getCodiOrganByUsuari] inici");
            String strSQL="";
            try{
                strSQL= " SELECT oei.mut_cmt CODI_ORG "+
                         " FROM sictboei oei "+
                         " WHERE oei.oeit_coeit = (?) ";

                Hashtable<String,String> paramEntrada= new Hashtable();
                paramEntrada.put("1", coeit);
                Connection conn = ConnectionDispenserThread.getConnection();
                List alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);

                if(alist.size()>0){
                    Hashtable aefHash = (Hashtable)alist.get(0);
                    result = aefHash.get("CODI_ORG").toString();
                }      			
                icamLog.debug("[Utils.getCodiOrganByUsuari] fi");        	
            }
            catch (java.sql.SQLException ex){
               icamLog.error("[Utils.getCodiOrganByUsuari] Error query "+strSQL);
               icamLog.error("[Utils.getCodiOrganByUsuari] Error SQLException "+ex.getMessage(),ex);   				
            }
            catch(Exception e ){
               icamLog.error("[Utils.getCodiOrganByUsuari] Error Exception "+e.getMessage(),e);  
            }    	
        }
        return result;	
    }
    
    public static boolean validaCorreu(String email){
        // Matches the lower-cased address against a pattern of this shape: a local part of
        // letters, digits, underscore or hyphen with optional dotted segments, then '@', dotted
        // domain labels, and a final label of 2 to 4 letters. Null or empty gives false, unlike
        // validarAdrecaElectronica, which accepts blank input.
        String emailPattern = "^[_a-z0-9-]+(\\.[_a-z0-9-.]+)*@[a-z0-9-]+(\\.[a-z0-9-]+)*(\\.[a-z]{2,4})$";
        boolean isOK=false;
        Pattern pattern = Pattern.compile(emailPattern);
        if(email!=null && !"".equals(email)){
            Matcher matcher = pattern.matcher(email.toLowerCase());
            if(matcher.matches()){
               isOK=true;
            }else{
               isOK=false;
            }
        }
        return isOK;
    }
    
    public static boolean validaTelefon(String telefon){
        // Accepts nine digits starting with 6 or 7, optionally preceded by +34, 0034 or 34, with
        // no spaces. For example, +34612345678 and 612345678 pass but 912345678 does not. Null
        // gives false, and an empty string fails the match.
        String telefonPattern = "^(\\+34|0034|34)?[67]\\d{8}$";
        boolean isOK=false;
        Pattern pattern = Pattern.compile(telefonPattern);
        if(telefon!=null){
            Matcher matcher = pattern.matcher(telefon);
            if(matcher.matches()){
               isOK=true;
            }else{
               isOK=false;
            }
        }
        return isOK;
    }
    
    public static boolean validaTinguiAlgunaLletra(String text){
        // The doubled brackets still form one character class, so find succeeds on the first ASCII
        // or listed accented letter anywhere in the text; for example "123a" passes and "123"
        // fails.
        String textPattern = "[[a-zA-ZáàÁÀéèÉÈíÍóòÓÒúÚçñÇÑ]]";
        boolean isOK=false;
        Pattern pattern = Pattern.compile(textPattern);
        if(text!=null && !"".equals(text)){
            Matcher matcher = pattern.matcher(text);
            if(matcher.find()){
               isOK=true;
            }
        }
        return isOK;
    }
    
    /**
     * Reads a comma-separated code list through MetaTaulas, on a connection from
     * ConnectionDispenserThread, and trims each entry. It reports whether codiDiagnostic equals
     * one of the entries exactly, case included, and gives false for a null or empty list. For
     * example, the list " A01, B02" matches "B02" but not " B02".
     */
    public static boolean isDiagnosticLlistaTipus1(String codiDiagnostic) {
        boolean isTipus1 = false;
        Connection conn = ConnectionDispenserThread.getConnection();
        List<String> listaDiagnosticosTipo1 = new ArrayList();
        
        String diagnosticosTipo1 = MetaTaulas.getDiagnosticsTipus1(conn);
        if (diagnosticosTipo1 != null && !"".equals(diagnosticosTipo1)) {
            // Arrays.asList returns a fixed-size list backed by the array; replaceAll only sets
            // elements, so it is allowed, whereas adding or removing would throw.
            listaDiagnosticosTipo1 = Arrays.asList(diagnosticosTipo1.split(","));
            listaDiagnosticosTipo1.replaceAll(String::trim); 
            
            if (listaDiagnosticosTipo1.contains(codiDiagnostic)) {
                isTipus1 = true;
            }
        }
        
        return isTipus1;
    }
}
