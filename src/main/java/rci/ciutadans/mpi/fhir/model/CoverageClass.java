/*
 * Holds one coverage classification: a coded type, the value under that type and an optional
 * display name. The type is a structured concept while value and name are plain strings. Every
 * null field is omitted, so an instance with only its value set serializes to a single value key.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Coverage.class. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CoverageClass {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("type")
    private CodeableConcept type = null;
    @JsonProperty("value")
    private String value = null;
    @JsonProperty("name")
    private String name = null;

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

    public CodeableConcept getType() {
        return type;
    }

    public void setType(CodeableConcept type) {
        this.type = type;
    }

    /**
     * Stored and written unchanged; nothing here checks it against the type.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
