/*
 * Holds one dosage instruction as a mutable bean that Jackson maps to and from JSON and that
 * Swagger annotations describe. Every field starts null, and the field-level NON_NULL rule drops
 * unset values from the JSON output. Each property has three ways to set it: a fluent method that
 * returns this so calls can be chained, a plain setter, and for list properties an add method that
 * creates the list on first use. The underscore-prefixed Element companions are mapped through
 * annotations on their getters and setters rather than on their fields. equals, hashCode and
 * toString all cover the same 21 fields, so any field added later must be added to all three.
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
import javax.validation.constraints.Pattern;

/**
 * Indicates how the medication is/was taken or should be taken by the patient.
 */
@ApiModel(description = "Indicates how the medication is/was taken or should be taken by the patient.")
public class Dosage {
    /**
     * Null means absent. NON_NULL keeps the key out of serialized JSON, so reading JSON without an
     * id leaves this null rather than an empty string.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("id")
    private String id = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("extension")
    @Valid
    private List<Extension> extension = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("modifierExtension")
    @Valid
    private List<Extension> modifierExtension = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("sequence")
    private BigDecimal sequence = null;

    /**
     * Companion Element for sequence under the JSON key _sequence. The field carries no
     * annotations because its key name and NON_NULL rule sit on get_sequence and set_sequence.
     */
    private Element _sequence = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("text")
    private String text = null;

    /**
     * Companion Element for text, mapped to _text through its accessor annotations in the same way
     * as _sequence.
     */
    private Element _text = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("additionalInstruction")
    @Valid
    private List<CodeableConcept> additionalInstruction = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("patientInstruction")
    private String patientInstruction = null;

    /**
     * Companion Element for patientInstruction, mapped to _patientInstruction through its accessor
     * annotations.
     */
    private Element _patientInstruction = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("timing")
    private Timing timing = null;

    /**
     * Stored independently of asNeededCodeableConcept. Nothing in this class relates the two, so
     * both can be set and both will be written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("asNeededBoolean")
    private Boolean asNeededBoolean = null;

    /**
     * Companion Element for asNeededBoolean, mapped to _asNeededBoolean through its accessor
     * annotations.
     */
    private Element _asNeededBoolean = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("asNeededCodeableConcept")
    private CodeableConcept asNeededCodeableConcept = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("site")
    private CodeableConcept site = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("route")
    private CodeableConcept route = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("method")
    private CodeableConcept method = null;

    /**
     * List order is kept in JSON and counts in equals, so the same items in a different order make
     * a different Dosage.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("doseAndRate")
    @Valid
    private List<DosageDoseAndRate> doseAndRate = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("maxDosePerPeriod")
    private Ratio maxDosePerPeriod = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("maxDosePerAdministration")
    private Quantity maxDosePerAdministration = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("maxDosePerLifetime")
    private Quantity maxDosePerLifetime = null;

    /**
     * Fluent setter that assigns and returns this, so a value can be built in one chain such as
     * new Dosage().id(a).text(b). The other single-value fluent methods below work the same way.
     */
    public Dosage id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Get id
     *
     * @return id
     **/
    @ApiModelProperty("")
    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getId() {
        // The @Pattern on this getter accepts one or more characters, each a space, CR, LF, tab or
        // non-whitespace character. So "" fails and a string holding a form feed fails. Null
        // passes, because Bean Validation treats null as valid.
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes through either reference are
     * shared, and addExtensionItem adds into that same list.
     */
    public Dosage extension(List<Extension> extension) {
        this.extension = extension;
        return this;
    }

    /**
     * Creates an ArrayList only when the field is null, then appends. If a list was supplied
     * through extension or setExtension, the item goes into that list, and an unmodifiable list
     * there makes add throw UnsupportedOperationException.
     */
    public Dosage addExtensionItem(Extension extensionItem) {
        if (extension == null) {
            extension = new ArrayList<Extension>();
        }
        extension.add(extensionItem);
        return this;
    }

    /**
     * May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
     *
     * @return extension
     **/
    @ApiModelProperty("May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.")

    @Valid

    public List<Extension> getExtension() {
        // Returns the live list or null, never an empty default. Callers must check for null, and
        // their edits change this bean directly.
        return extension;
    }


    public void setExtension(List<Extension> extension) {
        this.extension = extension;
    }

    /**
     * Stores the given list by reference, as extension does.
     */
    public Dosage modifierExtension(List<Extension> modifierExtension) {
        this.modifierExtension = modifierExtension;
        return this;
    }

    /**
     * Same lazy creation as addExtensionItem, applied to the modifier list.
     */
    public Dosage addModifierExtensionItem(Extension modifierExtensionItem) {
        if (modifierExtension == null) {
            modifierExtension = new ArrayList<Extension>();
        }
        modifierExtension.add(modifierExtensionItem);
        return this;
    }

    /**
     * May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
     *
     * @return modifierExtension
     **/
    @ApiModelProperty("May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).")

    @Valid

    public List<Extension> getModifierExtension() {
        // Live list or null, as for getExtension.
        return modifierExtension;
    }


    public void setModifierExtension(List<Extension> modifierExtension) {
        this.modifierExtension = modifierExtension;
    }

    public Dosage sequence(BigDecimal sequence) {
        this.sequence = sequence;
        return this;
    }

    /**
     * Get sequence
     *
     * @return sequence
     **/
    @ApiModelProperty("")

    @Valid

    @Digits(integer = Integer.MAX_VALUE, fraction = 0)
    public BigDecimal getSequence() {
        // @Digits with fraction = 0 and an unbounded integer part means a value such as 3 passes
        // and 2.5 fails. Null passes.
        return sequence;
    }


    public void setSequence(BigDecimal sequence) {
        this.sequence = sequence;
    }

    /**
     * Sets only the companion Element and leaves sequence unchanged, so the value and its Element
     * are always set by separate calls.
     */
    public Dosage _sequence(Element _sequence) {
        this._sequence = _sequence;
        return this;
    }

    /**
     * Get _sequence
     *
     * @return _sequence
     **/
    @ApiModelProperty("")

    @Valid

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_sequence")
    public Element get_sequence() {
        // Names the key _sequence explicitly, and NON_NULL omits it when unset. This is the only
        // place that rule exists for this value, since the field has no annotations.
        return _sequence;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_sequence")
    public void set_sequence(Element _sequence) {
        // Carries the same key so that JSON input holding _sequence is read into this field.
        this._sequence = _sequence;
    }

    public Dosage text(String text) {
        this.text = text;
        return this;
    }

    /**
     * Get text
     *
     * @return text
     **/
    @ApiModelProperty("")
    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getText() {
        // Uses the same character rule as getId, so an empty text fails validation while a null
        // one passes.
        return text;
    }


    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets only the Element companion of text.
     */
    public Dosage _text(Element _text) {
        this._text = _text;
        return this;
    }

    /**
     * Get _text
     *
     * @return _text
     **/
    @ApiModelProperty("")

    @Valid

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_text")
    public Element get_text() {
        // Key and NON_NULL rule for _text live here, as for get_sequence.
        return _text;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_text")
    public void set_text(Element _text) {
        // Lets JSON input under _text reach the field.
        this._text = _text;
    }

    /**
     * Stores the caller's list by reference.
     */
    public Dosage additionalInstruction(List<CodeableConcept> additionalInstruction) {
        this.additionalInstruction = additionalInstruction;
        return this;
    }

    /**
     * Creates the list lazily, then appends. A list passed in earlier receives the item.
     */
    public Dosage addAdditionalInstructionItem(CodeableConcept additionalInstructionItem) {
        if (additionalInstruction == null) {
            additionalInstruction = new ArrayList<CodeableConcept>();
        }
        additionalInstruction.add(additionalInstructionItem);
        return this;
    }

    /**
     * Supplemental instructions to the patient on how to take the medication  (e.g. \"with meals\" or\"take half to one hour before food\") or warnings for the patient about the medication (e.g. \"may cause drowsiness\" or \"avoid exposure of skin to direct sunlight or sunlamps\").
     *
     * @return additionalInstruction
     **/
    @ApiModelProperty("Supplemental instructions to the patient on how to take the medication  (e.g. \"with meals\" or\"take half to one hour before food\") or warnings for the patient about the medication (e.g. \"may cause drowsiness\" or \"avoid exposure of skin to direct sunlight or sunlamps\").")

    @Valid

    public List<CodeableConcept> getAdditionalInstruction() {
        // Live list or null. @Valid checks each CodeableConcept in it.
        return additionalInstruction;
    }


    public void setAdditionalInstruction(List<CodeableConcept> additionalInstruction) {
        this.additionalInstruction = additionalInstruction;
    }

    public Dosage patientInstruction(String patientInstruction) {
        this.patientInstruction = patientInstruction;
        return this;
    }

    /**
     * Get patientInstruction
     *
     * @return patientInstruction
     **/
    @ApiModelProperty("")
    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getPatientInstruction() {
        // Uses the same character rule as getId. Null passes, and "" fails.
        return patientInstruction;
    }


    public void setPatientInstruction(String patientInstruction) {
        this.patientInstruction = patientInstruction;
    }

    public Dosage _patientInstruction(Element _patientInstruction) {
        this._patientInstruction = _patientInstruction;
        return this;
    }

    /**
     * Get _patientInstruction
     *
     * @return _patientInstruction
     **/
    @ApiModelProperty("")

    @Valid

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_patientInstruction")
    public Element get_patientInstruction() {
        // Key and NON_NULL rule for _patientInstruction live here.
        return _patientInstruction;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_patientInstruction")
    public void set_patientInstruction(Element _patientInstruction) {
        // Lets JSON input under _patientInstruction reach the field.
        this._patientInstruction = _patientInstruction;
    }

    public Dosage timing(Timing timing) {
        this.timing = timing;
        return this;
    }

    /**
     * Get timing
     *
     * @return timing
     **/
    @ApiModelProperty("")

    @Valid

    public Timing getTiming() {
        // @Valid cascades validation into the nested Timing when one is set.
        return timing;
    }


    public void setTiming(Timing timing) {
        this.timing = timing;
    }

    public Dosage asNeededBoolean(Boolean asNeededBoolean) {
        this.asNeededBoolean = asNeededBoolean;
        return this;
    }

    /**
     * Indicates whether the Medication is only taken when needed within a specific dosing schedule (Boolean option), or it indicates the precondition for taking the Medication (CodeableConcept).
     *
     * @return asNeededBoolean
     **/
    @ApiModelProperty("Indicates whether the Medication is only taken when needed within a specific dosing schedule (Boolean option), or it indicates the precondition for taking the Medication (CodeableConcept).")
    public Boolean isAsNeededBoolean() {
        // Returns the wrapper, so null means unset, and unboxing a null result into a boolean
        // throws NullPointerException. The JSON key comes from the JsonProperty on the field.
        return asNeededBoolean;
    }


    public void setAsNeededBoolean(Boolean asNeededBoolean) {
        this.asNeededBoolean = asNeededBoolean;
    }

    public Dosage _asNeededBoolean(Element _asNeededBoolean) {
        this._asNeededBoolean = _asNeededBoolean;
        return this;
    }

    /**
     * Get _asNeededBoolean
     *
     * @return _asNeededBoolean
     **/
    @ApiModelProperty("")

    @Valid

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_asNeededBoolean")
    public Element get_asNeededBoolean() {
        // Key and NON_NULL rule for _asNeededBoolean live here.
        return _asNeededBoolean;
    }


    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_asNeededBoolean")
    public void set_asNeededBoolean(Element _asNeededBoolean) {
        // Lets JSON input under _asNeededBoolean reach the field.
        this._asNeededBoolean = _asNeededBoolean;
    }

    public Dosage asNeededCodeableConcept(CodeableConcept asNeededCodeableConcept) {
        this.asNeededCodeableConcept = asNeededCodeableConcept;
        return this;
    }

    /**
     * Get asNeededCodeableConcept
     *
     * @return asNeededCodeableConcept
     **/
    @ApiModelProperty("")

    @Valid

    public CodeableConcept getAsNeededCodeableConcept() {
        // Can be non-null at the same time as asNeededBoolean, because each has its own field.
        return asNeededCodeableConcept;
    }


    public void setAsNeededCodeableConcept(CodeableConcept asNeededCodeableConcept) {
        this.asNeededCodeableConcept = asNeededCodeableConcept;
    }

    public Dosage site(CodeableConcept site) {
        this.site = site;
        return this;
    }

    /**
     * Get site
     *
     * @return site
     **/
    @ApiModelProperty("")

    @Valid

    public CodeableConcept getSite() {
        return site;
    }


    public void setSite(CodeableConcept site) {
        this.site = site;
    }

    public Dosage route(CodeableConcept route) {
        this.route = route;
        return this;
    }

    /**
     * Get route
     *
     * @return route
     **/
    @ApiModelProperty("")

    @Valid

    public CodeableConcept getRoute() {
        return route;
    }


    public void setRoute(CodeableConcept route) {
        this.route = route;
    }

    public Dosage method(CodeableConcept method) {
        this.method = method;
        return this;
    }

    /**
     * Get method
     *
     * @return method
     **/
    @ApiModelProperty("")

    @Valid

    public CodeableConcept getMethod() {
        return method;
    }


    public void setMethod(CodeableConcept method) {
        this.method = method;
    }

    /**
     * Stores the caller's list by reference, so a later addDoseAndRateItem call changes that list.
     */
    public Dosage doseAndRate(List<DosageDoseAndRate> doseAndRate) {
        this.doseAndRate = doseAndRate;
        return this;
    }

    /**
     * Creates the list lazily, then appends in call order, which is the order written to JSON.
     */
    public Dosage addDoseAndRateItem(DosageDoseAndRate doseAndRateItem) {
        if (doseAndRate == null) {
            doseAndRate = new ArrayList<DosageDoseAndRate>();
        }
        doseAndRate.add(doseAndRateItem);
        return this;
    }

    /**
     * The amount of medication administered.
     *
     * @return doseAndRate
     **/
    @ApiModelProperty("The amount of medication administered.")

    @Valid

    public List<DosageDoseAndRate> getDoseAndRate() {
        // Live list or null. @Valid checks each DosageDoseAndRate in it.
        return doseAndRate;
    }


    public void setDoseAndRate(List<DosageDoseAndRate> doseAndRate) {
        this.doseAndRate = doseAndRate;
    }

    public Dosage maxDosePerPeriod(Ratio maxDosePerPeriod) {
        this.maxDosePerPeriod = maxDosePerPeriod;
        return this;
    }

    /**
     * Get maxDosePerPeriod
     *
     * @return maxDosePerPeriod
     **/
    @ApiModelProperty("")

    @Valid

    public Ratio getMaxDosePerPeriod() {
        // @Valid cascades into the Ratio when present.
        return maxDosePerPeriod;
    }


    public void setMaxDosePerPeriod(Ratio maxDosePerPeriod) {
        this.maxDosePerPeriod = maxDosePerPeriod;
    }

    public Dosage maxDosePerAdministration(Quantity maxDosePerAdministration) {
        this.maxDosePerAdministration = maxDosePerAdministration;
        return this;
    }

    /**
     * Get maxDosePerAdministration
     *
     * @return maxDosePerAdministration
     **/
    @ApiModelProperty("")

    @Valid

    public Quantity getMaxDosePerAdministration() {
        // @Valid cascades into the Quantity when present.
        return maxDosePerAdministration;
    }


    public void setMaxDosePerAdministration(Quantity maxDosePerAdministration) {
        this.maxDosePerAdministration = maxDosePerAdministration;
    }

    public Dosage maxDosePerLifetime(Quantity maxDosePerLifetime) {
        this.maxDosePerLifetime = maxDosePerLifetime;
        return this;
    }

    /**
     * Get maxDosePerLifetime
     *
     * @return maxDosePerLifetime
     **/
    @ApiModelProperty("")

    @Valid

    public Quantity getMaxDosePerLifetime() {
        // @Valid cascades into the Quantity when present.
        return maxDosePerLifetime;
    }


    public void setMaxDosePerLifetime(Quantity maxDosePerLifetime) {
        this.maxDosePerLifetime = maxDosePerLifetime;
    }


    /**
     * Compares all 21 fields with Objects.equals, so two nulls match. Lists are compared item by
     * item in order, so an empty list never equals null.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // An object is always equal to itself, so the field-by-field comparison is skipped.
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means an instance of any subclass is never equal to a
        // plain Dosage, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Dosage dosage = (Dosage) o;
        return Objects.equals(this.id, dosage.id) &&
                Objects.equals(this.extension, dosage.extension) &&
                Objects.equals(this.modifierExtension, dosage.modifierExtension) &&
                Objects.equals(this.sequence, dosage.sequence) &&
                Objects.equals(this._sequence, dosage._sequence) &&
                Objects.equals(this.text, dosage.text) &&
                Objects.equals(this._text, dosage._text) &&
                Objects.equals(this.additionalInstruction, dosage.additionalInstruction) &&
                Objects.equals(this.patientInstruction, dosage.patientInstruction) &&
                Objects.equals(this._patientInstruction, dosage._patientInstruction) &&
                Objects.equals(this.timing, dosage.timing) &&
                Objects.equals(this.asNeededBoolean, dosage.asNeededBoolean) &&
                Objects.equals(this._asNeededBoolean, dosage._asNeededBoolean) &&
                Objects.equals(this.asNeededCodeableConcept, dosage.asNeededCodeableConcept) &&
                Objects.equals(this.site, dosage.site) &&
                Objects.equals(this.route, dosage.route) &&
                Objects.equals(this.method, dosage.method) &&
                Objects.equals(this.doseAndRate, dosage.doseAndRate) &&
                Objects.equals(this.maxDosePerPeriod, dosage.maxDosePerPeriod) &&
                Objects.equals(this.maxDosePerAdministration, dosage.maxDosePerAdministration) &&
                Objects.equals(this.maxDosePerLifetime, dosage.maxDosePerLifetime);
    }

    /**
     * Hashes the same 21 fields as equals, so equal objects get equal hashes. Every field is
     * mutable, so changing one after the object is stored in a HashSet or used as a HashMap key
     * leaves it under its old hash, and lookups then miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, extension, modifierExtension, sequence, _sequence, text, _text, additionalInstruction, patientInstruction, _patientInstruction, timing, asNeededBoolean, _asNeededBoolean, asNeededCodeableConcept, site, route, method, doseAndRate, maxDosePerPeriod, maxDosePerAdministration, maxDosePerLifetime);
    }


    /**
     * Writes one line per field inside "class Dosage { }", printing null fields as null rather
     * than skipping them. Each value passes through toIndentedString so that nested multi-line
     * output lines up one level deeper.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Dosage {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
        sb.append("    modifierExtension: ").append(toIndentedString(modifierExtension)).append("\n");
        sb.append("    sequence: ").append(toIndentedString(sequence)).append("\n");
        sb.append("    _sequence: ").append(toIndentedString(_sequence)).append("\n");
        sb.append("    text: ").append(toIndentedString(text)).append("\n");
        sb.append("    _text: ").append(toIndentedString(_text)).append("\n");
        sb.append("    additionalInstruction: ").append(toIndentedString(additionalInstruction)).append("\n");
        sb.append("    patientInstruction: ").append(toIndentedString(patientInstruction)).append("\n");
        sb.append("    _patientInstruction: ").append(toIndentedString(_patientInstruction)).append("\n");
        sb.append("    timing: ").append(toIndentedString(timing)).append("\n");
        sb.append("    asNeededBoolean: ").append(toIndentedString(asNeededBoolean)).append("\n");
        sb.append("    _asNeededBoolean: ").append(toIndentedString(_asNeededBoolean)).append("\n");
        sb.append("    asNeededCodeableConcept: ").append(toIndentedString(asNeededCodeableConcept)).append("\n");
        sb.append("    site: ").append(toIndentedString(site)).append("\n");
        sb.append("    route: ").append(toIndentedString(route)).append("\n");
        sb.append("    method: ").append(toIndentedString(method)).append("\n");
        sb.append("    doseAndRate: ").append(toIndentedString(doseAndRate)).append("\n");
        sb.append("    maxDosePerPeriod: ").append(toIndentedString(maxDosePerPeriod)).append("\n");
        sb.append("    maxDosePerAdministration: ").append(toIndentedString(maxDosePerAdministration)).append("\n");
        sb.append("    maxDosePerLifetime: ").append(toIndentedString(maxDosePerLifetime)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Prints the word null instead of calling toString on a missing value.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every line break. A nested "class Timing {\n    code: x\n}"
        // becomes "class Timing {\n        code: x\n    }", so its inner line sits eight spaces in
        // and its closing brace lines up under the field label.
        return o.toString().replace("\n", "\n    ");
    }
}
