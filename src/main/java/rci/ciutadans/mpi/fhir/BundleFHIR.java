package rci.ciutadans.mpi.fhir;

import java.util.Date;
import java.util.Properties;
import java.util.UUID;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Bundle.BundleEntryComponent;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.MessageHeader;
import org.hl7.fhir.r4.model.Patient;

import rci.ciutadans.mpi.Utils.PropietatsUtils;

/**
 * BundleFHIR és la classe que conté les funcions per 
 * a crear o omplir un Bundle d'un FHIR.
 * 
*/

public class BundleFHIR {

	public static final String EVENT_CODING_ALTA_PACIENT = "patient-create";
	public static final String EVENT_CODING_ALTA_COBERTURA = "coverage-create";


	private Bundle bundle = null;
	private String uuid = null;


	/**
	 * Prepara un nou Bundle amb el Patient passat.
	 * 
	 * @param topic
	 * @param pacient
	 * @throws Exception
	 */
	public BundleFHIR(String topic, Patient pacient) throws Exception {
		// Patient-only messages carry the patient-create event and no Coverage entry.
		this(topic,pacient,EVENT_CODING_ALTA_PACIENT,null,null);
	}

	/**
	 * Prepara un nou Bundle amb el Patient i el Coverage passats.
	 * 
	 * @param topic
	 * @param pacient
	 * @param coverage
	 * @throws Exception
	 */
	public BundleFHIR(String topic, Patient pacient, Coverage coverage) throws Exception {
		this(topic,pacient,EVENT_CODING_ALTA_COBERTURA,coverage,null);
	}

	/**
	 * Prepara un nou Bundle amb el Coverage passat.
	 * 
	 * @param topic
	 * @param coverage
	 * @throws Exception
	 */
	public BundleFHIR(String topic, Coverage coverage) throws Exception {
		this(topic,null,EVENT_CODING_ALTA_COBERTURA,coverage,null);
	}

	/**
	 * Prepara un nou Bundle amb el Patient i el Coverage passats,
	 * fent servir la clau de Kafka com a id del MessageHeader.
	 * 
	 * @param topic
	 * @param pacient
	 * @param coverage
	 * @param keyKafka
	 * @throws Exception
	 */
	public BundleFHIR(String topic, Patient pacient, Coverage coverage, String keyKafka) throws Exception {
		this(topic,pacient,EVENT_CODING_ALTA_COBERTURA,coverage,keyKafka);
	}

	/**
	 * Builds a message Bundle with the MessageHeader first, then the Coverage for coverage events,
	 * then the Patient if given. The coding system and source name come from the loaded properties
	 * and stay null when their keys are missing.
	 */
	private BundleFHIR(String topic, Patient pacient,String tipusBundle, Coverage coverage,String keyKafka) throws Exception {
		
		Properties props = PropietatsUtils.obtenirPropietatsCarregades();
		// Creo un nou Bundle
		bundle = new Bundle();
		UUID randUuid = UUID.randomUUID();
		// Bundle id, also returned by getUuid.
		uuid = randUuid.toString();
		bundle.setId(uuid);
		bundle.setType(Bundle.BundleType.MESSAGE);
		
		bundle.setTimestamp(new Date());
		
		// elements minims del MessageHeader
		MessageHeader mh = new MessageHeader();

		// A second random UUID is drawn, so the header id differs from the Bundle id unless a
		// Kafka key is passed.
		randUuid = UUID.randomUUID();
		if (keyKafka != null) mh.setId(keyKafka); 
		else mh.setId(randUuid.toString());
		
		Coding ec = mh.getEventCoding();
		ec.setSystem(props.getProperty(PropietatsUtils.CODI_F_CODING_SYSTEM));
		ec.setCode(tipusBundle);

		// relleno la informació de la font o origen del missatge
		MessageHeader.MessageSourceComponent source = new MessageHeader.MessageSourceComponent();
		source.setName(props.getProperty(PropietatsUtils.CODI_F_SOURCE));
		source.setEndpoint(topic);
		mh.setSource(source);

		// Creo un nou BundleEntry amb el MessageHeader, i l'afegeixo al Bundle
		BundleEntryComponent be = new BundleEntryComponent();
		be.setResource(mh);
		bundle.addEntry(be);
		
		// Reference comparison holds because tipusBundle always comes from the constants passed by
		// the public constructors. For coverage events the entry is added whatever coverage holds.
		if (tipusBundle == EVENT_CODING_ALTA_COBERTURA ) {
			// Creo un nou BundleEntry amb el Coverage, i l'afegeixo al Bundle
			be = new BundleEntryComponent();
			be.setResource(coverage);
			bundle.addEntry(be);
		}
		
		if (pacient != null) {
			// Creo un nou BundleEntry amb el Patient, i l'afegeixo al Bundle
			be = new BundleEntryComponent();
			be.setResource(pacient);
			bundle.addEntry(be);
		}
	

	}

	public String getUuid(){
		return this.uuid;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}
}
