/*
 * Packs a listener and a key into a Runnable so that, whenever run is called, both are handed to
 * ListenerDispatcher.Task.deliver; create only wraps the constructor.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable {
    private final Callback5.Listener listener;
    private final String key;

    public CallbackRunnable2(Callback5.Listener listener, String key) {
        this.listener = listener;
        this.key = key;
    }

    public static Runnable create(Callback5.Listener listener, String key) {
        return new CallbackRunnable2(listener, key);
    }

    @Override
    public void run() {
        ListenerDispatcher.Task.deliver(listener, key);
    }
}
