/*
 * Builds a ParcelableData.ParcelableGroupData from a Parcel by reading tagged fields in a loop
 * until the parcel position reaches end, dispatching on each field id. Ids 2 through 6 fill string
 * fields, and ids 7 and 8 fill GeoPoint fields read with GeoPoint.CREATOR. Any other id goes to
 * the default branch, and fields never seen stay null in the built object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GroupParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.D(parcel);
    ParcelableData.GeoPoint toPoint = null;
    ParcelableData.GeoPoint fromPoint = null;
    String extra = null;
    String length = null;
    String fromName = null;
    String toName = null;
    String imei = null;
    // The switch matches by id, so fields may come in any order; a repeated id overwrites the
    // value read earlier.
    while (parcel.dataPosition() < end) {
      int parcelableType = SafeParcelReader.t(parcel);
      switch (SafeParcelReader.getFieldId(parcelableType)) {
        case 2:
          imei = SafeParcelReader.f(parcel, parcelableType);
          continue;
        case 3:
          toName = SafeParcelReader.f(parcel, parcelableType);
          continue;
        case 4:
          fromName = SafeParcelReader.f(parcel, parcelableType);
          continue;
        case 5:
          length = SafeParcelReader.f(parcel, parcelableType);
          continue;
        case 6:
          extra = SafeParcelReader.f(parcel, parcelableType);
          continue;
        case 7:
          fromPoint = SafeParcelReader.e(parcel, parcelableType, ParcelableData.GeoPoint.CREATOR);
          continue;
        case 8:
          toPoint = SafeParcelReader.e(parcel, parcelableType, ParcelableData.GeoPoint.CREATOR);
          continue;
        default:
          SafeParcelReader.C(parcel, parcelableType);
          continue;
      }
    }
    SafeParcelReader.k(parcel, end);
    // Arguments follow id order, 2 through 8, so fromPoint (id 7) comes before toPoint (id 8).
    return new ParcelableData.ParcelableGroupData(imei, toName, fromName, length, extra, fromPoint, toPoint);
  }

  @Override
  public final Object[] newArray(int minLength) {
    // The array holds only nulls, sized to the requested length.
    return new ParcelableData.ParcelableGroupData[minLength];
  }
}
