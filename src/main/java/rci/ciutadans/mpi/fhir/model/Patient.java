/*
 * Carries a FHIR Patient resource as a plain Jackson bean. Each private field is bound to the JSON
 * key named in its @JsonProperty, and each getter and setter pair only reads or replaces that
 * field, with no checks. Every field starts null and the class-level NON_NULL rule drops null
 * fields on output, so a sender fills only what it has and the rest never reaches the JSON.
 * Extending Resource lets a Patient be stored wherever a Resource is typed, such as the resource
 * of a Parameters entry.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR Patient as published to the MPI. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Patient extends Resource {
    /**
     * Written under the resourceType key. Nothing in this class sets it, so a caller must assign
     * it before sending or the key is omitted.
     */
    @JsonProperty("resourceType")
    private ResourceType resourceType = null;
    /**
     * Set by the caller; this class never generates an id.
     */
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("meta")
    private Meta meta = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    @JsonProperty("identifier")
    private List<Identifier> identifier = null;
    /**
     * Boxed Boolean, so it has three states: true, false, or null. Null omits the active key
     * rather than sending false.
     */
    @JsonProperty("active")
    private Boolean active = null;
    @JsonProperty("name")
    private List<HumanName> name = null;
    @JsonProperty("telecom")
    private List<ContactPoint> telecom = null;
    /**
     * Plain string; nothing restricts it to particular codes.
     */
    @JsonProperty("gender")
    private String gender = null;
    /**
     * Kept as text with no parsing or format check, so the caller supplies the exact string to
     * send.
     */
    @JsonProperty("birthDate")
    private String birthDate = null;
    /**
     * Boxed like active: null leaves deceasedBoolean out of the JSON rather than writing false.
     */
    @JsonProperty("deceasedBoolean")
    private Boolean deceasedBoolean = null;
    @JsonProperty("address")
    private List<Address> address = null;
    /**
     * Each entry is a Reference object, so it can carry a reference string, a type, an identifier
     * or a display text.
     */
    @JsonProperty("generalPractitioner")
    private List<Reference> generalPractitioner = null;
    /**
     * A single Reference, unlike the list held in generalPractitioner.
     */
    @JsonProperty("managingOrganization")
    private Reference managingOrganization = null;

    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Extension> getExtension() {
        return extension;
    }

    public void setExtension(List<Extension> extension) {
        this.extension = extension;
    }

    public List<Identifier> getIdentifier() {
        return identifier;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up in this Patient.
     */
    public void setIdentifier(List<Identifier> identifier) {
        this.identifier = identifier;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public List<HumanName> getName() {
        return name;
    }

    public void setName(List<HumanName> name) {
        this.name = name;
    }

    public List<ContactPoint> getTelecom() {
        return telecom;
    }

    public void setTelecom(List<ContactPoint> telecom) {
        this.telecom = telecom;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public Boolean getDeceasedBoolean() {
        return deceasedBoolean;
    }

    public void setDeceasedBoolean(Boolean deceasedBoolean) {
        this.deceasedBoolean = deceasedBoolean;
    }

    public List<Address> getAddress() {
        return address;
    }

    public void setAddress(List<Address> address) {
        this.address = address;
    }

    public List<Reference> getGeneralPractitioner() {
        return generalPractitioner;
    }

    public void setGeneralPractitioner(List<Reference> generalPractitioner) {
        this.generalPractitioner = generalPractitioner;
    }

    public Reference getManagingOrganization() {
        return managingOrganization;
    }

    public void setManagingOrganization(Reference managingOrganization) {
        this.managingOrganization = managingOrganization;
    }
}
