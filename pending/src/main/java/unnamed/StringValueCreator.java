/*
 * Rebuilds a PlayGamesIdentifier from a parcel, reading field 1 as its string and passing every
 * other field id to C.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringValueCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            // Without field 1 the identifier gets a null string; if field 1 repeats, the last
            // value read wins.
            if (SafeParcelReader.l(header) != 1) {
                SafeParcelReader.C(parcel, header);
            } else {
                string = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new PlayGamesIdentifier(string);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Arrays are sized by the caller and start with null slots.
        return new PlayGamesIdentifier[i];
    }
}
