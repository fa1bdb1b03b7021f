/*
 * Binder stub that turns transaction code 1 into an onInfoWindowLongClick call with the
 * unmarshalled marker; any other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnInfoWindowLongClickListenerStub extends BinderStub3 implements InfoWindowLongClickCallback {
    public OnInfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        MarkerHandle marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
        ParcelUtil2.enforceNoDataAvail(data);
        onInfoWindowLongClick(marker);
        // The reply is marked as having no exception only after the callback has returned.
        reply.writeNoException();
        return true;
    }
}
