package unnamed;

import com.google.android.gms.common.api.Api;

/** Represents the registration or unregistration of a listener to an API. */
public abstract class ListenerRegistrationTask<A extends Api.AnyClient, L> {

    /**
     * Stored as a raw type. getListenerKey returns it as Key<L> unchecked, relying on the typed
     * constructor argument.
     */
    private final ListenerHolderKey.Key clientKey;

    public ListenerHolderKey.Key<L> getListenerKey() {
        return clientKey;
    }

    /**
     * @param client The API to perform the listener registration or unregistration against.
     * @param taskCompletionSource The source to complete with the result.
     */
    public abstract void execute(A client, TaskCompletionSource<Boolean> taskCompletionSource);

    /**
     * A null key is accepted.
     */
    public ListenerRegistrationTask(ListenerHolderKey.Key<L> clientKey) {
        this.clientKey = clientKey;
    }
}
