/*
 * Holds one person's name as a Jackson-mapped data bean. It pairs each value (use, text, family,
 * and the given, prefix and suffix lists) with an underscore-named Element or Element list,
 * alongside an id, extensions and a period. Every field starts as null, and NON_NULL inclusion
 * leaves null ones out of the JSON. Each property has a getter, a setter and a fluent method that
 * returns this for chaining. Each list also has an add method that creates the list on first use.
 * equals, hashCode and toString all cover the same fifteen fields.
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

@ApiModel(description = "A human's name with the ability to identify parts and usage.")
public class HumanName {
  /**
   * With NON_NULL inclusion on this and the other properties, a freshly built HumanName with
   * nothing set serializes as an empty JSON object.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("id")
  private String id = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("extension")
  @Valid
  private List<Extension> extension = null;

  /**
   * Each constant carries the lowercase code that Jackson writes and reads in place of the
   * constant name.
   */
  public enum UseEnum {

    USUAL("usual"),

    OFFICIAL("official"),

    TEMP("temp"),

    NICKNAME("nickname"),

    ANONYMOUS("anonymous"),

    OLD("old"),

    MAIDEN("maiden");

    private String value;

    UseEnum(String value) {
      this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to turn JSON text into a constant. It scans values() in declaration order
     * and matches case-sensitively, so "maiden" gives MAIDEN but "Maiden" matches nothing.
     */
    @JsonCreator
    public static UseEnum fromValue(String text) {
      for (UseEnum b : UseEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Unknown text and null both end here, so an unrecognised code becomes a null use rather
      // than a failure inside this method.
      return null;
    }
  }
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("use")
  private UseEnum use = null;

  /**
   * This field has no annotations of its own; Jackson maps it as "_use" through the annotated
   * get_use and set_use accessors. The fields _text, _family and the underscore lists are mapped
   * the same way.
   */
  private Element _use = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("text")
  private String text = null;

  private Element _text = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("family")
  private String family = null;

  private Element _family = null;

  /**
   * The list order is significant, since equals compares lists element by element in order.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("given")
  @Valid
  private List<String> given = null;

  @Valid
  private List<Element> _given = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("prefix")
  @Valid
  private List<String> prefix = null;

  @Valid
  private List<Element> _prefix = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("suffix")
  @Valid
  private List<String> suffix = null;

  @Valid
  private List<Element> _suffix = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("period")
  private Period period = null;

  /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
@Pattern(regexp="^[ \\r\\n\\t\\S]+$")   public String getId() {
    // Bean Validation checks this value against the @Pattern on the getter. The value must be one
    // or more characters, each a space, CR, LF, tab or non-whitespace. So "Anna" passes, "" fails,
    // a form feed fails, and null is not checked by @Pattern.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }
  /**
   * Sets the same field as setId but returns this, so calls can be chained, for example new
   * HumanName().id("a").family("b").
   */
  public HumanName id(String id) {
    this.id = id;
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

  /**
   * The caller's list object itself is stored, so later changes the caller makes to that list show
   * up in this name and in its equals and hashCode.
   */
  public void setExtension(List<Extension> extension) {
    this.extension = extension;
  }
  public HumanName extension(List<Extension> extension) {
    this.extension = extension;
    return this;
  }

  /**
   * Creates an ArrayList on the first call, so items can be added without calling setExtension
   * first. If a list was already set, the item is appended to that caller-supplied list.
   */
  public HumanName addExtensionItem(Extension extensionItem) {
    if (this.extension == null) {
      this.extension = new ArrayList<Extension>();
    }
    this.extension.add(extensionItem);
    return this;
  }

  /**
   * Identifies the purpose for this name.
   * @return use
  **/
  @ApiModelProperty(value = "Identifies the purpose for this name.")
   public UseEnum getUse() {
    return use;
  }

  public void setUse(UseEnum use) {
    this.use = use;
  }
  public HumanName use(UseEnum use) {
    this.use = use;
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

  /**
   * The annotations on the setter let Jackson fill _use from the "_use" JSON key during
   * deserialization.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_use")
  public void set_use(Element _use) {
    this._use = _use;
  }
  public HumanName _use(Element _use) {
    this._use = _use;
    return this;
  }


  /**
   * Get text
   * @return text
  **/
  @ApiModelProperty(value = "")
@Pattern(regexp="^[ \\r\\n\\t\\S]+$")   public String getText() {
    // Validated with the same pattern as id: non-empty, and no whitespace other than space, CR, LF
    // and tab.
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
  public HumanName text(String text) {
    this.text = text;
    return this;
  }


  /**
   * Get _text
   * @return _text
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_text")
   public Element get_text() {
    return _text;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_text")
  public void set_text(Element _text) {
    this._text = _text;
  }
  public HumanName _text(Element _text) {
    this._text = _text;
    return this;
  }


  /**
   * Get family
   * @return family
  **/
  @ApiModelProperty(value = "")
@Pattern(regexp="^[ \\r\\n\\t\\S]+$")   public String getFamily() {
    // Uses the same validation pattern as id and text.
    return family;
  }

  public void setFamily(String family) {
    this.family = family;
  }
  public HumanName family(String family) {
    this.family = family;
    return this;
  }


  /**
   * Get _family
   * @return _family
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_family")
   public Element get_family() {
    return _family;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_family")
  public void set_family(Element _family) {
    this._family = _family;
  }
  public HumanName _family(Element _family) {
    this._family = _family;
    return this;
  }


  /**
   * Given name.
   * @return given
  **/
  @ApiModelProperty(value = "Given name.")
   public List<String> getGiven() {
    return given;
  }

  public void setGiven(List<String> given) {
    this.given = given;
  }
  public HumanName given(List<String> given) {
    this.given = given;
    return this;
  }

  /**
   * Lazily creates the given list, then appends. Three calls with "Joan", "Maria", "Pere" leave
   * given as [Joan, Maria, Pere] in that order.
   */
  public HumanName addGivenItem(String givenItem) {
    if (this.given == null) {
      this.given = new ArrayList<String>();
    }
    this.given.add(givenItem);
    return this;
  }

  /**
   * Extensions for given
   * @return _given
  **/
  @ApiModelProperty(value = "Extensions for given")
   @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_given")
   public List<Element> get_given() {
    return _given;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_given")
  public void set_given(List<Element> _given) {
    this._given = _given;
  }
  public HumanName _given(List<Element> _given) {
    this._given = _given;
    return this;
  }

  /**
   * This overload shares its name with the String version but appends to _given, not given. Java
   * picks the overload from the argument's static type, so passing an Element grows _given only. A
   * bare null argument matches both overloads and will not compile without a cast.
   */
  public HumanName addGivenItem(Element _givenItem) {
    if (this._given == null) {
      this._given = new ArrayList<Element>();
    }
    this._given.add(_givenItem);
    return this;
  }

  /**
   * Part of the name that is acquired as a title due to academic, legal, employment or nobility status, etc. and that appears at the start of the name.
   * @return prefix
  **/
  @ApiModelProperty(value = "Part of the name that is acquired as a title due to academic, legal, employment or nobility status, etc. and that appears at the start of the name.")
   public List<String> getPrefix() {
    return prefix;
  }

  public void setPrefix(List<String> prefix) {
    this.prefix = prefix;
  }
  public HumanName prefix(List<String> prefix) {
    this.prefix = prefix;
    return this;
  }

  public HumanName addPrefixItem(String prefixItem) {
    if (this.prefix == null) {
      this.prefix = new ArrayList<String>();
    }
    this.prefix.add(prefixItem);
    return this;
  }

  /**
   * Extensions for prefix
   * @return _prefix
  **/
  @ApiModelProperty(value = "Extensions for prefix")
   @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_prefix")
   public List<Element> get_prefix() {
    return _prefix;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_prefix")
  public void set_prefix(List<Element> _prefix) {
    this._prefix = _prefix;
  }
  public HumanName _prefix(List<Element> _prefix) {
    this._prefix = _prefix;
    return this;
  }

  /**
   * Like addGivenItem(Element), an Element argument goes to _prefix, while a String goes to prefix
   * through the other overload.
   */
  public HumanName addPrefixItem(Element _prefixItem) {
    if (this._prefix == null) {
      this._prefix = new ArrayList<Element>();
    }
    this._prefix.add(_prefixItem);
    return this;
  }

  /**
   * Part of the name that is acquired as a title due to academic, legal, employment or nobility status, etc. and that appears at the end of the name.
   * @return suffix
  **/
  @ApiModelProperty(value = "Part of the name that is acquired as a title due to academic, legal, employment or nobility status, etc. and that appears at the end of the name.")
   public List<String> getSuffix() {
    return suffix;
  }

  public void setSuffix(List<String> suffix) {
    this.suffix = suffix;
  }
  public HumanName suffix(List<String> suffix) {
    this.suffix = suffix;
    return this;
  }

  public HumanName addSuffixItem(String suffixItem) {
    if (this.suffix == null) {
      this.suffix = new ArrayList<String>();
    }
    this.suffix.add(suffixItem);
    return this;
  }

  /**
   * Extensions for suffix
   * @return _suffix
  **/
  @ApiModelProperty(value = "Extensions for suffix")
   @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_suffix")
   public List<Element> get_suffix() {
    return _suffix;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("_suffix")
  public void set_suffix(List<Element> _suffix) {
    this._suffix = _suffix;
  }
  public HumanName _suffix(List<Element> _suffix) {
    this._suffix = _suffix;
    return this;
  }

  /**
   * An Element argument is appended to _suffix, creating it if needed; a String argument goes to
   * suffix instead.
   */
  public HumanName addSuffixItem(Element _suffixItem) {
    if (this._suffix == null) {
      this._suffix = new ArrayList<Element>();
    }
    this._suffix.add(_suffixItem);
    return this;
  }

  /**
   * Get period
   * @return period
  **/
  @ApiModelProperty(value = "")
  @Valid
   public Period getPeriod() {
    return period;
  }

  public void setPeriod(Period period) {
    this.period = period;
  }
  public HumanName period(Period period) {
    this.period = period;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain HumanName, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HumanName humanName = (HumanName) o;
    // Two names are equal only if all fifteen fields match via Objects.equals, where null equals
    // null. An empty list and a null list are therefore different.
    return Objects.equals(this.id, humanName.id) &&
        Objects.equals(this.extension, humanName.extension) &&
        Objects.equals(this.use, humanName.use) &&
        Objects.equals(this._use, humanName._use) &&
        Objects.equals(this.text, humanName.text) &&
        Objects.equals(this._text, humanName._text) &&
        Objects.equals(this.family, humanName.family) &&
        Objects.equals(this._family, humanName._family) &&
        Objects.equals(this.given, humanName.given) &&
        Objects.equals(this._given, humanName._given) &&
        Objects.equals(this.prefix, humanName.prefix) &&
        Objects.equals(this._prefix, humanName._prefix) &&
        Objects.equals(this.suffix, humanName.suffix) &&
        Objects.equals(this._suffix, humanName._suffix) &&
        Objects.equals(this.period, humanName.period);
  }

  @Override
  public int hashCode() {
    // Hashes the same fifteen fields that equals compares, so equal names give equal hash codes.
    // Changing a field, or an element in a stored list, changes the hash of a name already held in
    // a hash-based collection.
    return Objects.hash(id, extension, use, _use, text, _text, family, _family, given, _given, prefix, _prefix, suffix, _suffix, period);
  }

  @Override
  public String toString() {
    // Builds one line per field in declaration order and passes each value through
    // toIndentedString, so nested multi-line output stays aligned under its label.
    StringBuilder sb = new StringBuilder();
    sb.append("class HumanName {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
    sb.append("    use: ").append(toIndentedString(use)).append("\n");
    sb.append("    _use: ").append(toIndentedString(_use)).append("\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
    sb.append("    _text: ").append(toIndentedString(_text)).append("\n");
    sb.append("    family: ").append(toIndentedString(family)).append("\n");
    sb.append("    _family: ").append(toIndentedString(_family)).append("\n");
    sb.append("    given: ").append(toIndentedString(given)).append("\n");
    sb.append("    _given: ").append(toIndentedString(_given)).append("\n");
    sb.append("    prefix: ").append(toIndentedString(prefix)).append("\n");
    sb.append("    _prefix: ").append(toIndentedString(_prefix)).append("\n");
    sb.append("    suffix: ").append(toIndentedString(suffix)).append("\n");
    sb.append("    _suffix: ").append(toIndentedString(_suffix)).append("\n");
    sb.append("    period: ").append(toIndentedString(period)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields are printed as the text null rather than being skipped, so every label always
    // appears.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, for example "a\nb" becomes "a\n    b", so
    // that a nested object's lines sit under their parent field.
    return o.toString().replace("\n", "\n    ");
  }

}
