/*
 * Creates, numbers, reads and records the printing of documents attached to an expedient.
 * actualitzarDEX reads the expedient's state, asks obtenirDEX_CDO for the next document number and
 * then inserts one GEATBDEX row, so the number is computed before the insert runs.
 * mostrarDocumentExpedient loads a document's bytes through DocumentoHelper by numeric identifier,
 * and registerImpDoc records a print through the AUSPK005.REGISTRAR_IMPRESSIO stored procedure.
 * Every method takes its connection from ConnectionDispenserThread; the only shared state is the
 * static logger.
 */
package sic.gea.modelo;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.comunes.Documento;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Operacions comunes sobre els documents d'expedient (taula GEATBDEX).
 */
public class ComunsDocuments {
	public static Logger icamLog =Logger.getLogger(ComunsDocuments.class);

	/**
	 * Inserts one new document row for expedient exp; any failure, including an unknown expedient
	 * or an IcamModelException from numbering, leaves as a RuntimeException wrapping the cause.
	 */
	public  void actualitzarDEX(String exp, int Ndoc, String nomFitxer, String tipusDocument, String usuari, String origen) throws IcamModelException
	{
		icamLog.debug("[ComunsDocuments.actualitzarDEX] inici");
		StringBuffer strQuery = new StringBuffer();
		try {
				Connection conn =ConnectionDispenserThread.getConnection();
				strQuery.append("SELECT EXP_IEST FROM GEATBEXP WHERE EXP_NEX=?");
				Hashtable paramEntrada = new Hashtable();
				paramEntrada.put("1", exp);
				List alist=CridaSelect.executar(conn,strQuery.toString(),paramEntrada);
				// Takes the first row without checking; an expedient with no GEATBEXP row makes
				// get(0) throw, and the generic catch wraps that.
				Hashtable hash =(Hashtable)alist.get(0);
				String estat=hash.get("EXP_IEST").toString();
				// An expedient in state C gives the document state T; any other state gives G.
				String estatDocument = "C".equals(estat)?"T":"G";

				// paramEntrada is reused, so key 1 still holds exp from the SELECT and binds the
				// first placeholder of the INSERT.
				strQuery = new StringBuffer();
				strQuery.append("INSERT INTO GEATBDEX ( EXP_NEX, DEX_CDO, DEX_DDO, DEX_TDO, DEX_NSI, DEX_IEST, PDO_CPL, DEX_NDO,DEX_OBS," );
				strQuery.append("DEX_IMA, DEX_IDI, DEX_DEST, DEX_ISI, DEX_IRE, DEX_UPS, DEX_DPS, DEX_HPS, DEX_USS, DEX_DSS,DEX_HSS," );
				strQuery.append("DEX_URE, DEX_DRE, DEX_HRE, DEX_CDP, DEX_NIM, DEX_DDI, DEX_HDI, DEX_UDI, DOC_NSRE,AVC_NSRE, DEX_USA, DEX_FPL )");
				// The eight placeholders fill, in order, EXP_NEX, DEX_CDO, DEX_TDO, DEX_IEST,
				// DEX_NDO, DEX_DEST, DOC_NSRE and DEX_USA; every other column gets a literal, NULL
				// or sysdate.
				strQuery.append(" VALUES (?, ?,  sysdate, ?, '0', ?, NULL, ?, NULL, 'M',NULL,?, 'N', 'N', NULL,");
				strQuery.append("NULL, NULL, NULL,NULL, NULL, NULL, NULL,NULL, NULL, '0', NULL, NULL, NULL, ?, NULL,?,NULL)");
				icamLog.debug("[ComunsDocuments.actualitzarDEX] strQuery" + strQuery.toString());
				// DEX_CDO is the expedient's current maximum plus one, e.g. 7 becomes 8.
				paramEntrada.put("2",Integer.toString(this.obtenirDEX_CDO(exp,conn)));
				paramEntrada.put("3", tipusDocument);
				paramEntrada.put("4", estatDocument);
				paramEntrada.put("5",nomFitxer);
				// Only an empty origen gives "pujada manual"; any other value, null included,
				// gives "Peticionari".
				paramEntrada.put("6",  "".equals(origen)?"pujada manual":"Peticionari");
				paramEntrada.put("7",Integer.toString(Ndoc));
				paramEntrada.put("8", usuari);
				CridaSelect.executarUpdate(conn,strQuery.toString(),paramEntrada);
		} catch (SQLException se)
		{
			icamLog.error("[ComunsDocuments.actualitzarDEX] SQLException: " + se.getMessage(), se);
			throw new RuntimeException(se);
		} catch (Exception se)
		{
			icamLog.error("[ComunsDocuments.actualitzarDEX] Exception: " + se.getMessage(), se);
			throw new RuntimeException(se);
		}
		icamLog.debug("[ComunsDocuments.actualitzarDEX] fi");
	}
	
	/**
	 * Returns one more than the highest DEX_CDO stored for the expedient: a maximum of 7 gives 8,
	 * an empty or unparsable maximum gives 1, and an empty result list gives 0. Database and other
	 * errors become IcamModelException.
	 */
	public int obtenirDEX_CDO(String expedient,Connection conexion) throws IcamModelException
	{
		icamLog.debug("[ComunsDocuments.obtenirDEX_CDO] inici");
		int result =0;
		StringBuffer strQuery = new StringBuffer();
		try{
			strQuery.append("select max (dex.dex_cdo) cdo from geatbdex dex where dex.exp_nex=?");
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", expedient);
			icamLog.debug("[ComunsDocuments.obtenirDEX_CDO] strQuery: " + strQuery.toString());
			Connection conn =ConnectionDispenserThread.getConnection();
			List alist=CridaSelect.executar(conn,strQuery.toString(),paramEntrada);
			if (alist.size()>0){
			Hashtable aefHash=(Hashtable)alist.get(0);
			try {
				if (!"".equals(aefHash.get("CDO").toString())){
					result =Integer.parseInt(aefHash.get("CDO").toString());
				}

			} catch (NumberFormatException nfe)
			{
				icamLog.debug("[ComunsDocuments.obtenirDEX_CDO] NumberFormatException: " + nfe.getMessage(), nfe);
			}
			result++;

			}

		} catch(SQLException se)
		{
			icamLog.error("[ComunsDocuments.obtenirDEX_CDO] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(),se.getErrorCode());
		} catch(Exception se)
		{
			icamLog.error("[ComunsDocuments.obtenirDEX_CDO] Exception: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(),"");
		}
		icamLog.debug("[ComunsDocuments.obtenirDEX_CDO] fi");
		return result;

	}


	/**
	 * Retorna el contingut del document amb l'identificador numFitxer.
	 * @return bytes del document, o null si no es troba
	 */
	public byte[] mostrarDocumentExpedient(String numFitxer) throws IcamBusinessException
	{
			icamLog.debug("[ComunsDocuments.mostrarDocumentExpedient] inici numFitxer="+numFitxer);
			byte[] b=null;
			// Returns null for a null or empty numFitxer or when no document is found; a
			// non-numeric identifier or any lookup error is rethrown as a RuntimeException.
			if ((numFitxer!=null) && (!numFitxer.equals("")))
			{
				try {
					String numdoc=numFitxer;
					icamLog.debug("Entrando visualitzar " + numdoc);
					int num = Integer.parseInt(numdoc);
					DocumentoHelper h = new DocumentoHelper();
					Documento doc = h.getDocumento(num);
					if (doc!=null)
					{
						b=doc.getRaw();
					}
				} catch (Exception ime)
				{
					icamLog.error("[ComunsDocuments.mostrarDocumentExpedient]  Error al mostrarDocumentExpedient", ime);
					throw new RuntimeException(ime);
				}

			}
			icamLog.debug("[ComunsDocuments.mostrarDocumentExpedient]  fi");
				return b;
	}

	/**
	 * Registra la impressio del document.
	 * @param codi codi del document; si conte 'E' el tipus es "E", si no "R"
	 * @param usuari
	 * @throws IcamModelException
	 */
	public void registerImpDoc(String codi, String  usuari) throws IcamModelException {
		icamLog.debug("[ComunsDocuments.registerImpDoc] inici");
		HashMap parametresEntrada = new HashMap();
		HashMap parametresSortida = new HashMap();
		HashMap resultatCrida = null;
		// Splits codi at the first 'E': "123E4" gives document code "123" and type E, while "123"
		// without an E keeps the whole code and type R. A null codi throws NullPointerException
		// here, before the try block.
		int indexER=codi.indexOf('E');
		String codiDoc=indexER==-1?codi:codi.substring(0,indexER);
		String tipus=indexER==-1?"R":"E";
		CridaServeis crida = null;
		try {
				parametresEntrada.put("1", codiDoc);
				parametresEntrada.put("2", usuari);
				parametresEntrada.put("3", tipus);
				// Slot 4 is the procedure's output and is read back as the error code.
				parametresSortida.put("4", new String());
				crida = new CridaServeis(
						"AUSPK005.REGISTRAR_IMPRESSIO(?,?,?,?)",
						parametresEntrada, parametresSortida, "P");
				Connection conn = ConnectionDispenserThread.getConnection();
				resultatCrida = crida.executaCrida(conn);
				// A null result skips the check; otherwise any code other than "0" becomes an
				// IcamModelException, which the first catch passes on unchanged.
				if (resultatCrida != null) {
					String error = (String) resultatCrida.get("4");
					if (!"0".equals(error)) {
						icamLog.error(
								"ERROR en ComunsDocuments.REGISTRAR_IMPRESSIO() - Error AUSPK005.CERCAR_REIMPRIMIR: "
										+ error);
						throw new IcamModelException(
								"Error AUSPK005.REGISTRAR_ComunsDocuments(?,?): "
										+ error, null, "errorBD");
					}
				}
		icamLog.debug("[ComunsDocuments.registerImpDoc] fi");
		} catch (IcamModelException ime) {
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[ComunsDocuments.registerImpDoc] SQLException " + sqle.getMessage() + sqle);
			throw new RuntimeException(sqle);
		} catch (Exception e) {
			icamLog.error("[ComunsDocuments.registerImpDoc] Exception " + e.getMessage(), e);
			throw new IcamModelException(e.getMessage(), null, "errorBD");
		}
	}

}
