package unnamed

/**
 * Common interface for Status change callback.
 */
interface StatusChangeListener {
    /**
     * hideSyncLayout tells the receiver whether to hide its sync layout.
     */
    fun onStatusUpdated(consignmentId: String, hideSyncLayout: Boolean)
}
