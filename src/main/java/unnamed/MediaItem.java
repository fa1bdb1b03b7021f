/*
 * Data holder for one media entry, read from JSON with Jackson and exposed through plain getters
 * and setters. Fields marked with JsonProperty bind to the JSON names shown, while contentType and
 * key bind through their accessor names. Unknown JSON properties are skipped instead of failing
 * the parse.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Lets the JSON carry extra fields without causing an error during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaItem {

    private String contentType;

    /**
     * The JSON name videoUrl maps to contentUrl, so getContentUrl returns what the JSON calls
     * videoUrl.
     */
    @JsonProperty("videoUrl")
    private String contentUrl;

    @JsonProperty("description")
    private String description;

    @JsonProperty("drawableUrl")
    private String drawableUrl;

    /**
     * Stored as an int, so an input that leaves out isNew yields 0.
     */
    @JsonProperty("isNew")
    private int isNew;

    /**
     * No annotation here; Jackson finds contentType and key through their public getter and setter
     * names.
     */
    private String key;

    @JsonProperty("title")
    private String title;

    public String getContentType() {
        return this.contentType;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDrawableUrl() {
        return this.drawableUrl;
    }

    public int getIsNew() {
        return this.isNew;
    }

    public String getKey() {
        return this.key;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawableUrl(String drawableUrl) {
        this.drawableUrl = drawableUrl;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
