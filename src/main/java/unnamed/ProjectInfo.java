/*
 * Gson fills the four private fields by reflection from the snake_case keys; a key missing from
 * the JSON leaves its field null, and with no setters the values come only from parsing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The "project_info" part of a Firebase configuration file.
 */
public class ProjectInfo {
    @SerializedName("project_number")
    private String projectNumber;

    @SerializedName("firebase_url")
    private String firebaseDbUrl;

    @SerializedName("project_id")
    private String projectId;

    @SerializedName("storage_bucket")
    private String storageBucket;

    public String getProjectNumber() {
        return projectNumber;
    }

    public String getFirebaseDbUrl() {
        return firebaseDbUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getStorageBucket() {
        return storageBucket;
    }
}
