/*
 * Fetches a user's GSA security bean from a portal, asks for that user's access values, and parses
 * the bean's GSA string into per-ambit values. getGsaBean, cridaGsaValorsAccess and
 * rellenaDescripcionesDeAmbitos each take a connection from ConnectionDispenserThread into the
 * shared conn field. getAmbitosValores relies on getValoresAmbito to pull quoted values for each
 * known ambit code. Its resulting Hashtable is the input whose keys rellenaDescripcionesDeAmbitos
 * turns into code/description pairs.
 */
package es.caltelix.icam.framework.comunes.gsa;

import Commons.DDBB.Tools.MetataulasGPV;
import Commons.Serveis.Gsa.GSA_CridaGsaValorsAcces_v02_0;
import Commons.Serveis.Gsa.GsaPortal;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.beanutils.BeanUtils;

public class GeneraGsaMgr implements IcamDbManagerInterface {
	public transient IcamLogger icamLog = IcamLogger.getInstance(GeneraGsaMgr.class);

	/**
	 * Each method that needs the database stores the connection from ConnectionDispenserThread
	 * here, replacing whatever the previous call left.
	 */
	Connection conn = null;

	public GeneraGsaMgr() {
		super();
	}

	public Commons.Serveis.Gsa.GsaBeans getGsaBean(GsaPortal gsaPortal) throws IcamModelException, IcamBusinessException {
		Commons.Serveis.Gsa.GsaBeans gsaBean = null;
		Commons.Serveis.Gsa.GsaBeans gsaBeanOld = null;
		try {
			conn = ConnectionDispenserThread.getConnection();

			gsaBean = new Commons.Serveis.Gsa.GsaBeans();

			gsaBeanOld = gsaPortal.getGsaBean(conn);

			// Copies matching readable properties by name from the portal's bean into the fresh
			// one; reflection failures surface as the IllegalAccess or InvocationTarget cases
			// below.
			BeanUtils.copyProperties(gsaBean, gsaBeanOld);

		} catch (IcamModelException e) {
			// Rewrapped without logging; the new message carries the original exception's
			// toString.
			throw new IcamModelException("Error en GeneraGsaMgr Manager" + e);
		} catch (IllegalAccessException e1) {
			icamLog.error(e1);
			throw new IcamBusinessException("Error en GeneraGsaMgr Manager" + e1);
		} catch (InvocationTargetException e2) {
			icamLog.error(e2);
			throw new IcamBusinessException("Error en GeneraGsaMgr Manager" + e2);
		} catch (Exception e3) {
			icamLog.error(e3);
			throw new IcamBusinessException("Error en GeneraGsaMgr Manager" + e3);
		} //Fi del catch
		return gsaBean;
	}

	public Hashtable cridaGsaValorsAccess(Commons.Serveis.Gsa.GsaBeans gsaBean) throws IcamBusinessException, IcamModelException {
		GSA_CridaGsaValorsAcces_v02_0 gsaCridaValorAcces_v02_0 = null;
		Hashtable htValors = null;
		try {
			conn = ConnectionDispenserThread.getConnection();

			gsaCridaValorAcces_v02_0 = new GSA_CridaGsaValorsAcces_v02_0();
			// The bean supplies user, application, environment, node and profile; the last six
			// arguments are fixed literals.
			htValors = gsaCridaValorAcces_v02_0.cridaGsaValorsAcces(conn, gsaBean.getUsuari(), gsaBean.getAplicacio(), gsaBean.getEntorn(), gsaBean.getNode(), gsaBean.getPerfil(), "", "", "A", "", "", "");
		} catch (IcamModelException e) {
			icamLog.error(e);
			// Rethrown as is, so callers still see the model exception type.
			throw e;
		} catch (Exception e1) {
			icamLog.error(e1);
			throw new IcamBusinessException("Error en GeneraGsaMgr Manager" + e1);
		}
		return htValors;
	}

	public Hashtable getAmbitosValores(Commons.Serveis.Gsa.GsaBeans gsaBean_) {
		String strGsa = gsaBean_.getGsa();
		Hashtable htAmbitos = new Hashtable();

		// Presence is a plain substring search, so a code found anywhere in the GSA string, even
		// inside a longer token, counts as present.
		if (strGsa.indexOf(GsaBeans.AMBIT_CUP) != -1) {
			htAmbitos.put(GsaBeans.AMBIT_CUP, getValoresAmbito(GsaBeans.AMBIT_CUP, strGsa));
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_ICA) != -1) {
			htAmbitos.put(GsaBeans.AMBIT_ICA, getValoresAmbito(GsaBeans.AMBIT_ICA, strGsa));
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_MUT) != -1) {
			htAmbitos.put(GsaBeans.AMBIT_MUT, getValoresAmbito(GsaBeans.AMBIT_MUT, strGsa));
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_CEX) != -1) {
			htAmbitos.put(GsaBeans.AMBIT_CEX, getValoresAmbito(GsaBeans.AMBIT_CEX, strGsa));
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_AGE) != -1) {
			htAmbitos.put(GsaBeans.AMBIT_AGE, getValoresAmbito(GsaBeans.AMBIT_AGE, strGsa));
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_UFU) != -1) {
			htAmbitos.put(GsaBeans.AMBIT_UFU, getValoresAmbito(GsaBeans.AMBIT_UFU, strGsa));
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_CEN) != -1) {
			htAmbitos.put(GsaBeans.AMBIT_CEN, getValoresAmbito(GsaBeans.AMBIT_CEN, strGsa));
		}
		// For this and the following codes only the first value is kept and stored on the bean,
		// not in the returned table; if the code appears with no quoted value after it, the vector
		// is empty and elementAt(0) throws.
		if (strGsa.indexOf(GsaBeans.AMBIT_EP) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_EP, strGsa);
			gsaBean_.setEp(vecAmbit.elementAt(0).toString());
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_CEIT) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_CEIT, strGsa);
			gsaBean_.setCeit(vecAmbit.elementAt(0).toString());
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_CCIT) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_CCIT, strGsa);
			gsaBean_.setCcit(vecAmbit.elementAt(0).toString());
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_COL) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_COL, strGsa);
			gsaBean_.setCol(vecAmbit.elementAt(0).toString());
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_VDS) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_VDS, strGsa);
			gsaBean_.setVds(vecAmbit.elementAt(0).toString());
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_CAUT) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_CAUT, strGsa);
			gsaBean_.setCopiaAutentica(vecAmbit.elementAt(0).toString());
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_VDP) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_VDP, strGsa);
			gsaBean_.setVeureDocPeticionari(vecAmbit.elementAt(0).toString());
		}
		if (strGsa.indexOf(GsaBeans.AMBIT_VDE) != -1) {
			Vector vecAmbit = getValoresAmbito(GsaBeans.AMBIT_VDE, strGsa);
			gsaBean_.setVeureDocumentsExpedients(vecAmbit.elementAt(0).toString());
		}
		icamLog.debug("Ambitos gsa " + htAmbitos);
		return htAmbitos;
	}

	/**
	 * Example: strGsa "CUP_RUP='1' CUP_RUP='2'" gives quotes at 8 and 10, so "1"; the next search
	 * from 11 finds the code at 12, quotes at 20 and 22, so "2"; the next search returns -1 and
	 * the loop stops with ["1","2"]. The value is whatever lies between the first two quotes after
	 * the code, with no check for "=". An absent code gives an empty vector; a missing closing
	 * quote makes iValueFi -1 and substring throws.
	 */
	public Vector getValoresAmbito(String ambit, String strGsa) {
		int iAmbitIni = strGsa.indexOf(ambit); // Posicion de inicio del ambito
		int iAmbitFi = strGsa.indexOf("'", iAmbitIni); // Posicio de fin del ambito
		int iValueFi = strGsa.indexOf("'", iAmbitFi + 1);
		Vector vecValors = new Vector();

		// Recull els valors entre cometes que segueixen cada aparició de l'àmbit
		while (iValueFi < strGsa.length() && iAmbitIni != -1) {
			icamLog.debug(strGsa + "\n" + iAmbitIni + ":" + iAmbitFi + ":" + iValueFi + ":" + strGsa.substring(iAmbitFi + 1, iValueFi) + ":");
			vecValors.add(strGsa.substring(iAmbitFi + 1, iValueFi));
			iAmbitIni = strGsa.indexOf(ambit, iValueFi + 1);
			iAmbitFi = strGsa.indexOf("'", iAmbitIni);
			iValueFi = strGsa.indexOf("'", iAmbitFi + 1);
		}
		return vecValors;
	}

	/**
	 * Obtiene la descripción de cada ámbito.
	 *
	 * @param htAmbitosValores Ambitos con sus valores
	 * @return Vector con los codigos y descripciones de los ambitos La key codi contiene el nombre del ambit i la key descripcio el valor de la descripcio
	 */
	public Vector rellenaDescripcionesDeAmbitos(Hashtable htAmbitosValores) throws Exception {
		Hashtable htAmbits = null;
		Vector vecAmbits = null;

		try {
			conn = ConnectionDispenserThread.getConnection();

			vecAmbits = new Vector();

			// Recorrer la hastable, un elemento es un ambito, para cada ambito obtener su nombre y su descripcion.
			for (Enumeration e = htAmbitosValores.keys(); e.hasMoreElements();) {
				htAmbits = new Hashtable();
				String strName = (String) e.nextElement();
				icamLog.debug("nombre Ambito::" + strName);
				htAmbits.put("codi", strName);
				String descTmp = MetataulasGPV.getDescAmbit(conn, strName);
				icamLog.debug("descripci\u00f3n Ambito::" + strName);
				// Falls back to the code itself when the lookup gives null or only whitespace.
				htAmbits.put("descripcio", (descTmp != null && !"".equals(descTmp.trim())) ? descTmp : strName);
				vecAmbits.add(htAmbits);
			}
		} catch (Exception e) {
			// Logs and rethrows the original exception unchanged.
			icamLog.error("Se ha producido un error recuperando la descripci\u00f3n del \u00e1mbito en strac0500.inici :" + e.getMessage() + ":");
			throw e;
		}
		return vecAmbits;
	}

	@Override
	public Connection getConnection(Connection connection) throws IcamModelException {
		return connection;
	}

	@Override
	public void closeConnection(Connection con) throws IcamModelException {
		// Closing is left to IcamDbManager.
		IcamDbManager.closeConnection(con);
	}

} // Fi de la classe
