/*
 * Holds one health-coverage record as a mutable Java bean that Jackson reads and writes as JSON,
 * with Bean Validation constraints and Swagger model annotations on the getters. Each field gets a
 * fluent method that assigns it and returns the same instance, plus a plain getter and setter;
 * list fields also get an add method. The fields stay null until something sets them, except
 * payor, which starts as an empty list. equals, hashCode and toString all walk the same set of
 * fields, so a field added to the class has to be added to all three to keep them consistent.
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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

@ApiModel(description = "Financial instrument which may be used to reimburse or pay for health care products and services. Includes both insurance and self-payment.")
public class Coverage extends Resource {
    /**
     * NON_NULL on each annotated field makes Jackson leave out any property whose value is null. A
     * freshly built Coverage therefore serializes to little more than what the caller has set. The
     * exception is payor, whose empty list is not null and is still written.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("resourceType")
    private ResourceType resourceType = null;

    /**
     * Coverage keeps its own id field, and getId and setId override the superclass accessors so
     * they read and write this field. Serialized output of id therefore comes from this class, not
     * from any field declared in Resource.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("id")
    private String id = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("meta")
    private Meta meta = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("implicitRules")
    private String implicitRules = null;

    private Element _implicitRules = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("language")
    private String language = null;

    private Element _language = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("text")
    private Narrative text = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("contained")
    @Valid
    private List<ResourceType> contained = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("extension")
    @Valid
    private List<Extension> extension = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("modifierExtension")
    @Valid
    private List<Extension> modifierExtension = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("identifier")
    @Valid
    private List<Identifier> identifier = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("status")
    private String status = null;

    private Element _status = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("type")
    private CodeableConcept type = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("policyHolder")
    private Reference policyHolder = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("subscriber")
    private Reference subscriber = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("subscriberId")
    private String subscriberId = null;

    private Element _subscriberId = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("beneficiary")
    private Reference beneficiary = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("dependent")
    private String dependent = null;

    private Element _dependent = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("relationship")
    private CodeableConcept relationship = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("period")
    private Period period = null;

    /**
     * payor is the only list created eagerly. addPayorItem can therefore append without a null
     * check, and a new Coverage serializes "payor": [] even before any item is added, because
     * NON_NULL skips only null values, not empty lists.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("payor")
    @Valid
    private List<Reference> payor = new ArrayList<>();

    /**
     * The JSON property is "class", a Java keyword, so the field is named propertyClass. Jackson
     * still maps getPropertyClass and setPropertyClass to "class" because they share the field's
     * logical property name.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("class")
    @Valid
    private List<CoverageClass> propertyClass = null;

    /**
     * order is a BigDecimal rather than an int, so the JSON number is kept exactly. It also means
     * equals compares scale: an order of 1.0 and one of 1.00 make two otherwise identical
     * coverages unequal.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("order")
    private BigDecimal order = null;

    private Element _order = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("network")
    private String network = null;

    private Element _network = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("costToBeneficiary")
    @Valid
    private List<CoverageCostToBeneficiary> costToBeneficiary = null;

    /**
     * subrogation is a Boolean wrapper, so it has three states. Null means the value is absent and
     * it is omitted from JSON, while true and false are both written.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("subrogation")
    private Boolean subrogation = null;

    private Element _subrogation = null;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("contract")
    @Valid
    private List<Reference> contract = null;

    /**
     * Each method named after a field assigns that field and returns this, so a coverage can be
     * built in one chained expression such as new Coverage().status("active").beneficiary(ref).
     * These methods perform no checks; validation happens only later, through the getter
     * annotations.
     */
    public Coverage resourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    /**
     * This is a Coverage resource
     *
     * @return resourceType
     **/
    @Override
    @ApiModelProperty(required = true, value = "This is a Coverage resource")
    @NotNull
    public ResourceType getResourceType() {
        // resourceType is @NotNull, but it starts as null and nothing in this class fills it in.
        // An instance that is validated before resourceType or setResourceType has been called
        // fails that constraint.
        return resourceType;
    }

    /**
     * The plain setters do the same assignment as the fluent methods but return nothing, matching
     * the JavaBean form that Jackson uses when populating an object from JSON.
     */
    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public Coverage id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Get id
     *
     * @return id
     **/
    @Override
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[A-Za-z0-9\\-\\.]{1,64}$")
    public String getId() {
        // The id pattern allows 1 to 64 characters drawn from ASCII letters, digits, hyphen and
        // dot. "cov-1.2" passes, while "cov_1" fails on the underscore and a 65-character id fails
        // on length. Under Bean Validation rules @Pattern treats a null id as valid.
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public Coverage meta(Meta meta) {
        this.meta = meta;
        return this;
    }

    /**
     * Get meta
     *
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

    public Coverage implicitRules(String implicitRules) {
        this.implicitRules = implicitRules;
        return this;
    }

    /**
     * A reference to a set of rules that were followed when the resource was constructed, and which must be understood when processing the content.
     *
     * @return implicitRules
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^\\S*$")
    public String getImplicitRules() {
        // implicitRules may be empty but may contain no whitespace at all, because the pattern is
        // zero or more non-whitespace characters from start to end. "rules v2" fails on its space.
        return implicitRules;
    }

    public void setImplicitRules(String implicitRules) {
        this.implicitRules = implicitRules;
    }

    public Coverage _implicitRules(Element _implicitRules) {
        this._implicitRules = _implicitRules;
        return this;
    }

    /**
     * Extensions for implicitRules
     *
     * @return _implicitRules
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_implicitRules")
    public Element get_implicitRules() {
        // The JSON annotations sit on both the getter and the setter so that reading and writing
        // use "_implicitRules". The private field carries no annotation of its own.
        return _implicitRules;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_implicitRules")
    public void set_implicitRules(Element _implicitRules) {
        this._implicitRules = _implicitRules;
    }

    public Coverage language(String language) {
        this.language = language;
        return this;
    }

    /**
     * The base language in which the resource is written.
     *
     * @return language
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[^\\s]+(\\s[^\\s]+)*$")
    public String getLanguage() {
        // language must be one or more runs of non-whitespace separated by exactly one whitespace
        // character. "ca" and "en GB" pass, while " ca" (leading space), "ca " (trailing space)
        // and "en  GB" (double space) fail.
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Coverage _language(Element _language) {
        this._language = _language;
        return this;
    }

    /**
     * Extensions for language
     *
     * @return _language
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_language")
    public Element get_language() {
        // Returns the companion Element for language, or null when no extension data was supplied.
        // @Valid cascades validation into that Element when one is present.
        return _language;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_language")
    public void set_language(Element _language) {
        this._language = _language;
    }

    public Coverage text(Narrative text) {
        this.text = text;
        return this;
    }

    /**
     * Get text
     *
     * @return text
     **/
    @ApiModelProperty(value = "")

    @Valid
    public Narrative getText() {
        return text;
    }

    public void setText(Narrative text) {
        this.text = text;
    }

    public Coverage contained(List<ResourceType> contained) {
        this.contained = contained;
        return this;
    }

    /**
     * Each add method creates the list on first use, so callers never need to initialise it. After
     * contained(null) or setContained(null) the next add starts a fresh list instead of failing.
     */
    public Coverage addContainedItem(ResourceType containedItem) {
        if (this.contained == null) {
            this.contained = new ArrayList<ResourceType>();
        }
        this.contained.add(containedItem);
        return this;
    }

    /**
     * These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.
     *
     * @return contained
     **/
    @ApiModelProperty(value = "These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.")

    @Valid
    public List<ResourceType> getContained() {
        // The getters return the stored list itself, not a copy. Adding to the returned list
        // changes this coverage, and it returns null when nothing has been added yet.
        return contained;
    }

    public void setContained(List<ResourceType> contained) {
        // The setters keep the caller's list reference. Later changes the caller makes to that
        // list show up in this object, and in its equals and hashCode results.
        this.contained = contained;
    }

    public Coverage extension(List<Extension> extension) {
        this.extension = extension;
        return this;
    }

    public Coverage addExtensionItem(Extension extensionItem) {
        if (this.extension == null) {
            this.extension = new ArrayList<Extension>();
        }
        this.extension.add(extensionItem);
        return this;
    }

    /**
     * May be used to represent additional information that is not part of the basic definition of the resource. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
     *
     * @return extension
     **/
    @ApiModelProperty(value = "May be used to represent additional information that is not part of the basic definition of the resource. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.")

    @Valid
    public List<Extension> getExtension() {
        return extension;
    }

    public void setExtension(List<Extension> extension) {
        this.extension = extension;
    }

    public Coverage modifierExtension(List<Extension> modifierExtension) {
        this.modifierExtension = modifierExtension;
        return this;
    }

    public Coverage addModifierExtensionItem(Extension modifierExtensionItem) {
        if (this.modifierExtension == null) {
            this.modifierExtension = new ArrayList<Extension>();
        }
        // Same lazy creation as the other add methods. The first call allocates the list and every
        // later call appends in call order.
        this.modifierExtension.add(modifierExtensionItem);
        return this;
    }

    /**
     * May be used to represent additional information that is not part of the basic definition of the resource and that modifies the understanding of the element that contains it and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
     *
     * @return modifierExtension
     **/
    @ApiModelProperty(value = "May be used to represent additional information that is not part of the basic definition of the resource and that modifies the understanding of the element that contains it and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).")

    @Valid
    public List<Extension> getModifierExtension() {
        return modifierExtension;
    }

    public void setModifierExtension(List<Extension> modifierExtension) {
        this.modifierExtension = modifierExtension;
    }

    public Coverage identifier(List<Identifier> identifier) {
        this.identifier = identifier;
        return this;
    }

    public Coverage addIdentifierItem(Identifier identifierItem) {
        if (this.identifier == null) {
            this.identifier = new ArrayList<Identifier>();
        }
        this.identifier.add(identifierItem);
        return this;
    }

    /**
     * A unique identifier assigned to this coverage.
     *
     * @return identifier
     **/
    @ApiModelProperty(value = "A unique identifier assigned to this coverage.")

    @Valid
    public List<Identifier> getIdentifier() {
        return identifier;
    }

    public void setIdentifier(List<Identifier> identifier) {
        this.identifier = identifier;
    }

    public Coverage status(String status) {
        this.status = status;
        return this;
    }

    /**
     * Get status
     *
     * @return status
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[^\\s]+(\\s[^\\s]+)*$")
    public String getStatus() {
        // status follows the same single-space token pattern as language. "active" passes, but an
        // empty string fails because at least one non-whitespace character is required.
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Coverage _status(Element _status) {
        this._status = _status;
        return this;
    }

    /**
     * Extensions for status
     *
     * @return _status
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_status")
    public Element get_status() {
        return _status;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_status")
    public void set_status(Element _status) {
        this._status = _status;
    }

    public Coverage type(CodeableConcept type) {
        this.type = type;
        return this;
    }

    /**
     * Get type
     *
     * @return type
     **/
    @ApiModelProperty(value = "")

    @Valid
    public CodeableConcept getType() {
        return type;
    }

    public void setType(CodeableConcept type) {
        this.type = type;
    }

    public Coverage policyHolder(Reference policyHolder) {
        this.policyHolder = policyHolder;
        return this;
    }

    /**
     * Get policyHolder
     *
     * @return policyHolder
     **/
    @ApiModelProperty(value = "")

    @Valid
    public Reference getPolicyHolder() {
        return policyHolder;
    }

    public void setPolicyHolder(Reference policyHolder) {
        this.policyHolder = policyHolder;
    }

    public Coverage subscriber(Reference subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /**
     * Get subscriber
     *
     * @return subscriber
     **/
    @ApiModelProperty(value = "")

    @Valid
    public Reference getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(Reference subscriber) {
        this.subscriber = subscriber;
    }

    public Coverage subscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
        return this;
    }

    /**
     * Get subscriberId
     *
     * @return subscriberId
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getSubscriberId() {
        // subscriberId accepts any string of at least one character made of non-whitespace, space,
        // CR, LF or tab. The one value it rejects for content is the empty string "". dependent
        // and network use the same rule.
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public Coverage _subscriberId(Element _subscriberId) {
        this._subscriberId = _subscriberId;
        return this;
    }

    /**
     * Extensions for subscriberId
     *
     * @return _subscriberId
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_subscriberId")
    public Element get_subscriberId() {
        return _subscriberId;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_subscriberId")
    public void set_subscriberId(Element _subscriberId) {
        this._subscriberId = _subscriberId;
    }

    public Coverage beneficiary(Reference beneficiary) {
        this.beneficiary = beneficiary;
        return this;
    }

    /**
     * Get beneficiary
     *
     * @return beneficiary
     **/
    @ApiModelProperty(required = true, value = "")
    @NotNull

    @Valid
    public Reference getBeneficiary() {
        // beneficiary is the other required reference. Validation reports it as a violation while
        // it is null, and @Valid then also checks the inside of a non-null Reference.
        return beneficiary;
    }

    public void setBeneficiary(Reference beneficiary) {
        this.beneficiary = beneficiary;
    }

    public Coverage dependent(String dependent) {
        this.dependent = dependent;
        return this;
    }

    /**
     * A unique identifier for a dependent under the coverage.
     *
     * @return dependent
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getDependent() {
        return dependent;
    }

    public void setDependent(String dependent) {
        this.dependent = dependent;
    }

    public Coverage _dependent(Element _dependent) {
        this._dependent = _dependent;
        return this;
    }

    /**
     * Extensions for dependent
     *
     * @return _dependent
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_dependent")
    public Element get_dependent() {
        return _dependent;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_dependent")
    public void set_dependent(Element _dependent) {
        this._dependent = _dependent;
    }

    public Coverage relationship(CodeableConcept relationship) {
        this.relationship = relationship;
        return this;
    }

    /**
     * Get relationship
     *
     * @return relationship
     **/
    @ApiModelProperty(value = "")

    @Valid
    public CodeableConcept getRelationship() {
        // relationship, like type, is a CodeableConcept with no pattern of its own. Only cascading
        // @Valid checks apply to it.
        return relationship;
    }

    public void setRelationship(CodeableConcept relationship) {
        this.relationship = relationship;
    }

    public Coverage period(Period period) {
        this.period = period;
        return this;
    }

    /**
     * Get period
     *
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

    public Coverage payor(List<Reference> payor) {
        this.payor = payor;
        return this;
    }

    public Coverage addPayorItem(Reference payorItem) {
        // Unlike the other add methods, this one assumes payor is non-null. It relies on the eager
        // initialisation, so after payor(null) or setPayor(null) this call throws a
        // NullPointerException.
        this.payor.add(payorItem);
        return this;
    }

    /**
     * The program or plan underwriter or payor including both insurance and non-insurance agreements, such as patient-pay agreements.
     *
     * @return payor
     **/
    @ApiModelProperty(required = true, value = "The program or plan underwriter or payor including both insurance and non-insurance agreements, such as patient-pay agreements.")
    @NotNull

    @Valid
    public List<Reference> getPayor() {
        // payor is both @NotNull and initialised to an empty list, so it passes the null check by
        // default. An empty list satisfies @NotNull because that constraint does not look at size.
        return payor;
    }

    public void setPayor(List<Reference> payor) {
        // Passing null here removes payor from serialized output (NON_NULL) and makes the @NotNull
        // constraint fail on the next validation.
        this.payor = payor;
    }

    public Coverage propertyClass(List<CoverageClass> propertyClass) {
        this.propertyClass = propertyClass;
        return this;
    }

    public Coverage addPropertyClassItem(CoverageClass propertyClassItem) {
        if (this.propertyClass == null) {
            this.propertyClass = new ArrayList<CoverageClass>();
        }
        this.propertyClass.add(propertyClassItem);
        return this;
    }

    /**
     * A suite of underwriter specific classifiers.
     *
     * @return propertyClass
     **/
    @ApiModelProperty(value = "A suite of underwriter specific classifiers.")

    @Valid
    public List<CoverageClass> getPropertyClass() {
        return propertyClass;
    }

    public void setPropertyClass(List<CoverageClass> propertyClass) {
        this.propertyClass = propertyClass;
    }

    public Coverage order(BigDecimal order) {
        this.order = order;
        return this;
    }

    /**
     * Get order
     *
     * @return order
     **/
    @ApiModelProperty(value = "")

    @Valid
    public BigDecimal getOrder() {
        // @Valid on a BigDecimal has no nested constraints to cascade into. The number is returned
        // exactly as stored, including its scale.
        return order;
    }

    public void setOrder(BigDecimal order) {
        this.order = order;
    }

    public Coverage _order(Element _order) {
        this._order = _order;
        return this;
    }

    /**
     * Extensions for order
     *
     * @return _order
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_order")
    public Element get_order() {
        return _order;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_order")
    public void set_order(Element _order) {
        this._order = _order;
    }

    public Coverage network(String network) {
        this.network = network;
        return this;
    }

    /**
     * Get network
     *
     * @return network
     **/
    @ApiModelProperty(value = "")

    @Pattern(regexp = "^[ \\r\\n\\t\\S]+$")
    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public Coverage _network(Element _network) {
        this._network = _network;
        return this;
    }

    /**
     * Extensions for network
     *
     * @return _network
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_network")
    public Element get_network() {
        return _network;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_network")
    public void set_network(Element _network) {
        this._network = _network;
    }

    public Coverage costToBeneficiary(List<CoverageCostToBeneficiary> costToBeneficiary) {
        this.costToBeneficiary = costToBeneficiary;
        return this;
    }

    public Coverage addCostToBeneficiaryItem(CoverageCostToBeneficiary costToBeneficiaryItem) {
        if (this.costToBeneficiary == null) {
            this.costToBeneficiary = new ArrayList<CoverageCostToBeneficiary>();
        }
        this.costToBeneficiary.add(costToBeneficiaryItem);
        return this;
    }

    /**
     * A suite of codes indicating the cost category and associated amount which have been detailed in the policy and may have been  included on the health card.
     *
     * @return costToBeneficiary
     **/
    @ApiModelProperty(value = "A suite of codes indicating the cost category and associated amount which have been detailed in the policy and may have been  included on the health card.")

    @Valid
    public List<CoverageCostToBeneficiary> getCostToBeneficiary() {
        return costToBeneficiary;
    }

    public void setCostToBeneficiary(List<CoverageCostToBeneficiary> costToBeneficiary) {
        this.costToBeneficiary = costToBeneficiary;
    }

    public Coverage subrogation(Boolean subrogation) {
        this.subrogation = subrogation;
        return this;
    }

    /**
     * Get subrogation
     *
     * @return subrogation
     **/
    @ApiModelProperty(value = "")

    public Boolean getSubrogation() {
        // This getter has no @Valid or @Pattern, so any of the three Boolean states passes
        // validation.
        return subrogation;
    }

    public void setSubrogation(Boolean subrogation) {
        this.subrogation = subrogation;
    }

    public Coverage _subrogation(Element _subrogation) {
        this._subrogation = _subrogation;
        return this;
    }

    /**
     * Extensions for subrogation
     *
     * @return _subrogation
     **/
    @ApiModelProperty(value = "")

    @Valid
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_subrogation")
    public Element get_subrogation() {
        return _subrogation;
    }

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty("_subrogation")
    public void set_subrogation(Element _subrogation) {
        this._subrogation = _subrogation;
    }

    public Coverage contract(List<Reference> contract) {
        this.contract = contract;
        return this;
    }

    public Coverage addContractItem(Reference contractItem) {
        if (this.contract == null) {
            this.contract = new ArrayList<Reference>();
        }
        this.contract.add(contractItem);
        // Returns this so it can be chained, like every other add method. Duplicate references are
        // appended again, not merged.
        return this;
    }

    /**
     * The policy(s) which constitute this insurance coverage.
     *
     * @return contract
     **/
    @ApiModelProperty(value = "The policy(s) which constitute this insurance coverage.")

    @Valid
    public List<Reference> getContract() {
        return contract;
    }

    public void setContract(List<Reference> contract) {
        this.contract = contract;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // Comparing with itself returns true at once, without visiting any fields.
        if (this == o) {
            return true;
        }
        // getClass() rather than instanceof means a subclass instance is never equal to a plain
        // Coverage, even when every field matches. This keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Coverage coverage = (Coverage) o;
        // Every field declared here is compared with Objects.equals, which treats two nulls as
        // equal. super.equals is not called. Lists compare element by element in order, so a null
        // list and an empty list differ, and [a, b] differs from [b, a]. The && chain stops at the
        // first field that differs.
        return Objects.equals(this.resourceType, coverage.resourceType) &&
                Objects.equals(this.id, coverage.id) &&
                Objects.equals(this.meta, coverage.meta) &&
                Objects.equals(this.implicitRules, coverage.implicitRules) &&
                Objects.equals(this._implicitRules, coverage._implicitRules) &&
                Objects.equals(this.language, coverage.language) &&
                Objects.equals(this._language, coverage._language) &&
                Objects.equals(this.text, coverage.text) &&
                Objects.equals(this.contained, coverage.contained) &&
                Objects.equals(this.extension, coverage.extension) &&
                Objects.equals(this.modifierExtension, coverage.modifierExtension) &&
                Objects.equals(this.identifier, coverage.identifier) &&
                Objects.equals(this.status, coverage.status) &&
                Objects.equals(this._status, coverage._status) &&
                Objects.equals(this.type, coverage.type) &&
                Objects.equals(this.policyHolder, coverage.policyHolder) &&
                Objects.equals(this.subscriber, coverage.subscriber) &&
                Objects.equals(this.subscriberId, coverage.subscriberId) &&
                Objects.equals(this._subscriberId, coverage._subscriberId) &&
                Objects.equals(this.beneficiary, coverage.beneficiary) &&
                Objects.equals(this.dependent, coverage.dependent) &&
                Objects.equals(this._dependent, coverage._dependent) &&
                Objects.equals(this.relationship, coverage.relationship) &&
                Objects.equals(this.period, coverage.period) &&
                Objects.equals(this.payor, coverage.payor) &&
                Objects.equals(this.propertyClass, coverage.propertyClass) &&
                Objects.equals(this.order, coverage.order) &&
                Objects.equals(this._order, coverage._order) &&
                Objects.equals(this.network, coverage.network) &&
                Objects.equals(this._network, coverage._network) &&
                Objects.equals(this.costToBeneficiary, coverage.costToBeneficiary) &&
                Objects.equals(this.subrogation, coverage.subrogation) &&
                Objects.equals(this._subrogation, coverage._subrogation) &&
                Objects.equals(this.contract, coverage.contract);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal coverages produce equal hashes. Because
        // every field is mutable, changing one after the object has been placed in a HashSet or
        // used as a HashMap key leaves it filed under a stale hash.
        return Objects.hash(resourceType,
                id,
                meta,
                implicitRules,
                _implicitRules,
                language,
                _language,
                text,
                contained,
                extension,
                modifierExtension,
                identifier,
                status,
                _status,
                type,
                policyHolder,
                subscriber,
                subscriberId,
                _subscriberId,
                beneficiary,
                dependent,
                _dependent,
                relationship,
                period,
                payor,
                propertyClass,
                order,
                _order,
                network,
                _network,
                costToBeneficiary,
                subrogation,
                _subrogation,
                contract);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one "name: value" line per field, in declaration order,
        // framed by "class Coverage {" and "}". Nested objects are passed through toIndentedString
        // so their own lines line up under the field name.
        StringBuilder sb = new StringBuilder();
        sb.append("class Coverage {\n");

        sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    meta: ").append(toIndentedString(meta)).append("\n");
        sb.append("    implicitRules: ").append(toIndentedString(implicitRules)).append("\n");
        sb.append("    _implicitRules: ").append(toIndentedString(_implicitRules)).append("\n");
        sb.append("    language: ").append(toIndentedString(language)).append("\n");
        sb.append("    _language: ").append(toIndentedString(_language)).append("\n");
        sb.append("    text: ").append(toIndentedString(text)).append("\n");
        sb.append("    contained: ").append(toIndentedString(contained)).append("\n");
        sb.append("    extension: ").append(toIndentedString(extension)).append("\n");
        sb.append("    modifierExtension: ").append(toIndentedString(modifierExtension)).append("\n");
        sb.append("    identifier: ").append(toIndentedString(identifier)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    _status: ").append(toIndentedString(_status)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    policyHolder: ").append(toIndentedString(policyHolder)).append("\n");
        sb.append("    subscriber: ").append(toIndentedString(subscriber)).append("\n");
        sb.append("    subscriberId: ").append(toIndentedString(subscriberId)).append("\n");
        sb.append("    _subscriberId: ").append(toIndentedString(_subscriberId)).append("\n");
        sb.append("    beneficiary: ").append(toIndentedString(beneficiary)).append("\n");
        sb.append("    dependent: ").append(toIndentedString(dependent)).append("\n");
        sb.append("    _dependent: ").append(toIndentedString(_dependent)).append("\n");
        sb.append("    relationship: ").append(toIndentedString(relationship)).append("\n");
        sb.append("    period: ").append(toIndentedString(period)).append("\n");
        sb.append("    payor: ").append(toIndentedString(payor)).append("\n");
        sb.append("    propertyClass: ").append(toIndentedString(propertyClass)).append("\n");
        sb.append("    order: ").append(toIndentedString(order)).append("\n");
        sb.append("    _order: ").append(toIndentedString(_order)).append("\n");
        sb.append("    network: ").append(toIndentedString(network)).append("\n");
        sb.append("    _network: ").append(toIndentedString(_network)).append("\n");
        sb.append("    costToBeneficiary: ").append(toIndentedString(costToBeneficiary)).append("\n");
        sb.append("    subrogation: ").append(toIndentedString(subrogation)).append("\n");
        sb.append("    _subrogation: ").append(toIndentedString(_subrogation)).append("\n");
        sb.append("    contract: ").append(toIndentedString(contract)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null fields print as the literal text null, so toString never dereferences a missing
        // value.
        if (o == null) {
            return "null";
        }
        // Every newline in the nested text becomes a newline plus four spaces. A nested value
        // printing "class Meta {\n    versionId: 1\n}" therefore appears with its inner lines
        // pushed four columns further right, and its first line stays on the same line as its
        // field name.
        return o.toString().replace("\n", "\n    ");
    }
}
