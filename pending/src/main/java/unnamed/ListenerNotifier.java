/*
 * Runnable that, under the holder's lock, hands the stored ReviewTask to the holder's current
 * listener, and does nothing if that listener is null.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {
    public final TaskListenerHolder owner;
    public final ReviewTask listener;

    public ListenerNotifier(TaskListenerHolder onPreDrawListener, ReviewTask listener) {
        this.owner = onPreDrawListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (TaskListenerHolder.lockOf(owner)) {
            if (TaskListenerHolder.listenerOf(owner) != null) {
                TaskListenerHolder.listenerOf(owner).onComplete(listener);
            }
        }
    }
}
