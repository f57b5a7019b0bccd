package Commons.DDBB.Tools;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.validator.Field;
import org.apache.commons.validator.GenericValidator;
import org.apache.commons.validator.ValidatorAction;
import org.apache.commons.validator.ValidatorUtil;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.util.StrutsValidatorUtil;
import org.apache.struts.validator.FieldChecks;

import sic.Utils;

/**
 * Utilidades para el manejo de {@link java.util.Date} y {@link java.util.Calendar}
 *
 */

public class Fechas implements Serializable{

	/**
	 * The comparison modes of validarRangoFecha_Hoy and validarRangoFecha_Fecha.
	 */
	private static final int MAYOR=0;
	private static final int MAYOR_IGUAL=1;
	private static final int MENOR=2;
	private static final int MENOR_IGUAL=3;
	private static final int IGUAL=4;
	private static final int DIFERENTE=5;

	public static Logger icamLog = Logger.getLogger(Fechas.class);


	/**
	 * Genera la cadena con la fecha actual
	 *
	 * @return la cadena con la fecha actual
	 */
	public static String Hoy()
	{
		// Day, month, four-digit year and 24-hour time. The date validators parse this text with
		// the date-only pattern, which reads the leading date and ignores the time, giving today
		// at midnight.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		return sdf.format(new java.util.Date());
	}

	/**
	 * Genera la cadena con la fecha actual
	 *
	 * @return la cadena con la fecha actual
	 */
	public static String Data()
	{
		// Date only, in the same pattern the validators use.
		return getSimpleDateFormat().format(new java.util.Date());
	}

	/**
	 *
	 * Genera el formato de fecha deseado a partir del formato de fecha obtenido extrayendo de un String la información de fecha y hora.
	 *
	 * @param fecha Fecha en formato String
	 * @return la nueva cadena con la fecha modificada
	 * @exception ParseException En caso de error
	 */
	public static String CambiarFormato(String fecha) throws ParseException
	{
		// Both formats share one pattern, so this only normalises the text. Parsing is lenient by
		// default, so a day written as 5 comes back as 05, and a day past the end of the month
		// rolls into the next month.
		SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// Text that Util.Nvl turns into an empty string returns an empty string without parsing.
		if (!"".equals(Util.Nvl(fecha))) {
			java.util.Date tmp = sdf2.parse(fecha);
			return sdf.format(tmp);
		}
		else
			return "";
	}


	private static Class stringClass = (new String()).getClass();

	/**
	 * Returns false on null, so a null bean is read through ValidatorUtil with the field's
	 * property instead.
	 */
	private static boolean isString(Object o){
		if (o==null) return false;
		return stringClass.isInstance(o);
	}



	/**
	 * Valida una fecha respecto a {@link #getSimpleDateFormat()}
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFecha(Object bean, ValidatorAction va, Field field, ActionErrors errors, HttpServletRequest request) {
		SimpleDateFormat simpleDate;
		Date parsed = null;
		String dataV2 = null;
		String value = null;
		boolean resultat = false;

		// A String bean is the value itself; any other bean is read through the field's property.
		if (isString(bean))
			value = (String)bean;
		else
			value = ValidatorUtil.getValueAsString(bean, field.getProperty());
		// Blank or null passes. Whether a value is required is left to other checks.
		if(GenericValidator.isBlankOrNull(value))
			return true;
		if (value != null)
		{
			try
			{
				simpleDate = getSimpleDateFormat();
				// Strict parsing rejects impossible days, such as 31 in a 30-day month, instead of
				// rolling them over.
				simpleDate.setLenient(false);
				parsed = simpleDate.parse(value);
				dataV2 = simpleDate.format(parsed);
				// Formatting back and comparing with the input rejects text the parser still
				// accepts: a day or month without its leading zero, or extra characters after the
				// year, which parse(String) ignores.
				if (value.equals(dataV2))
					resultat = true;
				else
					resultat = false;

				icamLog.debug("[Fechas.validarFecha] bean " + bean);
				icamLog.debug("[Fechas.validarFecha] ValidatorAction " + va);
				icamLog.debug("[Fechas.validarFecha] field " + field);
				icamLog.debug("[Fechas.validarFecha] errors " + errors);
				icamLog.debug("[Fechas.validarFecha] request " + request);
			}
			catch(ParseException ex)
			{
			}

		}
		// A parse failure leaves resultat false and reaches the error branch below.
		if (resultat) return resultat;
		// An error is added only while the list is empty. If an earlier field already failed, this
		// one returns false with no message of its own.
		if (errors.size() == 0){
			errors.add(field.getKey(), StrutsValidatorUtil.getActionError(request, va, field));
		}
		return false;
	}

	/**
	 * Valida una fecha (sin la validación adicional de campos)
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarDate(
		Object bean,
		ValidatorAction va,
		Field field,
		ActionErrors errors,
		HttpServletRequest request) {
		// Same checks as validarFecha, without the debug logging.
		SimpleDateFormat simpleDate;
		Date parsed = null;
		String dataV2 = null;
		String value = null;
		boolean resultat = false;

		if (isString(bean))
			value = (String)bean;
		else
			value = ValidatorUtil.getValueAsString(bean, field.getProperty());
		if(GenericValidator.isBlankOrNull(value))
			return true;
		if (value != null)
		{
			try
			{
				simpleDate = getSimpleDateFormat();
				simpleDate.setLenient(false);
				parsed = simpleDate.parse(value);
				dataV2 = simpleDate.format(parsed);
				if (value.equals(dataV2))
					resultat = true;
				else
					resultat = false;
			}
			catch(ParseException ex)
			{
			}

		}
		if (resultat) return resultat;
		if (errors.size() == 0)
			errors.add(field.getKey(), StrutsValidatorUtil.getActionError(request, va, field));
		return false;
	}


	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy no sea posterior a la fecha actual
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMayorHoy(
		Object bean,
		ValidatorAction va,
		Field field,
		ActionErrors errors,
		HttpServletRequest request) {
		SimpleDateFormat simpleDate;
		Date parsed = null;
		String dataV2 = null;
		String value = null;
		boolean resultat = false;
		String hoy;
		long hoyLong;
		Date dateI = null;
		long fechaLong;


		if (isString(bean))
			value = (String)bean;
		else
			value = ValidatorUtil.getValueAsString(bean, field.getProperty());
		if(GenericValidator.isBlankOrNull(value))
			return true;
		if (value != null)
		{
			try
			{
				simpleDate = getSimpleDateFormat();
				simpleDate.setLenient(false);
				parsed = simpleDate.parse(value);
				dataV2 = simpleDate.format(parsed);
				if (value.equals(dataV2))
					resultat = true;
				else
					resultat = false;

				// The Struts date check is an extra condition. A null result fails the field even
				// when the round trip matched.
				dateI = FieldChecks.validateDate(bean, va, field, errors, request);
				if (dateI == null)
					resultat = false;

				hoy = Hoy();
				// Hoy() includes the time, but the date-only pattern stops after the year, so this
				// is today at midnight and comparisons are by whole day.
				hoyLong = simpleDate.parse(hoy).getTime();
				fechaLong = simpleDate.parse(dataV2).getTime();

				// Both sides are midnight of their day, so a date equal to today passes and only
				// later dates fail.
				if (hoyLong<fechaLong)
					resultat = false;

			}
			catch(ParseException ex)
			{
			}

		}
		if (resultat) return resultat;
		if (errors.size() == 0)
			errors.add(field.getKey(), StrutsValidatorUtil.getActionError(request, va, field));
		return false;
	}

	
	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea mayor que la fecha actual
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMayor_Hoy(
		Object bean,
		ValidatorAction va,
		Field field,
		ActionErrors errors,
		HttpServletRequest request) {

		return validarRangoFecha_Hoy(MAYOR,bean, va, field, errors, request);
	}
	
	
	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea mayor o igual que la fecha actual
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMayorIgualHoy(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
		HttpServletRequest request) {

			return validarRangoFecha_Hoy(MAYOR_IGUAL,bean, va, field, errors, request);
	}

	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea menor que la fecha actual
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMenorHoy(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
		HttpServletRequest request) {

			return validarRangoFecha_Hoy(MENOR,bean, va, field, errors, request);
	}
	
	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea menor igual que la fecha actual
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	 public static boolean validarFechaMenorIgualHoy(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
		HttpServletRequest request) {

			return validarRangoFecha_Hoy(MENOR_IGUAL,bean, va, field, errors, request);
	}
	 
     /**
		 * Valida que dada una fecha en formato dd/MM/yyyy sea igual que la fecha actual
		 * @param bean El campo.
		 * @param va El {@link ValidatorAction}.
		 * @param field El {@link Field} objeto del validador.
		 * @param errors La lista de errores acumulados hasta ahora.
		 * @param request Posible request http.
		 * @return <code>true</code> si fecha válida.
		 */
		public static boolean validarFechaIgualHoy(
				Object bean,
				ValidatorAction va,
				Field field,
				ActionErrors errors,
			HttpServletRequest request) {

				return validarRangoFecha_Hoy(IGUAL,bean, va, field, errors, request);
		}

		 /**
		 * Valida que dada una fecha en formato dd/MM/yyyy sea diferente que la fecha actual
		 * @param bean El campo.
		 * @param va El {@link ValidatorAction}.
		 * @param field El {@link Field} objeto del validador.
		 * @param errors La lista de errores acumulados hasta ahora.
		 * @param request Posible request http.
		 * @return <code>true</code> si fecha válida.
		 */
		 public static boolean validarFechaDiferenteHoy(
				Object bean,
				ValidatorAction va,
				Field field,
				ActionErrors errors,
			HttpServletRequest request) {

				return validarRangoFecha_Hoy(DIFERENTE,bean, va, field, errors, request);
		}

		 /**
		  * Compara una fecha con la fecha del sistma en base al modo.
		  * @param modo Operación de comparación.
		  * @param bean Objeto a validar.
		  */
		private static boolean validarRangoFecha_Hoy(int modo, 
				Object bean,
				ValidatorAction va,
				Field field,
				ActionErrors errors,
			HttpServletRequest request) {

		SimpleDateFormat simpleDate;
		Date parsed = null;
		String dataV2 = null;
		String value = null;
		boolean resultat = false;
		String hoy;
		long hoyLong;
		Date dateI = null;
		long fechaLong;


		if (isString(bean))
			value = (String)bean;
		else
			value = ValidatorUtil.getValueAsString(bean, field.getProperty());
		if(GenericValidator.isBlankOrNull(value))
			return true;
		if (value != null)
		{
			try
			{
				simpleDate = getSimpleDateFormat();
				simpleDate.setLenient(false);
				parsed = simpleDate.parse(value);
				dataV2 = simpleDate.format(parsed);
				if (value.equals(dataV2))
					resultat = true;
				else
					resultat = false;

				dateI = FieldChecks.validateDate(bean, va, field, errors, request);
				if (dateI == null)
					resultat = false;

				// As in validarFechaMayorHoy, the time in Hoy() is ignored and this is today at
				// midnight.
				hoy = Hoy();
				hoyLong = simpleDate.parse(hoy).getTime();
				fechaLong = simpleDate.parse(dataV2).getTime();

				// Both instants are midnights, so IGUAL holds for any value naming today and MAYOR
				// needs tomorrow or later.
				if (resultat) switch(modo) {
				case MAYOR:
					resultat = (fechaLong>hoyLong);
					break;
				case MAYOR_IGUAL:
					resultat = (fechaLong>=hoyLong);
					break;				
				case MENOR:
					resultat = (fechaLong<hoyLong);
					break;
				case MENOR_IGUAL:
					resultat = (fechaLong<=hoyLong);
					break;
				case IGUAL:
					resultat = (fechaLong==hoyLong);
					break;
				case DIFERENTE:
					resultat = (fechaLong!=hoyLong);
					break;
				}

			}
			catch(ParseException ex)
			{
			}

		}
		if (resultat) return resultat;
		if (errors.size() == 0)
			errors.add(field.getKey(), StrutsValidatorUtil.getActionError(request, va, field));
		return false;
	}
	 
	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea mayor que la otra fecha
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMayorFecha(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		return validarRangoFecha_Fecha(MAYOR,bean, va, field, errors, request);
	}


	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea mayor o igual que la otra fecha
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMayorIgualFecha(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		return validarRangoFecha_Fecha(MAYOR_IGUAL,bean, va, field, errors, request);
	}

	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea menor que la otra fecha
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMenorFecha(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		return validarRangoFecha_Fecha(MENOR,bean, va, field, errors, request);
	}

	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea menor igual que la otra fecha
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaMenorIgualFecha(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		return validarRangoFecha_Fecha(MENOR_IGUAL,bean, va, field, errors, request);
	}


	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea igual que la otra fecha
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaIgualFecha(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		return validarRangoFecha_Fecha(IGUAL,bean, va, field, errors, request);
	}


	/**
	 * Valida que dada una fecha en formato dd/MM/yyyy sea diferente que la otra fecha
	 * @param bean El campo.
	 * @param va El {@link ValidatorAction}.
	 * @param field El {@link Field} objeto del validador.
	 * @param errors La lista de errores acumulados hasta ahora.
	 * @param request Posible request http.
	 * @return <code>true</code> si fecha válida.
	 */
	public static boolean validarFechaDiferenteFecha(
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		return validarRangoFecha_Fecha(DIFERENTE,bean, va, field, errors, request);
	}



	/**
	 * Compara una fecha con otra en base al modo.
	 * @param modo Operación de comparación.
	 * @param bean Objeto a validar.
	 */
	private static boolean validarRangoFecha_Fecha(int modo,
			Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		SimpleDateFormat simpleDate;
		Date parsed = null;
		String dataV1 = null;
		String dataV2 = null;
		String fechaIni ="";
		String fechaFin = "";
		boolean resultat = false;
		long fechaIniLong, fechaFinLong;

		// A String bean gives no second date, so fechaFin stays empty and the blank check below
		// returns true.
		if (isString(bean))
			fechaIni = (String)bean;
		else{
			fechaIni = ValidatorUtil.getValueAsString(bean, field.getProperty());
			// The second date is read from the property named by the key of the field's arg2.
			fechaFin = ValidatorUtil.getValueAsString(bean, field.getArg2().getKey());
		}
		if(GenericValidator.isBlankOrNull(fechaIni))
			return true;

		// Either date blank means there is nothing to compare, so the field passes.
		if(GenericValidator.isBlankOrNull(fechaFin))
			return true;

		if (fechaIni != null)
		{
			try
			{
				simpleDate = getSimpleDateFormat();
				simpleDate.setLenient(false);
				// Each date is parsed strictly, but the formatted text is not compared with the
				// input, so a day or month without its leading zero is accepted here.
				parsed = simpleDate.parse(fechaIni);
				dataV1 = simpleDate.format(parsed);

				parsed = simpleDate.parse(fechaFin);
				dataV2 = simpleDate.format(parsed);

				fechaIniLong = simpleDate.parse(dataV1).getTime();
				fechaFinLong = simpleDate.parse(dataV2).getTime();

				// fechaIni is the validated field and fechaFin the other date: MAYOR passes when
				// the field's date is later.
				switch(modo) {
				case MAYOR:
					resultat = (fechaIniLong>fechaFinLong);
					break;
				case MAYOR_IGUAL:
					resultat = (fechaIniLong>=fechaFinLong);
					break;				
				case MENOR:
					resultat = (fechaIniLong<fechaFinLong);
					break;
				case MENOR_IGUAL:
					resultat = (fechaIniLong<=fechaFinLong);
					break;
				case IGUAL:
					resultat = (fechaIniLong==fechaFinLong);
					break;
				case DIFERENTE:
					resultat = (fechaIniLong!=fechaFinLong);
					break;
				}


			}
			catch(ParseException ex)
			{
			}

		}
		if (resultat) return resultat;
		if (errors.size() == 0)
			errors.add(field.getKey(), StrutsValidatorUtil.getActionError(request, va, field));
		return false;
	}





	public static Calendar getCalendar() {
		// 3600000 ms is a raw offset of one hour. The first zone ID listed for it only names the
		// new zone, and a SimpleTimeZone built this way has no daylight-saving rules, so the
		// calendar stays at UTC+1 all year.
		String[] ids = TimeZone.getAvailableIDs(3600000);
		SimpleTimeZone spt = new SimpleTimeZone(3600000, ids[0]);
		Locale loc = locCatalunia();
		Calendar cal = new GregorianCalendar(spt, loc);
		// Affects week fields only; DAY_OF_WEEK still runs from 1 for Sunday to 7 for Saturday.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		return cal;
	}

	/**
	 * Catalan language, Spain region; used for weekday names.
	 */
	public static Locale locCatalunia() {
		return new Locale("ca", "ES");
	}

	public static String getDiaSetmanaTram(int value) {
		String resultado = "";
		DateFormatSymbols dfs = new DateFormatSymbols(locCatalunia());
		// getWeekdays() is indexed by Calendar.DAY_OF_WEEK with an empty element 0. Value 0 gives
		// Sunday, 1 gives Monday, up to 5 for Friday, and 6 wraps to element 0. Values below -1
		// give a negative index and throw.
		resultado = dfs.getWeekdays()[(value + 1) % 7];
		return resultado;
	}
	
	public static String calculaDiaSetmana(String data) throws ParseException {
		Calendar newCal = getCalendar();
		newCal.setTime(getSimpleDateFormat().parse(data));
		// Returns Calendar.DAY_OF_WEEK as text, "1" for Sunday to "7" for Saturday. The parse here
		// is lenient.
		int day = newCal.get(Calendar.DAY_OF_WEEK);
		return new Integer(day).toString();
	}
	
	public static SimpleDateFormat getSimpleDateFormat() {
		// A new instance on each call: SimpleDateFormat keeps parse state and is not thread-safe,
		// and callers switch it to strict with setLenient(false), which must not carry over to
		// others.
		return new SimpleDateFormat("dd/MM/yyyy");
	}

	public static boolean validaFecha(String fecha) {

		try {
			SimpleDateFormat sf = null;
			sf = getSimpleDateFormat();

			// Only digits and '/' are allowed. A null fecha throws inside the check and ends in
			// the catch, returning false.
			boolean formatoCorrecto = validaCaracteresString("0123456789/",
					fecha);
			if (!formatoCorrecto)
				return false;
			else {
				// This parse is lenient, so out-of-range days or months roll over instead of
				// failing. Only text the pattern cannot read fails.
				sf.parse(fecha);

			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Función que valida si una cadena contiene todo los caracteres permitidos
	 *
	 * @param validChars
	 *            Caracteres permitidos
	 * @param cadenaAComparar
	 *            Cadena a comparar
	 *
	 * @return true si todos los caracteres son correctos.
	 */

	public static boolean validaCaracteresString(String validChars, String cadenaAComparar) {
		char[] strChar;
		// An empty string has no characters to reject and returns true.
		for (int i = 0; i < cadenaAComparar.length(); i++) {
			// Recojo un caracter y espero a ver si es de los permitidos..
			strChar = cadenaAComparar.toCharArray();
			if (validChars.indexOf(strChar[i]) == -1) {
				return false;
			}
		}
		return true;
	}

	public static String getDiaSetmanaCurtTram(int value) {
		String resultado = "";
		DateFormatSymbols dfs = new DateFormatSymbols(locCatalunia());
		// value follows Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, as returned by
		// calculaDiaSetmana; 0 gives the empty first element.
		resultado = dfs.getShortWeekdays()[value];
		return resultado;
	}

	public static boolean validarHora(Object bean,
			ValidatorAction va,
			Field field,
			ActionErrors errors,
			HttpServletRequest request) {

		String hora = null;
		boolean isHour = false;
		// Only a String of exactly five characters, "HH:mm", can pass. A non-String or blank bean
		// fails, and unlike the date checks nothing is added to errors.
		if (isString(bean)){
			hora = (String)bean;
			int horas = 0;
			int minutos = 0;
			if (hora.length()==5){
				// Hours come from characters 0-1 and minutes from 3-4; "09:30" gives 9 and 30.
				// Non-digit text there throws NumberFormatException.
				horas = new Integer(hora.substring(0,2));
				minutos = new Integer(hora.substring(3,5));
				if (horas>=0 && horas<=23 && minutos>=0 && minutos<=59)
					isHour = true;
			}
		}
		return isHour;

	}

    public static final String getNomMes(int numeroMes) {
        String mesData = null;
        // Catalan month names for 1 to 12; any other number returns null.
        switch (numeroMes) {
        case 1:
            mesData = "Gener";
            break;
        case 2:
            mesData = "Febrer";
            break;
        case 3:
            mesData = "Març";
            break;
        case 4:
            mesData = "Abril";
            break;
        case 5:
            mesData = "Maig";
            break;
        case 6:
            mesData = "Juny";
            break;
        case 7:
            mesData = "Juliol";
            break;
        case 8:
            mesData = "Agost";
            break;
        case 9:
            mesData = "Setembre";
            break;
        case 10:
            mesData = "Octubre";
            break;
        case 11:
            mesData = "Novembre";
            break;
        case 12:
            mesData = "Desembre";
            break;
        }
        return mesData;
    }

    public static Date CambiarFormatoFecha(String fecha, boolean ambHora) throws ParseException
    {
    	// ambHora picks the pattern with time. Parsing is lenient either way.
    	SimpleDateFormat sdf =  ambHora ? new SimpleDateFormat("dd/MM/yyyy HH:mm:ss") : new SimpleDateFormat("dd/MM/yyyy");
    	// Text that Utils.isEmpty treats as empty gives null instead of a parse error.
    	if (!Utils.isEmpty(fecha))
    		return sdf.parse(fecha);
    	else
    		return null;
    }
}
