/*
 * Receives timestamped analytics events that carry an origin, a name, parameters and extra data,
 * and can be asked to flush.
 */
package unnamed;

import java.util.Map;

public interface AnalyticsListener {
    void flush();

    void onEvent(long timestamp, String origin, String name, String param, Map<String, String> valueParams, String additionalData);
}
