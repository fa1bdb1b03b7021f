/*
 * Adapts a ListenerRegistration to ListenerTaskCall. Matching, required features and execution all
 * defer to the owner's registerMethod, and a run records the owner in the client proxy's listener
 * registry under the method's key.
 */
package unnamed;

public final class DelegatingLayerHandler extends ListenerTaskCall {
    public final ListenerRegistration owner;

    @Override
    public final boolean matches(ApiClientProxy clientProxy) {
        return this.owner.registerMethod.autoResolvesFeatures();
    }

    @Override
    public final ApiFeature[] getItems(ApiClientProxy clientProxy) {
        return this.owner.registerMethod.getRequiredFeatures();
    }

    @Override
    public final void doExecute(ApiClientProxy clientProxy) {
        this.owner.registerMethod.register(clientProxy.getClient(), this.taskSource);
        ListenerWrapper.Key key = this.owner.registerMethod.getListenerKey();
        // A null key leaves the listener registry unchanged, so only registrations with a key are
        // stored.
        if (key != null) {
            clientProxy.getListenerRegistry().put(key, this.owner);
        }
    }

    @Override
    public final void release(TaskTracker tracker, boolean z) {
    }

    public DelegatingLayerHandler(ListenerRegistration owner, ResultSource resultSource) {
        super(3, resultSource);
        this.owner = owner;
    }
}
