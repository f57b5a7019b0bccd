/*
 * Looks up, inserts, deletes and validates entitat peticionaria records, mainly in the STRTBEPE
 * table, using connections obtained from ConnectionDispenserThread.getConnection(). inserir first
 * calls recuperaCodigoEntitat to look for a matching row, and it inserts a new row keyed by the
 * next SICSQEPE sequence value only when no match is found. Most reads build SQL text with values
 * passed through escapeSql, run it with IcamDbHelper.executarQuery, and read the first row's map
 * from the returned list. SQL and DAO failures are rethrown as IcamModelException, though a few
 * methods rewrap or swallow them as noted below.
 */
package es.caltelix.icam.gpv.gestioEntitatPeticionaria.modelo;

import Commons.DDBB.Tools.Util;
import Commons.Serveis.Lov.Consulta;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.modelo.Sequences;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gpv.gestioEntitatPeticionaria.comuns.vo.EntitatPeticionariaVo;

import gpv.sic.str.at.Atstrtbepe;
import gpv.sic.str.dao.Daostrtbepe;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.struts.action.ActionForm;

import sic.excepciones.DAOExeption;

/**
 * Each query method fetches its own connection or receives one from the caller; the two
 * IcamDbManagerInterface overrides further down do no connection work.
 */
public class EntitatPeticionaria  implements IcamDbManagerInterface{
	
	  /**
	   * Marked transient, so the logger is skipped if an instance is serialized.
	   */
	  public transient IcamLogger icamLog = IcamLogger.getInstance(EntitatPeticionaria.class);

	  public EntitatPeticionaria() throws IcamModelException {
		      super();
	  }

	  /** Duplica les cometes simples d'un valor que va dins d'un literal SQL. */
	  private static String escapeSql(String value) {
		  // O'Neil becomes O''Neil, which stays inside the surrounding quoted literal; null is
		  // returned as null, and concatenating it into the query text yields the word null.
		  return value == null ? null : value.replace("'", "''");
	  }
	   
	  /**
	   * Returns the new code only when a row was inserted; if recuperaCodigoEntitat finds an
	   * existing row, nothing is written and null is returned, not the existing code.
	   */
	  public String inserir(EntitatPeticionariaVo registroVo) throws IcamModelException{
		    icamLog.debug("[EntitatPeticionaria.inserir] inici");
			String codigoEntitatPeticionaria=null;
			Atstrtbepe atstrtbepe=null;
			try {
				Connection conn = ConnectionDispenserThread.getConnection();
				
				//Buscar si ese registro de entitat ya existe
				String codiEntitatPetRecuperada = recuperaCodigoEntitat(registroVo,conn);
				// A null or empty lookup result is the only case that inserts.
				if (codiEntitatPetRecuperada==null || codiEntitatPetRecuperada.equals("")){
				
					atstrtbepe=new Atstrtbepe();
					Sequences sequences=new Sequences();
					// The key is drawn from sequence SICSQEPE on the same connection before the
					// row is built, and it is reused below as the return value.
					String NuevoCodigoEntitatPeticionaria=sequences.nextValue("SICSQEPE",conn);
					atstrtbepe.setStrepe_cep(NuevoCodigoEntitatPeticionaria);
					atstrtbepe.setStrepe_nor(Util.Nvl(registroVo.getDescEntitatPeticionaria()));
					atstrtbepe.setStrepe_cpe(Util.Nvl(registroVo.getCodiPeticionari()));
					
					// strepe_cus_a and strepe_cus_m both take getUsuariAlta, and strepe_dal and
					// strepe_ddm both take getDataAlta.
					atstrtbepe.setStrepe_cus_a(Util.Nvl(registroVo.getUsuariAlta()));
					atstrtbepe.setStrepe_cus_m(Util.Nvl(registroVo.getUsuariAlta()));
					atstrtbepe.setStrepe_dal(Util.Nvl(registroVo.getDataAlta()));
					atstrtbepe.setStrepe_ddm(Util.Nvl(registroVo.getDataAlta()));
					
					// Every identifying field is copied, whichever one decided the lookup, so the
					// row keeps all values the caller filled.
					atstrtbepe.setStrepe_cmt(Util.Nvl(registroVo.getCodiMutua()));
					atstrtbepe.setStrepe_nsre(Util.Nvl(registroVo.getNumeroSeqEmpresa()));
					atstrtbepe.setStrepe_nic(Util.Nvl(registroVo.getCodiCiutadano()));
					atstrtbepe.setStrepe_ccgi(Util.Nvl(registroVo.getCodiCollegi()));
					atstrtbepe.setStrepe_cpr(Util.Nvl(registroVo.getCodiProvincia()));
					atstrtbepe.setStrepe_ncm(Util.Nvl(registroVo.getCodiCollegiat()));
					atstrtbepe.setStrepe_dcco(Util.Nvl(registroVo.getDigitoControlCol()));
					atstrtbepe.setStrepe_cor(Util.Nvl(registroVo.getCodiOrganizacio()));
					atstrtbepe.setStrepe_tor(Util.Nvl(registroVo.getTipoOrganizacio()));
					
		
					Daostrtbepe daostrtbepe=new Daostrtbepe();
					daostrtbepe.insertstrtbepe(conn,atstrtbepe);
	                // Set only after insertstrtbepe returns, so a DAOExeption leaves through the
	                // catch below without a code.
	                codigoEntitatPeticionaria=NuevoCodigoEntitatPeticionaria;
				}
			} catch (DAOExeption de) {
				icamLog.error("[EntitatPeticionaria.inserir] Error DAOExeption"+de.getMessage(),de);
				// Keeps the DAO message and its getCodeStruts code; unchecked exceptions are not
				// caught here.
				throw new IcamModelException(de.getMessage(), de.getCodeStruts());
			} 
			icamLog.debug("[EntitatPeticionaria.inserir] fi");
			return codigoEntitatPeticionaria;
		}
	  
	  public void esborrar(String codiEntitatPeticionaria) throws IcamModelException{
		    icamLog.debug("[EntitatPeticionaria.esborrar] inici");
		    try {
			    Atstrtbepe atstrtbepe=new Atstrtbepe();
			    // The Atstrtbepe carries only strepe_cep; the other fields are left unset for the
			    // delete call.
			    atstrtbepe.setStrepe_cep(Util.Nvl(codiEntitatPeticionaria));
			    Daostrtbepe daostrtbepe= new Daostrtbepe();
			    Connection conn = ConnectionDispenserThread.getConnection();
			    daostrtbepe.deletestrtbepe(conn,atstrtbepe);
		    }catch (DAOExeption de) {
				icamLog.error("[EntitatPeticionaria.esborrar] Error DAOExeption"+de.getMessage(),de);
				throw new IcamModelException(de.getMessage(), de.getCodeStruts());
			} 
		    icamLog.debug("[EntitatPeticionaria.esborrar] fi");
		  }

	  
	  /**
	   * Fetches a connection and delegates; the catch only logs and rethrows the same exception,
	   * so callers see exactly what the two-argument version throws.
	   */
	  public String recuperaCodigoEntitat(EntitatPeticionariaVo registroVo)throws IcamModelException{
		  String result=null;
		  icamLog.debug("[EntitatPeticionaria.recuperaCodigoEntitat] inici");
	        try {
	        	Connection conn = ConnectionDispenserThread.getConnection();
	        	result = recuperaCodigoEntitat(registroVo,conn);
	        }catch (IcamModelException me) {
			 	icamLog.error("[EntitatPeticionaria.recuperaCodigoEntitat] Error IcamModelException"+me.getMessage(),me);
			 	throw me;
			} 
	        icamLog.debug("[EntitatPeticionaria.recuperaCodigoEntitat] fi");
	        return result;
	    }	  

	  public String recuperaCodigoEntitat(EntitatPeticionariaVo registroVo, Connection connection ) throws IcamModelException{
	        icamLog.debug("[EntitatPeticionaria.recuperaCodigoEntitat] inici");
	        String result=null;
	        // WHERE 1=1 lets every later condition begin with AND; if no identifying field below
	        // is filled, the query has no filter and the first row returned from the table is
	        // used.
	        String strSql=  "SELECT EPE_CEP FROM STRTBEPE WHERE 1=1 ";
	  		  
	        // EPE_CPE is added whenever the peticionari code is filled, independently of the chain
	        // that follows.
	        if ((registroVo.getCodiPeticionari()!=null)&&(!registroVo.getCodiPeticionari().equals("")))
	  		 strSql=strSql+ " AND EPE_CPE ='"+escapeSql(registroVo.getCodiPeticionari())+"' ";
	        
	        // Only the first filled field in the order mutua, company sequence, citizen,
	        // collegiat, organisation adds a condition. Example: codiPeticionari P1 with both
	        // codiMutua M7 and codiCiutadano C3 gives AND EPE_CPE ='P1' AND EPE_CMT ='M7', and C3
	        // is ignored.
	        if ((registroVo.getCodiMutua()!=null)&&(!registroVo.getCodiMutua().equals("")))
			 strSql=strSql+ " AND EPE_CMT ='"+escapeSql(registroVo.getCodiMutua())+"' ";
	        else if ((registroVo.getNumeroSeqEmpresa()!=null)&&(!registroVo.getNumeroSeqEmpresa().equals("")))
	  		 strSql=strSql+ " AND EPE_NSRE ='"+escapeSql(registroVo.getNumeroSeqEmpresa())+"' ";
	        else if ((registroVo.getCodiCiutadano()!=null)&&(!registroVo.getCodiCiutadano().equals("")))
        	 strSql=strSql+ " AND EPE_NIC ='"+escapeSql(registroVo.getCodiCiutadano())+"' ";
	        else if ((registroVo.getCodiCollegiat()!=null)&&(!registroVo.getCodiCollegiat().equals(""))){
	  		 // Chosen by getCodiCollegiat, this branch matches all four parts of the collegiat
	  		 // identity together, so each of them must equal the stored value.
	  		 strSql=strSql+ " AND EPE_CCGI ='"+escapeSql(registroVo.getCodiCollegi())+"' ";
	  		 strSql=strSql+ " AND EPE_CPR ='"+escapeSql(registroVo.getCodiProvincia())+"' ";
	        strSql=strSql+ " AND EPE_NCM ='"+escapeSql(registroVo.getCodiCollegiat())+"' ";
	        strSql=strSql+ " AND EPE_DCCO ='"+escapeSql(registroVo.getDigitoControlCol())+"' ";
	        }else if ((registroVo.getCodiOrganizacio()!=null)&&(!registroVo.getCodiOrganizacio().equals(""))){
	        	// Code and type are compared through upper(), so differing letter case between
	        	// stored and given values still matches.
	        	strSql=strSql+ " AND upper(EPE_COR) = upper('"+escapeSql(registroVo.getCodiOrganizacio())+"') ";
	        	strSql=strSql+ " AND upper(EPE_TOR) = upper('"+escapeSql(registroVo.getTipoOrganizacio())+"') ";
	        }

	    	icamLog.debug(strSql);
	        List rs = null;
			try{	
				
			   HashMap hm=null;
			   rs=IcamDbHelper.executarQuery(strSql, connection);
			   // Only the first row is used; with several matches the query has no ORDER BY, so
			   // which one comes first is up to the database.
			   if(!rs.isEmpty()){
			    	hm=(HashMap)rs.get(0);
			    	result = (String)hm.get("EPE_CEP");
			   } 
			}catch (SQLException se){
				icamLog.error("[EntitatPeticionaria.recuperaCodigoEntitat] Error SQLException"+se.getMessage(),se);
			    throw new IcamModelException(se.getMessage(),se.getErrorCode());
			}
			icamLog.debug("[EntitatPeticionaria.recuperaCodigoEntitat] fi");
			return result;
		}	
	  
	  
	  public EntitatPeticionariaVo recuperaEntitatPorCodigo(String codigoEntitat)throws IcamModelException{
		  EntitatPeticionariaVo result=null;
		  icamLog.debug("[EntitatPeticionaria.recuperaEntitatPorCodigo] inici");
	        try {
	        	// Fetches a connection and delegates; the catch logs and rethrows the same
	        	// exception unchanged.
	        	Connection conn = ConnectionDispenserThread.getConnection();
	        	result = recuperaEntitatPorCodigo(codigoEntitat,conn);
	        }catch (IcamModelException me) {
			 	icamLog.error("[EntitatPeticionaria.recuperaEntitatPorCodigo] Error IcamModelException"+me.getMessage(),me);
			 	throw me;
			} 
	        icamLog.debug("[EntitatPeticionaria.recuperaEntitatPorCodigo] fi");
	        return result;
	    }	  
	  
	  /** Recupera les dades de l'entitat en base al codi d'expedient.
	     * @throws IcamModelException*/
	    public EntitatPeticionariaVo recuperaEntitatPorExpediente(String codigoExpediente) throws IcamModelException {
	    	icamLog.debug("[EntitatPeticionaria.recuperaEntitatPorExpediente] inici");
	    	// Created up front, so the result is never null: with no matching expedient an empty
	    	// EntitatPeticionariaVo is returned, unlike recuperaEntitatPorCodigo, which returns
	    	// null.
	    	EntitatPeticionariaVo result=new EntitatPeticionariaVo();             
	        // The description comes from the database function
	        // geapk090.OBTENIR_DESCRIPCIO_PETICIONARI applied to exp_nex with argument 2, aliased
	        // DESCRIPCIO so it can be read by that key below.
	        String strSql = "select epe_cep,geapk090.OBTENIR_DESCRIPCIO_PETICIONARI(exp_nex,2) DESCRIPCIO from geatbexp where exp_nex='"+escapeSql(codigoExpediente)+"'";
	        List rs = null;
	        HashMap hm=null;
	     	try {
	     		Connection conn = ConnectionDispenserThread.getConnection();
	     		rs = IcamDbHelper.executarQuery(strSql, conn);
	            if (!rs.isEmpty()) {
	                hm = (HashMap)rs.get(0);
	                result.setCodiEntitatPeticionaria((String)hm.get("EPE_CEP"));
	                result.setDescEntitatPeticionaria((String)hm.get("DESCRIPCIO"));
	            }
	        } catch (SQLException se) {
				icamLog.error("[EntitatPeticionaria.recuperaEntitatPOrExpediente] Error SQLException"+se.getMessage(),se);
	            throw new IcamModelException(se.getMessage(),se.getErrorCode());
	        }
	        icamLog.debug("[EntitatPeticionaria.recuperaEntitatPorExpediente] fi");

	     	return result;
	    }
	  

	  /**
	   * Returns null when no row has the given code; otherwise maps the first row's columns into a
	   * new value object.
	   */
	  public EntitatPeticionariaVo recuperaEntitatPorCodigo(String codigoEntitat, Connection connection ) throws IcamModelException{
	        icamLog.debug("[EntitatPeticionaria.recuperaEntitatPorCodigo] inici");
	        EntitatPeticionariaVo result=null;
	        String strSql=  "SELECT * FROM STRTBEPE WHERE EPE_CEP= '"+escapeSql(codigoEntitat)+"'";

	        List rs = null;
			try{	
				
			   HashMap hm=null;
			   rs=IcamDbHelper.executarQuery(strSql, connection);
			   if(!rs.isEmpty()){
			    	hm=(HashMap)rs.get(0);
			    	result = new EntitatPeticionariaVo();
			    	
			    	result.setCodiEntitatPeticionaria((String)hm.get("EPE_CEP"));
			    	// EPE_CEP and EPE_CPE are copied as read, while the other columns pass through
			    	// einesFormat.Nvl; EPE_COR and EPE_TOR are not copied into the result.
			    	result.setCodiPeticionari((String)hm.get("EPE_CPE"));
			    	result.setCodiMutua(einesFormat.Nvl((String)hm.get("EPE_CMT")));
			    	result.setNumeroSeqEmpresa(einesFormat.Nvl((String)hm.get("EPE_NSRE")));
			    	result.setCodiCiutadano(einesFormat.Nvl((String)hm.get("EPE_NIC")));
			    	result.setCodiCollegi(einesFormat.Nvl((String)hm.get("EPE_CCGI")));
			    	result.setCodiProvincia(einesFormat.Nvl((String)hm.get("EPE_CPR")));
			    	result.setCodiCollegiat(einesFormat.Nvl((String)hm.get("EPE_NCM")));
			    	result.setDigitoControlCol(einesFormat.Nvl((String)hm.get("EPE_DCCO")));
			    	result.setDescEntitatPeticionaria(einesFormat.Nvl((String)hm.get("EPE_NOR")));
			   } 
			}catch (SQLException se){
				icamLog.error("[EntitatPeticionaria.recuperaEntitatPorCodigo] Error SQLException"+se.getMessage(),se);
			    throw new IcamModelException(se.getMessage(),se.getErrorCode());
			}
			icamLog.debug("[EntitatPeticionaria.recuperaEntitatPorCodigo] fi");
			return result;
		}	  
	  

	  /**
	   * Picks a named LOV query by tipo, looks up codi under the key codiEntitatPeticionari, and
	   * returns the descEntitatPeticionari field of the match, or null when getCampoLov returns
	   * null. Any tipo other than the four named values, for example organitzacio, uses
	   * lovAltrEntitEmp.
	   */
	  public String getDescEntitat(String codi,String tipo, Connection conn ) throws IcamModelException{
		  icamLog.debug("[EntitatPeticionaria.getDescEntitat] inici");            
		  String result=null;
		  

		  // The Consulta is built with a null form, so the LOV runs without any Struts form
		  // values.
		  ActionForm form=null;
		  
          Consulta cons=null;
          HashMap camposId = null;
          List camposLov = null;
          HashMap resCamposLov=null;
          try {
              
              //Consulta de la lov que pertoca segons el tipus d'entitat
    		  if(tipo.equals("mutua"))
    			  cons =new Consulta("lovMutueEmp",form, conn,Consulta.NO_LIMIT);
    		  else if(tipo.equals("collegiat"))
    			  cons =new Consulta("lovCollegiatEmp",form, conn,Consulta.NO_LIMIT);
    		  else if(tipo.equals("empresa"))
    			  cons =new Consulta("lovEmpresesEmp",form, conn,Consulta.NO_LIMIT);
    		  else if(tipo.equals("ciutada"))
    			  cons =new Consulta("lovCiutadaEmp",form, conn,Consulta.NO_LIMIT);
    		  else
    			  cons =new Consulta("lovAltrEntitEmp",form, conn,Consulta.NO_LIMIT);
              
              
              // The lookup map holds one key, codiEntitatPeticionari, which must match the field
              // name the LOV definitions expect.
              camposId = new HashMap();
              
              camposId.put("codiEntitatPeticionari", codi);
              
              resCamposLov= cons.getCampoLov(camposId);
              if (resCamposLov!=null)
                 result=(String)resCamposLov.get("descEntitatPeticionari");
              
          } catch (Exception e) {
        	  // Every failure lands here, including the NullPointerException from tipo.equals when
        	  // tipo is null, and is rethrown with the message exception followed by the original
        	  // exception's text.
        	  icamLog.error("[EntitatPeticionaria.getDescEntitat] Error Exception"+e.getMessage(),e);
              e.printStackTrace();
              throw new IcamModelException("exception " + e);
              
          }
          icamLog.debug("[EntitatPeticionaria.getDescEntitat] fi");
           
		  return result;
	  }


	@Override
	public void closeConnection(Connection con) throws IcamModelException {
		
	}


	@Override
	public Connection getConnection(Connection connection)
			throws IcamModelException {
		return null;
	}
	
	
	/**
	 * Delegates to validarEntitatOptimized, not to the LOV-based three-argument validarEntitat, so
	 * validity here is decided by a direct table query.
	 */
	public boolean validarEntitat(String codi,String tipo) throws IcamModelException{
		 icamLog.debug("[EntitatPeticionaria.validarEntitat] inici");
		 boolean result=false;
	        try {
	        	Connection conn = ConnectionDispenserThread.getConnection();
	        	result = validarEntitatOptimized(codi, tipo, conn);
	        }catch (IcamModelException me) {
			 	icamLog.error("[EntitatPeticionaria.validarEntitat] Error IcamModelException"+me.getMessage(),me);
			 	throw me;
			} 
	        icamLog.debug("[EntitatPeticionaria.validarEntitat] fi");
	        return result;
	}
	
	
	/**
	 * Returns true when the LOV for tipo finds a row for codi, false when getCampoLov returns
	 * null; tipo is mapped to a LOV name as in getDescEntitat, but without Consulta.NO_LIMIT.
	 */
	public boolean validarEntitat(String codi,String tipo, Connection conn ) throws IcamModelException{
		  icamLog.debug("[EntitatPeticionaria.validarEntitat] inici");            
		  boolean result=false;
		  ActionForm form=null;
		  
         Consulta cons=null;
         HashMap camposId = null;
         List camposLov = null;
         HashMap resCamposLov=null;
         try {             
             //Consulta de la lov que pertoca segons el tipus d'entitat
   		  if(tipo.equals("mutua"))
   			  cons =new Consulta("lovMutueEmp",form, conn);
   		  else if(tipo.equals("collegiat"))
   			  cons =new Consulta("lovCollegiatEmp",form, conn);
   		  else if(tipo.equals("empresa"))
   			  cons =new Consulta("lovEmpresesEmp",form, conn);
   		  else if(tipo.equals("ciutada"))
   			  cons =new Consulta("lovCiutadaEmp",form, conn);
   		  else
   			  cons =new Consulta("lovAltrEntitEmp",form, conn);
             
             
             camposId = new HashMap();
             
             camposId.put("codiEntitatPeticionari", codi);
             
             resCamposLov= cons.getCampoLov(camposId);
             if (resCamposLov!=null)
                result=true;
             
         } catch (Exception e) {
       	  	 // Any failure, including a null tipo, is rethrown as IcamModelException carrying
       	  	 // exception followed by the original exception's text.
       	  	 icamLog.error("[EntitatPeticionaria.validarEntitat] Error Exception"+e.getMessage(),e);
             e.printStackTrace();
             throw new IcamModelException("exception " + e);
             
         }
         icamLog.debug("[EntitatPeticionaria.validarEntitat] fi");
          
		  return result;
	  }
	
	
   /**
    * Builds a query on the table chosen by tipo and returns true if it yields at least one row.
    * With a null or empty codi no WHERE clause is added, so the result is true whenever that table
    * has any row. LIKE treats % and _ in codi as wildcards, so 12% accepts any code starting with
    * 12.
    */
   public boolean validarEntitatOptimized(String codi,String tipo,Connection conexion) throws IcamModelException{    
	   icamLog.debug("[EntitatPeticionaria.validarEntitatOptimized] inici");            
	 
	  boolean result=false;
     
	  String strSql=null;
      try {
          //Consulta directa a la taula que pertoca segons el tipus d'entitat
		  if(tipo.equals("mutua")){
			  strSql="SELECT MUT_CMT,MUT_DMUT ";
			  strSql=strSql+"FROM SICTBMUT ";
			  // Only the mutua query adds MUT_DBL IS NULL, and only when a code is given.
			  if (codi!=null && !codi.equals(""))
			     strSql=strSql+" WHERE MUT_CMT LIKE '"+escapeSql(codi)+"' AND MUT_DBL IS NULL ";
		  }else if(tipo.equals("collegiat")){
			  // The code column is built by joining COL_CCGI, COL_CPR, COL_NCM and COL_DCCO with
			  // ||-, and codi is compared against that joined text.
			  strSql="SELECT (COL_CCGI ||- COL_CPR ||- COL_NCM ||- COL_DCCO ) COL_CODI, (COL_NPE || ' ' || COL_PCG || ' ' || COL_SCG) COL_NOM  ";
			  strSql=strSql+" FROM SICTBCOL ";  
			  if (codi!=null && !codi.equals(""))
			     strSql=strSql+" WHERE (COL_CCGI ||- COL_CPR ||- COL_NCM ||- COL_DCCO ) LIKE '"+escapeSql(codi)+"' ";  			  
		  }else if(tipo.equals("empresa")){
			  strSql="SELECT EMP_NSRE, EMP_NEM  ";
			  strSql=strSql+"FROM SICTBEMP ";
			  if (codi!=null && !codi.equals(""))
			     strSql=strSql+" WHERE EMP_NSRE LIKE '"+escapeSql(codi)+"' ";  			  
		  }else if(tipo.equals("ciutada")){
			  strSql="select rci_nic, (RCI_NPE||' '||RCI_PCG||' '||RCI_SCG) RCI_NOM  ";
			  strSql=strSql+"from sictbrci ";
			  if (codi!=null && !codi.equals(""))
				     strSql=strSql+" WHERE RCI_NIC LIKE '"+escapeSql(codi)+"' ";  
		  }else{
			  strSql="SELECT AEP_COR,AEP_NOR,AEP_TOR  ";
			  strSql=strSql+"from strtbaep ";
			  // Only this branch compares case-insensitively, through UPPER on both sides.
			  if (codi!=null && !codi.equals(""))
				     strSql=strSql+" WHERE UPPER(AEP_COR) LIKE UPPER('"+escapeSql(codi)+"') ";  				  
		  }
		  

	      List rs = null;
		  icamLog.debug("[EntitatPeticionaria.validarEntitatOptimized] "+strSql.toString());
			try{					   
				HashMap hm=null;
				rs=IcamDbHelper.executarQuery(strSql, conexion);
				// Any row means valid; no column value is read.
				if(!rs.isEmpty()){			    	
					result= true;			   
				}	
			}catch (SQLException se){
				icamLog.error("[EntitatPeticionaria.validarEntitatOptimized] Error SQLException"+se.getMessage(),se);
			    throw new IcamModelException(se.getMessage(),se.getErrorCode());
			}

      } catch (Exception e) {
    	  // This outer catch also receives the IcamModelException thrown for an SQLException
    	  // above, so it is rewrapped as exception plus its text, and the SQL error code does not
    	  // reach the caller.
    	  e.printStackTrace();
          throw new IcamModelException("exception " + e);          
      }
      icamLog.debug("[EntitatPeticionaria.validarEntitatOptimized] fi");
	  return result;
   }  
   
   /**
    * Joins strtbaep and strtbpte on AEP_TOR = PTE_CPE, keeps rows whose AEP_TOR equals the given
    * code, and returns the first row's PTE_DPE through Util.Nvl.
    */
   public String recuperarDadesPeticionari(String codiPeticionari) throws IcamModelException {
       icamLog.debug("[GestioExpedientsPeticionari.recuperarDadesPeticionari] inici");
       List llistaTemporal = new LinkedList();
       try {
    	   String strQuery = "SELECT aep_cor, aep_nor, aep_tor, pte_dpe FROM strtbaep aep, strtbpte pte WHERE aep.AEP_TOR=pte.PTE_CPE";
    	   strQuery += " AND aep.AEP_TOR='"+escapeSql(codiPeticionari)+"'";
           Connection conn = ConnectionDispenserThread.getConnection();
           llistaTemporal = IcamDbHelper.executarQuery(strQuery, conn);
           if (llistaTemporal == null || llistaTemporal.isEmpty()) {
               // This exception is thrown inside the try, so the generic catch below rewraps it.
               throw new IcamModelException("No trobat");
           } else {
               Iterator iterator = llistaTemporal.iterator();
               HashMap hashMap = (HashMap)iterator.next();
               icamLog.debug("[GestioExpedientsPeticionari.recuperarDadesPeticionari] fi");
               return Util.Nvl((String)hashMap.get("PTE_DPE"));
           }
       } catch (SQLException se) {
           icamLog.error("[GestioExpedientsPeticionari.recuperarDadesPeticionari] SQLException: " + se.getMessage(), se);
           throw new IcamModelException(se.getMessage(), se.getErrorCode());
       } catch (Exception e) {
           icamLog.error("[GestioExpedientsPeticionari.recuperarDadesEntitatPeticionaria] Exception: " + e.getMessage(), e);
           // The No trobat exception thrown above also ends up here, so callers receive it with
           // the same message and the code 0000.
           throw new IcamModelException(e.getMessage(), "0000");
       }
   }
   
   /**
    * AEP_COR must equal the entity code, and the first row's AEP_NOR is returned through Util.Nvl;
    * a missing row throws No trobat, rewrapped with code 0000 as in recuperarDadesPeticionari.
    */
   public String recuperarDescEntitatPeticionaria(String codiEntitatPeticionaria, String codiPeticionari) throws IcamModelException {
       icamLog.debug("[GestioExpedientsPeticionari.recuperarDadesEntitatPeticionaria] inici");
       List llistaTemporal = new LinkedList();
       String descEntPet = new String();
       try {
    	   String strQuery = "SELECT aep_nor FROM strtbaep aep, strtbpte pte WHERE aep.AEP_TOR=pte.PTE_CPE AND aep_cor='"+escapeSql(codiEntitatPeticionaria)+"'";
    	   // The AEP_TOR filter is skipped only for the empty string; a null codiPeticionari still
    	   // adds it, since "".equals(null) is false.
    	   if (!"".equals(codiPeticionari)) {
    		   strQuery += " AND aep.AEP_TOR='"+escapeSql(codiPeticionari)+"'";
    	   }
    	   icamLog.debug("[GestioExpedientsPeticionari.recuperarDadesEntitatPeticionaria] "+strQuery);
           Connection conn = ConnectionDispenserThread.getConnection();
           llistaTemporal = IcamDbHelper.executarQuery(strQuery, conn);
           if (llistaTemporal == null || llistaTemporal.isEmpty()) {
               throw new IcamModelException("No trobat");
           } else {
               Iterator iterator = llistaTemporal.iterator();
               HashMap hashMap = (HashMap)iterator.next();
               descEntPet = Util.Nvl((String)hashMap.get("AEP_NOR"));
           }
       } catch (SQLException se) {
           icamLog.error("[GestioExpedientsPeticionari.recuperarDadesEntitatPeticionaria] SQLException: " + se.getMessage(), se);
           throw new IcamModelException(se.getMessage(), se.getErrorCode());
       } catch (Exception e) {
           icamLog.error("[GestioExpedientsPeticionari.recuperarDadesEntitatPeticionaria] Exception: " + e.getMessage(), e);
           throw new IcamModelException(e.getMessage(), "0000");
       }
       icamLog.debug("[GestioExpedientsPeticionari.recuperarDadesEntitatPeticionaria] fi");
       return descEntPet;
   }   
   
   /**
    * Works in two steps: it reads RCI_CUP_ASS from SICTBRCI for the RCI_NIC that GEATBEXP holds
    * for the expedient, then looks for a STRTBEPE row whose EPE_COR is that value prefixed with
    * UP. Example: RCI_CUP_ASS 0123 gives EPE_COR = 'UP0123'. The method returns an empty string
    * when either step finds nothing.
    */
   public String recuperaEntitatPerExpedient(String numeroExpedient) throws IcamModelException {
       icamLog.debug("[EntitatPeticionaria.recuperaEntitatPerExpedient] inici");
       String codiEntitatPeticionaria = "";
       List res = new LinkedList();
       String codigoEntitat = "";
       try {         
           Connection conn = ConnectionDispenserThread.getConnection();
           String strQuery = "SELECT RCI_CUP_ASS FROM SICTBRCI WHERE RCI_NIC=(SELECT RCI_NIC FROM GEATBEXP WHERE EXP_NEX='"+escapeSql(numeroExpedient)+"')";
           res = IcamDbHelper.executarQuery(strQuery, conn);
           if (!res.isEmpty()) {
               codigoEntitat = (String)((HashMap)res.get(0)).get("RCI_CUP_ASS");
               icamLog.debug("[EntitatPeticionaria.recuperaEntitatPerExpedient] codigoEntitat= 'UP'+"+codigoEntitat);
               String strQuery2 = "SELECT EPE_CEP FROM STRTBEPE WHERE EPE_COR = \'UP"+escapeSql(codigoEntitat)+"\'";               
               res = null;
               res = IcamDbHelper.executarQuery(strQuery2, conn);
               // When the first row's EPE_CEP is null, the equals call throws
               // NullPointerException; the generic catch below logs it, and the method returns the
               // empty string.
               if (!res.isEmpty() && !((String)((HashMap)res.get(0)).get("EPE_CEP")).equals(null))
                   codiEntitatPeticionaria = (String)((HashMap)res.get(0)).get("EPE_CEP");
           }
       }
       catch (SQLException se) {
           icamLog.error("[DadesAtencioPrimaria.recuperaEntitatPerExpedient] SQLException = " + se.getMessage(), se);
           throw new IcamModelException(se.getMessage(), se.getErrorCode());
       }
       catch (Exception e) {
           // Exceptions other than SQLException are only logged and not rethrown, so the method
           // goes on to return codiEntitatPeticionaria, which is still the empty string since it
           // is assigned last.
           icamLog.error("[DadesAtencioPrimaria.recuperaEntitatPerExpedient] error Exception = " + e);
       }
       icamLog.debug("[EntitatPeticionaria.recuperaEntitatPerExpedient] codiEntitatPeticionaria= " +codiEntitatPeticionaria);
       icamLog.debug("[EntitatPeticionaria.recuperaEntitatPerExpedient] fi");
       return codiEntitatPeticionaria;
   }
}
