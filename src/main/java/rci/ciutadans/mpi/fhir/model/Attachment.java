/*
 * Jackson-mapped FHIR Attachment, carrying content inline in data or by reference in url, plus
 * metadata. All fields start null and are omitted from JSON until set.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Attachment. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Attachment {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("contentType")
    private String contentType = null;
    @JsonProperty("language")
    private String language = null;
    /**
     * FHIR carries data as base64 text. This class stores the string unchanged and does no
     * encoding or decoding.
     */
    @JsonProperty("data")
    private String data = null;
    @JsonProperty("url")
    private String url = null;
    /**
     * Boxed Integer, so an unset size stays null and is omitted. A primitive int would always emit
     * 0.
     */
    @JsonProperty("size")
    private Integer size = null;
    /**
     * Stored as given. It is never computed from data or checked against it.
     */
    @JsonProperty("hash")
    private String hash = null;
    @JsonProperty("title")
    private String title = null;
    /**
     * Kept as text with no date parsing, so any format passes through unchanged.
     */
    @JsonProperty("creation")
    private String creation = null;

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

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * Accepts any Integer, including negative values, without a check.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreation() {
        return creation;
    }

    public void setCreation(String creation) {
        this.creation = creation;
    }
}
