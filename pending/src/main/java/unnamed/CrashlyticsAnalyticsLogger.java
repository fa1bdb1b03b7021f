/*
 * Implements the event logger by dropping every event name and parameter set and writing only a
 * debug message.
 */
package unnamed;

import android.os.Bundle;

public class CrashlyticsAnalyticsLogger implements AnalyticsEventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
        Logger.getLogger().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
