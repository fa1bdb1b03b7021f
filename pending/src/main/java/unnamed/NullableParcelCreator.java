/*
 * Rebuilds a ParcelWrapper from a header-framed parcel whose only known field, id 1, holds a
 * ParcelPayload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NullableParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        int rawParcelableStart = SafeParcelReader.validateObjectHeader(in);
        ParcelPayload parcelable = null;
        // Reads fields until the end position returned by the header check, and skips any field
        // other than 1.
        while (in.dataPosition() < rawParcelableStart) {
            int next = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(next)) {
                case 1:
                    parcelable = SafeParcelReader.createParcelable(in, next, ParcelPayload.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, next);
                    break;
            }
        }

        // Ensure parcel wasn't corrupt...
        SafeParcelReader.ensureAtEnd(in, rawParcelableStart);
        // If field 1 was absent, the payload stays null and the wrapper gets that null.
        return new ParcelWrapper(parcelable);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelWrapper[size];
    }
}
