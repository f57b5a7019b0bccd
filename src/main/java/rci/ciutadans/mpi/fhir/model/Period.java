/*
 * Carries a FHIR Period as a Jackson bean whose start and end are plain strings; null fields are
 * left out of the JSON.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Period. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Period {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    /**
     * Text, not a date type: it is not parsed, and nothing checks that start comes before end.
     */
    @JsonProperty("start")
    private String start = null;
    /**
     * Either bound may stay null, in which case that key is simply not written.
     */
    @JsonProperty("end")
    private String end = null;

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

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
