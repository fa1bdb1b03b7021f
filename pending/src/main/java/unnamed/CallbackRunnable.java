/*
 * Wraps a listener and an event so that running it passes the event's payload to the listener's
 * dispatch method.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
   public final ConnectionEvent event;
   public final ConnectionListener listener;

   public CallbackRunnable(ConnectionListener listener, ConnectionEvent event) {
      this.listener = listener;
      this.event = event;
   }

   @Override
   public final void run() {
      this.listener.dispatch(this.event.payload);
   }
}
