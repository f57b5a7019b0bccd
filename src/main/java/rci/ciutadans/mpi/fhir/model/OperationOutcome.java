/*
 * Reports the result of an operation as a list of issues. It extends Resource so it can sit in a
 * bundle entry, and it declares its own resourceType, id and meta keys. If the issue list is
 * empty, the outcome is written with an empty issue array. If it is null, the key is dropped.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR OperationOutcome. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class OperationOutcome extends Resource {
    @JsonProperty("resourceType")
    private ResourceType resourceType = null;
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("meta")
    private Meta meta = null;
    @JsonProperty("issue")
    private List<OperationOutcomeIssue> issue = null;

    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<OperationOutcomeIssue> getIssue() {
        return issue;
    }

    public void setIssue(List<OperationOutcomeIssue> issue) {
        this.issue = issue;
    }
}
