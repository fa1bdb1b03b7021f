/*
 * Describes a named, versioned feature that is written to a safe parcel with field ids 1 to 3:
 * name, legacy int version and long version. getVersion prefers the long version and falls back to
 * the legacy int when the long is -1. Equality, hashing and toString all use the name together
 * with that resolved version.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new ParcelCreator();

    private final String name;
    @Deprecated
    private final int legacyVersion;
    private final long versionValue;

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Feature) {
            Feature feature = (Feature) object;
            // Names match when they are equal or both null. Versions are compared after
            // resolution, so Feature("x", 5, -1) equals Feature("x", 5L), since both report 5.
            return (getName() != null && getName().equals(feature.getName())
                    || getName() == null && feature.getName() == null)
                    && getVersion() == feature.getVersion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hashOf(getName(), getVersion());
    }

    @Override
    public final String toString() {
        ObjectHelper.ToStringHelper helper = ObjectHelper.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", getVersion());
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.getName(), false);
        SafeParcelWriter.writeInt(dest, 2, this.legacyVersion);
        // Field 3 carries the resolved getVersion value, not the raw versionValue, while field 2
        // keeps the raw legacy int.
        SafeParcelWriter.writeLong(dest, 3, this.getVersion());
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }

    public Feature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.versionValue = version;
    }

    public Feature(String name, long version) {
        this.name = name;
        this.versionValue = version;
        // The two-argument form sets the legacy field to -1, so getVersion returns the long value,
        // or -1 when that long is itself -1.
        this.legacyVersion = -1;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        // A long version of -1 selects the legacy int instead; for example, Feature(name, 7, -1)
        // reports 7.
        return versionValue == -1 ? legacyVersion : versionValue;
    }
}
