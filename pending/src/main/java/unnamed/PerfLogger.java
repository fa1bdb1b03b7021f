package unnamed;

/**
 * Singleton logger for Firebase Performance messages; the logging calls have no effect.
 */

public class PerfLogger {

    private static final String LOG_TAG = "FirebasePerformance";
    private static PerfLogger instance;

    /**
     * synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized PerfLogger getInstance() {
        if (instance == null)
            instance = new PerfLogger();

        return instance;
    }

    private PerfLogger() {
    }

    public void debug(String message) {
    }

    public void info(String message) {
    }

    public void warn(String message) {
    }

    public void error(String message) {
    }
}
