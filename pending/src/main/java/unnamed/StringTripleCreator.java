/*
 * Rebuilds a StringTriple from a parcel by reading field headers in a loop until the position
 * returned by D is reached. Fields 1, 2 and 3 fill the first, second and third strings, and
 * newArray creates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringTripleCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int size) {
        // Returns a StringTriple array, so callers get the concrete element type even though the
        // signature says Object[].
        return new StringTriple[size];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.D(parcel);
        String first = null;
        String second = null;
        String third = null;
        // A field that never appears stays null, and a repeated field id overwrites the earlier
        // value, so the last one wins.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.t(parcel);
            final int fieldId = SafeParcelReader.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Any field id other than 1, 2 or 3 is passed to C with its header instead
                        // of being stored.
                        SafeParcelReader.C(parcel, header);
                    }
                    else {
                        third = SafeParcelReader.f(parcel, header);
                    }
                }
                else {
                    second = SafeParcelReader.f(parcel, header);
                }
            }
            else {
                first = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new StringTriple(first, second, third);
    }
}
