/*
 * Client-side binder proxy for the ICertData interface. Each method sends a transaction with its
 * own fixed code and reads a single value from the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteProxy implements RemoteVersionService {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final ParcelRequest getService() throws RemoteException {
        Parcel parcel = transactAndRead(1, obtainParcel());
        // Code 1 replies with a binder, which asInterface wraps into a ParcelRequest.
        ParcelRequest request = ParcelRequest.Stub.asInterface(parcel.readStrongBinder());
        // The reply is recycled only after its value has been read out.
        parcel.recycle();
        return request;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = transactAndRead(2, obtainParcel());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
