package unnamed

/**
 * The trip start presenter as the trip details screen uses it (TripStartPresenter implements it).
 */
interface TripStartPresenterContract {
    fun checkOdometerAndStartTrip(shipmentId: Long, tripId: Long, discardUnassignedOrder: Boolean)

    fun startTrip(shipmentId: Long, tripId: Long, discardUnassignedOrder: Boolean)
}
