package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that exposes a version number and a ParcelRequest. Either call may throw
 * RemoteException.
 */
public interface RemoteVersionService extends IInterface {
    int getVersion() throws RemoteException;
    ParcelRequest getService() throws RemoteException;
}
