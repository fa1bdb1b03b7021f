/*
 * Creates one process-wide executor for network and background work on first use and shares it
 * from then on.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors; network/background work goes to getNetworkIO().
 */
public class AppExecutors {
    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully built
     * object.
     */
    private static volatile AppExecutors instance;

    private final Executor networkIO;

    private AppExecutors() {
        // The pool has three threads; any further tasks wait in its queue until a thread is free.
        networkIO = Executors.newFixedThreadPool(3);
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public Executor getNetworkIO() {
        return networkIO;
    }
}
