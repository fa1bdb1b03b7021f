package unnamed

/**
 * States the current-order presenter reports to its tab fragment.
 */
sealed class ResultState2 {
    object Refresh : ResultState2()

    object Complete : ResultState2()

    object AccessDenied : ResultState2()

    object TripStarted : ResultState2()

    data class EmptyState(val isEmpty: Boolean) : ResultState2()

    /**
     * The first in-transit shipment, or the only shipment, or null when there is none.
     */
    data class FirstInTransit(val shipmentLocation: ShipmentLocation?) : ResultState2()

    data class ListLoaded(val isReachedEnd: Boolean) : ResultState2()

    data class Loader(val isLoading: Boolean) : ResultState2()

    data class Loading(val isLoading: Boolean) : ResultState2()

    data class ServerError(val isServerError: Boolean = true) : ResultState2()

    data class ShowTripForm(val shipmentId: Long) : ResultState2()
}
