/*
 * Declares the generic manager contract over untyped value objects: search by sample returning a
 * list, fetch one by sample, insert, update, delete by an SQL string, and fill a map from a list
 * of queries. Data-layer errors surface as IcamModelException and rule failures as
 * IcamBusinessException. The logger field is implicitly public static final.
 */
package es.caltelix.icam.framework.negocios;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.util.HashMap;
import java.util.List;

public interface IcamMgrInterface {

    static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);

    List cercar(Object sample) throws IcamModelException;

    Object recuperar(Object sample) throws IcamModelException, IcamBusinessException;

    void inserir(Object vo) throws IcamModelException, IcamBusinessException;

    void actualitzar(Object vo) throws IcamModelException;

    void esborrar(String sql) throws IcamModelException, IcamBusinessException;

    HashMap rellenarMetaTaulas(List sql) throws IcamModelException;

}
