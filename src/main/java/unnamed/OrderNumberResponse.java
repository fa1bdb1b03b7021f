/*
 * Response body mapped by Jackson, carrying status, message, referenceId, data and an error flag.
 * Unknown JSON properties are ignored rather than failing deserialization, and the constructor
 * parameters are annotated with the JSON names they take.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents HTTP response of the REST API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderNumberResponse {
    private int status;
    private String message;
    /**
     * Declared as Object so the JSON value may be a number, string or nested structure.
     */
    private Object referenceId;
    /**
     * data is a plain string, so any structured payload inside it must be parsed by the caller.
     */
    private String data;
    private boolean hasError;

    /**
     * Leaves status 0, hasError false and the reference fields null.
     */
    public OrderNumberResponse() {

    }

    public OrderNumberResponse(@JsonProperty("status") int status,
                        @JsonProperty("message") String message,
                        @JsonProperty("referenceId") Object referenceId,
                        @JsonProperty("data") String data,
                        @JsonProperty("hasError") boolean hasError) {

        this.status = status;
        this.message = message;
        this.referenceId = referenceId;
        this.data = data;
        this.hasError = hasError;
    }

    /**
     * @return The status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * @return The message.
     */
    public String getMessage() {
        return message;
    }


    /**
     * @return The data.
     */
    public String getData() {
        return data;
    }

}
