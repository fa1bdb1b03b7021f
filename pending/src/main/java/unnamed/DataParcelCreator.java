/*
 * Rebuilds a DataParcel from a safe-parcel encoded Parcel. It reads the object header to find
 * where the object ends, then reads tagged fields up to that point: field 1 is a string, field 2 a
 * binder, and fields 3 and 4 booleans. Any other field id is skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean fourthFlag = false;
      IBinder binder = null;
      boolean thirdFlag = false;
      String text = null;

      // Fields may arrive in any order or be absent, and absent ones keep their defaults of null
      // and false.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if(fieldId != 1) {
            if(fieldId != 2) {
               if(fieldId != 3) {
                  if(fieldId != 4) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                  }
               } else {
                  thirdFlag = SafeParcelReader.readBoolean(parcel, header);
               }
            } else {
               binder = SafeParcelReader.readIBinder(parcel, header);
            }
         } else {
            text = SafeParcelReader.createString(parcel, header);
         }
      }

      // Throws if the read position is not exactly at the object's end, so a field that overran
      // its length fails here and no object is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new DataParcel(text, binder, thirdFlag, fourthFlag);
   }

   @Override
   public final Object[] newArray(int size) {
      // Typed as DataParcel so the array can hold the objects this creator returns.
      return new DataParcel[size];
   }
}
