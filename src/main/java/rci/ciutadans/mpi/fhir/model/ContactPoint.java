/*
 * Holds one way of reaching someone: its system, value and use as plain strings, with an optional
 * rank and period. Nothing here checks the strings against a code list, so any text that is set or
 * read passes through unchanged.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR ContactPoint. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ContactPoint {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("system")
    private String system = null;
    @JsonProperty("value")
    private String value = null;
    @JsonProperty("use")
    private String use = null;
    /**
     * Boxed Integer, so an absent rank stays null and is omitted, which keeps it distinct from a
     * rank of 0 that is written out.
     */
    @JsonProperty("rank")
    private Integer rank = null;
    /**
     * Null leaves the whole period key out of the JSON rather than writing an empty object.
     */
    @JsonProperty("period")
    private Period period = null;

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

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }
}
