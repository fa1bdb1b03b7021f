/*
 * Binder stub registered under the IOnMarkerClickListener descriptor that unpacks a marker from
 * each incoming call and hands it to the abstract onMarkerClick.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnMarkerClickListenerStub extends BinderStub4 implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled; any other code returns false.
        if (code != 1) {
            return false;
        }
        MarkerDelegate marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
        ParcelUtil2.enforceNoDataAvail(data);
        boolean onMarkerClick = onMarkerClick(marker);
        // The no-exception header must be written before the boolean result.
        reply.writeNoException();
        ParcelUtil2.writeBoolean(reply, onMarkerClick);
        return true;
    }
}
