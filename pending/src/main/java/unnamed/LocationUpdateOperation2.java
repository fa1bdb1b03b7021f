/*
 * Location-updates request that stores a request, callback and looper, then in doExecute converts
 * the request with a null first argument, wraps the callback in a listener holder bound to the
 * resolved looper and tagged with the LocationCallback class name, and reports the outcome through
 * an OperationResultCallback built on this operation.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdateOperation2 extends LocationApiCall {
	public final Looper looper;
	public final LocationRequest locationRequest;
	public final LocationCallback locationCallback;

	@Override
	public final void doExecute(com.google.android.gms.common.api.a.b anyClient) {
		// The cast throws ClassCastException if the client passed in is not a LocationClientImpl.
		LocationClientImpl client = (LocationClientImpl) anyClient;
		OperationResultCallback resultCallback = new OperationResultCallback(this);
		client.requestLocationUpdates(LocationRequestInternal.fromLocationRequest(null, this.locationRequest), ListenerHolderFactory.create(this.locationCallback, LooperHelper.resolve(this.looper), LocationCallback.class.getSimpleName()), resultCallback);
	}

	public LocationUpdateOperation2(FusedLocationClient locationClient, com.google.android.gms.common.api.c apiClient, LocationRequest locationRequest, LocationCallback locationCallback, Looper looper) {
		super(apiClient);
		this.locationRequest = locationRequest;
		this.locationCallback = locationCallback;
		this.looper = looper;
	}
}
