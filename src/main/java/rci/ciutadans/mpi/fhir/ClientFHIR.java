/*
 * Builds a HAPI FHIR R4 generic REST client for the server URL held under fhir.server in the
 * cached properties. Each call fetches a fresh token from TokenMPIRestClient and creates a new
 * FhirContext. Every request carries that token as a bearer header. Request and response
 * summaries, headers and bodies are logged.
 */
package rci.ciutadans.mpi.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.client.api.IGenericClient;
import ca.uhn.fhir.rest.client.api.ServerValidationModeEnum;
import ca.uhn.fhir.rest.client.interceptor.BearerTokenAuthInterceptor;
import ca.uhn.fhir.rest.client.interceptor.LoggingInterceptor;

import java.util.Properties;

import org.apache.log4j.Logger;

import rci.ciutadans.mpi.Utils.PropietatsUtils;
import rci.ciutadans.mpi.token.TokenMPIRestClient;

public class ClientFHIR {
	/* -----	Logs ----- */
	private static final Logger icamLog = Logger.getLogger(ClientFHIR.class);
	
	public static IGenericClient getClientFHIR() throws Exception {
		Properties consumerAppProps = PropietatsUtils
				.obtenirPropietatsCarregades();
		BearerTokenAuthInterceptor authInterceptor = null;

		TokenMPIRestClient tokenClient = new TokenMPIRestClient();
		String token = tokenClient.getJsonToken();
		icamLog.debug("token obtingut: " + (token != null));
		authInterceptor = new BearerTokenAuthInterceptor(token);

		// Create a FHIR client
		FhirContext ctx = FhirContext.forR4();
		// If the property is missing, serverBase is null, and that null is passed to
		// newRestfulGenericClient.
		String serverBase = consumerAppProps
				.getProperty(PropietatsUtils.CODI_F_SERVER);

		// Create a logging interceptor for requests and responses
		LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
		loggingInterceptor.setLogRequestSummary(true);
		loggingInterceptor.setLogRequestBody(true);
		loggingInterceptor.setLogResponseHeaders(true);
		loggingInterceptor.setLogResponseBody(true);
		loggingInterceptor.setLogResponseSummary(true);

		// Es desactiva la validacio del servidor (metadata) abans de les peticions
		ctx.getRestfulClientFactory().setServerValidationMode(
				ServerValidationModeEnum.NEVER);
		IGenericClient client = ctx.newRestfulGenericClient(serverBase);
		// Register the token and logging interceptors

		client.registerInterceptor(authInterceptor);
		client.registerInterceptor(loggingInterceptor);

		return client;
	}
	
}
