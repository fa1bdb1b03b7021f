/*
 * A proxy that sends transaction code 3 with the parcel from obtainParcel to signal a disconnect.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackProxy extends RemoteCallbackBase {

    public final void sendDisconnect() throws RemoteException {
        this.sendTransaction(3, this.obtainParcel());
    }

}
