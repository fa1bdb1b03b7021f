package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on the main (UI) thread, e.g. from network callbacks. */
public final class IntegrationExecutor {
    private static volatile IntegrationExecutor instance;

    private final Executor mainThread;

    private IntegrationExecutor() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainThread = mainHandler::post;
    }

    public static IntegrationExecutor getInstance() {
        if (instance == null) {
            synchronized (IntegrationExecutor.class) {
                if (instance == null) {
                    instance = new IntegrationExecutor();
                }
            }
        }
        return instance;
    }

    /** Posts each task to the main thread's queue. */
    public Executor mainThread() {
        return mainThread;
    }
}
