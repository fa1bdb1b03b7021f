/*
 * Carries a payload and two strings through a Parcel: writeToParcel writes them as numbered fields
 * inside an object header, and CREATOR supplies the matching creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends AbstractParcelable {
   public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
   private final e54 payload;
   private final String tag;
   private final String name;

   public final void writeToParcel(Parcel parcel, int flags) {
      // c holds the header position that finishObjectHeader needs in order to close the object, so
      // every field write has to sit between these two calls.
      int c = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeParcelable(parcel, 1,
              this.payload,
              flags,
              false);
      // Field ids 1, 2 and 3 identify payload, tag and name, so they have to stay in step with
      // whatever reads this parcel.
      ParcelWriter.writeString(parcel, 2, this.tag, false);
      ParcelWriter.writeString(parcel, 3, this.name, false);
      ParcelWriter.finishObjectHeader(parcel, c);
   }

   public ParcelableResult(e54 payload,
                           String tag, String name) {
      this.payload = payload;
      this.tag = tag;
      this.name = name;
   }

   public final e54 getPayload() {
      return this.payload;
   }

   public final String getTag() {
      return this.tag;
   }

   public final String getName() {
      return this.name;
   }
}
