/*
 * Parcelable pair of a version code and a name, with VersionedStringCreator as its CREATOR.
 * writeToParcel stores the code as safe-parcel field 1 and the name as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedString> CREATOR;
    private final String name;
    private final int versionCode;

    static {
        CREATOR = (Parcelable.Creator)new VersionedStringCreator();
    }

    public VersionedString(final int versionCode, final String name) {
        this.versionCode = versionCode;
        this.name = name;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header position returned here must be passed to finishObjectHeader, and that call
        // must come after the last field is written.
        final int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
