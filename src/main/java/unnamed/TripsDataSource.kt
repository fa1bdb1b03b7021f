/*
 * Declares the trip list actions: loading trips and trip counts for a time window, planning or
 * starting a trip, and the odometer step before a start.
 */
package unnamed

/**
 * What the trips list screen asks of TripPresenter.
 */
interface TripsDataSource {
    fun onOdometerRequired(shipmentId: Long, tripId: Long, discard: Boolean)

    fun planTrip(tripId: Long)

    fun startTrip(tripId: Long, shipmentId: Long, discard: Boolean)

    fun requestTripsByDate(startTimeWindow: String, endTimeWindow: String)

    fun refreshTripId()

    fun requestTripCountDetails(startTimeWindow: String, endTimeWindow: String)
}
