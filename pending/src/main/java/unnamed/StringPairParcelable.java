/*
 * Parcelable holding key, namespace and value strings, which are written and read back in that
 * order; only key and value have getters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelCreator2();

    private String key;
    private String namespace;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    @Deprecated
    public void writeToParcel(Parcel out, int flags) {
        // This order must match the reading constructor below, or each string is read into the
        // wrong field.
        out.writeString(key);
        out.writeString(namespace);
        out.writeString(value);
    }

    @Override
    @Deprecated
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves all three fields null.
     */
    @Deprecated
    public StringPairParcelable() {
    }

    @Deprecated
    public StringPairParcelable(Parcel in) {
        key       = in.readString();
        namespace = in.readString();
        value     = in.readString();
    }

}
