/*
 * A binder interface of six remote calls, each of which can throw RemoteException. Three of them
 * take a ParcelRequest, and two of those also take an int.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
  int getVersion() throws RemoteException;

  void notifyEvent(ParcelRequest parcelRequest, int i) throws RemoteException;

  void notifyError(ParcelRequest parcelRequest, int i) throws RemoteException;

  MapViewDelegate newFuture(ParcelRequest parcelRequest) throws RemoteException;

  AdInfo getAdInfo() throws RemoteException;

  Screen getSignalSource() throws RemoteException;
}
