/*
 * Holds a FHIR bundle as a plain Jackson bean. Each field is bound to a JSON key of the same name,
 * and the entries nest further beans down to the resources. Fields start null and stay out of the
 * JSON until set, and toString turns the whole tree into that JSON.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Bundle, the value of the MPI Kafka messages. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Bundle {
    @JsonProperty("resourceType")
    private String resourceType = null;
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("meta")
    private Meta meta = null;
    @JsonProperty("type")
    private String type = null;
    @JsonProperty("timestamp")
    private String timestamp = null;
    /**
     * Boxed so that an unset total is omitted, while a total of 0 is still written as "total": 0.
     */
    @JsonProperty("total")
    private Integer total = null;
    /**
     * Null drops the key, but an empty list is still written as an empty JSON array.
     */
    @JsonProperty("entry")
    private List<BundleEntry> entry = null;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<BundleEntry> getEntry() {
        return entry;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this bundle and in
     * its JSON.
     */
    public void setEntry(List<BundleEntry> entry) {
        this.entry = entry;
    }

    /** The bundle as JSON, as it travels on the topic. */
    @Override
    public String toString() {
        try {
            // A new mapper is built on every call, so no mapper settings are shared between calls.
            return new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL).writeValueAsString(this);
        } catch (Exception e) {
            // If writing fails, returns Object's class-name-and-hash text instead, so a
            // serialization failure does not escape from toString.
            return super.toString();
        }
    }
}
