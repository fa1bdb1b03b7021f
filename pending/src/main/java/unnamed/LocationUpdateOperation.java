/*
 * Location-update call: it stores a LocationRequest and a listener, then on execution registers
 * both with the connected client and routes the outcome to a callback bound to this operation.
 */
package unnamed;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdateOperation extends LocationApiCall {

  public final LocationRequest request;
  public final LocationListener listener;

  public LocationUpdateOperation(LocationProviderApi taskCompletionSource, com.google.android.gms.common.api.c googleApiClient,
      LocationRequest request, LocationListener listener) {
    super(googleApiClient);
    this.request = request;
    this.listener = listener;
  }

  @Override
  public final void doExecute(com.google.android.gms.common.api.a.b anyClient) {
    LocationClient client = (LocationClient) anyClient;
    OperationResultCallback callback = new OperationResultCallback(this);
    // The request is wrapped with a null first argument, and the listener goes into a holder tied
    // to the looper from LooperProvider.
    client.requestLocationUpdates(LocationRequestWrapper.fromRequest(null, request),
        ListenerHolderFactory.create(this.listener, LooperProvider.getLooper(), LocationListener.class.getSimpleName()), callback);
  }
}
