/*
 * Rebuilds a ParcelableData from a tagged Parcel. It reads field headers until it reaches the end
 * of the object, keeps id 1 as an int and ids 2, 3 and 4 as strings, and skips any other id. A
 * field that is absent from the parcel stays 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int intValue = 0;
    String firstString = null;
    String secondString = null;
    String thirdString = null;
    // Each pass reads one header plus its payload, which moves dataPosition forward until it
    // reaches end.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        intValue = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        firstString = SafeParcelReader.createString(parcel, header);
      } else if (fieldId == 3) {
        secondString = SafeParcelReader.createString(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        thirdString = SafeParcelReader.createString(parcel, header);
      }
    }
    // Throws if reading went past the end that the object header declared.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableData(intValue, firstString, secondString, thirdString);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableData[size];
  }
}
