/*
 * Task that asks the session's service for the maximum user properties of one key and delivers the
 * reply through a BundleWaiter.
 */
package unnamed;

public final class GetMaxUserPropertiesTask extends SessionTask {

    public final Session session;

    public final String propertyKey;

    public final BundleWaiter waiter;

    public GetMaxUserPropertiesTask(Session session, String str, BundleWaiter bundleWaiter) {
        super(session, true);
        this.session = session;
        this.propertyKey = str;
        this.waiter = bundleWaiter;
    }

    @Override
    public final void onError() {
        // On failure the waiter receives a null bundle instead of a reply.
        this.waiter.setBundle(null);
    }

    @Override
    public final void execute() {
        Preconditions3.checkNotNull(Session.serviceOf(this.session)).getMaxUserProperties(this.propertyKey, this.waiter);
    }
}
