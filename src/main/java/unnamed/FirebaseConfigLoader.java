package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Parses a Firebase configuration JSON text once, on construction, and keeps the project values
 * and one matching client's key values for the getters.
 */
public class FirebaseConfigLoader {
    public String tag = FirebaseConfigLoader.class.getSimpleName();

    /**
     * This String variable has the root URL for the Firebase database.
     */
    private String firebaseDbUrl;

    /**
     * The project number of the Firebase project represented as a String.
     */
    private String gcmDefaultSenderId;

    /**
     * The Google app id of the client whose package matches the app, represented as a String.
     */
    private String googlAppId;

    /**
     * The API key of the matching client represented as a String.
     */
    private String googleApiKey;

    /**
     * The same API key as {@link #googleApiKey} represented as a String.
     */
    private String googleCrashReportingApiKey;

    /**
     * The Google storage bucket represented as a String.
     */
    private String googleStorageBucket;

    /**
     * The project ID of the Firebase project represented as a String.
     */
    private String projectId;

    /**
     * Reads the Firebase configuration file and saves its values to fields for later use.
     *
     * @param data: The Firebase configuration file stored as a Text.
     */
    public FirebaseConfigLoader(String data) {
        // Parsing happens here, so a failure while parsing or reading the data is thrown from the
        // constructor itself.
        setFirebaseData(data);
    }

    /**
     * Deserializes the JSON data in the Firebase configuration file to the Firebase config data model.
     * It then saves the necessary project info and app info to fields for later use.
     *
     * @param data The Firebase configuration file stored as a Text.
     */
    public final void setFirebaseData(String data) {
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(16, 128, 8).create();
        FirebaseConfigFile firebaseConfigFile = gson.fromJson(data, FirebaseConfigFile.class);
        // Precondition: the data must hold project info and a clients list, because both are
        // dereferenced without a null check.
        ProjectInfo projectInfo = firebaseConfigFile.getProjectInfo();
        firebaseDbUrl = projectInfo.getFirebaseDbUrl();
        projectId = projectInfo.getProjectId();
        gcmDefaultSenderId = projectInfo.getProjectNumber();
        googleStorageBucket = projectInfo.getStorageBucket();

        Logger5.log(tag, "setFirebaseData -> Firebase_url " + projectInfo.getFirebaseDbUrl());
        Logger5.log(tag, "setFirebaseData -> Project id " + projectInfo.getProjectId());
        Logger5.log(tag, "setFirebaseData -> ProjectNum " + projectInfo.getProjectNumber());
        Logger5.log(tag, "setFirebaseData -> Storage_bucket " + projectInfo.getStorageBucket());

        List<ClientConfig> clientConfigList = firebaseConfigFile.getClients();
        for (ClientConfig clientConfig : clientConfigList) {
            ClientConfig.ClientInfo clientInfo = clientConfig.getClientInfo();
            // Package names are compared case-insensitively. If no client matches, the app id and
            // both API keys keep their earlier values, which are null on first use.
            if ("com.norvalia.tracknext".equalsIgnoreCase(clientInfo.getAndroidClientInfo().getPackageName())) {
                // Each key overwrites the previous one, so the last key of the last matching
                // client wins. The crash-reporting key always equals the API key. The app id is
                // set only when the client lists at least one key.
                for (ClientConfig.ApiKey apiKey : clientConfig.getApiKeys()) {
                    googleApiKey = apiKey.getApiKey();
                    googleCrashReportingApiKey = googleApiKey;
                    googlAppId = clientInfo.getGoogleAppId();
                }
            }
        }
    }

    public String getFirebaseDbUrl() {
        return firebaseDbUrl;
    }

    public String getGcmDefaultSenderId() {
        return gcmDefaultSenderId;
    }

    public String getGoogleAppId() {
        return googlAppId;
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public String getGoogleCrashReportingApiKey() {
        return googleCrashReportingApiKey;
    }

    public String getGoogleStorageBucket() {
        return googleStorageBucket;
    }

    public String getProjectId() {
        return projectId;
    }
}
