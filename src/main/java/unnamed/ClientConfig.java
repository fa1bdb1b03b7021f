/*
 * Gson target for one client entry. SerializedName maps each field to its snake_case JSON key, and
 * the nested classes mirror the nested objects: the app id and package name are reached through
 * clientInfo, and the keys through the api_key array. Only getters exist, so values come from
 * deserialization alone, and a key missing from the JSON leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the "client" list of a Firebase configuration file.
 */
public class ClientConfig {
    @SerializedName("client_info")
    private ClientInfo clientInfo;

    /**
     * A JSON array, where each element's current_key becomes one ApiKey.
     */
    @SerializedName("api_key")
    private List<ApiKey> apiKeys;

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public List<ApiKey> getApiKeys() {
        return apiKeys;
    }

    public static class ClientInfo {
        @SerializedName("mobilesdk_app_id")
        private String googleAppId;

        @SerializedName("android_client_info")
        private AndroidClientInfo androidClientInfo;

        public String getGoogleAppId() {
            return googleAppId;
        }

        public AndroidClientInfo getAndroidClientInfo() {
            return androidClientInfo;
        }
    }

    public static class AndroidClientInfo {
        @SerializedName("package_name")
        private String packageName;

        public String getPackageName() {
            return packageName;
        }
    }

    public static class ApiKey {
        @SerializedName("current_key")
        private String apiKey;

        public String getApiKey() {
            return apiKey;
        }
    }
}
