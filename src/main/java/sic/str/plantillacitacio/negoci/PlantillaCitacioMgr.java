/*
 * Routes search, delete and save requests to a new PlantillaCitacio model object per call, passing
 * the caller's untyped object straight through. desar picks update or insert from its flag.
 */
package sic.str.plantillacitacio.negoci;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.IcamBaseMgr;

import java.util.List;

import sic.str.plantillacitacio.model.PlantillaCitacio;

public class PlantillaCitacioMgr extends IcamBaseMgr {

    /**
     * Three distinct status codes, 0 to 2, published for callers; none of the methods in this
     * class returns them.
     */
    public static final int NO_EXISTEIX = 0;
    public static final int EXISTEIX_BAIXA = 1;
    public static final int EXISTEIX_ALTA = 2;

    public List cercar(Object recercaObjecte) throws IcamBusinessException, IcamModelException {
        icamLog.debug("[PlantillaCitacioMgr.cercar] inici");
        List llistatFormat = null;
        try {
            PlantillaCitacio pdc = new PlantillaCitacio();
            llistatFormat = pdc.cercar(recercaObjecte);
        } catch (IcamModelException e) {
            icamLog.error("[PlantillaCitacioMgr.cercar] Exception: " + e.getMessage(), e);
            throw e;
        }
        icamLog.debug("[PlantillaCitacioMgr.cercar] fi");
        return llistatFormat;
    }

    public void esborrar(Object esborrarObjecte) throws IcamBusinessException, IcamModelException {
        icamLog.debug("[PlantillaCitacioMgr.esborrar] inici");
        PlantillaCitacio pdc = new PlantillaCitacio();
        // Unlike cercar, delete and save let failures pass through without logging at this level.
        pdc.esborrar(esborrarObjecte);
        icamLog.debug("[PlantillaCitacioMgr.esborrar] fi");
    }

    public void desar(Object desarObjecte, boolean esUpdate) throws IcamBusinessException, IcamModelException {
        icamLog.debug("[PlantillaCitacioMgr.desar] inici");
        PlantillaCitacio pdc = new PlantillaCitacio();
        if (esUpdate) {
            pdc.actualitzar(desarObjecte);
        } else {
            pdc.inserir(desarObjecte);
        }
        
        icamLog.debug("[PlantillaCitacioMgr.desar] fi");
    }

}
