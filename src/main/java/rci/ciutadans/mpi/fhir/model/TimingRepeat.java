/*
 * Holds the repeat rules of a timing schedule as a mutable bean that Jackson maps to and from
 * JSON, with Bean Validation and Swagger annotations on its accessors. Each value has a plain
 * setter, a getter and a fluent method that returns this, so calls can be chained. List values
 * also get add methods that create the list on first use. Most values are paired with an
 * underscore-prefixed Element field that is bound under the underscore JSON name through its
 * annotated accessors. Null fields are left out of JSON output, and equals, hashCode and toString
 * each cover every field.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.Pattern;

/**
 * Specifies an event that may occur multiple times. Timing schedules are used to record when things are planned, expected or requested to occur. The most common usage is in dosage instructions for medications. They are also used when planning care of various kinds, and may be used for reporting the schedule to which past regular activities were carried out.
 */
@ApiModel(description = "Specifies an event that may occur multiple times. Timing schedules are used to record when things are planned, expected or requested to occur. The most common usage is in dosage instructions for medications. They are also used when planning care of various kinds, and may be used for reporting the schedule to which past regular activities were carried out.")
public class TimingRepeat {
  /**
   * Every field starts as null and carries NON_NULL inclusion. A freshly built instance therefore
   * serializes to an empty JSON object, and only the fields that were actually set appear in
   * output.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("id")
  private String id = null;

  /**
   * Lists are held by reference. The fluent method and the plain setter both store the caller's
   * list itself, so later changes made through either reference are seen by both, and
   * addExtensionItem appends to that same list.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("extension")
  @Valid
  private List<Extension> extension = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("modifierExtension")
  @Valid
  private List<Extension> modifierExtension = null;

  /**
   * The three bounds fields are independent of one another. Setting one leaves the other two as
   * they are, and all three take part in equals, hashCode and toString.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("boundsDuration")
  private Duration boundsDuration = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("boundsRange")
  private Range boundsRange = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("boundsPeriod")
  private Period boundsPeriod = null;

  /**
   * Amounts are BigDecimal rather than int, so the exact written scale is kept from input to
   * output. This also affects equals, where a count of 2 and a count of 2.0 are different values.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("count")
  private BigDecimal count = null;

  /**
   * This field has no field-level annotation. It is bound under the JSON name _count through the
   * annotated get_count and set_count accessors, which also apply the NON_NULL rule to it.
   */
  private Element _count = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("countMax")
  private BigDecimal countMax = null;

  private Element _countMax = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("duration")
  private BigDecimal duration = null;

  private Element _duration = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("durationMax")
  private BigDecimal durationMax = null;

  private Element _durationMax = null;

  /**
   * The units of time for the duration, in UCUM units.
   */
  public enum DurationUnitEnum {
    S("s"),
    
    MIN("min"),
    
    H("h"),
    
    D("d"),
    
    WK("wk"),
    
    MO("mo"),
    
    A("a");

    /**
     * Set once per constant by the constructor, and read by both toString and fromValue. Changing
     * a code here changes what is written and also what fromValue accepts.
     */
    private String value;

    DurationUnitEnum(String value) {
      this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
      // Returns the stored code unchanged for each listed constant, so JSON output and the
      // matching in fromValue always use the same text.
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading a durationUnit string from JSON, instead of matching on the
     * constant names.
     */
    @JsonCreator
    public static DurationUnitEnum fromValue(String text) {
      // Linear scan over all seven constants using a case-sensitive equals. For example, "min"
      // maps to MIN, while "MIN" or "Min" matches nothing.
      for (DurationUnitEnum b : DurationUnitEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Unknown or null text returns null rather than throwing. An unrecognised unit in JSON
      // therefore leaves durationUnit null, and because of the NON_NULL rule it is dropped when
      // the object is written back.
      return null;
    }
  }

  /**
   * Holds a parsed unit constant or null. Its Element companion, declared next, is bound
   * separately, so either can be present without the other.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("durationUnit")
  private DurationUnitEnum durationUnit = null;

  private Element _durationUnit = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("frequency")
  private BigDecimal frequency = null;

  private Element _frequency = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("frequencyMax")
  private BigDecimal frequencyMax = null;

  private Element _frequencyMax = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("period")
  private BigDecimal period = null;

  private Element _period = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("periodMax")
  private BigDecimal periodMax = null;

  private Element _periodMax = null;

  /**
   * The units of time for the period in UCUM units.
   */
  public enum PeriodUnitEnum {
    /**
     * Uses the same seven codes as DurationUnitEnum but is a separate type. A DurationUnitEnum
     * value cannot be passed where a PeriodUnitEnum is expected, and a code changed in one enum
     * does not carry over to the other.
     */
    S("s"),
    
    MIN("min"),
    
    H("h"),
    
    D("d"),
    
    WK("wk"),
    
    MO("mo"),
    
    A("a");

    private String value;

    PeriodUnitEnum(String value) {
      this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static PeriodUnitEnum fromValue(String text) {
      // Same case-sensitive scan as DurationUnitEnum.fromValue. For example, "mo" gives MO, and
      // any unmatched or null text gives null.
      for (PeriodUnitEnum b : PeriodUnitEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * Like durationUnit, this is null either when absent from input or when the input code did not
   * match any constant.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("periodUnit")
  private PeriodUnitEnum periodUnit = null;

  private Element _periodUnit = null;

  /**
   * Day entries are kept as plain strings, and nothing in this class checks their content or
   * removes duplicates.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("dayOfWeek")
  @Valid
  private List<String> dayOfWeek = null;

  /**
   * Companion list for dayOfWeek. It is a separate list, so this class does not keep its size or
   * order in step with dayOfWeek.
   */
  @Valid
  private List<Element> _dayOfWeek = null;

  /**
   * Times are plain strings as well. They are written back exactly as stored, in list order.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("timeOfDay")
  @Valid
  private List<String> timeOfDay = null;

  @Valid
  private List<Element> _timeOfDay = null;

  /**
   * Entries are typed Object, so whatever value Jackson produces for each JSON item is kept as
   * read and written back as is.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("when")
  @Valid
  private List<Object> when = null;

  /**
   * Companion list for when. It grows only through _when, set_when or the Element overload of
   * addWhenItem.
   */
  @Valid
  private List<Element> _when = null;

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("offset")
  private BigDecimal offset = null;

  /**
   * Companion for offset. Like the other companions, it is compared, hashed and printed together
   * with its value.
   */
  private Element _offset = null;

  /**
   * Fluent setter that assigns the value and returns this, so a chain such as new
   * TimingRepeat().id(a).count(b) builds an instance in one expression. setId does the same
   * assignment without returning anything.
   */
  public TimingRepeat id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty(value = "")
  
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getId() {
    // The pattern on this getter accepts one or more characters, each of which is a space,
    // carriage return, newline, tab or any non-whitespace character. Other whitespace, such as a
    // form feed or vertical tab, does not match.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public TimingRepeat extension(List<Extension> extension) {
    this.extension = extension;
    return this;
  }

  /**
   * Creates the list lazily on the first add, so extension stays null, and absent from output,
   * until an item arrives. If a list was set earlier, the item goes into that caller's list, and
   * an unmodifiable list throws UnsupportedOperationException here.
   */
  public TimingRepeat addExtensionItem(Extension extensionItem) {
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

  public TimingRepeat modifierExtension(List<Extension> modifierExtension) {
    this.modifierExtension = modifierExtension;
    return this;
  }

  /**
   * Same lazy creation as addExtensionItem, but for modifierExtension. The two lists are separate,
   * so an item added here never appears in extension.
   */
  public TimingRepeat addModifierExtensionItem(Extension modifierExtensionItem) {
    if (this.modifierExtension == null) {
      this.modifierExtension = new ArrayList<Extension>();
    }
    this.modifierExtension.add(modifierExtensionItem);
    return this;
  }

   /**
   * May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element&#39;s descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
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

  public TimingRepeat boundsDuration(Duration boundsDuration) {
    this.boundsDuration = boundsDuration;
    return this;
  }

   /**
   * Get boundsDuration
   * @return boundsDuration
  **/
  @ApiModelProperty(value = "")
  @Valid
  public Duration getBoundsDuration() {
    return boundsDuration;
  }

  public void setBoundsDuration(Duration boundsDuration) {
    this.boundsDuration = boundsDuration;
  }

  public TimingRepeat boundsRange(Range boundsRange) {
    this.boundsRange = boundsRange;
    return this;
  }

   /**
   * Get boundsRange
   * @return boundsRange
  **/
  @ApiModelProperty(value = "")
  @Valid
  public Range getBoundsRange() {
    return boundsRange;
  }

  public void setBoundsRange(Range boundsRange) {
    this.boundsRange = boundsRange;
  }

  public TimingRepeat boundsPeriod(Period boundsPeriod) {
    this.boundsPeriod = boundsPeriod;
    return this;
  }

   /**
   * Get boundsPeriod
   * @return boundsPeriod
  **/
  @ApiModelProperty(value = "")
  @Valid
  public Period getBoundsPeriod() {
    return boundsPeriod;
  }

  public void setBoundsPeriod(Period boundsPeriod) {
    this.boundsPeriod = boundsPeriod;
  }

  public TimingRepeat count(BigDecimal count) {
    this.count = count;
    return this;
  }

   /**
   * Get count
   * minimum: 1
   * @return count
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^[1-9][0-9]*$")
  public BigDecimal getCount() {
    // The pattern on this getter describes a positive integer with no leading zero. For example,
    // "3" and "12" match, while "0", "03" and "1.5" do not.
    return count;
  }

  public void setCount(BigDecimal count) {
    this.count = count;
  }

  /**
   * Sets only the companion Element and leaves count untouched. Either one may be set without the
   * other.
   */
  public TimingRepeat _count(Element _count) {
    this._count = _count;
    return this;
  }

   /**
   * Get _count
   * @return _count
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_count")
  public Element get_count() {
    return _count;
  }

  /**
   * The setter carries the same JSON name as the getter, so a _count property in input lands in
   * this field.
   */
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_count")
  public void set_count(Element _count) {
    this._count = _count;
  }

  public TimingRepeat countMax(BigDecimal countMax) {
    this.countMax = countMax;
    return this;
  }

   /**
   * Get countMax
   * minimum: 1
   * @return countMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^[1-9][0-9]*$")
  public BigDecimal getCountMax() {
    // Same positive-integer pattern as count. countMax and count are stored independently, each
    // exactly as given.
    return countMax;
  }

  public void setCountMax(BigDecimal countMax) {
    this.countMax = countMax;
  }

  /**
   * Companion for countMax. It is bound under _countMax through the annotated accessors below.
   */
  public TimingRepeat _countMax(Element _countMax) {
    this._countMax = _countMax;
    return this;
  }

   /**
   * Get _countMax
   * @return _countMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_countMax")
  public Element get_countMax() {
    return _countMax;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_countMax")
  public void set_countMax(Element _countMax) {
    this._countMax = _countMax;
  }

  public TimingRepeat duration(BigDecimal duration) {
    this.duration = duration;
    return this;
  }

   /**
   * Get duration
   * @return duration
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?$")
  public BigDecimal getDuration() {
    // The pattern describes a decimal with an optional minus sign, fraction and exponent. For
    // example, "-0.5", "30" and "1e3" match, while "01", ".5" and "+2" do not.
    return duration;
  }

  public void setDuration(BigDecimal duration) {
    this.duration = duration;
  }

  public TimingRepeat _duration(Element _duration) {
    this._duration = _duration;
    return this;
  }

   /**
   * Get _duration
   * @return _duration
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_duration")
  public Element get_duration() {
    return _duration;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_duration")
  public void set_duration(Element _duration) {
    this._duration = _duration;
  }

  public TimingRepeat durationMax(BigDecimal durationMax) {
    this.durationMax = durationMax;
    return this;
  }

   /**
   * Get durationMax
   * @return durationMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?$")
  public BigDecimal getDurationMax() {
    // Same decimal pattern as duration. Like count and countMax, duration and durationMax are held
    // independently.
    return durationMax;
  }

  public void setDurationMax(BigDecimal durationMax) {
    this.durationMax = durationMax;
  }

  public TimingRepeat _durationMax(Element _durationMax) {
    this._durationMax = _durationMax;
    return this;
  }

   /**
   * Get _durationMax
   * @return _durationMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_durationMax")
  public Element get_durationMax() {
    return _durationMax;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_durationMax")
  public void set_durationMax(Element _durationMax) {
    this._durationMax = _durationMax;
  }

  public TimingRepeat durationUnit(DurationUnitEnum durationUnit) {
    this.durationUnit = durationUnit;
    return this;
  }

   /**
   * The units of time for the duration, in UCUM units.
   * @return durationUnit
  **/
  @ApiModelProperty(value = "The units of time for the duration, in UCUM units.")
  public DurationUnitEnum getDurationUnit() {
    return durationUnit;
  }

  public void setDurationUnit(DurationUnitEnum durationUnit) {
    this.durationUnit = durationUnit;
  }

  /**
   * Typed Element even though durationUnit itself is an enum. It can therefore be present when the
   * unit text was unrecognised and durationUnit was left null.
   */
  public TimingRepeat _durationUnit(Element _durationUnit) {
    this._durationUnit = _durationUnit;
    return this;
  }

   /**
   * Get _durationUnit
   * @return _durationUnit
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_durationUnit")
  public Element get_durationUnit() {
    return _durationUnit;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_durationUnit")
  public void set_durationUnit(Element _durationUnit) {
    this._durationUnit = _durationUnit;
  }

  public TimingRepeat frequency(BigDecimal frequency) {
    this.frequency = frequency;
    return this;
  }

   /**
   * Get frequency
   * minimum: 1
   * @return frequency
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^[1-9][0-9]*$")
  public BigDecimal getFrequency() {
    // Same positive-integer pattern as count, so a frequency of 0 does not match. Frequency 2 with
    // period 1 and periodUnit D is held as three separate values, and this class does no
    // arithmetic on them.
    return frequency;
  }

  public void setFrequency(BigDecimal frequency) {
    this.frequency = frequency;
  }

  public TimingRepeat _frequency(Element _frequency) {
    this._frequency = _frequency;
    return this;
  }

   /**
   * Get _frequency
   * @return _frequency
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_frequency")
  public Element get_frequency() {
    return _frequency;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_frequency")
  public void set_frequency(Element _frequency) {
    this._frequency = _frequency;
  }

  public TimingRepeat frequencyMax(BigDecimal frequencyMax) {
    this.frequencyMax = frequencyMax;
    return this;
  }

   /**
   * Get frequencyMax
   * minimum: 1
   * @return frequencyMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^[1-9][0-9]*$")
  public BigDecimal getFrequencyMax() {
    return frequencyMax;
  }

  public void setFrequencyMax(BigDecimal frequencyMax) {
    this.frequencyMax = frequencyMax;
  }

  public TimingRepeat _frequencyMax(Element _frequencyMax) {
    this._frequencyMax = _frequencyMax;
    return this;
  }

   /**
   * Get _frequencyMax
   * @return _frequencyMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_frequencyMax")
  public Element get_frequencyMax() {
    return _frequencyMax;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_frequencyMax")
  public void set_frequencyMax(Element _frequencyMax) {
    this._frequencyMax = _frequencyMax;
  }

  public TimingRepeat period(BigDecimal period) {
    this.period = period;
    return this;
  }

   /**
   * Get period
   * @return period
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?$")
  public BigDecimal getPeriod() {
    // Same decimal pattern as duration, so a period such as "0.5" matches while "00.5" does not.
    return period;
  }

  public void setPeriod(BigDecimal period) {
    this.period = period;
  }

  public TimingRepeat _period(Element _period) {
    this._period = _period;
    return this;
  }

   /**
   * Get _period
   * @return _period
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_period")
  public Element get_period() {
    return _period;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_period")
  public void set_period(Element _period) {
    this._period = _period;
  }

  public TimingRepeat periodMax(BigDecimal periodMax) {
    this.periodMax = periodMax;
    return this;
  }

   /**
   * Get periodMax
   * @return periodMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?$")
  public BigDecimal getPeriodMax() {
    // Same decimal pattern as period. The two values are stored independently, each exactly as
    // given.
    return periodMax;
  }

  public void setPeriodMax(BigDecimal periodMax) {
    this.periodMax = periodMax;
  }

  public TimingRepeat _periodMax(Element _periodMax) {
    this._periodMax = _periodMax;
    return this;
  }

   /**
   * Get _periodMax
   * @return _periodMax
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_periodMax")
  public Element get_periodMax() {
    return _periodMax;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_periodMax")
  public void set_periodMax(Element _periodMax) {
    this._periodMax = _periodMax;
  }

  /**
   * Stores the enum constant or null. Only the constant's code, such as "d" for D, reaches JSON.
   */
  public TimingRepeat periodUnit(PeriodUnitEnum periodUnit) {
    this.periodUnit = periodUnit;
    return this;
  }

   /**
   * The units of time for the period in UCUM units.
   * @return periodUnit
  **/
  @ApiModelProperty(value = "The units of time for the period in UCUM units.")
  public PeriodUnitEnum getPeriodUnit() {
    return periodUnit;
  }

  public void setPeriodUnit(PeriodUnitEnum periodUnit) {
    this.periodUnit = periodUnit;
  }

  public TimingRepeat _periodUnit(Element _periodUnit) {
    this._periodUnit = _periodUnit;
    return this;
  }

   /**
   * Get _periodUnit
   * @return _periodUnit
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_periodUnit")
  public Element get_periodUnit() {
    return _periodUnit;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_periodUnit")
  public void set_periodUnit(Element _periodUnit) {
    this._periodUnit = _periodUnit;
  }

  /**
   * Replaces the whole list. Items added earlier through addDayOfWeekItem stay with the old list
   * and are not merged into the new one.
   */
  public TimingRepeat dayOfWeek(List<String> dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
    return this;
  }

  /**
   * Overloaded with addDayOfWeekItem(Element). A String argument goes to dayOfWeek and an Element
   * argument goes to _dayOfWeek. A bare null literal does not compile, because neither overload is
   * more specific.
   */
  public TimingRepeat addDayOfWeekItem(String dayOfWeekItem) {
    if (this.dayOfWeek == null) {
      this.dayOfWeek = new ArrayList<String>();
    }
    this.dayOfWeek.add(dayOfWeekItem);
    return this;
  }

   /**
   * If one or more days of week is provided, then the action happens only on the specified day(s).
   * @return dayOfWeek
  **/
  @ApiModelProperty(value = "If one or more days of week is provided, then the action happens only on the specified day(s).")
  public List<String> getDayOfWeek() {
    return dayOfWeek;
  }

  public void setDayOfWeek(List<String> dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
  }

  public TimingRepeat _dayOfWeek(List<Element> _dayOfWeek) {
    this._dayOfWeek = _dayOfWeek;
    return this;
  }

  /**
   * Although it has the same name as the String overload, this one appends to the companion
   * _dayOfWeek list, creating it on first use. The argument's static type decides which list
   * grows.
   */
  public TimingRepeat addDayOfWeekItem(Element _dayOfWeekItem) {
    if (this._dayOfWeek == null) {
      this._dayOfWeek = new ArrayList<Element>();
    }
    this._dayOfWeek.add(_dayOfWeekItem);
    return this;
  }

   /**
   * Extensions for dayOfWeek
   * @return _dayOfWeek
  **/
  @ApiModelProperty(value = "Extensions for dayOfWeek")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_dayOfWeek")
  public List<Element> get_dayOfWeek() {
    return _dayOfWeek;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_dayOfWeek")
  public void set_dayOfWeek(List<Element> _dayOfWeek) {
    this._dayOfWeek = _dayOfWeek;
  }

  public TimingRepeat timeOfDay(List<String> timeOfDay) {
    this.timeOfDay = timeOfDay;
    return this;
  }

  /**
   * Overloaded with addTimeOfDayItem(Element), so the static type of the argument decides whether
   * timeOfDay or _timeOfDay grows. A bare null literal is ambiguous and does not compile.
   */
  public TimingRepeat addTimeOfDayItem(String timeOfDayItem) {
    if (this.timeOfDay == null) {
      this.timeOfDay = new ArrayList<String>();
    }
    this.timeOfDay.add(timeOfDayItem);
    return this;
  }

   /**
   * Specified time of day for action to take place.
   * @return timeOfDay
  **/
  @ApiModelProperty(value = "Specified time of day for action to take place.")
  public List<String> getTimeOfDay() {
    return timeOfDay;
  }

  public void setTimeOfDay(List<String> timeOfDay) {
    this.timeOfDay = timeOfDay;
  }

  public TimingRepeat _timeOfDay(List<Element> _timeOfDay) {
    this._timeOfDay = _timeOfDay;
    return this;
  }

  /**
   * Appends to _timeOfDay, creating it on the first call. It never touches timeOfDay.
   */
  public TimingRepeat addTimeOfDayItem(Element _timeOfDayItem) {
    if (this._timeOfDay == null) {
      this._timeOfDay = new ArrayList<Element>();
    }
    this._timeOfDay.add(_timeOfDayItem);
    return this;
  }

   /**
   * Extensions for timeOfDay
   * @return _timeOfDay
  **/
  @ApiModelProperty(value = "Extensions for timeOfDay")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_timeOfDay")
  public List<Element> get_timeOfDay() {
    return _timeOfDay;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_timeOfDay")
  public void set_timeOfDay(List<Element> _timeOfDay) {
    this._timeOfDay = _timeOfDay;
  }

  public TimingRepeat when(List<Object> when) {
    this.when = when;
    return this;
  }

  /**
   * Takes Object, so it is the less specific of the two addWhenItem overloads. Any argument whose
   * static type is Element, including a bare null literal, resolves to addWhenItem(Element) and
   * lands in _when. Cast such an argument to Object to add it to when.
   */
  public TimingRepeat addWhenItem(Object whenItem) {
    if (this.when == null) {
      this.when = new ArrayList<Object>();
    }
    this.when.add(whenItem);
    return this;
  }

   /**
   * An approximate time period during the day, potentially linked to an event of daily living that indicates when the action should occur.
   * @return when
  **/
  @ApiModelProperty(value = "An approximate time period during the day, potentially linked to an event of daily living that indicates when the action should occur.")
  public List<Object> getWhen() {
    return when;
  }

  public void setWhen(List<Object> when) {
    this.when = when;
  }

  public TimingRepeat _when(List<Element> _when) {
    this._when = _when;
    return this;
  }

  /**
   * Appends to the companion _when list, creating it on first use. Java picks this overload over
   * the Object one for every Element-typed argument.
   */
  public TimingRepeat addWhenItem(Element _whenItem) {
    if (this._when == null) {
      this._when = new ArrayList<Element>();
    }
    this._when.add(_whenItem);
    return this;
  }

   /**
   * Extensions for when
   * @return _when
  **/
  @ApiModelProperty(value = "Extensions for when")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_when")
  public List<Element> get_when() {
    return _when;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_when")
  public void set_when(List<Element> _when) {
    this._when = _when;
  }

  public TimingRepeat offset(BigDecimal offset) {
    this.offset = offset;
    return this;
  }

   /**
   * Get offset
   * @return offset
  **/
  @ApiModelProperty(value = "")
  @Valid
  @Pattern(regexp="^[0]|([1-9][0-9]*)$")
  public BigDecimal getOffset() {
    return offset;
  }

  public void setOffset(BigDecimal offset) {
    this.offset = offset;
  }

  /**
   * Companion for offset. It is set and read independently of the numeric value.
   */
  public TimingRepeat _offset(Element _offset) {
    this._offset = _offset;
    return this;
  }

   /**
   * Get _offset
   * @return _offset
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_offset")
  public Element get_offset() {
    return _offset;
  }

  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  @JsonProperty("_offset")
  public void set_offset(Element _offset) {
    this._offset = _offset;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Identity short-circuit: the same instance is equal to itself without comparing any of the 34
    // fields.
    if (this == o) {
      return true;
    }
    // Uses a getClass comparison rather than instanceof. An instance of a subclass therefore never
    // equals a plain TimingRepeat, even with identical field values, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimingRepeat timingRepeat = (TimingRepeat) o;
    // Compares all 34 fields, underscore companions included, using Objects.equals, so two nulls
    // match each other. BigDecimal equals is scale-sensitive, so a count of 1 on one side and 1.0
    // on the other makes the instances unequal. Lists are compared element by element, in order.
    return Objects.equals(this.id, timingRepeat.id) &&
        Objects.equals(this.extension, timingRepeat.extension) &&
        Objects.equals(this.modifierExtension, timingRepeat.modifierExtension) &&
        Objects.equals(this.boundsDuration, timingRepeat.boundsDuration) &&
        Objects.equals(this.boundsRange, timingRepeat.boundsRange) &&
        Objects.equals(this.boundsPeriod, timingRepeat.boundsPeriod) &&
        Objects.equals(this.count, timingRepeat.count) &&
        Objects.equals(this._count, timingRepeat._count) &&
        Objects.equals(this.countMax, timingRepeat.countMax) &&
        Objects.equals(this._countMax, timingRepeat._countMax) &&
        Objects.equals(this.duration, timingRepeat.duration) &&
        Objects.equals(this._duration, timingRepeat._duration) &&
        Objects.equals(this.durationMax, timingRepeat.durationMax) &&
        Objects.equals(this._durationMax, timingRepeat._durationMax) &&
        Objects.equals(this.durationUnit, timingRepeat.durationUnit) &&
        Objects.equals(this._durationUnit, timingRepeat._durationUnit) &&
        Objects.equals(this.frequency, timingRepeat.frequency) &&
        Objects.equals(this._frequency, timingRepeat._frequency) &&
        Objects.equals(this.frequencyMax, timingRepeat.frequencyMax) &&
        Objects.equals(this._frequencyMax, timingRepeat._frequencyMax) &&
        Objects.equals(this.period, timingRepeat.period) &&
        Objects.equals(this._period, timingRepeat._period) &&
        Objects.equals(this.periodMax, timingRepeat.periodMax) &&
        Objects.equals(this._periodMax, timingRepeat._periodMax) &&
        Objects.equals(this.periodUnit, timingRepeat.periodUnit) &&
        Objects.equals(this._periodUnit, timingRepeat._periodUnit) &&
        Objects.equals(this.dayOfWeek, timingRepeat.dayOfWeek) &&
        Objects.equals(this._dayOfWeek, timingRepeat._dayOfWeek) &&
        Objects.equals(this.timeOfDay, timingRepeat.timeOfDay) &&
        Objects.equals(this._timeOfDay, timingRepeat._timeOfDay) &&
        Objects.equals(this.when, timingRepeat.when) &&
        Objects.equals(this._when, timingRepeat._when) &&
        Objects.equals(this.offset, timingRepeat.offset) &&
        Objects.equals(this._offset, timingRepeat._offset);
  }

  @Override
  public int hashCode() {
    // Hashes the same 34 fields that equals compares, so equal instances produce equal hashes.
    // Every field is mutable, so changing one after the instance is placed in a HashSet or used as
    // a HashMap key leaves it filed under the old hash.
    return Objects.hash(id, extension, modifierExtension, boundsDuration, boundsRange, boundsPeriod, count, _count, countMax, _countMax, duration, _duration, durationMax, _durationMax, durationUnit, _durationUnit, frequency, _frequency, frequencyMax, _frequencyMax, period, _period, periodMax, _periodMax, periodUnit, _periodUnit, dayOfWeek, _dayOfWeek, timeOfDay, _timeOfDay, when, _when, offset, _offset);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one line per field in declaration order. Null fields are
    // included and shown as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class TimingRepeat {\n");
    
    // Each value goes through toIndentedString, so a nested object's multi-line toString output
    // stays indented inside this block.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
    sb.append("    modifierExtension: ").append(toIndentedString(modifierExtension)).append("\n");
    sb.append("    boundsDuration: ").append(toIndentedString(boundsDuration)).append("\n");
    sb.append("    boundsRange: ").append(toIndentedString(boundsRange)).append("\n");
    sb.append("    boundsPeriod: ").append(toIndentedString(boundsPeriod)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("    _count: ").append(toIndentedString(_count)).append("\n");
    sb.append("    countMax: ").append(toIndentedString(countMax)).append("\n");
    sb.append("    _countMax: ").append(toIndentedString(_countMax)).append("\n");
    sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
    sb.append("    _duration: ").append(toIndentedString(_duration)).append("\n");
    sb.append("    durationMax: ").append(toIndentedString(durationMax)).append("\n");
    sb.append("    _durationMax: ").append(toIndentedString(_durationMax)).append("\n");
    sb.append("    durationUnit: ").append(toIndentedString(durationUnit)).append("\n");
    sb.append("    _durationUnit: ").append(toIndentedString(_durationUnit)).append("\n");
    sb.append("    frequency: ").append(toIndentedString(frequency)).append("\n");
    sb.append("    _frequency: ").append(toIndentedString(_frequency)).append("\n");
    sb.append("    frequencyMax: ").append(toIndentedString(frequencyMax)).append("\n");
    sb.append("    _frequencyMax: ").append(toIndentedString(_frequencyMax)).append("\n");
    sb.append("    period: ").append(toIndentedString(period)).append("\n");
    sb.append("    _period: ").append(toIndentedString(_period)).append("\n");
    sb.append("    periodMax: ").append(toIndentedString(periodMax)).append("\n");
    sb.append("    _periodMax: ").append(toIndentedString(_periodMax)).append("\n");
    sb.append("    periodUnit: ").append(toIndentedString(periodUnit)).append("\n");
    sb.append("    _periodUnit: ").append(toIndentedString(_periodUnit)).append("\n");
    sb.append("    dayOfWeek: ").append(toIndentedString(dayOfWeek)).append("\n");
    sb.append("    _dayOfWeek: ").append(toIndentedString(_dayOfWeek)).append("\n");
    sb.append("    timeOfDay: ").append(toIndentedString(timeOfDay)).append("\n");
    sb.append("    _timeOfDay: ").append(toIndentedString(_timeOfDay)).append("\n");
    sb.append("    when: ").append(toIndentedString(when)).append("\n");
    sb.append("    _when: ").append(toIndentedString(_when)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    _offset: ").append(toIndentedString(_offset)).append("\n");
    // The closing brace goes on its own line with no trailing newline. A caller that nests this
    // output adds the indentation.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the word null instead of calling toString on a null reference, which would throw.
    if (o == null) {
      return "null";
    }
    // Every newline is followed by four added spaces, so the first line stays where the caller
    // placed it and later lines shift right. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
