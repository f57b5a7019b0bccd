/*
 * Carries a FHIR Ratio as a numerator and a denominator, each a Quantity, for Jackson; null fields
 * are omitted.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Ratio. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Ratio {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("numerator")
    private Quantity numerator = null;
    /**
     * No division happens here, so a zero or missing denominator is stored and written as given,
     * without error.
     */
    @JsonProperty("denominator")
    private Quantity denominator = null;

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

    public Quantity getNumerator() {
        return numerator;
    }

    public void setNumerator(Quantity numerator) {
        this.numerator = numerator;
    }

    public Quantity getDenominator() {
        return denominator;
    }

    public void setDenominator(Quantity denominator) {
        this.denominator = denominator;
    }
}
