/*
 * An immutable pair of strings that is written to a Parcel as a safe-parcel object, with the key
 * as field 1 and the value as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValuePair extends z1
{
    private final String key;
    private final String value;
    public static final Parcelable.Creator<KeyValuePair> CREATOR;
    
    static {
        CREATOR = new KeyValuePairCreator();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int start = qv4.a(parcel);
        // Field numbers 1 and 2 identify key and value in the written parcel, so renumbering them
        // changes the format.
        qv4.v(parcel, 1, this.key, false);
        qv4.v(parcel, 2, this.value, false);
        qv4.b(parcel, start);
    }
    
    public KeyValuePair(final String key, final String value) {
        super();
        this.key = key;
        this.value = value;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    public final String getKey() {
        return this.key;
    }
}
