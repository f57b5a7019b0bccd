/*
 * Stores and reads binary documents in two Oracle tables, GEATBDOC and AUSTBDFR, keyed by a
 * numeric id, plus a second BLOB column, DFR_XML, in AUSTBDFR. Every data method takes its
 * connection from ConnectionDispenserThread, leaves that connection open, and closes only its own
 * statements and result sets. Writes follow one path: insert or reset the row with an empty BLOB,
 * select the BLOB column back to get a locator, unwrap the locator to oracle.sql.BLOB when a
 * WebLogic wrapper comes back, write the bytes from position 1, and store the locator with an
 * UPDATE. Reads select the row and copy the BLOB stream into a byte array.
 */
package sic.gea.modelo;

import Commons.DDBB.Tools.Sequences;

import es.caltelix.icam.framework.comunes.Documento;
import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;

import sic.excepciones.NoNulo;

import weblogic.jdbc.wrapper.Blob;

/**
 * Keeps no instance state apart from the static logger. Write methods turn SQLException and
 * ClassNotFoundException into unchecked RuntimeException. Read and delete methods turn them into
 * IcamModelException, so only the read and delete failures show up as the declared checked
 * exception.
 */
public class DocumentoHelper implements IcamDbManagerInterface {
	/**
	 * Shared by all instances; the data methods log entry and exit at debug level and log each
	 * failure before rethrowing it.
	 */
	public static IcamLogger icamLog = IcamLogger.getInstance(DocumentoHelper.class);
	
	/**
	 * The three placeholders are the id, the document type and the BLOB. Inserts bind an empty
	 * BLOB here so the content can be written afterwards through its locator.
	 */
	public static final String INSERTAR_DOCUMENTO = 
	    "INSERT INTO GEATBDOC(DOC_NSRE, DOC_CTY, DOC_DOC) "+
	    "VALUES (?, ?,?)";
	
	/**
	 * Selects every column; getDocumento reads DOC_NSRE, DOC_CTY and DOC_DOC by name, so it
	 * depends on those column names.
	 */
	public static final String LEER_DOCUMENTO = 
	    "SELECT * FROM GEATBDOC WHERE DOC_NSRE = ?";

	/**
	 * Same text as LLEGIR_BLOB. insertarDocumento reads the new row's empty BLOB locator through
	 * it, while actualitzarDocumento runs it and ignores its result.
	 */
	public static final String BLOQUEJAR_DOCUMENTO = 
	    "SELECT DOC_DOC FROM GEATBDOC WHERE DOC_NSRE = ?";

	public static final String LLEGIR_BLOB =
			"SELECT DOC_DOC FROM GEATBDOC WHERE DOC_NSRE = ?";

	/**
	 * Bound with a locator that has just been written and the row id, in that order.
	 */
	public static final String EDITAR_DOCUMENTO = 
	    "UPDATE GEATBDOC SET DOC_DOC = ? WHERE DOC_NSRE = ?";
	
	/**
	 * Replaces the content with a zero-length BLOB so that a later putBytes from position 1 leaves
	 * no bytes of a longer earlier document behind.
	 */
	public static final String NETEJAR_BLOB =
	    "UPDATE GEATBDOC SET DOC_DOC = EMPTY_BLOB() WHERE DOC_NSRE = ?";
	
	public static final String BORRAR_DOCUMENTO =
	    "DELETE GEATBDOC WHERE DOC_NSRE = ?";
	/**
	 * The subquery is compared with =, so it must yield at most one row. No row deletes nothing,
	 * and more than one makes the DELETE fail with SQLException.
	 */
	public static final String BORRAR_DOCUMENTO_EXPEDIENT =
	    "DELETE GEATBDOC WHERE DOC_NSRE = (SELECT DOC_NSRE FROM GEATBDEX WHERE EXP_NEX=? AND DEX_CDO=?)";	
	public static final String LEER_XML = 
	    "SELECT * FROM GEATBDOC WHERE DOC_NSRE = ?";
	
	//AUXILIAR
	public static final String INSERTAR_DOCUMENTOAUS = 
	    "INSERT INTO AUSTBDFR(DFR_NSRE, DFR_CTY, DFR_DOC, DFR_XML) "+
	    "VALUES (?, ?,?,?)";
	
	/**
	 * Selects every column; getDocumentoAUS reads DFR_NSRE, DFR_CTY and DFR_DOC by name, and
	 * LEER_XMLAUS has the same text for reading DFR_XML.
	 */
	public static final String LEER_DOCUMENTOAUS = 
	    "SELECT * FROM AUSTBDFR WHERE DFR_NSRE = ?";

	/**
	 * Bound with the written locator first and the row id second, like EDITAR_DOCUMENTO.
	 */
	public static final String EDITAR_DOCUMENTOAUS = 
	    "UPDATE AUSTBDFR SET DFR_DOC = ? WHERE DFR_NSRE = ?";
	
	public static final String LLEGIR_BLOBAUS =
			"SELECT DFR_DOC FROM AUSTBDFR WHERE DFR_NSRE = ?";

	/**
	 * Empties DFR_DOC before a rewrite, for the same reason as NETEJAR_BLOB.
	 */
	public static final String NETEJAR_BLOBAUS =
	    "UPDATE AUSTBDFR SET DFR_DOC = EMPTY_BLOB() WHERE DFR_NSRE = ?";
	
	public static final String BLOQUEJAR_DOCUMENTOAUS = 
	    "SELECT DFR_DOC FROM AUSTBDFR WHERE DFR_NSRE = ?";

	/**
	 * Selects DFR_XML, the second BLOB column, whose locator insertarXMLAUS writes into.
	 */
	public static final String BLOQUEJAR_XMLAUS =
	    "SELECT DFR_XML FROM AUSTBDfR WHERE DFR_NSRE = ?";	

	public static final String EDITAR_XMLAUS = 
	    "UPDATE AUSTBDFR SET DFR_XML = ? WHERE DFR_NSRE = ?";
	
	public static final String LEER_XMLAUS = 
	    "SELECT * FROM AUSTBDFR WHERE DFR_NSRE = ?";
	
	/**
	 * Insertar documento en AUSTBDFR de Auxiliares
	*/
	public void insertarDocumentoAUS(Documento documento) throws IcamModelException{
		icamLog.debug("[DocumentoHelper.insertarDocumentoAUS] inici");
		PreparedStatement pstmt = null;
		PreparedStatement pstmtBloquejar = null;
		ResultSet rs = null; 
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Takes the next value of sequence AUSSQDFR as a string and parses it into the row id.
			// The id is set on documento before any insert, so the caller holds the assigned id
			// even if a later step fails.
			String codi = new Sequences().NextValue(conn, "AUSSQDFR");
			int doc_nsre = (Integer.parseInt(codi));
			documento.setNumseqDocumento(doc_nsre);
			pstmt = conn.prepareStatement(INSERTAR_DOCUMENTOAUS);
			pstmt.setInt(1, doc_nsre);  
			pstmt.setString(2, documento.getTipo());
			//insert el blob i xml buit
			pstmt.setBlob(3,BLOB.empty_lob());
			// Both DFR_DOC and DFR_XML start as empty BLOBs. This method fills only DFR_DOC, and
			// DFR_XML stays empty until insertarXMLAUS writes it.
			pstmt.setBlob(4,BLOB.empty_lob());
			pstmt.executeUpdate(); 
			//ejecutamos bloquejar documento
			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_DOCUMENTOAUS);
			pstmtBloquejar.setInt(1, doc_nsre);
			// Reads back the row just inserted to get the locator of its empty DFR_DOC.
			rs = pstmtBloquejar.executeQuery();
			// The result of next() is not checked. If no row comes back, getObject below throws
			// SQLException.
			rs.next();

			// The insert statement is closed here and the variable is reused for the UPDATE. The
			// finally block therefore closes only the statement it holds last.
			pstmt.close();
			pstmt = conn.prepareStatement(EDITAR_DOCUMENTOAUS);
			BLOB oraBlobTmp = null;
			// The driver may return oracle.sql.BLOB directly or a WebLogic Blob wrapper. The
			// wrapper is unwrapped to the Oracle class because putBytes is declared on
			// oracle.sql.BLOB. A value of any other type leaves oraBlobTmp null.
			Object oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof BLOB) {
				oraBlobTmp = (BLOB)rs.getBlob(1);
			} else if (oOraBlobTmp instanceof Blob) {
				// Class.forName here is the reason every writer catches ClassNotFoundException.
				oraBlobTmp = (BLOB)((Blob)rs.getBlob(1)).unwrap(Class.forName("oracle.sql.BLOB"));
			}
			// LOB positions start at 1, so the whole array goes in from the first byte. For
			// example, 5000 raw bytes fill positions 1 to 5000 of the empty BLOB.
			oraBlobTmp.putBytes((long)1, documento.getRaw()); 
			// Stores the locator just written back into DFR_DOC of the same row, selected by the
			// id bound next.
			pstmt.setBlob(1, oraBlobTmp);
			pstmt.setInt(2, documento.getNumseqDocumento());
			pstmt.executeUpdate(); 
			icamLog.debug("[DocumentoHelper.insertarDocumentoAUS] fi");
		}catch (NoNulo nne){
     		throw new IcamModelException( nne.getMessage() );
     	} catch (SQLException ex) { 
     		icamLog.error("[DocumentoHelper.insertarDocumentoAUS] SQLException: " +
     				ex.getMessage(), ex);
			throw new RuntimeException(ex);
		}catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.insertarDocumentoAUS] ClassNotFoundException: " +
     				e.getMessage(), e);
			throw new RuntimeException(e);
		}finally { 
			// Each resource is closed in its own try. A close failure throws IcamModelException at
			// once, so the resources after it are not closed and any exception already leaving the
			// try is replaced.
			try {
				if (rs!=null)
					rs.close();
			} catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarDocumentoAUS] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage()) ;
			}
			try {
				if (pstmt != null) 
					pstmt.close();
			} catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarDocumentoAUS] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage()) ;
			}
			try {
				if (pstmtBloquejar!=null)
					pstmtBloquejar.close();
			}catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarDocumentoAUS] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage()) ;
			}
		}
	}
	
	/**
	 * Recuperar blob del documento en AUSTBDFR de Auxiliares
	 */
	public Documento getDocumentoAUS (int numseqDocumento)
	throws IcamModelException
	{
		icamLog.debug("[DocumentoHelper.getDocumentoAUS] inici");
		PreparedStatement pstmt = null;
		ResultSet rs = null; 
		// Returned as is when no row matches, so the caller gets a Documento on which none of the
		// setters below were called.
		Documento documento = new Documento();
		try {
			Connection conn = ConnectionDispenserThread.getConnection();        
			pstmt = conn.prepareStatement(LEER_DOCUMENTOAUS); 
			pstmt.setInt(1, numseqDocumento);
			icamLog.debug("[DocumentoHelper.getDocumentoAUS] Query getDocumento = " + pstmt);
			rs = pstmt.executeQuery(); 
			// At most one row is read; the id is expected to identify a single row.
			if (rs.next()) {
				documento.setNumseqDocumento(rs.getInt("DFR_NSRE"));
				documento.setTipo(rs.getString("DFR_CTY"));
				BLOB oraBlob = null;
				// The cast is chosen by the runtime type of the column value, exactly as in the
				// write methods.
				Object oOraBlobTmp = rs.getObject("DFR_DOC");
				if (oOraBlobTmp instanceof BLOB) {
					oraBlob = (BLOB)rs.getBlob("DFR_DOC");
				} else if (oOraBlobTmp instanceof Blob) {
					oraBlob = (BLOB)((Blob)rs.getBlob("DFR_DOC")).unwrap(Class.forName("oracle.sql.BLOB"));
				}
				@SuppressWarnings("unused")
				long longlong=oraBlob.length();
				// Copies the stream in reads of up to 8192 bytes until read returns -1. A
				// 20000-byte document takes reads of 8192, 8192 and 3616 bytes, and shorter reads
				// are handled because only bytesRead bytes are written each time.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				BufferedInputStream bis = new BufferedInputStream(oraBlob.getBinaryStream());
				try {
					byte[] buffer = new byte[8192];
					int bytesRead = 0;
					while( (bytesRead = bis.read(buffer, 0, 8192)) != -1 ) {
						baos.write(buffer, 0, bytesRead);
					}
				} finally {
					// Closing in finally releases the BLOB stream even when a read fails; the
					// IOException still reaches the catch below.
					bis.close();
				}
				// The copied bytes replace the raw content; an empty BLOB gives a zero-length
				// array.
				documento.setRaw(baos.toByteArray());
			}
		} catch (SQLException s)  {
			icamLog.error("[DocumentoHelper.getDocumentoAUS] SQLException: " +
					s.getMessage(), s);
			throw new IcamModelException(s.getMessage());
		} catch (IOException ioe)  {
			icamLog.error("[DocumentoHelper.getDocumentoAUS] IOException: " +
					ioe.getMessage(), ioe);
			throw new IcamModelException(ioe.getMessage());
		} catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.getDocumento] ClassNotFoundException: " +
     				e.getMessage(), e);
			throw new IcamModelException(e.getMessage());
		} finally {
			try {
				if (rs!=null) 
					rs.close();
			} catch (SQLException e)   {
				icamLog.error("[DocumentoHelper.getDocumentoAUS] SQLException: " +
						e.getMessage(), e);
				throw new IcamModelException(e.getMessage());
			}
			try {
				if (pstmt != null) 
					pstmt.close();
			} catch (SQLException e)   {
				icamLog.error("[DocumentoHelper.getDocumentoAUS] SQLException: " +
						e.getMessage(), e);
				throw new IcamModelException(e.getMessage());
			}
		}
		icamLog.debug("[DocumentoHelper.getDocumentoAUS] fi");
		return documento;
	}


	/**
	 * Actualizar BBDD AUSTBDFR documento en Auxiliares 
	 */
	public void actualitzarDocumentoAUS(Documento documento) throws IcamModelException{ 
		icamLog.debug("[DocumentoHelper.actualitzarDocumentoAUS] inici");
		PreparedStatement pstmtEditar = null;
		PreparedStatement pstmtBloquejar = null;
		PreparedStatement pstmtNetejarBlob = null;  
		PreparedStatement pstmtLlegirBlob  = null;
		ResultSet rs =null;

		try {
			Connection conn = ConnectionDispenserThread.getConnection();    
			// Runs BLOQUEJAR_DOCUMENTOAUS for the row and ignores its result set; closing the
			// statement in finally also closes that result set.
			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_DOCUMENTOAUS);
			pstmtBloquejar.setInt(1, documento.getNumseqDocumento());
			pstmtBloquejar.executeQuery(); 
			// Empties DFR_DOC before writing, because putBytes overwrites from position 1 without
			// truncating. Replacing 1000 old bytes with 600 new ones would otherwise leave old
			// bytes 601 to 1000 at the end.
			pstmtNetejarBlob = conn.prepareStatement(NETEJAR_BLOBAUS);
			pstmtNetejarBlob.setInt(1, documento.getNumseqDocumento());
			pstmtNetejarBlob.executeUpdate(); 
			// A fresh select returns the locator of the empty BLOB just stored, and the new bytes
			// are written into it.
			pstmtLlegirBlob = conn.prepareStatement(LLEGIR_BLOBAUS);
			pstmtLlegirBlob.setInt(1, documento.getNumseqDocumento());
			rs = pstmtLlegirBlob.executeQuery(); 
			// If the id has no row, the UPDATE above changes nothing, next() returns false and
			// getObject throws SQLException.
			rs.next();
			BLOB oraBlobTmp = null;
			Object oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof BLOB) {
				oraBlobTmp = (BLOB)rs.getBlob(1);
			} else if (oOraBlobTmp instanceof Blob) {
				oraBlobTmp = (BLOB)((Blob)rs.getBlob(1)).unwrap(Class.forName("oracle.sql.BLOB"));
			}
			pstmtEditar = conn.prepareStatement(EDITAR_DOCUMENTOAUS);
			// Writes the new content from position 1 of the empty BLOB; the UPDATE then stores the
			// locator back into DFR_DOC.
			oraBlobTmp.putBytes((long) 1, documento.getRaw()); 
			pstmtEditar.setBlob(1, oraBlobTmp);
			pstmtEditar.setInt(2, documento.getNumseqDocumento());
			pstmtEditar.executeUpdate(); 
			icamLog.debug("[DocumentoHelper.actualitzarDocumentoAUS] fi");
		} catch (SQLException ex) { 
			icamLog.error("[DocumentoHelper.actualitzarDocumentoAUS] SQLException : " +
					ex.getMessage(), ex);
			throw new RuntimeException(ex);      	
		}catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.getDocumento] ClassNotFoundException: " +
     				e.getMessage(), e);
			throw new RuntimeException(e);
		}finally {
			try {
				if (rs!=null)
					rs.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumentoAUS] SQLException : " +
						sq.getMessage() ,sq);
				throw new IcamModelException(sq.getMessage());
			}
			try {
				if (pstmtEditar != null) 
					pstmtEditar.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumentoAUS] SQLException : " +
						sq.getMessage(),sq);
				throw new IcamModelException(sq.getMessage());
			}
			try{
				if (pstmtBloquejar != null) 
					pstmtBloquejar.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumentoAUS] SQLException : " +
						sq.getMessage(),sq);
				throw new IcamModelException(sq.getMessage());
			}
			try {
				if (pstmtNetejarBlob != null) 
					pstmtNetejarBlob.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumentoAUS] SQLException : " +
						sq.getMessage() ,sq);
				throw new IcamModelException(sq.getMessage());
			}
			try {
				if (pstmtLlegirBlob != null) 
					pstmtLlegirBlob.close(); 
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumentoAUS] SQLException : " +
						sq.getMessage(),sq);
				throw new IcamModelException(sq.getMessage());
			}
		}
	}

	/**
	 * Insertar XML en AUSTBDFR de Auxiliares
	 */
	public void insertarXMLAUS(byte[] xml,String numeroSequencia)throws IcamModelException { 
		icamLog.debug("[DocumentoHelper.insertarXMLAUS] inici");
		PreparedStatement pstmt = null;
		PreparedStatement pstmtBloquejar = null;
		ResultSet rs = null; 
		try {
			Connection conn = ConnectionDispenserThread.getConnection();    
			// Writes into the row's existing DFR_XML without emptying it first. It relies on the
			// row having been created by insertarDocumentoAUS, which leaves DFR_XML as an empty
			// BLOB.
			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_XMLAUS);
			// numeroSequencia is parsed with new Integer. A non-numeric string throws
			// NumberFormatException, which none of the catches below handle, so it reaches the
			// caller unchanged.
			pstmtBloquejar.setInt(1, new Integer(numeroSequencia));
			rs = pstmtBloquejar.executeQuery();
			// No row for this id makes getObject below throw SQLException.
			rs.next();
			pstmt = conn.prepareStatement(EDITAR_XMLAUS);
			BLOB oraBlobTmp = null;
			Object oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof BLOB) {
				oraBlobTmp = (BLOB)rs.getBlob(1);
			} else if (oOraBlobTmp instanceof Blob) {
				oraBlobTmp= (BLOB)((Blob)rs.getBlob(1)).unwrap(Class.forName("oracle.sql.BLOB"));
			}
			// The XML bytes go in from position 1 of the locator. The UPDATE that follows stores
			// that locator in DFR_XML.
			oraBlobTmp.putBytes((long) 1, xml); 
			pstmt.setBlob(1, oraBlobTmp);
			pstmt.setInt(2, new Integer(numeroSequencia));
			pstmt.executeUpdate(); 
			icamLog.debug("[DocumentoHelper.insertarXMLAUS] fi");
		} catch (SQLException ex) {
			icamLog.error("[DocumentoHelper.insertarXMLAUS] SQLException: " +
					ex.getMessage(), ex);
			throw new RuntimeException(ex);
		}catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.insertarXMLAUS] ClassNotFoundException: " +
					e.getMessage());
			throw new RuntimeException(e);
		} finally {  
			try{
				if (rs != null) 
					rs.close();
			}catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarXMLAUS] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try {
				if (pstmt != null) 
					pstmt.close();
			} catch (SQLException sqle) {
				icamLog.error("[DocumentoHelper.insertarXMLAUS] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try{
				if (pstmtBloquejar!=null)
					pstmtBloquejar.close();
			}catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarXMLAUS] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
		}
	} 

	/**
	 * Recuperar documento en formato xml AUSTBDFR Auxiliares
	 * @param numseqDocumento
	*/
	public String getXMLDocumentoAUS(int numseqDocumento)    throws IcamModelException {
		icamLog.debug("[DocumentoHelper.getXMLDocumentoAUS] inici");
		PreparedStatement pstmt = null;
		ResultSet rs = null; 
		// Created before the query, so an id with no row returns an empty string rather than null.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			Connection conn = ConnectionDispenserThread.getConnection();        
			pstmt = conn.prepareStatement(LEER_XMLAUS);
			pstmt.setInt(1, numseqDocumento);
			rs = pstmt.executeQuery(); 
			if (rs.next()) {
				BLOB oraBlob = null;
				// Reads only the DFR_XML column of the selected row; the other columns are
				// ignored.
				Object oOraBlobTmp = rs.getObject("DFR_XML");
				if (oOraBlobTmp instanceof BLOB) {
					oraBlob = (BLOB)rs.getBlob("DFR_XML");
				} else if (oOraBlobTmp instanceof Blob) {
					oraBlob = (BLOB)((Blob)rs.getBlob("DFR_XML")).unwrap(Class.forName("oracle.sql.BLOB"));
				}
				// Same 8192-byte copy loop as getDocumentoAUS, closed in finally.
				BufferedInputStream bis = new BufferedInputStream(oraBlob.getBinaryStream());
				try {
					byte[] buffer = new byte[8192];
					int bytesRead = 0;
					while( (bytesRead = bis.read(buffer, 0, 8192)) != -1 ) {
						baos.write(buffer, 0, bytesRead);
					}
				} finally {
					bis.close();
				}
			}
			icamLog.debug("[DocumentoHelper.getXMLDocumentoAUS] fi");
		} catch (SQLException s) {
			icamLog.error("[DocumentoHelper.getXMLDocumentoAUS] SQLException: " +
					s.getMessage(), s);	
			throw new IcamModelException(s.getMessage());
		} catch (IOException ioe) {
			icamLog.error("[DocumentoHelper.getXMLDocumentoAUS] IOException: " +
					ioe.getMessage(), ioe);	
			throw new IcamModelException(ioe.getMessage());
		} catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.getXMLDocumentoAUS] ClassNotFoundException: " +
					e.getMessage(), e);
			throw new IcamModelException(e.getMessage());
		}finally {
			try {
				if (rs!=null) 
					rs.close();
			}catch (SQLException e) {
				icamLog.error("[DocumentoHelper.getXMLDocumentoAUS] SQLException: " +
						e.getMessage(), e);
				throw new IcamModelException(e.getMessage());
			}
			try{ 
				if (pstmt != null) 
					pstmt.close();
			} catch (SQLException e) {
				icamLog.error("[DocumentoHelper.getXMLDocumentoAUS] SQLException: " +
						e.getMessage(), e);
				throw new IcamModelException(e.getMessage());
			}
		}
		// ByteArrayOutputStream.toString() decodes with the platform default charset, so the text
		// returned depends on the JVM's default encoding and not on any encoding declared in the
		// XML.
		return baos.toString();
	}	

	/**
	 * Recuperar blob del documento en GEATBDOC de Expedientes
	 * @param numseqDocumento
	*/
	public Documento getDocumento (int numseqDocumento)
	throws IcamModelException
	{
		icamLog.debug("[DocumentoHelper.getDocumento] inici");
		PreparedStatement pstmt = null;
		ResultSet rs = null; 
		// Returned unchanged if no GEATBDOC row has this id.
		Documento documento = new Documento();
		try {
			Connection conn = ConnectionDispenserThread.getConnection();        
			pstmt = conn.prepareStatement(LEER_DOCUMENTO);
			pstmt.setInt(1, numseqDocumento);
			icamLog.debug("[DocumentoHelper.getDocumento] Query getDocumento = " + pstmt);
			rs = pstmt.executeQuery(); 
			if (rs.next()) {
				documento.setNumseqDocumento(rs.getInt("DOC_NSRE"));
				documento.setTipo(rs.getString("DOC_CTY"));
				BLOB oraBlob = null;
				// Same cast choice by runtime type as the other readers.
				Object oOraBlobTmp = rs.getObject("DOC_DOC");
				if (oOraBlobTmp instanceof BLOB) {
					oraBlob = (BLOB)rs.getBlob("DOC_DOC");
				} else if (oOraBlobTmp instanceof Blob) {
					oraBlob = (BLOB)((Blob)rs.getBlob("DOC_DOC")).unwrap(Class.forName("oracle.sql.BLOB"));
				}
				@SuppressWarnings("unused")
				long longlong=oraBlob.length();
				// Stream copy identical to getDocumentoAUS: 8192-byte reads until -1, then the
				// bytes become the raw content.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				BufferedInputStream bis = new BufferedInputStream(oraBlob.getBinaryStream());
				try {
					byte[] buffer = new byte[8192];
					int bytesRead = 0;
					while( (bytesRead = bis.read(buffer, 0, 8192)) != -1 ) {
						baos.write(buffer, 0, bytesRead);
					}
				} finally {
					bis.close();
				}
				documento.setRaw(baos.toByteArray());
			}
		} catch (SQLException s)  {
			icamLog.error("[DocumentoHelper.getDocumento] SQLException: " +
					s.getMessage(), s);
			throw new IcamModelException(s.getMessage());
		} catch (IOException ioe)  {
			icamLog.error("[DocumentoHelper.getDocumento] IOException: " +
					ioe.getMessage(), ioe);
			throw new IcamModelException(ioe.getMessage());
		} catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.getDocumento] ClassNotFoundException: " +
     				e.getMessage());
			throw new IcamModelException(e.getMessage());
		} finally {
			try {
				if (rs!=null) 
					rs.close();
			} catch (SQLException e)   {
				icamLog.error("[DocumentoHelper.getDocumento] SQLException: " +
						e.getMessage(), e);
				throw new IcamModelException(e.getMessage());
			}
			try{
				if (pstmt != null) 
					pstmt.close();
			} catch (SQLException e)   {
				icamLog.error("[DocumentoHelper.getDocumento] SQLException: " +
						e.getMessage(), e);
				throw new IcamModelException(e.getMessage());
			}
		}
		icamLog.debug("[DocumentoHelper.getDocumento] fi");
		return documento;
	}


	/**
	 * Insertar documento en GEATBDOC de Expedientes
	 * @param documento
	*/
	public void insertarDocumento(Documento documento) throws IcamModelException{
		icamLog.debug("[DocumentoHelper.insertarDocumento] inici");
		PreparedStatement pstmtInsert = null;
		PreparedStatement pstmtBloquejar = null;
		PreparedStatement pstmtEditar = null;
		ResultSet rs = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// The next value of sequence GEASQDOC becomes DOC_NSRE. It is set on documento before
			// the insert, so the caller sees the new id even when a later step fails.
			String codi = new Sequences().NextValue(conn, "GEASQDOC");
			int doc_nsre = (Integer.parseInt(codi));
			documento.setNumseqDocumento(doc_nsre);
			pstmtInsert = conn.prepareStatement(INSERTAR_DOCUMENTO);
			pstmtInsert.setInt(1, doc_nsre);  
			pstmtInsert.setString(2, documento.getTipo());
			// The row starts with an empty BLOB. Its locator is fetched by the select below and
			// then filled with the content.
			pstmtInsert.setBlob(3,BLOB.empty_lob());
			pstmtInsert.executeUpdate(); 

			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_DOCUMENTO);
			pstmtBloquejar.setInt(1, doc_nsre);
			rs = pstmtBloquejar.executeQuery();
			// With no row, next() is false and getObject throws SQLException.
			rs.next();

			pstmtEditar = conn.prepareStatement(EDITAR_DOCUMENTO);
			BLOB oraBlobTmp = null;
			Object oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof BLOB) {
				oraBlobTmp = (BLOB)rs.getBlob(1);
			} else if (oOraBlobTmp instanceof Blob) {
				oraBlobTmp = (BLOB)((Blob)rs.getBlob(1)).unwrap(Class.forName("oracle.sql.BLOB"));
			}
			// Writes the whole raw array from position 1; the UPDATE then stores the locator back
			// into DOC_DOC.
			oraBlobTmp.putBytes((long) 1, documento.getRaw()); 
			pstmtEditar.setBlob(1, oraBlobTmp);
			pstmtEditar.setInt(2, documento.getNumseqDocumento());
			pstmtEditar.executeUpdate(); 
			icamLog.debug("[DocumentoHelper.insertarDocumento] fi");
		}catch (NoNulo nne){ 
			throw new IcamModelException( nne.getMessage() );
     	}catch (SQLException ex) { 
     		icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
     				ex.getMessage(), ex);
			throw new RuntimeException(ex);
		}catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.insertarDocumento] ClassNotFoundException: " +
     				e.getMessage(), e);
			throw new RuntimeException(e);
		}finally {  
			try {
				if (rs!=null)
					rs.close();
			}catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try {
				if (pstmtInsert!=null)
					pstmtInsert.close();
			}catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try{
				if (pstmtBloquejar!=null)
					pstmtBloquejar.close();
			}catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try{
				if (pstmtEditar!=null)
					pstmtEditar.close();
			}catch (SQLException sqle){
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
		}
	}


	/**
	 * Actualizar documento en GEATBDOC de Expedientes
	 * @param documento
	*/
	public void actualitzarDocumento(Documento documento) throws IcamModelException{ 
		icamLog.debug("[DocumentoHelper.actualitzarDocumento] inici");
		PreparedStatement pstmtEditar = null;
		PreparedStatement pstmtBloquejar = null;
		PreparedStatement pstmtNetejarBlob = null;  
		PreparedStatement pstmtLlegirBlob  = null;
		ResultSet rs =null;

		try {
			Connection conn = ConnectionDispenserThread.getConnection();    
			// Follows the same order as actualitzarDocumentoAUS, applied to GEATBDOC. It runs
			// BLOQUEJAR_DOCUMENTO and ignores the result, empties DOC_DOC, selects the empty BLOB,
			// writes the bytes, then stores the locator.
			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_DOCUMENTO);
			pstmtBloquejar.setInt(1, documento.getNumseqDocumento());
			pstmtBloquejar.executeQuery(); 
			// Without this step a shorter new document would keep the end of the old one, because
			// putBytes does not truncate.
			pstmtNetejarBlob = conn.prepareStatement(NETEJAR_BLOB);
			pstmtNetejarBlob.setInt(1, documento.getNumseqDocumento());
			pstmtNetejarBlob.executeUpdate(); 
			pstmtLlegirBlob = conn.prepareStatement(LLEGIR_BLOB);
			pstmtLlegirBlob.setInt(1, documento.getNumseqDocumento());
			// Reselecting gives the locator of the empty BLOB just stored. An id with no row makes
			// getObject throw SQLException.
			rs = pstmtLlegirBlob.executeQuery(); 
			rs.next();
			BLOB oraBlobTmp = null;
			Object oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof BLOB) {
				oraBlobTmp = (BLOB)rs.getBlob(1);
			} else if (oOraBlobTmp instanceof Blob) {
				oraBlobTmp = (BLOB)((Blob)rs.getBlob(1)).unwrap(Class.forName("oracle.sql.BLOB"));
			}
			pstmtEditar = conn.prepareStatement(EDITAR_DOCUMENTO);
			// New content starts at position 1 of the empty BLOB.
			oraBlobTmp.putBytes((long) 1, documento.getRaw()); 
			pstmtEditar.setBlob(1, oraBlobTmp);
			pstmtEditar.setInt(2, documento.getNumseqDocumento());
			pstmtEditar.executeUpdate(); 
			icamLog.debug("[DocumentoHelper.actualitzarDocumento] fi");
		} catch (SQLException ex) { 
			icamLog.error("[DocumentoHelper.actualitzarDocumento] SQLException : " +
					ex.getMessage(), ex);
			throw new RuntimeException(ex);      	
		}catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.actualitzarDocumento] ClassNotFoundException: " +
     				e.getMessage(), e);
			throw new RuntimeException(e);
		}finally {
			try{
				if (rs!=null)
					rs.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumento] SQLException : " +
						sq.getMessage() ,sq);
				throw new IcamModelException(sq.getMessage());
			}
			try {
				if (pstmtEditar != null) 
					pstmtEditar.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumento] SQLException : " +
						sq.getMessage(),sq);
				throw new IcamModelException(sq.getMessage());
			}
			try {
				if (pstmtBloquejar != null) 
					pstmtBloquejar.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumento] SQLException : " +
						sq.getMessage(),sq);
				throw new IcamModelException(sq.getMessage());
			}
			try {
				if (pstmtNetejarBlob != null) 
					pstmtNetejarBlob.close();
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumento] SQLException : " +
						sq.getMessage() ,sq);
				throw new IcamModelException(sq.getMessage());
			}
			try{
				if (pstmtLlegirBlob != null) 
					pstmtLlegirBlob.close(); 
			}catch (SQLException sq){
				icamLog.error("[DocumentoHelper.actualitzarDocumento] SQLException : " +
						sq.getMessage(),sq);
				throw new IcamModelException(sq.getMessage());
			}
		}
	}


	/**
	 * Borrar documento en GEATBDOC por su ID
	 * @param numseqDocumento  
	*/
    public void borrarDocumento (int numseqDocumento)  throws IcamModelException {
    	icamLog.debug("[DocumentoHelper.borrarDocumento] inici");
		PreparedStatement pstmt = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Deletes by id only. An id with no row deletes nothing and raises no error.
			pstmt = conn.prepareStatement(BORRAR_DOCUMENTO);
			pstmt.setInt(1,numseqDocumento);
			pstmt.execute();
			icamLog.debug("[DocumentoHelper.borrarDocumento] fi");
		} catch (SQLException sql) {
			icamLog.error("[DocumentoHelper.borrarDocumento] SQLException: " +
					sql.getMessage(), sql);
			throw new IcamModelException(sql.getMessage());
		} finally {
			try{
				if (pstmt != null)
					pstmt.close();
			}catch (SQLException sq){ 
				icamLog.error("[DocumentoHelper.borrarDocumento] SQLException: " +
						sq.getMessage(), sq);				
				throw new IcamModelException(sq.getMessage());
			}
		}
    }

    /**
	 * No obtiene conexion; siempre devuelve null
	 * @param connection
	*/
	@Override
	public Connection getConnection(Connection connection) throws IcamModelException {
		// The data methods take their connection from ConnectionDispenserThread and do not go
		// through this method.
		return null;
	}

	/**
	 * No hace nada
	 * @param con  
	*/
	@Override
	public void closeConnection(Connection con) throws IcamModelException {	
	}   
	
	
	/**
	 * Borrar documento en GEATBDOC por numero de expediente y codigo de documento
	*/
    public void borrarDocumentoxexpdiente(String numExpedient,String codiDoc)  throws IcamModelException {
    	icamLog.debug("[DocumentoHelper.borrarDocumento] inici");
		PreparedStatement pstmt = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Deletes the GEATBDOC row whose id GEATBDEX records for this expedient number and
			// document code. Both values are bound as strings.
			pstmt = conn.prepareStatement(BORRAR_DOCUMENTO_EXPEDIENT);
			pstmt.setString(1,numExpedient);
			pstmt.setString(2,codiDoc);
			// Log messages here use the borrarDocumento tag, so log lines from both delete methods
			// look the same.
			pstmt.execute();
			icamLog.debug("[DocumentoHelper.borrarDocumento] fi");
		} catch (SQLException sql) {
			icamLog.error("[DocumentoHelper.borrarDocumento] SQLException: " +
					sql.getMessage(), sql);
			throw new IcamModelException(sql.getMessage());
		} finally {
			try{
				if (pstmt != null)
					pstmt.close();
			}catch (SQLException sq){ 
				icamLog.error("[DocumentoHelper.borrarDocumento] SQLException: " +
						sq.getMessage(), sq);				
				throw new IcamModelException(sq.getMessage());
			}
		}
    }
    
    
    /**
	 * Insertar documento en GEATBDOC de Expedientes pasandole el codigo del documento
	*/
	public void insertarDocumento(Documento documento,int codiDocumento) throws IcamModelException{
		icamLog.debug("[DocumentoHelper.insertarDocumento] inici");
		PreparedStatement pstmtInsert = null;
		PreparedStatement pstmtBloquejar = null;
		PreparedStatement pstmtEditar = null;
		ResultSet rs = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Uses the caller's codiDocumento as the id instead of a sequence value. It is set on
			// documento first so that all three statements bind the same id.
			documento.setNumseqDocumento(codiDocumento);
			pstmtInsert = conn.prepareStatement(INSERTAR_DOCUMENTO);
			pstmtInsert.setInt(1, documento.getNumseqDocumento());  
			pstmtInsert.setString(2, documento.getTipo());
			// As in the sequence-based overload, the row starts with an empty BLOB that is filled
			// through its locator.
			pstmtInsert.setBlob(3,BLOB.empty_lob());
			pstmtInsert.executeUpdate();
			
			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_DOCUMENTO);
			pstmtBloquejar.setInt(1, documento.getNumseqDocumento());
			rs = pstmtBloquejar.executeQuery();
			// No row makes getObject below throw SQLException.
			rs.next();
			
			pstmtEditar = conn.prepareStatement(EDITAR_DOCUMENTO);
			BLOB oraBlobTmp = null;
			Object oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof BLOB) {
				oraBlobTmp = (BLOB)rs.getBlob(1);
			} else if (oOraBlobTmp instanceof Blob) {
				oraBlobTmp = (BLOB)((Blob)rs.getBlob(1)).unwrap(Class.forName("oracle.sql.BLOB"));
			}
			// Writes the raw bytes from position 1; the UPDATE stores the locator in DOC_DOC.
			oraBlobTmp.putBytes((long) 1, documento.getRaw()); 
			pstmtEditar.setBlob(1, oraBlobTmp);
			pstmtEditar.setInt(2, documento.getNumseqDocumento());
			pstmtEditar.executeUpdate();
			icamLog.debug("[DocumentoHelper.insertarDocumento] fi");
		}catch (SQLException ex) {
			icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
					ex.getMessage(), ex);
			throw new RuntimeException(ex);
		}catch (ClassNotFoundException e){
			icamLog.error("[DocumentoHelper.insertarDocumento] ClassNotFoundException: " +
					e.getMessage(), e);
			throw new RuntimeException(e);
		}finally {
			try{
				if (rs!=null)
					rs.close();
			}catch (SQLException sqle){ 
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try{
				if (pstmtInsert!=null)
					pstmtInsert.close();
			}catch (SQLException sqle){ 
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try{
				if (pstmtBloquejar != null)
					pstmtBloquejar.close();
			}catch (SQLException sqle){ 
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
			try{
				if (pstmtEditar!=null)
					pstmtEditar.close();
			}catch (SQLException sqle){ 
				icamLog.error("[DocumentoHelper.insertarDocumento] SQLException: " +
						sqle.getMessage(), sqle);
				throw new IcamModelException(sqle.getMessage());
			}
		}
	}
}
