package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * One shared crash reporter: breadcrumb messages and caught exceptions go to Firebase
 * Crashlytics.
 */
public final class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public static CrashReporter instance() {
        return INSTANCE;
    }

    /** Switches crash collection on or off. */
    public void setEnabled(boolean enabled) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
    }

    /** Adds a message to the log sent with the next crash report. */
    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(String.valueOf(message));
    }

    public void logMessage(String message) {
        log(message);
    }

    public void recordMessage(String message) {
        log(message);
    }

    public void logError(String message) {
        log(message);
    }

    /** Reports a caught exception. */
    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }
}
