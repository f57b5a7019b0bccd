/*
 * Pairs one resource with its full URL inside a bundle's entry list. The resource field is typed
 * Resource, so a MessageHeader, OperationOutcome or Organization can be stored there. Either field
 * left null is omitted from the JSON.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Bundle.entry. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class BundleEntry {
    @JsonProperty("fullUrl")
    private String fullUrl = null;
    @JsonProperty("resource")
    private Resource resource = null;

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }
}
