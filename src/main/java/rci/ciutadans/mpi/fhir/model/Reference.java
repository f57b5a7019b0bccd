/*
 * Carries a FHIR Reference as a Jackson bean: a reference string, a type, a nested Identifier and
 * a display text. Any of these may be null and is then omitted. Patient uses this type for its
 * practitioner and organization links.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Reference. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Reference {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    /**
     * Stored exactly as the caller gives it; nothing checks its form or that it agrees with type.
     */
    @JsonProperty("reference")
    private String reference = null;
    @JsonProperty("type")
    private String type = null;
    /**
     * A single Identifier object, unlike the identifier lists on Patient and Practitioner.
     */
    @JsonProperty("identifier")
    private Identifier identifier = null;
    @JsonProperty("display")
    private String display = null;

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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
