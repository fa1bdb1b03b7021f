/*
 * Declares the queries on stored odometer status rows: insert, lookup by trip id plus status, the
 * latest row, all rows, and delete-all.
 */
package unnamed

/**
 * Room DAO for TABLE_ODOMETER_STATUS. Implemented by the generated OdometerStatusDao_Impl.
 */
interface OdometerStatusDao : BaseDao<OdometerStatusEntity> {
    fun insert(odometerStatusEntity: OdometerStatusEntity): Long

    /**
     * Null when no row matches.
     */
    fun findByEndTripAndStatus(endTripId: Long, endTripStatus: String): OdometerStatusEntity?

    fun deleteAll(): Int

    fun findByStartTripAndStatus(startTripId: Long, tripStartStatus: String): OdometerStatusEntity?

    fun getLatest(): OdometerStatusEntity?

    fun getAll(): List<OdometerStatusEntity>
}
