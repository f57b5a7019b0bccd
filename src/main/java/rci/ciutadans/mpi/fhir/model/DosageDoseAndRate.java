/*
 * Holds one dose-and-rate entry of a dosage: an optional coded type, a dose and a rate. The dose
 * is either a range or a quantity. The rate is either a ratio, a range or a quantity. Each choice
 * is kept in its own field whose name is the JSON key. Only non-null fields are written, so the
 * keys present in the JSON show which forms were used.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Dosage.doseAndRate. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class DosageDoseAndRate {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("type")
    private CodeableConcept type = null;
    /**
     * doseRange and doseQuantity are the two forms of the dose, each read and written as its own
     * key.
     */
    @JsonProperty("doseRange")
    private Range doseRange = null;
    @JsonProperty("doseQuantity")
    private Quantity doseQuantity = null;
    /**
     * The three rate forms follow, ratio, range and quantity, each bound to its own key in the
     * same way.
     */
    @JsonProperty("rateRatio")
    private Ratio rateRatio = null;
    @JsonProperty("rateRange")
    private Range rateRange = null;
    @JsonProperty("rateQuantity")
    private Quantity rateQuantity = null;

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

    public Range getDoseRange() {
        return doseRange;
    }

    public void setDoseRange(Range doseRange) {
        this.doseRange = doseRange;
    }

    public Quantity getDoseQuantity() {
        return doseQuantity;
    }

    public void setDoseQuantity(Quantity doseQuantity) {
        this.doseQuantity = doseQuantity;
    }

    public Ratio getRateRatio() {
        return rateRatio;
    }

    public void setRateRatio(Ratio rateRatio) {
        this.rateRatio = rateRatio;
    }

    public Range getRateRange() {
        return rateRange;
    }

    public void setRateRange(Range rateRange) {
        this.rateRange = rateRange;
    }

    public Quantity getRateQuantity() {
        return rateQuantity;
    }

    public void setRateQuantity(Quantity rateQuantity) {
        this.rateQuantity = rateQuantity;
    }
}
