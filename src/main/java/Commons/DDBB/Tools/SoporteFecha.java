/*
 * Reads parts of a date string in day/month/year form and builds new date strings from them, using
 * one Calendar and one parser held by each instance. Every method parses its input into the shared
 * Calendar before reading it, so no call depends on what an earlier call left there. The weekday
 * description is instead delegated to static helpers of the parent class.
 */
package Commons.DDBB.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SoporteFecha extends Fechas {

	private Calendar newCal = null;	
	private SimpleDateFormat sdf=null;
	
	public SoporteFecha (){

		newCal = getCalendar();
		// Every method expects input in this day/month/year layout; text that cannot be parsed
		// makes parse throw ParseException, which each method passes on to its caller.
		sdf = new SimpleDateFormat("dd/MM/yyyy");
	}

	public String getDiaSemanaDes (String fecha)  throws ParseException {
		// DES --> Descripcio del dia de la setmana
		return Fechas.getDiaSetmanaTram(Integer.parseInt(Fechas.calculaDiaSetmana(fecha)));
	}
	
	
	public String getDiaDelMes (String fecha)  throws ParseException {
		
		newCal.setTime(sdf.parse(fecha));
		// The value is not padded, so day five comes back as "5", unlike the two-digit day that
		// getPrimerDiaSetmana builds.
		int day = newCal.get(Calendar.DAY_OF_MONTH);
		return new Integer(day).toString();		
	}
	
	

	public String getNumeroMes (String fecha)  throws ParseException {

		newCal.setTime(sdf.parse(fecha));
		// For example, a date in March gives "2" here, while getPrimerDiaMes adds one and pads it
		// to "03".
		int day = newCal.get(Calendar.MONTH); //Els mesos comencen per 0
		return new Integer(day).toString();		
	}
	
	public String getPrimerDiaMes (String fecha)  throws ParseException {
		
		newCal.setTime(sdf.parse(fecha)); 
		String dia = "01"; // Sempre sera 01
		String mes = new Integer(newCal.get(Calendar.MONTH)+1).toString();
		if (mes.length() <= 1)
			mes = "0"+mes;
		String anio = new Integer(newCal.get(Calendar.YEAR)).toString();

		return dia+"/"+mes+"/"+anio;
	}
	
	public String getPrimerDiaSetmana (String fecha)  throws ParseException {
		
		newCal.setTime(sdf.parse(fecha));
		// The date moves within its own week to the calendar's first weekday, which depends on how
		// getCalendar() set the calendar up. The result may fall in the previous month or year,
		// and the day, month and year below are read only after this move.
		newCal.set(Calendar.DAY_OF_WEEK, newCal.getFirstDayOfWeek());
		String dia = new Integer(newCal.get(Calendar.DAY_OF_MONTH)).toString();
		if (dia.length() <= 1)
			dia = "0"+dia;
		String mes = new Integer(newCal.get(Calendar.MONTH)+1).toString();
		if (mes.length() <= 1)
			mes = "0"+mes;
		String anio = new Integer(newCal.get(Calendar.YEAR)).toString();

		return dia+"/"+mes+"/"+anio;
	}
}
