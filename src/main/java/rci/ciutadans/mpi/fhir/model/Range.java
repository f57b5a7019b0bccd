/*
 * Carries a FHIR Range as two Quantity bounds, low and high, for Jackson; null fields are omitted.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Range. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Range {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    /**
     * Nothing compares low with high or checks that their units match. Either bound may be null,
     * and is then left out.
     */
    @JsonProperty("low")
    private Quantity low = null;
    @JsonProperty("high")
    private Quantity high = null;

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

    public Quantity getLow() {
        return low;
    }

    public void setLow(Quantity low) {
        this.low = low;
    }

    public Quantity getHigh() {
        return high;
    }

    public void setHigh(Quantity high) {
        this.high = high;
    }
}
