/*
 * Reads and updates rows of the SICTBFIT file table, mostly by concatenating SQL from FitxerVO
 * fields (quotes doubled by escapaCometes) and running it on the connection that
 * ConnectionDispenserThread hands out. The listing query decides which file names are selected,
 * and the counter update reuses that same selection, so both follow the same request-type rules.
 * Lookup by identifier and insertion go through the inherited DAO methods and leave the row in the
 * shared field fit. Most failures surface as IcamModelException carrying the SQL message and code,
 * but insertion wraps them in RuntimeException instead.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.serveiTransferenciaFitxers.model;

import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Sequences;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.serveiTransferenciaFitxers.model.vo.FitxerVO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.excepciones.NoNulo;
import sic.garteria.at.Atsictbfit;
import sic.garteria.dao.Daosictbfit;

public class Fitxer extends Daosictbfit implements IcamDbManagerInterface
{
	public static Logger icamLog = Logger.getLogger(Fitxer.class);
	/**
	 * Overwritten by every call to cercarFitxer or insertarFitxer, so it only reflects the latest
	 * of those calls on this instance.
	 */
	private Atsictbfit fit = null;
	
	public Fitxer() throws IcamModelException
	{}
	
	// Duplica les cometes simples perquè el valor es pugui incloure dins d'un literal SQL
	private static String escapaCometes(String valor)
	{
		// Example: O'Neil becomes O''Neil; a null stays null and, once concatenated between
		// quotes, ends up as the text 'null' in the SQL.
		return valor == null ? null : valor.replace("'", "''");
	}
	
	/**
	 * Crea el vector amb la llista de fitxers i controla també la longitud del vector
	 */
	public String [] llistaFitxersAP(FitxerVO fitxerVO) throws IcamModelException
	{
		icamLog.debug("[Fitxer.llistaFitxersAP] inici");
		String[] llistaFitxer = null;
		StringBuffer query = new StringBuffer("SELECT * FROM SICTBFIT SICTBFIT ");
		query.append(" LEFT JOIN SICTBOEI OEI ON SICTBFIT.FIT_TOEI = OEI.OEIT_TOEIT AND SICTBFIT.FIT_COEI = OEI.OEIT_COEIT ");
		
		// The request type must not be null. F selects by file name only, V selects yesterday's
		// Vinculats file, and any other type selects rows whose counter FIT_NFIT is 0 or null.
		if (!fitxerVO.getTipusPeticio().equals("F"))
		{
			query.append("WHERE SICTBFIT.FIT_TPET = '" + escapaCometes(fitxerVO.getTipusPeticio()) + "' ");
			// The name is computed by the database as Vinculats, then the date one day before
			// SYSDATE in yyyy-mm-dd, then .xml.
			if ( fitxerVO.getTipusPeticio().equals("V") )
				query.append("AND SICTBFIT.FIT_NFI = 'Vinculats'||to_char(sysdate-1,'yyyy-mm-dd')||'.xml' ");
			else
				query.append("AND (SICTBFIT.FIT_NFIT = 0 OR SICTBFIT.FIT_NFIT IS NULL) ");
		}
		else
			query.append("WHERE SICTBFIT.FIT_NFI = '" + escapaCometes(fitxerVO.getNomFitxer())+"' ");
			
		// Only types other than V and F are narrowed to the AP: a row matches on its own
		// FIT_TOEI/FIT_COEI or on the joined OEI row whose CPD_CCPD equals type_code, e.g. type A
		// with code 12 gives A_12.
		if ( !fitxerVO.getTipusPeticio().equals("V") && !fitxerVO.getTipusPeticio().equals("F")) {
			query.append("AND ((");
			query.append("\tSICTBFIT.FIT_TOEI = '"	+ escapaCometes(fitxerVO.getTipusAP()) + "' ");
			query.append("\tAND SICTBFIT.FIT_COEI = '" + escapaCometes(fitxerVO.getCodiAP()) + "' ");
			query.append(") OR (");
			query.append("\tOEI.CPD_CCPD = '" + escapaCometes(fitxerVO.getTipusAP()) + "_" + escapaCometes(fitxerVO.getCodiAP())+"'");
			query.append("))");
		}

		try
		{
			icamLog.info("[Fitxer.llistaFitxersAP]Query : " + query.toString());
			Connection conn = ConnectionDispenserThread.getConnection();
			List llista = IcamDbHelper.executarQuery(query.toString(), conn);
	
			// No rows yields an empty array, never null, which actualitzarFitxers relies on to
			// skip its UPDATE.
			if (llista.isEmpty() || llista.size() == 0 ) {
				icamLog.info("[Fitxer.llistaFitxersAP] NO s'han trobat els fitxers de tipus (" + fitxerVO.getTipusPeticio() + ")" + " de la AP(" + fitxerVO.getCodiAP() + ")");
				llistaFitxer = new String[0];
			}
			else {
				llistaFitxer = new String[llista.size()];
				int index = 0;
				Iterator iterator = llista.iterator();
				while (iterator.hasNext())
				{
					// Each row is a HashMap keyed by column name, and the array keeps the order in
					// which the query returned the rows.
					llistaFitxer[index] = (String) ((HashMap) iterator.next()).get("FIT_NFI");
					index++;
				}
			}
		}
		catch (IcamModelException e)
		{
			// IcamModelException is rethrown unchanged, while SQLException is converted, keeping
			// its message and error code.
			icamLog.error("[Fitxer.llistaFitxersAP]Error IcamModelException al recuperar los ficheros de la AP("+fitxerVO.getCodiAP()+"), Nombre (" + fitxerVO.getNomFitxer() + ") :"+ Utils.getStackTrace(e));
			throw e;
		}
		catch (SQLException sqle)
		{
			icamLog.error("[Fitxer.llistaFitxersAP]Error SQLException al recuperar los ficheros de la AP("+fitxerVO.getCodiAP()+"), Nombre (" + fitxerVO.getNomFitxer() + ") :"+ Utils.getStackTrace(sqle));
			throw new IcamModelException(sqle.getMessage(), sqle.getErrorCode());
		}
		icamLog.debug("[Fitxer.llistaFitxersAP] fi");
		return llistaFitxer;
	}
	
	public void actualitzarFitxers (FitxerVO fitxerVO) throws IcamModelException
	{
		icamLog.debug("[Fitxer.actualitzarFitxers] inici");
		// DECODE treats a null counter as 0, so null becomes 1 and 3 becomes 4.
		StringBuffer update = new StringBuffer("UPDATE SICTBFIT SET FIT_NFIT = DECODE(FIT_NFIT, NULL, 0, FIT_NFIT) + 1 ");
		update.append(", FIT_CUS = '"+ escapaCometes(fitxerVO.getCodiUsuari()) + "' ");
		update.append(", FIT_DDM = SYSDATE ");
		
		// The rows to count are exactly those listed by llistaFitxersAP; for types other than V
		// and F that list only holds rows with a zero or null counter, so repeated calls do not
		// count the same row again.
		String[] llistaFitxer = llistaFitxersAP(fitxerVO);
		
		// With no names the UPDATE is never run, which avoids building an empty IN ().
		if (llistaFitxer!=null && llistaFitxer.length > 0) {
			StringBuffer IN = new StringBuffer(); 
			String separator = "";
			for (int i =0; i < llistaFitxer.length; i++)
			{
				IN.append(separator).append("'" + escapaCometes(llistaFitxer[i]) + "'");
				separator = ", ";
			}
			// Example: names a.xml and b'x.xml give IN ('a.xml', 'b''x.xml'); rows match by name
			// alone, so any other row with one of these names is updated too.
			update.append(" WHERE FIT_NFI IN ("+ IN +")");
			
			try
			{
				Connection conn = ConnectionDispenserThread.getConnection();
				IcamDbHelper.executarUpdate(update.toString(), conn);
			}
			catch (SQLException sqle)
			{
				icamLog.error("[Fitxer.actualitzarFitxers] Error query " + update.toString());
				icamLog.error("[Fitxer.actualitzarFitxers] Error SQLException al modificar los ficheros de la AP"+ sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage(), sqle.getErrorCode());
			}
		}
		icamLog.debug("[Fitxer.actualitzarFitxers] fi");
	}

	public void cercarFitxer (FitxerVO fitxerVO) throws IcamModelException
	{
		icamLog.debug("[Fitxer.cercarFitxer] inici");
		
		// Only FIT_NSRE is set, so the inherited select searches by that identifier.
		fit = new Atsictbfit();
		fit.setStrfit_nsre(fitxerVO.getNumIdentificador());
		try {
			
			Connection conn = ConnectionDispenserThread.getConnection();
			Vector llistaFitxer = selectsictbfit(conn, fit);
			
			// Zero rows raises an error and one row fills the VO; with several rows the VO is left
			// untouched and fit keeps the search template.
			if (llistaFitxer.size()== 0) {
				throw new IcamModelException("No es troba el fitxer: "+fitxerVO.getNumIdentificador());
			} else if (llistaFitxer.size() == 1) {
				fit = (Atsictbfit) llistaFitxer.elementAt(0);
				fitxerVO.informaDades(fit);
			}
			
		} catch (DAOExeption daoe) {
			icamLog.error("[Fitxer.cercarFitxer] Error al cercar fitxer: "+ fitxerVO.getNumIdentificador());
			icamLog.error("[Fitxer.cercarFitxer] Error DAOException "+ daoe.getMessage(), daoe);
			throw new IcamModelException(daoe.getMessage(),daoe.getErrorCode());
		}
		icamLog.debug("[Fitxer.cercarFitxer] fi");
	}

	public void insertarFitxer(FitxerVO fitxerVO) throws IcamModelException
	{
		icamLog.debug("[Fitxer.insertarFitxer] inici");
		try {
			fit = new Atsictbfit();
			fit.setStrfit_coei(fitxerVO.getCodiAP());
			fit.setStrfit_cus(fitxerVO.getCodiUsuari());
			// Creation and modification dates get the same current date and the counter starts at
			// 0, so the new row is picked up by llistaFitxersAP for non-V/F types.
			fit.setStrfit_dal(Fechas.Data());
			fit.setStrfit_ddm(Fechas.Data());
			fit.setStrfit_nfi(fitxerVO.getNomFitxer());
			fit.setStrfit_nfit("0");
			
			Sequences sq = new Sequences("SICSQFIT");
			Connection conn = ConnectionDispenserThread.getConnection();
			// The key comes from the SICSQFIT sequence on the same connection that performs the
			// insert.
			fit.setStrfit_nsre(sq.NextValue(conn));
			
			fit.setStrfit_toei(fitxerVO.getTipusAP());
			fit.setStrfit_tpet(fitxerVO.getTipusPeticio());
			insertsictbfit(conn, fit);
			
		} catch (DAOExeption daoe) {
			icamLog.error("[Fitxer.insertarFitxer] Error DAOExeption al inserir el fitxer"+ daoe.getMessage(), daoe);
			// These failures reach callers as unchecked exceptions, not as IcamModelException like
			// the other methods.
			throw new RuntimeException(daoe);
		} catch (NoNulo nne) {
			icamLog.error("[Fitxer.insertarFitxer] Error NoNulo al crear la clave primaria"+ nne.getMessage(), nne);
			throw new RuntimeException(nne);
		} catch (SQLException sqle) {
			icamLog.error("[Fitxer.insertarFitxer] Error SQLException al inserir el fitxer"+ sqle.getMessage(), sqle);
			throw new RuntimeException(sqle);
			}
		icamLog.debug("[Fitxer.insertarFitxer] fi");
	}
	
	public FitxerVO cercaFitxerAPServeiNom(FitxerVO fitxerVO, boolean procesBatch) throws IcamModelException
	{
		icamLog.debug("[Fitxer.cercaFitxerAPServeiNom] inici");
		
		// FIT_DAL is returned already formatted as DD/MM/YYYY, which is the string stored in the
		// VO's alta date.
		StringBuffer query = new StringBuffer("SELECT FIT_NSRE, FIT_NFI, TO_CHAR(FIT_DAL ,'DD/MM/YYYY') FIT_DAL, FIT_TOEI, FIT_COEI, FIT_TPET, FIT_CUS, FIT_DDM, FIT_NFIT FROM SICTBFIT ");
		query.append("WHERE FIT_TOEI = '"+ escapaCometes(fitxerVO.getTipusAP()) + "' ");
		query.append("AND FIT_COEI = '" + escapaCometes(fitxerVO.getCodiAP()) + "' ");
		query.append("AND FIT_TPET = '" + escapaCometes(fitxerVO.getTipusPeticio()) + "' ");
		query.append("AND FIT_NFI = '" + escapaCometes(fitxerVO.getNomFitxer())+"' ");

		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			List llista = IcamDbHelper.executarQuery(query.toString(), conn);
	
			// Exactly one row is required; zero or several both count as not found.
			if (llista.isEmpty() || llista.size() > 1) {
				icamLog.info("[Fitxer.cercaFitxerAPServeiNom] NO s'ha trobat el fitxer de la AP(" + fitxerVO.getCodiAP() + "), Nombre (" + fitxerVO.getNomFitxer() + ") ");
				if(!procesBatch)
					throw new IcamModelException("No s'ha trobat el fitxer "+fitxerVO.getNomFitxer());
				// In batch mode no exception is thrown; the null identifier is the signal the
				// caller has to test instead.
				fitxerVO.setNumIdentificador(null);
			}else{
				// afegeixo les dades al ValueObject
				fitxerVO.setNumIdentificador((String) ((HashMap) llista.get(0)).get("FIT_NSRE"));
				fitxerVO.setDataAlta((String) ((HashMap) llista.get(0)).get("FIT_DAL"));
				fitxerVO.setCodiUsuari((String) ((HashMap) llista.get(0)).get("FIT_CUS"));
			}
		}
		catch (IcamModelException e) {
			// Rethrown without logging, including the not-found exception raised inside this try.
			throw e;
		}
		catch (SQLException e)
		{
			icamLog.error("[Fitxer.cercaFitxerAPServeiNom] Error SQLException al recuperar los ficheros de la AP(" + fitxerVO.getCodiAP() + "), Nombre (" + fitxerVO.getNomFitxer() + "): " + Utils.getStackTrace(e));
			throw new IcamModelException(e.getMessage(),e.getErrorCode());
		}
		icamLog.debug("[Fitxer.cercaFitxerAPServeiNom] fi");
		return fitxerVO;
	}
	
	public void actualitzarFitxerExistent(FitxerVO fitxerVO) throws IcamModelException
	{
		icamLog.debug("[Fitxer.actualitzarFitxerExistent] inici");
		StringBuffer update = new StringBuffer("UPDATE SICTBFIT ");
		update.append("SET FIT_CUS = '"+ escapaCometes(fitxerVO.getCodiUsuari()) + "' ");
		update.append(", FIT_DDM = SYSDATE ");
		// Resetting the counter to 0 makes the file eligible again for the listing and counting
		// done by llistaFitxersAP and actualitzarFitxers.
		update.append(", FIT_NFIT = 0 ");
		update.append( "WHERE SICTBFIT.FIT_TPET = '" + escapaCometes(fitxerVO.getTipusPeticio()) + "' ");
		update.append( "AND SICTBFIT.FIT_TOEI = '" + escapaCometes(fitxerVO.getTipusAP()) + "' ");
		update.append( "AND SICTBFIT.FIT_COEI = '" + escapaCometes(fitxerVO.getCodiAP()) + "' ");
		update.append( "AND SICTBFIT.FIT_NFI = '" + escapaCometes(fitxerVO.getNomFitxer())+"' ");

		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			IcamDbHelper.executarUpdate(update.toString(), conn);
		}
		catch (SQLException sqle)
		{
			icamLog.error("[Fitxer.actualitzarFitxerExistent] Error query " + update.toString());
			icamLog.error("[Fitxer.actualitzarFitxerExistent] Error SQLException al modificar los ficheros de la AP "+ sqle.getMessage(), sqle);
			throw new IcamModelException(sqle.getMessage(), sqle.getErrorCode());
		}
		icamLog.debug("[Fitxer.actualitzarFitxerExistent] fi");
	}

	public void validarServei(String servei) throws IcamModelException {
		
		icamLog.debug("[Fitxer.validarServei] inici");
			Connection conn = ConnectionDispenserThread.getConnection();
	
			// The request types read from the metadata table are the keys of this Hashtable; any
			// other service name is rejected.
			Hashtable ht = MetaTaulas.getTipusPeticio(conn);
			if(!ht.containsKey(servei))
			
			{
				icamLog.error("[Fitxer.validarServei] El servei solicitat no existeix");
				throw new IcamModelException("El servei solicitat no existeix");
			}
			
			icamLog.debug("[Fitxer.validarServei] fi");
	}
	
	/**
	 * Connections for this class come from ConnectionDispenserThread; this implementation returns
	 * null and closeConnection does nothing.
	 */
	@Override
	public Connection getConnection(Connection arg0) throws IcamModelException {
		return null;
	}
	@Override
	public void closeConnection(Connection arg0) throws IcamModelException {
			
	}

	/**
	 * @param fitxerVO
	 * @return llista amb el nom del fitxer obtingut de la metataula
	 * @throws IcamModelException
	 */
	public String[] llistaFitxersExt(FitxerVO fitxerVO) throws IcamModelException {
		icamLog.debug("[Fitxer.llistaFitxersExt] inici");
		// The result always has exactly one element, holding whatever name the metadata returns.
		String[] llistaFitxer = new String[1];
		String nomFitxer = "";
			Connection conn = ConnectionDispenserThread.getConnection();
	
			String codigoNomFit = "";
			// A partir del tipus de peticio
			codigoNomFit = "NOM_" + fitxerVO.getTipusPeticio();
			icamLog.debug("[Fitxer.llistaFitxersExt] codigoNomFit: "+codigoNomFit);
			nomFitxer = MetaTaulas.getNomFitxer(conn,codigoNomFit);
			icamLog.debug("[Fitxer.llistaFitxersExt] nom fitxer obtingut de la metataula: "+nomFitxer);
			
			icamLog.debug("[Fitxer.llistaFitxersExt] nom fitxer: "+nomFitxer);
	
			llistaFitxer[0] = nomFitxer;
		
	
		return llistaFitxer;
	}

}
