/*
 * Binder base class that registers itself under the given interface descriptor and sends incoming
 * transactions to onCustomTransact. Codes above the user range are first offered to the standard
 * Binder handling; other codes must carry this interface's token.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder2 extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public InterfaceBinder2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 equals Binder.LAST_CALL_TRANSACTION, so larger codes are system transactions;
        // if Binder does not handle one, it still reaches onCustomTransact.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the parcel's interface token does
            // not match this binder's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Default reports every code as unhandled; subclasses override this to serve their own calls.
     */
    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
