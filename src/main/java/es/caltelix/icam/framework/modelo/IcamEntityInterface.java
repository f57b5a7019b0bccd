package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
* IcamEntityInterface <p>
* <b>General</b>
* <p>
* Interfície per gestionar les operacions sobre les entitats de l'aplicació.
*/
public interface IcamEntityInterface{

	/**
	 * Shared static formatters; SimpleDateFormat is not thread-safe, so each one formats and parses
	 * under its own lock. Pattern "H" counts hours 0-23, so midnight formats as 0.
	 */
	public static SimpleDateFormat sqlSdf = new SdfSincronitzat("yyyy-MM-dd H:mm:ss.S");
	public static SimpleDateFormat vistaSdf = new SdfSincronitzat("dd/MM/yyyy");		
	public static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);
	
	
	/**
	 * Obté un VO informat amb les dades de la fila amb la clau especificada
	 * @param vo
	 * @return vo
	 * @throws IcamModelException
	 */
	public abstract Object recuperar(Object vo) throws IcamModelException;


	public abstract void actualitzar(Object vo) throws IcamModelException;

	public abstract void esborrar(Object vo) throws IcamModelException;

	public abstract void inserir(Object vo) throws IcamModelException;

	public abstract List cercar(Object vo) throws IcamModelException;


	/** A SimpleDateFormat whose format and parse run under its own lock. */
	public static class SdfSincronitzat extends SimpleDateFormat {
		public SdfSincronitzat(String pattern) { super(pattern); }
		public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) { return super.format(date, toAppendTo, pos); }
		public synchronized Date parse(String text, ParsePosition pos) { return super.parse(text, pos); }
	}
}
