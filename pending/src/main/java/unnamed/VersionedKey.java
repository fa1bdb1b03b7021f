/*
 * A key made of a name and an optional Long version, compared by value. The boolean constructor
 * stores true as version 1 and false as version 0.
 */
package unnamed;

public class VersionedKey {
    public String name;
    public Long version;

    public VersionedKey(String name, boolean value) {
        this(name, value ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        // name must be non-null both here and in hashCode.
        if (!this.name.equals(versionedKey.name)) {
            return false;
        }
        Long version = this.version;
        Long otherVersion = versionedKey.version;
        // Two null versions are equal, and a null version never equals a non-null one.
        if (version != null) {
            return version.equals(otherVersion);
        }
        if (otherVersion != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: name "a" hashes to 97, so version 1 gives 97*31 + 1 = 3008.
        int hashCode = this.name.hashCode() * 31;
        Long version = this.version;
        return hashCode + (version != null ? version.hashCode() : 0);
    }

    public VersionedKey(String name, long version) {
        this.name = name;
        this.version = Long.valueOf(version);
    }
}
