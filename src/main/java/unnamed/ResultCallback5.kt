/*
 * Single-method callback invoked with no arguments once work is done.
 */
package unnamed

interface ResultCallback5 {
    fun onDone()
}
