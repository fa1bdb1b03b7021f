/*
 * Sealed type with a singleton Empty subtype, compared by identity.
 */
package unnamed

sealed class SealedMarker {
    object Empty : SealedMarker()
}
