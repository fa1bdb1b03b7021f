/*
 * Parcelable pair of an integer code and a text value, written as one safe-parcel object; CREATOR
 * is the Parcelable factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class IntStringPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IntStringPair> CREATOR = new IntStringPairCreator();

    public final int code;
    public final String text;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntStringPair)) {
            return false;
        }
        IntStringPair intStringPair = (IntStringPair) obj;
        return intStringPair.code == this.code && ObjectHelper.equal(intStringPair.text, this.text);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go inside an object header; finishObjectHeader needs the position
        // beginObjectHeader returned, and the field ids 1 and 2 tag code and text.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.text, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public IntStringPair(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public final int hashCode() {
        // Hash uses only the code, which stays consistent with equals since equal pairs share a
        // code; pairs differing only in text collide.
        return this.code;
    }

    @Override
    public final String toString() {
        // Code 7 with text "ok" gives 7:ok; null text gives 7:null.
        return this.code + ":" + this.text;
    }
}
