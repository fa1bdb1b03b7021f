package unnamed

interface ShipmentLocationRepository : BaseDao<FeedbackEntity> {

    fun deleteAll()

    /**
     * Return type is non-null, so callers do not null-check the result.
     */
    fun findByShipmentLocationId(shipmentLocationId: Long): FeedbackEntity
}
