/*
 * Holds the answer part of a message header, whose outcome code is limited to three values.
 * CodeEnum both writes and reads its lower-case hyphenated text, so the JSON carries
 * "transient-error" rather than TRANSIENT_ERROR.
 */
package rci.ciutadans.mpi.fhir.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/** FHIR MessageHeader.response: the id of the message answered and its outcome code. */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class MessageHeaderResponse {

    public enum CodeEnum {
        OK("ok"), TRANSIENT_ERROR("transient-error"), FATAL_ERROR("fatal-error");

        private final String value;

        CodeEnum(String value) {
            this.value = value;
        }

        /**
         * Overriding toString also makes string concatenation and logging show the hyphenated
         * form.
         */
        @JsonValue
        @Override
        public String toString() {
            return value;
        }

        /**
         * Matches text exactly and case-sensitively. "fatal-error" gives FATAL_ERROR, while
         * "Fatal-Error", an unknown code or null gives null. That null leaves the code field
         * unset, so the key is omitted on output.
         */
        @JsonCreator
        public static CodeEnum fromValue(String text) {
            for (CodeEnum c : values()) {
                if (c.value.equals(text)) return c;
            }
            return null;
        }
    }

    /**
     * The id of the message being answered, kept as text.
     */
    @JsonProperty("identifier")
    private String identifier = null;
    @JsonProperty("code")
    private CodeEnum code = null;
    @JsonProperty("details")
    private Reference details = null;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public CodeEnum getCode() {
        return code;
    }

    public void setCode(CodeEnum code) {
        this.code = code;
    }

    public Reference getDetails() {
        return details;
    }

    public void setDetails(Reference details) {
        this.details = details;
    }
}
