/*
 * Carries one extension as its url plus a value, held in one of ten typed fields, one per
 * supported FHIR value[x] choice. The choices are string, boolean, code, integer, date, date-time,
 * coding, codeable concept, reference and identifier. Only non-null fields are written, so the key
 * that appears, for example valueBoolean, tells a reader the value's type. On reading, the key
 * found in the JSON decides which field is filled. Extensions can nest, since CodeableConcept and
 * Identifier both carry extension lists of their own.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Extension: a url and one value[x]. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Extension {
    @JsonProperty("id")
    private String id = null;
    /**
     * Names what the extension means; stored as a plain string with no format check.
     */
    @JsonProperty("url")
    private String url = null;
    @JsonProperty("valueString")
    private String valueString = null;
    /**
     * Boxed so that false is written as "valueBoolean": false, while null leaves the key out
     * entirely.
     */
    @JsonProperty("valueBoolean")
    private Boolean valueBoolean = null;
    @JsonProperty("valueCode")
    private String valueCode = null;
    /**
     * Boxed in the same way: 0 is written, null is omitted.
     */
    @JsonProperty("valueInteger")
    private Integer valueInteger = null;
    /**
     * Date and date-time values are kept as raw strings, so their text passes through unchanged
     * and no date parsing happens here.
     */
    @JsonProperty("valueDate")
    private String valueDate = null;
    @JsonProperty("valueDateTime")
    private String valueDateTime = null;
    @JsonProperty("valueCoding")
    private Coding valueCoding = null;
    @JsonProperty("valueCodeableConcept")
    private CodeableConcept valueCodeableConcept = null;
    @JsonProperty("valueReference")
    private Reference valueReference = null;
    @JsonProperty("valueIdentifier")
    private Identifier valueIdentifier = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValueString() {
        return valueString;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }

    public Boolean getValueBoolean() {
        return valueBoolean;
    }

    public void setValueBoolean(Boolean valueBoolean) {
        this.valueBoolean = valueBoolean;
    }

    public String getValueCode() {
        return valueCode;
    }

    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }

    public Integer getValueInteger() {
        return valueInteger;
    }

    public void setValueInteger(Integer valueInteger) {
        this.valueInteger = valueInteger;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getValueDateTime() {
        return valueDateTime;
    }

    public void setValueDateTime(String valueDateTime) {
        this.valueDateTime = valueDateTime;
    }

    public Coding getValueCoding() {
        return valueCoding;
    }

    public void setValueCoding(Coding valueCoding) {
        this.valueCoding = valueCoding;
    }

    public CodeableConcept getValueCodeableConcept() {
        return valueCodeableConcept;
    }

    public void setValueCodeableConcept(CodeableConcept valueCodeableConcept) {
        this.valueCodeableConcept = valueCodeableConcept;
    }

    public Reference getValueReference() {
        return valueReference;
    }

    public void setValueReference(Reference valueReference) {
        this.valueReference = valueReference;
    }

    public Identifier getValueIdentifier() {
        return valueIdentifier;
    }

    public void setValueIdentifier(Identifier valueIdentifier) {
        this.valueIdentifier = valueIdentifier;
    }
}
