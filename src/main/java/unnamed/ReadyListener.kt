package unnamed

/**
 * Callback interface with a single onReady hook for implementers.
 */
interface ReadyListener {
    fun onReady()
}
