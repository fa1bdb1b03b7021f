/*
 * Immutable record of one odometer entry, holding readings, coordinates, times and statuses as
 * strings. Every start field is non-null, while the end fields, both trip ids and both statuses
 * are nullable, so the end side can be absent while the start side is always present. Data class
 * equality and copy cover all fifteen fields.
 */
package unnamed

data class OdometerStatusEntity (val id: Int,
                                 val serverId: String,
                                 val startTripId: String?,
                                 val endTripId: String?,
                                 val tripStartStatus: String?,
                                 val tripEndStatus: String?,
                                 val deliveryMediumId: String,
                                 val odometerStartReading: String,
                                 val odometerEndReading: String?,
                                 val startLongitude: String,
                                 val startLatitude: String,
                                 val endLongitude: String?,
                                 val endLatitude: String?,
                                 val startTime: String,
                                 val endTime: String?
)
