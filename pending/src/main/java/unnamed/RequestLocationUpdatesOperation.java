/*
 * An operation that asks a connected client to send updates for the stored LocationRequest to the
 * stored PendingIntent. Both values are fixed at construction. doExecute passes the request
 * through LocationRequestFactory.create with a null first argument and reports the outcome through
 * an OperationCallback bound to this operation.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOperation extends BaseOperation {

    public final LocationRequest locationRequest;
    public final PendingIntent pendingIntent;

    public RequestLocationUpdatesOperation(final HolderType listenerKey, final com.google.android.gms.common.api.c client, final LocationRequest locationRequest, final PendingIntent pendingIntent) {
        super(client);
        this.locationRequest = locationRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(final com.google.android.gms.common.api.a.b b) {
        // The cast throws ClassCastException if the executor hands over any other client type.
        final ClientImpl service = (ClientImpl) b;
        final OperationCallback callback = new OperationCallback(this);
        service.requestLocationUpdates(LocationRequestFactory.create(null, locationRequest), pendingIntent, callback);
    }

}
