/*
 * Binder stub for the map-loaded callback: it passes the interface descriptor to its parent and
 * turns incoming transaction code 1 into an onMapLoaded call.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnMapLoadedCallbackStub extends BinderStub4 implements MapLoadedCallback {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel p1, Parcel p2, int p3) {
        // Code 1 runs the callback and writes a no-exception marker to the reply parcel p2 before
        // returning true; every other code returns false, leaving the transaction unhandled here.
        if (code == 1) {
            onMapLoaded();
            p2.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
