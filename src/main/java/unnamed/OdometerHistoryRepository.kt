package unnamed

interface OdometerHistoryRepository {
    fun getHistory(): List<OdometerHistoryModel.TripHistoryItem>

    /**
     * Updates the stored trip with this item's odoMeterId; false when no such row exists.
     */
    fun insert(dataBean: OdometerHistoryModel.TripHistoryItem): Boolean

    /**
     * Returns one Boolean for the whole list, not one per item.
     */
    fun insertAll(odometerHistoryModels: List<OdometerHistoryModel.TripHistoryItem>): Boolean

    fun insertOdometer(odometerId: Long, address: String, addressType: String): Boolean

    fun getOdometerIds(): List<Long>
}
