package unnamed

/**
 * Start and end readings, positions, times and addresses of one odometer trip. Row of
 * TABLE_ODOMETER_HISTORY; odometerId is the primary key.
 */
data class OdometerHistoryEntity(
    val odometerId: Long,
    val startTripId: Long,
    val endTripId: Long?,
    val startReading: Double,
    val endReading: Double?,
    val startLatitude: Double,
    val startLongitude: Double,
    val endLatitude: Double?,
    val endLongitude: Double?,
    val startTime: Long,
    val endTime: Long?,
    val startAddress: String?,
    val endAddress: String?,
    val tripName: String? = ""
)
