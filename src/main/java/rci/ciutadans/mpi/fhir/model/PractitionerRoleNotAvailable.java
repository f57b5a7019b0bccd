/*
 * Carries one FHIR PractitionerRole.notAvailable entry as a Jackson bean. It holds a text
 * description and an optional Period during which the role is unavailable; null fields are
 * omitted.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR PractitionerRole.notAvailable. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class PractitionerRoleNotAvailable {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("description")
    private String description = null;
    /**
     * A nested Period, written as an object under the during key. Its own null fields are dropped
     * by Period's own NON_NULL rule.
     */
    @JsonProperty("during")
    private Period during = null;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Period getDuring() {
        return during;
    }

    public void setDuring(Period during) {
        this.during = during;
    }
}
