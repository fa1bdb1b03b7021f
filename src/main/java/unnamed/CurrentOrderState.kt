package unnamed

/**
 * States the current-order presenter reports to its tab fragment.
 */
sealed class CurrentOrderState {
    object Refresh : CurrentOrderState()

    object Complete : CurrentOrderState()

    object AccessDenied : CurrentOrderState()

    object TripStarted : CurrentOrderState()

    data class EmptyState(val isEmpty: Boolean) : CurrentOrderState()

    /**
     * The first in-transit shipment, or the only shipment, or null when there is none.
     */
    data class FirstInTransit(val shipmentLocation: ShipmentLocation?) : CurrentOrderState()

    data class ListLoaded(val isReachedEnd: Boolean) : CurrentOrderState()

    data class Loader(val isLoading: Boolean) : CurrentOrderState()

    data class Loading(val isLoading: Boolean) : CurrentOrderState()

    data class ServerError(val isServerError: Boolean = true) : CurrentOrderState()

    data class ShowTripForm(val shipmentId: Long) : CurrentOrderState()
}
