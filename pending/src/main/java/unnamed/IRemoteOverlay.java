/*
 * A Binder interface for a remote overlay object. It sets width and color, reads an int id,
 * compares itself with another remote, and gets or sets a ParcelRequest wrapper. Every call can
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteOverlay extends IInterface {
    void setObjectWrapper(ParcelRequest wrapper) throws RemoteException;

    int getId() throws RemoteException;

    boolean isSameRemote(IRemoteOverlay other) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    void setColor(int color) throws RemoteException;

    ParcelRequest getObjectWrapper() throws RemoteException;
}
