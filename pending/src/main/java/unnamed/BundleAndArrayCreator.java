/*
 * Rebuilds a BundleAndArray from a Parcel in SafeParcel layout. createFromParcel reads tagged
 * fields up to the end position it obtains first, keeps ids 1 to 4, hands any other id to
 * SafeParcelReader.C, and then builds the object from whatever it read.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleAndArrayCreator implements Parcelable.Creator {
    /**
     * Returns a BundleAndArray[] of size i, so arrays read from a parcel get the concrete element
     * type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BundleAndArray[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        Bundle bundle = null;
        int i = 0;
        ParcelablePayload payload = null;

        Feature[] features = null;
        // Fields may arrive in any order; an id seen twice keeps its later value, and an absent
        // field stays null or 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                bundle = SafeParcelReader.a(parcel, header);
            } else if (fieldId == 2) {
                features = SafeParcelReader.i(parcel, header, Feature.CREATOR);
            } else if (fieldId == 3) {
                i = SafeParcelReader.v(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.C(parcel, header);
            } else {
                payload = SafeParcelReader.e(parcel, header, ParcelablePayload.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new BundleAndArray(bundle, features, i, payload);
    }
}
