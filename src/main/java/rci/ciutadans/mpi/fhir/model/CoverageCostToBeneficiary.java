/*
 * Holds one cost line of a coverage: a coded type and an amount given either as a quantity or as
 * money. The two amount forms are separate fields named after the FHIR value[x] choice. The key
 * that appears in the JSON, valueQuantity or valueMoney, is whichever field is non-null.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Coverage.costToBeneficiary. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CoverageCostToBeneficiary {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("type")
    private CodeableConcept type = null;
    /**
     * Each amount field is read and written on its own, independently of the other.
     */
    @JsonProperty("valueQuantity")
    private Quantity valueQuantity = null;
    @JsonProperty("valueMoney")
    private Money valueMoney = null;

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

    public Quantity getValueQuantity() {
        return valueQuantity;
    }

    public void setValueQuantity(Quantity valueQuantity) {
        this.valueQuantity = valueQuantity;
    }

    public Money getValueMoney() {
        return valueMoney;
    }

    public void setValueMoney(Money valueMoney) {
        this.valueMoney = valueMoney;
    }
}
