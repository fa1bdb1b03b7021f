/*
 * Parcelable holder for one ParcelItem, written in the safe-parcel format as field id 1 inside an
 * object header, and rebuilt from a Parcel through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ItemParcelable> CREATOR = new ItemParcelableCreator();

    private final ParcelItem item;

    public ItemParcelable(ParcelItem item) {
        this.item = item;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the header's offset, which finishObjectHeader needs to record
        // the object's length once the field is written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.item, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public final ParcelItem getItem() {
        return item;
    }
}
