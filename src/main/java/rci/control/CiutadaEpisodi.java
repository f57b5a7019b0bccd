/*
 * Turns a citizen's IT episodes into one Hashtable of display values per episode. Episodis walks
 * the episodes in order. For each one it locates the current baixa comunicat through
 * ObtenerComunicatActual and, when the episode has a discharge date, the current alta comunicat
 * too. It joins each comunicat's affiliation regimes with ObtenerRegim and translates codes
 * through MetaTaulas. Diagnosis text is masked unless the GsaBeans permission value is "SI". The
 * vecEpisodis field keeps the vector from the latest Episodis call.
 */
package rci.control;

import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.ComunicatIT;
import iit.Episodis;
import iit.SingularitatImpres;
import iit.SituacioAdmEpisodi;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbsae;
import sic.garteria.at.Atsictbsic;
import iit.str.Colegiat;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import sic.excepciones.DAOExeption;

/**
 * Gestion de los episodios
 * 
 */
public class CiutadaEpisodi {

	private Vector vecEpisodis = null;

	private static IcamLogger icamLog = IcamLogger.getInstance(CiutadaEpisodi.class);

	/**
	 * OBTENIR el tipus de regim d'un comunicat mes actualitzat
	 * 
	 * @param cit_
	 * @return
	 * @throws SQLException
	 */
	public String ObtenerRegim(ComunicatIT cit_) throws SQLException, Exception {

		icamLog.debug("[CiutadaEpisodi.ObtenerRegim] inici");

		Vector regim = new Vector();
		String dessing = "";
		String tmp = "";
		Atsictbsic sic = new Atsictbsic();
		regim = cit_.getSingularitatImpres();
		// With no singularities the result is a single space, not an empty string.
		if (regim.size() == 0) {
			dessing = " ";
			icamLog.error("No se encotraron regimenes para el episodio "
					+ sic.getStreit_nsre() + " y el Comunicado "
					+ sic.getStrcei_nsre());
		}
		for (int i = 0; i < regim.size(); i++) {
			sic = ((SingularitatImpres) regim.elementAt(i)).getAt();
			Connection conn = ConnectionDispenserThread.getConnection();
			tmp = MetaTaulas.getRegimenAfiliacionSS(conn, sic.getStrsic_craa()
					.toString());

			if (tmp == null) {
				tmp = "";
			}

			// Descriptions are joined with "/", so three regimes A, B and C give "A/B/C". A
			// missing description contributes "", so A, missing and C give "A//C".
			if ((i + 1) < regim.size()) {
				dessing = dessing + tmp + "/";
			} else {
				dessing = dessing + tmp;
			}

		}
		
		icamLog.debug("[CiutadaEpisodi.ObtenerRegim] fi");
		return Util.Nvl(dessing);
	}

	/**
	 * Obtenir el mes actual, el comunicat actual
	 * 
	 * @param vecCom_
	 * @return
	 * @throws Exception
	 */
	public ComunicatIT ObtenerComunicatActual(Vector vecCom_) throws Exception {

		icamLog.debug("[CiutadaEpisodi.ObtenerComunicatActual] inici");

		String situacion = null;
		ComunicatIT tmpCom = null;
		
		// Every element overwrites tmpCom, so only the last comunicat decides the result. For [c1
		// with a situation, c2 with ""] the method returns null.
		for (int i = 0; i < vecCom_.size(); i++) {
            situacion = ((ComunicatIT) vecCom_.elementAt(i)).situacioAdministrativaActual();
			
			// "".equals(null) is false, so the null check still applies even though it comes
			// second.
			if (("".equals(situacion))||(situacion==null)) {
				tmpCom = null;
			} else {
				tmpCom = (ComunicatIT) vecCom_.elementAt(i);				
			}
		
		}
		
		icamLog.debug("[CiutadaEpisodi.ObtenerComunicatActual] fi");
		
		return tmpCom;

	}

	/**
	 * Metodo que a partir de un vector de episodios, para cada uno guarda los
	 * datos que se deben mostrar en la tabla Episodios de la pagina
	 * gea/rci/episodios.jsp
	 * 
	 * @param vecEpisodis_
	 * @param gsabean
	 * @return Vector con los episodios. Cada posicion del vector es una
	 *         hashtable que contine el episodio
	 * @throws Exception
	 */
	public Vector Episodis(Vector vecEpisodis_, GsaBeans gsabean)
			throws Exception {

		icamLog.debug("[CiutadaEpisodi.Episodis] inici");

		Atsictbeit eit = new Atsictbeit();
		Atsictbcei cBaja = new Atsictbcei();
		Atsictbcei cAlta = new Atsictbcei();
		Vector vecep = new Vector();

		Hashtable hash = null;
		String tmp = null;

		vecEpisodis = vecEpisodis_;

		for (int i = 0; i <= vecEpisodis.size() - 1; i++) {
			hash = new Hashtable();
			
			eit = ((Episodis) (vecEpisodis.elementAt(i))).getAt();
			
			// obtenir la data de baixa
			tmp = eit.getStreit_dba();
			// The baixa date must be non-null and at least 10 characters, since only its first 10
			// characters are kept.
			hash.put("EIT_DBA", tmp.substring(0, 10));

			String motiuBaixa = eit.getStreit_mba();
			hash.put("EIT_MBA", Util.Nvl(eit.getStreit_mba()));

			// obtenir tipus comtingencia
			String cont = eit.getStreit_ctc();
			hash.put("EIT_CTC", cont);
			hash.put("EIT_NSRE", eit.getStreit_nsre());
			Connection conn = ConnectionDispenserThread.getConnection();
			tmp = MetaTaulas.getContingencia(conn, cont);
			// An empty contingency description is shown as "*".
			if ("".equals(tmp)) {
				hash.put("EIT_CTC_DES", "*");
			} else {
				hash.put("EIT_CTC_DES", tmp);
			}

			// obtenir data calcul
			hash.put("EIT_DCL", eit.getStreit_dcl());

			// obtenir motiu baixa
			if (motiuBaixa != null && !(motiuBaixa.equals(""))) {

                // The reason code is translated only when present. Otherwise an empty string is
                // stored.
                motiuBaixa = MetaTaulas.getMotivoBajaContingencia(conn,motiuBaixa, cont);

			}

			hash.put("MotivoBaja", Util.Nvl(motiuBaixa));
			// obtenir recaida
			tmp = ((Episodis) (vecEpisodis.elementAt(i))).getAt()
					.getStreit_irec();
			tmp = MetaTaulas.getRecaida(conn, tmp);
			// An empty or null recaida description becomes "No".
			if ((tmp == null) || ("".equals(tmp))) {
				tmp = "No";
			}
			hash.put("EIT_IREC", tmp);

			// Both comunicat templates are reset on each pass with the current episode number and
			// type "B" for baixa or "A" for alta.
			cBaja.setStreit_nsre(eit.getStreit_nsre());
			cAlta.setStreit_nsre(eit.getStreit_nsre());
			cBaja.setStrcei_tcomu("B");
			cAlta.setStrcei_tcomu("A");

			ComunicatIT comunicat = new ComunicatIT(cBaja);
			comunicat = ObtenerComunicatActual(comunicat.cercarComunicats(gsabean));

			// No current baixa comunicat aborts the whole list with DAOExeption code 1043.
			if (comunicat == null)
				throw new DAOExeption(
						"No se encontro ningún comunicado para el episodio",
						1043);

			cBaja = comunicat.getAt();

			hash.put("CEI_NSREB", cBaja.getStrcei_nsre());

			tmp = Util.Nvl(ObtenerRegim(comunicat));
			hash.put("SIC_CRAA", tmp);

			hash.put("DGN_CDI", cBaja.getStrdgn_cdi().toString());
			hash.put("DGN_DIV", cBaja.getStrdgn_div().toString());
			tmp = cBaja.getStrcei_dad();
			if ((tmp == null) || (tmp.length() == 0))
				tmp = "";
			// The diagnosis text is shown only when getVds() is "SI" in any case; otherwise it is
			// replaced by asterisks.
			if ("SI".equalsIgnoreCase(gsabean.getVds())) {
				hash.put("DGN_DAD", tmp);
			} else {
				hash.put("DGN_DAD", "************");
			}
			Colegiat col = null;
			col = comunicat.getColegiat();
			hash.put("COL_NPE", col.getNroColegiado());
			hash.put("COLNPE", col.getAt().getStrcol_npe());
			hash.put("COLPCG", col.getAt().getStrcol_pcg());
			hash.put("COLSCG", col.getAt().getStrcol_scg());
			hash.put("COLCCGI", col.getAt().getStrcol_ccgi());
			hash.put("COLNCM", col.getAt().getStrcol_ncm());

			hash.put("DURADA",
					((Episodis) (vecEpisodis.elementAt(i))).DuradaEpisodi()
							.toString());

			tmp = ((Episodis) (vecEpisodis.elementAt(i)))
					.SituacioAdministrativaActual();

			hash.put("SAE_CSAD", tmp);

			String sae = "";
			sae = MetaTaulas.getSituacioAdmEpisodio (conn, tmp);
			// A null description aborts the whole list rather than skipping the episode.
			if (sae == null)
				throw new Exception("Error Al recuperar la situacion administrativa del comunicado");

			hash.put("VTM_CON", sae);

			Atsictbsae atSae = new Atsictbsae();
			atSae.setStreit_nsre(eit.getStreit_nsre());
			SituacioAdmEpisodi sit = new SituacioAdmEpisodi(atSae);

			// SituacioActual runs before the status and motive codes are read from sit.getAt().
			sit.SituacioActual();

			tmp = MetaTaulas.getMotivoSitEpisodio(conn, sit.getAt().getStrsae_csad(), sit.getAt().getStrsae_cmsa());
			hash.put("EIT_MSE", tmp);
			// ICAM is "1" when the episode has annulled comunicats and "0" otherwise, with a
			// matching ICAM_DESC text.
			boolean boltmp = ((Episodis) (vecEpisodis.elementAt(i))).verificarAnullats();
			if (boltmp == true) {
				tmp = "1";
				hash.put("ICAM_DESC", "Hi ha comunicats anul.lats");
			} else {
				tmp = "0";
				hash.put("ICAM_DESC", "No hi ha comunicats anul.lats");
			}

			hash.put("ICAM", tmp);

			// Aqui empiezan los datos de Alta del Episodio
			tmp = Util.Nvl(eit.getStreit_dal());
			// The alta branch runs only when the episode has a discharge date. Its regime goes
			// under key SLC_CRAA, and the lookup again throws code 1043 if no current alta
			// comunicat exists.
			if ((tmp != null) && (!"".equals(tmp))) {
				tmp = Util.Nvl(eit.getStreit_dal());
				hash.put("EIT_DAL", tmp.substring(0, 10));

				comunicat = new ComunicatIT(cAlta);
				comunicat = ObtenerComunicatActual(comunicat.cercarComunicats(gsabean));
				if (comunicat == null)
					throw new DAOExeption(
							"No se encontro ningún comunicado para el episodio",
							1043);
				cAlta = comunicat.getAt();

				tmp = ObtenerRegim(comunicat);
				hash.put("SLC_CRAA", tmp);

				hash.put("CEI_NSREA", Util.Nvl(cAlta.getStrcei_nsre()));
				hash.put("DGN_DIV_ALTA", Util.Nvl(cAlta.getStrdgn_div()));
				hash.put("DGN_CDI_ALTA", Util.Nvl(cAlta.getStrdgn_cdi()));

				if ("SI".equalsIgnoreCase(gsabean.getVds())) {
					hash.put("DGN_DAD_ALTA", Util.Nvl(cAlta.getStrcei_dad()));
				} else {
					hash.put("DGN_DAD_ALTA", "************");
				}

				hash.put("EIT_MALT", eit.getStreit_malt());

				String motivoAlta = MetaTaulas.getTipusSituacioAdmComunicatAlta(conn, eit.getStreit_malt());

				hash.put("motivoAlta", motivoAlta);

			} else {
				// Without a discharge date these alta keys are set to empty strings; SLC_CRAA is
				// not set in this case.
				hash.put("EIT_DAL", "");
				hash.put("DGN_CDI_ALTA", "");
				hash.put("DGN_DIV_ALTA", "");
				hash.put("DGN_DAD_ALTA", "");
				hash.put("CEI_NSREA", "");
				hash.put("EIT_MALT", "");
				hash.put("motivoAlta", "");
			}
			
			vecep.addElement(hash);
			
		}// for
		icamLog.debug("[CiutadaEpisodi.Episodis] fi");
		return vecep;
	}
}
