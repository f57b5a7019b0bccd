/*
 * Holds one practitioner-role record as a mutable bean that Jackson reads from and writes to JSON,
 * with Bean Validation constraints and Swagger metadata placed on its getters. Every property
 * starts null. It can be set through a void setter or through a same-named method that returns
 * this, so calls can be chained. List properties can also be grown one item at a time by the
 * add...Item methods, which create the list on first use. equals, hashCode and toString each walk
 * the same 27 fields, so a new field has to be added to all three to keep them consistent.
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
 * A specific set of Roles/Locations/specialties/services that a practitioner may perform at an organization for a period of time.
 */
@ApiModel(description = "A specific set of Roles/Locations/specialties/services that a practitioner may perform at an organization for a period of time.")
public class PractitionerRole extends Resource {
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("resourceType")
  private ResourceType resourceType = null;

  /**
   * The pattern on getId is checked only when a validator runs; assigning here, through id(...) or
   * through setId accepts any string.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("id")
  private String id = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("meta")
  private Meta meta = null;

  /**
   * Plain string value whose companion _implicitRules holds an Element for the same property; the
   * two are stored, compared and printed separately, and nothing in this class keeps them in step.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("implicitRules")
  private String implicitRules = null;

  /**
   * Has no Jackson annotations of its own; its JSON key and NON_NULL rule come from the
   * annotations on get_implicitRules and set_implicitRules.
   */
  private Element _implicitRules = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("language")
  private String language = null;

  /**
   * Like _implicitRules, its JSON mapping is declared on its accessor pair rather than on the
   * field.
   */
  private Element _language = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("text")
  private Narrative text = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("contained")
  @Valid
  private List<ResourceType> contained = null;

  /**
   * Null and empty are different states here: NON_NULL drops only a null list, so an empty list is
   * still written as an empty JSON array, and equals treats null and empty as unequal.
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
   * Boxed Boolean, so the property has three states: true, false, or null, meaning unset and
   * omitted from the JSON.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("active")
  private Boolean active = null;

  /**
   * Element companion of active; its JSON key "_active" is declared on get_active and set_active.
   */
  private Element _active = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("period")
  private Period period = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("practitioner")
  private Reference practitioner = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("organization")
  private Reference organization = null;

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
  @JsonProperty("availableTime")
  @Valid
  private List<PractitionerRoleAvailableTime> availableTime = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("notAvailable")
  @Valid
  private List<PractitionerRoleNotAvailable> notAvailable = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("availabilityExceptions")
  private String availabilityExceptions = null;

  /**
   * Element companion of availabilityExceptions, mapped to the "_availabilityExceptions" key
   * through its accessors.
   */
  private Element _availabilityExceptions = null;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonProperty("endpoint")
  @Valid
  private List<Reference> endpoint = null;

  /**
   * Fluent form of setResourceType: it makes the same assignment but returns this, so several
   * properties can be set in one expression, for example new
   * PractitionerRole().resourceType(t).id("r1").active(true) for some ResourceType value t.
   */
  public PractitionerRole resourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
    return this;
  }

   /**
   * This is a PractitionerRole resource
   * @return resourceType
  **/
  @Override
  @ApiModelProperty(required = true, value = "This is a PractitionerRole resource")
  @NotNull

  public ResourceType getResourceType() {
    // Overrides an accessor declared in the Resource hierarchy, so code holding a Resource
    // reference reads this class's own field; required=true also marks the property as required in
    // the generated API description.
    return resourceType;
  }

  public void setResourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
  }

  public PractitionerRole id(String id) {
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
    // The pattern admits 1 to 64 letters, digits, hyphens or dots. "role-1.a" passes, "role_1"
    // fails on the underscore, and a 65-character id fails on length. A null id is not rejected,
    // because Bean Validation treats null as valid for @Pattern.
    return id;
  }

  @Override
  public void setId(String id) {
    // Overrides the Resource-level setter, so assigning an id through a Resource reference writes
    // this class's field.
    this.id = id;
  }

  public PractitionerRole meta(Meta meta) {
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

  public PractitionerRole implicitRules(String implicitRules) {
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
    // The pattern ^\S*$ forbids any whitespace but allows an empty string: "urn:x" passes, "a b"
    // fails, and "" passes.
    return implicitRules;
  }

  public void setImplicitRules(String implicitRules) {
    this.implicitRules = implicitRules;
  }

  public PractitionerRole _implicitRules(Element _implicitRules) {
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
    // @JsonProperty here gives the underscore-prefixed JSON key, and @Valid cascades validation
    // into the Element.
    return _implicitRules;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_implicitRules")
  public void set_implicitRules(Element _implicitRules) {
    this._implicitRules = _implicitRules;
  }

  public PractitionerRole language(String language) {
    this.language = language;
    return this;
  }

   /**
   * Get language
   * @return language
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[^\\s]+(\\s[^\\s]+)*$")
  public String getLanguage() {
    // The pattern requires whitespace-free tokens joined by single whitespace characters, with
    // none at either end. "ca" and "en US" pass; " ca" and "en  US" with two spaces fail.
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public PractitionerRole _language(Element _language) {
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

  public PractitionerRole text(Narrative text) {
    this.text = text;
    return this;
  }

   /**
   * Get text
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

  public PractitionerRole contained(List<ResourceType> contained) {
    // Stores the caller's list itself rather than a copy, so later changes the caller makes to
    // that list show up in this object, its equals result and its hashCode.
    this.contained = contained;
    return this;
  }

  public PractitionerRole addContainedItem(ResourceType containedItem) {
    // Creates the list lazily, so a role that never receives an item keeps null and omits the key.
    // If the list was supplied through contained(...) or setContained, the item goes into that
    // caller-owned list, which must support add.
    if (this.contained == null) {
      this.contained = new ArrayList<ResourceType>();
    }
    this.contained.add(containedItem);
    return this;
  }

   /**
   * These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.
   * @return contained
  **/
  @ApiModelProperty(value = "These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.")
  @Valid
  public List<ResourceType> getContained() {
    // Returns the live list, not a copy; a caller that adds or removes elements changes this
    // object directly.
    return contained;
  }

  public void setContained(List<ResourceType> contained) {
    this.contained = contained;
  }

  public PractitionerRole extension(List<Extension> extension) {
    this.extension = extension;
    return this;
  }

  public PractitionerRole addExtensionItem(Extension extensionItem) {
    // Same lazy creation as addContainedItem. Two calls on a fresh object leave a two-element list
    // in call order, and that order matters to equals.
    if (this.extension == null) {
      this.extension = new ArrayList<Extension>();
    }
    this.extension.add(extensionItem);
    return this;
  }

   /**
   * May be used to represent additional information that is not part of the basic definition of the resource. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
   * @return extension
  **/
  @ApiModelProperty(value = "May be used to represent additional information that is not part of the basic definition of the resource. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.")
  @Valid
  public List<Extension> getExtension() {
    // May be null when nothing was ever set or added; callers iterating the result need to check
    // for that.
    return extension;
  }

  public void setExtension(List<Extension> extension) {
    this.extension = extension;
  }

  public PractitionerRole modifierExtension(List<Extension> modifierExtension) {
    this.modifierExtension = modifierExtension;
    return this;
  }

  public PractitionerRole addModifierExtensionItem(Extension modifierExtensionItem) {
    // Lazily creates the list, then appends; duplicates are kept, since ArrayList does no
    // de-duplication.
    if (this.modifierExtension == null) {
      this.modifierExtension = new ArrayList<Extension>();
    }
    this.modifierExtension.add(modifierExtensionItem);
    return this;
  }

   /**
   * May be used to represent additional information that is not part of the basic definition of the resource and that modifies the understanding of the element that contains it and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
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

  public PractitionerRole identifier(List<Identifier> identifier) {
    this.identifier = identifier;
    return this;
  }

  public PractitionerRole addIdentifierItem(Identifier identifierItem) {
    // Appends to the identifier list and creates it on first use; calling it with the same
    // Identifier twice stores it twice.
    if (this.identifier == null) {
      this.identifier = new ArrayList<Identifier>();
    }
    this.identifier.add(identifierItem);
    return this;
  }

   /**
   * Business Identifiers that are specific to a role/location.
   * @return identifier
  **/
  @ApiModelProperty(value = "Business Identifiers that are specific to a role/location.")
  @Valid
  public List<Identifier> getIdentifier() {
    return identifier;
  }

  public void setIdentifier(List<Identifier> identifier) {
    this.identifier = identifier;
  }

  /**
   * Passing null resets the property to the unset state, which NON_NULL then leaves out of the
   * JSON.
   */
  public PractitionerRole active(Boolean active) {
    this.active = active;
    return this;
  }

   /**
   * Get active
   * @return active
  **/
  @ApiModelProperty(value = "")
  public Boolean getActive() {
    // Returns the boxed value; unboxing a null result into a primitive boolean would throw
    // NullPointerException.
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public PractitionerRole _active(Element _active) {
    this._active = _active;
    return this;
  }

   /**
   * Get _active
   * @return _active
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_active")
  public Element get_active() {
    // Separate from active: setting one does not touch the other, and equals compares both.
    return _active;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_active")
  public void set_active(Element _active) {
    this._active = _active;
  }

  public PractitionerRole period(Period period) {
    this.period = period;
    return this;
  }

   /**
   * Get period
   * @return period
  **/
  @ApiModelProperty(value = "")
  @Valid
  public Period getPeriod() {
    // @Valid makes validation descend into the Period when one is present; a null period is
    // skipped.
    return period;
  }

  public void setPeriod(Period period) {
    this.period = period;
  }

  public PractitionerRole practitioner(Reference practitioner) {
    this.practitioner = practitioner;
    return this;
  }

   /**
   * Get practitioner
   * @return practitioner
  **/
  @ApiModelProperty(value = "")
  @Valid
  public Reference getPractitioner() {
    // @Valid cascades validation into the Reference object; the reference target itself is not
    // resolved here.
    return practitioner;
  }

  public void setPractitioner(Reference practitioner) {
    this.practitioner = practitioner;
  }

  public PractitionerRole organization(Reference organization) {
    this.organization = organization;
    return this;
  }

   /**
   * Get organization
   * @return organization
  **/
  @ApiModelProperty(value = "")
  @Valid
  public Reference getOrganization() {
    return organization;
  }

  public void setOrganization(Reference organization) {
    this.organization = organization;
  }

  public PractitionerRole code(List<CodeableConcept> code) {
    this.code = code;
    return this;
  }

  public PractitionerRole addCodeItem(CodeableConcept codeItem) {
    // Appends a CodeableConcept, creating the code list on first use; insertion order is kept.
    if (this.code == null) {
      this.code = new ArrayList<CodeableConcept>();
    }
    this.code.add(codeItem);
    return this;
  }

   /**
   * Roles which this practitioner is authorized to perform for the organization.
   * @return code
  **/
  @ApiModelProperty(value = "Roles which this practitioner is authorized to perform for the organization.")
  @Valid
  public List<CodeableConcept> getCode() {
    return code;
  }

  public void setCode(List<CodeableConcept> code) {
    this.code = code;
  }

  public PractitionerRole specialty(List<CodeableConcept> specialty) {
    this.specialty = specialty;
    return this;
  }

  public PractitionerRole addSpecialtyItem(CodeableConcept specialtyItem) {
    if (this.specialty == null) {
      this.specialty = new ArrayList<CodeableConcept>();
    }
    this.specialty.add(specialtyItem);
    return this;
  }

   /**
   * Specific specialty of the practitioner.
   * @return specialty
  **/
  @ApiModelProperty(value = "Specific specialty of the practitioner.")
  @Valid
  public List<CodeableConcept> getSpecialty() {
    return specialty;
  }

  public void setSpecialty(List<CodeableConcept> specialty) {
    this.specialty = specialty;
  }

  public PractitionerRole location(List<Reference> location) {
    this.location = location;
    return this;
  }

  public PractitionerRole addLocationItem(Reference locationItem) {
    // Same lazy-create-then-append step as the other add...Item methods, applied to location
    // references.
    if (this.location == null) {
      this.location = new ArrayList<Reference>();
    }
    this.location.add(locationItem);
    return this;
  }

   /**
   * The location(s) at which this practitioner provides care.
   * @return location
  **/
  @ApiModelProperty(value = "The location(s) at which this practitioner provides care.")
  @Valid
  public List<Reference> getLocation() {
    return location;
  }

  public void setLocation(List<Reference> location) {
    this.location = location;
  }

  public PractitionerRole healthcareService(List<Reference> healthcareService) {
    this.healthcareService = healthcareService;
    return this;
  }

  public PractitionerRole addHealthcareServiceItem(Reference healthcareServiceItem) {
    // Appends a service reference; a list supplied earlier by healthcareService(...) is appended
    // to in place.
    if (this.healthcareService == null) {
      this.healthcareService = new ArrayList<Reference>();
    }
    this.healthcareService.add(healthcareServiceItem);
    return this;
  }

   /**
   * The list of healthcare services that this worker provides for this role's Organization/Location(s).
   * @return healthcareService
  **/
  @ApiModelProperty(value = "The list of healthcare services that this worker provides for this role's Organization/Location(s).")
  @Valid
  public List<Reference> getHealthcareService() {
    return healthcareService;
  }

  public void setHealthcareService(List<Reference> healthcareService) {
    this.healthcareService = healthcareService;
  }

  public PractitionerRole telecom(List<ContactPoint> telecom) {
    this.telecom = telecom;
    return this;
  }

  public PractitionerRole addTelecomItem(ContactPoint telecomItem) {
    // Creates the telecom list on first use, so a fresh role moves from a null list to a
    // one-element list after a single call.
    if (this.telecom == null) {
      this.telecom = new ArrayList<ContactPoint>();
    }
    this.telecom.add(telecomItem);
    return this;
  }

   /**
   * Contact details that are specific to the role/location/service.
   * @return telecom
  **/
  @ApiModelProperty(value = "Contact details that are specific to the role/location/service.")
  @Valid
  public List<ContactPoint> getTelecom() {
    return telecom;
  }

  public void setTelecom(List<ContactPoint> telecom) {
    this.telecom = telecom;
  }

  public PractitionerRole availableTime(List<PractitionerRoleAvailableTime> availableTime) {
    this.availableTime = availableTime;
    return this;
  }

  public PractitionerRole addAvailableTimeItem(PractitionerRoleAvailableTime availableTimeItem) {
    // Appends an availability entry in call order; entries are neither sorted nor merged.
    if (this.availableTime == null) {
      this.availableTime = new ArrayList<PractitionerRoleAvailableTime>();
    }
    this.availableTime.add(availableTimeItem);
    return this;
  }

   /**
   * A collection of times the practitioner is available or performing this role at the location and/or healthcareservice.
   * @return availableTime
  **/
  @ApiModelProperty(value = "A collection of times the practitioner is available or performing this role at the location and/or healthcareservice.")
  @Valid
  public List<PractitionerRoleAvailableTime> getAvailableTime() {
    return availableTime;
  }

  public void setAvailableTime(List<PractitionerRoleAvailableTime> availableTime) {
    this.availableTime = availableTime;
  }

  public PractitionerRole notAvailable(List<PractitionerRoleNotAvailable> notAvailable) {
    this.notAvailable = notAvailable;
    return this;
  }

  public PractitionerRole addNotAvailableItem(PractitionerRoleNotAvailable notAvailableItem) {
    // Appends a non-availability entry, creating the list on first call.
    if (this.notAvailable == null) {
      this.notAvailable = new ArrayList<PractitionerRoleNotAvailable>();
    }
    this.notAvailable.add(notAvailableItem);
    return this;
  }

   /**
   * The practitioner is not available or performing this role during this period of time due to the provided reason.
   * @return notAvailable
  **/
  @ApiModelProperty(value = "The practitioner is not available or performing this role during this period of time due to the provided reason.")
  @Valid
  public List<PractitionerRoleNotAvailable> getNotAvailable() {
    return notAvailable;
  }

  public void setNotAvailable(List<PractitionerRoleNotAvailable> notAvailable) {
    this.notAvailable = notAvailable;
  }

  public PractitionerRole availabilityExceptions(String availabilityExceptions) {
    this.availabilityExceptions = availabilityExceptions;
    return this;
  }

   /**
   * Get availabilityExceptions
   * @return availabilityExceptions
  **/
  @ApiModelProperty(value = "")
  @Pattern(regexp="^[ \\r\\n\\t\\S]+$")
  public String getAvailabilityExceptions() {
    // The pattern requires at least one character, and each must be a space, carriage return, line
    // feed, tab or non-whitespace character. Multi-line text therefore passes, while the empty
    // string fails; a null value is not checked.
    return availabilityExceptions;
  }

  public void setAvailabilityExceptions(String availabilityExceptions) {
    this.availabilityExceptions = availabilityExceptions;
  }

  public PractitionerRole _availabilityExceptions(Element _availabilityExceptions) {
    this._availabilityExceptions = _availabilityExceptions;
    return this;
  }

   /**
   * Get _availabilityExceptions
   * @return _availabilityExceptions
  **/
  @ApiModelProperty(value = "")
  @Valid
  @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_availabilityExceptions")
  public Element get_availabilityExceptions() {
    return _availabilityExceptions;
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("_availabilityExceptions")
  public void set_availabilityExceptions(Element _availabilityExceptions) {
    this._availabilityExceptions = _availabilityExceptions;
  }

  public PractitionerRole endpoint(List<Reference> endpoint) {
    this.endpoint = endpoint;
    return this;
  }

  public PractitionerRole addEndpointItem(Reference endpointItem) {
    // Appends an endpoint reference, creating the list on first use.
    if (this.endpoint == null) {
      this.endpoint = new ArrayList<Reference>();
    }
    this.endpoint.add(endpointItem);
    return this;
  }

   /**
   * Technical endpoints providing access to services operated for the practitioner with this role.
   * @return endpoint
  **/
  @ApiModelProperty(value = "Technical endpoints providing access to services operated for the practitioner with this role.")
  @Valid
  public List<Reference> getEndpoint() {
    return endpoint;
  }

  public void setEndpoint(List<Reference> endpoint) {
    this.endpoint = endpoint;
  }


  /**
   * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
   * PractitionerRole even with identical fields. It compares only the 27 fields declared here and
   * does not consult super.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejecting null before the cast keeps the field comparisons below from dereferencing a null
    // argument.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PractitionerRole practitionerRole = (PractitionerRole) o;
    // Objects.equals is null-safe, and lists compare element by element in order. For example, [a,
    // b] differs from [b, a], and a null list differs from an empty one.
    return Objects.equals(this.resourceType, practitionerRole.resourceType) &&
        Objects.equals(this.id, practitionerRole.id) &&
        Objects.equals(this.meta, practitionerRole.meta) &&
        Objects.equals(this.implicitRules, practitionerRole.implicitRules) &&
        Objects.equals(this._implicitRules, practitionerRole._implicitRules) &&
        Objects.equals(this.language, practitionerRole.language) &&
        Objects.equals(this._language, practitionerRole._language) &&
        Objects.equals(this.text, practitionerRole.text) &&
        Objects.equals(this.contained, practitionerRole.contained) &&
        Objects.equals(this.extension, practitionerRole.extension) &&
        Objects.equals(this.modifierExtension, practitionerRole.modifierExtension) &&
        Objects.equals(this.identifier, practitionerRole.identifier) &&
        Objects.equals(this.active, practitionerRole.active) &&
        Objects.equals(this._active, practitionerRole._active) &&
        Objects.equals(this.period, practitionerRole.period) &&
        Objects.equals(this.practitioner, practitionerRole.practitioner) &&
        Objects.equals(this.organization, practitionerRole.organization) &&
        Objects.equals(this.code, practitionerRole.code) &&
        Objects.equals(this.specialty, practitionerRole.specialty) &&
        Objects.equals(this.location, practitionerRole.location) &&
        Objects.equals(this.healthcareService, practitionerRole.healthcareService) &&
        Objects.equals(this.telecom, practitionerRole.telecom) &&
        Objects.equals(this.availableTime, practitionerRole.availableTime) &&
        Objects.equals(this.notAvailable, practitionerRole.notAvailable) &&
        Objects.equals(this.availabilityExceptions, practitionerRole.availabilityExceptions) &&
        Objects.equals(this._availabilityExceptions, practitionerRole._availabilityExceptions) &&
        Objects.equals(this.endpoint, practitionerRole.endpoint);
  }

  /**
   * Hashes the same 27 fields that equals compares, so equal objects get equal hashes. Lists are
   * held by reference, so changing one after the object has gone into a HashSet, or become a
   * HashMap key, changes its hash and can hide it from later lookups.
   */
  @Override
  public int hashCode() {
    return Objects.hash(resourceType, id, meta, implicitRules, _implicitRules, language, _language, text, contained, extension, modifierExtension, identifier, active, _active, period, practitioner, organization, code, specialty, location, healthcareService, telecom, availableTime, notAvailable, availabilityExceptions, _availabilityExceptions, endpoint);
  }

  @Override
  public String toString() {
    // Builds a multi-line description with one labelled line per field, in declaration order.
    StringBuilder sb = new StringBuilder();
    sb.append("class PractitionerRole {\n");
    
    // Every field goes through toIndentedString, so null prints as null and a multi-line nested
    // value stays indented under its label.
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
    sb.append("    practitioner: ").append(toIndentedString(practitioner)).append("\n");
    sb.append("    organization: ").append(toIndentedString(organization)).append("\n");
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    specialty: ").append(toIndentedString(specialty)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    healthcareService: ").append(toIndentedString(healthcareService)).append("\n");
    sb.append("    telecom: ").append(toIndentedString(telecom)).append("\n");
    sb.append("    availableTime: ").append(toIndentedString(availableTime)).append("\n");
    sb.append("    notAvailable: ").append(toIndentedString(notAvailable)).append("\n");
    sb.append("    availabilityExceptions: ").append(toIndentedString(availabilityExceptions)).append("\n");
    sb.append("    _availabilityExceptions: ").append(toIndentedString(_availabilityExceptions)).append("\n");
    sb.append("    endpoint: ").append(toIndentedString(endpoint)).append("\n");
    // The closing brace is appended without a trailing newline, so an enclosing toString can add
    // its own line break after it.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of failing on a toString call.
    if (o == null) {
      return "null";
    }
    // Each newline gains four spaces after it. For example, text made of lines A and B becomes A,
    // a newline, four spaces, then B. The first line is left for the caller to place after a
    // label, and later lines line up one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
