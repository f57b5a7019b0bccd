/*
 * Fills UnitatFuncionalVo objects for a unit code in two ways. validatUnitatFuncional reads only
 * code and name through the UnitatFuncional search helper. recuperaUnitatFuncional runs one joined
 * query that adds the centre and two SICTBVTM lookup values. Both take the thread's connection
 * from ConnectionDispenserThread, but only the second reports failures to its caller.
 */
package sic.str.modelo;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import sic.str.UnitatFuncional;
import sic.str.at.Atsictbufu;
import sic.str.comuns.vo.UnitatFuncionalVo;

public class UnitatFuncionalModelo {
    
    public Connection conn;
    public static IcamLogger icamLog = IcamLogger.getInstance(UnitatFuncionalModelo.class);
    
    public UnitatFuncionalModelo() throws IcamModelException
    {
    }
    
    
    
    public UnitatFuncionalVo validatUnitatFuncional(String codi) throws IcamModelException{

        UnitatFuncionalVo result = null;
        
        result = new UnitatFuncionalVo();
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            Atsictbufu atsictbufu = new Atsictbufu();
            atsictbufu.setStrufu_cuf(codi);
            UnitatFuncional unitatFuncional = new UnitatFuncional(conn,atsictbufu);
            unitatFuncional.cercar();
            atsictbufu = unitatFuncional.getAt();
            result.setCodi(atsictbufu.getStrufu_cuf());
            result.setNom(atsictbufu.getStrufu_duf());
        }catch(Exception e){
            // Any exception is only logged, so the caller gets a UnitatFuncionalVo holding
            // whichever fields were set before the failure, possibly none.
            icamLog.error(e);
        }

        return result;   

    }

    /**
     * Recupera tota la informació d'una unitat funcional donat un codi.
     */
    public UnitatFuncionalVo recuperaUnitatFuncional(String codi) throws IcamModelException{

        UnitatFuncionalVo result = null;
        
        // Created before the query, so a code with no matching row yields an empty VO, with even
        // codi unset, rather than null.
        result = new UnitatFuncionalVo();
        // The unit joins its centre on CEN_CCE and two SICTBVTM rows: one from master TUF matched
        // on UFU_CTU gives TIPUS, and one from master TPU matched on UFU_PUF gives PROCEDENCIA. A
        // unit lacking any of these matches returns no row.
        String strSql = "SELECT u.UFU_DUF DESCR, v1.VTM_CVT TIPUS, v1.VTM_CON DESCTIPUS, v2.VTM_CVT PROCEDENCIA, v2.VTM_CON DESCPROCEDENCIA, " +
            "c.CEN_CCE CENTRE, c.CEN_NCE NOMCENTRE " + 
            "FROM SICTBUFU u, STRTBCEN c, SICTBVTM v1, SICTBVTM v2 " +
            "WHERE u.UFU_CUF = '" + String.valueOf(codi).replace("'", "''") +  "' " +
            "AND u.CEN_CCE = c.CEN_CCE " + 
            "AND v1.MTT_CMTT = 'TUF' " +
            "AND u.UFU_CTU = v1.VTM_CVT " + 
            "AND v2.MTT_CMTT = 'TPU'" +
            "AND u.UFU_PUF = v2.VTM_CVT";
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            List rs = IcamDbHelper.executarQuery(strSql, conn);
            Iterator iter = rs.iterator();
            // Each row overwrites every field, so if the joins produce several rows the last one
            // wins.
            while(iter.hasNext()){
                HashMap registro = (HashMap)iter.next();
                
                // The code comes from the argument, not from the query.
                result.setCodi(codi);
                result.setNom(Util.Nvl((String) registro.get("DESCR")));
                result.setCodiCentre(Util.Nvl((String) registro.get("CENTRE")));
                result.setDescCentre(Util.Nvl((String) registro.get("NOMCENTRE")));
                result.setProcedencia(Util.Nvl((String) registro.get("PROCEDENCIA")));
                result.setDescProcedencia(Util.Nvl((String) registro.get("DESCPROCEDENCIA")));
                result.setTipus(Util.Nvl((String) registro.get("TIPUS")));
                result.setDescTipus(Util.Nvl((String) registro.get("DESCTIPUS")));
            }

        }catch(Exception e){
            icamLog.error(e);
            // Only the message is kept in the new exception, so the original stack trace is
            // available only in the log.
            throw new IcamModelException(e.getMessage());
        }
        
        return result;   

    }

}
