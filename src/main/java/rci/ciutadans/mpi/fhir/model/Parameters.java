/*
 * Parameters holds a FHIR Parameters body for Jackson serialization: the resource type, id, meta,
 * implicit rules, language and a list of ParametersParameter entries. Each Element companion is
 * written under an underscore-prefixed key. Every field has a fluent method that returns this so
 * calls can be chained, plus a plain setter that does the same assignment. Validation rules sit on
 * the getters and apply only when a Bean Validation validator is run on the object. The equals,
 * hashCode and toString methods all cover the same eight fields.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/**
 * This resource is a non-persisted resource used to pass information into and back from an [operation](operations.html). It has no other use, and there is no RESTful endpoint associated with it.
 */
@ApiModel(description = "This resource is a non-persisted resource used to pass information into and back from an [operation](operations.html). It has no other use, and there is no RESTful endpoint associated with it.")
public class Parameters extends Resource {
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("resourceType")
  private ResourceType resourceType = null; // Type of resource


  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("id")
  private String id = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("meta")
  private Meta meta = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("implicitRules")
  private String implicitRules = null;

  /**
   * The field carries no Jackson annotations of its own; its "_implicitRules" key comes from the
   * annotated getter and setter below.
   */
  private Element _implicitRules = null; // Extensions for implicitRules

  /**
   * The base language in which the resource is written.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("language")
  private String language = null; // The base language in which the resource is written.

  private Element _language = null; // Extensions for language

  /**
   * A parameter passed to or received from the operation.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("parameter")
  @Valid
  private List<ParametersParameter> parameter = null; // A parameter passed to or received from the operation.

  public Parameters resourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
    return this;
  }

   /**
   * Get resourceType
   * @return resourceType
  **/
  @Override
  @ApiModelProperty(required = true, value = "This is a Parameters resource")
  @NotNull
  public ResourceType getResourceType() {
    return resourceType;
  }

  public void setResourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
  }

  /**
   * Writes this class's own id field, which the overridden getId and setId below also use.
   */
  public Parameters id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Override
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[A-Za-z0-9\\-\\.]{1,64}$")
  public String getId() {
    // The pattern accepts 1 to 64 letters, digits, hyphens or dots. For example "pat-01.a" passes,
    // while "a b" fails because of the space. A null id passes, since @Pattern treats null as
    // valid.
    return id;
  }

  /**
   * The override sends any call made through the Resource type to this class's field.
   */
  @Override
  public void setId(String id) {
    this.id = id;
  }

  public Parameters meta(Meta meta) {
    this.meta = meta;
    return this;
  }

   /**
   * Get meta
   * @return meta
  **/
  @ApiModelProperty(value = "")
      @Valid
  public Meta getMeta() {
    return meta;
  }

  public void setMeta(Meta meta) {
    this.meta = meta;
  }

  public Parameters implicitRules(String implicitRules) {
    this.implicitRules = implicitRules;
    return this;
  }

   /**
   * Get implicitRules
   * @return implicitRules
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^\\S*$")
  public String getImplicitRules() {
    // The pattern \S* allows an empty string but rejects any whitespace at all.
    return implicitRules;
  }

  public void setImplicitRules(String implicitRules) {
    this.implicitRules = implicitRules;
  }

  public Parameters _implicitRules(Element _implicitRules) {
    this._implicitRules = _implicitRules;
    return this;
  }

   /**
   * Get _implicitRules
   * @return _implicitRules
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_implicitRules")
  public Element get_implicitRules() {
    return _implicitRules;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_implicitRules")
  public void set_implicitRules(Element _implicitRules) {
    this._implicitRules = _implicitRules;
  }

  public Parameters language(String language) {
    this.language = language;
    return this;
  }

   /**
   * The base language in which the resource is written.
   * @return language
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[^\\s]+(\\s[^\\s]+)*$")
  public String getLanguage() {
    // The pattern requires non-whitespace tokens separated by single spaces. For example "en US"
    // passes, while " en" or "en  US" fails.
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public Parameters _language(Element _language) {
    this._language = _language;
    return this;
  }

   /**
   * Get _language
   * @return _language
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_language")
  public Element get_language() {
    return _language;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_language")
  public void set_language(Element _language) {
    this._language = _language;
  }

  public Parameters parameter(List<ParametersParameter> parameter) {
    // The list is stored as given, not copied. Later addParameterItem calls append to this same
    // list object.
    this.parameter = parameter;
    return this;
  }

  public Parameters addParameterItem(ParametersParameter parameterItem) {
    // The list is created only on the first add, so a Parameters that never gets an item keeps
    // null here and the "parameter" key is omitted from JSON.
    if (this.parameter == null) {
      this.parameter = new ArrayList<ParametersParameter>();
    }
    // ArrayList accepts duplicates and null items, so neither is rejected here.
    this.parameter.add(parameterItem);
    return this;
  }

   /**
   * A parameter passed to or received from the operation.
   * @return parameter
  **/
  @ApiModelProperty(value = "A parameter passed to or received from the operation.")
      @Valid
  public List<ParametersParameter> getParameter() {
    return parameter;
  }

  public void setParameter(List<ParametersParameter> parameter) {
    this.parameter = parameter;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Parameters parameters = (Parameters) o;
    // Fields are compared one by one with Objects.equals, and the list is compared element by
    // element in order. A null list and an empty list are therefore not equal.
    return Objects.equals(this.resourceType, parameters.resourceType) &&
        Objects.equals(this.id, parameters.id) &&
        Objects.equals(this.meta, parameters.meta) &&
        Objects.equals(this.implicitRules, parameters.implicitRules) &&
        Objects.equals(this._implicitRules, parameters._implicitRules) &&
        Objects.equals(this.language, parameters.language) &&
        Objects.equals(this._language, parameters._language) &&
        Objects.equals(this.parameter, parameters.parameter);
  }

  @Override
  public int hashCode() {
    // The hash uses exactly the fields that equals compares, so equal objects hash alike. Changing
    // a field after storing the object in a hash-based collection changes its hash.
    return Objects.hash(resourceType, id, meta, implicitRules, _implicitRules, language, _language, parameter);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class Parameters {\n");
    
    // Each value goes through toIndentedString, so a nested object's multi-line output stays
    // aligned under its label.
    sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    meta: ").append(toIndentedString(meta)).append("\n");
    sb.append("    implicitRules: ").append(toIndentedString(implicitRules)).append("\n");
    sb.append("    _implicitRules: ").append(toIndentedString(_implicitRules)).append("\n");
    sb.append("    language: ").append(toIndentedString(language)).append("\n");
    sb.append("    _language: ").append(toIndentedString(_language)).append("\n");
    sb.append("    parameter: ").append(toIndentedString(parameter)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // For example "a\nb" becomes "a\n    b". The first line gets no indent because it follows the
    // label on the same line.
    return o.toString().replace("\n", "\n    ");
  }
}
