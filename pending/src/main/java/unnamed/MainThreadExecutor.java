/*
 * Singleton Executor that posts each command to a Handler on the main Looper, so commands run
 * later on the main thread in posting order, even when submitted from it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    private final Handler mainHandler = new MainThreadHandler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
        mainHandler.post(command);
    }

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }
}
