/*
 * Static aliases that pass each log call on to Logger5 at a fixed Android priority. Callers can
 * use whichever name they know. Two-argument names go to Logger5.write at VERBOSE, DEBUG, INFO,
 * WARN or ERROR. One-argument names go to Logger5.writeError under this class's DEFAULT_TAG.
 * Nothing is logged while Logger5.LOGGING_ON is false.
 */
package unnamed;

import android.util.Log;

/** Logger used by the forms, trips and login screens; writes through the same sink as {@link Logger5}. */
public final class Logger3 {

    private static final String DEFAULT_TAG = "TrackNext";

    /**
     * The constructor is private because the class holds only static methods.
     */
    private Logger3() {
    }

    /**
     * A null tag becomes Logger5's own default tag, and a null message is written as the text
     * "null", because Logger5 passes it through String.valueOf.
     */
    public static void verbose(String tag, String message) { Logger5.write(Log.VERBOSE, tag, message); }
    public static void trace(String tag, String message) { Logger5.write(Log.VERBOSE, tag, message); }
    public static void logTrace(String tag, String message) { Logger5.write(Log.VERBOSE, tag, message); }

    public static void debug(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void d(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void logDebug(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void log(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }
    public static void logMessage(String tag, String message) { Logger5.write(Log.DEBUG, tag, message); }

    public static void info(String tag, String message) { Logger5.write(Log.INFO, tag, message); }
    public static void i(String tag, String message) { Logger5.write(Log.INFO, tag, message); }
    public static void logInfo(String tag, String message) { Logger5.write(Log.INFO, tag, message); }
    public static void logEvent(String tag, String message) { Logger5.write(Log.INFO, tag, message); }

    public static void warn(String tag, String message) { Logger5.write(Log.WARN, tag, message); }
    public static void w(String tag, String message) { Logger5.write(Log.WARN, tag, message); }
    public static void logWarning(String tag, String message) { Logger5.write(Log.WARN, tag, message); }

    public static void error(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }
    public static void e(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }
    public static void logError(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }
    public static void logErrorMessage(String tag, String message) { Logger5.write(Log.ERROR, tag, message); }

    /** These take an exception, or an error object such as an API error, and log it. */
    public static void logException(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    /**
     * A Throwable argument is logged with its message and stack trace; any other object is logged
     * as its String.valueOf text, with no trace.
     */
    public static void exception(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    /**
     * Overloads are picked by argument count. e("text") with one argument lands here and logs
     * "text" at ERROR under DEFAULT_TAG, while e(tag, "text") goes to write with the given tag.
     */
    public static void e(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    public static void error(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    public static void logError(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
    public static void logApiError(Object error) { Logger5.writeError(DEFAULT_TAG, error); }
}
