/*
 * A sealed class with a single object subtype, Unset, usable as a distinct marker.
 */
package unnamed

sealed class Sentinel {
    object Unset : Sentinel()
}
