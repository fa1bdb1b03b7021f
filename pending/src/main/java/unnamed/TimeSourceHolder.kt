/*
 * Shared TimeSource slot, starting null, readable anywhere but assignable only here.
 */
package unnamed

object TimeSourceHolder {
    var timeSource: TimeSource? = null
        private set
}
