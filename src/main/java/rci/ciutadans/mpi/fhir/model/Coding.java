/*
 * Holds one coded value as a Jackson-mapped bean: a system, version, code, display text and a
 * userSelected flag, plus an id, a list of extensions and a companion Element for each of the five
 * value fields. Each property can be set through a chaining method that returns this, or through a
 * plain setter. It is read through a getter that carries the Bean Validation constraints, so
 * validation checks the getters and not the fields. equals, hashCode and toString all cover the
 * same twelve fields.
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
import javax.validation.constraints.Pattern;

/**
 * A reference to a code defined by a terminology system.
 */
@ApiModel(description = "A reference to a code defined by a terminology system.")

public class Coding {
  /**
   * Every field starts null and is marked NON_NULL, so an unset property is left out of the JSON
   * instead of being written as null.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("id")
  private String id = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("extension")
  @Valid
  private List<Extension> extension = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("system")
  private String system = null;

  private Element _system = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("version")
  private String version = null;

  private Element _version = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("code")
  private String code = null;

  private Element _code = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("display")
  private String display = null;

  private Element _display = null;

  /**
   * A boxed Boolean gives the flag three states; null means not stated and drops the key from the
   * JSON, and no pattern constraint applies to it.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("userSelected")
  private Boolean userSelected = null;

  private Element _userSelected = null;

  public Coding id(String id) {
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
    // The getter's pattern needs at least one character, each either non-whitespace or a space,
    // CR, LF or tab. So "" fails, "a b" passes, and a form feed or vertical tab anywhere fails; as
    // with any @Pattern, a null value counts as valid.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later addExtensionItem calls append to
   * that same list.
   */
  public Coding extension(List<Extension> extension) {
    this.extension = extension;
    return this;
  }

  public Coding addExtensionItem(Extension extensionItem) {
    // The list is created only on first add, so a Coding with no extensions keeps null and omits
    // the key. If an unmodifiable list was passed in earlier, the add below throws
    // UnsupportedOperationException.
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

  public Coding system(String system) {
    this.system = system;
    return this;
  }

  /**
   *
   * @return system
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^\\S*$")
  public String getSystem() {
    // The system pattern forbids whitespace anywhere but accepts the empty string: "" passes, "a
    // b" fails.
    return system;
  }

  public void setSystem(String system) {
    this.system = system;
  }

  public Coding _system(Element _system) {
    this._system = _system;
    return this;
  }

  /**
   * Get _system
   * @return _system
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_system")

  public Element get_system() {
    return _system;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_system")
  public void set_system(Element _system) {
    this._system = _system;
  }

  public Coding version(String version) {
    this.version = version;
    return this;
  }

  /**
   *
   * @return version
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public Coding _version(Element _version) {
    this._version = _version;
    return this;
  }

  /**
   * Get _version
   * @return _version
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_version")

  public Element get_version() {
    return _version;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_version")
  public void set_version(Element _version) {
    this._version = _version;
  }

  public Coding code(String code) {
    this.code = code;
    return this;
  }

  /**
   *
   * @return code
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[^\\s]+(\\s[^\\s]+)*$")
  public String getCode() {
    // The code pattern needs non-whitespace tokens joined by exactly one whitespace character: "A
    // B" passes, while "", " A", "A " and "A  B" all fail.
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public Coding _code(Element _code) {
    this._code = _code;
    return this;
  }

  /**
   * Get _code
   * @return _code
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_code")

  public Element get_code() {
    return _code;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_code")
  public void set_code(Element _code) {
    this._code = _code;
  }

  public Coding display(String display) {
    this.display = display;
    return this;
  }

  /**
   *
   * @return display
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getDisplay() {
    // Display follows the same character rule as id and version.
    return display;
  }

  public void setDisplay(String display) {
    this.display = display;
  }

  public Coding _display(Element _display) {
    this._display = _display;
    return this;
  }

  /**
   * Get _display
   * @return _display
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_display")

  public Element get_display() {
    return _display;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_display")
  public void set_display(Element _display) {
    this._display = _display;
  }

  public Coding userSelected(Boolean userSelected) {
    this.userSelected = userSelected;
    return this;
  }

  /**
   *
   * @return userSelected
  **/
  @ApiModelProperty(value = "")
  public Boolean getUserSelected() {
    return userSelected;
  }

  public void setUserSelected(Boolean userSelected) {
    this.userSelected = userSelected;
  }

  public Coding _userSelected(Element _userSelected) {
    this._userSelected = _userSelected;
    return this;
  }

  /**
   * Get _userSelected
   * @return _userSelected
  **/
  @ApiModelProperty(value = "")

  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_userSelected")

  public Element get_userSelected() {
    return _userSelected;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_userSelected")
  public void set_userSelected(Element _userSelected) {
    this._userSelected = _userSelected;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain Coding,
    // which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Coding coding = (Coding) o;
    // Objects.equals treats two nulls as equal; the extension lists compare element by element in
    // order.
    return Objects.equals(this.id, coding.id) &&
        Objects.equals(this.extension, coding.extension) &&
        Objects.equals(this.system, coding.system) &&
        Objects.equals(this._system, coding._system) &&
        Objects.equals(this.version, coding.version) &&
        Objects.equals(this._version, coding._version) &&
        Objects.equals(this.code, coding.code) &&
        Objects.equals(this._code, coding._code) &&
        Objects.equals(this.display, coding.display) &&
        Objects.equals(this._display, coding._display) &&
        Objects.equals(this.userSelected, coding.userSelected) &&
        Objects.equals(this._userSelected, coding._userSelected);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal codings give equal hash codes. The
    // extension list is hashed by content, so changing it after the Coding is used as a map key
    // changes its hash.
    return Objects.hash(id, extension, system, _system, version, _version, code, _code, display, _display, userSelected, _userSelected);
  }


  @Override
  public String toString() {

    // Writes one line per field under a class header; nested values pass through toIndentedString
    // so their own multi-line output sits beneath the field name.
    StringBuilder sb = new StringBuilder();
    sb.append("class Coding {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
    sb.append("    system: ").append(toIndentedString(system)).append("\n");
    sb.append("    _system: ").append(toIndentedString(_system)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    _version: ").append(toIndentedString(_version)).append("\n");
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    _code: ").append(toIndentedString(_code)).append("\n");
    sb.append("    display: ").append(toIndentedString(display)).append("\n");
    sb.append("    _display: ").append(toIndentedString(_display)).append("\n");
    sb.append("    userSelected: ").append(toIndentedString(userSelected)).append("\n");
    sb.append("    _userSelected: ").append(toIndentedString(_userSelected)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the text "null" instead of failing on a toString call.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, for example "a\nb" becomes "a\n    b", so
    // nested output sits one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
