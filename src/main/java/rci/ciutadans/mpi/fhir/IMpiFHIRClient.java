/*
 * Declares a HAPI annotation-driven client. The @Read methods fetch a Patient or an Organization
 * by id, and the @Search method finds Patients.
 */
package rci.ciutadans.mpi.fhir;

import ca.uhn.fhir.rest.annotation.IdParam;
import ca.uhn.fhir.rest.annotation.Read;
import ca.uhn.fhir.rest.annotation.RequiredParam;
import ca.uhn.fhir.rest.annotation.Search;
import ca.uhn.fhir.rest.client.api.IBasicClient;

import java.util.List;

import org.hl7.fhir.instance.model.api.IIdType;
import org.hl7.fhir.r4.model.Organization;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.StringType;

public interface IMpiFHIRClient extends IBasicClient {
 
    @Read
    Patient getResourceById(@IdParam IIdType theId);
 
    @Read
    Organization getOrganizationById(@IdParam IIdType theId);
 
    /**
     * All three arguments are required search parameters sent as given, family and gender. The
     * matches are returned as a list.
     */
    @Search
    public  List<Patient> getPatient(@RequiredParam(name="given") StringType given,@RequiredParam(name="family") StringType family,@RequiredParam(name="gender") StringType gender);
}
