/*
 * Holds one citizen's data as a set of record objects (Atsictbrci, Atsictbadc, Atsictbcrc,
 * Atsictbnci, Atsictbnas) plus a REGISTRE. All of it is exposed through plain getters and setters,
 * and the class has no logic of its own.
 */
package rci;

import org.apache.log4j.Logger;

import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.sigit.comuns.vo.REGISTRE;

public class DadesCiutada {

	public static Logger icamLog = Logger.getLogger(DadesCiutada.class);
	
	private Atsictbrci atsictbrci;
	private Atsictbadc atsictbadc;
	private Atsictbcrc atsictbcrc;
	private Atsictbnci atsictbnci;
	private Atsictbnas atsictbnas;
	private REGISTRE regRCA;
	
	/**
	 * Each field starts as a new empty object, so the getters return non-null values unless a
	 * setter has been given null.
	 */
	public DadesCiutada() {
		atsictbadc = new Atsictbadc();
		atsictbcrc = new Atsictbcrc();
		atsictbnci = new Atsictbnci();
		atsictbrci = new Atsictbrci();
		atsictbnas = new Atsictbnas();
		regRCA = new REGISTRE();
	}
		
	public Atsictbrci getAtsictbrci() {
		return atsictbrci;
	}
	public void setAtsictbrci(Atsictbrci atsictbrci) {
		this.atsictbrci = atsictbrci;
	}
	public Atsictbadc getAtsictbadc() {
		return atsictbadc;
	}
	public void setAtsictbadc(Atsictbadc atsictbadc) {
		this.atsictbadc = atsictbadc;
	}
	public Atsictbcrc getAtsictbcrc() {
		return atsictbcrc;
	}
	public void setAtsictbcrc(Atsictbcrc atsictbcrc) {
		this.atsictbcrc = atsictbcrc;
	}
	public Atsictbnci getAtsictbnci() {
		return atsictbnci;
	}
	public void setAtsictbnci(Atsictbnci atsictbnci) {
		this.atsictbnci = atsictbnci;
	}
	public Atsictbnas getAtsictbnas() {
		return atsictbnas;
	}
	public void setAtsictbnas(Atsictbnas atsictbnas) {
		this.atsictbnas = atsictbnas;
	}
	public REGISTRE getRegRCA() {
		return regRCA;
	}
	public void setRegRCA(REGISTRE regRCA) {
		this.regRCA = regRCA;
	}
	
}
