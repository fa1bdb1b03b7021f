/*
 * Holds a version number copied from the given array and decides whether it is compatible with
 * LATEST_STABLE, strictly or loosely.
 */
package unnamed

class ModuleVersion(versionArray: IntArray, private val isStrictSemantics: Boolean) : BaseVersion(versionArray.copyOf()) {

    constructor(vararg numbers: Int) : this(numbers, false)

    val isCompatible: Boolean get() {
        // Version 1.0 is incompatible in either mode.
        if (major == 1 && minor == 0) {
            return false
        }

        val comparingVersion = LATEST_STABLE

        return when (isStrictSemantics) {
            true -> isAtLeast(comparingVersion)
            // With LATEST_STABLE at 1.7.1, 1.8 passes while 1.9 and 2.0 fail.
            false -> (major == comparingVersion.major && minor <= (comparingVersion.minor + 1))
        }
    }

    companion object {
        val LATEST_STABLE = ModuleVersion(1, 7, 1)
        val EMPTY = ModuleVersion()
    }
}
