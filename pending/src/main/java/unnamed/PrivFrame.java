/*
 * Holds a frame tagged "PRIV", made of an owner string and raw bytes, with value equality and
 * Parcel support. The Parcel constructor reads owner and then data, the same order writeToParcel
 * writes them, and CREATOR sends unparceling to that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivFrame extends KeyedBase
{
    public static final Parcelable.Creator<PrivFrame> CREATOR;
    public final byte[] data;
    public final String owner;
    
    static {
        CREATOR = new Parcelable.Creator<PrivFrame>() {
            @Override
            public PrivFrame createFromParcel(final Parcel parcel) {
                return new PrivFrame(parcel);
            }
            
            @Override
            public PrivFrame[] newArray(final int length) {
                return new PrivFrame[length];
            }
        };
    }
    
    public PrivFrame(final String owner, final byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // null or an object of any other class is unequal.
        if (o == null || PrivFrame.class != o.getClass()) {
            return false;
        }
        final PrivFrame privFrame = (PrivFrame)o;
        // The byte arrays are compared by content, not by reference.
        return ObjectUtils.areEqual(this.owner, privFrame.owner) && Arrays.equals(this.data, privFrame.data);
    }
    
    @Override
    public int hashCode() {
        final String owner = this.owner;
        int hashCode;
        if (owner != null) {
            hashCode = owner.hashCode();
        }
        else {
            hashCode = 0;
        }
        // This is the usual 17/31 scheme, since 17*31 = 527; with a null owner and null data the
        // result is 527*31 + 0 = 16337.
        return (hashCode + 527) * 31 + Arrays.hashCode(this.data);
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.data);
    }
    
    public PrivFrame(final Parcel parcel) {
        super("PRIV");
        // The read order must match writeToParcel: owner first, then data.
        this.owner = parcel.readString();
        this.data = parcel.createByteArray();
    }
}
