/*
 * Carries a coded concept as a list of codings plus free text, all optional. Only non-null fields
 * are written, so a concept with just its text set serializes to a single text key.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR CodeableConcept. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CodeableConcept {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("coding")
    private List<Coding> coding = null;
    @JsonProperty("text")
    private String text = null;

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

    public List<Coding> getCoding() {
        return coding;
    }

    /**
     * Keeps the caller's list as is; an empty list is still written as [] while null drops the
     * key.
     */
    public void setCoding(List<Coding> coding) {
        this.coding = coding;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
