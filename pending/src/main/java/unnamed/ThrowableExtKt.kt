/*
 * Adds a suppressed exception unless it is the receiver itself, which addSuppressed would reject.
 */
package unnamed

fun Throwable.addSuppressedSafely(exception: Throwable) {
    if (this !== exception) {
        addSuppressed(exception)
    }
}
