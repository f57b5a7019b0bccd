/*
 * Static helpers for comunicat records. isAplicaNouDecret decides from an Atsictbcei and a decree
 * start date held in the database whether the newer decree applies. It picks either an existing
 * episode's start date or the comunicat date for the comparison. insertComunicatsConfirmacioCTO
 * packs an Atsictbcto into Oracle object types, calls the stored procedure
 * INSERIR_COMUNICATS_CONF_CTO through CridaServeis and returns that call's result map. Neither
 * method closes the connection it is given.
 */
package Commons.utilities;

import Commons.DDBB.Tools.MetaTaulas;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;

import iit.ComunicatIT;
import iit.Episodis;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.log4j.Logger;

import sic.FechaUtils;
import sic.Utils;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbcto;
import sic.garteria.at.Atsictbeit;

public class ComunicatsFunctions {
    /**
     * Day/month/year pattern used for every date parsed or logged in this class.
     */
    private static final String FORMAT_DATA_DDMMYYYY = "dd/MM/yyyy";

    public static Logger icamLog = Logger.getLogger(ComunicatsFunctions.class);

    /**
     * Metodo para controlar si aplica nuevo decreto
     * 
     * @param conn
     * @param episodi
     * @return
     * @throws Exception
     */
    public static boolean isAplicaNouDecret(Connection conn, Atsictbcei episodi) throws Exception {
	// Starts as true and is cleared in two cases: getStroeit_toeit equals "1", or the chosen start
	// date falls strictly before the decree date. A start date on the decree's own day keeps true;
	// one day earlier gives false.
	boolean aplicaNouDecret = true;
	Date dataInici = null;

	// Controlar que sea total o parcial.
	if (!"1".equals(episodi.getStroeit_toeit())) {

	    // Controlar que la fecha inicio sea superior a la del nuevo
	    // decreto.
	    String dataDec = MetaTaulas.getDiaIniciDecret(conn, "inici");
	    // The decree start date is read under the key "inici" and parsed with the same pattern as
	    // the start dates it is compared against.
	    Date dataDecret = FechaUtils.getDate(dataDec, FORMAT_DATA_DDMMYYYY);
	    String codiEpisodi = ComunicatIT.cambiar_null(episodi.getStreit_nsre());

	    icamLog.debug("[ComunicatsFunctions.isAplicaNouDecret] Data Decret ->  " + dataDec);
	    icamLog.debug("[ComunicatsFunctions.isAplicaNouDecret] Codi episodi " + codiEpisodi);

	    // A non-empty episode code marks a change to an existing episode, so its recorded start
	    // date is loaded through Episodis.cercar and used.
	    if (codiEpisodi != null && !"".equals(codiEpisodi)) { // Es
		// una
		// MODIFICACION
		Atsictbeit eit = new Atsictbeit();
		eit.setStreit_nsre(codiEpisodi);
		Episodis episodiLocal = new Episodis(eit);
		episodiLocal.cercar();

		// Tenemos el episodio del comunicado. Cogemos la fecha
		// de inicio
		String dataIniciEpisodi = episodiLocal.getAt().getStreit_dba();
		dataInici = FechaUtils.getDate(dataIniciEpisodi, FORMAT_DATA_DDMMYYYY);
	    } else { // Es un ALTA cogemos como fecha inicio la fecha del
		// comunicado
		icamLog.debug("[ComunicatsFunctions.isAplicaNouDecret] Avui " + FechaUtils.getNow(FORMAT_DATA_DDMMYYYY));
		// A new registration has no episode yet, so the comunicat date is taken as the start date.
		dataInici = FechaUtils.getDate(episodi.getStrcei_dcomu(), FORMAT_DATA_DDMMYYYY);
	    }

	    if (dataInici.before(dataDecret)) {
		aplicaNouDecret = false;
	    }
	} else {
	    aplicaNouDecret = false;
	}
	return aplicaNouDecret;
    }

    /**
     * 
     * @param conn
     * @param atsictbcto
     * @param aplicaNouDecret
     * @throws IcamModelException
     */
    public static HashMap insertComunicatsConfirmacioCTO(Connection conn, Atsictbcto atsictbcto, boolean aplicaNouDecret, String numComunicat, String numEpisodi) throws IcamModelException {

	HashMap res = new HashMap();

	try {

	    // Descriptors are resolved by type name on this connection, so T_DADES_CTO and
	    // T_RETORN_ERROR must exist and be visible to that connection's user.
	    StructDescriptor structDadesCTO = StructDescriptor.createDescriptor("T_DADES_CTO", conn);
	    StructDescriptor structRetornError = StructDescriptor.createDescriptor("T_RETORN_ERROR", conn);

	    // Arrays are sized from each type's attribute count and filled by position, so the order
	    // below must match the attribute order of T_DADES_CTO. The 23 values written overflow a
	    // shorter type with ArrayIndexOutOfBoundsException, which surfaces as IcamModelException;
	    // a longer type keeps trailing nulls.
	    Object[] arrayDadesCTO = new Object[structDadesCTO.getLength()];
	    Object[] arrayRetornError = new Object[structRetornError.getLength()];

	    int indice = 0;

	    arrayDadesCTO[indice++] = atsictbcto.get_eit_nsre(); // nse
								 // entrada
	    arrayDadesCTO[indice++] = atsictbcto.get_cei_nsre(); // nse comunicat
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_tdi(); // tipo documento identidad
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_cdi(); // tipo codigo identidad
	    arrayDadesCTO[indice++] = atsictbcto.get_gno1_gol();// apellido1
	    arrayDadesCTO[indice++] = atsictbcto.get_gno2_gol();// apellido2
	    arrayDadesCTO[indice++] = atsictbcto.get_gno3_gol();// apellido3
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_col(); // codigo de sector
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_ndo(); // nse atención
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_dpv(); // datavisita
	    arrayDadesCTO[indice++] = "PEA"; // tipo_comunicado
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_cat(); // categoria
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_res(); // resultado
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_tac(); // tipo de actividad
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_tas(); // tipo de activiad secundario
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_idc(); // id crc
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_dfp(); // fecha permiso laboral
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_pcl(); // permiso concedido
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_cmp(); // codigo mp
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_jit(); // justificado
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_idcom(); // numComunicat
	    // The slot between the comunicat number and the comunicat type is always sent as null.
	    arrayDadesCTO[indice++] = null;
	    arrayDadesCTO[indice++] = atsictbcto.get_cto_tpr(); // tipus_comuicat

	    indice = 0;
	    // All five error attributes go in as null; the procedure fills this struct and it is read
	    // back as an output.
	    arrayRetornError[indice++] = null; // nse
	    arrayRetornError[indice++] = null; // nserror
	    arrayRetornError[indice++] = null; // descerror
	    arrayRetornError[indice++] = null; // nseaccio
	    arrayRetornError[indice++] = null; // descaccio

	    HashMap hashEntrada = new HashMap();
	    HashMap hashSortida = new HashMap();

	    // Keys "1" and "2" line up with the two placeholders in the call text; only "2" is also
	    // named in the output map, with the type label it is read back as.
	    hashEntrada.put("1", new STRUCT(structDadesCTO, conn, arrayDadesCTO));
	    hashEntrada.put("2", new STRUCT(structRetornError, conn, arrayRetornError));
	    hashSortida.put("2", "STRUCT_T_RETORN_ERROR");

	    CridaServeis cridaServeis = new CridaServeis("INSERIR_COMUNICATS_CONF_CTO(?,?)", hashEntrada, hashSortida, "P");

	    res = cridaServeis.executaCrida(conn);

	    return res;

	} catch (SQLException sqe) {
	    // Both catch blocks log the full stack trace and rethrow IcamModelException carrying only
	    // the message, so the original exception is not chained.
	    icamLog.error("[ComunicatsFunctions.insertComunicatsConfirmacioCTO] " + Utils.getStackTrace(sqe));
	    throw new IcamModelException("Error al inserir comunicat : " + sqe.getMessage());
	} catch (Exception ex) {
	    icamLog.error("[ComunicatsFunctions.insertComunicatsConfirmacioCTO] " + Utils.getStackTrace(ex));
	    throw new IcamModelException("Error al inserir comunicat : " + ex.getMessage());
	}
    }
}
