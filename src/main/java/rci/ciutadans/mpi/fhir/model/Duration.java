/*
 * Holds a length of time as a decimal value with an optional comparator, a unit label, and a coded
 * unit from a named system. Every field other than value is a plain string, passed through as
 * given. Null fields are omitted from the JSON.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Duration. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Duration {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    /**
     * BigDecimal keeps the decimal digits of the JSON number exactly, so 0.1 stays 0.1 instead of
     * becoming the nearest binary double.
     */
    @JsonProperty("value")
    private BigDecimal value = null;
    /**
     * Kept as free text; nothing here restricts it to particular comparator symbols.
     */
    @JsonProperty("comparator")
    private String comparator = null;
    @JsonProperty("unit")
    private String unit = null;
    @JsonProperty("system")
    private String system = null;
    @JsonProperty("code")
    private String code = null;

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

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getComparator() {
        return comparator;
    }

    public void setComparator(String comparator) {
        this.comparator = comparator;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
