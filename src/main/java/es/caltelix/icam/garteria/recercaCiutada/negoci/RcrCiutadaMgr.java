/*
 * Thin business layer for citizen lookups. Each method builds a new RcrCiutadaModelo, passes the
 * search criteria or NIC straight to the model method of the same name, writes a debug line and
 * returns the model's result unchanged. No state is kept between calls apart from the logger, so
 * the methods can be called in any order. Exceptions from the model, including the declared
 * MultipleRegistrosException and NoRegistrosException, reach the caller untouched.
 */
package es.caltelix.icam.garteria.recercaCiutada.negoci;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.IcamBaseMgr;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.RcrCiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.exceptions.MultipleRegistrosException;
import es.caltelix.icam.garteria.recercaCiutada.exceptions.NoRegistrosException;
import es.caltelix.icam.garteria.recercaCiutada.modelo.RcrCiutadaModelo;

import java.util.LinkedList;

public class RcrCiutadaMgr extends IcamBaseMgr {
    /**
     * One logger per manager instance; being transient, it is left out when the manager is
     * serialized with Java serialization.
     */
    public transient IcamLogger icamLog = IcamLogger.getInstance(RcrCiutadaMgr.class);
    /**
     * buscaCiutada and recuperaCiutada differ only in which model method they call, so any
     * difference in how a match is chosen lives in RcrCiutadaModelo.
     */
    public CiutadaVo buscaCiutada(RcrCiutadaVo recercaObjectVo)
            throws MultipleRegistrosException, NoRegistrosException, IcamModelException, IcamBusinessException,
            IcamException {
        RcrCiutadaModelo rcrCiutadaModelo = new RcrCiutadaModelo();
        CiutadaVo ciutadaVo = rcrCiutadaModelo.buscaCiutada(recercaObjectVo);
        icamLog.debug("busca el ciutadano");
        return ciutadaVo;
    }
    
    public CiutadaVo recuperaCiutada(RcrCiutadaVo recercaObjectVo)
            throws MultipleRegistrosException, NoRegistrosException, IcamModelException, IcamBusinessException, IcamException {
        RcrCiutadaModelo rcrCiutadaModelo = new RcrCiutadaModelo();
        CiutadaVo ciutadaVo = rcrCiutadaModelo.recuperaCiutada(recercaObjectVo);
        icamLog.debug("recupero el ciutadano");
        return ciutadaVo;
    }

    /**
     * Same flow as recuperaCiutada, but the model is given the bare NIC string instead of a
     * criteria object.
     */
    public CiutadaVo recuperaCiutadaPerNic(String rciNic)
            throws MultipleRegistrosException, NoRegistrosException, IcamModelException, IcamBusinessException, IcamException {
        RcrCiutadaModelo rcrCiutadaModelo = new RcrCiutadaModelo();
        CiutadaVo ciutadaVo = rcrCiutadaModelo.recuperaCiutadaPerNic(rciNic);
        icamLog.debug("recupero el ciutadano");
        return ciutadaVo;
    }
    
    /**
     * Returns a raw LinkedList whose element type is set by the model, so callers must cast each
     * element. Unlike the single-result lookups, it does not declare the no-match or
     * multiple-match exceptions.
     */
    public LinkedList llistatCiutada(RcrCiutadaVo recercaObjectVo) throws IcamModelException, IcamBusinessException, IcamException{
		RcrCiutadaModelo rcrCiutadaModelo = new RcrCiutadaModelo();
		LinkedList resultado = rcrCiutadaModelo.llistatCiutada(recercaObjectVo);
		icamLog.debug("recupero el listato de ciutadanos");
		return resultado;
	}

}
