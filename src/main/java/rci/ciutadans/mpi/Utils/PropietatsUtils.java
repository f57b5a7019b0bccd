/*
 * Loads configuration code/value pairs from a database table into a java.util.Properties and
 * caches them in a static field. obtenirPropietatsdeBD builds a parameterised select with one
 * placeholder per group key, runs it on a pooled connection through CridaSelect and copies each
 * row into the Properties. obtenirPropietatsCarregades loads the groups CLIMPI and CLISNS into the
 * cache. The string constants are the property codes that other classes, such as the FHIR client
 * and bundle builder, look up in that cache.
 */
package rci.ciutadans.mpi.Utils;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class PropietatsUtils {
	public static Logger icamLog = Logger.getLogger(PropietatsUtils.class);
	
	public static final String CODI_URL_CLIENT = "urlCliMPI";
		
	// Kafka
	public static final String CODI_K_KEY = "key.deserializer";
	public static final String CODI_K_VALUE = "value.deserializer";
	public static final String CODI_K_INTERVAL = "max.poll.interval.ms";
	public static final String CODI_K_AUTOCOMMIT = "enable.auto.commit";
	public static final String CODI_K_AUTO_OFFSET = "auto.offset.reset";
	public static final String CODI_K_GROUP_ID = "group.id";
	public static final String CODI_K_TOPIC_NAME = "kafka.topic.name";
	public static final String CODI_K_TOPIC_NAME_EVENTS = "kafka.topic.name.events";
	public static final String CODI_K_TOPIC_NAME_ACK = "kafka.topic.name.ack";
	public static final String CODIK_TOPIC_PARTITION_ = "kafka.topic.partitions";
	public static final String CODI_K_REPLICATION = "kafka.topic.replication.factor";
	public static final String CODI_K_SERVER = "bootstrap.servers";
	public static final String CODI_K_SCHEMA_SERVER = "schema.registry.url";
	public static final String CODI_K_SCHEMA_AUTH_SOURCE = "basic.auth.credentials.source";
	public static final String CODI_K_SCHEMA_AUTH_INFO = "basic.auth.user.info";
	public static final String CODI_K_POLL_INTERVAL_SECONDS = "poll.interval.seconds";
	
	//FHIR 
	public static final String CODI_F_CODING_SYSTEM = "coding.system"; 
	public static final String CODI_F_SOURCE = "Source";
	public static final String CODI_F_MPI_VERSION = "MPIVersion";
	public static final String CODI_F_SERVER = "fhir.server";
	
	//Token
	public static final String CODI_TOKEN_ID = "token.id";
	public static final String CODI_TOKEN_SECRET = "token.secret";
	public static final String CODI_TOKEN_GRANT = "token.grant";
	public static final String CODI_TOKEN_SERVER = "token.server";
	
	//SNS
	public static final String CODI_SNS_USER = "sns.user";
	public static final String CODI_SNS_PSW = "sns.psw";
	public static final String CODI_SNS_SERVER = "url.sns";
	public static final String CODI_SNS_PROXY = "sns.proxy";

	
	private static Properties props;

	/**
	 * Loads only on the first call and then returns the cached object. If the first load fails,
	 * the cache stays null and null is returned.
	 */
	public static Properties obtenirPropietatsCarregades(){
		return obtenirPropietatsCarregades(false);
	}
	
	public static Properties obtenirPropietatsdeBD(String[] claus) throws Exception {
		icamLog.debug("[PropietatsUtils.obtenirPropietatsdeBD] INICI");

		Connection conn = null;
		StringBuffer strSql = new StringBuffer();
		
		// The IN list starts with a fixed literal, so the SQL stays valid even when claus is
		// empty. With {"CLIMPI","CLISNS"} the statement ends "in ('9res9',?,?)".
		strSql.append("select vtm_cvt,vtm_con from sictbvtm where mtt_cmtt in ('9res9'");
		Hashtable<String, String> paramEntrada = new Hashtable<String, String>();

		int i = 1;
		for (String clau : claus)
		{
			strSql.append(",?");
			// Parameters are keyed by their 1-based position as a string ("1", "2", ...), in the
			// same order as the placeholders appended above.
			paramEntrada.put("" + i, clau);
			i++;
		}
		strSql.append(")");
		
		Properties propiedadesTemporales = new Properties();

		try{
			conn = ConnectionDispenserThread.getConnection();
			List<Hashtable <String, Object>> alist = CridaSelect.executar(conn,strSql.toString(),paramEntrada);
			for (Hashtable<String,Object> hash: alist) {
				// Columns are read by upper-case name. A null in either column throws, and the
				// catch below logs it and passes it on to the caller.
				String codi  = hash.get("VTM_CVT").toString();
				String valor = hash.get("VTM_CON").toString();
				// If two rows share a code, the later row overwrites the earlier one in the
				// Properties.
				propiedadesTemporales.put(codi, valor);
			}
			
		} catch (Exception ex) {
			icamLog.error("[Propietats.obtenirPropietatsdeBD] Excepcio "+ex.getMessage());
			ex.printStackTrace();
			// The exception is rethrown after logging, so the caller receives the original
			// exception and no partial result is returned.
			throw ex;
		} finally{
			// Runs on both success and failure. conn is still null if getConnection itself threw.
			if (conn != null) {
				conn.close();
			}
		}
		icamLog.debug("[PropietatsUtils.obtenirPropietatsdeBD] FI");
		return propiedadesTemporales;
	}


	
	/**
	 * With recarrega true the cache is reloaded on every call. A failed query or a null column
	 * value keeps the previous cache.
	 */
	public static Properties obtenirPropietatsCarregades(boolean recarrega){
		
		if (props==null||recarrega){
			try{
				props = obtenirPropietatsdeBD(new String[]{"CLIMPI","CLISNS"});
			}catch(Exception e){
				icamLog.error("[PropietatsUtils.obtenirPropietatsCarregades] Exception: "+e.getMessage());
				e.printStackTrace();
			}
		}
		return props;
	}
	


	

}
