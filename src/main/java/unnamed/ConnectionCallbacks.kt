package unnamed

/**
 * Progress of a trip-id refresh: onConnected when the trip-id request is sent, onDisconnected
 * when its answer (or error) has been handled and TRIP_ID in the preferences is current.
 */
interface ConnectionCallbacks {
    fun onConnected()
    fun onDisconnected()
}
