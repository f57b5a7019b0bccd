package rci.ciutadans.mpi.Utils;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.parser.IParser;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * FhirUtils és la classe que conté les utilitats per a posar i treure
 * informació amb certes funcions de FHIR
 * 
 */
public class FhirUtils {
	
	/**
	 * Rep un recurs FHIR i retorna el seu equivalent en format JSON
	 * @param resource
	 * @return String
	 */
	public static String obtenirJSON(IBaseResource resource){
	    // Each call builds its own R4 context and JSON parser, so the resource is expected to be
	    // an R4 model.
	    FhirContext ctx = FhirContext.forR4();
	    IParser parser = ctx.newJsonParser();
	    return parser.encodeResourceToString(resource);
	}

}
