/*
 * Binder interface for driving a remote map view: creating its view, initializing it with
 * GoogleMapOptions, requesting the map through a callback, and forwarding Android lifecycle events
 * from create to destroy plus state saving. Any call can fail with RemoteException when the remote
 * side cannot be reached.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapViewDelegate extends IInterface {
    ParcelRequest onCreateView(ParcelRequest request, ParcelRequest request2,
            Bundle bundle) throws RemoteException;

    void getMapAsync(MapReadyCallback callback) throws RemoteException;

    void initialize(ParcelRequest request, GoogleMapOptions googleMapOptions,
            Bundle bundle) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
