/*
 * Holds a location listener and, when executed against a client cast to LocationClient, asks it to
 * remove updates for a key built from that listener and the name LocationListener, reporting
 * through a handler wrapping this operation.
 */
package unnamed;

import com.google.android.gms.location.LocationListener;

public final class RemoveLocationUpdatesOp extends LocationApiCall {
    public final LocationListener listener;

    public RemoveLocationUpdatesOp(LocationApiImpl api, com.google.android.gms.common.api.c client, LocationListener locationListener) {
        super(client);
        this.listener = locationListener;
    }

    @Override // unnamed.LocationApiCall
    public final void doExecute(com.google.android.gms.common.api.a.b anyClient) {
        ((LocationClient) anyClient).removeLocationUpdates(ListenerKeys.createKey(this.listener, LocationListener.class.getSimpleName()), new LocationCallResultHandler(this));
    }
}
