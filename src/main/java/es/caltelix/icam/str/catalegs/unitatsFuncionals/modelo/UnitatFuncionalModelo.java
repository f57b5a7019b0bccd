/*
 * Looks up a functional unit by its code and returns it as a UnitatFuncionalVo, each time taking a
 * connection from ConnectionDispenserThread. validatUnitatFuncional goes through Atsictbufu and
 * UnitatFuncional.cercar() and fills only the code and name. recuperaUnitatFuncional runs a joined
 * SQL query through CridaSelect and also fills centre, type and origin codes with their
 * descriptions.
 */
package es.caltelix.icam.str.catalegs.unitatsFuncionals.modelo;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.str.catalegs.unitatsFuncionals.comuns.vo.UnitatFuncionalVo;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sic.str.UnitatFuncional;
import sic.str.at.Atsictbufu;

public class UnitatFuncionalModelo {

	public Connection conn = null;
	public transient IcamLogger icamLog = IcamLogger.getInstance(UnitatFuncionalModelo.class);
	
	public UnitatFuncionalModelo() throws IcamModelException 
	{
		;	
	}
	

	/**
	 * Exceptions are logged and not rethrown, so the caller always gets a Vo; after a failure, its
	 * codi and nom may still be null.
	 */
	public UnitatFuncionalVo validatUnitatFuncional(String codi) throws IcamModelException{		
		UnitatFuncionalVo result = null;
		Connection conn = null;	
		
		result = new UnitatFuncionalVo();
		
		try 
		{
			
			conn = ConnectionDispenserThread.getConnection();	
			icamLog.debug("[UnitatFuncionalModelo.validatUnitatFuncional] - control Filtre: "+conn.toString());
			
			Atsictbufu atsictbufu = new Atsictbufu();
			
			// The code is the only criterion set on the object before the search.
			atsictbufu.setStrufu_cuf(codi);
			
			UnitatFuncional unitatFuncional = new UnitatFuncional(conn,atsictbufu);
			
			unitatFuncional.cercar();
			
			// The values come from getAt() after cercar(), not from the object built above.
			atsictbufu = unitatFuncional.getAt();
			
			result.setCodi(atsictbufu.getStrufu_cuf());
			result.setNom(atsictbufu.getStrufu_duf());
			
		} catch (Exception e) {
			icamLog.error(e);
		} 
		return result;
	}
	
	/**
	 * Returns a non-null Vo. Its codi is set only when a row matched, so a null codi means no
	 * match; a failure is logged and thrown.
	 */
	public UnitatFuncionalVo recuperaUnitatFuncional(String codi) throws IcamModelException {
		
		UnitatFuncionalVo result = null;
		Connection con = null;
		result = new UnitatFuncionalVo();
		
		Hashtable paramEntrada = new Hashtable();
		// String.valueOf turns a null codi into the text "null", which is what gets bound.
		paramEntrada.put("1", String.valueOf(codi));
		// Joins the unit to its centre and to two SICTBVTM rows: v1, limited to 'TUF', resolves
		// UFU_CTU to the type, and v2, limited to 'TPU', resolves UFU_PUF to the origin. These are
		// inner joins, so a unit that lacks any of these links returns no row.
		String strSql  = "SELECT u.UFU_DUF DESCR, v1.VTM_CVT TIPUS, "+
			      					 "v1.VTM_CON DESCTIPUS, v2.VTM_CVT PROCEDENCIA, "+
			      					 "v2.VTM_CON DESCPROCEDENCIA, c.CEN_CCE CENTRE, "+
			      					 "c.CEN_NCE NOMCENTRE FROM SICTBUFU u, STRTBCEN c, SICTBVTM v1, SICTBVTM v2 "+
			      					 "WHERE u.UFU_CUF = ? "+
			      					 "AND u.CEN_CCE = c.CEN_CCE "+
			      					 "AND v1.MTT_CMTT = 'TUF' "+
			      					 "AND u.UFU_CTU = v1.VTM_CVT "+
			      					 "AND v2.MTT_CMTT = 'TPU' "+
			      					 "AND u.UFU_PUF = v2.VTM_CVT";
			
		
		try 
		{
					
			conn = ConnectionDispenserThread.getConnection();	
			icamLog.debug("[UnitatFuncionalModelo.recuperaUnitatFuncional] - control Filtre: "+conn.toString());			
			List rs = CridaSelect.executar(conn,strSql,paramEntrada);
			
			rs.iterator();
			
			Iterator iter = rs.iterator();
			// With several rows, each one overwrites the last and the Vo keeps the final row; with
			// none, every field stays null.
			while(iter.hasNext()){ //només un registre
				
				Map registro = (Map)iter.next();							
				result.setCodi(codi);
				result.setNom(Util.Nvl((String)registro.get("DESCR")));
				result.setCodiCentre(Util.Nvl((String)registro.get("CENTRE")));
				result.setDescCentre(Util.Nvl((String)registro.get("NOMCENTRE")));
				result.setProcedencia(Util.Nvl((String)registro.get("PROCEDENCIA")));
				result.setDescProcedencia(Util.Nvl((String)registro.get("DESCPROCEDENCIA")));
				result.setTipus(Util.Nvl((String)registro.get("TIPUS")));
				result.setDescTipus(Util.Nvl((String)registro.get("DESCTIPUS")));
				
			}
			
		} catch (Exception e) {
			icamLog.error(e);
			// Only the message goes into IcamModelException; the full exception is logged on the
			// line above.
			throw new IcamModelException(e.getMessage());
		}
		
		return result;
	}
	
	
}
