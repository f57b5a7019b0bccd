/*
 * Carries the metadata block of a resource: version id, last update time, source, profiles,
 * security labels and tags. The timestamp and profiles are plain strings with no parsing. The
 * setters keep the caller's own list objects. Null fields are omitted, but an empty list is still
 * written as [].
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Meta. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Meta {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("versionId")
    private String versionId = null;
    /**
     * The timestamp text is stored and written exactly as given, so its format is whatever the
     * producer sent.
     */
    @JsonProperty("lastUpdated")
    private String lastUpdated = null;
    @JsonProperty("source")
    private String source = null;
    @JsonProperty("profile")
    private List<String> profile = null;
    /**
     * Security labels and tags share the Coding type but go to separate keys, so a coding added to
     * one list does not appear in the other.
     */
    @JsonProperty("security")
    private List<Coding> security = null;
    @JsonProperty("tag")
    private List<Coding> tag = null;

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

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getProfile() {
        return profile;
    }

    public void setProfile(List<String> profile) {
        this.profile = profile;
    }

    public List<Coding> getSecurity() {
        return security;
    }

    public void setSecurity(List<Coding> security) {
        this.security = security;
    }

    public List<Coding> getTag() {
        return tag;
    }

    public void setTag(List<Coding> tag) {
        this.tag = tag;
    }
}
