/*
 * Carries one FHIR PractitionerRole.availableTime entry as a Jackson bean. It holds the days the
 * entry applies to, an all-day flag, and start and end times as text. Null fields are omitted on
 * output.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/** FHIR PractitionerRole.availableTime. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class PractitionerRoleAvailableTime {
    @JsonProperty("id")
    private String id = null;
    @JsonProperty("extension")
    private List<Extension> extension = null;
    /**
     * Day codes are free strings, so the list can hold any values, duplicates included.
     */
    @JsonProperty("daysOfWeek")
    private List<String> daysOfWeek = null;
    /**
     * Boxed Boolean. Nothing links it to the time fields, so allDay true and a start or end time
     * can be set together.
     */
    @JsonProperty("allDay")
    private Boolean allDay = null;
    /**
     * Kept as text without parsing; nothing checks that it comes before availableEndTime.
     */
    @JsonProperty("availableStartTime")
    private String availableStartTime = null;
    @JsonProperty("availableEndTime")
    private String availableEndTime = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Extension> getExtension() {
        return extension;
    }

    public void setExtension(List<Extension> extension) {
        this.extension = extension;
    }

    public List<String> getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<String> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public Boolean getAllDay() {
        return allDay;
    }

    public void setAllDay(Boolean allDay) {
        this.allDay = allDay;
    }

    public String getAvailableStartTime() {
        return availableStartTime;
    }

    public void setAvailableStartTime(String availableStartTime) {
        this.availableStartTime = availableStartTime;
    }

    public String getAvailableEndTime() {
        return availableEndTime;
    }

    public void setAvailableEndTime(String availableEndTime) {
        this.availableEndTime = availableEndTime;
    }
}
