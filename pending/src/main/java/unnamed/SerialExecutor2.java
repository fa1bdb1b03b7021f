/*
 * Runs submitted commands one at a time on a delegate executor. execute queues each command
 * wrapped in a Task and starts it only when none is active; each Task, when done, calls
 * scheduleNext to hand the next queued one to the delegate, with all queue access under mLock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor2 implements Executor {

    public static class Task implements Runnable {

        public final SerialExecutor2 owner;
        public final Runnable delegate;

        public Task(SerialExecutor2 owner, Runnable delegate) {
            this.owner = owner;
            this.delegate = delegate;
        }

        @Override
        public void run(){
            try {
                delegate.run();
            } finally {
                // In finally, so a command that throws still lets the queue advance.
                owner.scheduleNext();
            }
        }
    }

    private final Executor mExecutor;
    private final ArrayDeque<Task> mTasks;
    private final Object mLock;

    private volatile Runnable mActive;

    public SerialExecutor2(Executor executor){
        mExecutor = executor;

        mTasks = new ArrayDeque<>();
        mLock = new Object();
    }

    public boolean hasPendingTasks() {
        synchronized(mLock) {
            return !mTasks.isEmpty();
        }
    }

    public void scheduleNext() {
        synchronized(mLock){
            // An empty queue leaves mActive null, which lets the next execute start work again.
            if ((mActive = mTasks.poll()) != null){
                mExecutor.execute(mActive);
            }
        }
    }

    @Override
    public void execute(final Runnable command) {
        synchronized(mLock){
            mTasks.add(new Task(this, command));

            if(mActive == null){
                scheduleNext();
            }
        }
    }

}
