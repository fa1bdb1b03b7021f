package unnamed;

/**
 * Simple runnable for letting the listener know about a service disconnect.
 */
public final class DisconnectRunnable implements Runnable {

    public final ConnectionListener listener;

    public DisconnectRunnable(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Sends status 2 with the message every time the runnable runs.
        this.listener.notifyStatus(2, "Service disconnected");
    }
}
