package unnamed;

import android.util.Log;

/** Logger used by the load/unload, payment and completed-order screens; writes through {@link Logger5}. */
public final class AppLogger {

    private static final String DEFAULT_TAG = "TrackNext";

    private AppLogger() {
    }

    public static void debug(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void logDebug(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void log(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }

    public static void info(String tag, String message) { Logger5.write(Log.INFO, tag, message); }

    public static void logWarning(String tag, String message) { Logger5.write(Log.WARN, tag, message); }

    public static void error(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }

    /** These take an exception, or an error object such as an API error, and log it. */
    public static void exception(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    public static void logException(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    public static void logError(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
}
