/*
 * Binder proxy for a projection delegate interface. getProjectionData sends a request and reads
 * the parcelable reply into ProjectionData.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ProjectionDelegateProxy extends BaseBinderProxy implements ProjectionDelegate {
  public ProjectionDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }

  @Override
  public final ProjectionData getProjectionData() throws RemoteException {
    // Remote call with transaction code 3; the reply carries a parcelable result
    Parcel reply = transactAndReadReply(3, obtainRequest());
    ProjectionData data = (ProjectionData) ParcelCodec.readParcelable(reply, ProjectionData.CREATOR);
    // ProjectionData is read out before the reply parcel is recycled.
    reply.recycle();
    return data;
  }
}
