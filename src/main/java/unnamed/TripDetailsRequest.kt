package unnamed

/**
 * The header request has no paging fields; only TripDetailsAPI carries pageNumber and pageSize.
 */
sealed class TripDetailsRequest {
    data class TripDetailsAPI(
        val dateToPlotStart: String,
        val dateToPlotEnd: String,
        val tripId: Long,
        val pageNumber: Int,
        val pageSize: Int
    ) : TripDetailsRequest()
    data class TripHeaderDetailsAPI(
        val dateToPlotStart: String,
        val dateToPlotEnd: String,
        val tripId: Long
    ) : TripDetailsRequest()
}
