/*
 * Holds the header of a message: the event it signals as a coding, where it came from, and the
 * resources it concerns. When the message answers another one, it also holds the response part. It
 * extends Resource so it can be placed in a bundle entry. It declares its own resourceType, id and
 * meta fields, each bound to those JSON keys.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR MessageHeader, first entry of a message bundle. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class MessageHeader extends Resource {
    /**
     * Typed as ResourceType, unlike the plain string in Bundle, so reading and writing this key
     * follows that type.
     */
    @JsonProperty("resourceType")
    private ResourceType resourceType = null;
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("meta")
    private Meta meta = null;
    @JsonProperty("eventCoding")
    private Coding eventCoding = null;
    @JsonProperty("source")
    private MessageHeaderSource source = null;
    /**
     * References to the resources the message is about; null omits the key, an empty list writes
     * [].
     */
    @JsonProperty("focus")
    private List<Reference> focus = null;
    /**
     * Left null on a message that answers no other, which keeps the response key out of the JSON.
     */
    @JsonProperty("response")
    private MessageHeaderResponse response = null;

    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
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

    public Coding getEventCoding() {
        return eventCoding;
    }

    public void setEventCoding(Coding eventCoding) {
        this.eventCoding = eventCoding;
    }

    public MessageHeaderSource getSource() {
        return source;
    }

    public void setSource(MessageHeaderSource source) {
        this.source = source;
    }

    public List<Reference> getFocus() {
        return focus;
    }

    public void setFocus(List<Reference> focus) {
        this.focus = focus;
    }

    public MessageHeaderResponse getResponse() {
        return response;
    }

    public void setResponse(MessageHeaderResponse response) {
        this.response = response;
    }
}
