/*
 * Rebuilds a StatusResponse from a parcel written in the numbered-field format. It reads field
 * headers until the end position given by the object header and fills a Status, a SessionInfo and
 * two strings by field id. All four are then passed to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      Status status = null;
      SessionInfo sessionInfo = null;
      String thirdField = null;
      String fourthField = null;
      // Fields may arrive in any order. An id that repeats overwrites the earlier value, and a
      // field that never appears stays null.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            break;
         case 2:
            sessionInfo = SafeParcelReader.createParcelable(parcel, header, SessionInfo.CREATOR);
            break;
         case 3:
            thirdField = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            fourthField = SafeParcelReader.createString(parcel, header);
            break;
         default:
            // Unknown ids are skipped, so a parcel carrying extra fields still parses.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }
      // Throws if reading did not stop exactly at end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StatusResponse(status, sessionInfo, thirdField, fourthField);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StatusResponse[size];
   }
}
