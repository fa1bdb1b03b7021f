/*
 * Declares a single callback, onTick, which receives a time as a Long.
 */
package unnamed

interface TimeListener {
    fun onTick(time: Long)
}
