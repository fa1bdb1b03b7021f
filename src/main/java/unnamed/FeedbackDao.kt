/*
 * Declares the feedback table's operations: single and bulk insert and update, lookup of one row
 * by shipment location id, and clearing every row.
 */
package unnamed

interface FeedbackDao : BaseDao<FeedbackEntity> {

    fun deleteAll()

    /**
     * Null when no feedback is stored for this location.
     */
    fun findByShipmentLocationId(shipmentLocationId: Long): FeedbackEntity?

    fun insert(feedbackEntity: FeedbackEntity): Long

    fun update(feedbackEntity: FeedbackEntity): Int

    fun updateAll(feedbackEntity: List<@JvmWildcard FeedbackEntity>): Int

    fun insertAll(feedbackEntity: List<@JvmWildcard FeedbackEntity>): LongArray
}
