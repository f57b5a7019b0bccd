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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

/**
 * This resource provides eligibility and plan details from the processing of an CoverageEligibilityRequest resource.
 */
@ApiModel(description = "This resource provides eligibility and plan details from the processing of an CoverageEligibilityRequest resource.")

public class CoverageEligibilityResponseBenefit {
  /**
   * Every JSON-mapped field uses NON_NULL, so a field left null is omitted from the serialized
   * object instead of being written as null.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("id")
  private String id = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("extension")
  @Valid
  private List<Extension> extension = null;

  /**
   * modifierExtension is a list independent of extension. Each has its own add method, and equals
   * compares them separately.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("modifierExtension")
  @Valid
  private List<Extension> modifierExtension = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("type")
  private CodeableConcept type = null;

  /**
   * The allowed amount can be set in three forms: allowedUnsignedInt, allowedString and
   * allowedMoney. Nothing in this class keeps them exclusive, so several may be set at once and
   * each non-null one is serialized. The same holds for the three used forms.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("allowedUnsignedInt")
  private BigDecimal allowedUnsignedInt = null;

  /**
   * Only the UnsignedInt and String forms have underscore companions; the Money forms have none.
   * The companions carry no field annotations, and their JSON names come from the annotated
   * get_/set_ accessors.
   */
  private Element _allowedUnsignedInt = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("allowedString")
  private String allowedString = null;

  private Element _allowedString = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("allowedMoney")
  private Money allowedMoney = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("usedUnsignedInt")
  private BigDecimal usedUnsignedInt = null;

  private Element _usedUnsignedInt = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("usedString")
  private String usedString = null;

  private Element _usedString = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("usedMoney")
  private Money usedMoney = null;

  /**
   * Fluent setter that assigns the value and returns this so calls can be chained, e.g. new
   * CoverageEligibilityResponseBenefit().type(t).allowedMoney(m).
   */
  public CoverageEligibilityResponseBenefit id(String id) {
    this.id = id;
    return this;
  }

  /**
   *
   * @return id
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getId() {
    // The @Pattern above requires at least one character of any kind, so an empty string fails
    // validation. A null value is not checked by @Pattern.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public CoverageEligibilityResponseBenefit extension(List<Extension> extension) {
    // The list is stored as given, not copied. Later changes by the caller show through, and
    // addExtensionItem appends to the caller's list.
    this.extension = extension;
    return this;
  }

  public CoverageEligibilityResponseBenefit addExtensionItem(Extension extensionItem) {
    // The list is created on the first add. A null element is appended like any other.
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
    // Returns the internal list itself, or null if none was ever set or added.
    return extension;
  }

  public void setExtension(List<Extension> extension) {
    this.extension = extension;
  }

  public CoverageEligibilityResponseBenefit modifierExtension(List<Extension> modifierExtension) {
    this.modifierExtension = modifierExtension;
    return this;
  }

  public CoverageEligibilityResponseBenefit addModifierExtensionItem(Extension modifierExtensionItem) {
    // Same lazy creation as addExtensionItem, but on the separate modifierExtension list. Adding
    // here never touches extension.
    if (this.modifierExtension == null) {
      this.modifierExtension = new ArrayList<Extension>();
    }
    this.modifierExtension.add(modifierExtensionItem);
    return this;
  }

  /**
   * May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
   * @return modifierExtension
  **/
  @ApiModelProperty(value = "May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).")
  @Valid
  public List<Extension> getModifierExtension() {
    return modifierExtension;
  }

  public void setModifierExtension(List<Extension> modifierExtension) {
    this.modifierExtension = modifierExtension;
  }

  public CoverageEligibilityResponseBenefit type(CodeableConcept type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
  **/
  @ApiModelProperty(required = true, value = "")
  @NotNull

  @Valid
  public CodeableConcept getType() {
    // @NotNull on this getter makes type required only when bean validation runs. The fluent and
    // plain setters accept null, and @Valid cascades validation into the CodeableConcept.
    return type;
  }

  public void setType(CodeableConcept type) {
    this.type = type;
  }

  public CoverageEligibilityResponseBenefit allowedUnsignedInt(BigDecimal allowedUnsignedInt) {
    this.allowedUnsignedInt = allowedUnsignedInt;
    return this;
  }

  /**
   * The quantity of the benefit which is permitted under the coverage.
   * @return allowedUnsignedInt
  **/
  @ApiModelProperty(value = "The quantity of the benefit which is permitted under the coverage.")
  @Valid
  public BigDecimal getAllowedUnsignedInt() {
    // No constraint in this class limits the sign or scale of this BigDecimal. Any value, such as
    // -1 or 2.5, passes validation here.
    return allowedUnsignedInt;
  }

  public void setAllowedUnsignedInt(BigDecimal allowedUnsignedInt) {
    this.allowedUnsignedInt = allowedUnsignedInt;
  }

  public CoverageEligibilityResponseBenefit _allowedUnsignedInt(Element _allowedUnsignedInt) {
    this._allowedUnsignedInt = _allowedUnsignedInt;
    return this;
  }

  /**
   * Get _allowedUnsignedInt
   * @return _allowedUnsignedInt
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_allowedUnsignedInt")

  public Element get_allowedUnsignedInt() {
    return _allowedUnsignedInt;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_allowedUnsignedInt")
  public void set_allowedUnsignedInt(Element _allowedUnsignedInt) {
    this._allowedUnsignedInt = _allowedUnsignedInt;
  }

  public CoverageEligibilityResponseBenefit allowedString(String allowedString) {
    this.allowedString = allowedString;
    return this;
  }

  /**
   * The quantity of the benefit which is permitted under the coverage.
   * @return allowedString
  **/
  @ApiModelProperty(value = "The quantity of the benefit which is permitted under the coverage.")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getAllowedString() {
    // The pattern rejects the empty string but accepts any non-empty text, including text made
    // only of spaces.
    return allowedString;
  }

  public void setAllowedString(String allowedString) {
    this.allowedString = allowedString;
  }

  public CoverageEligibilityResponseBenefit _allowedString(Element _allowedString) {
    this._allowedString = _allowedString;
    return this;
  }

  /**
   * Get _allowedString
   * @return _allowedString
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_allowedString")

  public Element get_allowedString() {
    return _allowedString;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_allowedString")
  public void set_allowedString(Element _allowedString) {
    this._allowedString = _allowedString;
  }

  public CoverageEligibilityResponseBenefit allowedMoney(Money allowedMoney) {
    this.allowedMoney = allowedMoney;
    return this;
  }

  /**
   * Get allowedMoney
   * @return allowedMoney
  **/
  @ApiModelProperty(value = "")

  @Valid
  public Money getAllowedMoney() {
    // @Valid cascades validation into the Money object. A null value is not validated at all.
    return allowedMoney;
  }

  public void setAllowedMoney(Money allowedMoney) {
    this.allowedMoney = allowedMoney;
  }

  public CoverageEligibilityResponseBenefit usedUnsignedInt(BigDecimal usedUnsignedInt) {
    this.usedUnsignedInt = usedUnsignedInt;
    return this;
  }

  /**
   * The quantity of the benefit which have been consumed to date.
   * @return usedUnsignedInt
  **/
  @ApiModelProperty(value = "The quantity of the benefit which have been consumed to date.")
  @Valid
  public BigDecimal getUsedUnsignedInt() {
    // Like allowedUnsignedInt, no constraint in this class limits the sign or scale of this
    // BigDecimal.
    return usedUnsignedInt;
  }

  public void setUsedUnsignedInt(BigDecimal usedUnsignedInt) {
    this.usedUnsignedInt = usedUnsignedInt;
  }

  public CoverageEligibilityResponseBenefit _usedUnsignedInt(Element _usedUnsignedInt) {
    this._usedUnsignedInt = _usedUnsignedInt;
    return this;
  }

  /**
   * Get _usedUnsignedInt
   * @return _usedUnsignedInt
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_usedUnsignedInt")

  public Element get_usedUnsignedInt() {
    return _usedUnsignedInt;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_usedUnsignedInt")
  public void set_usedUnsignedInt(Element _usedUnsignedInt) {
    this._usedUnsignedInt = _usedUnsignedInt;
  }

  public CoverageEligibilityResponseBenefit usedString(String usedString) {
    this.usedString = usedString;
    return this;
  }

  /**
   * The quantity of the benefit which have been consumed to date.
   * @return usedString
  **/
  @ApiModelProperty(value = "The quantity of the benefit which have been consumed to date.")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getUsedString() {
    // Same pattern as allowedString: at least one character, with whitespace-only text accepted.
    return usedString;
  }

  public void setUsedString(String usedString) {
    this.usedString = usedString;
  }

  public CoverageEligibilityResponseBenefit _usedString(Element _usedString) {
    this._usedString = _usedString;
    return this;
  }

  /**
   * Get _usedString
   * @return _usedString
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_usedString")

  public Element get_usedString() {
    return _usedString;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_usedString")
  public void set_usedString(Element _usedString) {
    this._usedString = _usedString;
  }

  public CoverageEligibilityResponseBenefit usedMoney(Money usedMoney) {
    this.usedMoney = usedMoney;
    return this;
  }

  /**
   * Get usedMoney
   * @return usedMoney
  **/
  @ApiModelProperty(value = "")

  @Valid
  public Money getUsedMoney() {
    return usedMoney;
  }

  public void setUsedMoney(Money usedMoney) {
    this.usedMoney = usedMoney;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes rather than using instanceof means a subclass instance never equals a
    // plain CoverageEligibilityResponseBenefit.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CoverageEligibilityResponseBenefit coverageEligibilityResponseBenefit = (CoverageEligibilityResponseBenefit) o;
    // All fourteen fields take part, including the underscore companions. A null list and an empty
    // list compare unequal, for either extension list.
    return Objects.equals(this.id, coverageEligibilityResponseBenefit.id) &&
        Objects.equals(this.extension, coverageEligibilityResponseBenefit.extension) &&
        Objects.equals(this.modifierExtension, coverageEligibilityResponseBenefit.modifierExtension) &&
        Objects.equals(this.type, coverageEligibilityResponseBenefit.type) &&
        Objects.equals(this.allowedUnsignedInt, coverageEligibilityResponseBenefit.allowedUnsignedInt) &&
        Objects.equals(this._allowedUnsignedInt, coverageEligibilityResponseBenefit._allowedUnsignedInt) &&
        Objects.equals(this.allowedString, coverageEligibilityResponseBenefit.allowedString) &&
        Objects.equals(this._allowedString, coverageEligibilityResponseBenefit._allowedString) &&
        Objects.equals(this.allowedMoney, coverageEligibilityResponseBenefit.allowedMoney) &&
        Objects.equals(this.usedUnsignedInt, coverageEligibilityResponseBenefit.usedUnsignedInt) &&
        Objects.equals(this._usedUnsignedInt, coverageEligibilityResponseBenefit._usedUnsignedInt) &&
        Objects.equals(this.usedString, coverageEligibilityResponseBenefit.usedString) &&
        Objects.equals(this._usedString, coverageEligibilityResponseBenefit._usedString) &&
        Objects.equals(this.usedMoney, coverageEligibilityResponseBenefit.usedMoney);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals. The hash changes when any field or either extension list
    // changes, so an instance must not be mutated while it is held in a hash-based collection.
    return Objects.hash(id, extension, modifierExtension, type, allowedUnsignedInt, _allowedUnsignedInt, allowedString, _allowedString, allowedMoney, usedUnsignedInt, _usedUnsignedInt, usedString, _usedString, usedMoney);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class CoverageEligibilityResponseBenefit {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
    sb.append("    modifierExtension: ").append(toIndentedString(modifierExtension)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    allowedUnsignedInt: ").append(toIndentedString(allowedUnsignedInt)).append("\n");
    sb.append("    _allowedUnsignedInt: ").append(toIndentedString(_allowedUnsignedInt)).append("\n");
    sb.append("    allowedString: ").append(toIndentedString(allowedString)).append("\n");
    sb.append("    _allowedString: ").append(toIndentedString(_allowedString)).append("\n");
    sb.append("    allowedMoney: ").append(toIndentedString(allowedMoney)).append("\n");
    sb.append("    usedUnsignedInt: ").append(toIndentedString(usedUnsignedInt)).append("\n");
    sb.append("    _usedUnsignedInt: ").append(toIndentedString(_usedUnsignedInt)).append("\n");
    sb.append("    usedString: ").append(toIndentedString(usedString)).append("\n");
    sb.append("    _usedString: ").append(toIndentedString(_usedString)).append("\n");
    sb.append("    usedMoney: ").append(toIndentedString(usedMoney)).append("\n");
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
    // Indents continuation lines so nested objects such as type or allowedMoney line up under
    // their label, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
