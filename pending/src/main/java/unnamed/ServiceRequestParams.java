/*
 * Carries a name, three flags and a Context through a parcel. writeToParcel writes them as
 * numbered fields 1 to 5 and turns the Context into an IBinder with BinderWrapper.wrap. The
 * constructor takes the same five values in field-id order and turns the binder back into a
 * Context with BinderWrapper.unwrap.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequestParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ServiceRequestParams> CREATOR = new HelperActivityCreator();
   private final String name;
   private final Context context;
   private final boolean enabled;
   private final boolean verified;
   private final boolean debug;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeString(parcel, 1, this.name, false);
      ParcelWriter.writeBoolean(parcel, 2, this.enabled);
      ParcelWriter.writeBoolean(parcel, 3, this.verified);
      // Field 4 travels as a binder, not as a Context, so whatever reads it must unwrap it the way
      // the constructor does.
      ParcelWriter.writeIBinder(parcel, 4, (IBinder) BinderWrapper.wrap(this.context), false);
      ParcelWriter.writeBoolean(parcel, 5, this.debug);
      // Takes the position that beginObjectHeader returned, so these two calls must bracket every
      // field write.
      ParcelWriter.finishObjectHeader(parcel, start);
   }

   public ServiceRequestParams(String name, boolean enabled, boolean verified, IBinder contextBinder, boolean debug) {
      this.name = name;
      this.enabled = enabled;
      this.verified = verified;
      this.context = (Context) BinderWrapper.unwrap(BinderWrapperInterface.Stub.asInterface(contextBinder));
      this.debug = debug;
   }
}
