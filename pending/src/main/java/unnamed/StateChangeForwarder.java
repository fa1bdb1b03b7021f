/*
 * Forwards each state change to the host's handler as message code 1 carrying the boolean, so the
 * handler processes it on its own thread.
 */
package unnamed;

public final class StateChangeForwarder implements StateMonitor.Listener {
    public final HandlerHost owner;

    public StateChangeForwarder(HandlerHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean state) {
        HandlerHost host = owner;
        HandlerHost.getHandler(host).sendMessage(HandlerHost.getHandler(host).obtainMessage(1, Boolean.valueOf(state)));
    }
}
