/*
 * Rebuilds an IntValueParcel from a parcel by reading headers while dataPosition stays below the
 * bound i returned by D. It keeps the int read by v for a header whose l value is 1 and passes
 * every other header to C.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.D(parcel);
        // This stays 0 when no header matches; if several headers match, the last one read wins.
        int i2 = 0;
        while (parcel.dataPosition() < i) {
            int i3 = SafeParcelReader.t(parcel);
            if (SafeParcelReader.l(i3) != 1) {
                SafeParcelReader.C(parcel, i3);
            } else {
                i2 = SafeParcelReader.v(parcel, i3);
            }
        }
        SafeParcelReader.k(parcel, i);
        return new IntValueParcel(i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntValueParcel[i];
    }
}
