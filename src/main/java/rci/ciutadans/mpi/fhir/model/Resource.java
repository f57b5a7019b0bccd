/*
 * Abstract base for the polymorphic resource classes. Jackson writes a "resourceType" property
 * holding the subtype's registered name, and when reading it uses that property to choose the
 * concrete class, for example "Patient" selects Patient. Seven names are registered here;
 * subclasses supply the id accessors and report their kind as a ResourceType.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "resourceType")
@JsonSubTypes({
        // The name in each entry is the resourceType text that selects this class when reading and
        // is written out when serializing an instance of it.
        @JsonSubTypes.Type(value = Coverage.class, name = "Coverage"),
        @JsonSubTypes.Type(value = MessageHeader.class, name = "MessageHeader"),
        @JsonSubTypes.Type(value = OperationOutcome.class, name = "OperationOutcome"),
        @JsonSubTypes.Type(value = Organization.class, name = "Organization"),
        @JsonSubTypes.Type(value = Patient.class, name = "Patient"),
        @JsonSubTypes.Type(value = Practitioner.class, name = "Practitioner"),
        @JsonSubTypes.Type(value = PractitionerRole.class, name = "PractitionerRole")
})
public abstract class Resource {

    @ApiModelProperty(required = true, value = "This is a Bundle resource")
    @NotNull
    public abstract String getId();

    public abstract void setId(String id);

    public abstract ResourceType getResourceType();

}
