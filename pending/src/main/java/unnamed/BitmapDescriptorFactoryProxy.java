/*
 * Forwards bitmap-to-descriptor requests across a binder. fromBitmap writes the bitmap into a
 * parcel obtained from the base proxy, transacts it with a fixed code, and wraps the binder read
 * from the reply as a ParcelRequest.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapDescriptorFactoryProxy extends BaseBinderProxy implements BitmapDescriptorFactory
{
    public BitmapDescriptorFactoryProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
    
    @Override
    public final ParcelRequest fromBitmap(final Bitmap bitmap) throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelHelper.writeParcelable(data, bitmap);
        final Parcel reply = this.transact(6, data);
        final ParcelRequest result = ParcelRequest.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, because a recycled parcel
        // returns to the pool and must not be read again.
        reply.recycle();
        return result;
    }
}
