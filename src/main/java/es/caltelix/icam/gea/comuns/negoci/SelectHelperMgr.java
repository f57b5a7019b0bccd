/*
 * Builds, for each requested list name, a code-to-description map read from the GEA meta-tables
 * over one connection, and returns all of them keyed by the requested name. Runtime failures are
 * logged and rethrown as IcamModelException.
 */
package es.caltelix.icam.gea.comuns.negoci;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.negocios.IcamBaseMgr;
import es.caltelix.icam.gea.comuns.model.IcamMetaTaulasGEA;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Fills the option lists of the GEA screens from the meta-tables. Each requested name maps to a
 * HashMap of code to description; a name it does not know is left out of the result.
 */
public class SelectHelperMgr extends IcamBaseMgr {

    public SelectHelperMgr() {
    }

    /**
     * An empty list gives an empty map; a null list fails at iterator() inside the try and is
     * rethrown as IcamModelException like any other runtime failure.
     */
    public HashMap rellenarMetaTaulas(List llistes) throws IcamModelException {
        icamLog.debug("[SelectHelperMgr.rellenarMetaTaulas] inici");
        HashMap resultat = new HashMap();
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            Iterator it = llistes.iterator();
            while (it.hasNext()) {
                // A non-String element throws ClassCastException, which is wrapped the same way.
                String nom = (String) it.next();
                HashMap valors = null;
                // Names match ignoring case, but the key stored is the caller's spelling, so
                // "LLISTAVALORSDEGRAU" is stored under that exact text; a null element matches
                // none of the names, and a repeated name is looked up again and overwrites the
                // earlier entry.
                if ("llistaValorsDeGrau".equalsIgnoreCase(nom)) {
                    valors = IcamMetaTaulasGEA.getValorsDeGrau(conn);
                } else if ("llistaValorsDeResolucio".equalsIgnoreCase(nom)) {
                    valors = IcamMetaTaulasGEA.getValorsDeResolucio(conn);
                } else if ("llistaAltaProposta".equalsIgnoreCase(nom)) {
                    valors = IcamMetaTaulasGEA.getLlistaSiNo(conn);
                }
                if (valors != null) {
                    resultat.put(nom, valors);
                }
            }
        } catch (RuntimeException e) {
            icamLog.error("[SelectHelperMgr.rellenarMetaTaulas] Exception: " + e.getMessage(), e);
            throw new IcamModelException(e.getMessage(), "0000");
        }
        icamLog.debug("[SelectHelperMgr.rellenarMetaTaulas] fi");
        return resultat;
    }
}
