package es.caltelix.icam.framework.unittest;

import es.caltelix.icam.framework.comunes.utils.HardCodedData;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.jdbc.driver.OracleDriver;

/**
 * Classe de consulta manual de la BBDD. S'utilitza per provar en local
 * queries amb la BBDD.
 */
public class LocalDBManager {
	/** String connexio a entorn local */
	private static final String CADENA_CONNEXIO_LOCAL = "jdbc:oracle:thin:@localdb.example:1521:ORASALUD";
	/** String connexio a entorn de desenvolupament */
	private static final String CADENA_CONNEXIO_DES_ACC = "jdbc:oracle:thin:@192.168.38.13:1521:dssdes";
	/** String connexio a entorn de producció */
	private static final String CADENA_CONNEXIO_PROD = "jdbc:oracle:thin:@192.168.96.6:1521:dssprd";
	
	
	/**
	 * Gets the connection.
	 * 
	 * @return the connection
	 */
	public static Connection getConnection() {
		return getConnection(null);
	}
	
	/**
	 * Gets the connection.
	 * 
	 * @param connexio the connection
	 * 
	 * @return the connection
	 */
	public static Connection getConnection(Connection connexio) {
		String cadenaConnexio;
		// A non-null connection is returned untouched, without checking whether it is still open.
		if (connexio == null) {
			String entorn;
			entorn = HardCodedData.getEntorn();
			
			
			// getEntorn must not return null. Any value other than local or production selects the
			// development string.
			if(entorn.equals(HardCodedData.ENTORN_LOCAL)) {
				cadenaConnexio = CADENA_CONNEXIO_LOCAL;
			}
			else if(entorn.equals(HardCodedData.ENTORN_PROD)) {
			    cadenaConnexio = CADENA_CONNEXIO_PROD;
			}else {
			    cadenaConnexio = CADENA_CONNEXIO_DES_ACC;
			}
			
			String usuari = HardCodedData.getHardCodedUser();
			String password = HardCodedData.getHardCodedPassword();
			
			try {
				// The driver is registered again on every call that opens a connection.
				DriverManager.registerDriver(new OracleDriver());
				connexio = DriverManager.getConnection(cadenaConnexio, usuari, password);
			} catch (Exception e) {
				// Any failure is only printed and null is returned, so callers must check the
				// result for null.
				e.printStackTrace();
			}
		}
		return connexio;
	}
}
