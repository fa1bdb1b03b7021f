/*
 * Receives parcel transactions for the callback interface whose descriptor goes to the superclass.
 * Each transaction code is routed to a result or completion method.
 */
package unnamed;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub extends AbstractParcelStub
  implements TaskResultCallback
{

  public FusedLocationProviderCallbackStub()
  {
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel1, int j)
  {
    // Code 1 reads a StatusResult from the parcel and calls onResult. Code 2 calls onComplete. Any
    // other code returns false, meaning it was not handled.
    switch(i)
    {
    default:
      return false;

    case 1: // '\001'
      onResult((StatusResult)ParcelUtil.readParcelable(parcel, StatusResult.CREATOR));
      return true;

    case 2: // '\002'
      onComplete();
      return true;
    }
  }
}
