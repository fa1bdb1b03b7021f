/*
 * Record of one odometer reading with its position, value and times, plus an optional trip, image
 * and server id; only id and syncStatus can change after construction.
 */
package unnamed

data class OdometerEntity(
    var id: Int,
    val tripId: Long?,
    val tripStatus: String?,
    val latitude: Double,
    val longitude: Double,
    val odometerReading: Double,
    val currentTime: String,
    val currentTimeInMS: Long,
    val imagePath: String?,
    val odometerId: String,
    val odometerServerId: Long?,
    var syncStatus: Int
)
