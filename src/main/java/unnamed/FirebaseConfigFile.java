package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Firebase configuration file (google-services.json layout), as FirebaseConfigLoader reads it.
 */
public class FirebaseConfigFile {
    @SerializedName("project_info")
    private ProjectInfo projectInfo;

    @SerializedName("client")
    private List<ClientConfig> clients;

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public List<ClientConfig> getClients() {
        return clients;
    }
}
