/*
 * Jackson-mapped FHIR Address. Every field starts null, and with NON_NULL inclusion, fields never
 * set are left out of the serialized JSON. It nests a list of Extension objects and a Period, and
 * each is serialized by its own class.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Address. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Address {
    /**
     * Each JsonProperty name equals the field name, so the JSON keys match the FHIR element names
     * exactly.
     */
    @JsonProperty("id")
    private String id = null;
    /**
     * Stays null until set. The getter returns the stored list itself, so changes a caller makes
     * to it change this object.
     */
    @JsonProperty("extension")
    private List<Extension> extension = null;
    /**
     * use and type are plain strings, so no check against FHIR codes is made here and any text
     * passes through to the JSON.
     */
    @JsonProperty("use")
    private String use = null;
    @JsonProperty("type")
    private String type = null;
    @JsonProperty("text")
    private String text = null;
    /**
     * Each entry is one address line, and the JSON array keeps the list's order.
     */
    @JsonProperty("line")
    private List<String> line = null;
    @JsonProperty("city")
    private String city = null;
    @JsonProperty("district")
    private String district = null;
    @JsonProperty("state")
    private String state = null;
    @JsonProperty("postalCode")
    private String postalCode = null;
    @JsonProperty("country")
    private String country = null;
    /**
     * Serialized as a nested object, and left out entirely when null.
     */
    @JsonProperty("period")
    private Period period = null;

    /**
     * Getters return null for unset fields rather than a default, so callers must check for null.
     */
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

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getLine() {
        return line;
    }

    /**
     * Passing null here removes the line key from the next serialization.
     */
    public void setLine(List<String> line) {
        this.line = line;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }
}
