/*
 * Acquires the lock handed to the superclass by polling tryLock in 50 ms slices and running the
 * cancellation check between attempts, so a waiting caller can stop instead of blocking
 * indefinitely. An interrupt while waiting goes to the supplied handler instead of being thrown.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CallbackRunnable extends CompletableTask {

    private final Runnable checkCancelled;

    private final UnaryFunction<InterruptedException, Unit> interruptedExceptionHandler;

    public CallbackRunnable(Lock lock, Runnable checkCancelled,
                            UnaryFunction<? super InterruptedException, Unit> interruptedExceptionHandler) {
        super(lock);
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
        this.checkCancelled = checkCancelled;
        // The unchecked cast narrows the wildcard so the handler can be stored and invoked with an
        // InterruptedException, which any handler of a supertype accepts.
        this.interruptedExceptionHandler = (UnaryFunction<InterruptedException, Unit>) interruptedExceptionHandler;
    }

    public CallbackRunnable(Runnable checkCancelled,
                            UnaryFunction<? super InterruptedException, Unit> interruptedExceptionHandler) {
        // Gives each instance its own new ReentrantLock.
        this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
    }

    @Override
    public void lock() {
        try {
            // After each failed 50 ms attempt checkCancelled runs; if it throws, the exception
            // leaves lock() with the lock not held.
            while (!this.getLock().tryLock(50L, TimeUnit.MILLISECONDS)) {
                this.checkCancelled.run();
            }
        } catch (InterruptedException ex) {
            // After the handler returns, lock() returns normally without holding the lock.
            this.interruptedExceptionHandler.invoke(ex);
        }
    }
}
