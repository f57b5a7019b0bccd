/*
 * Holds a sampled-data value that Jackson reads from and writes to JSON: an origin quantity,
 * period, factor, lower and upper limits, dimensions and a data string. Each of period, factor,
 * lowerLimit, upperLimit, dimensions and data sits beside an Element field of the same name
 * prefixed with an underscore. Fluent methods set a field and return this so calls chain, while
 * the plain setters assign without returning. Getters carry Bean Validation constraints that only
 * take effect when a validator is run on the object. equals, hashCode and toString cover all
 * fifteen fields, so they agree on what makes two instances the same.
 */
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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

@ApiModel(
        description = "A series of measurements taken by a device, with upper and lower limits. There may be more than one dimension in the data."
)

public class SampledData   {

        /**
         * Each mapped field carries its own NON_NULL rule, since there is no class-level include
         * setting, so an object with only origin set serializes to a JSON object holding just the
         * origin key.
         */
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("id") private String id = null;
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("extension") @Valid private List<Extension> extension = null;
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("origin") private Quantity origin = null;
        /**
         * BigDecimal keeps the number exactly as parsed, so a value such as 0.1 is not rounded the
         * way a double would be.
         */
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("period") private BigDecimal period = null;
        /**
         * Each underscore-prefixed Element is independent of the value beside it, so either may be
         * null. Its JSON name comes from the annotations on its getter and setter, not on the
         * field, and it is also left out when null.
         */
        private Element _period = null;
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("factor") private BigDecimal factor = null;
        private Element _factor = null;
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("lowerLimit") private BigDecimal lowerLimit = null;
        private Element _lowerLimit = null;
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("upperLimit") private BigDecimal upperLimit = null;
        private Element _upperLimit = null;
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("dimensions") private BigDecimal dimensions = null;
        private Element _dimensions = null;
        @JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("data") private String data = null;
        private Element _data = null;


        /**
         * Fluent setter: assigns and returns this, so calls chain, as in new
         * SampledData().origin(q).period(p); setId does the same assignment without returning
         * anything.
         */
        public SampledData id(String id) {
        this.id = id;
        return this;
        }

        @ApiModelProperty(value = "")
        @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
          public String getId() {
          return id;
        }

        public void setId(String id) {
        this.id = id;
        }

        /**
         * Stores the caller's list itself. Later changes to that list show through this object,
         * and addExtensionItem appends into it.
         */
        public SampledData extension(List<Extension> extension) {
        this.extension = extension;
        return this;
        }

        /**
         * Creates the list on first use, so the first call on a fresh object leaves a one-element
         * list. A list supplied earlier through extension or setExtension is appended to in place.
         */
        public SampledData addExtensionItem(Extension extensionItem) {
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

        public SampledData origin(Quantity origin) {
        this.origin = origin;
        return this;
        }

        @NotNull
        @ApiModelProperty(required = true, value = "")
        @Valid
          public Quantity getOrigin() {
          return origin;
        }

        public void setOrigin(Quantity origin) {
        this.origin = origin;
        }

        public SampledData period(BigDecimal period) {
        this.period = period;
        return this;
        }

        /**
         * No range or digit rule applies to period, so any sign or scale is accepted; the same
         * holds for factor and the two limits.
         */
        @ApiModelProperty(value = "")
        @Valid
          public BigDecimal getPeriod() {
          return period;
        }

        public void setPeriod(BigDecimal period) {
        this.period = period;
        }

        /**
         * Setting the Element leaves period untouched; the pair is never kept in step by this
         * class.
         */
        public SampledData _period(Element _period) {
        this._period = _period;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_period")
          public Element get_period() {
          return _period;
        }@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_period")
        public void set_period(Element _period) {
        this._period = _period;
        }

        public SampledData factor(BigDecimal factor) {
        this.factor = factor;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid
          public BigDecimal getFactor() {
          return factor;
        }

        public void setFactor(BigDecimal factor) {
        this.factor = factor;
        }

        public SampledData _factor(Element _factor) {
        this._factor = _factor;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_factor")
          public Element get_factor() {
          return _factor;
        }@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_factor")
        public void set_factor(Element _factor) {
        this._factor = _factor;
        }

        public SampledData lowerLimit(BigDecimal lowerLimit) {
        this.lowerLimit = lowerLimit;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid
          public BigDecimal getLowerLimit() {
          return lowerLimit;
        }

        public void setLowerLimit(BigDecimal lowerLimit) {
        this.lowerLimit = lowerLimit;
        }

        public SampledData _lowerLimit(Element _lowerLimit) {
        this._lowerLimit = _lowerLimit;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_lowerLimit")
          public Element get_lowerLimit() {
          return _lowerLimit;
        }@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_lowerLimit")
        public void set_lowerLimit(Element _lowerLimit) {
        this._lowerLimit = _lowerLimit;
        }

        public SampledData upperLimit(BigDecimal upperLimit) {
        this.upperLimit = upperLimit;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid
          public BigDecimal getUpperLimit() {
          return upperLimit;
        }

        public void setUpperLimit(BigDecimal upperLimit) {
        this.upperLimit = upperLimit;
        }

        public SampledData _upperLimit(Element _upperLimit) {
        this._upperLimit = _upperLimit;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_upperLimit")
          public Element get_upperLimit() {
          return _upperLimit;
        }@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_upperLimit")
        public void set_upperLimit(Element _upperLimit) {
        this._upperLimit = _upperLimit;
        }

        public SampledData dimensions(BigDecimal dimensions) {
        this.dimensions = dimensions;
        return this;
        }

        /**
         * Only a positive whole number passes, so 3 does while 0 and 2.5 do not.
         */
        @ApiModelProperty(value = "")
        @Valid
        @Min(1)
        @Digits(integer = Integer.MAX_VALUE, fraction = 0)
          public BigDecimal getDimensions() {
          // A null dimensions value still passes, because @Min and @Digits treat null as valid
          // under Bean Validation.
          return dimensions;
        }

        public void setDimensions(BigDecimal dimensions) {
        this.dimensions = dimensions;
        }

        public SampledData _dimensions(Element _dimensions) {
        this._dimensions = _dimensions;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_dimensions")
          public Element get_dimensions() {
          return _dimensions;
        }@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_dimensions")
        public void set_dimensions(Element _dimensions) {
        this._dimensions = _dimensions;
        }

        public SampledData data(String data) {
        this.data = data;
        return this;
        }

        /**
         * Same pattern as id: an empty data string fails validation while a null one passes.
         */
        @ApiModelProperty(value = "")
        @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
          public String getData() {
          return data;
        }

        public void setData(String data) {
        this.data = data;
        }

        public SampledData _data(Element _data) {
        this._data = _data;
        return this;
        }

        @ApiModelProperty(value = "")
        @Valid@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_data")
          public Element get_data() {
          return _data;
        }@JsonInclude(JsonInclude.Include.NON_NULL) @JsonProperty("_data")
        public void set_data(Element _data) {
        this._data = _data;
        }


        /**
         * Requiring the exact same class means a subclass instance never equals a SampledData,
         * which keeps equals symmetric.
         */
        @Override
        public boolean equals(Object o) {
        if (this == o) {
        return true;
        }
        if (o == null || getClass() != o.getClass()) {
        return false;
        }
        SampledData sampledData = (SampledData) o;
        // BigDecimal.equals compares scale as well as value, so period 1.0 against period 1.00
        // makes two objects unequal. List fields compare element by element in order.
        return Objects.equals(this.id, sampledData.id) &&
        Objects.equals(this.extension, sampledData.extension) &&
        Objects.equals(this.origin, sampledData.origin) &&
        Objects.equals(this.period, sampledData.period) &&
        Objects.equals(this._period, sampledData._period) &&
        Objects.equals(this.factor, sampledData.factor) &&
        Objects.equals(this._factor, sampledData._factor) &&
        Objects.equals(this.lowerLimit, sampledData.lowerLimit) &&
        Objects.equals(this._lowerLimit, sampledData._lowerLimit) &&
        Objects.equals(this.upperLimit, sampledData.upperLimit) &&
        Objects.equals(this._upperLimit, sampledData._upperLimit) &&
        Objects.equals(this.dimensions, sampledData.dimensions) &&
        Objects.equals(this._dimensions, sampledData._dimensions) &&
        Objects.equals(this.data, sampledData.data) &&
        Objects.equals(this._data, sampledData._data);
        }

        @Override
        public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal objects hash alike.
        // Changing any field after the object is stored in a hash-based collection changes its
        // hash.
        return Objects.hash(id, extension, origin, period, _period, factor, _factor, lowerLimit, _lowerLimit, upperLimit, _upperLimit, dimensions, _dimensions, data, _data);
        }


        @Override
        public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field goes on its own line, indented four spaces under the class header, with
        // nested values re-indented by toIndentedString.
        sb.append("class SampledData {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
        sb.append("    origin: ").append(toIndentedString(origin)).append("\n");
        sb.append("    period: ").append(toIndentedString(period)).append("\n");
        sb.append("    _period: ").append(toIndentedString(_period)).append("\n");
        sb.append("    factor: ").append(toIndentedString(factor)).append("\n");
        sb.append("    _factor: ").append(toIndentedString(_factor)).append("\n");
        sb.append("    lowerLimit: ").append(toIndentedString(lowerLimit)).append("\n");
        sb.append("    _lowerLimit: ").append(toIndentedString(_lowerLimit)).append("\n");
        sb.append("    upperLimit: ").append(toIndentedString(upperLimit)).append("\n");
        sb.append("    _upperLimit: ").append(toIndentedString(_upperLimit)).append("\n");
        sb.append("    dimensions: ").append(toIndentedString(dimensions)).append("\n");
        sb.append("    _dimensions: ").append(toIndentedString(_dimensions)).append("\n");
        sb.append("    data: ").append(toIndentedString(data)).append("\n");
        sb.append("    _data: ").append(toIndentedString(_data)).append("\n");
        sb.append("}");
        return sb.toString();
        }

        /**
         * Convert the given object to string with each line indented by 4 spaces
         * (except the first line).
         */
        private String toIndentedString(Object o) {
        // A null field prints as the word null rather than failing on toString.
        if (o == null) {
        return "null";
        }
        // Indents every line after the first, so a nested value printing as "a\nb" becomes "a\n
        // b" and lines up under its label.
        return o.toString().replace("\n", "\n    ");
        }

}
