/*
 * Rebuilds a SevenStringValue from a parcel by reading tagged fields until a bound position and
 * storing each recognised string in its slot. The seven strings go to the constructor in field
 * order 2 through 8, and any field absent from the parcel stays null. newArray supplies typed
 * arrays of the same value class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SevenStringParcelCreator implements Parcelable.Creator {
    public SevenStringParcelCreator() {
    }

    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.D(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // One field header is read per pass while the parcel position is below i, so the fields
        // may arrive in any order.
        while (parcel.dataPosition() < i) {
            int j = SafeParcelReader.t(parcel);
            // The value of l(j) picks the slot: 2 goes to str and 8 to str7; if the same number
            // appears twice, the later string wins.
            switch (SafeParcelReader.l(j)) {
                case 2:
                    str = SafeParcelReader.f(parcel, j);
                    break;
                case 3:
                    str2 = SafeParcelReader.f(parcel, j);
                    break;
                case 4:
                    str3 = SafeParcelReader.f(parcel, j);
                    break;
                case 5:
                    str4 = SafeParcelReader.f(parcel, j);
                    break;
                case 6:
                    str5 = SafeParcelReader.f(parcel, j);
                    break;
                case 7:
                    str6 = SafeParcelReader.f(parcel, j);
                    break;
                case 8:
                    str7 = SafeParcelReader.f(parcel, j);
                    break;
                // Any other number is handed to C with its header and stored nowhere.
                default:
                    SafeParcelReader.C(parcel, j);
                    break;
            }
        }
        // k receives the same bound i after the loop and before the object is built.
        SafeParcelReader.k(parcel, i);
        return new SevenStringValue(str, str2, str3, str4, str5, str6, str7);
    }

    /**
     * Returns an array of i null slots typed as SevenStringValue.
     */
    public final Object[] newArray(int i) {
        return new SevenStringValue[i];
    }
}
