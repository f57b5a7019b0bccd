/*
 * Looks up citizens in a FHIR R4 master patient index and maps each Patient found into a REGISTRE
 * record. It also builds FHIR bundles from locally stored citizen data for publication over Kafka.
 * recercaCiutada stores the search object in the cvo field, and searchPatient tries identifier
 * searches in a fixed order until one returns results. filterPatientList then drops patients whose
 * identifiers contradict the search values, and setPatientData fills each record from the Patient
 * plus extra Coverage and Organization queries. On the publishing side, buscarDadesCiutada gathers
 * the local tables for a NIC and llamadaDesasistidaMPI turns them into a Patient bundle and an
 * optional Coverage bundle sent under one key.
 */
package rci.ciutadans;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.client.api.IGenericClient;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IQuery;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.util.BundleUtil;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import es.quadevio.salut.icam.estaciotreball.comuns.vo.DadesCiutadaVO;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;

import iit.publicarMPI.Publicador;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Function;

import org.apache.log4j.Logger;
import org.hl7.fhir.instance.model.api.IBaseBundle;
import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Organization;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

import rci.AdresaCiutada;
import rci.Ciutadas;
import rci.DadesCiutadaMPI;
import rci.Nass;
import rci.NassCiutada;
import rci.ciutadans.mpi.Utils.FhirUtils;
import rci.ciutadans.mpi.fhir.BundleFHIR;
import rci.ciutadans.mpi.fhir.ClientFHIR;
import rci.ciutadans.mpi.fhir.CoberturaFHIR;
import rci.ciutadans.mpi.fhir.PacientFHIR;
import rci.ciutadans.mpi.kafka.ClientKafkaMPI;
import rci.ciutadans.vo.CiudadanoVo;
import rci.ciutadans.vo.UsuarioRcaVo;

import sic.Utils;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.RecuperacioCiutRcaException;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.sigit.comuns.vo.REGISTRE;
import sic.garteria.modelo.CIPRCA;

/**
 * Specialises Ciutada so that recercaCiutada reads from the index instead of local tables; most
 * search helpers read the cvo field, so they only make sense after recercaCiutada has set it.
 */
public class CiutadaMPI extends Ciutada {
	public Logger icamLog = Logger.getLogger(getClass());

	private String securityURL;
	private String clientId;
	private String clientSecret;
	/**
	 * Search criteria of the current recercaCiutada call; the search, criteria-building and filter
	 * methods read it instead of taking it as a parameter, so an instance holds the criteria of
	 * its latest call.
	 */
	private CiudadanoVo cvo;

	public void setSecurityURL(String securityURL) {
		this.securityURL = securityURL;
	}

	public void setClientIdL(String clientId) {
		this.clientId = clientId;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	/**
	 * Returns one REGISTRE per matching Patient in search order, or an empty list when nothing
	 * matches; validation runs only when validarCiutada is true and throws when validaCiutada
	 * rejects the criteria.
	 */
	@Override
	public LinkedList<REGISTRE> recercaCiutada(CiudadanoVo cvo, UsuarioRcaVo usuariVO, boolean validarCiutada)
			throws IcamGlobalException, RecuperacioCiutRcaException {
		LinkedList<REGISTRE> llistatCiutadans = new LinkedList<REGISTRE>();

		if (validarCiutada && !validaCiutada(cvo))
			throw new RecuperacioCiutRcaException("Error en validar el ciutadà",
					"És obligatori informar o bé el CIP, o el NASS, o el Document Administratiu.");

		// Must happen before searchPatient, since every search, criteria and filter helper reads
		// the criteria from this field.
		this.cvo = cvo;

		// Crida MPI
		List<Patient> patientList = new ArrayList<Patient>();

		// searchPatient either returns a list or throws IcamGlobalException, so a failed index
		// call ends the whole search with that exception.
		patientList = searchPatient();

		if (patientList != null) {
			int i = 0;
			Iterator<Patient> patientIter = patientList.iterator();

			while (patientIter.hasNext()) {
				Patient patient = patientIter.next();
				REGISTRE regp = new REGISTRE();

				setPatientData(patient, regp);
				// The record keeps the logical id and version of the resource; an id element such
				// as Patient/7/_history/3 yields MPI_ID 7 and MPI_VERSION 3.
				regp.setMPI_ID(patient.getIdElement().getIdPart());
				regp.setMPI_VERSION(patient.getIdElement().getVersionIdPart());

				// Inserting at the running index i is the same as appending, so the list keeps the
				// server's result order.
				llistatCiutadans.add(i, regp);i++;
			}
		}

		return llistatCiutadans;
	}

	@SuppressWarnings("unused")
	private String postCredentials() throws Exception {
		URL tokenURL;
		tokenURL = new URL(securityURL);

		String data = "grant_type=client_credentials&client_id=" + clientId + "&client_secret=" + clientSecret;

		HttpURLConnection con = null;
		DataOutputStream out = null;
		BufferedReader in = null;
		int responseCode = 0;

		try {
			con = (HttpURLConnection) tokenURL.openConnection();

			con.setRequestMethod("POST");
			con.setInstanceFollowRedirects(false);
			con.setDoOutput(true);

			out = new DataOutputStream(con.getOutputStream());
			out.writeBytes(data);
			out.flush();
			out.close();
			out = null;

			responseCode = con.getResponseCode();

			if (responseCode >= HttpURLConnection.HTTP_MULT_CHOICE
					&& responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
				throw new IOException(responseCode + ":" + con.getHeaderField("Location"));
			} else if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
				if (con.getErrorStream() == null) {
					throw new IOException("" + responseCode);
				}

				in = new BufferedReader(new InputStreamReader(con.getErrorStream()));

				StringBuffer content = new StringBuffer();
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					content.append(inputLine);
				}

				String error = parseError(content.toString());
				throw new IOException(responseCode + (error != null ? ":" + error : ""));
			} else {
				in = new BufferedReader(new InputStreamReader(con.getInputStream()));

				StringBuffer content = new StringBuffer();
				String inputLine;
				while ((inputLine = in.readLine()) != null) {
					content.append(inputLine);
				}

				return content.toString();
			}
		} finally {
			if (out != null) {
				out.close();
			}
			if (in != null) {
				in.close();
			}
			if (con != null) {
				con.disconnect();
			}
		}
	}

	private String parseError(String responseStr) {
		int pos1 = responseStr.indexOf("\"message\":\"");

		if (pos1 == -1) {
			return null;
		}

		int pos2 = pos1 + "\"message\":\"".length();
		int pos3 = responseStr.indexOf("\"", pos2 + 1);

		if (pos3 == -1) {
			return null;
		}

		return responseStr.substring(pos2, pos3);
	}

	/**
	 * Tries up to four searches, each only when its search value is non-empty and every earlier
	 * search returned nothing: the document number under one identifier system, the same number
	 * under a second system, the CIP, then the NASS through Coverage. For example, with a document
	 * number and a CIP, if both document searches return nothing and the CIP search returns two
	 * patients, the NASS search is skipped and those two go to the filter.
	 */
	private List<Patient> searchPatient() throws IcamGlobalException {
		String cip = einesFormat.Nvl(cvo.getCipCiutada());
		String numeroDocAdministratiu = einesFormat.Nvl(cvo.getNumerodocumentoadministrativo());
		String nass = einesFormat.Nvl(cvo.getNassCiutada());

		List<Patient> patientList = new ArrayList<Patient>();

		if (!"".equals(numeroDocAdministratiu)) {
			patientList = searchPatientByDNI();
		}

		// Same document number under a different identifier system; runs only when the first
		// document search found no patient.
		if (!"".equals(numeroDocAdministratiu) && patientList.size() == 0) {
			patientList = searchPatientByNIE();
		}

		if (!"".equals(cip) && patientList.size() == 0) {
			patientList = searchPatientByCip();
		}

		if (!"".equals(nass) && patientList.size() == 0) {
			patientList = searchPatientByNass();
		}

		// The filter checks every supplied criterion, not only the one used to search, so a
		// patient found by CIP is still removed if its document number differs from a non-empty
		// searched one.
		if (patientList.size() > 0) {
			patientList = filterPatientList(patientList);
		}
		return patientList;
	}

	/**
	 * Builds the single identifier criterion and runs the paged search; an IcamGlobalException
	 * from searchPatient passes straight through.
	 */
	private List<Patient> searchPatientByDNI() throws IcamGlobalException {
		icamLog.debug("[CiutadaMPI.searchPatientByDNI] - INICI");

		List<ICriterion<?>> parameters = carregaParametresCercaPerDNI();
		List<Patient> patientList = searchPatient(parameters);

		icamLog.debug("[CiutadaMPI.searchPatientByDNI] - FI");

		return patientList;
	}

	private List<Patient> searchPatientByNIE() throws IcamGlobalException {
		icamLog.debug("[CiutadaMPI.searchPatientByNIE] - INICI");

		List<ICriterion<?>> parameters = carregaParametresCercaPerNIE();
		List<Patient> patientList = searchPatient(parameters);

		icamLog.debug("[CiutadaMPI.searchPatientByNIE] - FI");

		return patientList;
	}

	private List<Patient> searchPatientByCip() throws IcamGlobalException {
		icamLog.debug("[CiutadaMPI.searchPatientByCip] - INICI");

		List<ICriterion<?>> parameters = carregaParametresCercaPerCIP();
		List<Patient> patientList = searchPatient(parameters);

		icamLog.debug("[CiutadaMPI.searchPatientByCip] - FI");

		return patientList;
	}

	/**
	 * The NASS is not searched as a Patient identifier: the Coverage resources whose subscriberId
	 * equals the NASS are found first, then each beneficiary is fetched by id. A failed Coverage
	 * search becomes an IcamGlobalException, while a failed or empty Patient fetch just skips that
	 * coverage.
	 */
	private List<Patient> searchPatientByNass() throws IcamGlobalException {
		icamLog.debug("[CiutadaMPI.searchPatientByNass] - INICI");

		List<Patient> patientList = new ArrayList<Patient>();
		List<Coverage> coverageList = searchCoverageListBySubscriberId(cvo.getNassCiutada());

		if (coverageList == null) {
			throw new IcamGlobalException("Error en la cerca de Coverage per NASS", "Error al recuperar les dades\tdes de MPI");
		}

		if (!coverageList.isEmpty()) {
			for (int i = 0; i < coverageList.size(); i++) {
				String patientId = coverageList.get(i).getBeneficiary().getReference();
				// Beneficiary references have the form Patient/<id>, so stripping the prefix turns
				// Patient/123 into 123 for the _id search.
				Patient patient = searchPatientById(patientId.replace("Patient/", ""));

				if (patient != null) {
					patientList.add(patient);
				}
			}
		}

		icamLog.debug("[CiutadaMPI.searchPatientByNass] - FI");

		return patientList;
	}

	/**
	 * Runs the Patient search with all criteria combined, then follows the bundle's next links
	 * until none remain, so every page ends up in one list. Any failure, whether network or
	 * parsing, is logged and rethrown as IcamGlobalException, so callers never get null from here.
	 */
	private List<Patient> searchPatient(List<ICriterion<?>> criterionList) throws IcamGlobalException {
		icamLog.debug("[CiutadaMPI.searchPatient] - INICI");

		List<Patient> patientList = null;

		try {
			// The context is used only to pull the resources out of each bundle; the client itself
			// comes from ClientFHIR.
			FhirContext ctx = FhirContext.forR4();

			IGenericClient client = ClientFHIR.getClientFHIR();
			IQuery<IBaseBundle> query = client.search().forResource(Patient.class);

			query = addCriterions(query, criterionList);

			Bundle bundle = query.returnBundle(Bundle.class).execute();
			patientList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Patient.class);

			// Recorre totes les pàgines del resultat
			while (bundle.getLink("next") != null) {
				bundle = client.loadPage().next(bundle).execute();
				patientList.addAll(BundleUtil.toListOfResourcesOfType(ctx, bundle, Patient.class));
			}
		} catch (Exception e) {
			icamLog.error("[CiutadaMPI.searchPatient] " + Utils.getStackTrace(e));
			throw new IcamGlobalException(e.getMessage(), "Error al recuperar les dades\tdes de MPI");
		}

		icamLog.debug("[CiutadaMPI.searchPatient] - FI");

		return patientList;
	}

	private List<Patient> xxx_searchPatient(List<ICriterion<?>> criterionList, Function<List<Patient>, List<Patient>> filter) throws IcamGlobalException {
		icamLog.debug("[CiutadaMPI.searchPatient] - INICI");

		List<Patient> patientList = null;

		try {
			FhirContext ctx = FhirContext.forR4();

			IGenericClient client = ClientFHIR.getClientFHIR();
			IQuery<IBaseBundle> query = client.search().forResource(Patient.class);

			query = addCriterions(query, criterionList);

			Bundle bundle = query.returnBundle(Bundle.class).execute();
			patientList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Patient.class);

			while (bundle.getLink("next") != null) {
				bundle = client.loadPage().next(bundle).execute();
				List<Patient> pagePatientList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Patient.class);

				if (filter != null) {
					pagePatientList = filter.apply(pagePatientList);
				}

				patientList.addAll(pagePatientList);
			}
		} catch (Exception e) {
			icamLog.error("[CiutadaMPI.searchPatient] " + Utils.getStackTrace(e));
			throw new IcamGlobalException(e.getMessage(), "Error al recuperar les dades\tdes de MPI");
		}

		icamLog.debug("[CiutadaMPI.searchPatient] - FI");

		return patientList;
	}

	/**
	 * Joins the criteria as where(first) followed by and(rest), which the HAPI query combines with
	 * AND; an empty list leaves the query without any filter.
	 */
	private IQuery<IBaseBundle> addCriterions(IQuery<IBaseBundle> query, List<ICriterion<?>> criterions) {
		Iterator<ICriterion<?>> critIter = criterions.iterator();

		if (critIter.hasNext()) {
			query = query.where(critIter.next());
		}

		while (critIter.hasNext()) {
			query = query.and(critIter.next());
		}

		return query;
	}

	/**
	 * Builds an exact token match on identifier system plus value; searchPatient calls this only
	 * when the Nvl'd document number is non-empty.
	 */
	private List<ICriterion<?>> carregaParametresCercaPerDNI() {
		String numeroDocAdministratiu = einesFormat.Nvl(cvo.getNumerodocumentoadministrativo());
		List<ICriterion<?>> criterions = new LinkedList<ICriterion<?>>();

		criterions.add(Patient.IDENTIFIER.exactly().systemAndCode("urn:oid:1.3.6.1.4.1.19126.3", numeroDocAdministratiu));

		return criterions;
	}

	/**
	 * Same criterion shape as carregaParametresCercaPerDNI, differing only in the identifier
	 * system.
	 */
	private List<ICriterion<?>> carregaParametresCercaPerNIE() {
		String numeroDocAdministratiu = einesFormat.Nvl(cvo.getNumerodocumentoadministrativo());
		List<ICriterion<?>> criterions = new LinkedList<ICriterion<?>>();

		criterions.add(Patient.IDENTIFIER.exactly().systemAndCode("urn:oid:2.16.724.4.301", numeroDocAdministratiu));

		return criterions;
	}

	/**
	 * setPatientIdentifier reads this same system back into DFC_CIP, but only for identifiers with
	 * use official. So a patient found here with another use gets an empty CIP and is dropped by
	 * filterPatient.
	 */
	private List<ICriterion<?>> carregaParametresCercaPerCIP() {
		String cip = einesFormat.Nvl(cvo.getCipCiutada());
		List<ICriterion<?>> criterions = new LinkedList<ICriterion<?>>();

		criterions.add(Patient.IDENTIFIER.exactly().systemAndCode("urn:oid:2.16.724.4.9.10.1", cip));

		return criterions;
	}

	/**
	 * Removes rejected patients in place through the ListIterator, so the returned list is the
	 * same object that was passed in.
	 */
	private List<Patient> filterPatientList(List<Patient> patientList) {
		icamLog.debug("[CiutadaMPI.filterPatientList] - INICI");

		ListIterator<Patient> patientIter = patientList.listIterator();

		while (patientIter.hasNext()) {
			Patient patient = patientIter.next();
			icamLog.debug("[CiutadaMPI.filterPatientList] - Patient:" + patient.getIdElement().getIdPart());

			if (filterPatient(patient)) {
				icamLog.debug("[CiutadaMPI.filterPatientList] - *** REMOVE Patient:" + patient.getIdElement().getIdPart());
				patientIter.remove();
			}
		}

		icamLog.debug("[CiutadaMPI.filterPatientList] - FI");

		return patientList;
	}

	/**
	 * Returns true when the patient must be dropped: the patient is mapped into a throwaway
	 * REGISTRE, and each non-empty search value (CIP, document number, NASS) must equal the mapped
	 * value. For example, searching CIP A plus NASS N keeps a patient mapped to CIP A and NASS N
	 * but drops one with NASS M; an empty search value is never checked.
	 */
	private boolean filterPatient(Patient patient) {
		icamLog.debug("[CiutadaMPI.filterPatient] - INICI");

		// Mapping runs the whole setPatientData chain, including its Coverage and Organization
		// queries, once per candidate here and again later in recercaCiutada.
		REGISTRE regp = new REGISTRE();

		setPatientData(patient, regp);

		String cipB = einesFormat.Nvl(cvo.getCipCiutada());
		String cipR = regp.getDFC_CIP();

		icamLog.debug("[CiutadaMPI.filterPatient] - cipB: " + cipB + " - cipR: " + cipR);

		String numeroDocAdministratiuB = einesFormat.Nvl(cvo.getNumerodocumentoadministrativo());
		String numeroDocAdministratiuR = regp.getDFC_NDID();

		icamLog.debug("[CiutadaMPI.filterPatient] - numeroDocAdministratiuB: " + numeroDocAdministratiuB + " - numeroDocAdministratiuR: "
				+ numeroDocAdministratiuR);

		String naasB = einesFormat.Nvl(cvo.getNassCiutada());
		// DFC_NAAS is only written when a Coverage is found for the patient, so without one it
		// keeps whatever value a new REGISTRE holds.
		String naasR = regp.getDFC_NAAS();

		icamLog.debug("[CiutadaMPI.filterPatient] - naasB: " + naasB + " - naasR: " + naasR);

		if (!"".equals(cipB) && !cipB.equals(cipR)) {
			return true;
		}

		if (!"".equals(numeroDocAdministratiuB) && !numeroDocAdministratiuB.equals(numeroDocAdministratiuR)) {
			return true;
		}

		if (!"".equals(naasB) && !naasB.equals(naasR)) {
			return true;
		}

		return false;
	}

	private boolean xxx_filterPatient(Patient patient) {
		REGISTRE regp = new REGISTRE();

		setPatientData(patient, regp);

		String cipB = einesFormat.Nvl(cvo.getCipCiutada());
		String cipR = regp.getDFC_CIP();
		String niaB = einesFormat.Nvl(String.valueOf(cvo.getNiaCiutada()));
		String niaR = regp.getDFC_NIA();
		String segonCognomB = einesFormat.Nvl(cvo.getSegonCognomCiutada());
		String segonCognomR = regp.getDFC_SCG();
		String tipusDocAdministratiuB = einesFormat.Nvl(cvo.getTipusDocAdministratiuCiutada());
		String tipusDocAdministratiuR = regp.getDFC_TDI();
		String numeroDocAdministratiuB = einesFormat.Nvl(cvo.getNumerodocumentoadministrativo());
		String numeroDocAdministratiuR = regp.getDFC_NDID();
		String codiEntidadCotizacionB = einesFormat.Nvl(cvo.getCodiEntitatCotizacion());
		String codiEntidadCotizacionR = regp.getDFC_CEC();
		String naasB = einesFormat.Nvl(cvo.getNassCiutada());
		String naasR = regp.getDFC_NAAS();

		if (!"".equals(cipB) && !cipB.equals(cipR)) {
			return true;
		}

		if (!"".equals(niaB) && !niaB.equals(niaR)) {
			return true;
		}

		if (!"".equals(segonCognomB) && !segonCognomB.equals(segonCognomR)) {
			return true;
		}

		if (!"".equals(tipusDocAdministratiuB) && !tipusDocAdministratiuB.equals(tipusDocAdministratiuR)) {
			return false;
		}

		if (!"".equals(numeroDocAdministratiuB) && !numeroDocAdministratiuB.equals(numeroDocAdministratiuR)) {
			return false;
		}

		if ((!"".equals(codiEntidadCotizacionB)) && (("".equals(naasB) || ("".equals(tipusDocAdministratiuB)) || ("".equals(numeroDocAdministratiuB))))
				&& (!codiEntidadCotizacionB.equals(codiEntidadCotizacionR))) {
			return true;
		}

		if (!"".equals(naasB) && !naasB.equals(naasR)) {
			return true;
		}

		return false;
	}

	/**
	 * Searches Coverage by the subscriberId parameter and reads only the first page of results. It
	 * returns null on any error, so searchPatientByNass can tell a failure from an empty list.
	 */
	private List<Coverage> searchCoverageListBySubscriberId(String id) {
		icamLog.debug("[CiutadaMPI.searchCoverageListBySubscriberId] - INICI, id: " + id);

		List<Coverage> coverageList = null;

		try {
			FhirContext ctx = FhirContext.forR4();
			IGenericClient client = ClientFHIR.getClientFHIR();

			HashMap<String, List<String>> hmParms = new HashMap<String, List<String>>();
			List<String> idList = new ArrayList<String>();

			idList.add(id);
			hmParms.put("subscriberId", idList);

			Bundle bundle = client.search().forResource(Coverage.class).whereMap(hmParms).returnBundle(Bundle.class).execute();
			coverageList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Coverage.class);
		} catch (Exception e) {
			e.printStackTrace();
			icamLog.error("[CiutadaMPI.searchCoverageListBySubscriberId] " + Utils.getStackTrace(e));

			return null;
		}

		icamLog.debug("[CiutadaMPI.searchCoverageListBySubscriberId] - FI");

		return coverageList;
	}

	/**
	 * Fetches a Patient by logical id through an _id search and returns the first match; null
	 * means either no match or a logged error.
	 */
	private Patient searchPatientById(String id) {
		icamLog.debug("[CiutadaMPI.searchPatientById] - INICI, id: " + id);

		Patient patient = null;

		try {
			FhirContext ctx = FhirContext.forR4();
			IGenericClient client = ClientFHIR.getClientFHIR();

			HashMap<String, List<String>> hmParms = new HashMap<String, List<String>>();
			List<String> idList = new ArrayList<String>();

			idList.add(id);
			hmParms.put("_id", idList);

			Bundle bundle = client.search().forResource(Patient.class).whereMap(hmParms).returnBundle(Bundle.class).execute();
			List<Patient> patientList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Patient.class);

			if (!patientList.isEmpty()) {
				patient = patientList.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			icamLog.error("[CiutadaMPI.searchPatientById] " + Utils.getStackTrace(e));

			return null;
		}

		icamLog.debug("[CiutadaMPI.searchPatientById] - FI");

		return patient;
	}

	/**
	 * Returns the first Coverage matching the criterion, or null when none matches or the call
	 * fails.
	 */
	private Coverage searchCoverage(ICriterion<?> criterion) {
		icamLog.debug("[CiutadaMPI.searchCoverage] - INICI");

		Coverage coverage = null;

		try {
			FhirContext ctx = FhirContext.forR4();
			IGenericClient client = ClientFHIR.getClientFHIR();
			Bundle bundle = client.search().forResource(Coverage.class).where(criterion).returnBundle(Bundle.class).execute();

			List<Coverage> coverageList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Coverage.class);

			if (!coverageList.isEmpty()) {
				coverage = coverageList.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			icamLog.error("[CiutadaMPI.searchCoverage] " + Utils.getStackTrace(e));

			return null;
		}

		icamLog.debug("[CiutadaMPI.searchCoverage] - FI");

		return coverage;
	}

	/**
	 * Matches Coverage on its beneficiary reference by id; setPatientCoverage passes the bare
	 * Patient id part.
	 */
	private Coverage searchCoverageByBeneficiary(String beneficiary) {
		return searchCoverage(Coverage.BENEFICIARY.hasId(beneficiary));
	}

	// Set patient data
	private void setPatientData(Patient patient, REGISTRE regp) {
		// Each setter writes its own set of REGISTRE fields, so their order does not change the
		// result. setPatientCoverage and setPatientGeneralPractitioner each make server calls, so
		// mapping one patient costs extra requests.
		setPatientIdentifier(patient, regp);
		setPatientName(patient, regp);
		setPatientAddress(patient, regp);
		setPatientTelecom(patient, regp);
		setPatientCoverage(patient, regp);
		setPatientGeneralPractitioner(patient, regp);
		setPatientOtherDetails(patient, regp);
	}

	/**
	 * Only the first name whose use is official is read; if there is none, the name, both surnames
	 * and the indicator are all set to the empty string.
	 */
	private void setPatientName(Patient patient, REGISTRE regp) {
		List<HumanName> names = patient.getName();
		Iterator<HumanName> nameIter = names.iterator();
		String nom = "";
		String primerCognom = "";
		String segonCognom = "";
		String particulesPrimerCognom = "";
		String particulesSegonCognom = "";
		String indicadorIEntreCognoms = "";

		while (nameIter.hasNext()) {
			HumanName name = nameIter.next();

			if (HumanName.NameUse.OFFICIAL.equals(name.getUse())) {
				nom = einesFormat.Nvl(name.getGivenAsSingleString());
				primerCognom = einesFormat.Nvl(name.getFamily());
				// The second surname and the particles come from extensions;
				// getExtensionValueString gives null for a missing or non-string extension, and
				// Nvl handles that null.
				segonCognom = einesFormat.Nvl(getExtensionValueString(name.getExtensionByUrl("http://hl7.org/fhir/StructureDefinition/humanname-mothers-family")));
				particulesPrimerCognom = einesFormat
						.Nvl(getExtensionValueString(name.getExtensionByUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/humanname-cf-pcognom")));
				particulesSegonCognom = einesFormat
						.Nvl(getExtensionValueString(name.getExtensionByUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/humanname-cf-scognom")));
				indicadorIEntreCognoms = einesFormat
						.Nvl(getExtensionValueBoolean(name.getExtensionByUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/humanname-i-cognoms")));
				break;
			}
		}

		regp.setDFC_NPE(nom);

		// A particle is placed before the surname with one space, so particle de and family Vila
		// give DFC_PCG "de Vila"; with no particle the family name is used alone.
		if ("".equals(particulesPrimerCognom)) {
			regp.setDFC_PCG(primerCognom);
		} else {
			regp.setDFC_PCG(particulesPrimerCognom + " " + primerCognom);
		}

		if ("".equals(particulesSegonCognom)) {
			regp.setDFC_SCG(segonCognom);
		} else {
			regp.setDFC_SCG(particulesSegonCognom + " " + segonCognom);
		}

		regp.setDFC_IIEC(indicadorIEntreCognoms);
	}

	/**
	 * Scans all identifiers and keeps the last value for each kind; a system counts only when its
	 * use matches the one tested beside it.
	 */
	private void setPatientIdentifier(Patient patient, REGISTRE regp) {
		List<Identifier> identifiers = patient.getIdentifier();
		Iterator<Identifier> identifierIter = identifiers.iterator();
		String cip = "";
		// nia starts as null rather than empty, so DFC_NIA is null when no matching secondary
		// identifier exists, unlike the other three fields.
		String nia = null;
		String tipusId = "";
		String numId = "";

		while (identifierIter.hasNext()) {
			Identifier id = identifierIter.next();

			if ("urn:oid:2.16.724.4.9.10.1".equals(id.getSystem()) && Identifier.IdentifierUse.OFFICIAL.equals(id.getUse())) {
				cip = einesFormat.Nvl(id.getValue());
			} else if ("urn:oid:2.16.724.4.9.10.6".equals(id.getSystem()) && Identifier.IdentifierUse.SECONDARY.equals(id.getUse())) {
				nia = id.getValue();
			} else if ("urn:oid:1.3.6.1.4.1.19126.3".equals(id.getSystem()) && Identifier.IdentifierUse.OFFICIAL.equals(id.getUse())) {
				// Document type precedence: types 1 and 6 always overwrite, while type 2 is taken
				// only when neither was seen earlier. So an identifier in the 2.16.724.4.300
				// system followed by one in the 1.3.6.1.4.1.19126.3 system ends as type 1, and a
				// 2.16.724.4.300 identifier after a type 6 leaves type 6.
				tipusId = "1";
				numId = einesFormat.Nvl(id.getValue());
			} else if ("urn:oid:2.16.724.4.301".equals(id.getSystem()) && Identifier.IdentifierUse.OFFICIAL.equals(id.getUse())) {
				tipusId = "6";
				numId = einesFormat.Nvl(id.getValue());
			} else if ("urn:oid:2.16.724.4.300".equals(id.getSystem()) && Identifier.IdentifierUse.OFFICIAL.equals(id.getUse())) {
				// Només si no s'ha trobat abans un identificador de tipus 1 o 6
				if (!("1".equals(tipusId) || ("6".equals(tipusId)))) {
					tipusId = "2";
					numId = einesFormat.Nvl(id.getValue());
				}
			}
		}

		regp.setDFC_CIP(cip);
		regp.setDFC_NIA(nia);
		regp.setDFC_TDI(tipusId);
		regp.setDFC_NDID(numId);
	}

	/**
	 * Fills the DFC_ address fields from the first address tagged intsalut, or from the first
	 * address of any kind when none is tagged. The LAS_ fields come from the first address tagged
	 * oficial, when one exists. The tag is the string form of the value of the address's first
	 * extension.
	 */
	private void setPatientAddress(Patient patient, REGISTRE regp) {
		List<Address> addressES = patient.getAddress();
		String typeValue = "";
		Address address = null;
		Address addressOF = null;
		int i = 0;
		int iOF = 0;

		for (Address a : addressES) {
			// An address without extensions, or whose first extension has no value, gets an empty
			// tag and is never chosen by tag; i and iOF make sure only the first tagged address of
			// each kind is kept.
			typeValue = a.hasExtension() && a.getExtensionFirstRep().getValue() != null ? a.getExtensionFirstRep().getValue().toString() : "";
			if ("intsalut".equals(typeValue) && i == 0) {
				address = a;
				i++;
			} else if ("oficial".equals(typeValue) && iOF == 0) {
				addressOF = a;
				iOF++;
			}
		}

		if (address == null) {
			// HAPI's getAddressFirstRep returns the first address, adding an empty one when the
			// list is empty, so address is not null below.
			address = patient.getAddressFirstRep();
		}

		String codiLocalitat = einesFormat.Nvl(address.getCity());
		String codiPostal = einesFormat.Nvl(address.getPostalCode());
		List<StringType> addressLines = address.getLine();
		Iterator<StringType> lineIter = addressLines.iterator();
		String nomVia = "";
		String tipusVia = "";
		String numViaInicial = "";
		String numViaFinal = "";
		String indBis = "";
		String numKm = "";
		String codiBloc = "";
		String codiPortal = "";
		String codiEscala = "";
		String codiPis = "";
		String codiPorta = "";

		// Cada línia porta un prefix que indica el camp de l'adreça
		while (lineIter.hasNext()) {
			// Each line holds one field as PREFIX^value with the prefix stripped, so NV^Major sets
			// nomVia to Major. Lines with unknown prefixes are ignored, and a repeated prefix
			// keeps its last value; the caret keeps NV^ from matching NVI^ or NVF^ lines.
			String line = lineIter.next().toString();

			if (line.startsWith("NV^")) {
				nomVia = line.substring(("NV^").length());
			} else if (line.startsWith("TV^")) {
				tipusVia = line.substring(("TV^").length());
			} else if (line.startsWith("NVI^")) {
				numViaInicial = line.substring(("NVI^").length());
			} else if (line.startsWith("NVF^")) {
				numViaFinal = line.substring(("NVF^").length());
			} else if (line.startsWith("INB^")) {
				indBis = line.substring(("INB^").length());
			} else if (line.startsWith("NKM^")) {
				numKm = line.substring(("NKM^").length());
			} else if (line.startsWith("BLC^")) {
				codiBloc = line.substring(("BLC^").length());
			} else if (line.startsWith("POR^")) {
				codiPortal = line.substring(("POR^").length());
			} else if (line.startsWith("ESC^")) {
				codiEscala = line.substring(("ESC^").length());
			} else if (line.startsWith("PIS^")) {
				codiPis = line.substring(("PIS^").length());
			} else if (line.startsWith("LET^")) {
				codiPorta = line.substring(("LET^").length());
			}
		}

		regp.setDFC_NVI(nomVia);
		regp.setDFC_TVI(tipusVia);
		regp.setDFC_NVIA_I(numViaInicial);
		regp.setDFC_NVIA_F(numViaFinal);
		regp.setDFC_IBIS(indBis);
		regp.setDFC_NQU(numKm);
		regp.setDFC_CBL(codiBloc);
		regp.setDFC_CPOR(codiPortal);
		regp.setDFC_CES(codiEscala);
		regp.setDFC_CPIS(codiPis);
		regp.setDFC_CPO(codiPorta);
		regp.setDFC_CLO(codiLocalitat);
		regp.setDFC_CDP(codiPostal);

		// The oficial address is parsed with the same prefixes into the LAS_ fields; when there is
		// none, the LAS_ fields are left untouched.
		if (addressOF != null) {
			codiLocalitat = einesFormat.Nvl(addressOF.getCity());
			codiPostal = einesFormat.Nvl(addressOF.getPostalCode());
			addressLines = addressOF.getLine();
			lineIter = addressLines.iterator();

			while (lineIter.hasNext()) {
				String line = lineIter.next().toString();

				if (line.startsWith("NV^")) {
					nomVia = line.substring(("NV^").length());
				} else if (line.startsWith("TV^")) {
					tipusVia = line.substring(("TV^").length());
				} else if (line.startsWith("NVI^")) {
					numViaInicial = line.substring(("NVI^").length());
				} else if (line.startsWith("NVF^")) {
					numViaFinal = line.substring(("NVF^").length());
				} else if (line.startsWith("INB^")) {
					indBis = line.substring(("INB^").length());
				} else if (line.startsWith("NKM^")) {
					numKm = line.substring(("NKM^").length());
				} else if (line.startsWith("BLC^")) {
					codiBloc = line.substring(("BLC^").length());
				} else if (line.startsWith("POR^")) {
					codiPortal = line.substring(("POR^").length());
				} else if (line.startsWith("ESC^")) {
					codiEscala = line.substring(("ESC^").length());
				} else if (line.startsWith("PIS^")) {
					codiPis = line.substring(("PIS^").length());
				} else if (line.startsWith("LET^")) {
					codiPorta = line.substring(("LET^").length());
				}
			}

			regp.setLAS_NVI(nomVia);
			regp.setLAS_TVI(tipusVia);
			regp.setLAS_NVIA_I(numViaInicial);
			regp.setLAS_NVIA_F(numViaFinal);
			regp.setLAS_IBIS(indBis);
			regp.setLAS_NQU(numKm);
			regp.setLAS_CBL(codiBloc);
			regp.setLAS_CPOR(codiPortal);
			regp.setLAS_CES(codiEscala);
			regp.setLAS_CPIS(codiPis);
			regp.setLAS_CPO(codiPorta);
			regp.setLAS_CLO(codiLocalitat);
			regp.setLAS_CDP(codiPostal);
		}
	}

	/**
	 * The first two phone contact points fill DFC_NTE_1 and DFC_NTE_2, each cut to its last nine
	 * characters, and any further phones are ignored. The first email fills DFC_ACE, with a later
	 * email used only while ace is still empty. Phones that are absent stay null.
	 */
	private void setPatientTelecom(Patient patient, REGISTRE regp) {
		List<ContactPoint> contactPoints = patient.getTelecom();
		Iterator<ContactPoint> contactPointIter = contactPoints.iterator();
		String nte1 = null;
		String nte2 = null;
		String ace = "";

		while (contactPointIter.hasNext()) {
			ContactPoint contactPoint = contactPointIter.next();

			if (ContactPoint.ContactPointSystem.PHONE.equals(contactPoint.getSystem())) {
				if (nte1 == null) {
					nte1 = contactPoint.getValue();
					nte1 = treurePrefix(nte1);
				} else if (nte2 == null) {
					nte2 = contactPoint.getValue();
					nte2 = treurePrefix(nte2);
				}
			} else if (ContactPoint.ContactPointSystem.EMAIL.equals(contactPoint.getSystem())) {
				if (ace.equals("")) {
					ace = einesFormat.Nvl(contactPoint.getValue());
				}
			}
		}

		regp.setDFC_NTE_1(nte1);
		regp.setDFC_NTE_2(nte2);
		regp.setDFC_ACE(ace);
	}

	/**
	 * Makes one Coverage query per patient by beneficiary id and uses the first result; with no
	 * Coverage, or a failed query, the NAAS, CEC and TAA fields are left unset.
	 */
	private void setPatientCoverage(Patient patient, REGISTRE regp) {
		Coverage coverage = null;

		coverage = searchCoverageByBeneficiary(patient.getIdElement().getIdPart());

		if (coverage != null) {
			String nass = coverage.getSubscriberId();
			CodeableConcept coverageType = coverage.getType();
			String cec = "";

			if (coverageType != null) {
				List<Coding> codings = coverageType.getCoding();
				Iterator<Coding> codingIter = codings.iterator();

				while (codingIter.hasNext()) {
					Coding coding = codingIter.next();

					if ("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-entitat-cotitzacio".equals(coding.getSystem())) {
						cec = einesFormat.Nvl(coding.getCode());
					}
				}
			}

			List<Coverage.ClassComponent> classComponents = coverage.getClass_();
			Iterator<Coverage.ClassComponent> classComponentIter = classComponents.iterator();
			// TAA defaults to T when no class coding is in the affiliation system; when several
			// codings match, the last one wins, as with CEC above.
			String taa = "T";

			while (classComponentIter.hasNext()) {
				Coverage.ClassComponent classComponent = classComponentIter.next();
				CodeableConcept classType = classComponent.getType();

				if (classType != null) {
					List<Coding> codings = classType.getCoding();
					Iterator<Coding> codingIter = codings.iterator();

					while (codingIter.hasNext()) {
						Coding coding = codingIter.next();

						if ("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-afiliacio-assegurat".equals(coding.getSystem())) {
							taa = einesFormat.Nvl(coding.getCode());
						}
					}
				}
			}

			regp.setDFC_NAAS(nass);
			regp.setDFC_CEC(cec);
			regp.setDFC_TAA(taa);
		}
	}

	/**
	 * Reads the general practitioner references whose relation extension holds a CodeableConcept
	 * coded in the organisation relation system. Code UPAPTERRI feeds DFC_CUP_T and UPAPASSIG
	 * feeds DFC_CUP. Each reference, such as Organization/42, is split on the slash so that
	 * element 1 (42) is the id looked up.
	 */
	private void setPatientGeneralPractitioner(Patient patient, REGISTRE regp) {
		List<Reference> practitioners = patient.getGeneralPractitioner();
		Iterator<Reference> practitionerIter = practitioners.iterator();
		String[] cupt = null;
		String[] cup = null;

		while (practitionerIter.hasNext()) {
			Reference practitioner = practitionerIter.next();
			Extension practitionerEx = practitioner.getExtensionByUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/patient-tipus-relacio");

			if (practitionerEx != null && practitionerEx.getValue() instanceof CodeableConcept) {
				CodeableConcept practitionerValue = (CodeableConcept) practitionerEx.getValue();
				Coding practitionerCoding = practitionerValue.getCodingFirstRep();

				if ("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-rel-organitzacio".equals(practitionerCoding.getSystem())) {
					if ("UPAPTERRI".equals(practitionerCoding.getCode())) {
						cupt = practitioner.getReference().split("/");
					} else if ("UPAPASSIG".equals(practitionerCoding.getCode())) {
						cup = practitioner.getReference().split("/");
					}
				}
			}
		}

		// DFC_CUP is looked up only inside this branch, so it is written only when a UPAPTERRI
		// reference was found as well.
		if (cupt != null && cupt.length > 0) {
			regp.setDFC_CUP_T(searchPractitioner(cupt[1]));
			if (cup != null) {
				regp.setDFC_CUP(searchPractitioner(cup[1]));
			}
		}
	}

	/**
	 * Resolves an Organization by _id and returns the value of the last identifier of the last
	 * organization in the results; it returns null when there is none or the call fails.
	 */
	private String searchPractitioner(String cupt) {
		try {
			List<Organization> organizationList = null;
			List<Identifier> identifierList = null;
			FhirContext ctx = FhirContext.forR4();
			IGenericClient client = ClientFHIR.getClientFHIR();

			StringClientParam param = new StringClientParam("_id");

			Bundle bundle = client.search().forResource(Organization.class).where(param.matches().values(cupt)).returnBundle(Bundle.class).execute();
			
			cupt = null;	// reseteo el valor para que no retorne el valor anterior.
			organizationList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Organization.class);

			for (Organization organization : organizationList) {
				identifierList = organization.getIdentifier();

				for (Identifier identifier : identifierList) {
					cupt = identifier.getValue();
				}
			}

			return cupt;
		} catch (Exception e) {
			icamLog.error("[CiutadaMPI.searchPractitionerCUPASS] " + Utils.getStackTrace(e));

			return null;
		}
	}

	private void setPatientOtherDetails(Patient patient, REGISTRE regp) {
		// Data naixement
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// The birth date is formatted as day/month/four-digit year using the default time zone; a
		// missing date reaches Nvl as null.
		String dataNaixement = einesFormat.Nvl(patient.getBirthDate() != null ? dateFormat.format(patient.getBirthDate()) : null);
		regp.setDFC_DNA(dataNaixement);
		// Sexe
		String genere = einesFormat.Nvl(getGenderCode(patient.getGender()));
		regp.setDFC_SEXE(genere);
	}

	// Utils.
	private String getExtensionValueString(Extension extension) {
		// Returns the text of a string-valued extension, or null for a missing extension, a
		// missing value or a value of any other type, so callers can pass getExtensionByUrl
		// results straight in.
		if (extension == null || extension.getValue() == null) {
			return null;
		}

		if (!(extension.getValue() instanceof StringType)) {
			return null;
		}

		return ((StringType) extension.getValue()).toString();
	}

	/**
	 * Same contract as getExtensionValueString but for booleans, with true mapped to S and false
	 * to N.
	 */
	private String getExtensionValueBoolean(Extension extension) {
		if (extension == null || extension.getValue() == null) {
			return null;
		}

		if (!(extension.getValue() instanceof BooleanType)) {
			return null;
		}

		return (((BooleanType) extension.getValue()).booleanValue() ? "S" : "N");
	}

	/**
	 * Maps administrative gender to one-letter codes: MALE to H, FEMALE and UNKNOWN to D, OTHER to
	 * O, and NULL or a missing gender to null.
	 */
	private String getGenderCode(Enumerations.AdministrativeGender gender) {
		if (gender == null) {
			return null;
		}

		switch (gender) {
			case MALE:
				return "H";
			case FEMALE:
				return "D";
			case OTHER:
				return "O";
			case UNKNOWN:
				return "D";
			case NULL:
				return null;
			default:
				return null;
		}
	}

	// Es queda amb els últims 9 dígits del telèfon
	private String treurePrefix(String telefon) {
		// A 12-character value keeps characters 3 to 11, its last nine; a value of nine characters
		// or fewer, or null, is returned unchanged.
		if (telefon != null) {
			if (telefon.length() > 9)
				return telefon.substring(telefon.length() - 9, telefon.length());
		}

		return telefon;
	}

	/**
	 * Packs the Kafka client, the NIC and the coverage flag into a three-slot array in that order
	 * and passes it to Publicador.main.
	 */
	public void kafkaMPIPublicacio(ClientKafkaMPI clientKafka, String nic, boolean ambCoverage) throws Exception {
		Object[] arguments = new Object[3];

		arguments[0] = clientKafka;
		arguments[1] = nic;
		arguments[2] = ambCoverage;

		Publicador.main(arguments);
	}

	/**
	 * Publishes one citizen: buscarDadesCiutada loads the local data for the NIC, PacientFHIR
	 * converts it to a Patient, and the Patient bundle is sent first. When ambCoverage is true, a
	 * second bundle holding the Coverage follows under the same key. Nothing is sent when the data
	 * come back null.
	 */
	public void llamadaDesasistidaMPI(ClientKafkaMPI clientKafka, String nic, boolean ambCoverage) throws Exception {
		new DadesCiutadaVO();
		DadesCiutadaMPI dadesCiut = new DadesCiutadaMPI();

		dadesCiut = buscarDadesCiutada(nic);
		if (dadesCiut != null) {
			PacientFHIR pac = new PacientFHIR();
			org.hl7.fhir.r4.model.Patient patient = pac.convertirPacientIcamToFhir(dadesCiut);
			BundleFHIR bundlePacient = new BundleFHIR("a1889-hes-mpi.sincro-icam.events-int", patient);
			// The HAPI bundle is turned into JSON and read back into the local Bundle model, which
			// is the type mpiProducer takes; the lenient mapper skips JSON properties the model
			// lacks.
			String bundleJSONPacient = FhirUtils.obtenirJSON(bundlePacient.getBundle());
			ObjectMapper mapper = getObjectMapper();
			rci.ciutadans.mpi.fhir.model.Bundle messageBundlePacient = mapper.readValue(bundleJSONPacient, rci.ciutadans.mpi.fhir.model.Bundle.class);
			UsuariVO dadesUsuari = new UsuariVO("JPROVA", null, "Joan", "Prova", "", "C0001", "12345678Z");

			// The message key is the id of the first entry's resource, the Patient; reusing it for
			// the coverage bundle sends both messages under one key.
			String keyKafkaPatient = messageBundlePacient.getEntry().get(0).getResource().getId();

			clientKafka.mpiProducer(messageBundlePacient, keyKafkaPatient, dadesUsuari, nic);

			if (ambCoverage) {
				CoberturaFHIR cov = new CoberturaFHIR();
				org.hl7.fhir.r4.model.Coverage coverage = cov.convertirCoberturaIcamToFhir(dadesCiut, patient);
				BundleFHIR bundleCoverage = new BundleFHIR("a1889-hes-mpi.sincro-icam.events-int", patient, coverage, keyKafkaPatient);
				String bundleJSONCoverage = FhirUtils.obtenirJSON(bundleCoverage.getBundle());
				rci.ciutadans.mpi.fhir.model.Bundle messageBundleCoverage = mapper.readValue(bundleJSONCoverage, rci.ciutadans.mpi.fhir.model.Bundle.class);

				clientKafka.mpiProducer(messageBundleCoverage, keyKafkaPatient, dadesUsuari, nic);

			}
		}
	}

	/**
	 * Set to ignore unknown JSON properties when reading, to allow beans without properties when
	 * writing, and to leave out null fields when writing.
	 */
	private ObjectMapper getObjectMapper() {
		ObjectMapper mapper = new ObjectMapper();

		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		return mapper;
	}

	/**
	 * Turns a unit code into the index id of the Organization that carries it as an identifier, or
	 * null when none matches or the search fails. carregaParametresCercaPerUP builds exactly one
	 * criterion, so get(0) is always present.
	 */
	private String recuperarIdOrganizationUP(String up) {

		String mpiID = null;
		List<ICriterion<?>> criteriaOrg = new ArrayList<>();
		criteriaOrg = carregaParametresCercaPerUP(up);
		Organization org1 = searchOrganization(criteriaOrg.get(0));
		if (org1 != null) {
			// toUnqualified drops the server base from the id, so the stored value is relative to
			// the index server.
			mpiID = org1.getIdElement().toUnqualified().getValue();
		}
		return mpiID;
	}

	/**
	 * Returns the first Organization matching the criterion, or null when none matches or the call
	 * fails.
	 */
	private Organization searchOrganization(ICriterion<?> criterion) {
		icamLog.debug("[CiutadaMPI.searchOrganization] - INICI");

		Organization organization = null;

		try {
			FhirContext ctx = FhirContext.forR4();
			IGenericClient client = ClientFHIR.getClientFHIR();
			Bundle bundle = client.search().forResource(Organization.class).where(criterion).returnBundle(Bundle.class).execute();

			List<Organization> organizationList = BundleUtil.toListOfResourcesOfType(ctx, bundle, Organization.class);

			if (!organizationList.isEmpty()) {
				organization = organizationList.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			icamLog.error("[CiutadaMPI.searchOrganization] " + Utils.getStackTrace(e));

			return null;
		}

		icamLog.debug("[CiutadaMPI.searchOrganization] - FI");

		return organization;
	}

	/**
	 * Exact identifier match in the 2.16.724.4.9.20.2 system; Patient.IDENTIFIER only supplies the
	 * identifier search parameter, which the Organization search in searchOrganization uses as
	 * well.
	 */
	private List<ICriterion<?>> carregaParametresCercaPerUP(String up) {
		up = einesFormat.Nvl(up);
		List<ICriterion<?>> criterions = new LinkedList<ICriterion<?>>();

		criterions.add(Patient.IDENTIFIER.exactly().systemAndCode("urn:oid:2.16.724.4.9.20.2", up));

		return criterions;
	}

	/**
	 * Assembles the local tables for one NIC into a DadesCiutadaMPI. It takes the citizen row, its
	 * NASS link row, the first principal address, the NASS row when the link carries both codes,
	 * and the CIP row. It also resolves index Organization ids for the cup_ass and cup_ado codes
	 * when those are non-blank.
	 */
	public DadesCiutadaMPI buscarDadesCiutada(String nic) throws Exception {

		DadesCiutadaMPI dadesCiu = new DadesCiutadaMPI();

		CiutadaVO ciuVO = new CiutadaVO();
		Atsictbadc atsictbadc = new Atsictbadc();
		Atsictbcrc atsictbcrc = new Atsictbcrc();
		Atsictbnas atsictbnas = new Atsictbnas();
		Atsictbnci atsictbnci = new Atsictbnci();
		Atsictbrci atsictbrci = new Atsictbrci();
		new AdresaCiutada();

		Ciutadas ciutada = new Ciutadas();

		ciuVO.setNIC_CIUTADA(nic);
		// cercaCiutada fills ciutada, whose row, NASS and principal address are all read below, so
		// it must run first.
		ciutada.cercaCiutada(ciuVO);
		atsictbrci = ciutada.getAT();

		atsictbnci.setStrnas_nass(ciutada.getNassCiutada());
		atsictbnci.setStrrci_nic(nic);

		NassCiutada nassCiu = new NassCiutada(atsictbnci);
		nassCiu.getNCIbyNIC();
		// The NCI row comes from the NassCiutada lookup and replaces the one built above.
		atsictbnci = nassCiu.getAt();

		// Recupero dades de l'adreça de la taula ATSICTBADC

		Hashtable htAdrecaCiutada = null;
		// Only the first principal address is copied; each column is turned into a string by
		// concatenating it with the empty string.
		htAdrecaCiutada = (Hashtable) (ciutada.getAdrecaPrincipal().elementAt(0));

		atsictbadc.setStradc_cbl("" + htAdrecaCiutada.get("ADC_CBL"));
		atsictbadc.setStradc_cdp("" + htAdrecaCiutada.get("ADC_CDP"));
		atsictbadc.setStradc_ces("" + htAdrecaCiutada.get("ADC_CES"));
		atsictbadc.setStradc_clo("" + htAdrecaCiutada.get("ADC_CLO"));
		atsictbadc.setStradc_cpis("" + htAdrecaCiutada.get("ADC_CPIS"));
		atsictbadc.setStradc_cpo("" + htAdrecaCiutada.get("ADC_CPO"));
		atsictbadc.setStradc_cpor("" + htAdrecaCiutada.get("ADC_CPOR"));
		atsictbadc.setStradc_cpr("" + htAdrecaCiutada.get("ADC_CPR"));
		atsictbadc.setStradc_cus_a("" + htAdrecaCiutada.get("ADC_CUS_A"));
		atsictbadc.setStradc_cus_m("" + htAdrecaCiutada.get("ADC_CUS_M"));
		atsictbadc.setStradc_dbl("" + htAdrecaCiutada.get("ADC_DBL"));
		atsictbadc.setStradc_dest("" + htAdrecaCiutada.get("ADC_DEST"));
		atsictbadc.setStradc_iap("" + htAdrecaCiutada.get("ADC_IAP"));
		atsictbadc.setStradc_ibis("" + htAdrecaCiutada.get("ADC_IBIS"));
		atsictbadc.setStradc_mpi("" + htAdrecaCiutada.get("ADC_MPI"));
		atsictbadc.setStradc_nqu("" + htAdrecaCiutada.get("ADC_NQU"));
		atsictbadc.setStradc_nsre("" + htAdrecaCiutada.get("ADC_NSRE"));
		atsictbadc.setStradc_nvi("" + htAdrecaCiutada.get("ADC_NVI"));
		atsictbadc.setStradc_nvia_f("" + htAdrecaCiutada.get("ADC_NVIA_F"));
		atsictbadc.setStradc_nvia_i("" + htAdrecaCiutada.get("ADC_NVIA_I"));
		atsictbadc.setStradc_tadr("" + htAdrecaCiutada.get("ADC_TADR"));
		atsictbadc.setStradc_tvi("" + htAdrecaCiutada.get("ADC_TVI"));

		// The NASS lookup needs both the code and the number from the NCI row; otherwise
		// atsictbnas stays the empty object created above.
		if (!Utils.isEmptyOBlanc(atsictbnci.getStrnas_ceco()) && !Utils.isEmptyOBlanc(atsictbnci.getStrnas_nass())) {

			atsictbnas.setStrnas_ceco(atsictbnci.getStrnas_ceco());
			atsictbnas.setStrnas_nass(atsictbnci.getStrnas_nass());
			Nass nass = new Nass(atsictbnas);
			nass.cercar();
			atsictbnas = nass.getAt();
		}

		atsictbcrc.setStrrci_nic(nic);
		CIPRCA cip = new CIPRCA(atsictbcrc);
		cip.getCRCbyNIC();
		atsictbcrc = cip.getAt();

		dadesCiu.setAtsictbadc(atsictbadc);
		dadesCiu.setAtsictbcrc(atsictbcrc);
		dadesCiu.setAtsictbnas(atsictbnas);
		dadesCiu.setAtsictbnci(atsictbnci);
		dadesCiu.setAtsictbrci(atsictbrci);

		// Each non-blank unit code is resolved to an index Organization id, which costs one server
		// query per code.
		if (!Utils.isEmptyOBlanc(atsictbrci.getStrrci_cup_ass())) {
			dadesCiu.setIdOrgMPIAssig(recuperarIdOrganizationUP(atsictbrci.getStrrci_cup_ass()));
		}

		if (!Utils.isEmptyOBlanc(atsictbrci.getStrrci_cup_ado())) {
			dadesCiu.setIdOrgMPITerri(recuperarIdOrganizationUP(atsictbrci.getStrrci_cup_ado()));
		}

		return dadesCiu;

	}

}
