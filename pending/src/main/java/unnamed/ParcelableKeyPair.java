/*
 * Parcelable value that pairs the key held by KeyedBase with a label and a detail. writeToParcel
 * writes key, label, detail, and the Parcel constructor reads three strings back in that same
 * order, so the two must change together. equals and hashCode both cover all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKeyPair extends KeyedBase {
    public static final Parcelable.Creator<ParcelableKeyPair> CREATOR = new Parcelable.Creator<ParcelableKeyPair>() {
        @Override
        public ParcelableKeyPair createFromParcel(Parcel parcel) {
            return new ParcelableKeyPair(parcel);
        }

        @Override
        public ParcelableKeyPair[] newArray(int size) {
            return new ParcelableKeyPair[size];
        }
    };

    public final String detail;
    public final String label;

    public ParcelableKeyPair(String key, String label, String detail) {
        super(key);
        this.label = label;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ParcelableKeyPair that = (ParcelableKeyPair) other;

        // key is dereferenced directly, so a null key throws here and in hashCode, which maps a
        // null label or detail to 0.
        return key.equals(that.key) && ObjectUtils.areEqual(label, that.label)
                && ObjectUtils.areEqual(detail, that.detail);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 17;
        result = prime * result + key.hashCode();
        result = prime * result + ((label == null) ? 0 : label.hashCode());
        result = prime * result + ((detail == null) ? 0 : detail.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(label);
        out.writeString(detail);
    }

    public ParcelableKeyPair(Parcel in) {
        // Java evaluates arguments left to right, so the reads fill key, label and detail in write
        // order.
        this(in.readString(), in.readString(), in.readString());
    }
}
