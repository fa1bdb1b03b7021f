/*
 * Binder interface with one call that passes a string, a Bundle and a callback across processes.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AnalyticsService extends IInterface {
    void sendEvent(String str, Bundle bundle, EventCallback eventCallback) throws RemoteException;
}
