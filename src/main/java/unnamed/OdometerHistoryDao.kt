/*
 * Every write is keyed by odometerId. Trip fields and the start and end addresses are updated by
 * separate calls, so an address can be set on a row without resending its readings.
 */
package unnamed

/**
 * Room DAO for TABLE_ODOMETER_HISTORY.
 */
interface OdometerHistoryDao : BaseDao<OdometerHistoryEntity> {
    fun insertAll(entities: List<OdometerHistoryEntity>): LongArray

    /**
     * The nullable end values are written as given, so passing null clears them. The result is the
     * number of rows changed.
     */
    fun updateOdometerHistory(
        startReading: Double,
        endReading: Double?,
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double?,
        endLongitude: Double?,
        startTime: Long,
        endTime: Long?,
        tripName: String?,
        odometerId: Long
    ): Int

    fun updateStartAddress(odometerId: Long, address: String): Int

    fun updateEndAddress(odometerId: Long, address: String): Int

    fun getOdometerIds(): List<Long>

    fun getAllOdometerHistory(): List<OdometerHistoryEntity>
}
