/*
 * Binder callback interface that delivers a RemoteResult together with its MessageSource.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultCallback extends IInterface {
  void onResult(RemoteResult remoteResult, MessageSource messageSource) throws RemoteException;
}
