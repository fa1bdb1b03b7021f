/*
 * Holds a three-part version packed into one Int, one byte per part, so ordering, equality and
 * hashing all work on that packed value rather than on the separate fields.
 */
package unnamed

class SemanticVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<SemanticVersion> {
    constructor(major: Int, minor: Int) : this(major, minor, 0)

    /**
     * Computed at construction, so a part outside 0 to 255 makes require throw
     * IllegalArgumentException and the object is never built.
     */
    private val version = encode(major, minor, patch)

    override fun compareTo(other: SemanticVersion): Int {
        // Packed values lie between 0 and 0xFFFFFF, so the subtraction cannot overflow; 1.2.0
        // against 1.1.9 gives 0x010200 - 0x010109 = 247, a positive result.
        return version - other.version
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? SemanticVersion)?.let {
            version == it.version
        } ?: false
    }

    override fun hashCode(): Int {
        return version
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    fun encode(major: Int, minor: Int, patch: Int): Int {
        require(
                major in 0..0xFF &&
                minor in 0..0xFF &&
                patch in 0..0xFF
        ) { "Version components are out of range: $major.$minor.$patch" }

        // For example, version 3.4.5 is encoded as 0x00030405.
        return major shl 16 or (minor shl 8) or patch
    }

    companion object {
        val defaultVersion = create()
    }
}
