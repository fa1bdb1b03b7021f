/*
 * Extends kotlinx.coroutines.internal.a and overrides q() to always return false.
 */
package unnamed

open class NeverCancelledNode : kotlinx.coroutines.internal.a() {

    override fun q(): Boolean {
        return false
    }
}
