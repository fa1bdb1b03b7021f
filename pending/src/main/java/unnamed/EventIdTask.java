/*
 * Task bound to a session and a bundle callback: generateEventId2 asks the session's
 * non-null-checked event-id provider to generate an id into the callback, while completeWithNull
 * hands the callback a null bundle.
 */
package unnamed;

public final class EventIdTask extends Task {
    public final BundleWaiter callback;
    public final Session service;

    public EventIdTask(Session service, BundleWaiter callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void generateEventId2() {
        Preconditions3.checkNotNull(Session.getEventIdProvider(service)).generateEventId(callback);
    }

    @Override
    public final void completeWithNull() {
        callback.setBundle(null);
    }
}
