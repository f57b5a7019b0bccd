/*
 * Reads, inserts, deletes and updates rows of the sictbadc table by ADC_NSRE, copying each column
 * to or from a string property of Atsictbadc. Each public method takes a Connection from the
 * caller and an Atsictbadc, and stores that Atsictbadc in a shared field. It then builds a literal
 * SQL string from the getters, runs it on a new Statement and closes that statement in finally.
 * SQLExceptions are logged through the inherited log and rethrown as DAOExeption with the driver's
 * error code. No method commits or closes the connection, so the caller controls both.
 */
package gea.sic.gea.dao;

import gea.sic.gea.at.Atsictbadc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbadc extends DaoTabla
{	
	/**
	 * Every public method reassigns this before building its SQL and then reads the argument
	 * through it, so it only holds the argument of the most recent call.
	 */
	private Atsictbadc _atsictbadc = null;
	/**
	 * Returns a Vector with at most one Atsictbadc, and an empty Vector when no row has that
	 * ADC_NSRE. Only the key getter of atsictbadc_ is used.
	 */
	public Vector selectsictbadc(Connection connOracle_, Atsictbadc atsictbadc_) throws DAOExeption
	{
		//Guardado del objeto a recuperar a traves del DAO
		Vector vecResult = new Vector<Atsictbadc>();
		Atsictbadc Resultado = null;
		_atsictbadc = atsictbadc_;
		
		Statement stmt = null;
		ResultSet result = null;
		// ADC_NSRE is appended without quotes, so the key goes to the database as a literal; for
		// example, a key of 42 yields WHERE ADC_NSRE= 42. ADC_DBL is turned into text with the
		// same DD/MM/YYYY HH24:MI:SS mask that insert and update pass to TO_DATE, so a selected
		// value can be written back unchanged.
		String queryStr = "SELECT NVL(ADC_NSRE,'') ADC_NSRE,NVL(ADC_TVI,'') ADC_TVI,NVL(ADC_NVI,'') ADC_NVI,NVL(ADC_CLO,'') ADC_CLO,NVL(ADC_CPR,'') ADC_CPR,NVL(ADC_CDP,'') ADC_CDP,NVL(ADC_IAP,'') ADC_IAP,NVL(ADC_TADR,'') ADC_TADR,NVL(ADC_NVIA_I,'') ADC_NVIA_I,NVL(ADC_NVIA_F,'') ADC_NVIA_F,NVL(ADC_IBIS,'') ADC_IBIS,NVL(ADC_NQU,'') ADC_NQU,NVL(ADC_CBL,'') ADC_CBL,NVL(ADC_CPOR,'') ADC_CPOR,NVL(ADC_CES,'') ADC_CES,NVL(ADC_CPIS,'') ADC_CPIS,NVL(ADC_CPO,'') ADC_CPO,NVL(ADC_DEST,'') ADC_DEST,NVL (TO_CHAR(ADC_DBL,'DD/MM/YYYY HH24:MI:SS'), '') ADC_DBL,NVL(ADC_CUS_A,'') ADC_CUS_A,NVL(ADC_CUS_M,'') ADC_CUS_M,NVL(RCI_NIC,'') RCI_NIC FROM sictbadc WHERE ADC_NSRE= " + _atsictbadc.getStradc_nsre();
		
		try {
			// A fresh Statement is created for each call, and nothing is kept between calls.
			stmt = connOracle_.createStatement();
			result = stmt.executeQuery(queryStr);
			// Because this is an if rather than a loop, any further rows with the same key are
			// ignored.
			if (result.next())
			{ 
				//Creamos objeto a devolver
				Resultado = new Atsictbadc();
				
				//Rellenamos el objeto a devolver con los valores obtenidos de la select
				Resultado.setStradc_nsre(result.getString("ADC_NSRE"));
					Resultado.setStradc_tvi(result.getString("ADC_TVI"));
					Resultado.setStradc_nvi(result.getString("ADC_NVI"));
					Resultado.setStradc_clo(result.getString("ADC_CLO"));
					Resultado.setStradc_cpr(result.getString("ADC_CPR"));
					Resultado.setStradc_cdp(result.getString("ADC_CDP"));
					Resultado.setStradc_iap(result.getString("ADC_IAP"));
					Resultado.setStradc_tadr(result.getString("ADC_TADR"));
					Resultado.setStradc_nvia_i(result.getString("ADC_NVIA_I"));
					Resultado.setStradc_nvia_f(result.getString("ADC_NVIA_F"));
					Resultado.setStradc_ibis(result.getString("ADC_IBIS"));
					Resultado.setStradc_nqu(result.getString("ADC_NQU"));
					Resultado.setStradc_cbl(result.getString("ADC_CBL"));
					Resultado.setStradc_cpor(result.getString("ADC_CPOR"));
					Resultado.setStradc_ces(result.getString("ADC_CES"));
					Resultado.setStradc_cpis(result.getString("ADC_CPIS"));
					Resultado.setStradc_cpo(result.getString("ADC_CPO"));
					Resultado.setStradc_dest(result.getString("ADC_DEST"));
					// This receives the TO_CHAR text, not a date value.
					Resultado.setStradc_dbl(result.getString("ADC_DBL"));
					Resultado.setStradc_cus_a(result.getString("ADC_CUS_A"));
					Resultado.setStradc_cus_m(result.getString("ADC_CUS_M"));
					Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				
				//Se añade el resultado al vector que se devuelve
				vecResult.addElement(Resultado);						
			}

			log.debug (this.getClass().getName() + ": Select ok");
		} catch (SQLException se) {
			log.error (se.getMessage(), se);
			// Unlike the other methods, this one appends the full query to the exception message
			// itself.
			throw new DAOExeption (se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			// The result set is closed before its statement. Close failures are only logged, so
			// they cannot replace an exception already thrown from the try block.
			if (result != null) {
				try {
					result.close();
				} catch (SQLException sqle) {
					log.error (sqle.getMessage(), sqle);
				}
				result = null;
			}

			if (stmt != null) {
				try { 
					stmt.close();
				} catch (SQLException sqle) {
					log.error (sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
		return vecResult;
	}
	
	
	public void insertsictbadc(Connection connOracle_, Atsictbadc atsictbadc_) throws DAOExeption
	{	
		_atsictbadc = atsictbadc_;
		Statement stmt = null;
		String queryStr = null;
		// Only ADC_NSRE, ADC_DBL and RCI_NIC are written without quotes, and for those three an
		// empty string becomes SQL null; for example, key 7 with an empty RCI_NIC gives a VALUES
		// list that starts with 7 and ends with null. Every other column goes through
		// Append_SingleQuote and is wrapped in single quotes. equals is called on those three
		// getters' results, so they must not return null.
		queryStr = "INSERT INTO sictbadc(ADC_NSRE,ADC_TVI,ADC_NVI,ADC_CLO,ADC_CPR,ADC_CDP,ADC_IAP,ADC_TADR,ADC_NVIA_I,ADC_NVIA_F,ADC_IBIS,ADC_NQU,ADC_CBL,ADC_CPOR,ADC_CES,ADC_CPIS,ADC_CPO,ADC_DEST,ADC_DBL,ADC_CUS_A,ADC_CUS_M,RCI_NIC)" +
					 "VALUES (" +
					 		 (_atsictbadc.getStradc_nsre().equals("") ? "null" : _atsictbadc.getStradc_nsre()) + "," +
					 		 "'" + Append_SingleQuote(_atsictbadc.getStradc_tvi()) + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_nvi())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_clo())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cpr())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cdp())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_iap())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_tadr())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_nvia_i())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_nvia_f())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_ibis())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_nqu())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cbl())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cpor())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_ces())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cpis())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cpo())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_dest())  + "'," + 
							(_atsictbadc.getStradc_dbl().equals("") ? "null" : "TO_DATE('" + _atsictbadc.getStradc_dbl() + "','DD/MM/YYYY HH24:MI:SS')") + "," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cus_a())  + "'," + 
							"'" + Append_SingleQuote(_atsictbadc.getStradc_cus_m())  + "'," + 
							(_atsictbadc.getStrrci_nic().equals("") ? "null" : _atsictbadc.getStrrci_nic()) + 
					")";

		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug (this.getClass().getName() + ": Insert ok");
		} catch (SQLException se) {
			// Here the query is written to the log instead of into the DAOExeption message.
			log.error (se.getMessage() + " " + queryStr, se);
			throw new DAOExeption (se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try { 
					stmt.close();
				} catch (SQLException sqle) {
					log.error (sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}
	
	public void deletesictbadc(Connection connOracle_, Atsictbadc atsictbadc_) throws DAOExeption
	{	
		_atsictbadc = atsictbadc_;
		Statement stmt = null;
		// Deletes every row with the given key. The update count is ignored, so a key that matches
		// no row is not reported.
		String queryStr = "DELETE FROM sictbadc WHERE ADC_NSRE= " + _atsictbadc.getStradc_nsre();	
	
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug (this.getClass().getName() + ": Delete ok");
		} catch (SQLException se) {
			log.error (se.getMessage(), se);
			throw new DAOExeption (se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try { 
					stmt.close();
				} catch (SQLException sqle) {
					log.error (sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}
	
	/**
	 * Rewrites every column except ADC_NSRE, which only picks the row. The update count is
	 * discarded, so an unknown key changes nothing and raises no error.
	 */
	public void updatesictbadc(Connection connOracle_, Atsictbadc atsictbadc_) throws DAOExeption
	{
		_atsictbadc = atsictbadc_;
		Statement stmt = null;
		String queryStr = "UPDATE sictbadc SET ";
												queryStr += "ADC_CUS_M='" + Append_SingleQuote(_atsictbadc.getStradc_cus_m()) + "',";
 						// Follows the same rule as the insert: an empty RCI_NIC produces
 						// RCI_NIC=null, and any other value is placed unquoted.
 						queryStr += "RCI_NIC=" + (_atsictbadc.getStrrci_nic().equals("") ? "null" : _atsictbadc.getStrrci_nic()) + ",";
 						queryStr += "ADC_TVI='" + Append_SingleQuote(_atsictbadc.getStradc_tvi()) + "',";
 						queryStr += "ADC_NVI='" + Append_SingleQuote(_atsictbadc.getStradc_nvi()) + "',";
 						queryStr += "ADC_CLO='" + Append_SingleQuote(_atsictbadc.getStradc_clo()) + "',";
 						queryStr += "ADC_CPR='" + Append_SingleQuote(_atsictbadc.getStradc_cpr()) + "',";
 						queryStr += "ADC_CDP='" + Append_SingleQuote(_atsictbadc.getStradc_cdp()) + "',";
 						queryStr += "ADC_IAP='" + Append_SingleQuote(_atsictbadc.getStradc_iap()) + "',";
 						queryStr += "ADC_TADR='" + Append_SingleQuote(_atsictbadc.getStradc_tadr()) + "',";
 						queryStr += "ADC_NVIA_I='" + Append_SingleQuote(_atsictbadc.getStradc_nvia_i()) + "',";
 						queryStr += "ADC_NVIA_F='" + Append_SingleQuote(_atsictbadc.getStradc_nvia_f()) + "',";
 						queryStr += "ADC_IBIS='" + Append_SingleQuote(_atsictbadc.getStradc_ibis()) + "',";
 						queryStr += "ADC_NQU='" + Append_SingleQuote(_atsictbadc.getStradc_nqu()) + "',";
 						queryStr += "ADC_CBL='" + Append_SingleQuote(_atsictbadc.getStradc_cbl()) + "',";
 						queryStr += "ADC_CPOR='" + Append_SingleQuote(_atsictbadc.getStradc_cpor()) + "',";
 						queryStr += "ADC_CES='" + Append_SingleQuote(_atsictbadc.getStradc_ces()) + "',";
 						queryStr += "ADC_CPIS='" + Append_SingleQuote(_atsictbadc.getStradc_cpis()) + "',";
 						queryStr += "ADC_CPO='" + Append_SingleQuote(_atsictbadc.getStradc_cpo()) + "',";
 						queryStr += "ADC_DEST='" + Append_SingleQuote(_atsictbadc.getStradc_dest()) + "',";
 						// An empty ADC_DBL clears the column. Otherwise the text must fit
 						// DD/MM/YYYY HH24:MI:SS, or Oracle rejects the statement and a DAOExeption
 						// follows.
 						queryStr += "ADC_DBL=" + (_atsictbadc.getStradc_dbl().equals("") ? "null" : "TO_DATE('" + _atsictbadc.getStradc_dbl() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
 						// This is the last SET item, so it has no trailing comma before the WHERE
 						// clause.
 						queryStr += "ADC_CUS_A='" + Append_SingleQuote(_atsictbadc.getStradc_cus_a()) + "'";
		queryStr +=" WHERE ";
		// The key is concatenated unquoted, exactly as in select and delete; the empty string
		// added at the end changes nothing.
		queryStr += "ADC_NSRE= " + _atsictbadc.getStradc_nsre() + "";
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug (this.getClass().getName() + ": Update ok");
		} catch (SQLException se) {
			log.error (se.getMessage(), se);
			throw new DAOExeption (se.getMessage(), se.getErrorCode());
		} finally {
			// Only the statement needs closing here because executeUpdate opens no result set.
			// Setting the reference to null after closing matches the other methods.
			if (stmt != null) {
				try { 
					stmt.close();
				} catch (SQLException sqle) {
					log.error (sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}
	
}
