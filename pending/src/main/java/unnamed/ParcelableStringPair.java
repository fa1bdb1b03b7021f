/*
 * Parcelable value of an id plus two optional strings, built directly or read back from a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor both use the order id, first, second,
 * so a change to one must be mirrored in the other. equals and hashCode cover all three values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends KeyedBase {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new Parcelable.Creator<ParcelableStringPair>() {
        @Override
        public ParcelableStringPair createFromParcel(Parcel source) {
            return new ParcelableStringPair(source);
        }

        @Override
        public ParcelableStringPair[] newArray(int size) {
            return new ParcelableStringPair[size];
        }
    };
    public final String first;
    public final String second;

    public ParcelableStringPair(String id, String first, String second) {
        super(id);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ParcelableStringPair.class == obj.getClass()) {
            ParcelableStringPair other = (ParcelableStringPair) obj;
            return this.id.equals(other.id) && ObjectUtils.areEqual(this.first, other.first) && ObjectUtils.areEqual(this.second, other.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String firstValue = this.first;
        // Uses the usual 17 and 31 combining, where 527 is 17 times 31. A null first or second
        // contributes 0, but id must be non-null because both equals and hashCode dereference it.
        int hashCode = ((527 + this.id.hashCode()) * 31) + (firstValue != null ? firstValue.hashCode() : 0);
        String data = this.second;
        return (hashCode * 31) + (data != null ? data.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }

    public ParcelableStringPair(Parcel parcel) {
        super(parcel.readString());
        this.first = parcel.readString();
        this.second = parcel.readString();
    }
}
