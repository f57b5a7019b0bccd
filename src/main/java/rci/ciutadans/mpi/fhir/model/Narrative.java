/*
 * Holds the human-readable text of a resource: a status string and the XHTML div. The div is
 * carried as one string, so Jackson escapes its quotes and backslashes on output. Nothing here
 * parses or checks the markup, and null fields are left out of the JSON.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Narrative. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Narrative {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("status")
    private String status = null;
    @JsonProperty("div")
    private String div = null;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }
}
