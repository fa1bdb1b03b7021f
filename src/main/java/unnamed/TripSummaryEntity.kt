package unnamed

/**
 * One finished trip of the delivery associate. Row of TABLE_TRIP_HISTORY; tripHistoryId is the
 * primary key.
 */
data class TripSummaryEntity(
    val tripHistoryId: Long,
    val startDate: Long,
    val endDate: Long,
    val orderCount: Int,
    val tripEstimatedDistance: Double,
    val tripName: String? = ""
)
