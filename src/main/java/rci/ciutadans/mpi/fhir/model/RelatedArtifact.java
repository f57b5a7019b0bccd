/*
 * Holds one related-artifact entry: a typed relationship with optional label, display text,
 * citation, url, attached document and resource reference, plus an id and extensions, mapped to
 * and from JSON by Jackson. Each plain field has a fluent method that returns this for chaining
 * and a bean setter. Each Element companion field (_type, _label, _display, _citation, _url) gets
 * its underscore-prefixed JSON name from annotations on its accessor pair. Getters carry Bean
 * Validation constraints that are checked only when a validator runs, because the setters store
 * values unchecked. equals, hashCode and toString all walk the same fourteen fields, so a new
 * field must be added to all three.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Pattern;

/**
 * Related artifacts such as additional documentation, justification, or bibliographic references.
 **/
@ApiModel(description = "Related artifacts such as additional documentation, justification, or bibliographic references.")
public class RelatedArtifact {

    /**
     * NON_NULL leaves the key out of the JSON when the value is null, instead of writing "id":
     * null; the same holds for every field annotated this way.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("id")
    private String id = null;
    /**
     * Starts as null rather than an empty list, so an object without extensions serializes with no
     * extension key; addExtensionItem creates the list on first use.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("extension")
    @Valid
    private List<Extension> extension = null;


    /**
     * Each constant carries its JSON code, which may differ from the constant name, for example
     * DERIVED_FROM is written and read as "derived-from".
     */
    public enum TypeEnum {

        DOCUMENTATION("documentation"),
        JUSTIFICATION("justification"),

        CITATION("citation"),
        PREDECESSOR("predecessor"),

        SUCCESSOR("successor"),
        DERIVED_FROM("derived-from"),

        DEPENDS_ON("depends-on"),
        COMPOSED_OF("composed-of");
        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Jackson uses this creator when reading the type property; it scans the constants and
         * matches the text exactly and case-sensitively. "Citation" or any other unknown text
         * matches no constant and gives null rather than an error. A null text also gives null,
         * because equals(null) is false for every constant.
         */
        @JsonCreator
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("type")
    private TypeEnum type = null;

    /**
     * This field has no field-level JSON annotation; it is read and written under the key "_type"
     * through the annotated get_type/set_type pair, and the other underscore fields follow the
     * same pattern.
     */
    private Element _type = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("label")
    private String label = null;

    private Element _label = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("display")
    private String display = null;

    private Element _display = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("citation")
    private String citation = null;

    private Element _citation = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("url")
    private String url = null;

    private Element _url = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("document")
    private Attachment document = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("resource")
    private String resource = null;

    public RelatedArtifact id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Get id
     *
     * @return id
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getId() {
        // The pattern accepts one or more characters, each a space, CR, LF, tab or any
        // non-whitespace character. It rejects the empty string and any string containing other
        // whitespace, for example "a\fb" with a form feed. A null id is not checked by @Pattern.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public RelatedArtifact extension(List<Extension> extension) {
        this.extension = extension;
        return this;
    }

    /**
     * Appends to whatever list is currently stored. A list passed to extension or setExtension is
     * kept by reference, so this also changes the caller's list.
     */
    public RelatedArtifact addExtensionItem(Extension extensionItem) {
        if (this.extension == null) {
            this.extension = new ArrayList<>();
        }
        this.extension.add(extensionItem);
        return this;
    }

    /**
     * May be used to represent additional information that is not part of the basic definition of the element. To
     * make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition
     * and use of extensions. Though any implementer can define an extension, there is a set of requirements that
     * SHALL be met as part of the definition of the extension.
     *
     * @return extension
     **/
    @ApiModelProperty(value = "May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.")
    @Valid
    public List<Extension> getExtension() {
        // Returns the stored list itself, so a caller that modifies it changes this object's state
        // and its equals and hashCode results.
        return extension;
    }

    public void setExtension(List<Extension> extension) {
        this.extension = extension;
    }


    public RelatedArtifact type(TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * The type of relationship to the related artifact.
     *
     * @return type
     **/
    @ApiModelProperty(value = "The type of relationship to the related artifact.")
    public TypeEnum getType() {
        // Null when never set, and also when the JSON carried a code that fromValue did not
        // recognize.
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }


    /**
     * Fluent counterpart of set_type, for the Element that accompanies the type value.
     */
    public RelatedArtifact _type(Element _type) {
        this._type = _type;
        return this;
    }

    /**
     * Get _type
     *
     * @return _type
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_type")
    public Element get_type() {
        return _type;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_type")
    public void set_type(Element _type) {
        this._type = _type;
    }


    public RelatedArtifact label(String label) {
        this.label = label;
        return this;
    }

    /**
     * Get label
     *
     * @return label
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getLabel() {
        // Same non-empty pattern as id; display and citation use it too.
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public RelatedArtifact _label(Element _label) {
        this._label = _label;
        return this;
    }

    /**
     * Get _label
     *
     * @return _label
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_label")
    public Element get_label() {
        return _label;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_label")
    public void set_label(Element _label) {
        this._label = _label;
    }


    public RelatedArtifact display(String display) {
        this.display = display;
        return this;
    }

    /**
     * Get display
     *
     * @return display
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }


    public RelatedArtifact _display(Element _display) {
        this._display = _display;
        return this;
    }

    /**
     * Get _display
     *
     * @return _display
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_display")
    public Element get_display() {
        return _display;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_display")
    public void set_display(Element _display) {
        this._display = _display;
    }


    public RelatedArtifact citation(String citation) {
        this.citation = citation;
        return this;
    }

    /**
     * Get citation
     *
     * @return citation
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getCitation() {
        return citation;
    }

    public void setCitation(String citation) {
        this.citation = citation;
    }


    public RelatedArtifact _citation(Element _citation) {
        this._citation = _citation;
        return this;
    }

    /**
     * Get _citation
     *
     * @return _citation
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_citation")
    public Element get_citation() {
        return _citation;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_citation")
    public void set_citation(Element _citation) {
        this._citation = _citation;
    }


    public RelatedArtifact url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Get url
     *
     * @return url
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^\\S*$")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public RelatedArtifact _url(Element _url) {
        this._url = _url;
        return this;
    }

    /**
     * Get _url
     *
     * @return _url
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_url")
    public Element get_url() {
        return _url;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_url")
    public void set_url(Element _url) {
        this._url = _url;
    }


    public RelatedArtifact document(Attachment document) {
        this.document = document;
        return this;
    }

    /**
     * Get document
     *
     * @return document
     **/
    @ApiModelProperty(value = "")
    @Valid
    public Attachment getDocument() {
        // @Valid makes a validator cascade into the Attachment's own constraints rather than only
        // checking that the reference exists.
        return document;
    }

    public void setDocument(Attachment document) {
        this.document = document;
    }


    public RelatedArtifact resource(String resource) {
        this.resource = resource;
        return this;
    }

    /**
     * Get resource
     *
     * @return resource
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^\\S*$")
    public String getResource() {
        // Same whitespace-free pattern as url; an empty string passes.
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }


    /**
     * Uses an exact class comparison, so an instance of a subclass never equals a plain
     * RelatedArtifact even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RelatedArtifact relatedArtifact = (RelatedArtifact) o;
        // Null and empty are different here: an object whose extension is null is not equal to one
        // holding an empty list, although both carry no extensions.
        return Objects.equals(this.id, relatedArtifact.id) &&
                Objects.equals(this.extension, relatedArtifact.extension) &&
                Objects.equals(this.type, relatedArtifact.type) &&
                Objects.equals(this._type, relatedArtifact._type) &&
                Objects.equals(this.label, relatedArtifact.label) &&
                Objects.equals(this._label, relatedArtifact._label) &&
                Objects.equals(this.display, relatedArtifact.display) &&
                Objects.equals(this._display, relatedArtifact._display) &&
                Objects.equals(this.citation, relatedArtifact.citation) &&
                Objects.equals(this._citation, relatedArtifact._citation) &&
                Objects.equals(this.url, relatedArtifact.url) &&
                Objects.equals(this._url, relatedArtifact._url) &&
                Objects.equals(this.document, relatedArtifact.document) &&
                Objects.equals(this.resource, relatedArtifact.resource);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so objects that are equal always get the
        // same hash; keep the two lists in step.
        return Objects.hash(id, extension, type, _type, label, _label, display, _display, citation, _citation, url, _url, document, resource);
    }

    @Override
    public String toString() {
        // Produces a multi-line dump with one line per field, including nulls, and indents nested
        // values through toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class RelatedArtifact {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    _type: ").append(toIndentedString(_type)).append("\n");
        sb.append("    label: ").append(toIndentedString(label)).append("\n");
        sb.append("    _label: ").append(toIndentedString(_label)).append("\n");
        sb.append("    display: ").append(toIndentedString(display)).append("\n");
        sb.append("    _display: ").append(toIndentedString(_display)).append("\n");
        sb.append("    citation: ").append(toIndentedString(citation)).append("\n");
        sb.append("    _citation: ").append(toIndentedString(_citation)).append("\n");
        sb.append("    url: ").append(toIndentedString(url)).append("\n");
        sb.append("    _url: ").append(toIndentedString(_url)).append("\n");
        sb.append("    document: ").append(toIndentedString(document)).append("\n");
        sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Puts four spaces after every newline, so a nested object's later lines sit under its
        // field label while its first line stays on the label line. For example "a\nb" becomes
        // "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
