/*
 * Rebuilds a StringPair from a parcel by reading tagged entries until the position reaches end: id
 * 1 fills the first string, id 2 the second, and every other id goes to SafeParcelReader.C.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String second = null;
        int end = SafeParcelReader.D(parcel);
        String first = null;
        // Ids may come in any order; a repeated id overwrites the earlier string, and one never
        // seen stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                first = SafeParcelReader.f(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.C(parcel, header);
            } else {
                second = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
