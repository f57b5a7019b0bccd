/*
 * Describes the sender of a message: its name, software, version and the endpoint it is reached
 * at, all as plain strings. The fields are independent and all optional here. Null ones are
 * omitted, so a source with only an endpoint set serializes to a single endpoint key.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR MessageHeader.source. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class MessageHeaderSource {
    @JsonProperty("name")
    private String name = null;
    @JsonProperty("software")
    private String software = null;
    @JsonProperty("version")
    private String version = null;
    @JsonProperty("endpoint")
    private String endpoint = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSoftware() {
        return software;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
