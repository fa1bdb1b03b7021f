/*
 * Rebuilds a MapRegion from a parcel by walking field headers until the position held in end,
 * storing fields 2 to 5 as four LatLng points and field 6 as LatLngBounds, then constructing the
 * region from whatever was found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class RegionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MapRegion[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        LatLng latLng = null;
        LatLng latLng2 = null;
        LatLng latLng3 = null;
        LatLng latLng4 = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            int fieldId = SafeParcelReader.l(header);
            // Fields may arrive in any order; an absent one stays null and a repeated id keeps the
            // last read, so a parcel with only field 6 gives four null points plus the bounds.
            if (fieldId == 2) {
                latLng = SafeParcelReader.e(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 3) {
                latLng2 = SafeParcelReader.e(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 4) {
                latLng3 = SafeParcelReader.e(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 5) {
                latLng4 = SafeParcelReader.e(parcel, header, LatLng.CREATOR);
            } else if (fieldId != 6) {
                SafeParcelReader.C(parcel, header);
            } else {
                latLngBounds = SafeParcelReader.e(parcel, header, LatLngBounds.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new MapRegion(latLng, latLng2, latLng3, latLng4, latLngBounds);
    }
}
