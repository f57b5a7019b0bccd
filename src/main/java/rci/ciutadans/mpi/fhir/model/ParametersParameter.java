/*
 * Holds one named entry of a FHIR Parameters body for Jackson to read or write. The entry carries
 * a text value, a whole resource, or nested entries in part. Every field starts null, and the
 * class-level NON_NULL rule leaves null fields out of the JSON, so only what a caller sets is
 * written.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Parameters.parameter. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ParametersParameter {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("name")
    private String name = null;
    @JsonProperty("valueString")
    private String valueString = null;
    /**
     * Typed as the base Resource, so a Patient or Practitioner can be stored here. When writing,
     * Jackson uses the runtime class, so a stored Patient is written with its Patient fields.
     */
    @JsonProperty("resource")
    private Resource resource = null;
    /**
     * Each element is itself a ParametersParameter, so entries can nest to any depth. A null list
     * is left out of the output, but an empty list is still written.
     */
    @JsonProperty("part")
    private List<ParametersParameter> part = null;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValueString() {
        return valueString;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }

    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public List<ParametersParameter> getPart() {
        return part;
    }

    public void setPart(List<ParametersParameter> part) {
        this.part = part;
    }
}
