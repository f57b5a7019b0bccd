/*
 * Holds one issue of an outcome: how severe it is, what kind it is, coded details, free-text
 * diagnostics and the paths it concerns. Severity and code are plain strings rather than enums.
 * Unlike the response code in MessageHeaderResponse, any text is therefore accepted and passed
 * through unchanged.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR OperationOutcome.issue. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class OperationOutcomeIssue {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("severity")
    private String severity = null;
    @JsonProperty("code")
    private String code = null;
    @JsonProperty("details")
    private CodeableConcept details = null;
    /**
     * Free text for people reading the outcome; nothing here limits its length or content.
     */
    @JsonProperty("diagnostics")
    private String diagnostics = null;
    /**
     * Each entry is a path into the resource the issue is about, kept in the order given.
     */
    @JsonProperty("expression")
    private List<String> expression = null;
    /**
     * A second list of location strings, kept apart from expression; each list is written only
     * when it is non-null.
     */
    @JsonProperty("location")
    private List<String> location = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Extension> getExtension() {
        return extension;
    }

    public void setExtension(List<Extension> extension) {
        this.extension = extension;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CodeableConcept getDetails() {
        return details;
    }

    public void setDetails(CodeableConcept details) {
        this.details = details;
    }

    public String getDiagnostics() {
        return diagnostics;
    }

    public void setDiagnostics(String diagnostics) {
        this.diagnostics = diagnostics;
    }

    public List<String> getExpression() {
        return expression;
    }

    public void setExpression(List<String> expression) {
        this.expression = expression;
    }

    public List<String> getLocation() {
        return location;
    }

    public void setLocation(List<String> location) {
        this.location = location;
    }
}
