/*
 * Carries a FHIR Timing as a Jackson bean. It holds explicit event times, a repeat rule in
 * TimingRepeat, and a CodeableConcept code. Null fields are omitted on output.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Timing. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Timing {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    /**
     * Event times are kept as unparsed strings; their order and any duplicates are whatever the
     * caller supplies.
     */
    @JsonProperty("event")
    private List<String> event = null;
    @JsonProperty("repeat")
    private TimingRepeat repeat = null;
    /**
     * Typed as CodeableConcept rather than a plain string, so it is written as a nested object.
     */
    @JsonProperty("code")
    private CodeableConcept code = null;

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

    public List<String> getEvent() {
        return event;
    }

    public void setEvent(List<String> event) {
        this.event = event;
    }

    public TimingRepeat getRepeat() {
        return repeat;
    }

    public void setRepeat(TimingRepeat repeat) {
        this.repeat = repeat;
    }

    public CodeableConcept getCode() {
        return code;
    }

    public void setCode(CodeableConcept code) {
        this.code = code;
    }
}
