package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The server's answer to the update-language call: a status code and a message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageUpdateResponse {
    public int code;
    public String message;
}
