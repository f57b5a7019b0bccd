/*
 * Looks up one agenda by agenda code and UF code and returns it as an AgendaVO. validaAgenda puts
 * both keys into an Atsictbage record and hands it to an Agenda, whose cercar runs the search. It
 * then copies the code, description and UF code from the record the Agenda holds afterwards.
 * Data-access errors are logged and rethrown as IcamModelException.
 */
package es.caltelix.icam.gpv.catalegs.mantenimentAgendes.modelo;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.gpv.catalegs.mantenimentAgendes.comuns.vo.AgendaVO;

import gpv.Agenda;

import java.sql.Connection;
import java.util.List;

import org.apache.log4j.Logger;

import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbage;

public class AgendaModelo implements IcamDbManagerInterface {

	public static Logger icamLog = Logger.getLogger(AgendaModelo.class);

	public void finalize() throws Throwable {

	}

	/***
	 * Recupera les agendes per a una determinada UF
	 * 
	 * @param codiCentre
	 * @return Llistat d'Agendes Pendents de recuperar.
	 * @throws IcamModelException
	 */
	public List getAgendesUF(String codiCentre) throws IcamModelException {

		return null;
	}

	/**
	 * Valida l'agenda en funció de la Unitat de Facturació.
	 */
	public AgendaVO validaAgenda(String codiUF, String codiAgenda) throws IcamModelException {
		icamLog.debug("[AgendaModelo.validaAgenda] inici");
		AgendaVO result = null;

		// The result is created before the lookup, so whenever no exception escapes, the caller
		// gets a non-null object.
		result = new AgendaVO();
		try {
			Atsictbage atsictbage = new Atsictbage();
			atsictbage.setStrage_cage(codiAgenda);
			atsictbage.setStrufu_cuf(codiUF);
			Agenda agenda = new Agenda(atsictbage);
			agenda.cercar();
			// The description is read from the record taken back from the Agenda after cercar. The
			// record built above carried only the two keys.
			atsictbage = agenda.getAt();

			result.setCodiAgenda(atsictbage.getStrage_cage());
			result.setDescAge(atsictbage.getStrage_dage());
			result.setCodiUF(atsictbage.getStrufu_cuf());

		} catch (DAOExeption e) {
			icamLog.error("[AgendaModelo.validaAgenda] Error DAOException:" + e.getMessage(), e);
			// The SQL state from DAOExeption becomes the error code of the IcamModelException,
			// which is the only checked exception callers see.
			throw new IcamModelException(e.getMessage(), e.getSQLState());
		}

		icamLog.debug("[AgendaModelo.validaAgenda] fi");

		return result;
	}

	@Override
	public Connection getConnection(Connection connection) throws IcamModelException {

		return null;
	}

	@Override
	public void closeConnection(Connection con) throws IcamModelException {


	}

}
