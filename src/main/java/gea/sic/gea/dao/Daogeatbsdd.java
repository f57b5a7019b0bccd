/*
 * Stores and reads signature BLOBs in the Oracle table geatbsdd. Rows are keyed by the
 * SDD_NSRE/DOC_NSRE pair plus a per-pair sequence number SDD_NSI, and every method uses the
 * connection that ConnectionDispenserThread hands to the current thread. Writing a BLOB is a chain
 * of steps on one row: lock it, reset its BLOB to empty, re-read the locator, fill it with the
 * signature bytes with putBytes, then bind it back with an UPDATE. Inserting runs an INSERT with
 * EMPTY_BLOB() first, and the sequence number comes from getNumSignatura's row count. Reads copy
 * each BLOB into a Signatura's raw bytes, and the metadata query fills Atgeatbsdd beans. None of
 * the methods commits, rolls back or closes the connection.
 */
package gea.sic.gea.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gea.plantilles.negoci.Signatura;

import gea.sic.gea.at.Atgeatbsdd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sql.BLOB;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Inherits Append_SingleQuote from DaoTabla, which the two BLOB-reading selects apply to their key
 * values before binding; the other statements bind the keys unchanged.
 */
public class Daogeatbsdd extends DaoTabla {
	// Constantes relacionadas con la base de datos.
	private static final String INSERTAR_SIGNATURA = 	"INSERT INTO geatbsdd(SDD_NSRE,DOC_NSRE,SDD_LOB,SDD_DSD,SDD_DAL, SSD_TSD, SDD_NSI) VALUES (?,?, EMPTY_BLOB(), "+
														"TO_DATE(?,'DD/MM/RRRR HH24:MI:SS'),TO_DATE(?,'DD/MM/RRRR HH24:MI:SS'),?,?)";
	/**
	 * Selects the BLOB of one signature by its full three-part key; the write paths run it before
	 * clearing the BLOB and do not read its result set.
	 */
	private static final String BLOQUEJAR_SIGNATURA = "SELECT SDD_LOB FROM geatbsdd WHERE SDD_NSRE = ? AND DOC_NSRE = ? AND SDD_NSI = ?";
	/**
	 * Reads one signature's BLOB locator by the full key; the write paths run it after
	 * NETEJAR_BLOB, so the locator refers to the freshly emptied BLOB that putBytes then fills.
	 */
	private static final String LLEGIR_BLOB =			"SELECT NVL(SDD_LOB,'') SDD_LOB FROM geatbsdd WHERE SDD_NSRE = ? AND DOC_NSRE = ? AND SDD_NSI = ?";
	/**
	 * Same read without SDD_NSI, so it returns every signature of the pair; selectSignatura turns
	 * each returned row into one Signatura.
	 */
	private static final String LLEGIR_BLOBS =			"SELECT NVL(SDD_LOB,'') SDD_LOB FROM geatbsdd WHERE SDD_NSRE = ? AND DOC_NSRE = ?";
	/**
	 * Placeholders in order: the BLOB, SSD_TSD, SDD_DSD as a DD/MM/RRRR HH24:MI:SS string, then
	 * SDD_NSRE, DOC_NSRE and SDD_NSI; SDD_DAL keeps the value written at insert time.
	 */
	private static final String EDITAR_SIGNATURA = 		"UPDATE geatbsdd SET" +
														" SDD_LOB = ?, SSD_TSD=?,"+
														" SDD_DSD=TO_DATE(?,'DD/MM/RRRR HH24:MI:SS') WHERE SDD_NSRE = ? AND DOC_NSRE = ? AND SDD_NSI = ?";
	/**
	 * Resets one row's BLOB to zero length so the bytes written next form its whole content,
	 * instead of overwriting only the start of older, longer data.
	 */
	private static final String NETEJAR_BLOB = "UPDATE geatbsdd SET SDD_LOB = EMPTY_BLOB() WHERE SDD_NSRE = ? AND DOC_NSRE = ? AND SDD_NSI = ?";
	/**
	 * Matches on the pair only, so it removes the rows for every SDD_NSI of that pair.
	 */
	private static final String BORRAR_SIGNATURA = "DELETE geatbsdd WHERE SDD_NSRE = ? AND DOC_NSRE = ?";
	/**
	 * Returns metadata without the BLOB and without SDD_NSI, filtered on DOC_NSRE alone, so rows
	 * for every SDD_NSRE of the document come back.
	 */
	private static final String SELECT_SIGNATURA = "SELECT SDD_NSRE,DOC_NSRE,SDD_DSD,SDD_DAL, SSD_TSD FROM geatbsdd WHERE DOC_NSRE=?";
	/**
	 * BLOB read filtered on DOC_NSRE alone; selectSignaturaDOC keeps only the first row it yields.
	 */
	private static final String LLEGIR_BLOB_NSRE =			"SELECT NVL(SDD_LOB,'') SDD_LOB FROM geatbsdd WHERE DOC_NSRE = ?";
	
	// Atributos
	private Atgeatbsdd _atgeatbsdd = null;

	private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbsdd.class);

	/**
	 * Returns a Vector with at most one Signatura, holding the BLOB bytes of the first row found
	 * for the document, or an empty Vector when none matches. The query has no ORDER BY, so when a
	 * document has several signatures, the database decides which one comes first.
	 */
	public Vector selectSignaturaDOC(Atgeatbsdd atgeatbsdd_) throws DAOExeption{
		icamLog.debug("[Daogeatbsdd.selectSignatura] inici");

		Vector vecResult = new Vector();
		Signatura Resultado = null;
		// The argument is kept in the instance field and read back below; selectSignatura assigns
		// the same field.
		_atgeatbsdd = atgeatbsdd_;
		// Only the result set and statement are closed in finally; the thread's connection stays
		// open for the caller.
		Connection conn = ConnectionDispenserThread.getConnection();
		ResultSet result = null;
		PreparedStatement pstmtLlegirBlob = null;

		BLOB oraBlob = null;
		Object oOraBlobTmp = null;

		try {
			pstmtLlegirBlob = conn.prepareStatement(LLEGIR_BLOB_NSRE);
			pstmtLlegirBlob.setString(1, Append_SingleQuote(_atgeatbsdd.get_strDoc_nsre()));
			
			result = pstmtLlegirBlob.executeQuery();
			if (result.next()) {
				Resultado = new Signatura();
				oraBlob = null;
				oOraBlobTmp = result.getObject("SDD_LOB");
				// The column is tested before getBlob because it may arrive either as an
				// oracle.sql.BLOB or as a WebLogic wrapper that must be unwrapped to the Oracle
				// class.
				if (oOraBlobTmp instanceof oracle.sql.BLOB)
					oraBlob = (BLOB)result.getBlob("SDD_LOB");
				else if (oOraBlobTmp instanceof weblogic.jdbc.wrapper.Blob)
					oraBlob =
						(BLOB)((weblogic.jdbc.wrapper.Blob)result.getBlob("SDD_LOB")).unwrap(Class.forName("oracle.sql.BLOB"));

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				java.io.BufferedInputStream bis =
					new java.io.BufferedInputStream(oraBlob.getBinaryStream());
				// Copies in 8192-byte chunks; a 20000-byte BLOB is read as 8192, 8192 and 3616
				// bytes before read returns -1 and ends the loop.
				final int read_block_size = 8192;
				byte[] buffer = new byte[read_block_size];
				int bytesRead = 0;
				try {
					while ((bytesRead = bis.read(buffer, 0, read_block_size)) != -1)
						baos.write(buffer, 0, bytesRead);
				} finally {
					// Closing in the inner finally releases the BLOB stream even when a read
					// throws; the IOException still reaches the outer catch.
					bis.close();
				}

				Resultado.setRaw(baos.toByteArray());

				vecResult.addElement(Resultado);
				
			}

			icamLog.debug("[Daogeatbsdd.selectSignatura] fi");
			return vecResult;

		} catch (SQLException se) {
			icamLog.error("[Daogeatbsdd.selectSignatura] SQLException: " + se.getMessage(), se);
			// SQL failures keep the vendor error code in DAOExeption; the IO and class-lookup
			// failures below carry only the message.
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} catch (IOException e) {
			icamLog.error("[Daogeatbsdd.selectSignatura] IOException: " + e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		} catch (ClassNotFoundException e) {
			icamLog.error("[DocumentoHelper.getDocumento] ClassNotFoundException: " + e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		} finally {

			// The result set is closed before its statement; close failures are logged and
			// swallowed, so they never replace the returned Vector or an exception already
			// propagating.
			if (result != null) {
				try {
					result.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbsdd.selectSignatura] SQLException: " + sqle.getMessage(), sqle);
				}
				result = null;
			}
			if (pstmtLlegirBlob != null) {
				try {
					pstmtLlegirBlob.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbsdd.selectSignatura] SQLException: " + sqle.getMessage(), sqle);
				}
				pstmtLlegirBlob = null;
			}
		}
	}

	/**
	 * Returns one Signatura per stored signature of the SDD_NSRE/DOC_NSRE pair, each holding that
	 * row's BLOB bytes in query order. It returns an empty Vector when the pair has no rows.
	 * Stream, SQL and cleanup handling match selectSignaturaDOC.
	 */
	public Vector selectSignatura(Atgeatbsdd atgeatbsdd_) throws DAOExeption{
		icamLog.debug("[Daogeatbsdd.selectSignatura] inici");

		Vector vecResult = new Vector();
		Signatura Resultado = null;
		_atgeatbsdd = atgeatbsdd_;
		Connection conn = ConnectionDispenserThread.getConnection();
		ResultSet result = null;
		PreparedStatement pstmtLlegirBlob = null;

		BLOB oraBlob = null;
		Object oOraBlobTmp = null;

		try {
			pstmtLlegirBlob = conn.prepareStatement(LLEGIR_BLOBS);
			pstmtLlegirBlob.setString(1, Append_SingleQuote(_atgeatbsdd.get_strSdd_nsre()));
			pstmtLlegirBlob.setString(2, Append_SingleQuote(_atgeatbsdd.get_strDoc_nsre()));
			result = pstmtLlegirBlob.executeQuery();
			
			// Each pass creates a fresh Signatura and resets oraBlob, so no row's bytes or locator
			// carry over to the next.
			while (result.next()) {
				Resultado = new Signatura();
				oraBlob = null;
				oOraBlobTmp = result.getObject("SDD_LOB");
				if (oOraBlobTmp instanceof oracle.sql.BLOB)
					oraBlob = (BLOB)result.getBlob("SDD_LOB");
				else if (oOraBlobTmp instanceof weblogic.jdbc.wrapper.Blob)
					oraBlob =
						(BLOB)((weblogic.jdbc.wrapper.Blob)result.getBlob("SDD_LOB")).unwrap(Class.forName("oracle.sql.BLOB"));

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				java.io.BufferedInputStream bis =
					new java.io.BufferedInputStream(oraBlob.getBinaryStream());
				final int read_block_size = 8192;
				byte[] buffer = new byte[read_block_size];
				int bytesRead = 0;
				try {
					while ((bytesRead = bis.read(buffer, 0, read_block_size)) != -1)
						baos.write(buffer, 0, bytesRead);
				} finally {
					bis.close();
				}

				Resultado.setRaw(baos.toByteArray());

				vecResult.addElement(Resultado);
			}

			icamLog.debug("[Daogeatbsdd.selectSignatura] fi");
			return vecResult;

		} catch (SQLException se) {
			icamLog.error("[Daogeatbsdd.selectSignatura] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} catch (IOException e) {
			icamLog.error("[Daogeatbsdd.selectSignatura] IOException: " + e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		} catch (ClassNotFoundException e) {
			icamLog.error("[DocumentoHelper.getDocumento] ClassNotFoundException: " + e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		} finally {

			if (result != null) {
				try {
					result.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbsdd.selectSignatura] SQLException: " + sqle.getMessage(), sqle);
				}
				result = null;
			}
			if (pstmtLlegirBlob != null) {
				try {
					pstmtLlegirBlob.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbsdd.selectSignatura] SQLException: " + sqle.getMessage(), sqle);
				}
				pstmtLlegirBlob = null;
			}
		}
	}	
	/**
	 * Lists metadata for every signature row of document iddoc as Atgeatbsdd beans, leaving out
	 * the BLOB and SDD_NSI. Unlike the BLOB reads, iddoc is bound as given, without
	 * Append_SingleQuote.
	 */
	public Vector selectgeatbsdd(String iddoc) throws DAOExeption {
		icamLog.debug("[Daogeatbsdd.selectgeatbsdd] inici");

		Vector vecResult = new Vector();
		Atgeatbsdd Resultado = null;
		Connection conn = ConnectionDispenserThread.getConnection();
		ResultSet result = null;
		PreparedStatement pstmtLlegirBlob = null;

		try {
			pstmtLlegirBlob = conn.prepareStatement(SELECT_SIGNATURA);
			
            pstmtLlegirBlob.setString(1, iddoc);

			result = pstmtLlegirBlob.executeQuery();
			
			while (result.next()) {
				Resultado = new Atgeatbsdd();

				Resultado.set_strDoc_nsre(result.getString("DOC_NSRE"));
				Resultado.set_strSdd_dal(result.getString("SDD_DAL"));
				Resultado.set_strSdd_dsd(result.getString("SDD_DSD"));
				Resultado.set_strSdd_nsre(result.getString("SDD_NSRE"));
				// SSD_TSD is read with getInt, so a SQL NULL in that column arrives as 0.
				Resultado.set_strSsd_tsd(result.getInt("SSD_TSD"));

				vecResult.addElement(Resultado);
			}

			icamLog.debug("[Daogeatbsdd.selectgeatbsdd] fi");
			return vecResult;

		} catch (SQLException se) {
			icamLog.error("[Daogeatbsdd.selectgeatbsdd] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {

			if (result != null) {
				try {
					result.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbsdd.selectgeatbsdd] SQLException: " + sqle.getMessage(), sqle);
				}
				result = null;
			}
			if (pstmtLlegirBlob != null) {
				try {
					pstmtLlegirBlob.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbsdd.selectgeatbsdd] SQLException: " + sqle.getMessage(), sqle);
				}
				pstmtLlegirBlob = null;
			}
		}
	}		

	/**
	 * Replaces the BLOB, SSD_TSD and SDD_DSD of the pair's highest-numbered signature with
	 * signatura_'s bytes and atgeatbsdd_'s values, leaving SDD_DAL as inserted. The steps are
	 * those of insertarSignatura without the INSERT. SQL and class-lookup failures leave as
	 * RuntimeException, and close failures in finally as IcamModelException.
	 */
	public void actualitzaSignatura(Signatura signatura_, Atgeatbsdd atgeatbsdd_) throws DAOExeption, IcamModelException {
		icamLog.debug("[Daogeatbsdd.actualitzaSignatura] inici");

		PreparedStatement pstmtEditar = null;
		PreparedStatement pstmtBloquejar = null;
		PreparedStatement pstmtNetejarBlob = null;
		PreparedStatement pstmtLlegirBlob = null;
		ResultSet rs = null;
		BLOB oraBlobTmp;
		Object oOraBlobTmp;

		try
		{
			// The signature updated is the pair's last one: insertarSignatura numbers them 1, 2, ...
			// as it inserts, so the last SDD_NSI is the pair's row count.
			int numSig = getNumSignatura(atgeatbsdd_) - 1;

			Connection conn = ConnectionDispenserThread.getConnection();

			// primer bloquejar la SIGNATURA
			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_SIGNATURA);
			pstmtBloquejar.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmtBloquejar.setString(2, atgeatbsdd_.get_strDoc_nsre());
			// With three stored signatures, getNumSignatura returns 4, so SDD_NSI 3 is bound here
			// and in each later statement.
			pstmtBloquejar.setInt(3, numSig);
			pstmtBloquejar.executeQuery();

			// Netejar el camp dins la BD
			pstmtNetejarBlob = conn.prepareStatement(NETEJAR_BLOB);
			pstmtNetejarBlob.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmtNetejarBlob.setString(2, atgeatbsdd_.get_strDoc_nsre());
			pstmtNetejarBlob.setInt(3, numSig);
			// Emptying the BLOB before the locator is re-read means the bytes written below become
			// the whole content, even when the old signature was longer.
			pstmtNetejarBlob.executeUpdate();

			// Llegir el BLOB dins la BD
			pstmtLlegirBlob = conn.prepareStatement(LLEGIR_BLOB);
			pstmtLlegirBlob.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmtLlegirBlob.setString(2, atgeatbsdd_.get_strDoc_nsre());
			pstmtLlegirBlob.setInt(3, numSig);
			rs = pstmtLlegirBlob.executeQuery();
			rs.next();
			oraBlobTmp = null;
			// Column 1 is SDD_LOB, the only column LLEGIR_BLOB selects.
			oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof oracle.sql.BLOB)
				oraBlobTmp = (BLOB)rs.getBlob(1);
			else if (oOraBlobTmp instanceof weblogic.jdbc.wrapper.Blob)
				oraBlobTmp =
					(BLOB)((weblogic.jdbc.wrapper.Blob)rs.getBlob(1)).unwrap(
						Class.forName("oracle.sql.BLOB"));

			// Locate the specified BLOB column.
			pstmtEditar = conn.prepareStatement(EDITAR_SIGNATURA);
			// BLOB positions start at 1, so this writes the whole signature from the first byte
			// into the emptied locator; the UPDATE then binds that same locator back to its row.
			oraBlobTmp.putBytes(1, signatura_.getRaw());
			pstmtEditar.setBlob(1, oraBlobTmp);
			
			pstmtEditar.setInt(2, atgeatbsdd_.get_strSsd_tsd());
			pstmtEditar.setString(3, atgeatbsdd_.get_strSdd_dsd());

			// Save the BLOB object to the table.
			pstmtEditar.setString(4, atgeatbsdd_.get_strSdd_nsre());
			pstmtEditar.setString(5, atgeatbsdd_.get_strDoc_nsre());
			pstmtEditar.setInt(6, numSig);
			pstmtEditar.executeUpdate();
		}
		catch (SQLException ex)
		{
			icamLog.debug("[Daogeatbsdd.actualitzaSignatura] SQLException: " +
					ex.getMessage(),
				ex);
			throw new RuntimeException(ex.getMessage(), ex);
		}
		catch (ClassNotFoundException e)
		{
			icamLog.error("[DocumentoHelper.getDocumento] ClassNotFoundException: " +
				e.getMessage(),
				e);
			throw new RuntimeException(e.getMessage(), e);
		}
		finally
		{
			// Closes run in the order result set, edit, lock, clear, read; each failure is
			// rethrown as IcamModelException, and an exception thrown from finally takes the place
			// of any exception already propagating.
			try
			{
				if (rs != null)
					rs.close();
			}
			catch (SQLException sq)
			{
				icamLog.debug("[Daogeatbsdd.actualitzaSignatura] SQLException: " + sq.getMessage(),
					sq);
				throw new IcamModelException(sq.getMessage());
			}

			try
			{
				if (pstmtEditar != null)
					pstmtEditar.close();
			}
			catch (SQLException sq)
			{
				icamLog.debug("[Daogeatbsdd.actualitzaSignatura] SQLException: " + sq.getMessage(),
					sq);
				throw new IcamModelException(sq.getMessage());
			}

			try
			{
				if (pstmtBloquejar != null)
					pstmtBloquejar.close();
			}
			catch (SQLException sq)
			{
				icamLog.debug("[Daogeatbsdd.actualitzaSignatura] SQLException: " + sq.getMessage(),
					sq);
				throw new IcamModelException(sq.getMessage());
			}

			try
			{
				if (pstmtNetejarBlob != null)
					pstmtNetejarBlob.close();
			}
			catch (SQLException sq)
			{
				icamLog.debug("[Daogeatbsdd.actualitzaSignatura] SQLException: " + sq.getMessage(),
					sq);
				throw new IcamModelException(sq.getMessage());
			}

			try
			{
				if (pstmtLlegirBlob != null)
					pstmtLlegirBlob.close();
			}
			catch (SQLException sq)
			{
				icamLog.debug("[Daogeatbsdd.actualitzaSignatura] SQLException: " + sq.getMessage(),
					sq);
				throw new IcamModelException(sq.getMessage());
			}
		}
	}

	/**
	 * Adds a new signature for the pair under the next sequence number and fills its BLOB with
	 * signatura's bytes. For a pair with two rows, getNumSignatura returns 3 and the new row gets
	 * SDD_NSI 3. Every SQL and class-lookup failure surfaces as IcamModelException.
	 */
	public void insertarSignatura(Signatura signatura, Atgeatbsdd atgeatbsdd_)
		throws IcamModelException {
		icamLog.debug("[Daogeatbsdd.insertarSignatura] inici");

		PreparedStatement pstmt = null;

		PreparedStatement pstmtEditar = null;
		PreparedStatement pstmtBloquejar = null;
		PreparedStatement pstmtNetejarBlob = null;
		PreparedStatement pstmtLlegirBlob = null;
		ResultSet rs = null;
		BLOB oraBlobTmp;
		Object oOraBlobTmp;

		try {
			// Counted before the INSERT, so the new row is not yet included and the value is the
			// next free number.
			int numSig = getNumSignatura(atgeatbsdd_);

			Connection conn = ConnectionDispenserThread.getConnection();
			pstmt = conn.prepareStatement(INSERTAR_SIGNATURA);
			pstmt.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmt.setString(2, atgeatbsdd_.get_strDoc_nsre());
			pstmt.setString(3, atgeatbsdd_.get_strSdd_dsd());
			// The SDD_LOB slot is EMPTY_BLOB() in the SQL text, so placeholder 3 is SDD_DSD and 4
			// is SDD_DAL, both strings in DD/MM/RRRR HH24:MI:SS form.
			pstmt.setString(4, atgeatbsdd_.get_strSdd_dal());
			pstmt.setInt(5, atgeatbsdd_.get_strSsd_tsd());
			pstmt.setInt(6, numSig);

			// The row must exist with an empty BLOB before a locator for it can be selected and
			// written to.
			pstmt.executeUpdate();


			pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_SIGNATURA);
			pstmtBloquejar.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmtBloquejar.setString(2, atgeatbsdd_.get_strDoc_nsre());
			pstmtBloquejar.setInt(3, numSig);
			pstmtBloquejar.executeQuery();

			// Netejar el camp dins la BD
			pstmtNetejarBlob = conn.prepareStatement(NETEJAR_BLOB);
			pstmtNetejarBlob.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmtNetejarBlob.setString(2, atgeatbsdd_.get_strDoc_nsre());
			pstmtNetejarBlob.setInt(3, numSig);
			pstmtNetejarBlob.executeUpdate();

			// Llegir el BLOB dins la BD
			pstmtLlegirBlob = conn.prepareStatement(LLEGIR_BLOB);
			pstmtLlegirBlob.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmtLlegirBlob.setString(2, atgeatbsdd_.get_strDoc_nsre());
			pstmtLlegirBlob.setInt(3, numSig);
			rs = pstmtLlegirBlob.executeQuery();
			rs.next();
			oraBlobTmp = null;
			oOraBlobTmp = rs.getObject(1);
			if (oOraBlobTmp instanceof oracle.sql.BLOB)
				oraBlobTmp = (BLOB)rs.getBlob(1);
			else if (oOraBlobTmp instanceof weblogic.jdbc.wrapper.Blob)
				oraBlobTmp =
					(BLOB)((weblogic.jdbc.wrapper.Blob)rs.getBlob(1)).unwrap(
						Class.forName("oracle.sql.BLOB"));

			// Locate the specified BLOB column.
			pstmtEditar = conn.prepareStatement(EDITAR_SIGNATURA);
			oraBlobTmp.putBytes(1, signatura.getRaw());
			pstmtEditar.setBlob(1, oraBlobTmp);
			
			pstmtEditar.setInt(2, atgeatbsdd_.get_strSsd_tsd());
			pstmtEditar.setString(3, atgeatbsdd_.get_strSdd_dsd());

			// Save the BLOB object to the table.
			pstmtEditar.setString(4, atgeatbsdd_.get_strSdd_nsre());
			pstmtEditar.setString(5, atgeatbsdd_.get_strDoc_nsre());
			pstmtEditar.setInt(6, numSig);
			pstmtEditar.executeUpdate();

			icamLog.debug("[Daogeatbsdd.insertarSignatura] fi");
		} catch (SQLException ex) {
			icamLog.debug("[Daogeatbsdd.insertarSignatura] SQLException: " + ex.getMessage(), ex);
			throw new IcamModelException(ex.getMessage());

        } catch (ClassNotFoundException e) {
			icamLog.error("[DocumentoHelper.getDocumento] ClassNotFoundException: " + e.getMessage(), e);
			throw new IcamModelException(e.getMessage());
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException sq) {
				icamLog.debug("[Daogeatbsdd.insertarSignatura] SQLException cerrando ResultSet: " + sq.getMessage(), sq);
			}
			// tancar logs and swallows close failures; only a failure closing the insert statement
			// is rethrown.
			tancar(pstmtBloquejar);
			tancar(pstmtNetejarBlob);
			tancar(pstmtLlegirBlob);
			tancar(pstmtEditar);
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sq) {
				icamLog.debug("[Daogeatbsdd.insertarSignatura] SQLException cerrando PreparedStatement: " + sq.getMessage(), sq);
				throw new IcamModelException(sq.getMessage());
			}
		}
	}
	
	
	/**
	 * Closes stmt when it is non-null and only logs a SQLException from close, so callers can
	 * release several statements in a row.
	 */
	private void tancar(PreparedStatement stmt) {
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException sq) {
			icamLog.debug("[Daogeatbsdd.tancar] SQLException cerrando PreparedStatement: " + sq.getMessage(), sq);
		}
	}

	/**
	 * Deletes every signature of the SDD_NSRE/DOC_NSRE pair; when no row matches, nothing is
	 * deleted and no error is raised. Afterwards, getNumSignatura yields 1 again for that pair.
	 */
	public void deleteGeatbsdd(Atgeatbsdd atgeatbsdd_) throws IcamModelException {
		
			icamLog.debug("[Daogeatbsdd.deleteGeatbsdd] inici");

		PreparedStatement pstmt = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			pstmt = conn.prepareStatement(BORRAR_SIGNATURA);
			pstmt.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmt.setString(2, atgeatbsdd_.get_strDoc_nsre());
			pstmt.execute();
		} catch (SQLException sql) {
			icamLog.debug("[Daogeatbsdd.deleteGeatbsdd] SQLException: " + sql.getMessage(), sql);
			throw new IcamModelException(sql.getMessage());
		} finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sq) {
				icamLog.debug("[Daogeatbsdd.deleteGeatbsdd] SQLException cerrando PreparedStatement: " + sq.getMessage(), sq);
				throw new IcamModelException(sq.getMessage());
			}
		}
		icamLog.debug("[Daogeatbsdd.deleteGeatbsdd] fi");
	}
	
	/**
	 * Returns the pair's row count plus one, the SDD_NSI the next insert will use: 1 for an empty
	 * pair, 4 when three rows exist. COUNT with no GROUP BY yields exactly one row, so the single
	 * rs.next() always lands on the value.
	 */
	public int getNumSignatura(Atgeatbsdd atgeatbsdd_) throws IcamModelException {
		
		
			icamLog.debug("[Daogeatbsdd.getNumSignatura] inici");

		PreparedStatement pstmt = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			pstmt = conn.prepareStatement("(SELECT COUNT(1) + 1 C FROM GEATBSDD WHERE SDD_NSRE=? AND DOC_NSRE=?)");
			pstmt.setString(1, atgeatbsdd_.get_strSdd_nsre());
			pstmt.setString(2, atgeatbsdd_.get_strDoc_nsre());
			ResultSet rs = pstmt.executeQuery();
			rs.next();
			return rs.getInt(1);
		} catch (SQLException sql) {
			icamLog.debug("[Daogeatbsdd.getNumSignatura] SQLException: " + sql.getMessage(), sql);
			throw new IcamModelException(sql.getMessage());
		} finally {
			try {
				if (pstmt != null) {
					pstmt.close();
				}
			} catch (SQLException sq) {
				icamLog.debug("[Daogeatbsdd.getNumSignatura] SQLException cerrando PreparedStatement: " + sq.getMessage(), sq);
				throw new IcamModelException(sq.getMessage());
			}
		}
	}	
	
}
