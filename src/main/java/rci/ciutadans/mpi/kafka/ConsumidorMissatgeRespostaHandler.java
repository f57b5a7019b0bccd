/*
 * Gathers the values of one batch of Kafka records and, when the first value is a LinkedHashMap (a
 * JSON object already parsed into a map), turns each value into an audit entry through AuditarMPI.
 * A map whose resourceType is "Bundle" is converted to a Bundle. If its first entry is a
 * MessageHeader, an existing audit row is updated, keyed by the header's response identifier or
 * else by the header id. An OperationOutcome in the second entry supplies the error text. Values
 * that are not Bundles, or that yield no id, get a new audit row instead. Each value is handled
 * inside its own try, so one bad value does not stop the rest.
 */
package rci.ciutadans.mpi.kafka;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.log4j.Logger;

import rci.ciutadans.mpi.AuditarMPI;
import rci.ciutadans.mpi.fhir.model.Bundle;
import rci.ciutadans.mpi.fhir.model.MessageHeader;
import rci.ciutadans.mpi.fhir.model.MessageHeaderResponse;
import rci.ciutadans.mpi.fhir.model.OperationOutcome;
import rci.ciutadans.mpi.fhir.model.OperationOutcomeIssue;
import rci.ciutadans.mpi.fhir.model.Resource;

public class ConsumidorMissatgeRespostaHandler<T> implements IConsumidorHandler<String, T> {

	private static final Logger icamLog = Logger.getLogger(ConsumidorMissatgeRespostaHandler.class);
	
	@Override
	public void process(ConsumerRecords<String, T> consumerRecords) {
		// Values are gathered first so that the batch can be tested by its first element before
		// any of them is processed.
		List<T> valueList = new ArrayList<T>();
		consumerRecords.forEach(record -> {
			valueList.add(record.value());
		});

		if (!valueList.isEmpty()) {
			// Only the first value's class is checked. Each later value is cast on its own, and a
			// non-map value fails inside the try and is audited as ERROR.
			if (valueList.get(0) instanceof LinkedHashMap) {
				// One mapper serves the whole batch. It ignores unknown properties, so extra
				// fields in a message do not make convertValue fail.
				ObjectMapper objectMapper = getObjectMapper();
				valueList.forEach(value -> {
					try {
						AuditarMPI aud = new AuditarMPI("A");
						boolean idTrobat = false;
						@SuppressWarnings("rawtypes")
						LinkedHashMap val = (LinkedHashMap)value;
						String resourceType = (String)val.get("resourceType");
						String referencePatient = null;
						// Any other resourceType, or none at all, goes to the NO_BUNDLE row below.
						if (resourceType != null && "Bundle".equals(resourceType)) {
							Bundle bundle = objectMapper.convertValue(value, new TypeReference<Bundle>(){});
							icamLog.debug("bundle:"+bundle.toString());
							if (bundle != null && bundle.getEntry() != null && bundle.getEntry().size() > 0 && bundle.getEntry().get(0).getResource() != null) {
								String descError = null;
								// The second entry counts only when it is an OperationOutcome. Its
								// first issue's details text becomes descError. The first
								// expression of that issue is read into referencePatient, which is
								// only logged here.
								if (bundle.getEntry().size() > 1 && bundle.getEntry().get(1).getResource() != null && bundle.getEntry().get(1).getResource() instanceof OperationOutcome) {
									OperationOutcome oo = (OperationOutcome)bundle.getEntry().get(1).getResource();
									descError = getError(oo);
									if (oo.getIssue() != null && oo.getIssue().size() > 0 && (oo.getIssue().get(0).getExpression() != null && oo.getIssue().get(0).getExpression().size() > 0)) {
										referencePatient = oo.getIssue().get(0).getExpression().get(0);
										icamLog.debug("referencePatient:"+referencePatient);
									}
								}
								if (bundle.getEntry().get(0).getResource() instanceof MessageHeader) {
									MessageHeader mg = (MessageHeader)bundle.getEntry().get(0).getResource();
									// The event code sets TIPUS to P for patient-create or C for
									// coverage-create. Any other code leaves TIPUS as the
									// constructor set it.
									if (mg.getEventCoding().getCode().equals("patient-create")) aud.TIPUS = "P";
									else if (mg.getEventCoding().getCode().equals("coverage-create")) aud.TIPUS = "C";
									if (mg.getResponse() != null && mg.getResponse().getIdentifier() != null) {
										MessageHeaderResponse.CodeEnum codiError = mg.getResponse().getCode();
										// A response with no code but with an error text is
										// recorded as FATAL_ERROR. With neither, the code passed
										// on is "-1".
										if (codiError == null && descError != null) {
											codiError = MessageHeaderResponse.CodeEnum.FATAL_ERROR;
										}
										aud.actualitza_auditoria_MPI(codiError == null? "-1":codiError.toString(), descError, null, bundle.toString(), mg.getResponse().getIdentifier());
									idTrobat = true;
									}
									else if (mg.getId() != null) {
										aud.actualitza_auditoria_MPI("-1", descError == null ? "":descError, null, bundle.toString(), mg.getId());
										idTrobat = true;
									}
								}
							}
							// idTrobat stays false when the entry list is empty, when the first
							// resource is not a MessageHeader, or when neither a response
							// identifier nor a header id is present.
							if (!idTrobat) {
								icamLog.debug("id no trobat, value:"+value.toString());
								aud.inserta_auditoria_MPI(null, "NO_ID", "ID no trobat", null, value.toString(), null);
							}
						}
						else {
							icamLog.debug("No es BUNDLE, value:"+value.toString());
							aud.inserta_auditoria_MPI(null, "NO_BUNDLE", "La resposta no es un BUNDLE", null, value.toString(), null);
						}
					}
					catch (Exception e) {
						// A failure on one value is printed and written as an audit row, and the
						// loop goes on to the next value.
						e.printStackTrace();
						icamLog.error("Error processant value:"+String.valueOf(value), e);
						// The error audit has its own try, so if the audit call itself fails it is
						// only logged and the loop still goes on.
						try {
							new AuditarMPI("A").inserta_auditoria_MPI(null, "ERROR", e.toString(), null, String.valueOf(value), null);
						}
						catch (Exception e2) {
							icamLog.error("Error auditant value:"+String.valueOf(value), e2);
						}
					}
				});
			}
			else {
				// Batches whose first value is not a map are only logged, never audited.
				icamLog.debug("valueList:"+valueList.toString());
			}
		}
	}
	
	/**
	 * Returns the details text of the first issue. It returns null when the resource is not an
	 * OperationOutcome, has no issues, or its first issue has no details. For example, issues [
	 * {details: {text: "X"}} ] gives "X".
	 */
	private String getError(Resource rsr) {
		if (rsr instanceof OperationOutcome) {
			OperationOutcome oo = (OperationOutcome)rsr;
			if (oo.getIssue() != null && oo.getIssue().size() > 0) {
				List<OperationOutcomeIssue> issues = oo.getIssue();
				if (issues.get(0).getDetails() != null) {
					return issues.get(0).getDetails().getText();
				}
			}
		}
		return null;
	}
	
	/**
	 * NON_NULL leaves null fields out of serialized JSON, and FAIL_ON_EMPTY_BEANS off lets beans
	 * with no properties serialize without an error.
	 */
	private ObjectMapper getObjectMapper() {
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		return mapper;
	}
}
