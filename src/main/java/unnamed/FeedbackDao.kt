package unnamed

interface FeedbackDao : BaseDao<FeedbackEntity> {

    fun deleteAll()

    /**
     * Return type is non-null, so callers do not null-check the result.
     */
    fun findByShipmentLocationId(shipmentLocationId: Long): FeedbackEntity

    fun insert(feedbackEntity: FeedbackEntity): Long

    fun update(feedbackEntity: FeedbackEntity): Int

    fun updateAll(feedbackEntity: List<@JvmWildcard FeedbackEntity>): Int

    fun insertAll(feedbackEntity: List<@JvmWildcard FeedbackEntity>): LongArray
}
