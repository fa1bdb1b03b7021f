/*
 * Rebuilds an ItemWrapper from a safe-parcel object: it reads field headers up to the object's
 * end, keeps field id 1 as a d71 through d71.CREATOR, and skips any other id, so newer fields do
 * not break reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link ItemWrapper}.
 */
public final class ItemWrapperCreator implements Parcelable.Creator<ItemWrapper> {

    @Override
    public final ItemWrapper createFromParcel(Parcel in) {
        int start = SafeParcelReader.validateObjectHeader(in);
        d71 item = null;
        // The value from validateObjectHeader is the end offset the loop runs to; if field 1 never
        // appears, item stays null and the wrapper gets null.
        while (in.dataPosition() < start) {
            int current = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(current)) {
                case 1:
                    item = SafeParcelReader.createParcelable(in, current, d71.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, current);
            }
        }
        // Checks that reading stopped exactly at the object's end before the wrapper is built.
        SafeParcelReader.ensureAtEnd(in, start);
        return new ItemWrapper(item);
    }

    @Override
    public final ItemWrapper[] newArray(int size) {
        return new ItemWrapper[size];
    }
}
