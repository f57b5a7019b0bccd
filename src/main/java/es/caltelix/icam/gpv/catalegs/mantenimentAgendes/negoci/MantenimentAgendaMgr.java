/*
 * Business-layer entry point for agenda maintenance. validaAgenda creates a new AgendaModelo on
 * each call and returns its result unchanged, so the manager keeps no state between calls.
 * recuperaAgendasCentre first validates the centre code through CentreModelo, then copies the
 * result into a new CentreVo with BeanUtils.
 */
package es.caltelix.icam.gpv.catalegs.mantenimentAgendes.negoci;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.IcamBaseMgr;
import es.caltelix.icam.gpv.catalegs.mantenimentAgendes.comuns.vo.AgendaVO;
import es.caltelix.icam.gpv.catalegs.mantenimentAgendes.modelo.AgendaModelo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import sic.str.comuns.vo.CentreVo;
import sic.str.modelo.CentreModelo;

public class MantenimentAgendaMgr extends IcamBaseMgr {

	public void finalize() throws Throwable {

	}

	public AgendaVO validaAgenda(String codiUF, String codiAgenda) throws IcamModelException {
		AgendaModelo agendaModelo = new AgendaModelo();
		return agendaModelo.validaAgenda(codiUF, codiAgenda);
	}

	/**
	 * @return Llistat d'Agendes que pendents de recuperar.
	 * @throws IcamModelException
	 * @throws IcamBusinessException
	 */
	public List recuperaAgendasCentre(String centre) throws IcamModelException, IcamBusinessException {

		try {
			CentreModelo modelo = new CentreModelo();
			// A centre that fails validation raises IcamModelException, which is logged and passed
			// on to the caller.
			CentreVo resultado = modelo.validatCentre(centre);
			CentreVo centreVo = new CentreVo();
			BeanUtils.copyProperties(centreVo, resultado);
		} catch (IcamModelException e) {
			this.icamLog.error(e);
			throw e;
		} catch (IllegalAccessException e) {
			// Reflection errors from the bean copy are logged here and are not rethrown.
			this.icamLog.error(e);
		} catch (InvocationTargetException e) {
			this.icamLog.error(e);
		}

		return null;
	}
}
