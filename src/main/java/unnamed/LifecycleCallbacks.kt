/*
 * A pair of callbacks for start and stop events.
 */
package unnamed

interface LifecycleCallbacks {
    fun onStart()
    fun onStop()
}
