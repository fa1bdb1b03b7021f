/*
 * Rebuilds ConnectionOptions from a SafeParcel-encoded parcel. It reads an end position first,
 * then reads field after field until the parcel position reaches it, storing each value by its
 * field id. The object is built from five values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.D(parcel);
        // Defaults for any field id that does not appear: zero for the ints and false for the
        // booleans.
        int i2 = 0;
        boolean z4 = false;
        boolean z3 = false;
        int i = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int t = SafeParcelReader.t(parcel);
            // Ids 1, 4 and 5 are read with v into ints, and ids 2 and 3 with m into booleans. Any
            // other id goes to SafeParcelReader.C.
            switch (SafeParcelReader.l(t)) {
                case 1:
                    i2 = SafeParcelReader.v(parcel, t);
                    continue;
                case 2:
                    z4 = SafeParcelReader.m(parcel, t);
                    continue;
                case 3:
                    z3 = SafeParcelReader.m(parcel, t);
                    continue;
                case 4:
                    i = SafeParcelReader.v(parcel, t);
                    continue;
                case 5:
                    i3 = SafeParcelReader.v(parcel, t);
                    continue;
                default:
                    SafeParcelReader.C(parcel, t);
                    continue;
            }
        }
        // Runs once the position has reached end, before the object is built.
        SafeParcelReader.k(parcel, end);
        // Argument order is field 1, 2, 3, 4, 5, so a change to a field id must match here.
        return new ConnectionOptions(i2, z4, z3, i, i3);
    }

    /**
     * Returns a ConnectionOptions array of length i whose entries are all null.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionOptions[i];
    }
}
