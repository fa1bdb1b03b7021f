package unnamed

/**
 * Callback interface with a single onRefresh hook for implementers.
 */
interface RefreshListener {
    fun onRefresh()
}
