package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Min;
import javax.validation.constraints.Pattern;

/**
 * The parameters to the module. This collection specifies both the input and output parameters. Input parameters are provided by the caller as part of the $evaluate operation. Output parameters are included in the GuidanceResponse.
 */
@ApiModel(description = "The parameters to the module. This collection specifies both the input and output parameters. Input parameters are provided by the caller as part of the $evaluate operation. Output parameters are included in the GuidanceResponse.")
public class ParameterDefinition   {
  /**
   * Every field starts null, and NON_NULL leaves null fields out of the JSON, so an unset property
   * is omitted rather than written as null.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("id")
  private String id = null; // Unique id for inter-element referencing

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("extension")
  @Valid
  private List<Extension> extension = null; // Additional Content defined by implementations

  /**
   * The name of the parameter used to allow access to the value of the parameter in evaluation contexts.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("name")
  private String name = null; // The name of the parameter used to allow access to the value of the parameter in evaluation contexts.

  /**
   * Holds the extensions for the primitive name value. The field has no Jackson annotation of its
   * own; it is mapped to the separate "_name" JSON key through the annotated get_name/set_name
   * pair.
   */
  private Element _name = null; // Extensions for name

  /**
   * Whether the parameter is input or output for the module.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("use")
  private String use = null; // Whether the parameter is input or output for the module.

  /**
   * Mapped to the "_use" key through get_use/set_use, the same way as _name.
   */
  private Element _use = null; // Extensions for use

  /**
   * The minimum number of times that a value for the parameter is required to be present in order for the evaluation to be considered successful.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("min")
  private BigDecimal min = null; // The minimum number of times that a value for the parameter is required to be present in order for the evaluation to be considered successful.

  /**
   * Mapped to the "_min" key through get_min/set_min.
   */
  private Element _min = null; // Extensions for min

  /**
   * The maximum number of times that a value for the parameter is allowed to be present before this must be considered an error.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("max")
  private String max = null; // The maximum number of times that a value for the parameter is allowed to be present before this must be considered an error.

  /**
   * Mapped to the "_max" key through get_max/set_max.
   */
  private Element _max = null; // Extensions for max

  /**
   * A brief description of the parameter.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("documentation")
  private String documentation = null; // A brief description of the parameter.

  /**
   * Mapped to the "_documentation" key through its annotated accessors.
   */
  private Element _documentation = null; // Extensions for documentation

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("type")
  private String type = null; // The type of the parameter, as defined in FHIR System Types or a FHIR Resource.

  /**
   * Mapped to the "_type" key through get_type/set_type.
   */
  private Element _type = null; // Extensions for type

  /**
   * The canonical reference to the structural type definition associated with this parameter.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("profile")
  private String profile = null; // The canonical reference to the structural type definition associated with this parameter.

  /**
   * Fluent setters return this so calls can chain, e.g. new
   * ParameterDefinition().name("x").use("in").
   */
  public ParameterDefinition id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Unique id for inter-element referencing.
   * @return id
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getId() {
    // The @Pattern above needs at least one character, and each must be non-whitespace or a space,
    // CR, LF or tab. The empty string fails, and a null value is not checked. max and
    // documentation use the same rule.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ParameterDefinition extension(List<Extension> extension) {
    this.extension = extension;
    return this;
  }

  /**
   * Creates the list on the first add, so getExtension stays null until an item is added or a list
   * is set. A list passed to extension() or setExtension() is stored as is, so later adds go into
   * the caller's list and throw if that list is unmodifiable.
   */
  public ParameterDefinition addExtensionItem(Extension extensionItem) {
    if (this.extension == null) {
      this.extension = new ArrayList<Extension>();
    }
    this.extension.add(extensionItem);
    return this;
  }

   /**
   * May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
   * @return extension
  **/
  @ApiModelProperty(value = "May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.")
      @Valid
  public List<Extension> getExtension() {
    return extension;
  }

  public void setExtension(List<Extension> extension) {
    this.extension = extension;
  }

  public ParameterDefinition name(String name) {
    this.name = name;
    return this;
  }

   /**
   * The name of the parameter used to allow access to the value of the parameter in evaluation contexts.
   * @return name
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[^\\s]+(\\s[^\\s]+)*$")
  public String getName() {
    // The @Pattern above accepts tokens separated by single whitespace characters. "in" and "a b"
    // pass, while " a", "a " and "a  b" fail. use and type follow the same rule.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ParameterDefinition _name(Element _name) {
    this._name = _name;
    return this;
  }

   /**
   * Get _name
   * @return _name
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_name")
  public Element get_name() {
    return _name;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_name")
  public void set_name(Element _name) {
    this._name = _name;
  }

  public ParameterDefinition use(String use) {
    this.use = use;
    return this;
  }

   /**
   * Whether the parameter is input or output for the module.
   * @return use
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[^\\s]+(\\s[^\\s]+)*$")
  public String getUse() {
    return use;
  }

  public void setUse(String use) {
    this.use = use;
  }

  public ParameterDefinition _use(Element _use) {
    this._use = _use;
    return this;
  }

   /**
   * Get _use
   * @return _use
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_use")
  public Element get_use() {
    return _use;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_use")
  public void set_use(Element _use) {
    this._use = _use;
  }

  /**
   * min is a BigDecimal, so it is read and written as a JSON number. equals and hashCode use
   * BigDecimal.equals, which counts scale, so a min of 1 and a min of 1.0 are not equal.
   */
  public ParameterDefinition min(BigDecimal min) {
    this.min = min;
    return this;
  }

   /**
   * The minimum number of times that a value for the parameter is required to be present in order for the evaluation to be considered successful.
   * @return min
  **/
  @ApiModelProperty(value = "")
      @Valid
  @Min(0)
  @Digits(integer = Integer.MAX_VALUE, fraction = 0)
  public BigDecimal getMin() {
    return min;
  }

  public void setMin(BigDecimal min) {
    this.min = min;
  }

  public ParameterDefinition _min(Element _min) {
    this._min = _min;
    return this;
  }

   /**
   * Get _min
   * @return _min
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_min")
  public Element get_min() {
    return _min;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_min")
  public void set_min(Element _min) {
    this._min = _min;
  }

  /**
   * max is a string rather than a number so it can hold the unbounded value "*" as well as counts
   * such as "1".
   */
  public ParameterDefinition max(String max) {
    this.max = max;
    return this;
  }

   /**
   * The maximum number of times that a value for the parameter is allowed to be present before this must be considered an error.
   * @return max
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getMax() {
    return max;
  }

  public void setMax(String max) {
    this.max = max;
  }

  public ParameterDefinition _max(Element _max) {
    this._max = _max;
    return this;
  }

   /**
   * Get _max
   * @return _max
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_max")
  public Element get_max() {
    return _max;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_max")
  public void set_max(Element _max) {
    this._max = _max;
  }

  public ParameterDefinition documentation(String documentation) {
    this.documentation = documentation;
    return this;
  }

   /**
   * A brief description of the parameter.
   * @return documentation
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getDocumentation() {
    return documentation;
  }

  public void setDocumentation(String documentation) {
    this.documentation = documentation;
  }

  public ParameterDefinition _documentation(Element _documentation) {
    this._documentation = _documentation;
    return this;
  }

   /**
   * Get _documentation
   * @return _documentation
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_documentation")
  public Element get_documentation() {
    return _documentation;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_documentation")
  public void set_documentation(Element _documentation) {
    this._documentation = _documentation;
  }

  public ParameterDefinition type(String type) {
    this.type = type;
    return this;
  }

   /**
   * The type of the parameter, as defined in FHIR System Types or a FHIR Resource.
   * @return type
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[^\\s]+(\\s[^\\s]+)*$")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ParameterDefinition _type(Element _type) {
    this._type = _type;
    return this;
  }

   /**
   * Get _type
   * @return _type
  **/
  @ApiModelProperty(value = "")
      @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_type")
  public Element get_type() {
    return _type;
  }

    @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonProperty("_type")
  public void set_type(Element _type) {
    this._type = _type;
  }

  public ParameterDefinition profile(String profile) {
    this.profile = profile;
    return this;
  }

   /**
   * The canonical reference to the structural type definition associated with this parameter.
   * @return profile
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^\\S*$")
  public String getProfile() {
    // The @Pattern above allows the empty string but no whitespace anywhere.
    return profile;
  }

  public void setProfile(String profile) {
    this.profile = profile;
  }


  /**
   * Compares exact runtime classes, so an instance never equals an instance of a subclass. Every
   * field takes part, including the underscore extension elements.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ParameterDefinition parameterDefinition = (ParameterDefinition) o;
    return Objects.equals(this.id, parameterDefinition.id) &&
        Objects.equals(this.extension, parameterDefinition.extension) &&
        Objects.equals(this.name, parameterDefinition.name) &&
        Objects.equals(this._name, parameterDefinition._name) &&
        Objects.equals(this.use, parameterDefinition.use) &&
        Objects.equals(this._use, parameterDefinition._use) &&
        Objects.equals(this.min, parameterDefinition.min) &&
        Objects.equals(this._min, parameterDefinition._min) &&
        Objects.equals(this.max, parameterDefinition.max) &&
        Objects.equals(this._max, parameterDefinition._max) &&
        Objects.equals(this.documentation, parameterDefinition.documentation) &&
        Objects.equals(this._documentation, parameterDefinition._documentation) &&
        Objects.equals(this.type, parameterDefinition.type) &&
        Objects.equals(this._type, parameterDefinition._type) &&
        Objects.equals(this.profile, parameterDefinition.profile);
  }

  @Override
  public int hashCode() {
    // Must hash exactly the fields that equals compares. Otherwise equal objects could hash
    // differently and be lost in hash-based collections.
    return Objects.hash(id, extension, name, _name, use, _use, min, _min, max, _max, documentation, _documentation, type, _type, profile);
  }


  @Override
  public String toString()  {
    // Each field goes on its own line, including null ones, so the output always lists all fifteen
    // properties.
    StringBuilder sb = new StringBuilder();
    sb.append("class ParameterDefinition {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    _name: ").append(toIndentedString(_name)).append("\n");
    sb.append("    use: ").append(toIndentedString(use)).append("\n");
    sb.append("    _use: ").append(toIndentedString(_use)).append("\n");
    sb.append("    min: ").append(toIndentedString(min)).append("\n");
    sb.append("    _min: ").append(toIndentedString(_min)).append("\n");
    sb.append("    max: ").append(toIndentedString(max)).append("\n");
    sb.append("    _max: ").append(toIndentedString(_max)).append("\n");
    sb.append("    documentation: ").append(toIndentedString(documentation)).append("\n");
    sb.append("    _documentation: ").append(toIndentedString(_documentation)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    _type: ").append(toIndentedString(_type)).append("\n");
    sb.append("    profile: ").append(toIndentedString(profile)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing on toString().
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
