package unnamed;

import android.util.Log;

/** Logger used by the presenters; writes through the same sink as {@link Logger5}. */
public final class Logger {

    /** Callers print stack traces only while this is set (debug builds). */
    public static final boolean DEBUG = Logger5.LOGGING_ON;
    public static final boolean isDebug = Logger5.LOGGING_ON;
    public static final boolean isLoggerEnabled = Logger5.LOGGING_ON;

    private static final String DEFAULT_TAG = "TrackNext";

    private Logger() {
    }

    public static void debug(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void logDebug(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void log(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void logRequest(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }

    public static void info(String tag, String message) { Logger5.write(Log.INFO, tag, message); }
    public static void logInfo(String tag, String message) { Logger5.write(Log.INFO, tag, message); }

    public static void warn(String tag, String message) { Logger5.write(Log.WARN, tag, message); }

    public static void error(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }
    public static void e(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }
    public static void logError(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }

    /** These take an exception, or an error object such as an API error, and log it. */
    public static void logException(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    public static void logError(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    public static void logApiError(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
}
