/*
 * Registers and looks up requesting entities. cargar builds an EntitatPeticionariaVo from a type
 * code and an identifier and checks the identifier with EntitatPeticionaria.validarEntitat for
 * that type. It then inserts the record only when recuperaCodigoEntitat finds no existing code,
 * and returns either the existing code or the new one. Most other methods create a fresh
 * EntitatPeticionaria and delegate to it. recuperaDescripcionEntitat chooses which type-specific
 * identifier to look up, and the two AEP methods query STRTBAEP directly on a connection from
 * ConnectionDispenserThread.
 */
package es.caltelix.icam.gpv.gestioEntitatPeticionaria.negoci;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.negocios.IcamBaseMgr;
import es.caltelix.icam.gpv.gestioEntitatPeticionaria.comuns.vo.EntitatPeticionariaVo;
import es.caltelix.icam.gpv.gestioEntitatPeticionaria.modelo.EntitatPeticionaria;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class EntitatPeticionariaMgr extends IcamBaseMgr implements IcamDbManagerInterface {

	/**
	 * The logger is registered under the EntitatPeticionaria class, not this manager, so these
	 * messages appear under that category.
	 */
	public transient IcamLogger icamLog = IcamLogger.getInstance(EntitatPeticionaria.class);

	/**
	 * codiPeticionari must be non-null, because equalsIgnoreCase is called on it before any other
	 * check.
	 */
	public String cargar(String codiPeticionari, String usuarioAlta, String codiEntitatPeticionari,
			String descEntitatPeticionari) throws IcamModelException {

		icamLog.debug("[EntitatPeticionariaMgr.cargar] inici");
		String codigoEntitatPeticionaria = null;

		EntitatPeticionariaVo registroVo = new EntitatPeticionariaVo();
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();

		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		registroVo.setCodiPeticionari(codiPeticionari);
		registroVo.setDescEntitatPeticionaria(descEntitatPeticionari);
		registroVo.setDataAlta(sdf.format(now));
		registroVo.setUsuariAlta(usuarioAlta);

		// Each known type code sends the identifier to its own field after validarEntitat accepts
		// it for that kind. A rejected identifier throws before any lookup or insert happens.
		if (codiPeticionari.equalsIgnoreCase("1")) {
			if (entitatPeticionaria.validarEntitat(codiEntitatPeticionari, "mutua")) {
				registroVo.setCodiMutua(codiEntitatPeticionari);
			} else {
				throw new IcamModelException("Error al carregar nova entitat peticionaria");
			}
		} else if (codiPeticionari.equalsIgnoreCase("2")) {
			if (entitatPeticionaria.validarEntitat(codiEntitatPeticionari, "empresa")) {
				registroVo.setNumeroSeqEmpresa(codiEntitatPeticionari);
			}

			else {
				throw new IcamModelException("Error al carregar nova entitat peticionaria");
			}
		} else if (codiPeticionari.equalsIgnoreCase("3")) {
			if (entitatPeticionaria.validarEntitat(codiEntitatPeticionari, "ciutada")) {
				registroVo.setCodiCiutadano(codiEntitatPeticionari);
			} else {
				throw new IcamModelException("Error al carregar nova entitat peticionaria");
			}
		} else if (codiPeticionari.equalsIgnoreCase("4")) {
			if (entitatPeticionaria.validarEntitat(codiEntitatPeticionari, "collegiat")) {
				// Format esperat: collegi-provincia-collegiat-digit de control
				String[] codigosCollegiat = codiEntitatPeticionari.split("-");
				// An identifier that validates but does not split into exactly four parts leaves
				// all four fields null and processing carries on. For example, "08-08-1234-5"
				// gives collegi 08, provincia 08, collegiat 1234 and control digit 5.
				if (codigosCollegiat.length == 4) {
					registroVo.setCodiCollegi(codigosCollegiat[0]);
					registroVo.setCodiProvincia(codigosCollegiat[1]);
					registroVo.setCodiCollegiat(codigosCollegiat[2]);
					registroVo.setDigitoControlCol(codigosCollegiat[3]);
				}
			} else {
				throw new IcamModelException("Error al carregar nova entitat peticionaria");
			}

		} else {
			// Any other code is validated as "altres" and is also copied into tipoOrganizacio.
			if (entitatPeticionaria.validarEntitat(codiEntitatPeticionari, "altres")) {
				registroVo.setCodiOrganizacio(codiEntitatPeticionari);
				registroVo.setTipoOrganizacio(codiPeticionari);
			} else {
				throw new IcamModelException("Error al carregar nova entitat peticionaria");
			}

		}

		try {

			// A null or empty code means no matching entity exists yet, so the record is inserted
			// and the new code is returned. Otherwise the existing code is returned unchanged.
			codigoEntitatPeticionaria = recuperaCodigoEntitat(registroVo);
			if (codigoEntitatPeticionaria == null || codigoEntitatPeticionaria.equals("")) {
				icamLog.debug("[EntitatPeticionariaMgr.cargar] registroVo.getCodiPeticionari() "
						+ registroVo.getCodiPeticionari());
				icamLog.debug("[EntitatPeticionariaMgr.cargar] codiPeticionari " + codiPeticionari);
				// Only types other than "1", "2", "3" and "4" get their code and name replaced from
				// STRTBAEP. An unknown code throws, so nothing is inserted.
				if (!"1".equals(registroVo.getCodiPeticionari()) && !"2".equals(registroVo.getCodiPeticionari())
						&& !"3".equals(registroVo.getCodiPeticionari())
						&& !"4".equals(registroVo.getCodiPeticionari())) {
					// Both lookups use the raw identifier as passed in. A missing description does
					// not throw; it leaves an empty string in the record.
					registroVo.setCodiOrganizacio(recuperarCodiEntitatPeticionariAEP(codiEntitatPeticionari));
					registroVo.setDescEntitatPeticionaria(recuperarDescEntitatPeticionariAEP(codiEntitatPeticionari));
				}
				codigoEntitatPeticionaria = inserir(registroVo);
			}
		} catch (IcamModelException e) {
			// Only lookup and insert errors pass through this catch; validation errors thrown
			// above propagate without this log line.
			icamLog.error("[EntitatPeticionariaMgr.cargar] Error IcamModelException " + e.getMessage(), e);
			throw e;
		}

		icamLog.debug("[EntitatPeticionariaMgr.cargar] fi");
		return codigoEntitatPeticionaria;
	}

	public String inserir(EntitatPeticionariaVo registroVo) throws IcamModelException {
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();
		// The string returned here is what cargar hands back as the new entity code.
		return entitatPeticionaria.inserir(registroVo);
	}

	/**
	 * 
	 * @return Si hay, pero hay que tener cuidado para diferenciar el tipo.
	 */
	public String recuperaCodigoEntitat(EntitatPeticionariaVo registroVo) throws IcamModelException {
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();
		// cargar treats a null or empty return as "not found".
		return entitatPeticionaria.recuperaCodigoEntitat(registroVo);
	}

	public EntitatPeticionariaVo recuperaEntitatPorCodigo(String codigo) throws IcamModelException {
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();
		return entitatPeticionaria.recuperaEntitatPorCodigo(codigo);
	}

	public EntitatPeticionariaVo recuperaEntitatPorExpediente(String expediente) throws IcamModelException {
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();
		return entitatPeticionaria.recuperaEntitatPorExpediente(expediente);
	}

	public String recuperaDescripcionEntitat(EntitatPeticionariaVo registroVo) throws IcamModelException {
		icamLog.debug("[EntitatPeticionariaMgr.recuperaDescripcionEntitat] inici");
		String result = null;

		try {
			Connection conn = ConnectionDispenserThread.getConnection();

			// The connection taken above is handed to the two-argument overload, which does the
			// type dispatch.
			result = recuperaDescripcionEntitat(registroVo, conn);
		} catch (IcamModelException me) {
			icamLog.error("[EntitatPeticionariaMgr.recuperaDescricioEntitat] Error IcamMOdelException:"
					+ me.getMessage(), me);
			throw me;
		}

		icamLog.debug("[EntitatPeticionariaMgr.recuperaDescripcionEntitat] fi");
		return result;
	}

	public String recuperaDescripcionEntitat(EntitatPeticionariaVo registroVo, Connection conn)
			throws IcamModelException {
		icamLog.debug("[EntitatPeticionariaMgr.recuperaDescripcionEntitat] inici");
		String result = null;
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();

		// This follows cargar's dispatch: the type code picks which identifier field and kind
		// string go to getDescEntitat. A null type falls through to the final branch.
		if (registroVo.getCodiPeticionari() != null && registroVo.getCodiPeticionari().equals("1")) {
			result = entitatPeticionaria.getDescEntitat(registroVo.getCodiMutua(), "mutua", conn);
		} else if (registroVo.getCodiPeticionari() != null && registroVo.getCodiPeticionari().equals("2")) {
			result = entitatPeticionaria.getDescEntitat(registroVo.getNumeroSeqEmpresa(), "empresa", conn);
		} else if (registroVo.getCodiPeticionari() != null && registroVo.getCodiPeticionari().equals("3")) {
			result = entitatPeticionaria.getDescEntitat(registroVo.getCodiCiutadano(), "ciutada", conn);
		} else if (registroVo.getCodiPeticionari() != null && registroVo.getCodiPeticionari().equals("4")) {
			// This rebuilds the dash-joined form that cargar split, so parts 08, 08, 1234 and 5
			// give "08-08-1234-5". An unset part appears as the text "null" in the string.
			result = entitatPeticionaria.getDescEntitat(registroVo.getCodiCollegi() + "-"
					+ registroVo.getCodiProvincia() + "-" + registroVo.getCodiCollegiat() + "-"
					+ registroVo.getDigitoControlCol(), "collegiat", conn);
		} else {
			result = entitatPeticionaria.getDescEntitat(registroVo.getCodiOrganizacio(), "otro", conn);
		}
		icamLog.debug("[EntitatPeticionariaMgr.recuperaDescripcionEntitat] fi");

		return result;
	}

	public String recuperarDadesPeticionari(String codiPeticionari) throws IcamModelException {
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();
		return entitatPeticionaria.recuperarDadesPeticionari(codiPeticionari);
	}

	public String recuperarDescEntitatPeticionaria(String codiEntitatPeticionaria, String codiPeticionari)
			throws IcamModelException {
		EntitatPeticionaria entitatPeticionaria = new EntitatPeticionaria();
		return entitatPeticionaria.recuperarDescEntitatPeticionaria(codiEntitatPeticionaria,
				codiPeticionari);
	}

	public Connection getConnection(Connection connection) throws IcamModelException {
		return null;
	}

	public void closeConnection(Connection con) throws IcamModelException {
	}

	public String recuperarCodiEntitatPeticionariAEP(String codi) throws IcamModelException {

		icamLog.debug("[EntitatPeticionariaMgr.recuperarCodiEntitatPeticionariAEP] inici");
		String result = new String();
		List alist;
		Hashtable aefHash;
		Hashtable paramEntrada = new Hashtable();
		String strQuery = new String();

		// The connection is obtained before the try, so a failure while getting it is not
		// converted by the catches below.
		Connection conn = ConnectionDispenserThread.getConnection();

		try {
			// The match ignores case, and AEP_COR is returned as the row stores it, so input "abc"
			// can come back as "ABC". The identifier is bound as parameter "1" through
			// CridaSelect.
			strQuery = "SELECT AEP_COR FROM STRTBAEP WHERE UPPER(AEP_COR) = UPPER(?)";
			paramEntrada.put("1", codi);

			alist = CridaSelect.executar(conn, strQuery, paramEntrada);
			if (!alist.isEmpty()) {

				// Only the first row is read when several rows match.
				aefHash = (Hashtable) alist.get(0);
				result = aefHash.get("AEP_COR").toString();

			} else {
				// The general catch below turns this into an IcamModelException with code "0000",
				// which makes cargar stop before inserting.
				throw new Exception("Entitat peticionaria no trobada");
			}
		} catch (SQLException se) {
			icamLog.error("[EntitatPeticionariaMgr.recuperarCodiEntitatPeticionariAEP] Error SQLException"
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// The not-found case and any other non-SQL exception are wrapped with code "0000"; SQL
			// errors keep the driver's error code.
			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[EntitatPeticionariaMgr.recuperarCodiEntitatPeticionariAEP] fin");
		return result;
	}

	public String recuperarDescEntitatPeticionariAEP(String codi) throws IcamModelException {
		icamLog.debug("[EntitatPeticionariaMgr.recuperarDescEntitatPeticionariAEP] inici");
		String result = new String();
		List alist;
		Hashtable aefHash;
		Hashtable paramEntrada = new Hashtable();
		String strQuery = new String();

		Connection conn = ConnectionDispenserThread.getConnection();

		try {
			strQuery = "SELECT AEP_NOR FROM STRTBAEP WHERE UPPER(AEP_COR) = UPPER(?)";
			paramEntrada.put("1", codi);

			alist = CridaSelect.executar(conn, strQuery, paramEntrada);
			// Finding no row is not an error here; the empty string set at the start is returned.
			if (!alist.isEmpty()) {

				aefHash = (Hashtable) alist.get(0);
				result = aefHash.get("AEP_NOR").toString();

			}
		} catch (SQLException se) {
			icamLog.error("[EntitatPeticionariaMgr.recuperarDescEntitatPeticionariAEP] Error SQLException"
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[EntitatPeticionariaMgr.recuperarDescEntitatPeticionariAEP] fin");
		return result;
	}
}
