/*
 * Hands out executors from one static entry point: the I/O, computation and scheduled getters
 * return whatever each class's getInstance supplies, while the two create methods wrap their
 * argument in a new object on every call.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory {

    private ExecutorFactory() {
        // no op
    }

    public static Executor getIoExecutor() {
        return IoExecutor.getInstance();
    }

    public static Executor getComputationExecutor() {
        return ComputationExecutor.getInstance();
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return DefaultScheduledExecutor.getInstance();
    }

    public static ScheduledExecutorService createHandlerExecutor(Handler handler) {
        return new HandlerScheduledExecutor(handler);
    }

    public static Executor createSequentialExecutor(Executor executor) {
        return new SequentialExecutor(executor);
    }

}
