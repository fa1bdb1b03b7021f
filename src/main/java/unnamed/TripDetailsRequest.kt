package unnamed

/**
 * The header request has no paging fields; only PagedTripDetails carries pageNumber and pageSize.
 */
sealed class TripDetailsRequest {
    data class PagedTripDetails(
        val dateToPlotStart: String,
        val dateToPlotEnd: String,
        val tripId: Long,
        val pageNumber: Int,
        val pageSize: Int
    ) : TripDetailsRequest()
    data class TripHeaderDetails(
        val dateToPlotStart: String,
        val dateToPlotEnd: String,
        val tripId: Long
    ) : TripDetailsRequest()
}
