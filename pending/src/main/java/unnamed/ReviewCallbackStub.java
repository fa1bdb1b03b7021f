/*
 * Binder stub for the in-app review service callback interface named in the constructor. It
 * unpacks incoming transactions and calls onResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ReviewCallbackStub extends ProtocolBinder implements EventCallback {

  public ReviewCallbackStub() {
    super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel parcel1, Parcel parcel2, int flags) {
    switch (code) {
      // Reads a Bundle, checks that no data remains, then calls onResult. Any other code returns
      // false and is not handled here.
      case 2:
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel1, Bundle.CREATOR);
        ParcelHelper.checkDataEnd(parcel1);
        onResult(bundle);
        return true;
      default:
        return false;
    }
  }
}
