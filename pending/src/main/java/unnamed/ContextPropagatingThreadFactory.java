/*
 * Wraps another ThreadFactory: the delegate still creates each thread, but the Runnable it
 * receives calls SerialExecutor.runWithQueue around the caller's task instead of running the task
 * directly.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ContextPropagatingThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;

    public ContextPropagatingThreadFactory(ThreadFactory threadFactory) {
        delegate = threadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return delegate.newThread(() -> SerialExecutor.runWithQueue(runnable));
    }
}
