/*
 * Holds a fixed-length array of Parcelable entries and sends it through an Android Parcel as a
 * count followed by each entry in order. Building from varargs, from a list or from a parcel
 * always ends with a non-null array. Equality and hashing compare the arrays element by element.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class EntryList implements Parcelable {

    public static final Creator<EntryList> CREATOR = new Creator<EntryList>() {
        public EntryList createFromParcel(Parcel in) {
            return new EntryList(in);
        }

        public EntryList[] newArray(int size) {
            return new EntryList[size];
        }
    };

    private final Entry[] entries;

    public EntryList(Entry... entries) {
        // A null varargs array becomes an empty array, so getEntryCount and writeToParcel never
        // see null.
        this.entries = entries == null ? new Entry[0] : entries;
    }

    public EntryList(List<? extends Entry> entries) {
        if (entries != null) {
            this.entries = new Entry[entries.size()];
            entries.toArray(this.entries);
        } else {
            this.entries = new Entry[0];
        }
    }

    public EntryList(Parcel parcel) {
        // Reads the count that writeToParcel writes first, then that many entries, so the read
        // order must match the write order exactly.
        entries = new Entry[parcel.readInt()];
        for (int i = 0; i < entries.length; i++) {
            this.entries[i] = parcel.readParcelable(Entry.class.getClassLoader());
        }
    }

    public int getEntryCount() {
        return entries.length;
    }

    public Entry getEntry(int index) {
        // Throws ArrayIndexOutOfBoundsException for any index outside 0 to getEntryCount() minus
        // one.
        return entries[index];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        EntryList that = (EntryList) obj;
        return Arrays.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entries.length);
        for (Entry entry : entries) {
            dest.writeParcelable(entry, 0);
        }
    }

    public interface Entry extends Parcelable {
    }
}
