/*
 * Binder stub for IOnInfoWindowClickListener: transaction code 1 reads a marker from the incoming
 * binder, calls onInfoWindowClick and writes an empty success reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnInfoWindowClickListenerStub extends BinderStub4 implements InfoWindowClickCallback {
	public OnInfoWindowClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		if (code == 1) {
			MarkerDelegate marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
			ParcelUtil2.enforceNoDataAvail(data);
			onInfoWindowClick(marker);
			reply.writeNoException();
			return true;
		}
		// Any other code returns false and is left unhandled here.
		return false;
	}
}
