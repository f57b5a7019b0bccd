/*
 * Holds seven text attributes of one file-transfer record. They can be set one at a time through
 * the setters, or all at once from an Atsictbfit row through informaDades. No value is parsed or
 * checked.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.serveiTransferenciaFitxers.model.vo;

import sic.garteria.at.Atsictbfit;

/**
 * One file of the file-transfer registry (SICTBFIT) as the service sees it.
 */
public class FitxerVO {
	/**
	 * The fields have no initial value, so a getter returns null until a setter or informaDades
	 * has run.
	 */
	private String codiAP;
	private String tipusAP;
	private String tipusPeticio;
	private String nomFitxer;
	private String codiUsuari;
	private String numIdentificador;
	private String dataAlta;

	public String getCodiAP() { return codiAP; }
	public void setCodiAP(String codiAP) { this.codiAP = codiAP; }
	public String getTipusAP() { return tipusAP; }
	public void setTipusAP(String tipusAP) { this.tipusAP = tipusAP; }
	public String getTipusPeticio() { return tipusPeticio; }
	public void setTipusPeticio(String tipusPeticio) { this.tipusPeticio = tipusPeticio; }
	public String getNomFitxer() { return nomFitxer; }
	public void setNomFitxer(String nomFitxer) { this.nomFitxer = nomFitxer; }
	public String getCodiUsuari() { return codiUsuari; }
	public void setCodiUsuari(String codiUsuari) { this.codiUsuari = codiUsuari; }
	public String getNumIdentificador() { return numIdentificador; }
	public void setNumIdentificador(String numIdentificador) { this.numIdentificador = numIdentificador; }
	public String getDataAlta() { return dataAlta; }
	public void setDataAlta(String dataAlta) { this.dataAlta = dataAlta; }

	/**
	 * Copies the registry row into this object.
	 */
	public void informaDades(Atsictbfit fit) {
		// Overwrites all seven fields, so any value set earlier through a setter is replaced. A
		// null fit throws NullPointerException on this first access.
		numIdentificador = fit.getStrfit_nsre();
		codiAP = fit.getStrfit_coei();
		tipusAP = fit.getStrfit_toei();
		tipusPeticio = fit.getStrfit_tpet();
		nomFitxer = fit.getStrfit_nfi();
		codiUsuari = fit.getStrfit_cus();
		dataAlta = fit.getStrfit_dal();
	}
}
