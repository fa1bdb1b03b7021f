package unnamed

/**
 * Room DAO for TABLE_TRIP_HISTORY.
 */
interface TripSummaryDao : BaseDao<TripSummaryEntity> {
    fun insertAll(entities: List<TripSummaryEntity>): LongArray

    /** Every trip, latest start first. */
    fun getTripSummary(): List<TripSummaryEntity>

    fun deleteAll()
}
