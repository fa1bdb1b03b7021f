/*
 * Client-side binder proxy that marshals calls to a remote certificates interface. Each method
 * gets a request parcel from the base class and writes its arguments into it. It then sends a
 * transaction with a fixed code from 5 to 8, reads a single value from the reply and recycles the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiClient extends BaseBinderProxy implements CertificatesApi {
  public GoogleCertificatesApiClient(IBinder iBinder) {
    // The descriptor string goes to the base proxy with the binder, so it must match the interface
    // name the remote side expects.
    super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
  }

  @Override
  public final boolean verify(CertificateRequest certificateRequest, ParcelRequest parcelRequest) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelUtils.writeParcelable(data, certificateRequest);
    ParcelUtils.writeInterface(data, parcelRequest);
    // Transaction code 5 selects the verify call; codes 6, 7 and 8 in the other methods must line
    // up with the remote side's numbering.
    Parcel reply = transactForReply(5, data);
    boolean result = ParcelUtils.readBoolean(reply);
    // The result is read before recycling, because a recycled parcel goes back to the pool and
    // must not be read again.
    reply.recycle();
    return result;
  }

  @Override
  public final QueryResult query(ServiceRequestParams serviceRequestParams) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelUtils.writeParcelable(data, serviceRequestParams);
    Parcel reply = transactForReply(6, data);
    QueryResult result = (QueryResult) ParcelUtils.readParcelable(reply, QueryResult.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isEnabled() throws RemoteException {
    // There are no arguments, so the request holds only what obtainRequestParcel writes.
    Parcel reply = transactForReply(7, obtainRequestParcel());
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final QueryResult querySecondary(ServiceRequestParams serviceRequestParams) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelUtils.writeParcelable(data, serviceRequestParams);
    // Marshals exactly like query but sends code 8, so the remote side picks the handler by code
    // alone.
    Parcel reply = transactForReply(8, data);
    QueryResult result = (QueryResult) ParcelUtils.readParcelable(reply, QueryResult.CREATOR);
    reply.recycle();
    return result;
  }
}
