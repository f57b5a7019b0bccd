/*
 * Holds an amount with its currency code. The amount is a BigDecimal, so the JSON number's decimal
 * digits are kept exactly; for example, 19.99 does not drift to a nearby binary value. The
 * currency is plain text with no check against a code list, and null fields are omitted.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Money. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Money {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("value")
    private BigDecimal value = null;
    @JsonProperty("currency")
    private String currency = null;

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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
