/*
 * Reads and writes labour-situation rows of table SICTBCBL on a connection that the caller
 * supplies. calculaNum proposes the next CBL_NUM for an NSRE, and insert stores a prepared
 * Atsictbcbl through Daosictbcbl. getConnection returns null and closeConnection does nothing, so
 * callers must open and close every connection used here.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

import sic.garteria.at.Atsictbcbl;
import sic.garteria.dao.Daosictbcbl;

public class SituacioLaboralModelo implements IcamDbManagerInterface {

    /**
     * Logger que se inicializará, al instanciar la clase, para el componente
     * referido por el argumento de la función.
     */
    public transient IcamLogger icamLog = IcamLogger.getInstance(SituacioLaboralModelo.class);

    public SituacioLaboralModelo() throws IcamModelException {
        super();
    }

    /**
     * Returns the highest CBL_NUM for the given NSRE plus one, as text. For example, rows numbered
     * 1, 2 and 5 give "6". Every exception is logged and swallowed rather than thrown. On failure
     * the caller gets "", so it must check for that value before using the result as a number.
     */
    public String calculaNum(String nsre, Connection conn) {

        icamLog.debug("[SituacioLaboralModelo.calculaNum] inici");
        String numSituacioLaboral = "";
        String queryStr="";

        try {

            queryStr =  " SELECT max(CBL_NUM)+1 NUM from SICTBCBL" + 
                        " where CBA_NSRE =?";

            Hashtable paramEntrada = new Hashtable();
            paramEntrada.put("1",nsre);

            // Key "1" in paramEntrada binds the first ? placeholder. The query is an aggregate, so
            // only the first returned row is read.
            List alist = CridaSelect.executar(conn, queryStr.toString(), paramEntrada);

            Hashtable aefHash = (Hashtable) alist.get(0);
            numSituacioLaboral = aefHash.get("NUM").toString();

            // An empty string read back for NUM is replaced by "1", so the numbering for that NSRE
            // starts at 1.
            if(numSituacioLaboral !=null && numSituacioLaboral.equals("")){
                numSituacioLaboral="1";
            }

        } catch (IcamModelException ex) {
            icamLog.error("[SituacioLaboralModelo.calculaNum] Error query " + queryStr);
            icamLog.error("[SituacioLaboralModelo.calculaNum] Error IcamModelException " + ex.getMessage(), ex);
            ex.printStackTrace();
        } catch (SQLException e) {
            icamLog.error("[SituacioLaboralModelo.calculaNum] Error query " + queryStr);
            icamLog.error("[SituacioLaboralModelo.calculaNum] Error SQLException " + e.getMessage(), e);
            e.printStackTrace();
        } catch (Exception e) {
            icamLog.error("[SituacioLaboralModelo.calculaNum] Error query " + queryStr);
            icamLog.error("[SituacioLaboralModelo.calculaNum] Error Exception " +e.getMessage(),e);
            e.printStackTrace();
        }

        icamLog.debug("[SituacioLaboralModelo.calculaNum] fi");
        return numSituacioLaboral;

    }


    /**
     * Always returns "". A SQLException from the DAO insert is logged and thrown on as an
     * IcamModelException with its SQL code.
     */
    public String insert(Atsictbcbl cbl, Connection conn) throws IcamModelException {
        icamLog.debug("[SituacioLaboralModelo.insert] inici");
        String numSituacioLaboral="";
        try {
            Daosictbcbl daocbl= new Daosictbcbl();
            daocbl.insertsictbcbl(conn,cbl);
        } catch (SQLException e) {
            icamLog.error("[SituacioLaboralModelo.insert] Error SQLException " +e.getMessage(),e);
            e.printStackTrace();
            throw new IcamModelException("Error al insertar situacio laboral: " + e.getMessage(), e.getErrorCode());
        }    
        icamLog.debug("[SituacioLaboralModelo.insert] fi");
        return numSituacioLaboral;

    }

    @Override
    public Connection getConnection(Connection connection) throws IcamModelException {
        return null;
    }

    @Override
    public void closeConnection(Connection con) throws IcamModelException {
    }

}
