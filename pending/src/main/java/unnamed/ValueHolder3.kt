/*
 * Declares a read-only holder of one value, covariant in T.
 */
package unnamed

internal interface ValueHolder3<out T> {
    val value: T
}
