/*
 * Runnable that captures a Dispatcher, a key and a callback; running it passes the key and
 * callback to that dispatcher's dispatch.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    private final Dispatcher handler;
    private final String key;
    private final DispatchCallback callback;

    @Override
    public final void run() {
        this.handler.dispatch(this.key, this.callback);
    }

    public DispatchTask(Dispatcher handler, String key, DispatchCallback callback) {
        this.handler = handler;
        this.key = key;
        this.callback = callback;
    }
}
