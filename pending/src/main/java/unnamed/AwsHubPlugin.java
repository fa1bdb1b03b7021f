/*
 * Identifies a plugin to its HubPlugin base by a fixed key and a fixed version string; both
 * getters return constants, so every call gives the same values.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AwsHubPlugin extends HubPlugin<Void> {


    private final Set<Object> subscriptions = new HashSet<>();
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    @Override
    public String getPluginKey() {
        return "awsHubPlugin";
    }

    @Override
    public String getVersion() {
        return "1.6.4";
    }


}
