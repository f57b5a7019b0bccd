/*
 * Holds one organization affiliation record as a mutable bean that Jackson maps to and from JSON,
 * Bean Validation checks, and Swagger annotations describe. Each property has a plain field, a
 * getter and setter, and a fluent method that sets the value and returns the same instance so
 * calls can be chained. List properties also get an add method that creates the list on first use.
 * Null properties are left out of serialized JSON, and three properties carry a companion Element
 * under an underscore-prefixed JSON name. equals, hashCode and toString all walk the same 24
 * fields in the same order.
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
 * Defines an affiliation/assotiation/relationship between 2 distinct oganizations, that is not a part-of relationship/sub-division relationship.
 */
@ApiModel(description = "Defines an affiliation/assotiation/relationship between 2 distinct oganizations, that is not a part-of relationship/sub-division relationship.")


public class OrganizationAffiliation extends Resource {

    /**
     * Read through the overriding getResourceType, which carries the NotNull constraint, so a
     * validated instance must have this set; NON_NULL only drops it from JSON output while it is
     * null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("resourceType")
    private ResourceType resourceType = null;
    /**
     * Starts null; the Pattern rule on getId only bites once a value is set, since Bean Validation
     * treats a null value as passing a Pattern constraint.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("id")
    private String id = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("meta")
    private Meta meta = null;
    /**
     * Checked through getImplicitRules against a no-whitespace pattern and written to JSON under
     * the same name whenever it is non-null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("implicitRules")
    private String implicitRules = null;
    /**
     * Has no annotations of its own; its JSON name _implicitRules and its NON_NULL rule come from
     * the annotated getter and setter. It sits beside implicitRules and is compared, hashed and
     * printed with the rest.
     */
    private Element _implicitRules = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("language")
    private String language = null;
    /**
     * Same arrangement as _implicitRules: the JSON name and inclusion rule come from get_language
     * and set_language.
     */
    private Element _language = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("text")
    private Narrative text = null;
    /**
     * Elements are typed as ResourceType, the same type as the resourceType field; Valid makes
     * validation descend into each non-null element, and a null list is skipped rather than
     * rejected.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("contained")
    @Valid
    private List<ResourceType> contained = null;
    /**
     * Valid cascades validation into each Extension in the list once the list exists.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("extension")
    @Valid
    private List<Extension> extension = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("modifierExtension")
    @Valid
    private List<Extension> modifierExtension = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("identifier")
    @Valid
    private List<Identifier> identifier = null;
    /**
     * Boxed Boolean, so absent (null) is distinct from false; null is omitted from JSON while
     * false is written out.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("active")
    private Boolean active = null;
    /**
     * Like the other underscore fields, mapped to JSON only through get_active and set_active.
     */
    private Element _active = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("period")
    private Period period = null;
    /**
     * organization and participatingOrganization are separate Reference fields; nothing here
     * requires either to be set or the two to differ.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("organization")
    private Reference organization = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("participatingOrganization")
    private Reference participatingOrganization = null;
    /**
     * The list properties from here down follow one pattern: null until a list is set or the first
     * add call runs, then either the list that was passed in or a fresh ArrayList.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("network")
    @Valid
    private List<Reference> network = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("code")
    @Valid
    private List<CodeableConcept> code = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("specialty")
    @Valid
    private List<CodeableConcept> specialty = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("location")
    @Valid
    private List<Reference> location = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("healthcareService")
    @Valid
    private List<Reference> healthcareService = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("telecom")
    @Valid
    private List<ContactPoint> telecom = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("endpoint")
    @Valid
    private List<Reference> endpoint = null;

    /**
     * Stores the value and returns this so calls chain, for example new
     * OrganizationAffiliation().resourceType(t).id("a1").active(true); nothing is validated at
     * this point.
     */
    public OrganizationAffiliation resourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    /**
     * This is a OrganizationAffiliation resource
     *
     * @return resourceType
     **/
    @ApiModelProperty(required = true, value = "This is a OrganizationAffiliation resource")
    @NotNull
    @Override
    public ResourceType getResourceType() {
        // May return null until a value is set; the NotNull constraint only reports that when a
        // validator checks the bean.
        return resourceType;
    }

    /**
     * Accepts null and checks nothing, leaving any constraint to later validation.
     */
    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Fluent form of setId; the value is not checked against the id pattern here.
     */
    public OrganizationAffiliation id(String id) {
        this.id = id;
        return this;
    }

    @Override
    @ApiModelProperty(value = "")
    @Pattern(regexp = "^[A-Za-z0-9\\-\\.]{1,64}$")
    public String getId() {
        // The pattern allows 1 to 64 characters drawn from letters, digits, hyphen and dot:
        // "org-1.a" passes, "org 1" fails on the space, an empty string fails because at least one
        // character is needed, and a 65-character value fails on length.
        return id;
    }

    @Override
    public void setId(String id) {
        // Assigns this class's private id field, the one getId returns and equals compares.
        this.id = id;
    }

    public OrganizationAffiliation meta(Meta meta) {
        // Keeps the Meta reference as given; later changes made to that object through other
        // references appear here too.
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
        // Returned as stored, so changes made to the returned Meta are changes to this object.
        return meta;
    }


    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public OrganizationAffiliation implicitRules(String implicitRules) {
        this.implicitRules = implicitRules;
        // Fluent form of setImplicitRules; the pattern is not applied until validation.
        return this;
    }

    /**
     * Get implicitRules
     *
     * @return implicitRules
     **/
    @ApiModelProperty(value = "")
    @Pattern(regexp = "^\\S*$")
    public String getImplicitRules() {
        // The pattern accepts any run of non-whitespace characters, including the empty string:
        // "urn:x" passes, "a b" fails.
        return implicitRules;
    }


    public void setImplicitRules(String implicitRules) {
        this.implicitRules = implicitRules;
    }

    public OrganizationAffiliation _implicitRules(Element _implicitRules) {
        // Sets only the companion Element; implicitRules itself is left as it was.
        this._implicitRules = _implicitRules;
        return this;
    }

    /**
     * Get _implicitRules
     *
     * @return _implicitRules
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_implicitRules")
    public Element get_implicitRules() {
        // The annotations sit here rather than on the field, so Jackson takes the _implicitRules
        // JSON name from this getter and omits the property while it is null.
        return _implicitRules;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_implicitRules")
    public void set_implicitRules(Element _implicitRules) {
        // Carries the same JSON name as the getter so an incoming "_implicitRules" property is
        // written into this field.
        this._implicitRules = _implicitRules;
    }

    public OrganizationAffiliation language(String language) {
        // Fluent form of setLanguage; no check runs here.
        this.language = language;
        return this;
    }

    /**
     * Get language
     *
     * @return language
     **/
    @ApiModelProperty(value = "")
    @Pattern(regexp = "^[^\\s]+(\\s[^\\s]+)*$")
    public String getLanguage() {
        // The pattern requires one or more non-whitespace tokens separated by single spaces: "en"
        // and "en GB" pass, while "", " en", "en " and "en  GB" with two spaces all fail. A null
        // value passes.
        return language;
    }


    public void setLanguage(String language) {
        this.language = language;
    }

    public OrganizationAffiliation _language(Element _language) {
        // Sets only the companion Element; language keeps its current value.
        this._language = _language;
        return this;
    }

    /**
     * Get _language
     *
     * @return _language
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_language")
    public Element get_language() {
        // JSON name and NON_NULL rule come from this getter, as with get_implicitRules.
        return _language;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_language")
    public void set_language(Element _language) {
        // The matching setter annotation lets an incoming "_language" land in this field.
        this._language = _language;
    }

    public OrganizationAffiliation text(Narrative text) {
        // Fluent form of setText; the Narrative is kept as passed.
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
        // Valid cascades validation into the Narrative when it is non-null.
        return text;
    }


    public void setText(Narrative text) {
        this.text = text;
    }

    public OrganizationAffiliation contained(List<ResourceType> contained) {
        // Stores the given list itself, so later caller changes to it show up here, and a list
        // that rejects add will make addContainedItem throw.
        this.contained = contained;
        return this;
    }

    public OrganizationAffiliation addContainedItem(ResourceType containedItem) {
        // Creates an ArrayList only while the field is still null, so the first add works on a
        // fresh object and later adds append to the same list; null items are stored as given.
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
        // Returns the live list or null; callers that iterate must handle null when nothing was
        // set or added.
        return contained;
    }


    public void setContained(List<ResourceType> contained) {
        // Replacing the list drops any items added earlier with addContainedItem.
        this.contained = contained;
    }

    public OrganizationAffiliation extension(List<Extension> extension) {
        // Keeps the caller's list rather than a copy.
        this.extension = extension;
        return this;
    }

    public OrganizationAffiliation addExtensionItem(Extension extensionItem) {
        // Same lazy creation as addContainedItem: calling addExtensionItem twice on a new object
        // leaves a two-element ArrayList holding both items in call order.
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
        // Returns the live list, so adding to it also changes this object and its hashCode.
        return extension;
    }


    public void setExtension(List<Extension> extension) {
        // Passing null resets the property so it is left out of JSON again.
        this.extension = extension;
    }

    public OrganizationAffiliation modifierExtension(List<Extension> modifierExtension) {
        // Keeps the caller's list rather than a copy.
        this.modifierExtension = modifierExtension;
        return this;
    }

    public OrganizationAffiliation addModifierExtensionItem(Extension modifierExtensionItem) {
        // Creates the list on the first call only; after that each item is appended in call order.
        if (this.modifierExtension == null) {
            this.modifierExtension = new ArrayList<Extension>();
        }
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
        // Returns the stored list or null, not a copy.
        return modifierExtension;
    }


    public void setModifierExtension(List<Extension> modifierExtension) {
        // Overwrites any items collected through addModifierExtensionItem.
        this.modifierExtension = modifierExtension;
    }

    public OrganizationAffiliation identifier(List<Identifier> identifier) {
        // Keeps the caller's list; a later addIdentifierItem appends to that same list.
        this.identifier = identifier;
        return this;
    }

    public OrganizationAffiliation addIdentifierItem(Identifier identifierItem) {
        // Lazy creation as in the other add methods; duplicates are not filtered, so adding the
        // same Identifier twice stores it twice.
        if (this.identifier == null) {
            this.identifier = new ArrayList<Identifier>();
        }
        this.identifier.add(identifierItem);
        return this;
    }

    /**
     * Business identifiers that are specific to this role.
     *
     * @return identifier
     **/
    @ApiModelProperty(value = "Business identifiers that are specific to this role.")
    @Valid
    public List<Identifier> getIdentifier() {
        // Returns the live list or null.
        return identifier;
    }


    public void setIdentifier(List<Identifier> identifier) {
        // Passing null clears the property and removes it from JSON output.
        this.identifier = identifier;
    }

    public OrganizationAffiliation active(Boolean active) {
        // Fluent form of setActive; null, true and false are all accepted.
        this.active = active;
        return this;
    }

    /**
     * Get active
     *
     * @return active
     **/
    @ApiModelProperty(value = "")
    public Boolean getActive() {
        // May be null, true or false; unboxing it into a boolean throws a NullPointerException
        // when it is null.
        return active;
    }


    public void setActive(Boolean active) {
        this.active = active;
    }

    public OrganizationAffiliation _active(Element _active) {
        // Sets only the companion Element; active is unchanged.
        this._active = _active;
        return this;
    }

    /**
     * Get _active
     *
     * @return _active
     **/
    @ApiModelProperty(value = "")
    @Valid
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_active")
    public Element get_active() {
        // JSON name and NON_NULL rule come from this getter, as for the other underscore
        // properties.
        return _active;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_active")
    public void set_active(Element _active) {
        // Same JSON name as the getter so an incoming "_active" lands here.
        this._active = _active;
    }

    public OrganizationAffiliation period(Period period) {
        // Fluent form of setPeriod; the Period is kept as passed.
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
        // Valid cascades into the Period only when one is set.
        return period;
    }


    public void setPeriod(Period period) {
        this.period = period;
    }

    public OrganizationAffiliation organization(Reference organization) {
        // Fluent form of setOrganization; no check against participatingOrganization is made.
        this.organization = organization;
        return this;
    }

    /**
     * Get organization
     *
     * @return organization
     **/
    @ApiModelProperty(value = "")
    @Valid
    public Reference getOrganization() {
        // Valid cascades into the Reference when it is non-null.
        return organization;
    }


    public void setOrganization(Reference organization) {
        this.organization = organization;
    }

    public OrganizationAffiliation participatingOrganization(Reference participatingOrganization) {
        // Fluent form of setParticipatingOrganization; it may equal organization, nothing here
        // prevents it.
        this.participatingOrganization = participatingOrganization;
        return this;
    }

    /**
     * Get participatingOrganization
     *
     * @return participatingOrganization
     **/
    @ApiModelProperty(value = "")
    @Valid
    public Reference getParticipatingOrganization() {
        // Valid cascades into the Reference when it is non-null.
        return participatingOrganization;
    }


    public void setParticipatingOrganization(Reference participatingOrganization) {
        this.participatingOrganization = participatingOrganization;
    }

    public OrganizationAffiliation network(List<Reference> network) {
        // Keeps the caller's list rather than a copy.
        this.network = network;
        return this;
    }

    public OrganizationAffiliation addNetworkItem(Reference networkItem) {
        // Creates the list on first use; each later call appends, keeping call order.
        if (this.network == null) {
            this.network = new ArrayList<Reference>();
        }
        this.network.add(networkItem);
        return this;
    }

    /**
     * Health insurance provider network in which the participatingOrganization provides the role's services (if defined) at the indicated locations (if defined).
     *
     * @return network
     **/
    @ApiModelProperty(value = "Health insurance provider network in which the participatingOrganization provides the role's services (if defined) at the indicated locations (if defined).")
    @Valid
    public List<Reference> getNetwork() {
        // Returns the live list or null.
        return network;
    }


    public void setNetwork(List<Reference> network) {
        this.network = network;
    }

    public OrganizationAffiliation code(List<CodeableConcept> code) {
        // Keeps the caller's list rather than a copy.
        this.code = code;
        return this;
    }

    public OrganizationAffiliation addCodeItem(CodeableConcept codeItem) {
        // Lazy creation as above; items are appended in call order.
        if (this.code == null) {
            this.code = new ArrayList<CodeableConcept>();
        }
        this.code.add(codeItem);
        return this;
    }

    /**
     * Definition of the role the participatingOrganization plays in the association.
     *
     * @return code
     **/
    @ApiModelProperty(value = "Definition of the role the participatingOrganization plays in the association.")
    @Valid
    public List<CodeableConcept> getCode() {
        // Returns the live list or null.
        return code;
    }


    public void setCode(List<CodeableConcept> code) {
        this.code = code;
    }

    public OrganizationAffiliation specialty(List<CodeableConcept> specialty) {
        // Keeps the caller's list rather than a copy.
        this.specialty = specialty;
        return this;
    }

    public OrganizationAffiliation addSpecialtyItem(CodeableConcept specialtyItem) {
        // Lazy creation as above; duplicates are kept.
        if (this.specialty == null) {
            this.specialty = new ArrayList<CodeableConcept>();
        }
        this.specialty.add(specialtyItem);
        return this;
    }

    /**
     * Specific specialty of the participatingOrganization in the context of the role.
     *
     * @return specialty
     **/
    @ApiModelProperty(value = "Specific specialty of the participatingOrganization in the context of the role.")
    @Valid
    public List<CodeableConcept> getSpecialty() {
        // Returns the live list or null.
        return specialty;
    }


    public void setSpecialty(List<CodeableConcept> specialty) {
        this.specialty = specialty;
    }

    public OrganizationAffiliation location(List<Reference> location) {
        // Keeps the caller's list rather than a copy.
        this.location = location;
        return this;
    }

    public OrganizationAffiliation addLocationItem(Reference locationItem) {
        // Lazy creation as above; items are appended in call order.
        if (this.location == null) {
            this.location = new ArrayList<Reference>();
        }
        this.location.add(locationItem);
        return this;
    }

    /**
     * The location(s) at which the role occurs.
     *
     * @return location
     **/
    @ApiModelProperty(value = "The location(s) at which the role occurs.")
    @Valid
    public List<Reference> getLocation() {
        // Returns the live list or null.
        return location;
    }


    public void setLocation(List<Reference> location) {
        this.location = location;
    }

    public OrganizationAffiliation healthcareService(List<Reference> healthcareService) {
        // Keeps the caller's list rather than a copy.
        this.healthcareService = healthcareService;
        return this;
    }

    public OrganizationAffiliation addHealthcareServiceItem(Reference healthcareServiceItem) {
        // Lazy creation as above; duplicates are kept.
        if (this.healthcareService == null) {
            this.healthcareService = new ArrayList<Reference>();
        }
        this.healthcareService.add(healthcareServiceItem);
        return this;
    }

    /**
     * Healthcare services provided through the role.
     *
     * @return healthcareService
     **/
    @ApiModelProperty(value = "Healthcare services provided through the role.")
    @Valid
    public List<Reference> getHealthcareService() {
        // Returns the live list or null.
        return healthcareService;
    }


    public void setHealthcareService(List<Reference> healthcareService) {
        this.healthcareService = healthcareService;
    }

    public OrganizationAffiliation telecom(List<ContactPoint> telecom) {
        // Keeps the caller's list rather than a copy.
        this.telecom = telecom;
        return this;
    }

    public OrganizationAffiliation addTelecomItem(ContactPoint telecomItem) {
        // Lazy creation as above; items are appended in call order.
        if (this.telecom == null) {
            this.telecom = new ArrayList<ContactPoint>();
        }
        this.telecom.add(telecomItem);
        return this;
    }

    /**
     * Contact details at the participatingOrganization relevant to this Affiliation.
     *
     * @return telecom
     **/
    @ApiModelProperty(value = "Contact details at the participatingOrganization relevant to this Affiliation.")
    @Valid
    public List<ContactPoint> getTelecom() {
        // Returns the live list or null.
        return telecom;
    }


    public void setTelecom(List<ContactPoint> telecom) {
        this.telecom = telecom;
    }

    public OrganizationAffiliation endpoint(List<Reference> endpoint) {
        // Keeps the caller's list rather than a copy.
        this.endpoint = endpoint;
        return this;
    }

    public OrganizationAffiliation addEndpointItem(Reference endpointItem) {
        // Lazy creation as above, the last of the list properties.
        if (this.endpoint == null) {
            this.endpoint = new ArrayList<Reference>();
        }
        this.endpoint.add(endpointItem);
        return this;
    }

    /**
     * Technical endpoints providing access to services operated for this role.
     *
     * @return endpoint
     **/
    @ApiModelProperty(value = "Technical endpoints providing access to services operated for this role.")
    @Valid
    public List<Reference> getEndpoint() {
        // Returns the live list or null.
        return endpoint;
    }


    public void setEndpoint(List<Reference> endpoint) {
        // Replaces any items added earlier through addEndpointItem.
        this.endpoint = endpoint;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an
        // OrganizationAffiliation, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrganizationAffiliation organizationAffiliation = (OrganizationAffiliation) o;
        // Compares all 24 properties with Objects.equals, so two nulls match but a null list and
        // an empty list do not: after addCodeItem and then removing that item, an object no longer
        // equals a fresh one whose code is still null.
        return Objects.equals(this.resourceType, organizationAffiliation.resourceType) &&
                Objects.equals(this.id, organizationAffiliation.id) &&
                Objects.equals(this.meta, organizationAffiliation.meta) &&
                Objects.equals(this.implicitRules, organizationAffiliation.implicitRules) &&
                Objects.equals(this._implicitRules, organizationAffiliation._implicitRules) &&
                Objects.equals(this.language, organizationAffiliation.language) &&
                Objects.equals(this._language, organizationAffiliation._language) &&
                Objects.equals(this.text, organizationAffiliation.text) &&
                Objects.equals(this.contained, organizationAffiliation.contained) &&
                Objects.equals(this.extension, organizationAffiliation.extension) &&
                Objects.equals(this.modifierExtension, organizationAffiliation.modifierExtension) &&
                Objects.equals(this.identifier, organizationAffiliation.identifier) &&
                Objects.equals(this.active, organizationAffiliation.active) &&
                Objects.equals(this._active, organizationAffiliation._active) &&
                Objects.equals(this.period, organizationAffiliation.period) &&
                Objects.equals(this.organization, organizationAffiliation.organization) &&
                Objects.equals(this.participatingOrganization, organizationAffiliation.participatingOrganization) &&
                Objects.equals(this.network, organizationAffiliation.network) &&
                Objects.equals(this.code, organizationAffiliation.code) &&
                Objects.equals(this.specialty, organizationAffiliation.specialty) &&
                Objects.equals(this.location, organizationAffiliation.location) &&
                Objects.equals(this.healthcareService, organizationAffiliation.healthcareService) &&
                Objects.equals(this.telecom, organizationAffiliation.telecom) &&
                Objects.equals(this.endpoint, organizationAffiliation.endpoint);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, so equal objects get equal hashes; since the lists are
        // live, changing one after putting the object in a HashSet changes its hash and the set
        // can no longer find it.
        return Objects.hash(resourceType, id, meta, implicitRules, _implicitRules, language, _language, text, contained, extension, modifierExtension, identifier, active, _active, period, organization, participatingOrganization, network, code, specialty, location, healthcareService, telecom, endpoint);
    }


    @Override
    public String toString() {

        // Builds one "    name: value" line per property in declaration order, wrapped in a class
        // header line and a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class OrganizationAffiliation {\n");

        // Each value goes through toIndentedString so nested multi-line output stays indented
        // under its field name.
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
        sb.append("    active: ").append(toIndentedString(active)).append("\n");
        sb.append("    _active: ").append(toIndentedString(_active)).append("\n");
        sb.append("    period: ").append(toIndentedString(period)).append("\n");
        sb.append("    organization: ").append(toIndentedString(organization)).append("\n");
        sb.append("    participatingOrganization: ").append(toIndentedString(participatingOrganization)).append("\n");
        sb.append("    network: ").append(toIndentedString(network)).append("\n");
        sb.append("    code: ").append(toIndentedString(code)).append("\n");
        sb.append("    specialty: ").append(toIndentedString(specialty)).append("\n");
        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        sb.append("    healthcareService: ").append(toIndentedString(healthcareService)).append("\n");
        sb.append("    telecom: ").append(toIndentedString(telecom)).append("\n");
        sb.append("    endpoint: ").append(toIndentedString(endpoint)).append("\n");
        sb.append("}");
        return sb.toString();
    }


    private String toIndentedString(Object o) {
        // Null values print as the text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline: a nested value printing "class Meta {\n    a:
        // 1\n}" becomes "class Meta {\n        a: 1\n    }", pushing its body and closing brace
        // one level deeper.
        return o.toString().replace("\n", "\n    ");
    }


}
