package unnamed;

import android.util.Log;

/**
 * The app's log. Messages go to the Android log while logging is on (debug builds); the other
 * loggers (Logger, Logger3, AppLogger) write through the same sink.
 */
public class Logger5 {

    /** Logging is on in debug builds; release builds keep it off. */
    static final boolean LOGGING_ON = true;

    /** Callers print stack traces only while this is set. */
    public static final boolean isDebug = LOGGING_ON;
    public static final boolean debugEnabled = LOGGING_ON;
    public static final boolean isEnabled = LOGGING_ON;
    /**
     * Same switch as isDebug: while it is set, key-ups take their normal path rather than
     * {@link #handleKeyCode(int)}.
     */
    public static final boolean isDisabled = LOGGING_ON;

    private static final String DEFAULT_TAG = "TrackNext";

    /** Writes one message at the given priority when logging is on. */
    static void write(int priority, String tag, Object message) {
        if (!LOGGING_ON) {
            return;
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }

    /** Writes a throwable with its stack trace, or any other error object as text. */
    static void writeError(String tag, Object error) {
        if (!LOGGING_ON) {
            return;
        }
        String logTag = tag == null ? DEFAULT_TAG : tag;
        if (error instanceof Throwable) {
            Throwable throwable = (Throwable) error;
            Log.e(logTag, String.valueOf(throwable.getMessage()), throwable);
        } else {
            Log.e(logTag, String.valueOf(error));
        }
    }

    /** Writes a message with a throwable's stack trace. */
    static void writeError(String tag, String message, Throwable throwable) {
        if (!LOGGING_ON) {
            return;
        }
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(message), throwable);
    }

    /**
     * Key-ups reach here in release builds. The key code is logged; the key is not consumed.
     */
    public boolean handleKeyCode(int keyCode) {
        write(Log.DEBUG, DEFAULT_TAG, "key up: " + keyCode);
        return false;
    }

    public static void verbose(String tag, String message) { write(Log.VERBOSE, tag, message); }
    public static void logVerbose(String tag, String message) { write(Log.VERBOSE, tag, message); }
    public static void trace(String tag, String message) { write(Log.VERBOSE, tag, message); }
    public static void logt(String tag, String message) { write(Log.VERBOSE, tag, message); }

    public static void debug(String tag, String message) { write(Log.DEBUG, tag, message); }
    public static void d(String tag, String message) { write(Log.DEBUG, tag, message); }
    public static void logDebug(String tag, String message) { write(Log.DEBUG, tag, message); }
    public static void log(String tag, String message) { write(Log.DEBUG, tag, message); }
    public static void logDetail(String tag, String message) { write(Log.DEBUG, tag, message); }
    public static void logMessage(String tag, String message) { write(Log.DEBUG, tag, message); }

    public static void info(String tag, String message) { write(Log.INFO, tag, message); }
    public static void i(String tag, String message) { write(Log.INFO, tag, message); }
    public static void logInfo(String tag, String message) { write(Log.INFO, tag, message); }
    public static void logEvent(String tag, String message) { write(Log.INFO, tag, message); }
    public static void event(String tag, String message) { write(Log.INFO, tag, message); }

    public static void warn(String tag, String message) { write(Log.WARN, tag, message); }
    public static void warning(String tag, String message) { write(Log.WARN, tag, message); }
    public static void logWarning(String tag, String message) { write(Log.WARN, tag, message); }

    public static void error(String tag, String message) { write(Log.ERROR, tag, message); }
    public static void e(String tag, String message) { write(Log.ERROR, tag, message); }
    public static void logError(String tag, String message) { write(Log.ERROR, tag, message); }

    public static void errorWithException(String tag, String message, Throwable throwable) {
        writeError(tag, message, throwable);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        writeError(tag, message, throwable);
    }

    /** These take an exception, or an error object such as an API error, and log it. */
    public static void logException(Object error) { writeError(DEFAULT_TAG, error); }
    public static void exception(Object error) { writeError(DEFAULT_TAG, error); }
    public static void logThrowable(Object error) { writeError(DEFAULT_TAG, error); }
    public static void logex(Object error) { writeError(DEFAULT_TAG, error); }
    public static void log(Object error) { writeError(DEFAULT_TAG, error); }
    public static void error(Object error) { writeError(DEFAULT_TAG, error); }
    public static void logError(Object error) { writeError(DEFAULT_TAG, error); }
    public static void logApiError(Object error) { writeError(DEFAULT_TAG, error); }
}
